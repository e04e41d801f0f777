package com.calrevex.LuniSolarCalendar;

/**
 * Positions of the Sun and the Moon, the Moon's age and illumination, and the times of its phases,
 * after Meeus, Astronomical Algorithms: Julian day (ch. 7), the Sun at low accuracy (ch. 25), the
 * Moon's main periodic terms (ch. 47) and the illuminated fraction (ch. 48). A phase time is the
 * instant at which the elongation of the Moon from the Sun is 0, 90, 180 or 270 degrees (ch. 49),
 * found from that same elongation. Terrestrial time is taken as UT.
 */
public class SunMoonCalculator {

    /**
     * Mean lunation in days. It turns elongation into time: 360 degrees of elongation take one
     * such month.
     */
    static final double SYNODIC_MONTH = 29.530588853;

    /** The phases, in the order of the elongation they stand for: 0, 90, 180 and 270 degrees. */
    public enum MOONPHASE {
        NEW_MOON("New Moon"), FIRST_QUARTER("First Quarter"), FULL_MOON("Full Moon"), LAST_QUARTER("Last Quarter");

        public final String phaseName;

        MOONPHASE(String name) {
            phaseName = name;
        }
    }

    /** What calcSunAndMoon finds of a body. */
    public static class Ephemeris {
        /** The lit part of the disc, in percent. */
        public double illuminationPhase;
    }

    /** Multiples of D, M, M' and F and the coefficient (1e-6 degrees) of the Moon's longitude terms. */
    private static final int[][] LONGITUDE_TERMS = {
            {0, 0, 1, 0, 6288774}, {2, 0, -1, 0, 1274027}, {2, 0, 0, 0, 658314}, {0, 0, 2, 0, 213618},
            {0, 1, 0, 0, -185116}, {0, 0, 0, 2, -114332}, {2, 0, -2, 0, 58793}, {2, -1, -1, 0, 57066},
            {2, 0, 1, 0, 53322}, {2, -1, 0, 0, 45758}, {0, 1, -1, 0, -40923}, {1, 0, 0, 0, -34720},
            {0, 1, 1, 0, -30383}, {2, 0, 0, -2, 15327}, {0, 0, 1, 2, -12528}, {0, 0, 1, -2, 10980},
            {4, 0, -1, 0, 10675}, {0, 0, 3, 0, 10034}, {4, 0, -2, 0, 8548}, {2, 1, -1, 0, -7888},
            {2, 1, 0, 0, -6766}, {1, 0, -1, 0, -5163}, {1, 1, 0, 0, 4987}, {2, -1, 1, 0, 4036},
            {2, 0, 2, 0, 3994}, {4, 0, 0, 0, 3861}, {2, 0, -3, 0, 3665}, {0, 1, -2, 0, -2689},
            {2, 0, -1, 2, -2602}, {2, -1, -2, 0, 2390}, {1, 0, 1, 0, -2348}, {2, -2, 0, 0, 2236}};

    /** The same for the Moon's latitude. */
    private static final int[][] LATITUDE_TERMS = {
            {0, 0, 0, 1, 5128122}, {0, 0, 1, 1, 280602}, {0, 0, 1, -1, 277693}, {2, 0, 0, -1, 173237},
            {2, 0, -1, 1, 55413}, {2, 0, -1, -1, 46271}, {2, 0, 0, 1, 32573}};

    private final double jd;
    public final Ephemeris moon = new Ephemeris();
    /** Days since the last new moon, from the elongation: 0 up to 29.53. */
    public double moonAge;

    /**
     * An instant in UT; month 1-12, hour, minute and second may lie outside their ranges and are
     * added arithmetically. Dates before 15 October 1582 are Julian. The longitude and latitude of
     * the observer, in radians, do not change the geocentric values computed here.
     */
    public SunMoonCalculator(int year, int month, int day, int h, int m, int s, double obsLon, double obsLat)
            throws Exception {
        // yyyymmdd in one int, so dates compare as plain integers, e.g. 1582-10-15 gives 15821015.
        // It is built before the month shift below changes year and month.
        int date = year * 10000 + month * 100 + day;
        // 5 to 14 October 1582 are the days the Gregorian reform dropped.
        if (date > 15821004 && date < 15821015) {
            throw new Exception("The date " + year + "-" + month + "-" + day + " does not exist");
        }
        // January and February count as months 13 and 14 of the year before, so the leap day falls
        // at the end of the counted year.
        if (month < 3) {
            year--;
            month += 12;
        }
        int a = (int) Math.floor(year / 100.0);
        // The Gregorian correction starts on 15821015. For 2000-01-01 12:00 (shifted to 1999,
        // month 13): a = 19, b = 2 - 19 + 4 = -13, and jd = 2452653 + 428 + 1 - 13 - 1524.5 + 0.5
        // = 2451545.0.
        int b = date >= 15821015 ? 2 - a + (int) Math.floor(a / 4.0) : 0;
        jd = Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5
                + (h + m / 60.0 + s / 3600.0) / 24.0;
    }

