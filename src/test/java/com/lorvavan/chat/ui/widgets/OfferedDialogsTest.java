/*
 * Each test shows one dialog over a plain activity and fetches it as Robolectric's latest dialog
 * after idling the main looper. It then checks that the dialog's views were laid out with content.
 * Where a button is pressed, the test checks that the dialog closed. For the VIP gift dialog it
 * also checks that the billing screen was started.
 */
package com.lorvavan.chat.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.billing.vip.BillingActivity;
import com.lorvavan.chat.module.dialog.VipGiftDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The dialogs the code offers but no screen opens yet show their content when shown, and their buttons work. */
@RunWith(RobolectricTestRunner.class)
public class OfferedDialogsTest {
    /**
     * JUnit creates a new instance for every test, so each test gets a fresh activity with its own
     * record of started activities.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Idles first so that a show posted to the main looper has happened before the latest dialog
     * is read.
     */
    private static Dialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * A non-zero height shows the view was measured and is not GONE; non-empty text shows it
     * carries words.
     */
    private static void assertReadable(Dialog dialog, int textId) {
        TextView text = dialog.findViewById(textId);
        assertTrue(text.getHeight() > 0 && text.getText().length() > 0);
    }

    @Test
    public void shareShowsThreeAppsAndCancelCloses() {
        new ShareDialog(activity).show();
        Dialog dialog = shown();
        // The three share targets must each be laid out with an icon set.
        for (int id : new int[]{R.id.share_button0, R.id.share_button1, R.id.share_button2}) {
            ImageView app = dialog.findViewById(id);
            assertTrue(app.getWidth() > 0 && app.getDrawable() != null);
        }
        assertReadable(dialog, R.id.cancel_button);
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editExitAsksWithBothAnswers() {
        new EditExitDialog(activity).show();
        Dialog dialog = shown();
        assertReadable(dialog, R.id.title_text);
        assertReadable(dialog, R.id.cancel_button);
        assertReadable(dialog, R.id.confirm_button);
    }

    @Test
    public void uploadProgressShowsThePercentUntilHidden() {
        UploadProgressDialog progress = new UploadProgressDialog(activity);
        progress.show(false);
        progress.updateProgress(40);
        Dialog dialog = shown();
        TextView text = dialog.findViewById(R.id.progress_text);
        // The expected text is upload_progress formatted with the string "40", so the dialog must
        // format the percent the same way for this to be equal.
        assertEquals(activity.getString(R.string.upload_progress, "40"), text.getText().toString());
        assertTrue(text.getHeight() > 0);
        progress.hide();
        assertFalse(dialog.isShowing());
        // Hiding must both dismiss the dialog and set the percent text to GONE.
        assertEquals(View.GONE, text.getVisibility());
    }

    @Test
    public void vipGiftUpgradeOpensBillingAndCloses() {
        VipGiftDialog.showVipGiftDialog(activity);
        Dialog dialog = shown();
        assertReadable(dialog, R.id.tv_title);
        assertReadable(dialog, R.id.tv_content);
        assertReadable(dialog, R.id.get_coins);
        assertTrue(((ImageView) dialog.findViewById(R.id.iv_close)).getDrawable() != null);
        // One click on get_coins must both start BillingActivity and dismiss the dialog.
        dialog.findViewById(R.id.get_coins).performClick();
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}
