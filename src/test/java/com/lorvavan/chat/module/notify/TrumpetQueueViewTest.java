/*
 * Checks TrumpetQueueView, the gift banner found in home's view tree, fed by Trumpet events pushed
 * into ChatCore's event source. The first test queues two gifts, one whose icon file does not
 * exist, and waits until the view's title shows the second. The second test detaches the view from
 * its parent and checks that its subscription is disposed while the window's other posted work
 * still runs. It then re-attaches the view and checks that the subscription is live again.
 */
package com.lorvavan.chat.module.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import co.weldania.core.ChatCore;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;
import co.weldania.core.types.TrumpetInfo;

import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.match.BrowseFixture;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gift trumpet over home. */
@RunWith(RobolectricTestRunner.class)
public class TrumpetQueueViewTest {
    @Rule
    public final BrowseFixture.Session session = new BrowseFixture.Session("trumpet-test-user", null);

    /**
     * Every gift shares the same content text; only the title and icon path differ between gifts.
     */
    static TrumpetInfo gift(String title, String icon) {
        TrumpetInfo gift = new TrumpetInfo();
        gift.title = title;
        gift.content = "sent a rocket";
        gift.iconUrl = icon;
        return gift;
    }

    static void post(TrumpetInfo gift) {
        Event event = new Event(EventType.Trumpet);
        event.trumpet = gift;
        ChatCore.events().source().onNext(event);
    }

    /** Broadcast gifts queue up over home; a gift whose icon cannot load is skipped and the next one shows. */
    @Test
    public void homeShowsQueuedGiftsSkippingFailedIcon() throws Exception {
        HomeActivity home = BrowseFixture.home();
        TrumpetQueueView view = BrowseFixture.find(home.getWindow().getDecorView(), TrumpetQueueView.class);

        // A real 8×8 PNG in the cache directory gives the second gift an icon that can load.
        File icon = new File(home.getCacheDir(), "gift.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first gift's icon path names a file that is never created, so its load fails.
        post(gift("Ann", new File(home.getCacheDir(), "missing.png").getAbsolutePath()));
        post(gift("Bob", icon.getAbsolutePath()));

        BrowseFixture.await(() -> "Bob".contentEquals(view.binding.tvTitle.getText()));
        assertEquals("Bob", view.binding.tvTitle.getText().toString());
    }

    /**
     * Taken off home while home stays started, the trumpet stops taking gifts (and takes them again once back)
     * and leaves the work other views of the window have posted.
     */
    @Test
    public void removedTrumpetStopsItsSubscriptionAndLeavesOtherViewsPosts() throws Exception {
        HomeActivity home = BrowseFixture.home();
        TrumpetQueueView view = BrowseFixture.find(home.getWindow().getDecorView(), TrumpetQueueView.class);
        ViewGroup parent = (ViewGroup) view.getParent();
        boolean[] ran = {false};
        // A runnable posted on the decor view with a 100 ms delay stands for other views' pending
        // work; the array lets the lambda record that it ran.
        home.getWindow().getDecorView().postDelayed(() -> ran[0] = true, 100);

        // Detaching the view must dispose its event subscription right away.
        parent.removeView(view);
        assertTrue(view.disposable.isDisposed());
        BrowseFixture.await(() -> ran[0]);
        assertTrue(ran[0]);
        // Re-adding the view must leave the disposable field holding a subscription that is not
        // disposed.
        parent.addView(view);
        assertFalse(view.disposable.isDisposed());
    }
}
