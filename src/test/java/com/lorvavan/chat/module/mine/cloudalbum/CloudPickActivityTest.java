package com.lorvavan.chat.module.mine.cloudalbum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

    /** The preview counts approved photos only; the picked one is returned even after an unapproved one. */
    @Test
    public void previewPositionPicksTheApprovedPhoto() throws Exception {
        Activity chat = MineFixture.open(Activity.class, null);
        CloudPickActivity.start(chat, 5);
        CloudPickActivity pick = MineFixture.open(CloudPickActivity.class, shadowOf(chat).getNextStartedActivity());
        MineFixture.await(() -> pick.binding.recyclerView.getAdapter().data != null);
        pick.binding.recyclerView.setData(Arrays.asList(album("http://h/a.jpg", 0), album("http://h/b.jpg", 1)));

        pick.onActivityResult(97, Activity.RESULT_OK, new Intent().putExtra("position", 0));
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("http://h/b.jpg", result.getStringExtra("url"));
        assertEquals("http://h/b.jpg?thumb", result.getStringExtra("thumbUrl"));
    }
}
