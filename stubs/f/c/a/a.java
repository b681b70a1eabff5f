/*
 * Replacement for the obfuscated ad-config singleton f.c.a.a of an unserved ad library (the app
 * calls a.c(context).d(config) with the remote "ads config", and a.c(context).e(dark) with the
 * night mode so ads match the theme). It keeps both for the app's process.
 */
package f.c.a;

import android.content.Context;

public final class a {
    private static a instance;
    private static Context appContext;

    private b config = b.b(null);
    private boolean dark;

    private a() {
    }

    /** The instance for this application (a new application starts with a fresh one). */
    public static synchronized a c(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || appContext != app) {
            instance = new a();
            appContext = app;
        }
        return instance;
    }

    /** Sets the ad config. */
    public void d(b config) {
        this.config = config;
    }

    /** Sets night mode. */
    public void e(boolean dark) {
        this.dark = dark;
    }
}
