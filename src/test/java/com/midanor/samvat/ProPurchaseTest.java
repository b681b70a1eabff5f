/*
 * Tests ProPurchaseActivity, opened with landingPage set to kundali, against the purchase flags
 * kept in PurchasePrefs. A tap on buy, made while no Play billing is available, must show a toast
 * and leave both flags false. The billing callbacks are pulled out of the activity's private
 * listener fields by reflection and called directly with a success result and hand-built records.
 * This checks how each product id maps to the premium and Kundali flags and where the screen goes
 * next.
 */
package com.midanor.samvat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.midanor.samvat.ads.manager.PurchasePrefs;
import com.midanor.samvat.billing.HistoryListener;
import com.midanor.samvat.billing.PurchaseListener;
import com.midanor.samvat.kundali.ui.dashboard.KundaliDashBoardActivity;
import com.samvat.odiacalander.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProPurchaseTest {

    /**
     * Response code 0 is the billing library's OK code, which the listeners receive as a
     * successful result.
     */
    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(0).build();

    private ProPurchaseActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProPurchaseActivity.class)
                .putExtra("landingPage", "kundali");
        // setup() takes the activity through create, start and resume, so its views and listener
        // fields exist before a test uses them.
        return Robolectric.buildActivity(ProPurchaseActivity.class, intent).setup().get();
    }

    /**
     * Looks only at fields declared on the runtime class itself, not on superclasses; a renamed
     * field makes this throw NoSuchFieldException and fails the test.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void buyingWithoutPlayShowsTheBillingErrorAndTheUserStaysUnpaid() {
        ProPurchaseActivity screen = open();
        screen.findViewById(R.id.tv_purchase).performClick();
        // The toast must match exactly, including the double space and the newline.
        assertEquals("Check Your  Play Store \nBilling service unavailable on device.", ShadowToast.getTextOfLatestToast());
        assertFalse(PurchasePrefs.getInstance(screen).isPurchased());
        assertFalse(PurchasePrefs.getInstance(screen).isKundaliPurchased());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPremiumPurchaseResultSetsTheFlagsMainActivityReads() throws Exception {
        ProPurchaseActivity screen = open();
        // The purchase JSON sets only productIds and acknowledged.
        Purchase bought = new Purchase("{\"productIds\":[\"samvat.premium\"],\"acknowledged\":true}", "s");
        ((PurchaseListener) field(screen, "skuListener")).onSuceessPurchase(OK, List.of(bought));
        assertTrue(PurchasePrefs.getInstance(screen).isPurchased());
        assertTrue(PurchasePrefs.getInstance(screen).isKundaliPurchased());
        // The landing page was kundali, so a premium purchase must go on to the Kundali dashboard
        // and close this screen.
        assertEquals(KundaliDashBoardActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRestoredPremiumUnlocksKundaliButNotTheAdFreeRights() throws Exception {
        ProPurchaseActivity screen = open();
        ((HistoryListener) field(screen, "historyListener")).onHistorySuccess(OK, List.of(
                new PurchaseHistoryRecord("{\"productIds\":[\"ads.remove\"]}", "s"),
                new PurchaseHistoryRecord("{\"productIds\":[\"samvat.premium\"]}", "s")));
        assertTrue(PurchasePrefs.getInstance(screen).isKundaliPurchased());
        assertFalse(PurchasePrefs.getInstance(screen).isPurchased());
        assertTrue(screen.isFinishing());
    }
}
