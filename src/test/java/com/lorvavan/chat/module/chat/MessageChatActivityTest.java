/*
 * Robolectric tests for MessageChatActivity. Each test seeds one private thread with
 * ChatFixture.receive, opens the screen through open(), and reads rows through row() or binding().
 * Those helpers scroll first so that the view holder exists. setUp runs RxJava IO work inline and
 * signs in, and tearDown resets the Rx hooks. tapAfterLateDownload swaps a TestScheduler in to
 * hold one row's download back while the holder is rebound to another item. The tests that use it
 * check that the late result does not redirect taps.
 */
package com.lorvavan.chat.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;

import java.io.File;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.sorter.MessageSorter;
import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.databinding.ChatItemReceiverManagerBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverMatchTextBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverPictureBinding;
import com.lorvavan.chat.databinding.ChatItemReceiverTextBinding;
import com.lorvavan.chat.databinding.FreeInviteMessageItemBinding;
import com.lorvavan.chat.databinding.ReceiverVideoBinding;
import com.lorvavan.chat.databinding.SendPictureBinding;
import com.lorvavan.chat.module.chat.content.ChatListAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.item.TextMessageItem;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.messages.ChatFixture;
import com.lorvavan.chat.module.mine.VideoActivity;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MessageChatActivityTest {

    /**
     * Peer used by most tests; each test seeds the messages it needs right before opening the
     * chat.
     */
    static final String NINA = "anchor_17@localhost";

    Application app;

    @Before
    public void setUp() throws Exception {
        // Makes thread loading and downloads finish on the calling thread; tapAfterLateDownload
        // replaces this handler for a while and puts it back.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        ChatFixture.signIn(app);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * start only records the intent. buildActivity(...).setup() replays it through create, start
     * and resume, and idling runs the main-thread work posted while the list fills.
     */
    MessageChatActivity open(String jid) {
        MessageChatActivity.start(app, jid);
        Intent intent = shadowOf(app).getNextStartedActivity();
        MessageChatActivity activity = Robolectric.buildActivity(MessageChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition gives null for positions that are not laid out, so the
     * helper scrolls there and idles to let layout run first.
     */
    RecyclerView.ViewHolder row(MessageChatActivity activity, int position) {
        activity.recycleView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.recycleView.findViewHolderForAdapterPosition(position);
    }

    /** The thread's messages show in their rows, oldest first, and opening the chat reads them. */
    @Test
    public void showsThreadMessagesInTheirRows() {
        // The timestamps rise from 1000 to 4000, which fixes the expected row order. The test
        // expects the four type codes to land in text, picture, manager and match rows.
        ChatFixture.receive(NINA, "Nina", 0, "hello", 1000L);
        ChatFixture.receive(NINA, "Nina", 2, "http://127.0.0.1:9/none.png", 2000L);
        ChatFixture.receive(NINA, "Nina", 18, "{\"type\":\"a2\",\"title\":\"Review\",\"content\":\"Please edit your profile\"}", 3000L);
        ChatFixture.receive(NINA, "Nina", 19, "{\"jid\":\"" + NINA + "\",\"name\":\"Nina\",\"matchType\":\"0\",\"message\":\"We matched\"}", 4000L);

        MessageChatActivity activity = open(NINA);

        assertEquals("Nina", activity.chatHeader.getTitle().toString());
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("hello", ((BindingViewHolder<ChatItemReceiverTextBinding>) row(activity, 0)).binding.messageText.getText().toString());
        assertTrue(((BindingViewHolder<?>) row(activity, 1)).binding instanceof ChatItemReceiverPictureBinding);
        assertTrue(((BindingViewHolder<?>) row(activity, 2)).binding instanceof ChatItemReceiverManagerBinding);
        assertEquals("We matched", ((BindingViewHolder<ChatItemReceiverMatchTextBinding>) row(activity, 3)).binding.messageText.getText().toString());
        // The avatar sits beside the text, not over it; a picture has its room while it loads.
        ChatItemReceiverTextBinding text = ((BindingViewHolder<ChatItemReceiverTextBinding>) row(activity, 0)).binding;
        // The avatar's right edge must not pass the text's left edge, and the two must overlap
        // vertically, so the avatar sits beside the text.
        assertTrue(text.avatarView.getRight() <= text.messageText.getLeft() && text.avatarView.getTop() < text.messageText.getBottom());
        ChatItemReceiverPictureBinding picture = ((BindingViewHolder<ChatItemReceiverPictureBinding>) row(activity, 1)).binding;
        // Its address cannot be reached, so the picture never loads, yet its view must still be
        // more than twice the avatar's height.
        assertTrue(picture.ivPicture.getHeight() > 2 * picture.ivAvatar.getHeight());
        // Opening the chat must mark every stored message in the thread as read, checked oldest
        // first.
        for (Message message : ChatCore.threads().getPrivateThread(NINA).getMessagesWithOrder(MessageSorter.ORDER_TYPE_ASC)) {
            assertTrue(message.wasRead());
        }
    }

    /** A message arriving while the chat is open is appended; the manager's a2 notice opens profile editing. */
    @Test
    public void appendsNewMessageAndManagerActionEditsProfile() {
        String manager = "manager_2@localhost";
        ChatFixture.receive(manager, "Manager", 18, "{\"type\":\"a2\",\"content\":\"Your photo was rejected\"}", 1000L);
        MessageChatActivity activity = open(manager);

        // Arrives after the screen is open; idling delivers the update, so the count goes from 1
        // to 2.
        ChatFixture.receive(manager, "Manager", 0, "see you", 2000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.adapter.getItemCount());

        ((BindingViewHolder<ChatItemReceiverManagerBinding>) row(activity, 0)).binding.contentView.performClick();
        // Tapping the a2 notice's content view starts the profile edit screen.
        assertEquals(UserEditActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    <T extends android.databinding.ViewDataBinding> T binding(MessageChatActivity activity, int position) {
        // Unchecked cast: T is taken from the caller's variable type, so asking for the wrong
        // binding fails with ClassCastException at the assignment.
        return ((BindingViewHolder<T>) row(activity, position)).binding;
    }

    /**
     * Casts without a check, so it is only called on positions known to hold text items.
     */
    static String text(Object item) {
        return ((TextMessageItem) item).text;
    }

    /** The chat opens on the newest page; reaching the top loads the older messages above them. */
    @Test
    public void opensOnNewestPageAndLoadsOlderAtTop() {
        // Seeds m0 to m44, with timestamps 1000 to 1044, so a higher index means newer.
        for (int i = 0; i < 45; i++) {
            ChatFixture.receive(NINA, "Nina", 0, "m" + i, 1000L + i);
        }
        MessageChatActivity activity = open(NINA);
        // The first page holds PAGE_SIZE of the newest messages. With 45 seeded and the page
        // running m25 to m44, that page is 20 items.
        assertEquals(MessageChatActivity.PAGE_SIZE, activity.adapter.items.size());
        assertEquals("m25", text(activity.adapter.items.get(0)));
        assertEquals("m44", text(activity.adapter.items.get(MessageChatActivity.PAGE_SIZE - 1)));

        // Reaching the top loads one older page: 40 items, m5 to m44.
        activity.recycleView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, activity.adapter.items.size());
        assertEquals("m5", text(activity.adapter.items.get(0)));

        // Called directly, loadOlder puts the LOADING placeholder at index 0 at once. The idle
        // then replaces it with the last five messages, giving m0 to m44 in 45 items.
        activity.loadOlder();
        assertSame(ChatListAdapter.LOADING, activity.adapter.items.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(45, activity.adapter.items.size());
        assertEquals("m0", text(activity.adapter.items.get(0)));
        assertEquals("m44", text(activity.adapter.items.get(44)));
    }

    /** A long press offers deleting the message: it leaves the chat and the store. */
    @Test
    public void longPressDeletesMessage() {
        ChatFixture.receive(NINA, "Nina", 0, "keep", 1000L);
        ChatFixture.receive(NINA, "Nina", 0, "drop", 2000L);
        MessageChatActivity activity = open(NINA);

        // drop is newer, so it is row 1.
        ChatItemReceiverTextBinding drop = binding(activity, 1);
        drop.messageText.performLongClick();
        // Robolectric does not show the popup, so the test takes the latest created menu and calls
        // its listener with item 0, the delete entry.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(menu);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.adapter.items.size());
        assertEquals("keep", text(activity.adapter.items.get(0)));
        // The store must lose the message too, not only the adapter.
        assertEquals(1, ChatCore.threads().getPrivateThread(NINA).getMessagesWithOrder(MessageSorter.ORDER_TYPE_ASC).size());
    }

    /** A tap on a received video plays it in the video screen. */
    @Test
    public void videoTapPlaysVideo() {
        String url = "http://127.0.0.1:9/clip.mp4";
        ChatFixture.receive(NINA, "Nina", 4, url, 1000L);
        MessageChatActivity activity = open(NINA);

        ReceiverVideoBinding video = binding(activity, 0);
        video.ivCover.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        // The video screen gets the URL inside an AnchorVideoInfo parcelable under "videoInfo".
        assertEquals(url, ((AnchorVideoInfo) started.getParcelableExtra("videoInfo")).videoUrl);
    }

    /** A free invite shows its offer and a worded button; the button starts a video chat with the contact. */
    @Test
    public void freeInviteButtonStartsTheVideoChat() {
        // An empty body still has to produce an invite row whose button has text and sits below
        // the message text.
        ChatFixture.receive(NINA, "Nina", 14, "", 1000L);
        MessageChatActivity activity = open(NINA);

        FreeInviteMessageItemBinding invite = binding(activity, 0);
        assertTrue(invite.actionButton.getText().length() > 0 && invite.actionButton.getTop() >= invite.messageText.getBottom());
        invite.actionButton.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());
        // The started live screen receives the contact's JID as "EXTRA_CONTACT".
        assertEquals(NINA, started.getStringExtra("EXTRA_CONTACT"));
    }

    /** A manager notice shows its title and text; a notice that is not JSON shows its text. */
    @Test
    public void managerNoticeShowsTitleAndText() {
        String manager = "manager_2@localhost";
        ChatFixture.receive(manager, "Manager", 18, "{\"type\":\"a2\",\"title\":\"Review\",\"content\":\"Please edit your profile\"}", 1000L);
        ChatFixture.receive(manager, "Manager", 18, "Welcome aboard", 2000L);
        MessageChatActivity activity = open(manager);

        // A JSON notice shows its title and content joined by a newline; a plain-text body is
        // shown unchanged.
        assertEquals("Review\nPlease edit your profile",
                ((ChatItemReceiverManagerBinding) binding(activity, 0)).detailView.getText().toString());
        assertEquals("Welcome aboard", ((ChatItemReceiverManagerBinding) binding(activity, 1)).detailView.getText().toString());
    }

    /**
     * Rebinds row 0 to item 1 and taps it while that download runs, then binds item 0 again and
     * lets item 1's download end late; gives what a tap on the row starts after that.
     */
    Intent tapAfterLateDownload(MessageChatActivity activity, View tapped) {
        // The holder starts out showing item 0.
        RecyclerView.ViewHolder holder = row(activity, 0);
        // IO work on this scheduler waits until triggerActions, so item 1's download stays pending
        // while the holder is bound to it.
        TestScheduler late = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> late);
        activity.adapter.onBindViewHolder(holder, 1);
        tapped.performClick();
        // Tapping while that download is pending starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The trampoline goes back before rebinding to item 0, so item 0's own load finishes at
        // once.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity.adapter.onBindViewHolder(holder, 0);
        // Releases item 1's download only after the row shows item 0 again; the caller checks that
        // the tap that follows still targets item 0.
        late.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        tapped.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** A recycled picture or video row acts on the item it shows, whatever an earlier download does. */
    @Test
    public void recycledMediaRowsActOnTheirOwnItem() throws Exception {
        // Only the first picture is a real local file, so only its load can succeed and the tap
        // must lead to its path.
        File first = File.createTempFile("first", ".png");
        ChatFixture.receive(NINA, "Nina", 2, first.getPath(), 1000L);
        ChatFixture.receive(NINA, "Nina", 2, "http://127.0.0.1:9/second.png", 2000L);
        MessageChatActivity activity = open(NINA);
        Intent tap = tapAfterLateDownload(activity, ((ChatItemReceiverPictureBinding) binding(activity, 0)).ivPicture);
        assertEquals(first.getPath(), tap.getStringExtra("url"));

        // The same check for video rows, on a separate thread, where the tap must open the first
        // video's URL.
        String video = "anchor_18@localhost";
        ChatFixture.receive(video, "Vera", 4, "http://127.0.0.1:9/first.mp4", 1000L);
        ChatFixture.receive(video, "Vera", 4, "http://127.0.0.1:9/second.mp4", 2000L);
        activity = open(video);
        tap = tapAfterLateDownload(activity, ((ReceiverVideoBinding) binding(activity, 0)).ivCover);
        assertEquals("http://127.0.0.1:9/first.mp4", ((AnchorVideoInfo) tap.getParcelableExtra("videoInfo")).videoUrl);

        // Received like the others, then given the current user as sender and saved, so the thread
        // renders them as sent picture rows.
        String sent = "anchor_19@localhost";
        for (Message message : new Message[]{ChatFixture.receive(sent, "Sara", 2, first.getPath(), 1000L),
                ChatFixture.receive(sent, "Sara", 2, "http://127.0.0.1:9/second.png", 2000L)}) {
            message.setSender(co.weldania.xmpp.XMPPManager.shared().currentUser());
            DaoCore.updateEntity(message);
        }
        activity = open(sent);
        tap = tapAfterLateDownload(activity, ((SendPictureBinding) binding(activity, 0)).ivPicture);
        // For the sent row, only the end of the URL is checked against the temp file's name.
        assertTrue(tap.getStringExtra("url").endsWith(first.getName()));
    }
}
