/*
 * Checks SunMoonCalculator against the January 2024 new and full moons, the illumination and age
 * near them, and the rejected October 1582 gap. The expected phase instants come from building a
 * calculator at the published time and reading its Julian day through getAge.
 */
package com.calrevex.LuniSolarCalendar;

import org.junit.Test;

import static com.calrevex.LuniSolarCalendar.SunMoonCalculator.MOONPHASE.FULL_MOON;
import static com.calrevex.LuniSolarCalendar.SunMoonCalculator.MOONPHASE.NEW_MOON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class SunMoonCalculatorTest {

    /**
     * Fifteen minutes as a fraction of a day of 1440 minutes, the tolerance in Julian days.
     */
    private static final double MINUTES_15 = 15.0 / 1440;

    private static SunMoonCalculator at(int year, int month, int day, int h, int m) throws Exception {
        SunMoonCalculator smc = new SunMoonCalculator(year, month, day, h, m, 0, 0, 0);
        // Calling calcSunAndMoon here sets moonAge and illuminationPhase before any test reads
        // them.
        smc.calcSunAndMoon();
        return smc;
    }

    @Test
    public void phaseTimesMatchPublishedOnes() throws Exception {
        double newMoon = at(2024, 1, 11, 11, 57).getAge();
        double fullMoon = at(2024, 1, 25, 17, 54).getAge();
        // From 1 January, the next new and full moons are the 11th and the 25th. From 28 January,
        // the latest ones are the same two, and the nearest full moon is the 25th, about 2.3 days
        // back against about 27.5 ahead.
        SunMoonCalculator january = at(2024, 1, 1, 0, 0);
        assertEquals(newMoon, january.getMoonPhaseTimeE(NEW_MOON), MINUTES_15);
        assertEquals(fullMoon, january.getMoonPhaseTimeE(FULL_MOON), MINUTES_15);
        SunMoonCalculator inside = at(2024, 1, 28, 0, 0);
        assertEquals(newMoon, inside.getMoonPhaseTimeN(NEW_MOON), MINUTES_15);
        assertEquals(fullMoon, inside.getMoonPhaseTimeN(FULL_MOON), MINUTES_15);
        assertEquals(fullMoon, inside.getMoonPhaseTime(FULL_MOON), MINUTES_15);
    }

    @Test
    public void illuminationAndAgeFollowThePhase() throws Exception {
        assertTrue(at(2024, 1, 25, 17, 54).moon.illuminationPhase > 99);
        assertTrue(at(2024, 1, 11, 11, 57).moon.illuminationPhase < 1);
        // About one hour after the new moon, the age must be under 0.2 days.
        assertTrue(at(2024, 1, 11, 13, 0).moonAge < 0.2);
    }

    @Test
    public void missingGregorianDaysThrow() {
        // 10 October 1582 gives the date code 15821010, which lies inside the rejected range of 5
        // to 14 October, so the constructor throws.
        assertThrows(Exception.class, () -> new SunMoonCalculator(1582, 10, 10, 0, 0, 0, 0, 0));
    }
}
