package com.lorvavan.chat.module.mine.cloudalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jily.find.with.R;
import com.lorvavan.chat.module.mine.MineFixture;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Picking a cloud photo through the preview. */
@RunWith(RobolectricTestRunner.class)
public class CloudPickActivityTest {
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

    private static VCProto.CloudAlbum album(String url, int status) {
        VCProto.CloudAlbum album = new VCProto.CloudAlbum();
        album.url = url;
        album.thumbUrl = url + "?thumb";
        album.status = status;
        return album;
    }

    /** The pick screen as a chat opens it, showing an unapproved photo and an approved one. */
    private static CloudPickActivity openPick() throws Exception {
        Activity chat = MineFixture.open(Activity.class, null);
        CloudPickActivity.start(chat, 5);
        CloudPickActivity pick = MineFixture.open(CloudPickActivity.class, shadowOf(chat).getNextStartedActivity());
        // The screen's own album answer (the account's photos) is shown before the test sets its photos.
        MineFixture.await(() -> !pick.binding.recyclerView.getAdapter().data.isEmpty());
        pick.binding.recyclerView.setData(Arrays.asList(album("http://h/a.jpg", 0), album("http://h/b.jpg", 1)));
        return pick;
    }

    /** The preview counts approved photos only; the picked one is returned even after an unapproved one. */
    @Test
    public void previewPositionPicksTheApprovedPhoto() throws Exception {
        CloudPickActivity pick = openPick();

        pick.onActivityResult(97, Activity.RESULT_OK, new Intent().putExtra("position", 0));
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("http://h/b.jpg", result.getStringExtra("url"));
        assertEquals("http://h/b.jpg?thumb", result.getStringExtra("thumbUrl"));
    }

    /** A tap on the approved photo's mark shows it picked, and OK returns that photo. */
    @Test
    public void markedPhotoIsReturnedByOk() throws Exception {
        CloudPickActivity pick = openPick();
        android.support.v7.widget.RecyclerView rows = pick.binding.recyclerView.getRecyclerView();
        MineFixture.await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select_view).performClick();
        MineFixture.await(() -> rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select_view).isSelected());
        android.view.View mark = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select_view);
        assertTrue("the mark shows picked", mark.isSelected() && mark.getHeight() > 0);

        pick.binding.confirmButton.performClick();
        assertEquals("http://h/b.jpg", shadowOf(pick).getResultIntent().getStringExtra("url"));
        assertTrue(pick.isFinishing());
    }
}
