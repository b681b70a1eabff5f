/*
 * Tests RemoteConfigUtil against the bundled defaults, and the update and offer prompts
 * MainActivity shows from remote config. The first test checks that values are only ready once
 * fetchAndActivate has completed on the main looper, and checks each default. Next, a forced
 * update is pushed through setDefaultsAsync and handed to MainActivity's private
 * onRemoteConfigReady, and an update dialog must then appear. Last, with the popup date set to
 * today, the discount offer dialog must appear only on the seventh resume.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.midanor.samvat.utills.PreferenceUtills;
import com.samvat.odiacalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.StandInServer;

/** Remote config over the defaults file, and the prompts MainActivity drives from it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void valuesComeFromTheDefaultsFileOnceFetchCompletes() {
        RemoteConfigUtil remoteConfig = new RemoteConfigUtil();
        AtomicBoolean ready = new AtomicBoolean();
        // The completion listener is posted to the main looper, so it cannot have run before the
        // looper is idled.
        remoteConfig.config.fetchAndActivate().addOnCompleteListener(task -> ready.set(true));
        assertFalse(ready.get());
        ShadowLooper.idleMainLooper();
        assertTrue(ready.get());
        assertFalse(remoteConfig.isUpdateEnabled());
        assertFalse(remoteConfig.isRateEnabled());
        assertFalse(remoteConfig.isKundaliProOnly());
        assertTrue(remoteConfig.isOfferEnabled());
        assertTrue(remoteConfig.config.getBoolean("banner_enabled"));
        // The minimum version is compared as a double with zero tolerance, so it must be exactly
        // 220.
        assertEquals(220.0, remoteConfig.getMinVersion(), 0);
        assertEquals("{}", remoteConfig.getAdsConfig());
    }

    /**
     * A required update to version 221, one above the default minimum of 220, with an empty ads
     * config.
     */
    private static Map<String, Object> forcedUpdate() {
        Map<String, Object> values = new HashMap<>();
        values.put("force_update", true);
        values.put("update_version", 221);
        values.put("ads_config", "{}");
        return values;
    }

    /**
     * Several dialogs can be shown at once, so the wanted one is found by a view id in its layout;
     * returns null if no showing dialog contains that id.
     */
    private static Dialog shown(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void updatePromptsFollowTheDefaults() throws Exception {
        StandInServer.start();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With the default values, MainActivity shows neither the update prompt nor the rate
        // prompt.
        assertNull(shown(R.id.update_button));
        assertNull(shown(R.id.rate_button));

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(forcedUpdate());
        Method ready = MainActivity.class.getDeclaredMethod("onRemoteConfigReady", Task.class);
        ready.setAccessible(true);
        // The private callback is called by reflection with a new fetchAndActivate task, so it
        // reads the forced-update defaults set just above.
        ready.invoke(activity, FirebaseRemoteConfig.getInstance().fetchAndActivate());
        ShadowLooper.idleMainLooper();
        Dialog dialog = shown(R.id.update_button);
        assertNotNull(dialog);
        dialog.findViewById(R.id.exit_button).performClick();
        // The dialog's exit button must close MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void discountDrivesTheOfferDialog() throws Exception {
        StandInServer.start();
        // The popup was shown today, so each resume counts toward the offer (from the 7th).
        PreferenceUtills.getInstance(RuntimeEnvironment.getApplication())
                .setPramotionDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()));
        // setup() counts as the first resume, so the loop starts counting at 2.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PromotionViewModel viewModel = controller.get().dataRepository;
        PromotionTest.await(() -> viewModel.discountData.getValue() != null);
        // Each round checks that no offer is shown yet, then resumes once more; after round 7 the
        // activity has resumed seven times, and only then may the offer appear.
        for (int resume = 2; resume <= 7; resume++) {
            assertNull(shown(R.id.title_text));
            controller.pause().resume();
        }
        Dialog offer = shown(R.id.title_text);
        assertNotNull(offer);
        assertEquals(viewModel.discountData.getValue().getTitle(), ((TextView) offer.findViewById(R.id.title_text)).getText().toString());
        String today = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH).format(new Date());
        // The start date must end with today's date in dd-MM-yy form.
        assertTrue(((TextView) offer.findViewById(R.id.start_date_text)).getText().toString().endsWith(today));
    }
}
