package com.midanor.samvat.kundali;

import static org.junit.Assert.assertTrue;

import com.midanor.samvat.kundali.data.local.ProfileRepository;
import com.midanor.samvat.kundali.data.local.models.Profile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Waiting for the screens' background work, saved profiles, and the stand-in server down. */
final class KundaliTestSupport {
    private static ServerSocket hangUp;

    private KundaliTestSupport() {
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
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

    /** Stops the server and keeps its port with a socket that hangs up, so no other run's stand-in answers. */
    static void serverDown() throws Exception {
        StandInServer.stop();
        while (hangUp == null) {
            try {
                hangUp = new ServerSocket(StandInServer.PORT, 50, InetAddress.getByName("127.0.0.1"));
            } catch (BindException e) {
                Thread.sleep(200);
            }
        }
        ServerSocket socket = hangUp;
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    socket.accept().close();
                }
            } catch (Exception closed) {
                // serverUp closed it
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    static void serverUp() throws Exception {
        if (hangUp != null) {
            hangUp.close();
            hangUp = null;
        }
        StandInServer.start();
    }
}
