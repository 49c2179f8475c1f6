/*
 * Drives the coin and VIP store screens against a local ApiServer while signed in as the seed user
 * lina. Whether a purchase counts as paid is a static flag on BillingClient, set through
 * reflection. The flag is off unless a test turns it on, and it is reset after every test. Each
 * test builds an activity, waits for its product list to fill, clicks an entry, and checks the
 * toast, wallet, dialog or next activity that follows.
 */
package com.lorvavan.chat.module.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;

import com.android.billingclient.api.BillingClient;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.lorvavan.chat.module.billing.vip.BillingActivity;
import com.lorvavan.chat.module.dialog.VipGiftDialog;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        AccountManager.getInstance().clearUserData();
        // Either callback ends the wait, so setUp never hangs on the login. A failed login shows
        // up later in the tests' own assertions.
        final boolean[] done = {false};
        ApiProvider.requestUserPwdLogin(null, "lina", "lina123", new ApiCallback<VCProto.LoginResponse>() {
            @Override
            public void onSuccess(VCProto.LoginResponse result) {
                done[0] = true;
            }

            @Override
            public void onFail(String reason) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
    }

    @After
    public void tearDown() {
        // The flag is static, so it is cleared here; otherwise the next test would start with
        // purchases paid.
        answerPaid(false);
        server.stop();
    }

    /** The billing stand-in answers unpaid; only this test code turns its paid answer on. */
    private static void answerPaid(boolean paid) {
        // Sets a static field by its name, so the field must keep the name paidInTests.
        ReflectionHelpers.setStaticField(BillingClient.class, "paidInTests", paid);
    }

    /**
     * Lets tests pass a lambda or a method reference as the condition to wait for.
     */
    interface Condition {
        boolean met();
    }

    private static void await(Condition condition) throws InterruptedException {
        // Polls up to 500 rounds of 10 ms, idling the main looper each round. On timeout it
        // returns quietly, and the assertion that follows reports the failure.
        for (int i = 0; i < 500 && !condition.met(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void unpaidPurchaseCreditsNothingAndPaidOneCreditsCoins() throws Exception {
        BuyCoinActivity activity = Robolectric.buildActivity(BuyCoinActivity.class).setup().get();
        final LinearLayout list = activity.store.list;
        // The coin store is expected to list three products.
        await(() -> list.getChildCount() == 3);
        assertEquals(3, list.getChildCount());

        list.getChildAt(0).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // With the flag off, the purchase ends in the not-paid toast and the wallet stays at 0.
        assertEquals(activity.getString(com.jily.find.with.R.string.purchase_not_paid), ShadowToast.getTextOfLatestToast());
        assertEquals(0, CoinWallet.getCoins());

        answerPaid(true);
        list.getChildAt(0).performClick();
        // The same product, once paid, credits 200 coins.
        await(() -> CoinWallet.getCoins() == 200);
        assertEquals(200, CoinWallet.getCoins());
    }

    @Test
    public void vipSubscriptionGoesThroughItsDetailsAndMakesVip() throws Exception {
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        final LinearLayout list = activity.store.list;
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Runs the posted work that shows the details dialog before the dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();

        // The positive button of the details dialog starts the purchase, so the paid flag is
        // turned on just before it is clicked.
        answerPaid(true);
        details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(CoinWallet::isVip);
        assertTrue(CoinWallet.isVip());
    }

    @Test
    public void vipGiftOpensVipStoreAndPromptFollowsAnUnfinishedOffer() {
        BuyCoinActivity activity = Robolectric.buildActivity(BuyCoinActivity.class).setup().get();
        VipGiftDialog.showVipGiftDialog(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(com.jily.find.with.R.id.get_coins).performClick();
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The prompt is due before it is shown and not after, so showing it once clears that
        // condition.
        assertTrue(BillingManager.getInstance().shouldShowPrompt());
        BillingPrompt.getInstance().show(activity);
        assertFalse(BillingManager.getInstance().shouldShowPrompt());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's posted work start the coin store before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BuyCoinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
