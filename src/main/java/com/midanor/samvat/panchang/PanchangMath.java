package com.midanor.samvat.panchang;

/**
 * The app's own astronomy for the panchang of a civil day in Odisha (Bhubaneswar, IST): sun and moon
 * positions (truncated series after Meeus, "Astronomical Algorithms", ch. 25 and 47), tithi,
 * nakshatra (Lahiri ayanamsa), lunations and their month names, sankrantis, rise and set times.
 * Times are Julian days (UT).
 */
public final class PanchangMath {

    public static final double LAT = 20.2961, LON = 85.8245;
    /** IST = UT + 5:30, in days. */
    public static final double TZ = 5.5 / 24;
    private static final double SYNODIC = 29.530588861, NEW_MOON_2000 = 2451550.09766;
    private static final double RAD = Math.PI / 180;

    private PanchangMath() {
    }

    /** Days since 1970-01-01 of a Gregorian date (month 1..12). */
    public static long epochDay(int y, int m, int d) {
        y -= m <= 2 ? 1 : 0;
        long era = Math.floorDiv(y, 400);
        long yoe = y - era * 400;
        long doy = (153L * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    /** The UT Julian day of 00:00 IST on that epoch day. */
    public static double istMidnight(long epochDay) {
        return epochDay + 2440587.5 - TZ;
    }

    private static double norm(double deg) {
        deg %= 360;
        return deg < 0 ? deg + 360 : deg;
    }

    private static double sym(double deg) {
        deg = norm(deg);
        return deg >= 180 ? deg - 360 : deg;
    }

    private static double t(double jd) {
        return (jd + 69.0 / 86400 - 2451545.0) / 36525;
    }

    /** Apparent geocentric ecliptic longitude of the sun, degrees. */
    public static double sunLongitude(double jd) {
        double t = t(jd);
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = (357.52911 + 35999.05029 * t - 0.0001537 * t * t) * RAD;
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double omega = (125.04 - 1934.136 * t) * RAD;
        return norm(l0 + c - 0.00569 - 0.00478 * Math.sin(omega));
    }

    // D, M, M', F multipliers and coefficient (1e-6 degree) of the moon's longitude
    private static final int[][] MOON_LON = {
            {0, 0, 1, 0, 6288774}, {2, 0, -1, 0, 1274027}, {2, 0, 0, 0, 658314}, {0, 0, 2, 0, 213618},
            {0, 1, 0, 0, -185116}, {0, 0, 0, 2, -114332}, {2, 0, -2, 0, 58793}, {2, -1, -1, 0, 57066},
            {2, 0, 1, 0, 53322}, {2, -1, 0, 0, 45758}, {0, 1, -1, 0, -40923}, {1, 0, 0, 0, -34720},
            {0, 1, 1, 0, -30383}, {2, 0, 0, -2, 15327}, {0, 0, 1, 2, -12528}, {0, 0, 1, -2, 10980},
            {4, 0, -1, 0, 10675}, {0, 0, 3, 0, 10034}, {4, 0, -2, 0, 8548}, {2, 1, -1, 0, -7888},
            {2, 1, 0, 0, -6766}, {1, 0, -1, 0, -5163}, {1, 1, 0, 0, 4987}, {2, -1, 1, 0, 4036},
            {2, 0, 2, 0, 3994}, {4, 0, 0, 0, 3861}, {2, 0, -3, 0, 3665}, {0, 1, -2, 0, -2689},
            {2, 0, -1, 2, -2602}, {2, -1, -2, 0, 2390}, {1, 0, 1, 0, -2348}, {2, -2, 0, 0, 2236},
            {0, 1, 2, 0, -2120}, {0, 2, 0, 0, -2069}};
    private static final int[][] MOON_LAT = {
            {0, 0, 0, 1, 5128122}, {0, 0, 1, 1, 280602}, {0, 0, 1, -1, 277693}, {2, 0, 0, -1, 173237},
            {2, 0, -1, 1, 55413}, {2, 0, -1, -1, 46271}, {2, 0, 0, 1, 32573}, {0, 0, 2, 1, 17198},
            {2, 0, 1, -1, 9266}, {0, 0, 2, -1, 8822}, {2, -1, 0, -1, 8216}, {2, 0, -2, -1, 4324},
            {2, 0, 1, 1, 4200}, {2, 1, 0, -1, -3359}, {2, -1, -1, 1, 2463}, {2, -1, 0, 1, 2211},
            {2, -1, -1, -1, 2065}};

    /** The moon's geocentric longitude and latitude (degrees) and distance (km). */
    public static double[] moon(double jd) {
        double t = t(jd);
        double lp = 218.3164477 + 481267.88123421 * t - 0.0015786 * t * t;
        double d = (297.8501921 + 445267.1114034 * t - 0.0018819 * t * t) * RAD;
        double m = (357.5291092 + 35999.0502909 * t - 0.0001536 * t * t) * RAD;
        double mp = (134.9633964 + 477198.8675055 * t + 0.0087414 * t * t) * RAD;
        double f = (93.2720950 + 483202.0175233 * t - 0.0036539 * t * t) * RAD;
        double e = 1 - 0.002516 * t - 0.0000074 * t * t;
        double a1 = (119.75 + 131.849 * t) * RAD, a2 = (53.09 + 479264.290 * t) * RAD, a3 = (313.45 + 481266.484 * t) * RAD;
        double sl = 0, sb = 0;
        for (int[] k : MOON_LON) {
            double c = k[4] * (Math.abs(k[1]) == 1 ? e : Math.abs(k[1]) == 2 ? e * e : 1);
            sl += c * Math.sin(k[0] * d + k[1] * m + k[2] * mp + k[3] * f);
        }
        for (int[] k : MOON_LAT) {
            double c = k[4] * (Math.abs(k[1]) == 1 ? e : 1);
            sb += c * Math.sin(k[0] * d + k[1] * m + k[2] * mp + k[3] * f);
        }
        double lpr = lp * RAD;
        sl += 3958 * Math.sin(a1) + 1962 * Math.sin(lpr - f) + 318 * Math.sin(a2);
        sb += -2235 * Math.sin(lpr) + 382 * Math.sin(a3) + 175 * Math.sin(a1 - f) + 175 * Math.sin(a1 + f)
                + 127 * Math.sin(lpr - mp) - 115 * Math.sin(lpr + mp);
        double r = 385000.56 + (-20905355 * Math.cos(mp) - 3699111 * Math.cos(2 * d - mp)
                - 2955968 * Math.cos(2 * d) - 569925 * Math.cos(2 * mp)) / 1000;
        return new double[]{norm(lp + sl / 1e6), sb / 1e6, r};
    }

    /** Lahiri ayanamsa, degrees. */
    public static double ayanamsa(double jd) {
        return 23.85306 + 1.39663 * t(jd);
    }

    /** Moon minus sun longitude, 0..360. */
    public static double elongation(double jd) {
        return norm(moon(jd)[0] - sunLongitude(jd));
    }

    /** Tithi 1..30 (1-15 shukla, 16-30 krishna, 30 amavasya). */
    public static int tithi(double jd) {
        return (int) (elongation(jd) / 12) + 1;
    }

    /** Nakshatra 1..27 from the sidereal moon. */
    public static int nakshatra(double jd) {
        return (int) (norm(moon(jd)[0] - ayanamsa(jd)) / (360.0 / 27)) + 1;
    }

    /** Sidereal sign of the sun, 0 Mesha .. 11 Meena. */
    public static int sunSign(double jd) {
        return (int) (norm(sunLongitude(jd) - ayanamsa(jd)) / 30);
    }

    /** When the current tithi ends. */
    public static double tithiEnd(double jd) {
        double d0 = elongation(jd);
        return solve(jd, d0, (Math.floor(d0 / 12) + 1) * 12, 12.19, false);
    }

    /** When the current nakshatra ends. */
    public static double nakshatraEnd(double jd) {
        double span = 360.0 / 27;
        double l0 = norm(moon(jd)[0] - ayanamsa(jd));
        return solve(jd, l0, (Math.floor(l0 / span) + 1) * span, 13.18, true);
    }

    private static double solve(double jd, double v0, double target, double rate, boolean sidereal) {
        double t = jd + (target - v0) / rate;
        for (int i = 0; i < 10; i++) {
            double v = sidereal ? norm(moon(t)[0] - ayanamsa(t)) : elongation(t);
            t += (target - (v0 + sym(v - v0))) / rate;
        }
        return t;
    }

    /** Lunation number (0 = the new moon of 2000-01-06) running at jd. */
    public static long lunation(double jd) {
        double start = jd - elongation(jd) / 12.19;
        return Math.round((start - NEW_MOON_2000) / SYNODIC);
    }

    /** The new moon that starts lunation k. */
    public static double newMoon(long k) {
        double t = NEW_MOON_2000 + SYNODIC * k;
        for (int i = 0; i < 10; i++) {
            t -= sym(elongation(t)) / 12.19;
        }
        return t;
    }

    /**
     * Amanta month 1..12 (1 Chaitra) of lunation k: named by the sun's sign at its new moon; adhika
     * (returned negative) when no sankranti falls in it.
     */
    public static int lunarMonth(long k) {
        int s1 = sunSign(newMoon(k)), s2 = sunSign(newMoon(k + 1));
        int month = (s1 + 1) % 12 + 1;
        return s1 == s2 ? -month : month;
    }

    private static double altitude(double jd, double lon, double lat) {
        double t = t(jd);
        double eps = (23.439291 - 0.0130042 * t) * RAD;
        double l = lon * RAD, b = lat * RAD;
        double dec = Math.asin(Math.sin(b) * Math.cos(eps) + Math.cos(b) * Math.sin(eps) * Math.sin(l));
        double ra = Math.atan2(Math.sin(l) * Math.cos(eps) - Math.tan(b) * Math.sin(eps), Math.cos(l));
        double gmst = 280.46061837 + 360.98564736629 * (jd - 2451545) + 0.000387933 * t * t;
        double h = (gmst + LON) * RAD - ra;
        double phi = LAT * RAD;
        return Math.asin(Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(h)) / RAD;
    }

    private static double height(double jd, boolean isMoon) {
        if (!isMoon) {
            return altitude(jd, sunLongitude(jd), 0) + 0.8333;
        }
        double[] m = moon(jd);
        double parallax = Math.asin(6378.14 / m[2]) / RAD;
        return altitude(jd, m[0], m[1]) - (0.7275 * parallax - 0.5667);
    }

    /** Rise (or set) of the sun or moon within the IST day starting at jd0; NaN when there is none. */
    public static double riseSet(double jd0, boolean isMoon, boolean rise) {
        double step = 1.0 / 24;
        double prev = height(jd0, isMoon);
        for (int i = 1; i <= 24; i++) {
            double t1 = jd0 + i * step, h1 = height(t1, isMoon);
            if (rise ? prev < 0 && h1 >= 0 : prev >= 0 && h1 < 0) {
                double a = t1 - step, b = t1;
                for (int j = 0; j < 20; j++) {
                    double mid = (a + b) / 2;
                    boolean up = height(mid, isMoon) >= 0;
                    if (up == rise) b = mid; else a = mid;
                }
                return (a + b) / 2;
            }
            prev = h1;
        }
        return Double.NaN;
    }

    /** "HH:mm" IST of a Julian day, "--" for NaN. */
    public static String time(double jd) {
        if (Double.isNaN(jd)) return "--";
        long minutes = Math.round((jd + 0.5 + TZ) * 1440) % 1440;
        return String.format(java.util.Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
