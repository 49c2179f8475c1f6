/*
 * Drives the blocked-users screen against the local API server. setUp starts the server and signs
 * in as a fixed user before each test, and tearDown stops the server. The test opens the screen,
 * waits for the list to fill, and unblocks the first row through its confirm dialog. It then
 * expects the reloaded list to be one entry shorter. Every wait goes through await, which idles
 * the main looper between checks.
 */
package com.lorvavan.chat.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ItemBlockedUserBinding;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.server.ApiServer;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {
    private ApiServer server;

    /**
     * Polls up to 500 times, 10 ms apart, so it gives up after about five seconds without failing.
     * Callers assert afterwards where the result matters.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // A one-element array, because the anonymous callback cannot assign a captured local. Both
        // outcomes end the wait, so a failed login cannot stall setUp for longer than await's
        // limit.
        final boolean[] done = {false};
        ApiProvider.requestUserPwdLogin(null, "nora", "nora123", new ApiCallback<VCProto.LoginResponse>() {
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
        server.stop();
    }

    @Test
    public void listsBlockedUsersAndUnblockReloadsWithoutThem() throws Exception {
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class,
                new Intent(App.getInstance(), BlackListActivity.class)).setup().get();
        OneRecyclerView list = activity.binding.listView;
        // The adapter's data is filled asynchronously, so the size is read only after it becomes
        // non-zero.
        await(() -> list.getAdapter().data.size() > 0);
        int blocked = list.getAdapter().data.size();
        assertTrue(blocked > 0);

        RecyclerView rows = list.getRecyclerView();
        // Measuring and laying out by hand gives the rows real sizes, so the holder for position 0
        // exists and the button width can be checked.
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        ItemBlockedUserBinding row = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(row.unblockButton.getWidth() > 0 && row.unblockButton.getText().length() > 0);
        // Unblocking opens a confirmation dialog first; the request goes out only from its confirm
        // button.
        row.unblockButton.performClick();
        assertTrue(activity.blockDialog.binding.confirmButton.getText().length() > 0);
        activity.blockDialog.binding.confirmButton.performClick();
        // blocked was captured before the click, so for example 3 blocked users must reload as 2.
        await(() -> list.getAdapter().data.size() == blocked - 1);
        assertEquals(blocked - 1, list.getAdapter().data.size());
    }
}
