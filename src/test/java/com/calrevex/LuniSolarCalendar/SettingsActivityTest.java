/*
 * Checks that choices made on the preference screen reach MainActivity. The first test toggles the
 * dark-mode and south switches, picks text, card and action-bar colours, and then creates a new
 * MainActivity to check those colours and a moon image turned 180 degrees. The second test keeps
 * the defaults and expects white text, a layout background and no rotation.
 */
package com.calrevex.LuniSolarCalendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceFragmentCompat;

import com.jaredrummler.android.colorpicker.ColorPreferenceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void lightModeUsesTheChosenColoursAndTheSouthTurnsTheMoon() throws Exception {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        // The second test shows dark mode as the default, so this click turns it off, and the
        // chosen light-mode colours then apply.
        fragment.findPreference("darkMode").performClick();
        fragment.findPreference("south").performClick();
        ((ColorPreferenceCompat) fragment.findPreference("text_color")).onColorSelected(0, Color.RED);
        ((ColorPreferenceCompat) fragment.findPreference("card_color")).onColorSelected(0, Color.YELLOW);
        ((ColorPreferenceCompat) fragment.findPreference("action_color")).onColorSelected(0, Color.BLUE);

        // The main activity is created only after the choices are made, so the colours and
        // rotation checked below come from the preferences chosen above.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Color.RED, ((TextView) main.findViewById(R.id.newDate)).getCurrentTextColor());
        assertEquals(Color.YELLOW, ((CardView) main.findViewById(R.id.cardview1)).getCardBackgroundColor().getDefaultColor());
        // ActionBarContainer keeps its background in the private field mBackground; reflection
        // reads that field so its colour can be compared.
        Field background = androidx.appcompat.widget.ActionBarContainer.class.getDeclaredField("mBackground");
        background.setAccessible(true);
        assertEquals(Color.BLUE, ((ColorDrawable) background.get(main.findViewById(androidx.appcompat.R.id.action_bar_container))).getColor());
        // With the south switch on, the moon image is rotated by 180 degrees.
        assertEquals(180f, main.findViewById(R.id.gifImageview).getRotation(), 0);
    }

    @Test
    public void darkModeUsesTheDarkBackgroundAndWhiteText() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.newDate)).getCurrentTextColor());
        assertNotNull(main.findViewById(R.id.layout).getBackground());
        assertEquals(0f, main.findViewById(R.id.gifImageview).getRotation(), 0);
    }
}
