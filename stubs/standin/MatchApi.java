/*
 * Stand-in for the remote astrology API's match-making calls (match_* for a pair, papasamyam_details for
 * one person). Each call is answered from the birth details in the request (form fields day, month, year,
 * hour, min, lat, lon, tzone; for a pair prefixed m_ and f_): a small sidereal chart (sun, moon, ascendant,
 * mars, venus, saturn, rahu by mean motions) and the usual koot tables give the points and reports.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MatchApi {

    private MatchApi() {
    }

    public static void register() {
        StandInServer.route("/match_birth_details", r -> obj("male", birth(chart(r, "m_")), "female", birth(chart(r, "f_"))));
        StandInServer.route("/match_ashtakoot_points", r -> ashtakoot(new Pair(r)));
        StandInServer.route("/match_simple_report", r -> simple(new Pair(r)));
        StandInServer.route("/partner_report", r -> partner(new Pair(r)));
        StandInServer.route("/match_percentage", r -> percentage(new Pair(r)));
        StandInServer.route("/match_making_detailed_report", r -> detail(new Pair(r)));
        StandInServer.route("/match_obstructions", r -> obstruction(new Pair(r)));
        StandInServer.route("/match_dashakoot_points", r -> dashkoot(new Pair(r)));
        StandInServer.route("/match_astro_details", r -> obj("male", astro(chart(r, "m_")), "female", astro(chart(r, "f_"))));
        StandInServer.route("/match_making_report", r -> making(new Pair(r)));
        StandInServer.route("/match_manglik_report", r -> manglik(new Pair(r)));
        StandInServer.route("/papasamyam_details", r -> papasamyam(chart(r, "")));
    }

    // ---- tables ----
    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
            "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    static final String[] NAKSHATRAS = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra",
            "Punarvasu", "Pushya", "Ashlesha", "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra",
            "Swati", "Vishakha", "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana",
            "Dhanishta", "Shatabhisha", "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"};
    static final String[] PLANETS = {"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn"};
    static final String[] NAK_LORDS = {"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
    static final int[] SIGN_LORD = {2, 5, 3, 1, 0, 3, 5, 2, 4, 6, 6, 4};
    /** Natural relation of row planet to column planet (order of PLANETS): Friend, Neutral, Enemy. */
    static final String RELATION = "-FFNFEE" + "F-NFNNN" + "FF-EFNN" + "FEN-NFN" + "FFFE-EN" + "EENFN-F" + "EEEFNF-";
    static final String[] VARNAS = {"Shudra", "Vaishya", "Kshatriya", "Brahmin"};
    static final int[] VARNA_OF_SIGN = {2, 1, 0, 3};
    static final String[] VASHYAS = {"Chatushpad", "Manav", "Jalchar", "Vanchar", "Keet"};
    static final int[] VASHYA_OF_SIGN = {0, 0, 1, 2, 3, 1, 1, 4, 1, 0, 1, 2};
    static final double[][] VASHYA_POINTS = {{2, 1, 1, 0.5, 1}, {1, 2, 0.5, 0, 1}, {1, 0.5, 2, 1, 1},
            {0.5, 0, 1, 2, 0}, {1, 1, 1, 0, 2}};
    static final String[] YONIS = {"Horse", "Elephant", "Sheep", "Serpent", "Dog", "Cat", "Rat", "Cow", "Buffalo",
            "Tiger", "Deer", "Monkey", "Mongoose", "Lion"};
    static final int[] YONI_OF_NAK = {0, 1, 2, 3, 3, 4, 5, 2, 5, 6, 6, 7, 8, 9, 8, 9, 10, 10, 4, 11, 12, 11, 13, 0,
            13, 7, 1};
    static final int[] YONI_ENEMY = {8, 13, 11, 12, 10, 6, 5, 9, 0, 7, 4, 2, 3, 1};
    static final String[] GANAS = {"Deva", "Manushya", "Rakshasa"};
    static final String GANA_OF_NAK = "DMRMDMDDRRMMDRDRDRRMMDRRMMD";
    static final double[][] GANA_POINTS = {{6, 6, 1}, {5, 6, 0}, {1, 0, 6}};
    static final String[] NADIS = {"Adi", "Madhya", "Antya"};
    static final int[] NADI_CYCLE = {0, 1, 2, 2, 1, 0};
    static final String[] RAJJUS = {"Pada", "Kati", "Nabhi", "Kantha", "Siro"};
    static final int[] RAJJU_CYCLE = {0, 1, 2, 3, 4, 3, 2, 1, 0};
    /** Nakshatra pairs that obstruct (vedha) each other. */
    static final int[][] VEDHA = {{0, 17}, {1, 16}, {2, 15}, {3, 14}, {5, 21}, {6, 20}, {7, 19}, {8, 18},
            {9, 26}, {10, 25}, {11, 24}, {12, 23}, {4, 13}, {4, 22}, {13, 22}};
    static final String[] TITHIS = {"Pratipada", "Dwitiya", "Tritiya", "Chaturthi", "Panchami", "Shashthi",
            "Saptami", "Ashtami", "Navami", "Dashami", "Ekadashi", "Dwadashi", "Trayodashi", "Chaturdashi"};
    static final String[] YOGAS = {"Vishkambha", "Priti", "Ayushman", "Saubhagya", "Shobhana", "Atiganda",
            "Sukarma", "Dhriti", "Shula", "Ganda", "Vriddhi", "Dhruva", "Vyaghata", "Harshana", "Vajra", "Siddhi",
            "Vyatipata", "Variyana", "Parigha", "Shiva", "Siddha", "Sadhya", "Shubha", "Shukla", "Brahma", "Indra",
            "Vaidhriti"};
    static final String[] KARANAS = {"Bava", "Balava", "Kaulava", "Taitila", "Garaja", "Vanija", "Vishti"};
    static final int[] MANGLIK_HOUSES = {1, 2, 4, 7, 8, 12};

    // ---- the chart ----
    static final class Chart {
        int day, month, year, hour, min;
        double lat, lon, tz, ayanamsha, sun, moon, asc, mars, venus, saturn, rahu;
        String sunrise, sunset;

        int sign(double longitude) {
            return (int) (longitude / 30);
        }

        int moonSign() {
            return sign(moon);
        }

        int nakshatra() {
            return (int) (moon / (360.0 / 27));
        }

        int pada() {
            return (int) (moon / (360.0 / 108)) % 4 + 1;
        }

        /** House (1..12, whole signs) of a longitude counted from a reference longitude. */
        int house(double longitude, double from) {
            return (sign(longitude) - sign(from) + 12) % 12 + 1;
        }
    }

    static Chart chart(StandInServer.Request r, String p) {
        Chart c = new Chart();
        c.day = Integer.parseInt(r.param(p + "day", "1"));
        c.month = Integer.parseInt(r.param(p + "month", "1"));
        c.year = Integer.parseInt(r.param(p + "year", "2000"));
        c.hour = Integer.parseInt(r.param(p + "hour", "12"));
        c.min = Integer.parseInt(r.param(p + "min", "0"));
        c.lat = Double.parseDouble(r.param(p + "lat", "20.27"));
        c.lon = Double.parseDouble(r.param(p + "lon", "85.84"));
        c.tz = Double.parseDouble(r.param(p + "tzone", "5.5"));
        int y = c.year, m = c.month;
        if (m <= 2) {
            y--;
            m += 12;
        }
        double jd = Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + c.day + 2 - y / 100 + y / 400
                - 1524.5 + (c.hour + c.min / 60.0 - c.tz) / 24;
        double d = jd - 2451545.0;
        double g = 357.529 + 0.98560028 * d, q = 280.459 + 0.98564736 * d;
        double sun = q + 1.915 * sin(g) + 0.020 * sin(2 * g);
        double ml = 218.316 + 13.176396 * d, mm = 134.963 + 13.064993 * d, dd = ml - q;
        double moon = ml + 6.289 * sin(mm) + 1.274 * sin(2 * dd - mm) + 0.658 * sin(2 * dd) - 0.186 * sin(g);
        double eps = 23.4393, lst = 280.46061837 + 360.98564736629 * d + c.lon;
        double asc = Math.toDegrees(Math.atan2(-cos(lst), sin(lst) * cos(eps) + Math.tan(Math.toRadians(c.lat)) * sin(eps))) + 180;
        c.ayanamsha = 23.853 + 0.0139667 * (c.year - 2000 + (c.month - 1) / 12.0);
        c.sun = norm(sun - c.ayanamsha);
        c.moon = norm(moon - c.ayanamsha);
        c.asc = norm(asc - c.ayanamsha);
        c.mars = norm(geocentric(355.45 + 0.5240208 * d, 1.5237, sun) - c.ayanamsha);
        c.venus = norm(geocentric(181.98 + 1.6021302 * d, 0.7233, sun) - c.ayanamsha);
        c.saturn = norm(geocentric(50.08 + 0.0334442 * d, 9.537, sun) - c.ayanamsha);
        c.rahu = norm(125.044 - 0.0529538 * d - c.ayanamsha);
        double decl = Math.asin(sin(eps) * sin(sun));
        double cosH = (sin(-0.833) - Math.sin(Math.toRadians(c.lat)) * Math.sin(decl)) / (cos(c.lat) * Math.cos(decl));
        double half = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15;
        double noon = 12 + c.tz - c.lon / 15;
        c.sunrise = clock(noon - half);
        c.sunset = clock(noon + half);
        return c;
    }

    /** Geocentric longitude of a planet on a circular heliocentric orbit, from the sun's longitude. */
    static double geocentric(double helio, double radius, double sun) {
        double earth = sun + 180;
        return Math.toDegrees(Math.atan2(radius * sin(helio) - sin(earth), radius * cos(helio) - cos(earth)));
    }

    static double sin(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    static double cos(double deg) {
        return Math.cos(Math.toRadians(deg));
    }

    static double norm(double deg) {
        return ((deg % 360) + 360) % 360;
    }

    static String clock(double hours) {
        int minutes = (int) Math.round(norm(hours * 15) / 15 * 60) % 1440;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // ---- the pair and its koots ----
    static final class Pair {
        final Chart m, f;
        final int mn, fn, ms, fs;

        Pair(StandInServer.Request r) {
            m = chart(r, "m_");
            f = chart(r, "f_");
            mn = m.nakshatra();
            fn = f.nakshatra();
            ms = m.moonSign();
            fs = f.moonSign();
        }

        /** Count of the male's nakshatra from the female's, 1..27. */
        int count() {
            return (mn - fn + 27) % 27 + 1;
        }

        boolean vedha() {
            for (int[] v : VEDHA) {
                if (v[0] == mn && v[1] == fn || v[1] == mn && v[0] == fn) {
                    return true;
                }
            }
            return false;
        }

        boolean rajju() {
            return RAJJU_CYCLE[mn % 9] == RAJJU_CYCLE[fn % 9];
        }

        double maitri() {
            int a = SIGN_LORD[ms], b = SIGN_LORD[fs];
            if (a == b) {
                return 5;
            }
            String pair = "" + RELATION.charAt(a * 7 + b) + RELATION.charAt(b * 7 + a);
            switch (pair) {
                case "FF": return 5;
                case "FN": case "NF": return 4;
                case "NN": return 3;
                case "FE": case "EF": return 1;
                case "NE": case "EN": return 0.5;
                default: return 0;
            }
        }

        double yoni() {
            int a = YONI_OF_NAK[mn], b = YONI_OF_NAK[fn];
            return a == b ? 4 : YONI_ENEMY[a] == b ? 0 : 2;
        }

        boolean bhakoot() {
            int d = (fs - ms + 12) % 12 + 1;
            return d == 2 || d == 12 || d == 5 || d == 9 || d == 6 || d == 8;
        }

        List<Object[]> ashtakoot() {
            List<Object[]> k = new ArrayList<>();
            int mv = VARNA_OF_SIGN[ms % 4], fv = VARNA_OF_SIGN[fs % 4];
            k.add(new Object[]{"varna", VARNAS[mv], VARNAS[fv], 1, mv >= fv ? 1 : 0});
            int ma = VASHYA_OF_SIGN[ms], fa = VASHYA_OF_SIGN[fs];
            k.add(new Object[]{"vashya", VASHYAS[ma], VASHYAS[fa], 2, VASHYA_POINTS[ma][fa]});
            int c1 = count() % 9, c2 = ((fn - mn + 27) % 27 + 1) % 9;
            double tara = (c1 == 3 || c1 == 5 || c1 == 7 ? 0 : 1.5) + (c2 == 3 || c2 == 5 || c2 == 7 ? 0 : 1.5);
            k.add(new Object[]{"tara", NAKSHATRAS[mn], NAKSHATRAS[fn], 3, tara});
            k.add(new Object[]{"yoni", YONIS[YONI_OF_NAK[mn]], YONIS[YONI_OF_NAK[fn]], 4, yoni()});
            k.add(new Object[]{"maitri", PLANETS[SIGN_LORD[ms]], PLANETS[SIGN_LORD[fs]], 5, maitri()});
            int mg = gana(mn), fg = gana(fn);
            k.add(new Object[]{"gan", GANAS[mg], GANAS[fg], 6, GANA_POINTS[mg][fg]});
            k.add(new Object[]{"bhakut", SIGNS[ms], SIGNS[fs], 7, bhakoot() ? 0 : 7});
            int md = NADI_CYCLE[mn % 6], fd = NADI_CYCLE[fn % 6];
            k.add(new Object[]{"nadi", NADIS[md], NADIS[fd], 8, md == fd ? 0 : 8});
            return k;
        }

        List<Object[]> dashkoot() {
            List<Object[]> k = new ArrayList<>();
            int c = count(), mg = gana(mn), fg = gana(fn);
            k.add(new Object[]{"dina", NAKSHATRAS[mn], NAKSHATRAS[fn], 3, c % 9 % 2 == 0 ? 3 : 0});
            k.add(new Object[]{"gana", GANAS[mg], GANAS[fg], 4, mg == fg ? 4 : mg == 2 || fg == 2 ? 0 : 3});
            k.add(new Object[]{"mahendra", NAKSHATRAS[mn], NAKSHATRAS[fn], 2, c % 3 == 1 && c > 1 ? 2 : 0});
            k.add(new Object[]{"sthree", NAKSHATRAS[mn], NAKSHATRAS[fn], 2, c >= 13 ? 2 : 0});
            k.add(new Object[]{"yoni", YONIS[YONI_OF_NAK[mn]], YONIS[YONI_OF_NAK[fn]], 4, yoni()});
            k.add(new Object[]{"rasi", SIGNS[ms], SIGNS[fs], 7, bhakoot() ? 0 : 7});
            k.add(new Object[]{"rasiathi", PLANETS[SIGN_LORD[ms]], PLANETS[SIGN_LORD[fs]], 5, maitri()});
            int ma = VASHYA_OF_SIGN[ms], fa = VASHYA_OF_SIGN[fs];
            k.add(new Object[]{"vasya", VASHYAS[ma], VASHYAS[fa], 2, Math.min(2, VASHYA_POINTS[ma][fa])});
            k.add(new Object[]{"rajju", RAJJUS[RAJJU_CYCLE[mn % 9]], RAJJUS[RAJJU_CYCLE[fn % 9]], 5, rajju() ? 0 : 5});
            k.add(new Object[]{"vedha", NAKSHATRAS[mn], NAKSHATRAS[fn], 2, vedha() ? 0 : 2});
            return k;
        }
    }

    static int gana(int nakshatra) {
        return "DMR".indexOf(GANA_OF_NAK.charAt(nakshatra));
    }

    static double total(List<Object[]> koots) {
        double sum = 0;
        for (Object[] k : koots) {
            sum += ((Number) k[4]).doubleValue();
        }
        return sum;
    }

    /** Percentage of the three references (ascendant, moon, venus) from which mars sits in a manglik house. */
    static double manglikPercentage(Chart c) {
        double found = 0;
        double[] from = {c.asc, c.moon, c.venus};
        double[] weight = {50, 25, 25};
        for (int i = 0; i < 3; i++) {
            for (int h : MANGLIK_HOUSES) {
                if (c.house(c.mars, from[i]) == h) {
                    found += weight[i];
                }
            }
        }
        return found;
    }

    // ---- the answers ----
    static List<Raw> koots(List<Object[]> koots) {
        List<Raw> list = new ArrayList<>();
        for (Object[] k : koots) {
            list.add(obj("name", k[0], "maleKootAttribute", k[1], "femaleKootAttribute", k[2], "totalPoints", k[3],
                    "receivedPoints", k[4]));
        }
        return list;
    }

    static Raw ashtakoot(Pair p) {
        List<Object[]> k = p.ashtakoot();
        double received = total(k);
        return obj("koots", koots(k), "totalPoints", 36, "receivedPoints", received, "minimumRequired", 18,
                "matched", received >= 18, "report", received >= 18
                        ? "The pair scores " + received + " of 36 guna points: the match is acceptable."
                        : "The pair scores only " + received + " of 36 guna points: the match is not advised.");
    }

    static Raw birth(Chart c) {
        return obj("day", c.day, "month", c.month, "year", c.year, "hour", c.hour, "minute", c.min,
                "latitude", c.lat, "longitude", c.lon, "timezone", c.tz, "sunrise", c.sunrise, "sunset", c.sunset,
                "ayanamsha", round(c.ayanamsha));
    }

    static Raw astro(Chart c) {
        int n = c.nakshatra(), s = c.moonSign();
        double elongation = norm(c.moon - c.sun);
        int tithi = (int) (elongation / 12);
        String tithiName = tithi == 14 ? "Purnima" : tithi == 29 ? "Amavasya" : TITHIS[tithi % 15];
        int karana = (int) (elongation / 6);
        String karanaName = karana == 0 ? "Kimstughna" : karana >= 57 ? new String[]{"Shakuni", "Chatushpada", "Naga"}[karana - 57]
                : KARANAS[(karana - 1) % 7];
        return obj("ascendant", SIGNS[c.sign(c.asc)], "sign", SIGNS[s], "signLord", PLANETS[SIGN_LORD[s]],
                "nakshatra", NAKSHATRAS[n], "nakshatraLord", NAK_LORDS[n % 9], "charan", c.pada(),
                "varna", VARNAS[VARNA_OF_SIGN[s % 4]], "vashya", VASHYAS[VASHYA_OF_SIGN[s]],
                "yoni", YONIS[YONI_OF_NAK[n]], "gan", GANAS[gana(n)], "nadi", NADIS[NADI_CYCLE[n % 6]],
                "tithi", (tithi < 15 ? "Shukla " : "Krishna ") + tithiName,
                "yog", YOGAS[(int) (norm(c.sun + c.moon) / (360.0 / 27))], "karan", karanaName);
    }

    static Raw simple(Pair p) {
        double received = total(p.ashtakoot());
        return obj("totalPoints", 36, "receivedPoints", received, "matched", received >= 18,
                "report", "Moon signs " + SIGNS[p.ms] + " and " + SIGNS[p.fs] + ", nakshatras " + NAKSHATRAS[p.mn]
                        + " and " + NAKSHATRAS[p.fn] + ": " + received + " of 36 points.");
    }

    static String nature(Chart c) {
        int n = c.nakshatra(), s = c.moonSign();
        return "Moon in " + SIGNS[s] + " (" + NAKSHATRAS[n] + "), ruled by " + PLANETS[SIGN_LORD[s]] + "; "
                + GANAS[gana(n)] + " gana, " + VARNAS[VARNA_OF_SIGN[s % 4]] + " varna, " + YONIS[YONI_OF_NAK[n]]
                + " yoni. Ascendant " + SIGNS[c.sign(c.asc)] + ".";
    }

    static Raw partner(Pair p) {
        double maitri = p.maitri();
        return obj("maleReport", nature(p.m), "femaleReport", nature(p.f),
                "report", maitri >= 4 ? "The sign lords are friends: an easy understanding."
                        : maitri >= 3 ? "The sign lords are neutral: understanding grows with effort."
                        : "The sign lords are at odds: patience is needed.");
    }

    static Raw percentage(Pair p) {
        double received = total(p.ashtakoot());
        double percent = round(received * 100 / 36);
        return obj("matchPercentage", percent, "report", percent >= 75 ? "An excellent match."
                : percent >= 50 ? "A good match." : "A weak match.");
    }

    static Raw obstruction(Pair p) {
        boolean vedha = p.vedha();
        return obj("isPresent", vedha, "report", NAKSHATRAS[p.mn] + " and " + NAKSHATRAS[p.fn]
                + (vedha ? " obstruct each other (vedha dosha)." : " do not obstruct each other."));
    }

    static Raw dashkoot(Pair p) {
        List<Object[]> k = p.dashkoot();
        return obj("koots", koots(k), "totalPoints", 36, "receivedPoints", total(k));
    }

    static Raw manglik(Pair p) {
        double m = manglikPercentage(p.m), f = manglikPercentage(p.f);
        boolean match = (m > 0) == (f > 0);
        return obj("male", side(p.m, m), "female", side(p.f, f), "matched", match,
                "report", match ? "Both partners have the same manglik status: the match is favourable."
                        : "Only one partner is manglik: a remedy is advised before marriage.");
    }

    static Raw side(Chart c, double percentage) {
        return obj("isPresent", percentage > 0, "percentage", percentage, "marsHouse", c.house(c.mars, c.asc),
                "status", percentage >= 50 ? "Manglik" : percentage > 0 ? "Mild manglik" : "Not manglik");
    }

    static Raw making(Pair p) {
        double received = total(p.ashtakoot());
        double m = manglikPercentage(p.m), f = manglikPercentage(p.f);
        return obj("receivedPoints", received, "ashtakootStatus", received >= 18, "malePercentage", m,
                "femalePercentage", f, "manglikStatus", (m > 0) == (f > 0), "rajjuDosha", p.rajju(),
                "vedhaDosha", p.vedha(), "report", recommended(p) ? "The match is recommended."
                        : "The match is not recommended.");
    }

    static boolean recommended(Pair p) {
        return total(p.ashtakoot()) >= 18 && (manglikPercentage(p.m) > 0) == (manglikPercentage(p.f) > 0) && !p.vedha();
    }

    static Raw detail(Pair p) {
        return obj("ashtakoot", ashtakoot(p), "manglik", manglik(p), "obstruction", obstruction(p),
                "rajjuDosha", p.rajju(), "report", recommended(p)
                        ? "Guna points, manglik status and nakshatras agree: the marriage is recommended."
                        : "Some of guna points, manglik status and nakshatras disagree: consult further.");
    }

    static Raw papasamyam(Chart c) {
        double[] malefic = {c.mars, c.saturn, c.sun, c.rahu};
        String[] names = {"Mars", "Saturn", "Sun", "Rahu"};
        double total = 0;
        List<Object> parts = new ArrayList<>();
        double[] from = {c.asc, c.moon, c.venus};
        String[] keys = {"ascendant", "moon", "venus"};
        for (int i = 0; i < 3; i++) {
            List<Raw> rows = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                int house = c.house(malefic[j], from[i]);
                double papa = house == 1 || house == 7 || house == 8 ? 1 : house == 2 || house == 4 || house == 12 ? 0.5 : 0;
                papa *= j == 2 ? 0.5 : 1;
                total += papa;
                rows.add(obj("planet", names[j], "house", house, "papa", papa));
            }
            parts.add(keys[i]);
            parts.add(obj("dosha", rows));
        }
        parts.add("total");
        parts.add(total);
        return obj(parts.toArray());
    }

    // ---- JSON text ----
    /** A JSON text, put into an enclosing object as it is. */
    static final class Raw {
        final String text;

        Raw(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    static Raw obj(Object... kv) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            b.append(i == 0 ? "" : ",").append(value(kv[i])).append(':').append(value(kv[i + 1]));
        }
        return new Raw(b.append('}').toString());
    }

    static String value(Object v) {
        if (v instanceof Raw || v instanceof Number || v instanceof Boolean) {
            return v.toString();
        }
        if (v instanceof List) {
            StringBuilder b = new StringBuilder("[");
            for (Object o : (List<?>) v) {
                b.append(b.length() > 1 ? "," : "").append(value(o));
            }
            return b.append(']').toString();
        }
        return '"' + String.valueOf(v).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
