package com.lorvavan.chat.module.mine.cloudalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorvavan.chat.module.mine.MineFixture;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The anchor's cloud album, as a manager message opens it. */
@RunWith(RobolectricTestRunner.class)
public class CloudAlbumActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        MineFixture.signInAccount("lina", "lina123");
    }

    @After
    public void tearDown() {
        MineFixture.closeAll();
        server.stop();
    }

    /** The album shows the anchor's photos; deleting a marked one leaves the rest. */
    @Test
    public void showsThePhotosAndDeletesTheMarkedOne() throws Exception {
        Activity chat = MineFixture.open(Activity.class, null);
        CloudAlbumActivity.start(chat);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        CloudAlbumActivity activity = MineFixture.open(CloudAlbumActivity.class, intent);
        MineFixture.await(() -> activity.albumFragment.getView() != null
                && ((CloudAlbumFragment) activity.albumFragment).albums.size() > 0);
        CloudAlbumFragment fragment = (CloudAlbumFragment) activity.albumFragment;
        int before = fragment.albums.size();
        assertTrue(before > 0);

        RecyclerView grid = (RecyclerView) ((ViewGroup) ((ViewGroup) fragment.binding.getRoot()).getChildAt(0)).getChildAt(0);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        fragment.deleteButton.performClick();
        MineFixture.await(() -> fragment.albums.size() == before - 1);
        assertEquals(before - 1, fragment.albums.size());
    }
}
