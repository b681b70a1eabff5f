/*
 * Stores one language code in a private preferences file and applies it to a Context. onAttach
 * reads the code with getPersistedData and passes it through setLocale to updateResources; persist
 * writes it. On API 24+ both the reader and the writer move the file into device-protected storage
 * first, so they use the same file.
 */
package com.midanor.samvat.utills;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    private static final String PREF_NAME = "local_helper";

    private static final String TAG = "local_helper";

    public static Context onAttach(Context context) {
        String lang = getPersistedData(context);
        return setLocale(context, lang);
    }

    public static String getPersistedData(Context context) {
        // From API 24 the file lives in device-protected storage, so it can be read before unlock.
        // Each call first moves any copy left in credential storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context deviceContext = context.createDeviceProtectedStorageContext();
            // A failed move is only logged, and the code goes on using the device-protected
            // context.
            boolean isSuccess = deviceContext.moveSharedPreferencesFrom(context, PREF_NAME);
            if (!isSuccess) {
                Log.w(TAG, "Failed to migrate shared preferences.");
            }
            context = deviceContext;
        }

        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // When no value is stored, the language code "or" is returned.
        return preferences.getString(SELECTED_LANGUAGE, "or");
    }

    public static void persist(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Context deviceContext = context.createDeviceProtectedStorageContext();
            boolean isSuccess = deviceContext.moveSharedPreferencesFrom(context, PREF_NAME);
            if (!isSuccess) {
                Log.w(TAG, "Failed to migrate shared preferences.");
            }
            context = deviceContext;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_LANGUAGE, language);
        // apply writes to disk asynchronously but updates the in-memory value at once, so a later
        // getPersistedData in the same process sees it.
        editor.apply();
    }

    private static Context setLocale(Context context, String language) {
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale newLocale = new Locale(language);
        // setDefault changes the Locale for the whole process, not just this context, so every
        // later Locale.getDefault call sees the new language.
        Locale.setDefault(newLocale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            configuration.setLocale(newLocale);
        else
            configuration.locale = newLocale;
        // Updates the Configuration of context's own Resources in place and returns that same
        // Context rather than a new one.
        resources.updateConfiguration(configuration, metrics);
        return context;
    }


}
