package com.lorvavan.chat.module.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.jily.find.with.R;
import android.os.Looper;

import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.constant.DealActions;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.mine.MineFixture;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The user's side of a call from the profile's call button, with a test playing the anchor. */
@RunWith(RobolectricTestRunner.class)
public class VideoChatFragmentTest {
    private ApiServer server;
    private XMPPTCPConnection anchor;
    private StanzaCollector anchorCalls;
    private VCProto.UserInfo user;
    private final String openId = "call-user-" + java.util.UUID.randomUUID();
    private Application app;

    @BeforeClass
    public static void startChatServer() throws Exception {
        assertEquals(0, new ProcessBuilder("prosody/start.sh").inheritIO().start().waitFor());
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ApiServer.start(0);
        VCProto.UserInfo lina = MineFixture.signInAccount("lina", "lina123");
        // A user of this run alone: a chat sign-in elsewhere with the same account would take its place.
        user = MineFixture.signInUser(openId);
        anchorHears(lina);
        ChatCore.auth().login(user.jid, user.vcToken).blockingAwait();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
    }

    @After
    public void tearDown() {
        MineFixture.closeAll();
        ChatCore.auth().logout().blockingAwait();
        anchor.disconnect();
        server.stop();
    }

    /** The anchor on a test connection that hears this user's calls alone: runs at once on one chat server call the same anchor. */
    private void anchorHears(VCProto.UserInfo anchorInfo) throws Exception {
        anchor = connect(anchorInfo.jid, anchorInfo.vcToken);
        anchorCalls = anchor.createStanzaCollector(new org.jivesoftware.smack.filter.AndFilter(
                new StanzaExtensionFilter(XMPPCallManager.ELEMENT, XMPPCallManager.NAMESPACE),
                org.jivesoftware.smack.filter.FromMatchesFilter.createBare(org.jxmpp.jid.impl.JidCreate.from(user.jid))));
    }

