package com.lorvavan.chat.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.lorvavan.chat.module.setting.about.AboutUsActivity;
import com.lorvavan.chat.module.setting.contact.ContactUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static String clickRow(SettingActivity activity, int position) {
        RecyclerView list = activity.binding.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachRowOpensTheScreenOfItsPosition() {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingActivity.start(caller);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The back button and the log-out button leave the list its room.
        assertTrue(activity.binding.recyclerView.getHeight() > activity.binding.backButton.getHeight());
        assertTrue(activity.binding.backButton.getHeight() > 0 && activity.binding.logoutButton.getHeight() > 0);

        assertEquals(6, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(ContactUsActivity.class.getName(), clickRow(activity, 2));
        assertEquals(AboutUsActivity.class.getName(), clickRow(activity, 4));
        assertEquals(BlackListActivity.class.getName(), clickRow(activity, 5));
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Log out asks first, in words; No closes the question and nothing else happens. */
    @Test
    public void logOutAsksFirst_noKeepsTheUser() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.binding.logoutButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog question = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView body = question.findViewById(com.jily.find.with.R.id.body);
        org.junit.Assert.assertTrue(body.getHeight() > 0 && body.getText().length() > 0);

        question.findViewById(com.jily.find.with.R.id.no).performClick();
        org.junit.Assert.assertFalse(question.isShowing());
        org.junit.Assert.assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
