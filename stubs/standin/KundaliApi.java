/*
 * Stand-in for the remote Vedic-astrology API of the kundali screens (single-profile calls and place
 * search), which can't be reached here. Each answer is computed from the request's birth details (day,
 * month, year, hour, min, lat, lon, tzone): mean planet longitudes, Lahiri ayanamsa and the ascendant,
 * then the usual rules (gems of house lords, mangalik houses, kalsarpa axis, saturn over the moon sign),
 * in the shapes of the app's response models.
 */
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public final class KundaliApi {
    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
            "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    // 0 Sun, 1 Moon, 2 Mars, 3 Mercury, 4 Jupiter, 5 Venus, 6 Saturn, 7 Rahu
    static final String[] PLANETS = {"Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu"};
    static final int[] LORD = {2, 5, 3, 1, 0, 3, 5, 2, 4, 6, 6, 4};
    static final String[] GEM = {"Ruby,Red Garnet,Ring,Gold,Sunday", "Pearl,Moonstone,Little,Silver,Monday",
            "Red Coral,Carnelian,Ring,Copper,Tuesday", "Emerald,Peridot,Little,Gold,Wednesday",
            "Yellow Sapphire,Citrine,Index,Gold,Thursday", "Diamond,White Zircon,Middle,Silver,Friday",
            "Blue Sapphire,Amethyst,Middle,Iron,Saturday"};
    static final int[] MUKHI = {12, 2, 3, 4, 5, 6, 7};
    static final String[] KALSARPA = {"Anant", "Kulik", "Vasuki", "Shankhpal", "Padma", "Mahapadma", "Takshak",
            "Karkotak", "Shankhachur", "Ghatak", "Vishdhar", "Sheshnag"};
    static final String PLACES = "Bhubaneswar 20.2961 85.8245,Cuttack 20.4625 85.8830,Puri 19.8135 85.8312,"
            + "Sambalpur 21.4669 83.9812,Berhampur 19.3150 84.7941,Rourkela 22.2604 84.8536,Kolkata 22.5726 88.3639";
    static final String SADHESATI = "Sadhesati is Saturn's seven and a half years over the 12th, 1st and 2nd signs from the Moon.";

    private KundaliApi() {
    }

    static void route(String path, Function<Chart, Map<String, Object>> answer) {
        StandInServer.route(path, r -> json(answer.apply(new Chart(Integer.parseInt(r.param("day", "1")),
                Integer.parseInt(r.param("month", "1")), Integer.parseInt(r.param("year", "2000")),
                Integer.parseInt(r.param("hour", "12")), Integer.parseInt(r.param("min", "0")),
                Double.parseDouble(r.param("lat", "20.3")), Double.parseDouble(r.param("lon", "85.8")),
                Double.parseDouble(r.param("tzone", "5.5"))))));
    }

    public static void register() {
        route("/basic_gem_suggestion", KundaliApi::gems);
        route("/rudraksha_suggestion", KundaliApi::rudraksha);
        route("/puja_suggestion", KundaliApi::puja);
        route("/sadhesati_remedies", KundaliApi::remedies);
        route("/kalsarpa_details", KundaliApi::kalsarpa);
        route("/manglik", KundaliApi::manglik);
        route("/pitra_dosha_report", KundaliApi::pitra);
        route("/sadhesati_life_details", KundaliApi::sadhesatiLife);
        route("/planets", KundaliApi::planets);
        route("/sadhesati_current_status", c -> sadhesatiNow(c, LocalDate.now()));
        // The place search in this stub only matches substrings of seven fixed city names. Every
        // hit gets timezone 5.5 and country India. A real geocoding service searches far more
        // places and gives each its own timezone and country.
        StandInServer.route("/geo_details", r -> json(places(r.param("place", ""))));
    }

    /** A birth chart: sidereal longitudes (degrees) of the 8 planets and of the ascendant. */
    public static final class Chart {
        final double[] planet = new double[8];
        final double ascendant;
        final LocalDate birth;

        public Chart(int day, int month, int year, int hour, int min, double lat, double lon, double tzone) {
            birth = LocalDate.of(year, month, day);
            double d = birth.toEpochDay() - 10957.5 + (hour + min / 60.0 - tzone) / 24.0;
            double[] t = longitudes(d);
            for (int i = 0; i < 8; i++) {
                planet[i] = norm(t[i] - ayanamsa(year));
            }
            double lst = Math.toRadians(280.46061837 + 360.98564736629 * d + lon);
            double e = Math.toRadians(23.4393);
            ascendant = norm(Math.toDegrees(Math.atan2(Math.cos(lst),
                    -(Math.sin(lst) * Math.cos(e) + Math.tan(Math.toRadians(lat)) * Math.sin(e)))) - ayanamsa(year));
        }

        int sign(int p) {
            return (int) (planet[p] / 30);
        }

        int lagna() {
            return (int) (ascendant / 30);
        }

        /** House (1..12) of a planet counted from a sign. */
        int house(int p, int fromSign) {
            return (sign(p) - fromSign + 12) % 12 + 1;
        }
    }

    static double ayanamsa(int year) {
        return 23.85 + 0.013969 * (year - 2000);
    }

    /** Tropical mean longitudes, d days after J2000. */
    static double[] longitudes(double d) {
        double sun = 280.460 + 0.9856474 * d;
        return new double[]{sun, 218.316 + 13.176396 * d + 6.289 * Math.sin(Math.toRadians(134.963 + 13.064993 * d)),
                355.433 + 0.5240208 * d, sun + 20 * Math.sin(Math.toRadians(174.8 + 4.0923344 * d)), 34.351 + 0.0830853 * d,
                sun + 40 * Math.sin(Math.toRadians(50.4 + 1.6021302 * d)), 50.077 + 0.0334442 * d, 125.045 - 0.0529538 * d};
    }

    static double norm(double a) {
        return ((a % 360) + 360) % 360;
    }

    static int saturnSign(LocalDate date) {
        return (int) (norm(longitudes(date.toEpochDay() - 10957.5)[6] - ayanamsa(date.getYear())) / 30);
    }

    static Map<String, Object> gem(int sign) {
        String[] g = GEM[LORD[sign]].split(",");
        return obj("name", g[0], "planet", PLANETS[LORD[sign]], "semiGem", g[1], "wearFinger", g[2], "wearMetal", g[3], "wearDay", g[4]);
    }

    /** The signs (1..12) of the ascendant and of the planets, Sun to Rahu, then Ketu opposite Rahu. */
    public static Map<String, Object> planets(Chart c) {
        List<Object> signs = new ArrayList<>();
        for (int p = 0; p < 9; p++) {
            signs.add((p < 8 ? c.sign(p) : c.sign(7) + 6) % 12 + 1);
        }
        return obj("ascendant", c.lagna() + 1, "signs", signs);
    }

    public static Map<String, Object> gems(Chart c) {
        return obj("life", gem(c.lagna()), "benefic", gem((c.lagna() + 4) % 12), "lucky", gem((c.lagna() + 8) % 12));
    }

    public static Map<String, Object> rudraksha(Chart c) {
        int lord = LORD[c.sign(1)];
        String name = MUKHI[lord] + " Mukhi Rudraksha";
        return obj("name", name, "recommend", name + " suits the " + SIGNS[c.sign(1)] + " moon sign.",
                "detail", "It is ruled by " + PLANETS[lord] + ", the lord of the moon sign.");
    }

    public static Map<String, Object> puja(Chart c) {
        List<Object> list = new ArrayList<>();
        for (int house : new int[]{6, 8, 12}) {
            String lord = PLANETS[LORD[(c.lagna() + house - 1) % 12]];
            list.add(obj("title", lord + " Puja", "summary", lord + " rules house " + house + "."));
        }
        return obj("summary", "Poojas for the lords of the 6th, 8th and 12th houses from " + SIGNS[c.lagna()] + ".",
                "suggestions", list);
    }

    public static Map<String, Object> remedies(Chart c) {
        return obj("whatIsSadhesati", SADHESATI, "remedies", List.of(
                "Chant the Shani mantra on Saturdays (moon sign " + SIGNS[c.sign(1)] + ").",
                "Offer mustard oil to Lord Shani.", "Recite the Hanuman Chalisa daily.", "Donate black sesame on Saturdays."));
    }

    public static Map<String, Object> kalsarpa(Chart c) {
        boolean ahead = true;
        boolean behind = true;
        for (int p = 0; p < 7; p++) {
            ahead &= norm(c.planet[p] - c.planet[7]) < 180;
            behind &= norm(c.planet[p] - c.planet[7]) > 180;
        }
        int house = c.house(7, c.lagna());
        boolean present = ahead || behind;
        return obj("present", present, "type", present ? KALSARPA[house - 1] : "",
                "oneLine", "Kalsarpa dosha is " + (present ? "" : "not ") + "present.",
                "report", "Rahu is in house " + house + " (" + SIGNS[c.sign(7)] + "), Ketu in house " + ((house + 5) % 12 + 1) + ".");
    }

    public static Map<String, Object> manglik(Chart c) {
        List<Object> rules = new ArrayList<>();
        for (int from : new int[]{c.lagna(), c.sign(1)}) {
            int house = c.house(2, from);
            if (List.of(1, 2, 4, 7, 8, 12).contains(house)) {
                rules.add("Mars is in house " + house + " from " + SIGNS[from] + ".");
            }
        }
        String status = new String[]{"NOT MANGLIK", "MILD MANGLIK", "HIGHLY MANGLIK"}[rules.size()];
        return obj("isPresent", !rules.isEmpty(), "manglikStatus", status, "percentageManglikPresent", rules.size() * 50,
                "basedOnHouse", rules,
                "manglikReport", "Mars is in " + SIGNS[c.sign(2)] + ": " + status.toLowerCase(Locale.ENGLISH) + ".");
    }

    public static Map<String, Object> pitra(Chart c) {
        List<Object> rules = new ArrayList<>();
        if (c.sign(0) == c.sign(7)) rules.add("The Sun is with Rahu.");
        if (c.sign(0) == c.sign(6)) rules.add("The Sun is with Saturn.");
        if (c.house(7, c.lagna()) == 9) rules.add("Rahu is in the 9th house.");
        boolean present = !rules.isEmpty();
        return obj("whatIsPitriDosha", "Pitri dosha is the Sun or the 9th house afflicted by Rahu or Saturn.",
                "rulesMatched", rules,
                "conclusion", "Pitri dosha is " + (present ? "" : "not ") + "present in the chart.",
                "remedies", present ? List.of("Perform shraddha on Amavasya.", "Feed crows and cows.") : List.of());
    }

    static String phase(int saturn, int moon) {
        return new String[]{"Peak", "Setting", null, null, null, null, null, null, null, null, null, "Rising"}[(saturn - moon + 12) % 12];
    }

    public static Map<String, Object> sadhesatiLife(Chart c) {
        List<Object> phases = new ArrayList<>();
        int moon = c.sign(1);
        int last = -1;
        for (LocalDate day = c.birth; day.isBefore(c.birth.plusYears(90)); day = day.plusDays(10)) {
            int s = saturnSign(day);
            if (s != last && phase(s, moon) != null) {
                phases.add(obj("moonSign", SIGNS[moon], "saturnSign", SIGNS[s], "type", phase(s, moon), "date", day.toString(),
                        "summary", phase(s, moon) + " phase from " + day + "."));
            }
            last = s;
        }
        return obj("phases", phases);
    }

    public static Map<String, Object> sadhesatiNow(Chart c, LocalDate today) {
        int moon = c.sign(1);
        int s = saturnSign(today);
        LocalDate start = today;
        while (phase(s, moon) != null && phase(saturnSign(start.minusDays(5)), moon) != null) start = start.minusDays(5);
        while (phase(saturnSign(start), moon) == null) start = start.plusDays(5);
        LocalDate end = start;
        while (phase(saturnSign(end.plusDays(5)), moon) != null) end = end.plusDays(5);
        return obj("moonSign", SIGNS[moon], "saturnSign", SIGNS[s],
                "isUndergoingSadhesati", phase(s, moon) != null, "sadhesatiPhase", phase(s, moon) == null ? "" : phase(s, moon),
                "startDate", start.toString(), "endDate", end.toString(), "whatIsSadhesati", SADHESATI);
    }

    public static Map<String, Object> places(String query) {
        List<Object> list = new ArrayList<>();
        for (String place : PLACES.split(",")) {
            String[] p = place.split(" ");
            if (!query.isEmpty() && p[0].toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                list.add(obj("placeName", p[0], "latitude", Double.valueOf(p[1]), "longitude", Double.valueOf(p[2]),
                        "timezone", 5.5, "country", "India"));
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
        if (value instanceof Map || value instanceof List) {
            boolean map = value instanceof Map;
            StringBuilder sb = new StringBuilder(map ? "{" : "[");
            for (Object item : map ? ((Map<?, ?>) value).entrySet() : (List<?>) value) {
                sb.append(sb.length() > 1 ? "," : "").append(map ? json(((Map.Entry<?, ?>) item).getKey()) + ":"
                        + json(((Map.Entry<?, ?>) item).getValue()) : json(item));
            }
            return sb.append(map ? '}' : ']').toString();
        }
        return value instanceof String ? '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + '"' : String.valueOf(value);
    }
}
