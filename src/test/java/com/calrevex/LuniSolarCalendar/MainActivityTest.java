/*
 * Drives MainActivity under Robolectric with the default zone set to UTC and the shown instant
 * fixed through PageViewModel.addTime. It checks the screen texts, the date and time pickers, the
 * now, full-moon and new-moon buttons, the seek bar, the menu items and two static helpers. Tests
 * read views by id and parse their texts, so they depend on the display formats, such as "E dd MM
 * yyyy\nHH:mm" for the date. Expected phase instants are compared with a tolerance of 15 minutes.
 */
package com.calrevex.LuniSolarCalendar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // With UTC as the default zone, the GregorianCalendar values here, the shown date text and
        // utc() all use the same clock, so the expected times do not shift with the machine's
        // zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        activity = Robolectric.setupActivity(MainActivity.class);
        // addTime is static and runs after the activity exists, and the shown views follow it.
        // Month 0 is January, so the instant is 18 January 2024 12:00.
        PageViewModel.addTime(new GregorianCalendar(2024, 0, 18, 12, 0));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Parses the date text back into a Date in the default zone, which is UTC here; the pattern
     * must match the screen format exactly or parse throws.
     */
    private Date shown() throws Exception {
        return new SimpleDateFormat("E dd MM yyyy\nHH:mm", Locale.getDefault()).parse(text(R.id.newDate));
    }

    /**
     * Takes a 1-based month and subtracts one for GregorianCalendar, so utc(2024, 1, 25, 17, 54)
     * is 25 January 2024 17:54 in the UTC default zone.
     */
    private static long utc(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month - 1, day, hour, minute).getTimeInMillis();
    }

    @Test
    public void mainScreenShowsTheMoonOfTheInstant() {
        // For 18 January 2024 the lunar-day text starts with day "07" followed by two spaces.
        assertTrue(text(R.id.monthname).startsWith("07  "));
        assertEquals(activity.getString(R.string.odd_month), text(R.id.monthmode));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.nightmode).getVisibility());
        // The second line of textView0 holds the illumination as "value %"; removing " %" leaves a
        // number that must lie between 40 and 70 for this instant.
        double illumination = Double.parseDouble(text(R.id.textView0).split("\n")[1].replace(" %", ""));
        assertTrue(illumination > 40 && illumination < 70);
        assertTrue(text(R.id.moonAge).startsWith("07"));
        assertTrue(text(R.id.newDate).contains("18 01 2024\n12:00"));

        // Moving the instant to 26 January updates the same activity's views: the lunar day
        // becomes 15 and the nightmode view becomes visible.
        PageViewModel.addTime(new GregorianCalendar(2024, 0, 26, 12, 0));
        assertTrue(text(R.id.monthname).startsWith("15  "));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nightmode).getVisibility());
    }

    @Test
    public void getButtonShowsThePickedInstantEvenBefore1582() {
        ((DatePicker) activity.findViewById(R.id.date_picker)).updateDate(1500, 5, 1);
        TimePicker timePicker = activity.findViewById(R.id.time_picker);
        timePicker.setCurrentHour(21);
        timePicker.setCurrentMinute(30);
        // In updateDate, month 5 is June, so the expected text is 01 06 1500; the year lies before
        // 1582, yet the picked instant is still shown.
        activity.findViewById(R.id.addBtn).performClick();
        assertTrue(text(R.id.newDate).contains("01 06 1500\n21:30"));
    }

    @Test
    public void nowButtonReturnsToTheCurrentInstant() throws Exception {
        activity.findViewById(R.id.reBtn).performClick();
        // The shown instant is compared with the clock within two minutes, allowing for the
        // minutes-only display and the time the test takes to run.
        assertTrue(Math.abs(shown().getTime() - System.currentTimeMillis()) < 120000);
    }

    @Test
    public void fullMoonButtonJumpsToTheNextFullMoons() throws Exception {
        // Each click moves from the shown instant to the next full moon: from 18 January to 25
        // January 17:54, then on to 24 February 12:30.
        activity.findViewById(R.id.vollmoonBtn).performClick();
        assertTrue(Math.abs(shown().getTime() - utc(2024, 1, 25, 17, 54)) < 15 * 60000);
        activity.findViewById(R.id.vollmoonBtn).performClick();
        assertTrue(Math.abs(shown().getTime() - utc(2024, 2, 24, 12, 30)) < 15 * 60000);
    }

    @Test
    public void fullMoonButtonBefore1582PointsToTheDatePicker() {
        // Before 1582 the full-moon button only shows a toast and leaves the shown instant
        // unchanged.
        PageViewModel.addTime(new GregorianCalendar(1500, 5, 1, 12, 0));
        activity.findViewById(R.id.vollmoonBtn).performClick();
        assertEquals("for  Full Moon  use Date Picker", ShadowToast.getTextOfLatestToast());
        assertTrue(text(R.id.newDate).contains("01 06 1500\n12:00"));
    }

    @Test
    public void newMoonButtonJumpsToTheNextNewMoon() throws Exception {
        activity.findViewById(R.id.newmoonBtn).performClick();
        assertTrue(Math.abs(shown().getTime() - utc(2024, 2, 9, 22, 59)) < 15 * 60000);
    }

    @Test
    public void seekBarStepMovesFourHours() {
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(1);
        // With the fixed instant at 12:00, progress 1 shows 08:00 on the same day.
        assertTrue(text(R.id.newDate).contains("18 01 2024\n08:00"));
    }

    @Test
    public void settingsMenuOpensSettings() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void linkDialogOpensTheLinkOnlyOnContinue() {
        shadowOf(activity).clickMenuItem(R.id.action_exlinks);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.aya), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's button handler runs through the main looper, so the looper is idled before
        // checking whether an activity was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.action_exlinks);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The positive button must start an ACTION_VIEW intent whose data is the link string
        // resource.
        assertEquals(activity.getString(R.string.link55_5), started.getDataString());
    }

    @Test
    public void julianDayBecomesUtcDate() {
        // Julian day 2451545.0 is the J2000 epoch, 1 January 2000 12:00 UTC, so the result must
        // equal that instant in milliseconds.
        assertEquals(utc(2000, 1, 1, 12, 0), MainActivity.calculateGregorianDate(2451545.0).getTime());
    }

    @Test
    public void rightToLeftLocales() {
        // The default locale is saved and restored in finally, so the following code and later
        // tests keep it even if an assertion fails.
        Locale english = Locale.getDefault();
        try {
            for (String language : new String[] {"ar", "he"}) {
                Locale.setDefault(new Locale(language));
                assertTrue(MainActivity.isRTL(Locale.getDefault()));
            }
        } finally {
            Locale.setDefault(english);
        }
        assertFalse(MainActivity.isRTL(english));
    }
}
