/*
 * Stand-in for the obfuscated app-rater monitor f.b.b.e_2 (its library is not served), under the names
 * MainActivity calls: b(context) counts a launch and keeps the first launch's time; e(context, days,
 * launches) tells whether to ask for a rating: at least that many days since the first launch and
 * that many launches.
 */
package f.b.b;

import android.content.Context;
import android.content.SharedPreferences;

public final class e_2 {

    private static final String PREFS = "rate_monitor";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String LAUNCHES = "launches";

    private e_2() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void b(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit().putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1);
        if (!prefs.contains(FIRST_LAUNCH)) {
            editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.apply();
    }

    public static boolean e(Context context, int days, int launches) {
        SharedPreferences prefs = prefs(context);
        long first = prefs.getLong(FIRST_LAUNCH, System.currentTimeMillis());
        return prefs.getInt(LAUNCHES, 0) >= launches
                && System.currentTimeMillis() - first >= days * 24L * 60 * 60 * 1000;
    }
}
