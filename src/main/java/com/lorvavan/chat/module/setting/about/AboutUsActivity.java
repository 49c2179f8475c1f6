/*
 * Shows an about screen with a three-row menu and the version text. When RtlUtils.isDebugMode()
 * passes, long-pressing the app icon also opens a device and build report. Row taps are routed by
 * position to the policy URL, the terms URL or the contact screen, in the same order menuItems is
 * filled. The long-press handler collects screen metrics, device identifiers and Build fields into
 * a text dialog. It then calls disableReconnect on the shared XMPPManager.
 */
package com.lorvavan.chat.module.setting.about;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;

import co.weldania.xmpp.XMPPManager;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityAboutUsBinding;
import com.lorvavan.chat.module.account.UserAccountManager;
import com.lorvavan.chat.module.setting.about.adapter.AboutUsAdapter;
import com.lorvavan.chat.module.setting.about.adapter.AboutUsViewHolder;
import com.lorvavan.chat.module.setting.contact.ContactUsActivity;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends VideoChatActivity<ActivityAboutUsBinding>
        implements AboutUsViewHolder.OnItemClickListener, View.OnLongClickListener {

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, AboutUsActivity.class);
        context.startActivity(i);
    }

    /**
     * Labels in display order: 0 is privacy policy, 1 is terms of service and 2 is contact us,
     * matching the cases in onClick.
     */
    private List<String> menuItems = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void initView() {
        EventTracker.logEvent("event_setting_about_us_show");

        menuItems.add(getResources().getString(R.string.privacy_policy));
        menuItems.add(getResources().getString(R.string.terms_of_service));
        menuItems.add(getResources().getString(R.string.contact_us));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        AboutUsAdapter adapter = new AboutUsAdapter();
        binding.recyclerView.setAdapter(adapter);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.item_divider);
        DividerItemDecoration divider = new DividerItemDecoration(drawable, false, false);
        binding.recyclerView.addItemDecoration(divider.setPadding(RtlUtils.dpToPx(16)));
        // Here the listener is set before the items. Either way, this activity receives row taps
        // through onClick(int).
        adapter.listener = this;
        adapter.setItems(menuItems);

        // Long presses on the icon go to onLongClick, which checks the view ID itself.
        binding.appIcon.setOnLongClickListener(this);
        // The version text is a fixed string in code. The same string is repeated in the debug
        // report below.
        binding.versionText.setText("1.0.3308");

        binding.setHandler(this);
    }

    @Override
    public void onClick(int position) {
        // Positions outside 0 to 2 match no case and do nothing.
        switch (position) {
            case 0:
                UIHelper.openUrl(this, getResources().getString(R.string.policy_url));
                break;
            case 1:
                UIHelper.openUrl(this, getResources().getString(R.string.service_url));
                break;
            case 2:
                ContactUsActivity.start(this);
                break;
        }
    }


    public void back(View view) {
        finish();
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns true for the icon even when debug mode is off, so a long press there is consumed
        // in both cases. Other views return false.
        if (view.getId() == R.id.app_icon) {
            // Long press on the app icon shows device and build details when enabled
            if (RtlUtils.isDebugMode()) {
                // Each entry ends with a newline, so the dialog message shows one field per line.
                StringBuffer buffer = new StringBuffer();
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                VCProto.UserInfo userInfo = UserAccountManager.getInstance().getUserInfo();
                // The Jid line is left out when no user info is loaded. Every other line is always
                // written.
                if (userInfo != null) {
                    buffer.append("Jid:").append(userInfo.jid).append("\n");
                }
                // Screen values come from the resources' DisplayMetrics: pixel width and height,
                // the density scale factor and the DPI. The ad ID, user dimension and Android ID
                // are looked up through RtlUtils with the application context.
                buffer.append("ScreenWidth:").append(metrics.widthPixels).append("\n")
                        .append("ScreenHeight:").append(metrics.heightPixels).append("\n")
                        .append("ScreenDensity:").append(metrics.density).append("\n")
                        .append("DensityDPI:").append(metrics.densityDpi).append("\n")
                        .append("VersionName:1.0.3308\n")
                        .append("VersionCode:8\n")
                        .append("CommitHash:2ef06b4d9e8bc35259d6c14912abc74007007ac1\n")
                        .append("Channel:B1\n")
                        .append("GoogleADID:")
                        .append(RtlUtils.getGoogleAdId(App.getInstance().getApplicationContext())).append("\n")
                        .append("UserDimen:")
                        .append(RtlUtils.getUserDimen(App.getInstance().getApplicationContext()))
                        .append("\n")
                        .append("VersionTag:\n")
                        .append("AndroidID:")
                        .append(RtlUtils.getAndroidId(App.getInstance().getApplicationContext()))
                        .append("\n")
                        .append("Build.MANUFACTURER:")
                        .append(Build.MANUFACTURER).append("\n")
                        .append("Build.MODEL:").append(Build.MODEL).append("\n")
                        .append("Build.PRODUCT:").append(Build.PRODUCT).append("\n")
                        .append("Build.VERSION.RELEASE:")
                        .append(Build.VERSION.RELEASE).append("\n")
                        .append("Build.VERSION.SDK_INT:")
                        .append(Build.VERSION.SDK_INT)
                        .append("\n");

                // Created without a title and given a single positive button.
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                // AlertDialog dismisses itself after a button's listener runs, so OK closes the
                // report.
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        getString(R.string.ok),
                        new OkClickListener());
                // setMessage takes the buffer as a CharSequence, so no toString call is needed.
                alertDialog.setMessage(buffer);
                alertDialog.show();

                // Runs right after the report is shown, so opening the report also turns off
                // reconnection on the shared XMPPManager.
                XMPPManager.shared().disableReconnect();
            }
            return true;
        }
        return false;
    }

    /**
     * Listener for the report's OK button. Its body is empty, so tapping OK only closes the
     * dialog.
     */
    class OkClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }

    }
}
