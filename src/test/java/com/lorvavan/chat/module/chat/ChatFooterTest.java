/*
 * Tests what each chat-screen footer sends. Each test starts an ApiServer and signs in two
 * accounts. The app logs in as one account, and a second XMPP session logs in as the partner
 * before MessageChatActivity opens for that partner. Footer actions are driven through the views.
 * receive then reads each resulting stanza on the partner's side, returning the type attribute of
 * its data extension and its body. Adapter rows, wallet coins and footer views are checked against
 * that. User tests get a ChatUserBinding screen, and the anchor test gets a ChatAnchorBinding one.
 */
package com.lorvavan.chat.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.sorter.MessageSorter;
import co.weldania.xmpp.XMPPManager;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ChatAnchorBinding;
import com.lorvavan.chat.databinding.ChatItemSendPictureBinding;
import com.lorvavan.chat.databinding.ChatItemSendTextBinding;
import com.lorvavan.chat.databinding.ChatUserBinding;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.lorvavan.chat.module.chat.footer.MessageChatUserFooter;
import com.lorvavan.chat.module.messages.ChatFixture;
import com.lorvavan.chat.module.mine.MineFixture;
import com.lorvavan.chat.module.mine.cloudalbum.CloudPickActivity;
import com.lorvavan.chat.module.mine.cloudalbum.CloudUploadActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The chat screen's footers send into the open thread over the chat server (prosody on localhost:5222,
 * see prosody/start.sh), with a test connection playing the other side.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFooterTest {
    /**
     * The shared test application, where started activities are recorded and permissions are
     * granted.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;
    /**
     * The partner's own connection. It is created in chat and disconnected in tearDown, so every
     * test must open a chat.
     */
    private XMPPTCPConnection other;
    /**
     * The partner's stanza queue. Stanzas are collected from the moment chat creates it, so
     * messages sent before receive is called are kept.
     */
    private StanzaCollector received;

    @BeforeClass
    public static void startChatServer() throws Exception {
        // Runs once for the whole class. A non-zero exit from the script fails before any test
        // runs.
        assertEquals(0, new ProcessBuilder("prosody/start.sh").inheritIO().start().waitFor());
    }

    @After
    public void tearDown() {
        // Closes the opened activities before the app logs out, then drops the partner connection
        // and stops the server.
        MineFixture.closeAll();
        ChatCore.auth().logout().blockingAwait();
        other.disconnect();
        server.stop();
    }

    /** The other account listens on its own connection; the signed-in one opens the chat with it. */
    private MessageChatActivity chat(VCProto.UserInfo otherAccount, VCProto.UserInfo me) throws Exception {
        // The XMPP user name is the jid's part before '@', and the account's vcToken serves as the
        // password. A random resource keeps this session apart from any other login of the same
        // account.
        other = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain("localhost").setHost("localhost").setPort(5222)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(otherAccount.jid.substring(0, otherAccount.jid.indexOf('@')), otherAccount.vcToken)
                .setResource("footer-" + java.util.UUID.randomUUID()).build());
        other.connect().login();
        // Only this test's messages: runs at once on one chat server may write to the same seed account.
        received = other.createStanzaCollector(new org.jivesoftware.smack.filter.AndFilter(MessageTypeFilter.CHAT,
                org.jivesoftware.smack.filter.FromMatchesFilter.createBare(org.jxmpp.jid.impl.JidCreate.from(me.jid))));
        // The collector exists before the app signs in or sends anything.
        ChatCore.auth().login(me.jid, me.vcToken).blockingAwait();
        MessageChatActivity.start(app, otherAccount.jid);
        // start only issues the intent. The fixture builds the activity from the intent that the
        // shadow application recorded.
        MessageChatActivity activity = MineFixture.open(MessageChatActivity.class, shadowOf(app).getNextStartedActivity());
        // Waits until the thread is loaded and no older page is loading, so the row counts
        // asserted later are not disturbed by loading.
        MineFixture.await(() -> activity.thread != null && !activity.loadingOlder);
        return activity;
    }

    private MessageChatActivity userChat() throws Exception {
        server = ApiServer.start(0);
        VCProto.UserInfo amira = MineFixture.signInAccount("amira", "amira123");
        // The signed-in test user writes to amira, who listens on the partner connection.
        return chat(amira, MineFixture.signInUser("footer-user"));
    }

    /** The next chat message the other side receives: its store type and body. */
    private String[] receive() throws Exception {
        org.jivesoftware.smack.packet.Message message = null;
        // Polls up to 300 rounds, each idling the main looper and then waiting 20 ms for a stanza,
        // about 6 s in all.
        for (int i = 0; i < 300 && message == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            message = received.nextResult(20);
        }
        // The sent row was posted before the stanza left.
        shadowOf(Looper.getMainLooper()).idle();
        // The type comes from the data element in XMPPManager's message namespace. The body holds
        // the text or the url.
        StandardExtensionElement data = message.getExtension("data", XMPPManager.MESSAGE_NAMESPACE);
        return new String[]{data.getAttributeValue("type"), message.getBody()};
    }

    private static void send(MessageChatActivity activity, String text) {
        ((EditText) activity.footer.findViewById(R.id.edit_text)).setText(text);
        activity.footer.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Message lastSent(MessageChatActivity activity) {
        // Index 0 of the thread's messages in ascending order. The text test calls this when its
        // thread holds only the one text it sent.
        return activity.thread.getMessagesWithOrder(MessageSorter.ORDER_TYPE_ASC).get(0);
    }

    private static View row(View panel, String text) {
        for (int i = 0; i < ((android.view.ViewGroup) panel).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) panel).getChildAt(i);
            // && binds tighter than ||. A TextView whose text starts with the label matches, and
            // so does any child whose content description equals the label exactly.
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith(text)
                    || text.equals(child.getContentDescription())) {
                return child;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void touch(View view, int action, float y) {
        // Down time and event time are 0 and x stays at 10, so only the action and y vary. A y of
        // -500 lies far above the button.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour in the middle of the newest row's picture, 0 while none shows. */
    private static int centre(MessageChatActivity activity) {
        android.graphics.drawable.Drawable shown = ((BindingViewHolder<ChatItemSendPictureBinding>) activity.recycleView
                .findViewHolderForAdapterPosition(0)).binding.ivPicture.getDrawable();
        if (!(shown instanceof android.graphics.drawable.BitmapDrawable)) {
            return 0;
        }
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) shown).getBitmap();
        // Samples the bitmap's centre pixel, at half its width and half its height.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** An empty text sends nothing; a text shows as its row, sent, and reaches the anchor. */
    @Test
    public void userSendsTextButNotEmptyText() throws Exception {
        MessageChatActivity activity = userChat();
        assertTrue(activity.binding instanceof ChatUserBinding);
        // Text of only spaces must add no row.
        send(activity, "   ");
        assertEquals(0, activity.adapter.getItemCount());

        send(activity, "hello Amira");
        String[] message = receive();
        // Type "0" is the value expected for plain text.
        assertEquals("0", message[0]);
        assertEquals("hello Amira", message[1]);
        // Waits for status 2 before the row is read. The row must then show the text, and the
        // input box must be empty.
        MineFixture.await(() -> lastSent(activity).getStatus() == 2);
        BindingViewHolder<ChatItemSendTextBinding> row = (BindingViewHolder<ChatItemSendTextBinding>)
                activity.recycleView.findViewHolderForAdapterPosition(0);
        assertEquals("hello Amira", row.binding.messageText.getText().toString());
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("", ((EditText) activity.footer.findViewById(R.id.edit_text)).getText().toString());
    }

    /**
     * A picture or video of the device is uploaded and its url sent, the picture showing in its row; without storage
     * permission it is asked first.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void userSendsPictureAndVideoFromDevice() throws Exception {
        MessageChatActivity activity = userChat();
        activity.footer.findViewById(R.id.picture_button).performClick();
        // Without storage permission, the first click only asks for it, which shows as a
        // REQUEST_PERMISSIONS intent for result.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        activity.footer.findViewById(R.id.picture_button).performClick();
        // Once the permissions are granted, the same click opens CloudUploadActivity for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CloudUploadActivity.class.getName(), pick.getComponent().getClassName());

        File photo = File.createTempFile("photo", ".png");
        // A 64 by 64 solid image written with the JVM's own AWT, so the picture's centre has a
        // known colour.
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                picture.setRGB(x, y, 0xcc2233);
            }
        }
        javax.imageio.ImageIO.write(picture, "png", photo);
        // The file path is handed back in the "selected" list, which the activity then uploads and
        // sends.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selected", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        String[] message = receive();
        // The picture must arrive as type "2", with an http url as its body.
        assertEquals("2", message[0]);
        assertTrue(message[1].startsWith("http://"));
        // The sender sees the picture sent, from its file.
        MineFixture.await(() -> centre(activity) == 0xffcc2233);
        assertEquals(0xffcc2233, centre(activity));

        activity.footer.findViewById(R.id.video_button).performClick();
        Intent video = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("video/*", video.getType());
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        shadowOf(activity).receiveResult(video, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(clip)));
        message = receive();
        assertEquals("4", message[0]);
        assertTrue(message[1].startsWith("http://"));
    }

    /** Held to record and released: the voice goes out; slid away it is dropped; at the limit it ends by itself. */
    @Test
    public void userSendsVoiceCancelsBySlidingAndStopsAtTheLimit() throws Exception {
        MessageChatActivity activity = userChat();
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        MessageChatUserFooter footer = (MessageChatUserFooter) activity.footer;
        View voice = footer.findViewById(R.id.voice_button);
        ChatUserBinding binding = (ChatUserBinding) activity.binding;

        // A press shows the recording view. Moving 500 pixels above the button and releasing there
        // drops the recording.
        touch(voice, MotionEvent.ACTION_DOWN, 10);
        assertEquals(View.VISIBLE, binding.recordingStateView.getVisibility());
        touch(voice, MotionEvent.ACTION_MOVE, -500);
        touch(voice, MotionEvent.ACTION_UP, -500);
        assertEquals(View.GONE, binding.recordingStateView.getVisibility());

        touch(voice, MotionEvent.ACTION_DOWN, 10);
        // The host's recorder writes nothing: the test puts the sound where it records to.
        Files.write(footer.recordFile.toPath(), new byte[]{1, 2, 3});
        // After 55.5 s held, the countdown shows "5". Five more seconds, 60.5 s in all, must end
        // the recording without a release and send it as type "3".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(55500));
        assertEquals(View.VISIBLE, binding.countDownView.getVisibility());
        assertEquals("5", binding.countDownTime.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, binding.recordingStateView.getVisibility());
        assertEquals("3", receive()[0]);
        // Only one row exists, because the recording dropped by sliding left none.
        assertEquals(1, activity.adapter.getItemCount());
    }

    /** A sticker of the panel goes out as a sticker message. */
    @Test
    public void userSendsSticker() throws Exception {
        MessageChatActivity activity = userChat();
        // Opens the sticker panel. The "wink" entry is found by its label or its content
        // description.
        activity.footer.findViewById(R.id.sticker_button).performClick();
        ChatUserBinding binding = (ChatUserBinding) activity.binding;
        row(binding.emojisView, "wink").performClick();
        String[] message = receive();
        assertEquals("6", message[0]);
        // A sticker must arrive as type "6", with its body being the sticker's url on the server.
        assertTrue(message[1].endsWith("/files/stickers/wink.png"));
    }

    /** A gift is paid through the server and sent; with too few coins for one the coin store opens. */
    @Test
    public void userGiftIsPaidAndTooFewCoinsOpenTheStore() throws Exception {
        MessageChatActivity activity = userChat();
        ChatUserBinding binding = (ChatUserBinding) activity.binding;
        // Sends the same Heart twice, expecting the wallet at 50 after the first and 0 after the
        // second. Each loop variable is effectively final, so the lambda can read it.
        for (long left : new long[]{50, 0}) {
            activity.footer.findViewById(R.id.gift_button).performClick();
            row(binding.giftsView, "Heart").performClick();
            String[] message = receive();
            // A gift must arrive as type "13", naming the gift in its body.
            assertEquals("13", message[0]);
            assertTrue(message[1].contains("heart"));
            MineFixture.await(() -> CoinWallet.getCoins() == left);
            assertEquals(left, CoinWallet.getCoins());
        }
        activity.footer.findViewById(R.id.gift_button).performClick();
        row(binding.giftsView, "Rose").performClick();
        // With no coins left, the Rose opens the coin store instead of being sent. The adapter
        // keeps only the two Heart rows.
        assertEquals(BuyCoinActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, activity.adapter.getItemCount());
    }

    /** The anchor sends text, a cloud picture and a gift request; a gift arriving floats up its coins. */
    @Test
    public void anchorSendsTextCloudPictureAndGiftRequest() throws Exception {
        server = ApiServer.start(0);
        // Roles swap here: the user listens on the partner connection and amira is the signed-in
        // side, so the footer is the anchor one.
        VCProto.UserInfo user = MineFixture.signInUser("footer-fan");
        MessageChatActivity activity = chat(user, MineFixture.signInAccount("amira", "amira123"));
        ChatAnchorBinding binding = (ChatAnchorBinding) activity.binding;

        send(activity, "thanks for the visit");
        assertEquals("thanks for the visit", receive()[1]);

        activity.footer.findViewById(R.id.cloud_picture_button).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CloudPickActivity.class.getName(), pick.getComponent().getClassName());
        // The cloud picker hands back an album url in the "url" extra, and the url must go out as
        // a type "2" message.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("url", "http://127.0.0.1/files/album.jpg"));
        assertEquals("2", receive()[0]);

        activity.footer.findViewById(R.id.gift_button).performClick();
        row(binding.giftsView, "Rose").performClick();
        String[] request = receive();
        // From the anchor's side, the gift button sends a type "17" message that names the gift.
        assertEquals("17", request[0]);
        assertTrue(request[1].contains("rose"));

        // Feeds in a type-13 gift of two hearts from the user. The anchor screen must float "+100"
        // coins and hold four rows: the text, the picture, the gift request and the received gift.
        ChatFixture.receive(user.jid, "Fan", 13, "{\"giftId\":\"heart\",\"quantity\":2}", System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+100", binding.textCoinCountAnim.getText().toString());
        assertEquals(4, activity.adapter.getItemCount());
    }
}
