package com.midanor.samvat.kundali;

import com.midanor.samvat.kundali.data.local.ProfileRepository;
import com.midanor.samvat.kundali.data.local.models.Profile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Waiting for the kundali screens' background work, and saved profiles to start from. */
final class KundaliTestSupport {
    private KundaliTestSupport() {
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    static Profile saveProfile(String name, String gender, int day, int month, int year) {
        Profile p = new Profile();
        p.name = name;
        p.gender = gender;
        p.day = day;
        p.month = month;
        p.year = year;
        p.hour = 6;
        p.minute = 30;
        p.place = "Puri";
        p.latitude = 19.8135;
        p.longitude = 85.8312;
        p.timezone = 5.5;
        new ProfileRepository(RuntimeEnvironment.getApplication()).saveProfile(p);
        return p;
    }
}
