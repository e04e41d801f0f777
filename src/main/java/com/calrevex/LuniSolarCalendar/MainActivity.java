/*
 * Shows the moon's age, illumination, phase image, a month name from a 235-lunation cycle and
 * zodiac signs for a chosen date and time. onCreate sizes text from the screen, applies the theme
 * and colours stored in shared preferences, then seeds PageViewModel with the current time and
 * observes its Calendar. Each update recomputes every value through SunMoonCalculator at latitude
 * and longitude 0, refreshes the pickers and registers the seek bar and button listeners again.
 * Those listeners post a new Calendar back to PageViewModel, which starts the next update.
 * calculateGregorianDate turns the calculator's Julian day values into Dates, and isRTL picks the
 * text sizes and the seek direction.
 */
package com.calrevex.LuniSolarCalendar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.Time;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class MainActivity extends AppCompatActivity {


    /**
     * Latitude and longitude in degrees; both are 0, so every SunMoonCalculator built here works
     * for the point where the equator meets the prime meridian.
     */
    static final  int lat = 0;
    static final int lon = 0;
    /**
     * Mean synodic month in days; dividing a new-moon time by it counts lunations for the month
     * name.
     */
    final double moonCycle = 29.530588853;
    /**
     * One hundredth of moonCycle, so moon age divided by it gives the percent of the cycle
     * elapsed, which is used as the phase image index.
     */
    final double moonPercent = 0.29530588853;
    /**
     * Last progress seen by the seek bar; it lives on the activity so each newly registered
     * listener compares against the value left by the one before it.
     */
    int lastSeekbarVal = 0;
    TextView nightMode;
    private TextView monthMode;
    private TextView illuminationView;
    private TextView moonAgeView;
    private TextView dateTimeDisplay4;
    private TextView moonAgeDateView;
    private TextView moonSignView;
    private SeekBar seekBar;
    private TextView monthName;
    private TextView dayZodiac;
    private TextView sunZodiac;
    private TextView sunOPZodiac;
    private ProgressBar progressBar;
    DatePicker datePicker;
    TextView newDate ;
    TimePicker timePicker;
    Button btnGet ;
    Button reBtn ;
    Button vollMoonBtn ;
    Button newMoonBtn ;
    String ayaDisplay;
    String linkDisplay;
    ConstraintLayout mLayout;

    /**
     * Builds the screen once and then reacts to every Calendar posted to PageViewModel; all
     * display work happens in the observer, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = getResources().getDisplayMetrics().density;
        // Screen size in density-independent pixels; the sum of both sides drives every text size
        // below.
        float dpHeight = outMetrics.heightPixels / density;
        float dpWidth = outMetrics.widthPixels / density;
        int textSSSP;
        int textSSP;
        int textSP;
         // RTL locales use smaller divisors and so get larger text. For a 400 by 800 dp screen the
         // sum is 1200, giving 14, 17 and 34 for RTL and 11, 15 and 26 otherwise.
         if (isRTL(Locale.getDefault())) {
             textSSSP = (int) ((dpHeight + dpWidth) / (85));
             textSSP = (int) ((dpHeight + dpWidth) / (70));
             textSP = (int) ((dpHeight + dpWidth) / (35));
         }
         else {
             textSSSP = (int) ((dpHeight + dpWidth) / (105));
             textSSP = (int) ((dpHeight + dpWidth) / (80));
             textSP = (int) ((dpHeight + dpWidth) / (45));
         }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        DecimalFormatSymbols symbol = new DecimalFormatSymbols(Locale.getDefault());

        // Dark mode defaults to on and the colours default to 0. Only the light branch below uses
        // the stored action, status and background colours; dark mode overwrites the text and card
        // colours.
        final boolean darkMode = prefs.getBoolean("darkMode", true);
        int action_color = prefs.getInt("action_color", 0);
        int textcolor = prefs.getInt("text_color", 0);
        int card_color = prefs.getInt("card_color",0);
        int status_color = prefs.getInt("status_color",0);
        int background_color = prefs.getInt("background_color",0);
        // The theme must be set before setContentView so the inflated views pick it up; in light
        // mode the second call replaces the first.
        if (darkMode) {
            setTheme(R.style.AppTheme_AppBarOverlay); }
        else {
            setTheme(R.style.AppTheme_PopupOverlay);
            setTheme(R.style.AppTheme);
        }

        setContentView(R.layout.activity_main);
                mLayout = findViewById(R.id.layout);

            // Dark mode shows a fixed image background above API 21 and forces white text and a
            // resource card colour; light mode paints the status bar, action bar and window with
            // the stored colours.
            if (darkMode) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
                mLayout.setBackgroundResource(R.drawable.unsplash2);}
                textcolor = this.getResources().getColor(android.R.color.white);
                card_color = getResources().getColor(R.color.foreground_material);
            }
        else  {
                getWindow().setStatusBarColor(status_color);
                        ActionBar actionbar = getSupportActionBar();
                        ColorDrawable colorDrawable = new ColorDrawable(action_color);
                        ColorDrawable background_drawable = new ColorDrawable(background_color);
                        actionbar.setBackgroundDrawable(colorDrawable);
                        getWindow().setBackgroundDrawable(background_drawable);
        }


        // Read once here; it flips the phase image and the seek direction for the rest of the
        // activity's life.
        final boolean southernHemi = prefs.getBoolean("south", false);
        nightMode = findViewById(R.id.nightmode);
        nightMode.setTextColor(textcolor);
        nightMode.setTextSize(textSSP);
        datePicker = findViewById(R.id.date_picker);
        timePicker = findViewById(R.id.time_picker);
        timePicker.setIs24HourView(true);
        btnGet = findViewById(R.id.addBtn);
        reBtn = findViewById(R.id.reBtn);
        vollMoonBtn = findViewById(R.id.vollmoonBtn);
        newMoonBtn = findViewById(R.id.newmoonBtn);
        monthMode = findViewById(R.id.monthmode);
        CardView cardView = findViewById(R.id.cardview1);
        cardView.setCardBackgroundColor(card_color);
        final ImageView imgView = findViewById(R.id.gifImageview);
        illuminationView = findViewById(R.id.textView0);
        illuminationView.setTextSize(textSSP);
        moonAgeView = findViewById(R.id.moonAge);
        moonAgeView.setTextSize(textSP);
        moonAgeView.setScaleY(1.3f);
        final TextView timeZone = findViewById(R.id.timezone);
        timeZone.setTextColor(textcolor);
        timeZone.setTextSize(textSSSP);
        newDate = findViewById(R.id.newDate);
        newDate.setTextColor(textcolor);
        newDate.setTextSize(textSSP);
        moonAgeDateView = findViewById(R.id.textView5);
        moonAgeDateView.setTextSize(textSSP);
        moonSignView = findViewById(R.id.textView10);
        moonSignView.setTextSize(textSSP);
        final TextView ayaView = findViewById(R.id.textView11);
        ayaView.setTextSize(textSSSP);
        dayZodiac = findViewById(R.id.textViewDay);
        dayZodiac.setTextSize(textSSP);
        sunZodiac = findViewById(R.id.textViewSun);
        sunZodiac.setTextSize(textSSP);
        sunOPZodiac = findViewById(R.id.textViewOPSun);
        sunOPZodiac.setTextSize(textSSP);
        illuminationView = findViewById(R.id.textView0);
        monthName = findViewById(R.id.monthname);
        monthName.setTextSize(textSP);
        monthName.setScaleX(0.8f);
        monthName.setScaleY(0.8f);
        moonSignView.setLinkTextColor(getResources().getColor(R.color.colorPrimaryLink));
        moonSignView.setMovementMethod(LinkMovementMethod.getInstance());
        ayaView.setLinkTextColor(getResources().getColor(R.color.colorPrimaryLink));
        ayaView.setMovementMethod(LinkMovementMethod.getInstance());
        String[] zone_array = getResources().getStringArray(R.array.zone_array);
        String moonAgeAtDisplay = getResources().getString(R.string.age00);
        String timeZoneDisplay = getResources().getString(R.string.timezone);
        String metonicZone = getResources().getString(R.string.metonic);
        linkDisplay = getResources().getString(R.string.link55_5);
        final String[] mon_array = getResources().getStringArray(R.array.month_array);
        final int[] monthIndex = getResources().getIntArray(R.array.intArray);//maps the metonic month number to an index into mon_array
        final String[] fontcolor = getResources().getStringArray(R.array.fontcolor);
        final TypedArray imgs = getResources().obtainTypedArray(R.array.imageIDs);
        String even_month = getResources().getString(R.string.even_month);
        String odd_month = getResources().getString(R.string.odd_month);
        String Illum = getResources().getString(R.string.ILLUM);
        String night_Mode = getResources().getString(R.string.nightMode);
        seekBar = findViewById(R.id.seekBar);
        // Makes the seek bar thumb fully transparent; mutate keeps the change from reaching other
        // users of the same drawable.
        seekBar.getThumb().mutate().setAlpha(0);
        // Day name, day, month and year, then hours and minutes on a second line, in the default
        // locale.
        final DateFormat dateFormat = new SimpleDateFormat("E dd MM yyyy\nHH:mm", Locale.getDefault());
        final DecimalFormat twoDigit = new DecimalFormat("00");
        // Seeds the observed calendar with the current time; the observer below fires for this
        // value and for each later addTime.
        PageViewModel.addTime(Calendar.getInstance());
        // The zone is captured once, but its offset is looked up for each shown instant, so
        // daylight saving time is applied per date.
        final TimeZone timeZ = TimeZone.getDefault();
        // textcolor is reassigned above and so cannot be captured by the inner class; this copy is
        // never reassigned and can be.
        int textcolor1 = textcolor;
        // Runs for every posted Calendar. It rebuilds all text and the image, syncs the pickers,
        // and replaces the seek bar and button listeners so they capture this update's values.
        PageViewModel.getCalendar().observe(MainActivity.this, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar calendar) {
                Date newDates = calendar.getTime();
                int zoneOffset = timeZ.getOffset(newDates.getTime());

                timeZone.setText(timeZoneDisplay + "\n" + timeZ.getDisplayName(false, TimeZone.SHORT));
                // Splits the offset in milliseconds into whole hours and leftover minutes. An
                // offset of 19800000 ms (+5:30) gives hour 5 and min 30; -3:30 gives -3 and -30,
                // because Java division truncates toward zero.
                int hour = zoneOffset / 1000 / 60 / 60;
                int min = zoneOffset / 1000 / 60 % 60;
                // Final so the seek bar listener can capture it as its starting point.
                final long shownMillis = newDates.getTime();
                String shownDate = dateFormat.format(shownMillis);
                newDate.setText(shownDate);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                int Min = calendar.get(Calendar.MINUTE);
                int minuteOfDay = hours * 60 + Min;
                // Keeps the pickers in step with the shown time, so the Get button starts from
                // what is on screen.
                datePicker.updateDate(year, month, day);
                timePicker.setCurrentHour(hours);
                timePicker.setCurrentMinute(Min);
                SunMoonCalculator smc = null;
                // Subtracting the zone offset turns the shown local time into UT for the
                // calculator; the month is made 1-based.
                try {
                    smc = new SunMoonCalculator(calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                            calendar.get(Calendar.HOUR_OF_DAY) - hour, calendar.get(Calendar.MINUTE) - min, calendar.get(Calendar.SECOND),
                            Math.toRadians(lat), Math.toRadians(lon));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                smc.calcSunAndMoon();
                SunMoonCalculator smc0 = null;
                try {
                    // Also subtracting the local hour and minute cancels those fields, leaving
                    // minus the offset, so smc0 describes the start of the shown local day in UT.
                    smc0 = new SunMoonCalculator(calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                            calendar.get(Calendar.HOUR_OF_DAY) - hour - hours, calendar.get(Calendar.MINUTE) - min - Min, calendar.get(Calendar.SECOND),
                            Math.toRadians(lat), Math.toRadians(lon));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                smc0.calcSunAndMoon();

                SunMoonCalculator.MOONPHASE phase0 = SunMoonCalculator.MOONPHASE.NEW_MOON;
                // The difference of smc0's age and its N-form new-moon time; nightNumber below is
                // this value truncated plus one.
                double daysSinceNewMoon = smc0.getAge() - smc0.getMoonPhaseTimeN(phase0);

                // java.time needs API 26; on older devices the month-length label is hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    Date lastNewMoon =calculateGregorianDate(smc0.getMoonPhaseTimeN(phase0));
                    Date nextNewMoon = calculateGregorianDate(smc0.getMoonPhaseTimeE(phase0));
                    LocalDate moon1 = lastNewMoon.toInstant()
                            .atZone(ZoneId.systemDefault())
                            .toLocalDate();
                    LocalDate moon2 = nextNewMoon.toInstant()
                            .atZone(ZoneId.systemDefault())
                            .toLocalDate();
                    // Counts calendar days between the local dates of the two new moons. A 30-day
                    // gap shows even_month; 29 or fewer shows odd_month.
                    double days = ChronoUnit.DAYS.between(moon1, moon2);
                    if (days > 29) {monthMode.setText(even_month);
                                    monthMode.setTextColor(textcolor1);
                                    monthMode.setTextSize(textSSSP);
                                   }
                    else {monthMode.setText(odd_month);
                        monthMode.setTextColor(textcolor1);
                        monthMode.setTextSize(textSSSP);
                         }
                } else {
                        monthMode.setVisibility(View.INVISIBLE);
                }
                // Truncation makes the first night 1; for example 10.7 days gives night 11.
                int nightNumber = (int) daysSinceNewMoon + 1;
                // The night label shows for nights 11 through 20 inclusive and is hidden
                // otherwise.
                if (nightNumber >= 11 && nightNumber <= 20) {
                    nightMode.setVisibility(View.VISIBLE);
                    nightMode.setText(night_Mode);
                } else {
                    nightMode.setVisibility(View.INVISIBLE);
                }
                // The lunation count is shifted by 49 and taken modulo 235, so mcn is always in
                // 0..234. monthIndex and fontcolor must both hold at least 235 entries. A negative
                // phase time would give a negative index.
                int mcn = (int) (smc0.getMoonPhaseTimeN(phase0) / moonCycle + 49) % 235;
                // Two-digit night number, two spaces, then the month name chosen through
                // monthIndex, such as "07  " followed by the name.
                monthName.setText(twoDigit.format(nightNumber) + "  " + mon_array[monthIndex[mcn]]);
                monthName.setTextColor(Color.parseColor(fontcolor[mcn]));
                // Scales moon age in days by 1440 and divides by 118; an age of 14.75 gives 21240
                // / 118 = 180.
                int moonAngle = (int) ( (smc.moonAge) * 1440 / 118);
                // Fixed reference instant in the default zone, built from year -3, month index 1
                // (February) and day 21.
                Date referenceDate = new GregorianCalendar(-3, 1, 21, 00, 00).getTime();
                // Seconds between the reference and the shown instant less the zone offset.
                long secondsSinceReference = (shownMillis - zoneOffset - referenceDate.getTime()) / 1000;
                // 31556952 seconds is 365.2425 days, one mean Gregorian year. secondsIntoYear is the
                // number of seconds into the current cycle, and dayOfYear is the day within it, from
                // 0 to 365.
                long secondsIntoYear = (secondsSinceReference) % (31556952);
                long dayOfYear = (secondsIntoYear / (86400)); //days into the current solar year, counted from the reference date
                // minutesSinceNoon is 720 plus the minutes of the day. Dividing by 4 gives one unit
                // per 4 minutes, which is 360 units over a full day. For example, 06:00 gives
                // (720+360)/4 = 270.
                int minutesSinceNoon = 720 + minuteOfDay;
                int dayAngle = minutesSinceNoon / 4;
                // dayOfYear is at most 365, and 365 / 30.43687 is just under 12, so sunEcliptic
                // stays in 0..11 and is a valid zone_array index. Day 100 gives 3.
                int sunEcliptic =  (int)(dayOfYear/30.43687);
                // The sign opposite the sun, six places on; sunEcliptic 3 gives 9.
                int sunSign = (sunEcliptic + 6) % 12;
                // Adds moonAngle to the day of the year, less 10, wraps at 360 and splits into
                // 30-unit signs. For moonAngle 180 and day 100: 270 / 30 = 9.
                int moonEcliptic =  (int) ((moonAngle + dayOfYear - 10) % 360 /30);
                int moonSign = moonEcliptic % 12;
                // Works the same way with dayAngle. At 06:00 on day 100: (270 + 100 - 10) % 360 =
                // 0, so sign 0.
                int dayEcliptic =  (int) ((dayAngle + (int) dayOfYear-10) % 360/30);
                int daySign = dayEcliptic % 12;
                    // Image index is the percent of the lunar cycle elapsed; an age of 14.765 days
                    // gives 50, so imageIDs needs an entry for each value the age can reach.
                    imgView.setImageResource(imgs.getResourceId((int) (smc.moonAge/ moonPercent), 0));
                // Three signs are shown: day, sun and the sign opposite the sun.
                dayZodiac.setText(zone_array[daySign]);
                sunZodiac.setText(zone_array[sunEcliptic]);
                sunOPZodiac.setText(zone_array[sunSign]);
                // Two decimals, with the default locale's decimal separator.
                DecimalFormat df = new DecimalFormat("#0.00", symbol);
                double illumination = smc.moon.illuminationPhase;
                illuminationView.setText(Illum + "\n" + df.format(illumination) + " %");
                moonAgeDateView.setText(moonAgeAtDisplay + "\n" + shownDate);
                int mcn1 =  mcn; //metonic cycle number
                // mcn runs 0..234, so showing 0 as 235 makes the displayed cycle number run
                // 1..235.
                if (mcn1 == 0) {mcn1 = 235; }
                moonSignView.setText(zone_array[moonSign] + "\n" + metonicZone + " " + mcn1);
                moonSignView.setTextSize(textSSP);
                // Converts the age in days to milliseconds, then splits it into whole days, hours
                // and minutes, each truncated, shown as "DD HH:mm".
                double moonAgeMillis = (smc.moonAge * 1440 * 60 *1000) - 0.5;
                long Days  = (long) (moonAgeMillis / (1000L * 60 * 60 * 24));
                long millisLeft = (long) (moonAgeMillis - (Days * (1000L * 60 * 60 * 24)));
                long Hours = millisLeft / (1000 * 60* 60);
                millisLeft = millisLeft - (Hours * 1000 * 60 * 60);
                long minutesLeft = millisLeft / (1000 * 60);
                String moonAgeText =  twoDigit.format(Days) + " " + twoDigit.format(Hours) + ":"
                        + twoDigit.format(minutesLeft);
                moonAgeView.setText(moonAgeText);
                // Turns the phase image upside down for the southern hemisphere.
                if (southernHemi) {
                    imgView.setRotation(180f);
                }
                // A new listener replaces the old one on every update, so it always measures from
                // the latest shownMillis. Each seek step moves time 4 hours (14400000 ms) forward
                // or back from that value. The direction flips for RTL layouts and again for the
                // southern hemisphere.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    // Target instant for this listener; it is set from shownMillis plus or minus 4
                    // hours, depending on the direction of movement.
                    long movedMillis;

                    @Override
                    public void onProgressChanged(SeekBar seek, int newVal, boolean fromUser) {
                        // In RTL layouts, moving the bar down goes back 4 hours in the north and
                        // forward in the south; the non-RTL branch below does the opposite.
                        if (isRTL(Locale.getDefault())) {
                        if (newVal<lastSeekbarVal) {
                            if (southernHemi)
                                movedMillis = shownMillis + (14400000L);
                                            else
                                                movedMillis = shownMillis - (14400000L);
                                        }
                        else if (newVal>lastSeekbarVal){
                            if (southernHemi)
                                movedMillis = shownMillis - (14400000L);
                            else
                                movedMillis = shownMillis + (14400000L);}
                        lastSeekbarVal = newVal;
                    } else{
                        // In non-RTL layouts, moving the bar up goes back 4 hours in the north and
                        // forward in the south.
                        if (newVal>lastSeekbarVal) {
                            if (southernHemi)
                                movedMillis = shownMillis + (14400000L);
                            else
                                movedMillis = shownMillis -(14400000L);
                        }
                        else if (newVal<lastSeekbarVal){
                            if (southernHemi)
                                movedMillis = shownMillis - (14400000L);
                            else
                                movedMillis = shownMillis + (14400000L);}
                        lastSeekbarVal = newVal;
                    }
                        // Writes the new instant into the observed calendar and posts it, which
                        // runs onChanged again and registers a fresh listener.
                        Date date4 = new Date(movedMillis);
                                calendar.setTime(date4);
                                PageViewModel.addTime(calendar);
                            }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                // Jumps to the full moon. The calculator is set to the start of the shown local
                // day, like smc0.
                vollMoonBtn.setOnClickListener(view -> {
                    SunMoonCalculator.MOONPHASE phase = SunMoonCalculator.MOONPHASE.FULL_MOON;
                    SunMoonCalculator smc1 = null;
                    try {
                        smc1 = new SunMoonCalculator(calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                                calendar.get(Calendar.HOUR_OF_DAY) - hour - hours, calendar.get(Calendar.MINUTE) - min - Min,
                                calendar.get(Calendar.SECOND), Math.toRadians(lat), Math.toRadians(lon));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    smc1.calcSunAndMoon();
                    Time now = new Time();
                    now.setToNow();
                    long gmtoff = now.gmtoff;
                    // Converts the phase time to a whole Julian day number, using the device's
                    // current offset in seconds. Earlier days only get a message; the new-moon
                    // message ties this bound to the year 1582.
                    double phaseJulianDay = Time.getJulianDay(calculateGregorianDate(smc1.getMoonPhaseTime(phase)).getTime(), gmtoff);
                    if (phaseJulianDay < 2299162) {
                        Context context1 = getBaseContext();
                        Toast.makeText(context1, "for  " + phase.phaseName + "  use Date Picker", Toast.LENGTH_SHORT).show();
                    } else {
                        // Moves the shown time to the E-form full-moon time and posts it.
                        Date newVoll = calculateGregorianDate(smc1.getMoonPhaseTimeE(phase));
                        calendar.setTime(newVoll);
                        PageViewModel.addTime(calendar);
                        newVoll = calculateGregorianDate(smc1.getMoonPhaseTimeE(phase) + 1);
                        calendar.setTime(newVoll);
                    }
                });
                // This works the same way as the full-moon button, but for the new moon.
                newMoonBtn.setOnClickListener(view -> {
                    SunMoonCalculator.MOONPHASE phase = SunMoonCalculator.MOONPHASE.NEW_MOON;
                    SunMoonCalculator smc1 = null;
                    try {
                        smc1 = new SunMoonCalculator(calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                                calendar.get(Calendar.HOUR_OF_DAY) - hour - hours, calendar.get(Calendar.MINUTE) - min - Min,
                                calendar.get(Calendar.SECOND), Math.toRadians(lat), Math.toRadians(lon));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Time now = new Time();
                    now.setToNow();
                    long gmtoff = now.gmtoff;
                    double phaseJulianDay = Time.getJulianDay(calculateGregorianDate(smc1.getMoonPhaseTime(phase)).getTime(), gmtoff);
                    if (phaseJulianDay < 2299162) {
                        Context context1 = getBaseContext();
                        Toast.makeText(context1, phase.phaseName + "before year 1582 use Date Picker", Toast.LENGTH_SHORT).show();
                    } else {
                        Date newNew = calculateGregorianDate(smc1.getMoonPhaseTimeE(phase));
                        calendar.setTime(newNew);
                        PageViewModel.addTime(calendar);
                        newNew = calculateGregorianDate(smc1.getMoonPhaseTimeE(phase) + 1);
                        calendar.setTime(newNew);
                    }
                });
                // Builds a calendar from the pickers in the default zone, with seconds set to
                // zero, and posts it.
                btnGet.setOnClickListener(view -> {
                    PageViewModel.addTime(new GregorianCalendar(
                            datePicker.getYear(),
                            datePicker.getMonth(),
                            datePicker.getDayOfMonth(),
                            timePicker.getCurrentHour(),
                            timePicker.getCurrentMinute()));
                    });
                // Resets the shown time to now.
                reBtn.setOnClickListener(view -> PageViewModel.addTime(Calendar.getInstance()));
                    }
        });
    }


    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Handles the two menu items; anything else goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            // Opens the settings screen; the stored preferences are read only in onCreate.
            Intent intentPref = new Intent(this, SettingsActivity.class);
            startActivity(intentPref);
            return true;
        } else if(id == R.id.action_exlinks) {

            // This local variable hides the field of the same name; the dialog text comes from
            // this resource.
            String ayaDisplay = getString(R.string.aya);
            final String exLink = getResources().getString(R.string.exLink);
            final String CancelButton = getResources().getString(R.string.Cancel);
            final String ContinueButton = getResources().getString(R.string.Continue);
            // The dialog can't be dismissed by tapping outside, so the user must choose one of the
            // two buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
            builder.setTitle(exLink)
                    .setIcon(R.drawable.ic_navigate_next)
                    .setMessage(ayaDisplay)
                    .setCancelable(false)
                    .setPositiveButton(ContinueButton,
                            new DialogInterface.OnClickListener() {
                                // Opens linkDisplay, loaded from resources in onCreate, with
                                // whatever app handles ACTION_VIEW for it.
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(linkDisplay));
                                    startActivity(i);
                                }
                            })

                    .setNegativeButton(CancelButton,
                            new DialogInterface.OnClickListener() {
                                // Does nothing itself; the dialog closes because the button was
                                // pressed.
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

            AlertDialog alert = builder.create();
            alert.show();

            return true;
                 }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns a Julian day number, with its fraction, into a UT Date. The integer part gives the
     * calendar date, the fraction gives the time, and 12 hours are added because Julian days begin
     * at noon.
     */
    public static Date calculateGregorianDate(double jd) {
        int l, n, i, j, d, m, y;
        double frac;

        // Fliegel-Van Flandern conversion of the day number to a calendar date
        l = (int) jd + 68569;
        // All steps are int divisions, and the truncation is part of the method; 146097 is the
        // number of days in 400 Gregorian years and 1461 the number in 4 years.
        n = 4 * l / 146097;
        l = l - (146097 * n + 3) / 4;
        i = 4000 * (l + 1) / 1461001;
        l = l - 1461 * i / 4 + 31;
        j = 80 * l / 2447;
        d = l - 2447 * j / 80;
        l = j / 11;
        m = j + 2 - 12 * l;
        y = 100 * (n - 49) + i + l;

        // The fraction becomes hours, then minutes and seconds. For jd 2451545.25: the date is
        // 2000-01-01, frac is 6, hour 6, and the time set below is 18:00 UT.
        frac = 24 * (jd - Math.floor(jd));

        int hour = (int) frac;

        frac = 60 * (frac - hour);

        int minute = (int) frac;

        frac = 60 * (frac - minute);

        int seconds = (int) frac;

        // Reset time zone to "UT"
        Calendar gc = Calendar.getInstance(TimeZone.getTimeZone("UT"));
        // Without clearing milliseconds, the current time's millisecond field would carry into the
        // result.
        gc.set(Calendar.MILLISECOND, 0);
        // Java months go from 0-11; Julian days begin at noon
        gc.set(y, m - 1, d, hour + 12, minute, seconds);

        // Calendar is lenient by default, so hour + 12 past 23 rolls into the next day. jd
        // 2451545.75 gives hour 30, read as 2000-01-02 06:00 UT.
        return gc.getTime();
    }

    /**
     * Judges direction by the first character of the locale's display name. An Arabic-script name
     * starts with a RIGHT_TO_LEFT_ARABIC character and returns true; a Latin-script name returns
     * false.
     */
    public static boolean isRTL(Locale loc) {
        final byte directionality = Character.getDirectionality(loc.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }
}