    private static XMPPTCPConnection connect(String jid, String password) throws Exception {
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost("localhost").setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(jid.substring(0, jid.indexOf('@')), password).setResource("test-" + java.util.UUID.randomUUID()).build());
        connection.connect().login();
        // The highest priority, so the offers to the bare jid reach this side even when the anchor
        // is also signed in elsewhere.
        connection.sendStanza(new org.jivesoftware.smack.packet.Presence(
                org.jivesoftware.smack.packet.Presence.Type.available, null, 127, org.jivesoftware.smack.packet.Presence.Mode.available));
        return connection;
    }

    private VideoChatFragment call() throws Exception {
        return call(MineFixture.LINA);
    }

    private VideoChatFragment call(String anchorJid) throws Exception {
        LiveActivity.start(app, anchorJid, "details", null, "UserDetailActivity");
        Intent intent = shadowOf(app).getNextStartedActivity();
        LiveActivity activity = MineFixture.open(LiveActivity.class, intent);
        MineFixture.await(() -> activity.getFragment().callSendTime > 0);
        return activity.getFragment();
    }

    private Stanza nextCallStanza() throws Exception {
        Stanza stanza = anchorCalls.pollResult();
        for (int i = 0; i < 300 && stanza == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            stanza = anchorCalls.pollResult();
        }
        return stanza;
    }

    private VideoChatFragment connected() throws Exception {
        return connected(MineFixture.LINA);
    }

    private VideoChatFragment connected(String anchorJid) throws Exception {
        VideoChatFragment fragment = call(anchorJid);
        Stanza offer = nextCallStanza();
        anchor.sendStanza(XMPPCallManager.stanza(XMPPCallManager.read(offer), user.jid, "accept"));
        MineFixture.await(() -> fragment.connected);
        return fragment;
    }

    private static View row(ViewGroup panel, String text) {
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (panel.getChildAt(i) instanceof TextView
                    && ((TextView) panel.getChildAt(i)).getText().toString().startsWith(text)) {
                return panel.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** In a call, a VIP-only gift chosen by a non-VIP opens the subscribe dialog. */
    @Test
    public void vipOnlyGiftFromNonVipOpensSubscribeDialog() throws Exception {
        VideoChatFragment fragment = connected();
        fragment.binding.ivChatGift.performClick();
        row(fragment.binding.giftsView, "Crown").performClick();
        assertTrue(fragment.subscribeDialog.isShowing());
    }

    /**
     * In a call, an emoji category is paid once through requestVpbDeal: the server keeps the unlock,
     * so after a fresh main info it shows unlocked and is not offered for payment again.
     */
    @Test
    public void anEmojiCategoryIsPaidOnce() throws Exception {
        VideoChatFragment fragment = connected();
        MineFixture.await(() -> CoinWallet.getCoins() == 40);
        fragment.binding.ivChatSticker2.performClick();
        row(fragment.binding.emojiView, "1 ").performClick();
        MineFixture.await(() -> CoinWallet.getCoins() == 20);
        assertEquals(20, CoinWallet.getCoins());

        java.util.concurrent.atomic.AtomicBoolean fetched = new java.util.concurrent.atomic.AtomicBoolean();
        AccountManager.getInstance().fetchMainInfo(new com.lorvavan.chat.module.api.ApiCallback<VCProto.MainInfoResponse>() {
            @Override
            public void onSuccess(VCProto.MainInfoResponse response) {
                fetched.set(true);
            }

            @Override
            public void onFail(String reason) {
            }
        });
        MineFixture.await(fetched::get);
        fragment.binding.emojiView.updateView();
        TextView unlocked = (TextView) row(fragment.binding.emojiView, "1 ");
        assertEquals("1 · Unlocked", unlocked.getText().toString());
        assertTrue(!unlocked.hasOnClickListeners());
        assertEquals("2 · 50", ((TextView) row(fragment.binding.emojiView, "2 ")).getText().toString());
    }

    /** In a call, the six tools each show their own word; the recharge control opens the coin store panel. */
    @Test
    public void rechargeControlOpensTheStore() throws Exception {
        VideoChatFragment fragment = connected();
        java.util.Set<String> words = new java.util.HashSet<>();
        for (View tool : new View[]{fragment.binding.ivChatGift, fragment.binding.ivChatSticker, fragment.binding.ivChatSticker2,
                fragment.binding.ivMakeupSwitch, fragment.binding.ivSwitch, fragment.binding.ivRecharge}) {
            TextView word = (TextView) ((ViewGroup) tool.getParent()).getChildAt(1);
            assertTrue(word.getHeight() > 0 && word.getTop() >= tool.getHeight() / 2);
            words.add(word.getText().toString());
        }
        assertEquals(6, words.size());
        assertEquals(View.GONE, fragment.binding.rechargeView.getVisibility());
        fragment.binding.ivRecharge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.binding.rechargeView.getVisibility());
    }

    /**
     * The gift request banner shows only once the anchor asks for a gift in the chat
     * (sendMessageWithDemandGift, type 17); a tap sends the gift and the banner goes.
     */
    @Test
    public void anchorsGiftRequestShowsTheBannerAndATapSendsTheGift() throws Exception {
        VideoChatFragment fragment = connected();
        MineFixture.await(() -> CoinWallet.getCoins() == 40);
        assertEquals(View.GONE, fragment.binding.askGiftView.getVisibility());

        org.jivesoftware.smack.packet.Message ask = new org.jivesoftware.smack.packet.Message(
                org.jxmpp.jid.impl.JidCreate.entityBareFrom(user.jid), org.jivesoftware.smack.packet.Message.Type.chat);
        ask.setBody("{\"giftId\":\"rose\",\"videoName\":\"\",\"videoPrice\":0}");
        ask.addExtension(org.jivesoftware.smack.packet.StandardExtensionElement.builder("data", co.weldania.xmpp.XMPPManager.MESSAGE_NAMESPACE)
                .addAttribute("id", "ask-" + System.nanoTime()).addAttribute("type", "17").build());
        anchor.sendStanza(ask);
        MineFixture.await(() -> fragment.binding.askGiftView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.binding.askGiftView.getVisibility());

        fragment.binding.askGiftView.performClick();
        MineFixture.await(() -> CoinWallet.getCoins() == 30);
        assertEquals(30, CoinWallet.getCoins());
        assertEquals(View.GONE, fragment.binding.askGiftView.getVisibility());
    }

    /** The waiting screen's blur switch stores the setting both switches share. */
    @Test
    public void blurSwitchIsStored() throws Exception {
        VideoChatFragment fragment = call();
        fragment.binding.connectingLayout.tvConnectingBlur.performClick();
        assertTrue(AppPrefs.getInstance().getBoolean("blur_switcher"));
    }

    /** Cancelling while it rings withdraws the offer and records a cancelled call. */
    @Test
    public void cancelWhileRingingIsRecordedAsCancelled() throws Exception {
        VideoChatFragment fragment = call();
        assertEquals("offer", XMPPCallManager.action(nextCallStanza()));
        fragment.binding.connectingLayout.tvAction.performClick();
        assertTrue(fragment.getActivity().isFinishing());
        assertEquals("hangup", XMPPCallManager.action(nextCallStanza()));
        List<VideoHistoryInfo> records = DaoCore.daoSession.getVideoHistoryInfoDao().loadAll();
        assertEquals(4, records.get(records.size() - 1).getVideoType());
    }

    /** No answer within the wait: the call ends by itself. */
    @Test
    public void unansweredCallTimesOut() throws Exception {
        VideoChatFragment fragment = call();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(fragment.getActivity().isFinishing());
        assertTrue(!fragment.connected);
    }

    /**
     * A call to Sofia (40 a minute) with 100 coins: the server charges 40 at connect and 40 when the
     * second minute starts, the app's balance follows, and the 20 left start the countdown that
     * ends the call.
     */
    @Test
    public void minutesAreChargedUntilTheCoinsRunOut() throws Exception {
        anchor.disconnect();
        VCProto.UserInfo sofia = MineFixture.signInAccount("sofia", "sofia123");
        anchorHears(sofia);
        MineFixture.signInUser(openId);
        VideoChatFragment fragment = connected(sofia.jid);
        MineFixture.await(() -> CoinWallet.getCoins() == 60);
        assertEquals(60, CoinWallet.getCoins());
        assertEquals(View.GONE, fragment.binding.countDownView.getVisibility());

        server.passTime(61_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        MineFixture.await(() -> CoinWallet.getCoins() == 20);
        assertEquals(20, CoinWallet.getCoins());
        assertEquals(View.VISIBLE, fragment.binding.countDownView.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(fragment.getActivity().isFinishing());
        assertEquals("hangup", XMPPCallManager.action(nextCallStanza()));
        java.util.concurrent.atomic.AtomicReference<VCProto.AccountServiceResponse> account = new java.util.concurrent.atomic.AtomicReference<>();
        ApiProvider.requestAccountService(RequestParams.create()).subscribe(account::set);
        MineFixture.await(() -> account.get() != null);
        assertEquals(20, account.get().accountInfo[0].userAccount.coins);
    }

    /** Too few coins for the anchor's price: the coin store opens and no call goes out. */
    @Test
    public void tooFewCoinsOpensTheCoinStoreInsteadOfCalling() throws Exception {
        java.util.concurrent.atomic.AtomicReference<VCProto.VPBDealResponse> paid = new java.util.concurrent.atomic.AtomicReference<>();
        ApiProvider.requestVpbDeal(RequestParams.create().put("action", DealActions.UNLOCK).put("id", "2"))
                .subscribe(paid::set);
        MineFixture.await(() -> paid.get() != null);
        AccountManager.getInstance().updateAccountInfo(paid.get().accountInfo);
        // Her price (60) is not known yet, as in a new start of the app.
        MineFixture.forgetAnchorPrices();
        assertTrue(CoinWallet.getCoins() < 60);

        LiveActivity.start(app, MineFixture.LINA, "details", null, "UserDetailActivity");
        LiveActivity activity;
        // The server holds her price back until the waiting screen has shown.
        synchronized (server) {
            activity = MineFixture.open(LiveActivity.class, shadowOf(app).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        MineFixture.await(() -> activity.getFragment().getChildFragmentManager().findFragmentByTag("tag_video_chat") != null);
        assertNotNull(activity.getFragment().getChildFragmentManager().findFragmentByTag("tag_video_chat"));
        assertEquals(0, activity.getFragment().callSendTime);
    }

    /** The offer reaches the anchor; she accepts, the user hangs up with the close button. */
    @Test
    public void callIsOfferedAcceptedAndEndedWithARecord() throws Exception {
        VideoChatFragment fragment = call();
        Stanza offer = nextCallStanza();
        assertNotNull(offer);
        assertEquals("offer", XMPPCallManager.action(offer));

        anchor.sendStanza(XMPPCallManager.stanza(XMPPCallManager.read(offer), user.jid, "accept"));
        MineFixture.await(() -> fragment.connected);
        assertTrue(fragment.connected);

        fragment.binding.ivEnd.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        Stanza hangUp = nextCallStanza();
        assertEquals("hangup", XMPPCallManager.action(hangUp));
        assertTrue(fragment.getActivity().isFinishing());

        List<VideoHistoryInfo> records = DaoCore.daoSession.getVideoHistoryInfoDao().loadAll();
        assertEquals(1, records.get(records.size() - 1).getVideoType());
    }

    /** The anchor rejects: the screen closes and the call is recorded as not connected. */
    @Test
    public void rejectedCallEndsWithoutConnecting() throws Exception {
        VideoChatFragment fragment = call();
        Stanza offer = nextCallStanza();
        anchor.sendStanza(XMPPCallManager.stanza(XMPPCallManager.read(offer), user.jid, "reject"));
        MineFixture.await(() -> fragment.getActivity().isFinishing());
        assertTrue(fragment.getActivity().isFinishing());
        assertTrue(!fragment.connected);
        List<VideoHistoryInfo> records = DaoCore.daoSession.getVideoHistoryInfoDao().loadAll();
        assertEquals(3, records.get(records.size() - 1).getVideoType());
    }
}
