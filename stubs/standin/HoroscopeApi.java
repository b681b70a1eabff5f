/*
 * Stand-in for the app's remote horoscope service: GET horoscope/{daily,weekly,monthly,yearly} with sign
 * (Aries..Pisces), date (the period's date text), lang. Answers with a HoroscopeData (JSON) made from those
 * parameters; an unknown sign or period gets 404.
 */
package standin;

import java.util.Arrays;
import java.util.List;

public final class HoroscopeApi {

    private static final List<String> SIGNS = Arrays.asList("Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
            "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces");
    private static final List<String> PERIODS = Arrays.asList("daily", "weekly", "monthly", "yearly");

    private static final String[][] SIGN_NAMES = {
            {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn",
                    "Aquarius", "Pisces"},
            {"ମେଷ", "ବୃଷ", "ମିଥୁନ", "କର୍କଟ", "ସିଂହ", "କନ୍ୟା", "ତୁଳା", "ବିଛା", "ଧନୁ", "ମକର", "କୁମ୍ଭ", "ମୀନ"}};
    private static final String[][] PERIOD_NAMES = {
            {"Daily", "Weekly", "Monthly", "Yearly"}, {"ଦୈନିକ", "ସାପ୍ତାହିକ", "ମାସିକ", "ବାର୍ଷିକ"}};
    private static final String[][] GENERAL = {
            {"A good time to start new work.", "Patience brings success.", "Help from friends is likely.",
                    "Plan carefully before you travel."},
            {"ନୂଆ କାମ ଆରମ୍ଭ ପାଇଁ ଭଲ ସମୟ।", "ଧୈର୍ଯ୍ୟ ସଫଳତା ଆଣିବ।", "ବନ୍ଧୁଙ୍କ ସାହାଯ୍ୟ ମିଳିପାରେ।",
                    "ଯାତ୍ରା ପୂର୍ବରୁ ଭଲ ଭାବେ ଯୋଜନା କରନ୍ତୁ।"}};
    private static final String[][] MONEY = {
            {"Income rises.", "Avoid large spending.", "An old payment comes back.", "Savings grow slowly."},
            {"ଆୟ ବଢ଼ିବ।", "ବଡ଼ ଖର୍ଚ୍ଚରୁ ଦୂରେଇ ରୁହନ୍ତୁ।", "ପୁରୁଣା ପାଉଣା ଫେରିବ।", "ସଞ୍ଚୟ ଧୀରେ ବଢ଼ିବ।"}};
    private static final String[][] LOVE = {
            {"Harmony at home.", "Speak gently with your partner.", "A pleasant meeting is likely.",
                    "Family time brings joy."},
            {"ଘରେ ଶାନ୍ତି ରହିବ।", "ସାଥୀଙ୍କ ସହ ନରମ ଭାବେ କଥା ହୁଅନ୍ତୁ।", "ଏକ ସୁଖଦ ଭେଟ ହୋଇପାରେ।",
                    "ପରିବାର ସହ ସମୟ ଆନନ୍ଦ ଦେବ।"}};
    private static final String[][] HEALTH = {
            {"Health stays good.", "Rest well and drink water.", "Take care of your digestion.",
                    "A morning walk helps."},
            {"ସ୍ୱାସ୍ଥ୍ୟ ଭଲ ରହିବ।", "ଭଲ ବିଶ୍ରାମ ନିଅନ୍ତୁ ଓ ପାଣି ପିଅନ୍ତୁ।", "ହଜମ ପ୍ରତି ଧ୍ୟାନ ଦିଅନ୍ତୁ।",
                    "ସକାଳ ଚାଲିବା ଉପକାରୀ।"}};
    private static final String[][] COLOUR = {
            {"Red", "Yellow", "Green", "Blue", "White", "Orange"}, {"ଲାଲ", "ହଳଦିଆ", "ସବୁଜ", "ନୀଳ", "ଧଳା", "କମଳା"}};

    private HoroscopeApi() {
    }

    public static void register() {
        StandInServer.route("/horoscope/", request -> build(
                request.path.substring("/horoscope/".length()), request.param("sign", ""),
                request.param("date", ""), request.param("lang", "en")));
    }

    /** The reading of sign for the period and date, in lang ("or", else English); null when unknown. */
    public static String build(String period, String sign, String date, String lang) {
        int s = SIGNS.indexOf(sign);
        int p = PERIODS.indexOf(period);
        if (s < 0 || p < 0) {
            return null;
        }
        int l = "or".equals(lang) ? 1 : 0;
        int seed = Math.floorMod((period + "|" + sign + "|" + date).hashCode(), 1 << 20);
        return "{" + field("rashiDescription", SIGN_NAMES[l][s] + " · " + PERIOD_NAMES[l][p] + " " + date + ": "
                + GENERAL[l][seed % 4]) + ","
                + field("rashiDescriptionMonetaryGains", MONEY[l][(seed / 4) % 4]) + ","
                + field("rashiDescriptionLoveLife", LOVE[l][(seed / 16) % 4]) + ","
                + field("rashiDescriptionHealth", HEALTH[l][(seed / 64) % 4]) + ","
                + field("rashiDescriptionLuckyNumber", String.valueOf(1 + (seed / 256) % 9)) + ","
                + field("rashiDescriptionLuckyColour", COLOUR[l][(seed / 2304) % 6]) + "}";
    }

    private static String field(String name, String value) {
        return "\"" + name + "\":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
