/*
 * Prints, rather than asserts, what the two screens show, using a recursive walk that writes one
 * line per visible text or image view. The activity is set up first, and its context gives the
 * widget manager that creates the widget.
 */
package com.calrevex.LuniSolarCalendar;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs MainActivity under Robolectric (the app's host here), prints what its screen
 * shows, then has Robolectric's widget manager create an AppWidget and prints the widget's texts.
 * Run with: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("== MainActivity ==");
        print(activity.findViewById(R.id.layout));
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(activity));
        View widget = widgets.getViewFor(widgets.createWidget(AppWidget.class, R.layout.app_widget));
        System.out.println("== AppWidget ==");
        print(widget);
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree, so children of an invisible group are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id prints with an empty name; any other view prints under its resource
        // entry name.
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            System.out.println(name + ": " + ((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ImageView) {
            // Only the rotation is printed for an image; it is 180 when the south setting turns
            // the moon.
            System.out.println(name + ": moon image, rotation " + view.getRotation());
        }
        // DatePicker and TimePicker are ViewGroups, but their inner views are skipped so the
        // output lists only the app's own views.
        if (view instanceof ViewGroup && !(view instanceof android.widget.DatePicker)
                && !(view instanceof android.widget.TimePicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