    /** Sets moonAge and moon.illuminationPhase for the instant. */
    public void calcSunAndMoon() {
        double[] lonLat = elongationAndLatitude(jd);
        // The elongation as a share of the mean month, e.g. 180 degrees gives about 14.77 days.
        moonAge = lonLat[0] / 360.0 * SYNODIC_MONTH;
        // Cosine of the Moon-Sun angle from the elongation and the Moon's latitude. The Sun's
        // latitude is taken as zero.
        double cosElongation = Math.cos(Math.toRadians(lonLat[0])) * Math.cos(Math.toRadians(lonLat[1]));
        // (1 - cos)/2 runs from 0 at 0 degrees of elongation to 100 percent at 180.
        moon.illuminationPhase = 100.0 * (1.0 - cosElongation) / 2.0;
    }

    /** The instant, as a Julian day (UT). */
    public double getAge() {
        return jd;
    }

    /** The Julian day of the phase nearest to the instant. */
    public double getMoonPhaseTime(MOONPHASE phase) {
        double before = getMoonPhaseTimeN(phase);
        double after = getMoonPhaseTimeE(phase);
        // On a tie the earlier phase wins.
        return jd - before <= after - jd ? before : after;
    }

    /** The Julian day of the latest such phase at or before the instant. */
    public double getMoonPhaseTimeN(MOONPHASE phase) {
        // Degrees the Moon has passed beyond this phase's elongation, in 0-360, so the first guess
        // is at or before jd.
        double behind = normalize(elongationAndLatitude(jd)[0] - phase.ordinal() * 90.0);
        double time = phaseTimeNear(phase, jd - behind / 360.0 * SYNODIC_MONTH);
        // Refining a guess made close to a phase can land just after jd. In that case step back
        // one month.
        return time > jd ? phaseTimeNear(phase, time - SYNODIC_MONTH) : time;
    }

    /** The Julian day of the first such phase after the instant. */
    public double getMoonPhaseTimeE(MOONPHASE phase) {
        // Starts one month after the latest phase. If refining lands at or before jd, it steps one
        // more month.
        double time = phaseTimeNear(phase, getMoonPhaseTimeN(phase) + SYNODIC_MONTH);
        return time <= jd ? phaseTimeNear(phase, time + SYNODIC_MONTH) : time;
    }

    /** Moves a guess to the instant of the phase by the mean motion of the elongation. */
    private static double phaseTimeNear(MOONPHASE phase, double guess) {
        // A fixed 12 rounds with no convergence test. Each round removes the offset at the mean
        // rate of the elongation.
        for (int i = 0; i < 12; i++) {
            // The offset is wrapped into -180..180, so the guess moves to the nearest occurrence
            // of the phase rather than up to a month away.
            double off = normalize(elongationAndLatitude(guess)[0] - phase.ordinal() * 90.0 + 180.0) - 180.0;
            guess -= off / 360.0 * SYNODIC_MONTH;
        }
        return guess;
    }

    /** The Moon's elongation from the Sun in longitude (0-360) and its latitude, in degrees. */
    private static double[] elongationAndLatitude(double jd) {
        // Julian centuries of 36525 days from JD 2451545.0, which is noon UTC on 1 January 2000.
        double t = (jd - 2451545.0) / 36525.0;
        double moonLon = 218.3164477 + 481267.88123421 * t - 0.0015786 * t * t + t * t * t / 538841.0;
        double d = Math.toRadians(297.8501921 + 445267.1114034 * t - 0.0018819 * t * t + t * t * t / 545868.0);
        double m = Math.toRadians(357.5291092 + 35999.0502909 * t - 0.0001536 * t * t);
        double mMoon = Math.toRadians(134.9633964 + 477198.8675055 * t + 0.0087414 * t * t + t * t * t / 69699.0);
        double f = Math.toRadians(93.2720950 + 483202.0175233 * t - 0.0036539 * t * t - t * t * t / 3526000.0);
        // E multiplies each term once per unit of its multiple of M.
        double e = 1.0 - 0.002516 * t - 0.0000074 * t * t;
        double sunLon = 280.46646 + 36000.76983 * t + 0.0003032 * t * t - 0.00569
                + (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        // The elongation is wrapped to 0-360. The latitude stays signed.
        return new double[]{normalize(moonLon + sum(LONGITUDE_TERMS, d, m, mMoon, f, e) - sunLon),
                sum(LATITUDE_TERMS, d, m, mMoon, f, e)};
    }

    private static double sum(int[][] terms, double d, double m, double mMoon, double f, double e) {
        double sum = 0;
        for (int[] term : terms) {
            double arg = term[0] * d + term[1] * m + term[2] * mMoon + term[3] * f;
            sum += term[4] * Math.pow(e, Math.abs(term[1])) * Math.sin(arg);
        }
        // The coefficients are millionths of a degree.
        return sum / 1e6;
    }

    private static double normalize(double degrees) {
        // Floor rather than %, so negative input also lands in [0, 360), e.g. -30 gives 330.
        return degrees - 360.0 * Math.floor(degrees / 360.0);
    }
}
