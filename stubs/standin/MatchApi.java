/*
 * Stand-in for the remote astrology API's match-making calls (match_* for a pair, papasamyam_details for
 * one person). Each call is answered from the birth details in the request (form fields day, month, year,
 * hour, min, lat, lon, tzone; for a pair prefixed m_ and f_): the sidereal chart of KundaliApi and the
 * usual koot tables give the points and reports.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.KundaliApi.json;
import static standin.KundaliApi.obj;

public final class MatchApi {

    private MatchApi() {
    }

    public static void register() {
        StandInServer.route("/match_birth_details", r -> json(obj("male", birth(chart(r, "m_")), "female", birth(chart(r, "f_")))));
        StandInServer.route("/match_ashtakoot_points", r -> json(ashtakoot(new Pair(r))));
        StandInServer.route("/match_simple_report", r -> json(simple(new Pair(r))));
        StandInServer.route("/partner_report", r -> json(partner(new Pair(r))));
        StandInServer.route("/match_percentage", r -> json(percentage(new Pair(r))));
        StandInServer.route("/match_making_detailed_report", r -> json(detail(new Pair(r))));
        StandInServer.route("/match_obstructions", r -> json(obstruction(new Pair(r))));
        StandInServer.route("/match_dashakoot_points", r -> json(dashkoot(new Pair(r))));
        StandInServer.route("/match_astro_details", r -> json(obj("male", astro(chart(r, "m_")), "female", astro(chart(r, "f_")))));
        StandInServer.route("/match_making_report", r -> json(making(new Pair(r))));
        StandInServer.route("/match_manglik_report", r -> json(manglik(new Pair(r))));
        StandInServer.route("/papasamyam_details", r -> json(papasamyam(chart(r, ""))));
    }

    // ---- tables ----
    static final String[] SIGNS = KundaliApi.SIGNS;
    static final String[] NAKSHATRAS = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra",
            "Punarvasu", "Pushya", "Ashlesha", "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra",
            "Swati", "Vishakha", "Anuradha", "Jyeshtha", "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana",
            "Dhanishta", "Shatabhisha", "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"};
    static final String[] PLANETS = KundaliApi.PLANETS;
    static final String[] NAK_LORDS = {"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};
    static final int[] SIGN_LORD = KundaliApi.LORD;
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
        c.lat = Double.parseDouble(r.param(p + "lat", "20.3"));
        c.lon = Double.parseDouble(r.param(p + "lon", "85.8"));
        c.tz = Double.parseDouble(r.param(p + "tzone", "5.5"));
        // the same chart as the single-profile calls (KundaliApi), so a person's mangalik status agrees
        KundaliApi.Chart k = new KundaliApi.Chart(c.day, c.month, c.year, c.hour, c.min, c.lat, c.lon, c.tz);
        c.sun = k.planet[0];
        c.moon = k.planet[1];
        c.mars = k.planet[2];
        c.venus = k.planet[5];
        c.saturn = k.planet[6];
        c.rahu = k.planet[7];
        c.asc = k.ascendant;
        c.ayanamsha = 23.85 + 0.013969 * (c.year - 2000);
        double decl = Math.asin(sin(23.4393) * sin(c.sun + c.ayanamsha));
        double cosH = (sin(-0.833) - sin(c.lat) * Math.sin(decl)) / (cos(c.lat) * Math.cos(decl));
        double half = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15;
        double noon = 12 + c.tz - c.lon / 15;
        c.sunrise = clock(noon - half);
        c.sunset = clock(noon + half);
        return c;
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

    static String num(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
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
    static List<Object> koots(List<Object[]> koots) {
        List<Object> list = new ArrayList<>();
        for (Object[] k : koots) {
            list.add(obj("name", k[0], "maleKootAttribute", k[1], "femaleKootAttribute", k[2], "totalPoints", k[3],
                    "receivedPoints", k[4]));
        }
        return list;
    }

    static Map<String, Object> ashtakoot(Pair p) {
        List<Object[]> k = p.ashtakoot();
        double received = total(k);
        return obj("koots", koots(k), "totalPoints", 36, "receivedPoints", received, "minimumRequired", 18,
                "matched", received >= 18, "report", received >= 18
                        ? "The pair scores " + num(received) + " of 36 guna points: the match is acceptable."
                        : "The pair scores only " + num(received) + " of 36 guna points: the match is not advised.");
    }

    static Map<String, Object> birth(Chart c) {
        return obj("day", c.day, "month", c.month, "year", c.year, "hour", c.hour, "minute", c.min,
                "latitude", c.lat, "longitude", c.lon, "timezone", c.tz, "sunrise", c.sunrise, "sunset", c.sunset,
                "ayanamsha", round(c.ayanamsha));
    }

    static Map<String, Object> astro(Chart c) {
        int n = c.nakshatra(), s = c.moonSign();
        return obj("ascendant", SIGNS[c.sign(c.asc)], "sign", SIGNS[s], "signLord", PLANETS[SIGN_LORD[s]],
                "nakshatra", NAKSHATRAS[n], "nakshatraLord", NAK_LORDS[n % 9], "charan", c.pada(),
                "varna", VARNAS[VARNA_OF_SIGN[s % 4]], "vashya", VASHYAS[VASHYA_OF_SIGN[s]],
                "yoni", YONIS[YONI_OF_NAK[n]], "gan", GANAS[gana(n)], "nadi", NADIS[NADI_CYCLE[n % 6]]);
    }

    static Map<String, Object> simple(Pair p) {
        double received = total(p.ashtakoot());
        return obj("totalPoints", 36, "receivedPoints", received, "matched", received >= 18,
                "report", "Moon signs " + SIGNS[p.ms] + " and " + SIGNS[p.fs] + ", nakshatras " + NAKSHATRAS[p.mn]
                        + " and " + NAKSHATRAS[p.fn] + ": " + num(received) + " of 36 points.");
    }

    static String nature(Chart c) {
        int n = c.nakshatra(), s = c.moonSign();
        return "Moon in " + SIGNS[s] + " (" + NAKSHATRAS[n] + "), ruled by " + PLANETS[SIGN_LORD[s]] + "; "
                + GANAS[gana(n)] + " gana, " + VARNAS[VARNA_OF_SIGN[s % 4]] + " varna, " + YONIS[YONI_OF_NAK[n]]
                + " yoni. Ascendant " + SIGNS[c.sign(c.asc)] + ".";
    }

    static Map<String, Object> partner(Pair p) {
        double maitri = p.maitri();
        return obj("maleReport", nature(p.m), "femaleReport", nature(p.f),
                "report", maitri >= 4 ? "The sign lords are friends: an easy understanding."
                        : maitri >= 3 ? "The sign lords are neutral: understanding grows with effort."
                        : "The sign lords are at odds: patience is needed.");
    }

    static Map<String, Object> percentage(Pair p) {
        double received = total(p.ashtakoot());
        double percent = round(received * 100 / 36);
        return obj("matchPercentage", percent, "report", percent >= 75 ? "An excellent match."
                : percent >= 50 ? "A good match." : "A weak match.");
    }

    static Map<String, Object> obstruction(Pair p) {
        boolean vedha = p.vedha();
        return obj("isPresent", vedha, "report", NAKSHATRAS[p.mn] + " and " + NAKSHATRAS[p.fn]
                + (vedha ? " obstruct each other (vedha dosha)." : " do not obstruct each other."));
    }

    static Map<String, Object> dashkoot(Pair p) {
        List<Object[]> k = p.dashkoot();
        return obj("koots", koots(k), "totalPoints", 36, "receivedPoints", total(k));
    }

    static Map<String, Object> manglik(Pair p) {
        double m = manglikPercentage(p.m), f = manglikPercentage(p.f);
        boolean match = (m > 0) == (f > 0);
        return obj("male", side(p.m, m), "female", side(p.f, f), "matched", match,
                "report", match ? "Both partners have the same manglik status: the match is favourable."
                        : "Only one partner is manglik: a remedy is advised before marriage.");
    }

    static Map<String, Object> side(Chart c, double percentage) {
        return obj("isPresent", percentage > 0, "percentage", percentage, "marsHouse", c.house(c.mars, c.asc),
                "status", percentage >= 50 ? "Manglik" : percentage > 0 ? "Mild manglik" : "Not manglik");
    }

    static Map<String, Object> making(Pair p) {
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

    static Map<String, Object> detail(Pair p) {
        return obj("ashtakoot", ashtakoot(p), "manglik", manglik(p), "obstruction", obstruction(p),
                "rajjuDosha", p.rajju(), "report", recommended(p)
                        ? "Guna points, manglik status and nakshatras agree: the marriage is recommended."
                        : "Some of guna points, manglik status and nakshatras disagree: consult further.");
    }

    static Map<String, Object> papasamyam(Chart c) {
        double[] malefic = {c.mars, c.saturn, c.sun, c.rahu};
        String[] names = {"Mars", "Saturn", "Sun", "Rahu"};
        double total = 0;
        List<Object> parts = new ArrayList<>();
        double[] from = {c.asc, c.moon, c.venus};
        String[] keys = {"ascendant", "moon", "venus"};
        for (int i = 0; i < 3; i++) {
            List<Object> rows = new ArrayList<>();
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
}
