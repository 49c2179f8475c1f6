/*
 * Drives the cloud album screen through Robolectric against a local ApiServer, signed in as an
 * anchor account. Each test opens a plain Activity, calls CloudAlbumActivity.start on it, and
 * opens the captured intent as the album screen. It then polls until the album fragment has a view
 * and a non-empty albums list, since the photos arrive asynchronously. Setup starts the server and
 * signs in before each test, and teardown closes the fixture's screens before stopping the server.
 * Views are reached by child index under the fragment binding's root, so the tests depend on that
 * layout order.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jily.find.with.R;

import com.lorvavan.chat.module.mine.MineFixture;
import com.lorvavan.chat.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

/** The anchor's cloud album, as a manager message opens it. */
@RunWith(RobolectricTestRunner.class)
public class CloudAlbumActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started with 0; the tests only reach it through the screens and never rely
        // on a fixed address.
        server = ApiServer.start(0);
        MineFixture.signInAccount("lina", "lina123");
    }

    @After
    public void tearDown() {
        // Fixture screens are closed first, so nothing is still using the server when it stops.
        MineFixture.closeAll();
        server.stop();
    }

    /** The album shows the anchor's photos; a marked one looks marked, and deleting it leaves the rest. */
    @Test
    public void showsThePhotosAndDeletesTheMarkedOne() throws Exception {
        // The plain Activity stands in for the chat that launches the album; start only records
        // the intent, which the next line reads back from the shadow.
        Activity chat = MineFixture.open(Activity.class, null);
        CloudAlbumActivity.start(chat);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        CloudAlbumActivity activity = MineFixture.open(CloudAlbumActivity.class, intent);
        MineFixture.await(() -> activity.albumFragment.getView() != null
                && ((CloudAlbumFragment) activity.albumFragment).albums.size() > 0);
        CloudAlbumFragment fragment = (CloudAlbumFragment) activity.albumFragment;
        // The server's initial count is recorded, so the later assertions are relative to it
        // rather than to a fixed number of photos.
        int before = fragment.albums.size();
        assertTrue(before > 0);

        // The grid is the first child of the root's first child; the same ViewGroup's second child
        // is the upload button used in the other test.
        RecyclerView grid = (RecyclerView) ((ViewGroup) ((ViewGroup) fragment.binding.getRoot()).getChildAt(0)).getChildAt(0);
        // Measuring and laying out at a phone-sized 1080×1920 makes the RecyclerView bind its
        // rows; without this findViewHolderForAdapterPosition returns null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The marked photo stays faded once the grid has run all it had queued; the others don't.
        shadowOf(android.os.Looper.getMainLooper()).runToEndOfTasks();
        // The delta of 0 demands exactly 0.5 alpha on the marked row and exactly 1 on its
        // neighbour.
        assertEquals(0.5f, grid.findViewHolderForAdapterPosition(0).itemView.getAlpha(), 0f);
        assertEquals(1f, grid.findViewHolderForAdapterPosition(1).itemView.getAlpha(), 0f);
        fragment.deleteButton.performClick();
        // Deletion goes through the server, so the test polls until the list is exactly one
        // shorter, e.g. 3 photos become 2.
        MineFixture.await(() -> fragment.albums.size() == before - 1);
        assertEquals(before - 1, fragment.albums.size());
    }

    /** Two photos of the device, picked through the upload screen, are uploaded and shown "in review". */
    @Test
    public void uploadsTwoPhotosThatShowInReview() throws Exception {
        Activity chat = MineFixture.open(Activity.class, null);
        CloudAlbumActivity.start(chat);
        CloudAlbumActivity activity = MineFixture.open(CloudAlbumActivity.class, shadowOf(chat).getNextStartedActivity());
        MineFixture.await(() -> activity.albumFragment.getView() != null
                && ((CloudAlbumFragment) activity.albumFragment).albums.size() > 0);
        CloudAlbumFragment fragment = (CloudAlbumFragment) activity.albumFragment;
        int before = fragment.albums.size();
        ArrayList<String> photos = new ArrayList<>();
        // Two real 90×60 RGB JPEG files are written with desktop ImageIO, so the upload has actual
        // image files to send; only their paths go into the result.
        for (int i = 0; i < 2; i++) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(90, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
            File file = File.createTempFile("photo" + i, ".jpg");
            javax.imageio.ImageIO.write(image, "jpg", file);
            photos.add(file.getPath());
        }

        ViewGroup buttons = (ViewGroup) ((ViewGroup) fragment.binding.getRoot()).getChildAt(0);
        // The second child of the button row opens the upload screen for a result rather than
        // uploading directly.
        buttons.getChildAt(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CloudUploadActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Handing back RESULT_OK with the "selected" path list triggers the upload, as if the user
        // had picked the two files on CloudUploadActivity.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected", photos));
        MineFixture.await(() -> fragment.albums.size() == before + 2);
        assertEquals(before + 2, fragment.albums.size());
        // The new photos are appended after the existing ones, at indexes before and before + 1,
        // each with status 0.
        assertEquals(0, fragment.albums.get(before).status);
        assertEquals(0, fragment.albums.get(before + 1).status);

        RecyclerView grid = (RecyclerView) buttons.getChildAt(0);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // Each grid item is a FrameLayout whose second child is the status label; the test reads
        // the label of the last uploaded photo.
        TextView state = (TextView) ((FrameLayout) grid.findViewHolderForAdapterPosition(before + 1).itemView).getChildAt(1);
        assertEquals(activity.getString(R.string.cloud_album_status_reviewed), state.getText().toString());
    }
}
