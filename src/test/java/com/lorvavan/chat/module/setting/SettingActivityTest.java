/*
 * Checks the settings screen under Robolectric: its rows open the contact, about and blocked-users
 * screens at positions 2, 4 and 5, back finishes it, and log-out asks before acting. The divider
 * decoration is checked twice: on this screen's list, and on a horizontal list built here from
 * bare views. The pixel tests lay a list out, draw it into a bitmap and read single pixels. They
 * run in native graphics mode so that drawing really paints colours.
 */
package com.lorvavan.chat.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavan.chat.module.setting.about.AboutUsActivity;
import com.lorvavan.chat.module.setting.contact.ContactUsActivity;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Lays the list out at 1080 by 1920 before each click so the row at position has a view
     * holder, then returns the class name of the activity the click started.
     * getNextStartedActivity removes the intent it returns, so each call sees only its own click.
     * A row that starts nothing gives null there and then a NullPointerException.
     */
    private static String clickRow(SettingActivity activity, int position) {
        RecyclerView list = activity.binding.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachRowOpensTheScreenOfItsPosition() {
        // Starting through SettingActivity.start from a plain activity means the screen is built
        // from the very intent that helper creates.
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingActivity.start(caller);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        // Idling runs any work posted during setup before sizes are compared.
        shadowOf(Looper.getMainLooper()).idle();
        // The back button and the log-out button leave the list its room.
        assertTrue(activity.binding.recyclerView.getHeight() > activity.binding.backButton.getHeight());
        assertTrue(activity.binding.backButton.getHeight() > 0 && activity.binding.logoutButton.getHeight() > 0);

        // Six rows in all; rows 0, 1 and 3 are not clicked here.
        assertEquals(6, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(ContactUsActivity.class.getName(), clickRow(activity, 2));
        assertEquals(AboutUsActivity.class.getName(), clickRow(activity, 4));
        assertEquals(BlackListActivity.class.getName(), clickRow(activity, 5));
        activity.binding.backButton.performClick();
        // Back must finish this screen rather than start another one.
        assertTrue(activity.isFinishing());
    }

    /** Log out asks first, in words; No closes the question and nothing else happens. */
    @Test
    public void logOutAsksFirst_noKeepsTheUser() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.binding.logoutButton.performClick();
        // Idling lets any posted work run before the latest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog question = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView body = question.findViewById(com.jily.find.with.R.id.body);
        // A non-zero height shows the body was laid out and not hidden; non-empty text shows the
        // question is put in words.
        org.junit.Assert.assertTrue(body.getHeight() > 0 && body.getText().length() > 0);

        question.findViewById(com.jily.find.with.R.id.no).performClick();
        org.junit.Assert.assertFalse(question.isShowing());
        // Null means the No click started no activity at all.
        org.junit.Assert.assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Draws the list at its current size, so the list must already be laid out: a width or height
     * of 0 makes createBitmap throw.
     */
    private static Bitmap draw(RecyclerView list) {
        Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The grey divider fills the gap above each row, and the row's own top stays clear. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dividerFillsTheGapAboveEachRow() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.binding.recyclerView;
        // The second child's top marks the end of the gap above it. One pixel higher must be the
        // grey 0xFFE5E5E5, and the row's own first pixel must not be.
        int row = list.getChildAt(1).getTop();
        Bitmap bitmap = draw(list);
        assertEquals(0xFFE5E5E5, bitmap.getPixel(list.getWidth() / 2, row - 1));
        assertTrue(bitmap.getPixel(list.getWidth() / 2, row) != 0xFFE5E5E5);
    }

    /** On a horizontal list the divider fills the gap left of each item, and nothing paints over the items. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void horizontalDividerLeavesTheItemsClear() {
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Each bare view is 100 wide, so on the 400-wide list 50 px into an item is well
                // inside it.
                item.setMinimumWidth(100);
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(Color.RED);
        // setSize gives the drawable an intrinsic width and height of 4; without it a
        // GradientDrawable reports -1.
        divider.setSize(4, 4);
        list.addItemDecoration(new DividerItemDecoration(divider));
        // EXACTLY specs fix the list at 400 by 100, since it is never attached to a window here.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 100);
        Bitmap bitmap = draw(list);
        assertEquals(Color.RED, bitmap.getPixel(list.getChildAt(1).getLeft() - 1, 50));
        // 0 is fully transparent. The items have no background, so any colour 50 px into the first
        // or second item would have to come from a decoration drawing over it.
        assertEquals(0, bitmap.getPixel(50, 50));
        assertEquals(0, bitmap.getPixel(list.getChildAt(1).getLeft() + 50, 50));
    }
}
