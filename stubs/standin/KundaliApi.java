/*
 * Stand-in for the remote Vedic-astrology API the kundali screens call (single-profile calls and place
 * search), which can't be reached here. Each call answers from the request's birth details (day, month,
 * year, hour, min, lat, lon, tzone): mean planetary longitudes, Lahiri ayanamsa, the ascendant from
 * sidereal time, and the usual rules on those (gem of the house lords, mangalik houses, kalsarpa axis,
 * saturn's transits over the moon sign), in the shapes of the app's response models.
 */
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class KundaliApi {
    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
            "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    // planet indexes: 0 Sun, 1 Moon, 2 Mars, 3 Mercury, 4 Jupiter, 5 Venus, 6 Saturn, 7 Rahu
    static final String[] PLANETS = {"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu"};
    static final int[] LORD = {2, 5, 3, 1, 0, 3, 5, 2, 4, 6, 6, 4};
    static final String[][] GEM = {{"Ruby", "Red Garnet", "Ring", "Gold", "Sunday"},
            {"Pearl", "Moonstone", "Little", "Silver", "Monday"}, {"Red Coral", "Carnelian", "Ring", "Copper", "Tuesday"},
            {"Emerald", "Green Tourmaline", "Little", "Gold", "Wednesday"},
            {"Yellow Sapphire", "Citrine", "Index", "Gold", "Thursday"}, {"Diamond", "White Zircon", "Middle", "Silver", "Friday"},
            {"Blue Sapphire", "Amethyst", "Middle", "Iron", "Saturday"}};
    static final int[] MUKHI = {12, 2, 3, 4, 5, 6, 7};
    static final String[] KALSARPA = {"Anant", "Kulik", "Vasuki", "Shankhpal", "Padma", "Mahapadma", "Takshak",
            "Karkotak", "Shankhachur", "Ghatak", "Vishdhar", "Sheshnag"};
    static final Object[][] PLACES = {{"Bhubaneswar", 20.2961, 85.8245}, {"Cuttack", 20.4625, 85.8830},
            {"Puri", 19.8135, 85.8312}, {"Sambalpur", 21.4669, 83.9812}, {"Berhampur", 19.3150, 84.7941},
            {"Rourkela", 22.2604, 84.8536}, {"Balasore", 21.4934, 86.9135}, {"Koraput", 18.8135, 82.7123},
            {"Kolkata", 22.5726, 88.3639}, {"New Delhi", 28.6139, 77.2090}, {"Mumbai", 19.0760, 72.8777},
            {"Chennai", 13.0827, 80.2707}};
    static final String SADHESATI = "Sadhesati is the seven and a half years of Saturn's transit over the twelfth, first and second signs from the natal Moon.";

    private KundaliApi() {
    }

    public static void register() {
        StandInServer.route("/basic_gem_suggestion", r -> json(gems(new Chart(r))));
        StandInServer.route("/rudraksha_suggestion", r -> json(rudraksha(new Chart(r))));
        StandInServer.route("/puja_suggestion", r -> json(puja(new Chart(r))));
        StandInServer.route("/sadhesati_remedies", r -> json(remedies(new Chart(r))));
        StandInServer.route("/kalsarpa_details", r -> json(kalsarpa(new Chart(r))));
        StandInServer.route("/manglik", r -> json(manglik(new Chart(r))));
        StandInServer.route("/pitra_dosha_report", r -> json(pitra(new Chart(r))));
        StandInServer.route("/sadhesati_life_details", r -> json(sadhesatiLife(new Chart(r))));
        StandInServer.route("/sadhesati_current_status", r -> json(sadhesatiNow(new Chart(r), LocalDate.now())));
        StandInServer.route("/geo_details", r -> json(places(r.param("place", ""))));
    }

    /** A birth chart from the request: sidereal longitudes (degrees) of the 8 planets and the ascendant. */
    public static final class Chart {
        public final double[] planet = new double[8];
        public final double ascendant;
        public final LocalDate birth;

        Chart(StandInServer.Request r) {
            this(Integer.parseInt(r.param("day", "1")), Integer.parseInt(r.param("month", "1")),
                    Integer.parseInt(r.param("year", "2000")), Integer.parseInt(r.param("hour", "12")),
                    Integer.parseInt(r.param("min", "0")), Double.parseDouble(r.param("lat", "20.3")),
                    Double.parseDouble(r.param("lon", "85.8")), Double.parseDouble(r.param("tzone", "5.5")));
        }

        public Chart(int day, int month, int year, int hour, int min, double lat, double lon, double tzone) {
            birth = LocalDate.of(year, month, day);
            double d = birth.toEpochDay() - 10957.5 + (hour + min / 60.0 - tzone) / 24.0;
            double[] t = longitudes(d);
            double ayanamsa = 23.85 + 0.013969 * (year - 2000);
            for (int i = 0; i < 8; i++) {
                planet[i] = norm(t[i] - ayanamsa);
            }
            double lst = Math.toRadians(norm(280.46061837 + 360.98564736629 * d + lon));
            double e = Math.toRadians(23.4393);
            double asc = Math.toDegrees(Math.atan2(Math.cos(lst),
                    -(Math.sin(lst) * Math.cos(e) + Math.tan(Math.toRadians(lat)) * Math.sin(e))));
            ascendant = norm(asc - ayanamsa);
        }

        public int sign(int p) {
            return (int) (planet[p] / 30);
        }

        public int lagna() {
            return (int) (ascendant / 30);
        }

        /** House (1..12) of a planet counted from a sign. */
        public int house(int p, int fromSign) {
            return (sign(p) - fromSign + 12) % 12 + 1;
        }
    }

    /** Tropical mean longitudes, d days after J2000. */
    static double[] longitudes(double d) {
        double sun = 280.460 + 0.9856474 * d;
        double moonAnomaly = Math.toRadians(134.963 + 13.064993 * d);
        return new double[]{sun, 218.316 + 13.176396 * d + 6.289 * Math.sin(moonAnomaly), 355.433 + 0.5240208 * d,
                sun + 20 * Math.sin(Math.toRadians(174.8 + 4.0923344 * d)), 34.351 + 0.0830853 * d,
                sun + 40 * Math.sin(Math.toRadians(50.4 + 1.6021302 * d)), 50.077 + 0.0334442 * d,
                125.045 - 0.0529538 * d};
    }

    static double norm(double a) {
        return ((a % 360) + 360) % 360;
    }

    public static int saturnSign(LocalDate date) {
        double d = date.toEpochDay() - 10957.5;
        return (int) (norm(longitudes(d)[6] - 23.85 - 0.013969 * (date.getYear() - 2000)) / 30);
    }

    static Map<String, Object> gem(int sign) {
        String[] g = GEM[LORD[sign]];
        return obj("name", g[0], "planet", PLANETS[LORD[sign]], "semiGem", g[1], "wearFinger", g[2], "wearMetal", g[3], "wearDay", g[4]);
    }

    public static Map<String, Object> gems(Chart c) {
        return obj("life", gem(c.lagna()), "benefic", gem((c.lagna() + 4) % 12), "lucky", gem((c.lagna() + 8) % 12));
    }

    public static Map<String, Object> rudraksha(Chart c) {
        int lord = LORD[c.sign(1)];
        String name = MUKHI[lord] + " Mukhi Rudraksha";
        return obj("name", name, "recommend", name + " is recommended for the " + SIGNS[c.sign(1)] + " moon sign",
                "detail", "It is ruled by " + PLANETS[lord] + ", the lord of the moon sign.");
    }

    public static Map<String, Object> puja(Chart c) {
        List<Object> list = new ArrayList<>();
        int[] houses = {6, 8, 12};
        for (int i = 0; i < houses.length; i++) {
            int lord = LORD[(c.lagna() + houses[i] - 1) % 12];
            list.add(obj("title", PLANETS[lord] + " Puja", "summary", PLANETS[lord] + " rules house " + houses[i]
                    + " from the " + SIGNS[c.lagna()] + " ascendant.", "priority", i + 1));
        }
        return obj("summary", "Poojas for the lords of the 6th, 8th and 12th houses from " + SIGNS[c.lagna()] + ".",
                "suggestions", list);
    }

    public static Map<String, Object> remedies(Chart c) {
        return obj("whatIsSadhesati", SADHESATI, "remedies", List.of(
                "Chant the Shani mantra on Saturdays (moon sign " + SIGNS[c.sign(1)] + ").",
                "Offer mustard oil to Lord Shani on Saturdays.",
                "Recite the Hanuman Chalisa daily.",
                "Donate black sesame and black cloth on Saturdays."));
    }

    public static Map<String, Object> kalsarpa(Chart c) {
        boolean ahead = true;
        boolean behind = true;
        for (int p = 0; p < 7; p++) {
            double a = norm(c.planet[p] - c.planet[7]);
            ahead &= a < 180;
            behind &= a > 180;
        }
        int house = c.house(7, c.lagna());
        boolean present = ahead || behind;
        return obj("present", present, "type", present ? KALSARPA[house - 1] : "",
                "oneLine", present ? "Kalsarpa dosha is present." : "Kalsarpa dosha is not present.",
                "report", "Rahu is in house " + house + " (" + SIGNS[c.sign(7)] + ") and Ketu in house " + ((house + 5) % 12 + 1) + ".");
    }

    public static Map<String, Object> manglik(Chart c) {
        List<Integer> bad = List.of(1, 2, 4, 7, 8, 12);
        List<Object> rules = new ArrayList<>();
        int fromLagna = c.house(2, c.lagna());
        int fromMoon = c.house(2, c.sign(1));
        if (bad.contains(fromLagna)) rules.add("Mars is in house " + fromLagna + " from the ascendant.");
        if (bad.contains(fromMoon)) rules.add("Mars is in house " + fromMoon + " from the moon.");
        int percent = rules.size() * 50;
        String status = percent == 100 ? "HIGHLY MANGLIK" : percent == 50 ? "MILD MANGLIK" : "NOT MANGLIK";
        return obj("isPresent", percent > 0, "manglikStatus", status, "percentageManglikPresent", percent,
                "basedOnHouse", rules, "basedOnAspect", List.of(), "manglikReport",
                "Mars is in " + SIGNS[c.sign(2)] + ": the chart is " + status.toLowerCase(Locale.ENGLISH) + ".");
    }

    public static Map<String, Object> pitra(Chart c) {
        List<Object> rules = new ArrayList<>();
        if (c.sign(0) == c.sign(7)) rules.add("The Sun is with Rahu.");
        if (c.sign(0) == c.sign(6)) rules.add("The Sun is with Saturn.");
        if (c.house(7, c.lagna()) == 9) rules.add("Rahu is in the 9th house.");
        if (c.house(0, c.lagna()) == 9 && c.sign(6) == (c.lagna() + 8) % 12) rules.add("The Sun is with Saturn in the 9th house.");
        boolean present = !rules.isEmpty();
        return obj("whatIsPitriDosha", "Pitri dosha is an affliction of the Sun or the 9th house by Rahu or Saturn.",
                "isPitriDoshaPresent", present, "rulesMatched", rules,
                "conclusion", present ? "Pitri dosha is present in the chart." : "Pitri dosha is not present in the chart.",
                "remedies", present ? List.of("Perform shraddha for the ancestors on Amavasya.", "Feed crows and cows.") : List.of());
    }

    static String phase(int saturn, int moon) {
        int k = (saturn - moon + 12) % 12;
        return k == 11 ? "Rising" : k == 0 ? "Peak" : k == 1 ? "Setting" : null;
    }

    public static Map<String, Object> sadhesatiLife(Chart c) {
        List<Object> phases = new ArrayList<>();
        int moon = c.sign(1);
        int last = saturnSign(c.birth);
        for (LocalDate day = c.birth; day.isBefore(c.birth.plusYears(90)); day = day.plusDays(10)) {
            int s = saturnSign(day);
            if ((s != last || day.equals(c.birth)) && phase(s, moon) != null) {
                phases.add(obj("moonSign", SIGNS[moon], "saturnSign", SIGNS[s], "type", phase(s, moon), "date", day.toString(),
                        "summary", phase(s, moon) + " phase of sadhesati from " + day + "."));
            }
            last = s;
        }
        return obj("phases", phases);
    }

    public static Map<String, Object> sadhesatiNow(Chart c, LocalDate today) {
        int moon = c.sign(1);
        int s = saturnSign(today);
        boolean on = phase(s, moon) != null;
        LocalDate start = today;
        if (on) {
            while (phase(saturnSign(start.minusDays(5)), moon) != null) start = start.minusDays(5);
        } else {
            while (phase(saturnSign(start), moon) == null) start = start.plusDays(5);
        }
        LocalDate end = start;
        while (phase(saturnSign(end.plusDays(5)), moon) != null) end = end.plusDays(5);
        return obj("considerationDate", today.toString(), "moonSign", SIGNS[moon], "saturnSign", SIGNS[s],
                "isUndergoingSadhesati", on, "sadhesatiPhase", on ? phase(s, moon) : "", "startDate", start.toString(),
                "endDate", end.toString(), "whatIsSadhesati", SADHESATI);
    }

    public static Map<String, Object> places(String query) {
        List<Object> list = new ArrayList<>();
        for (Object[] p : PLACES) {
            if (!query.isEmpty() && ((String) p[0]).toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                list.add(obj("placeName", p[0], "latitude", p[1], "longitude", p[2], "timezone", 5.5, "country", "India"));
            }
        }
        return obj("geonames", list);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** JSON text of maps, lists, strings, numbers and booleans. */
    static String json(Object value) {
        if (value instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object item : (List<?>) value) {
                sb.append(sb.length() > 1 ? "," : "").append(json(item));
            }
            return sb.append(']').toString();
        }
        if (value instanceof String) {
            return '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        }
        return String.valueOf(value);
    }
}
