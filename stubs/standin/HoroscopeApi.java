/*
 * Stand-in for the app's remote horoscope service: GET horoscope/{daily,weekly,monthly,yearly} with sign
 * (Aries..Pisces), date (the period's date text), lang. Answers with a HoroscopeData (JSON) made from those
 * parameters; an unknown sign or period gets 404.
 */
package standin;

import java.util.List;

public final class HoroscopeApi {

    private static final List<String> PERIODS = List.of("daily", "weekly", "monthly", "yearly");
    // per language (English, Odia): sign names, period names, then two readings each of general, money, love, health
    private static final String[][] TEXT = {{
            "Aries,Taurus,Gemini,Cancer,Leo,Virgo,Libra,Scorpio,Sagittarius,Capricorn,Aquarius,Pisces",
            "Daily,Weekly,Monthly,Yearly",
            "A good time to start new work.,Help from friends is likely.", "Income rises.,Avoid large spending.",
            "Harmony at home.,Speak gently with your partner.", "Health stays good.,A morning walk helps.",
            "Red,Yellow,Green"}, {
            "ମେଷ,ବୃଷ,ମିଥୁନ,କର୍କଟ,ସିଂହ,କନ୍ୟା,ତୁଳା,ବିଛା,ଧନୁ,ମକର,କୁମ୍ଭ,ମୀନ", "ଦୈନିକ,ସାପ୍ତାହିକ,ମାସିକ,ବାର୍ଷିକ",
            "ନୂଆ କାମ ଆରମ୍ଭ ପାଇଁ ଭଲ ସମୟ।,ବନ୍ଧୁଙ୍କ ସାହାଯ୍ୟ ମିଳିପାରେ।", "ଆୟ ବଢ଼ିବ।,ବଡ଼ ଖର୍ଚ୍ଚରୁ ଦୂରେଇ ରୁହନ୍ତୁ।",
            "ଘରେ ଶାନ୍ତି ରହିବ।,ସାଥୀଙ୍କ ସହ ନରମ ଭାବେ କଥା ହୁଅନ୍ତୁ।", "ସ୍ୱାସ୍ଥ୍ୟ ଭଲ ରହିବ।,ସକାଳ ଚାଲିବା ଉପକାରୀ।", "ଲାଲ,ହଳଦିଆ,ସବୁଜ"}};

    private HoroscopeApi() {
    }

    public static void register() {
        StandInServer.route("/horoscope/", request -> build(
                request.path.substring("/horoscope/".length()), request.param("sign", ""),
                request.param("date", ""), request.param("lang", "en")));
    }

    private static String pick(String[] texts, int line, int index) {
        String[] options = texts[line].split(",");
        return options[index % options.length];
    }

    /** The reading of sign for the period and date, in lang ("or", else English); null when unknown. */
    public static String build(String period, String sign, String date, String lang) {
        int s = List.of(KundaliApi.SIGNS).indexOf(sign);
        int p = PERIODS.indexOf(period);
        if (s < 0 || p < 0) {
            return null;
        }
        String[] t = TEXT["or".equals(lang) ? 1 : 0];
        int seed = Math.floorMod((period + "|" + sign + "|" + date).hashCode(), 1 << 20);
        return KundaliApi.json(KundaliApi.obj(
                "rashiDescription", pick(t, 0, s) + " · " + pick(t, 1, p) + " " + date + ": " + pick(t, 2, seed),
                "rashiDescriptionMonetaryGains", pick(t, 3, seed / 2),
                "rashiDescriptionLoveLife", pick(t, 4, seed / 4),
                "rashiDescriptionHealth", pick(t, 5, seed / 8),
                "rashiDescriptionLuckyNumber", String.valueOf(1 + seed / 16 % 9),
                "rashiDescriptionLuckyColour", pick(t, 6, seed / 144)));
    }
}
