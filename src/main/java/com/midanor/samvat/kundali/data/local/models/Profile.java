/*
 * A mutable record of one person's birth details. It can pass between screens as a Parcelable and
 * feeds the astrology API through toParams. The parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so a new field has to go into both at the same position.
 */
package com.midanor.samvat.kundali.data.local.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A person's birth details, stored on the device (ProfileRepository). id is 0 until it is saved.
 * Month is 1-based; timezone is in hours east of UTC.
 */
public class Profile implements Parcelable {
    public long id;
    public String name;
    public String gender;
    public int day;
    public int month;
    public int year;
    public int hour;
    public int minute;
    public String place;
    public double latitude;
    public double longitude;
    public double timezone;

    public Profile() {
    }

    /**
     * The reading order mirrors writeToParcel; a mismatch would shift every later field.
     */
    protected Profile(Parcel in) {
        id = in.readLong();
        name = in.readString();
        gender = in.readString();
        day = in.readInt();
        month = in.readInt();
        year = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        place = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        timezone = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeInt(day);
        dest.writeInt(month);
        dest.writeInt(year);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeString(place);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(timezone);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    public String getName() {
        return name;
    }

    /** "dd-MM-yyyy HH:mm", as the profile screens show it. */
    public String getBirthDateTime() {
        // Day 5, month 3, year 1990 at 7:05 gives "05-03-1990 07:05"; the US locale keeps the
        // digits ASCII whatever the device language.
        return String.format(Locale.US, "%02d-%02d-%04d %02d:%02d", day, month, year, hour, minute);
    }

    /** The astrology API's birth fields (day, month, year, hour, min, lat, lon, tzone), each name after prefix ("", "m_", "f_"). */
    public Map<String, String> toParams(String prefix) {
        // LinkedHashMap keeps the fields in the listed order. Values are plain String.valueOf
        // text, so latitude 20.5 is sent as "20.5" and timezone 5.5 as "5.5". With the prefix "m_"
        // the keys run from m_day to m_tzone.
        Map<String, String> params = new LinkedHashMap<>();
        params.put(prefix + "day", String.valueOf(day));
        params.put(prefix + "month", String.valueOf(month));
        params.put(prefix + "year", String.valueOf(year));
        params.put(prefix + "hour", String.valueOf(hour));
        params.put(prefix + "min", String.valueOf(minute));
        params.put(prefix + "lat", String.valueOf(latitude));
        params.put(prefix + "lon", String.valueOf(longitude));
        params.put(prefix + "tzone", String.valueOf(timezone));
        return params;
    }
}
