/*
 * Renders a home-screen widget showing today's Moon illumination, a Moon-phase image and a lunar
 * day with month name. onUpdate reads the string, int, color and image arrays once, then builds a
 * RemoteViews per widget id from two SunMoonCalculator runs at UTC coordinates (0, 0). One run is
 * at the current time and drives the percentage and image. The other is at local midnight and
 * drives the day count, month and text color.
 */
package com.calrevex.LuniSolarCalendar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.RemoteViews;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implementation of App Widget functionality.
 */
public class AppWidget extends AppWidgetProvider {

    /**
     * Mean synodic month in days; moonPercent is exactly one hundredth of it.
     */
    final double moonCycle = 29.530588853;
    final double moonPercent = 0.29530588853;

    /**
     * All widget ids get the same content, since nothing below depends on the id except the final
     * update call.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        Resources res = context.getResources();
        final String[]  month_string_array = res.getStringArray(R.array.month_array);
        final int [] monthIndex = res.getIntArray(R.array.intArray);
        final String[] fontColor = res.getStringArray(R.array.fontcolor);
        TypedArray imgs = res.obtainTypedArray(R.array.imageIDs);

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int i = 0; i < appWidgetIds.length; i++) {
            // Request code 0 with FLAG_UPDATE_CURRENT makes every widget share one PendingIntent
            // that opens MainActivity; FLAG_IMMUTABLE is required when targeting Android 12 and
            // later.
            int appWidgetId = appWidgetIds[i];
            Intent intent = new Intent(context, MainActivity.class);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);

            Calendar now = Calendar.getInstance();
            final Date date = now.getTime();
            TimeZone tz = TimeZone.getDefault();
            int currentDay = now.get(Calendar.DAY_OF_MONTH);
            int currentMonth = now.get(Calendar.MONTH) + 1;
            int currentYear = now.get(Calendar.YEAR);
            int hour24hrs = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            int second = now.get(Calendar.SECOND);

            // Splits the zone offset in milliseconds into hours and minutes; +5:30 gives 5 and 330
            // % 60 = 30, while -3:30 gives -3 and -30 because Java's remainder keeps the sign.
            int offsetHour = tz.getOffset(date.getTime()) / (1000*60*60);
            int offsetMin  = tz.getOffset(date.getTime()) / (1000*60) % 60;

            DecimalFormat df = new DecimalFormat("00");

            double utcLon = Math.toRadians(0);
            double utcLat = Math.toRadians(0);

            // Moon state at the current UTC time
            SunMoonCalculator smc2 = null;
            try {
                smc2 = new SunMoonCalculator( currentYear, currentMonth, currentDay,
                    hour24hrs - offsetHour, minute - offsetMin, second, utcLon, utcLat);
            } catch (Exception e) {
                e.printStackTrace();
            }
            smc2.calcSunAndMoon();

            // Moon state at the start of the day, used for the lunar day and month
            SunMoonCalculator smc = null;
            try {
                // Subtracting hour24hrs and minute leaves -offsetHour and -offsetMin, so this is
                // local midnight expressed in UTC, with the seconds kept.
                smc = new SunMoonCalculator( currentYear, currentMonth, currentDay,
                    hour24hrs - offsetHour - hour24hrs, minute - offsetMin - minute, second, utcLon, utcLat);
            } catch (Exception e) {
                e.printStackTrace();
            }
            smc.calcSunAndMoon();

            SunMoonCalculator.MOONPHASE mp_newmoon = SunMoonCalculator.MOONPHASE.NEW_MOON;
            double HilalDay = smc.getAge() - (smc.getMoonPhaseTimeN(mp_newmoon) - 0.5);

            int HilalAge ;
            if(HilalDay > 0){

                // A positive value that rounds to 0 (for example 0.3) counts as day 30; 4.6
                // becomes 5; zero or negative gives 0.
                HilalAge = (Math.round(HilalDay) == 0) ? 30 : (int)Math.round(HilalDay) ;

            } else { HilalAge = 0 ; }

            // getMoonPhaseTimeN(NEW_MOON) divided by the cycle length gives a lunation count;
            // adding 49 and wrapping at 235 picks one entry in fontColor and monthIndex,
            // so both arrays need at least 235 entries.
            int colorIndex = (int)( smc.getMoonPhaseTimeN(mp_newmoon) / moonCycle + 49) % 235 ;

            smc2.calcSunAndMoon();

            String pattern = "#0.00";
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault());
            // Uses the default locale's symbols, so the separator may be a comma, as in "45,67% ".
            DecimalFormat decimalFormat = new DecimalFormat(pattern, decimalFormatSymbols);

            views.setOnClickPendingIntent(R.id.imageView, pendingIntent);
            views.setOnClickPendingIntent(R.id.button, pendingIntent);
            views.setOnClickPendingIntent(R.id.button1, pendingIntent);

            views.setTextViewText(R.id.button,
                    decimalFormat.format(smc2.moon.illuminationPhase) + "% ");
            views.setTextColor(R.id.button, Color.parseColor(fontColor[colorIndex]));

            // Dividing the age by a hundredth of the cycle maps it onto 0 to 100; an age of 14.77
            // days selects image 50.
            views.setImageViewResource(R.id.imageView, imgs.getResourceId((int)(smc2.moonAge / moonPercent), 0));

            // The "00" pattern pads single digits, so day 5 shows as "05".
            views.setTextViewText(R.id.button1, df.format(HilalAge) + "  " + month_string_array[monthIndex[colorIndex]]);
            views.setTextColor(R.id.button1, Color.parseColor(fontColor[colorIndex]));

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        // Recycled once after the loop, because the same TypedArray serves every widget.
        imgs.recycle();
    }

}
