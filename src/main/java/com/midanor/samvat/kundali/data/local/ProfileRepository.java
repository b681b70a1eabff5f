/*
 * Stores birth profiles in the profiles table and each profile's JSON caches in the cache table of
 * the shared KundaliDatabase. The id of the current profile is kept in the "kundali" preferences.
 * Every profile read goes through query, which maps cursor columns by position. Saving an existing
 * profile or deleting one clears its caches, and deleting the current one forgets the choice.
 * saveCache merges into the stored JSON under a lock on the shared database helper, so two saves
 * of different fields of one record both survive.
 */
package com.midanor.samvat.kundali.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.midanor.samvat.kundali.data.local.models.Profile;
import com.midanor.samvat.kundali.data.network.JsonMapper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Profiles and their caches on the device, and which profile is the current one (the one the
 * suggestion and dosha screens work on). Blocking calls: run them off the main thread.
 */
public class ProfileRepository {
    private final KundaliDatabase database;
    private final SharedPreferences preferences;

    public ProfileRepository(Context context) {
        // KundaliDatabase.get gives one helper per application, so every repository shares the
        // same database object, which saveCache locks on.
        database = KundaliDatabase.get(context);
        preferences = context.getApplicationContext().getSharedPreferences("kundali", Context.MODE_PRIVATE);
    }

    public List<Profile> getProfiles() {
        return query(null, null);
    }

    public Profile getProfile(long id) {
        List<Profile> profiles = query("id = ?", new String[]{String.valueOf(id)});
        return profiles.isEmpty() ? null : profiles.get(0);
    }

    private List<Profile> query(String where, String[] args) {
        List<Profile> profiles = new ArrayList<>();
        // Sorted by id, so the first profile is the oldest saved; the cursor closes when the block
        // ends.
        try (Cursor c = database.getReadableDatabase().query("profiles", null, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                // the columns in table order (KundaliDatabase)
                Profile p = new Profile();
                p.id = c.getLong(0);
                p.name = c.getString(1);
                p.gender = c.getString(2);
                p.day = c.getInt(3);
                p.month = c.getInt(4);
                p.year = c.getInt(5);
                p.hour = c.getInt(6);
                p.minute = c.getInt(7);
                p.place = c.getString(8);
                p.latitude = c.getDouble(9);
                p.longitude = c.getDouble(10);
                p.timezone = c.getDouble(11);
                profiles.add(p);
            }
        }
        return profiles;
    }

    /** Adds a new profile (id 0, and then sets its id) or replaces a saved one, dropping its caches: the birth details may have changed. */
    public long saveProfile(Profile profile) {
        // insert returns the new row id, or -1 if the insert failed, and that value is stored in
        // profile.id.
        if (profile.id == 0) {
            profile.id = database.getWritableDatabase().insert("profiles", null, values(profile));
        } else {
            updateProfile(profile);
            clearCache(profile.id);
        }
        return profile.id;
    }

    public void updateProfile(Profile profile) {
        database.getWritableDatabase().update("profiles", values(profile), "id = ?", new String[]{String.valueOf(profile.id)});
    }

    public void deleteProfile(Profile profile) {
        database.getWritableDatabase().delete("profiles", "id = ?", new String[]{String.valueOf(profile.id)});
        clearCache(profile.id);
        // The choice is forgotten only when it pointed at this profile; getCurrentProfile then
        // falls back to the first one.
        if (preferences.getLong("current_profile", 0) == profile.id) {
            preferences.edit().remove("current_profile").apply();
        }
    }

    private static ContentValues values(Profile p) {
        ContentValues v = new ContentValues();
        v.put("name", p.name);
        v.put("gender", p.gender);
        v.put("day", p.day);
        v.put("month", p.month);
        v.put("year", p.year);
        v.put("hour", p.hour);
        v.put("minute", p.minute);
        v.put("place", p.place);
        v.put("latitude", p.latitude);
        v.put("longitude", p.longitude);
        v.put("timezone", p.timezone);
        return v;
    }

    /** The chosen profile, else the first saved one, else null. */
    public Profile getCurrentProfile() {
        // With no stored choice the id read is 0, and AUTOINCREMENT ids start at 1, so nothing is
        // found and the first profile by id is used. The same fallback covers a stored id whose
        // row is gone.
        Profile profile = getProfile(preferences.getLong("current_profile", 0));
        if (profile == null) {
            List<Profile> profiles = getProfiles();
            profile = profiles.isEmpty() ? null : profiles.get(0);
        }
        return profile;
    }

    public void setCurrentProfile(Profile profile) {
        preferences.edit().putLong("current_profile", profile.id).apply();
    }

    /** The profile's cache of this class, or null. */
    public <T> T getCache(long profileId, Class<T> type) {
        // The kind key is the class's simple name, the same key saveCache writes; stored JSON that
        // fails to parse reads as no cache.
        try (Cursor c = database.getReadableDatabase().query("cache", new String[]{"json"}, "profile_id = ? AND kind = ?",
                new String[]{String.valueOf(profileId), type.getSimpleName()}, null, null, null)) {
            return c.moveToFirst() ? JsonMapper.fromJson(new JSONObject(c.getString(0)), type) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Stores the cache's fields that are set, keeping the other fields already stored: the tabs of a
     * screen each save their own field of one record at about the same time.
     */
    public void saveCache(long profileId, Object cache) {
        // Read, merge and write happen under one lock, so a second save cannot read the row before
        // the first has written it.
        synchronized (database) {
            JSONObject stored;
            String kind = cache.getClass().getSimpleName();
            try (Cursor c = database.getReadableDatabase().query("cache", new String[]{"json"}, "profile_id = ? AND kind = ?",
                    new String[]{String.valueOf(profileId), kind}, null, null, null)) {
                stored = c.moveToFirst() ? new JSONObject(c.getString(0)) : new JSONObject();
                JSONObject fields = JsonMapper.toJson(cache);
                for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Keys from toJson overwrite and the others stay: stored {"a":1,"b":2} merged
                    // with {"b":3} becomes {"a":1,"b":3}.
                    stored.put(key, fields.get(key));
                }
            } catch (JSONException e) {
                // A JSON failure here is raised as an unchecked exception, and nothing is written.
                throw new IllegalStateException(e);
            }
            ContentValues v = new ContentValues();
            v.put("profile_id", profileId);
            v.put("kind", kind);
            v.put("json", stored.toString());
            // The (profile_id, kind) primary key makes this replace the old row instead of adding
            // a second one.
            database.getWritableDatabase().insertWithOnConflict("cache", null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    private void clearCache(long profileId) {
        // Removes every kind of cache for the profile.
        database.getWritableDatabase().delete("cache", "profile_id = ?", new String[]{String.valueOf(profileId)});
    }
}
