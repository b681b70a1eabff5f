package com.midanor.samvat.kundali;

import com.midanor.samvat.kundali.data.local.ProfileRepository;
import com.midanor.samvat.kundali.data.local.models.Profile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;

/** Waiting for the kundali screens' background work, and saved profiles to start from. */
final class KundaliTestSupport {
    private KundaliTestSupport() {
    }

    private static ServerSocket refuser;

    /**
     * Stops the stand-in server and keeps its port with a socket that hangs up on every call, so that
     * another process's stand-in (other test runs on this machine wait for the port) can't answer.
     */
    static void serverDown() throws Exception {
        StandInServer.stop();
        while (refuser == null) {
            try {
                refuser = new ServerSocket(StandInServer.PORT, 50, InetAddress.getByName("127.0.0.1"));
            } catch (BindException e) {
                Thread.sleep(200);
            }
        }
        ServerSocket socket = refuser;
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    try (Socket call = socket.accept()) {
                        call.setSoLinger(true, 0);
                    }
                }
            } catch (IOException closed) {
                // serverUp closed the socket
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    static void serverUp() throws Exception {
        if (refuser != null) {
            refuser.close();
            refuser = null;
        }
        StandInServer.start();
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
