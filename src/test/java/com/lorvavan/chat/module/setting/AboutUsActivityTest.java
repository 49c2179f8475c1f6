package com.lorvavan.chat.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.setting.about.AboutUsActivity;
import com.lorvavan.chat.module.setting.contact.ContactUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void threeLinksOpenPolicyTermsAndContact() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(App.getInstance(), AboutUsActivity.class)).setup().visible().get();
        assertTrue(activity.binding.appIcon.getDrawable() != null && activity.binding.appIcon.getHeight() > 0);
        assertTrue(activity.binding.recyclerView.getHeight() > activity.binding.appIcon.getHeight());
        RecyclerView list = activity.binding.recyclerView;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent policy = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(activity.getString(R.string.policy_url), policy.getDataString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(activity.getString(R.string.service_url), shadowOf(App.getInstance()).getNextStartedActivity().getDataString());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(ContactUsActivity.class.getName(), shadowOf(App.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void debugLongPressOnIconShowsBuildAndDeviceDetails() {
        App.getInstance().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(App.getInstance(), AboutUsActivity.class)).setup().get();

        assertTrue(activity.binding.appIcon.performLongClick());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("VersionName:1.0.3308"));
    }
}
