package com.midanor.samvat.kundali.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The kundali data on the device: the saved profiles and, per profile, the cached astrology answers
 * (one JSON row per cache class).
 */
final class KundaliDatabase extends SQLiteOpenHelper {
    private static KundaliDatabase instance;
    private Context context;

    private KundaliDatabase(Context context) {
        super(context, "kundali.db", null, 1);
    }

    /** One helper per application (tests make a new application each time). */
    static synchronized KundaliDatabase get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new KundaliDatabase(app);
            instance.context = app;
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE profiles (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, gender TEXT, day INTEGER,"
                + " month INTEGER, year INTEGER, hour INTEGER, minute INTEGER, place TEXT, latitude REAL,"
                + " longitude REAL, timezone REAL)");
        db.execSQL("CREATE TABLE cache (profile_id INTEGER, kind TEXT, json TEXT, PRIMARY KEY (profile_id, kind))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
