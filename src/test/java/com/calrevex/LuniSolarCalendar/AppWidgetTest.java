/*
 * Builds one AppWidget through Robolectric's shadow widget manager and checks the inflated view.
 * The illumination text must be a percentage from 0 to 100 followed by "% ". The lunar-day text
 * must be a day and a month name from the month array. Both texts share one colour from the font
 * colour array, the moon image must have a drawable, and clicking the lunar day must start
 * MainActivity.
 */
package com.calrevex.LuniSolarCalendar;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetTest {

    @Test
    public void widgetShowsIlluminationLunarDayAndMoonAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
        View widget = manager.getViewFor(manager.createWidget(AppWidget.class, R.layout.app_widget));

        TextView illumination = widget.findViewById(R.id.button);
        String percent = illumination.getText().toString();
        assertTrue(percent.endsWith("% "));
        // Drops the last two characters "% " before parsing, so a text such as "57.3% " parses to
        // 57.3.
        double value = Double.parseDouble(percent.substring(0, percent.length() - 2));
        assertTrue(value >= 0 && value <= 100);

        TextView lunarDay = widget.findViewById(R.id.button1);
        // Splits on exactly two spaces, so parts[0] is the day number and parts[1] the month name;
        // a single space between them would not split.
        String[] parts = lunarDay.getText().toString().split("  ");
        int day = Integer.parseInt(parts[0]);
        assertTrue(day >= 0 && day <= 30);
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.month_array)).contains(parts[1]));
        // Masks off the alpha byte and formats the remaining 24 bits as six upper-case hex digits,
        // so opaque red 0xFFFF0000 becomes "#FF0000", the form in which the colour array is
        // compared.
        String color = String.format("#%06X", lunarDay.getCurrentTextColor() & 0xFFFFFF);
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.fontcolor)).contains(color));
        assertEquals(lunarDay.getCurrentTextColor(), illumination.getCurrentTextColor());
        assertNotNull(((ImageView) widget.findViewById(R.id.imageView)).getDrawable());

        // Robolectric records the activity that the click starts rather than running it, so the
        // next started activity names the target class.
        lunarDay.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
