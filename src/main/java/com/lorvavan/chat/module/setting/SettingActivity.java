/*
 * Builds the settings menu as a fixed list of six labels and routes taps, by row position, to
 * other screens, external links and tracking events. initView fills menuItems in the same position
 * order that the onClick switch uses, so the two must change together. A logout button is hidden
 * for visitor accounts. It opens a confirmation dialog whose confirm action calls
 * LoginHelper.logout. On success the app clears notifications and user data and opens the login
 * screen.
 */
package com.lorvavan.chat.module.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivitySettingBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.UserAccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.dialog.LogoutNoClickListener;
import com.lorvavan.chat.module.dialog.LogoutYesClickListener;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.login.LoginHelper;
import com.lorvavan.chat.module.mine.edit.LanguageEditActivity;
import com.lorvavan.chat.module.notify.ChatNotifier;
import com.lorvavan.chat.module.setting.about.AboutUsActivity;
import com.lorvavan.chat.module.setting.adapter.SettingAdapter;
import com.lorvavan.chat.module.setting.adapter.SettingViewHolder;
import com.lorvavan.chat.module.setting.contact.ContactUsActivity;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends VideoChatActivity<ActivitySettingBinding>
        implements SettingViewHolder.OnItemClickListener {

    /**
     * Starts the settings screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, SettingActivity.class);
        context.startActivity(i);
    }

    /**
     * Row labels in display order. Each label's index is the position that onClick switches on.
     */
    private List<String> menuItems = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final boolean showsBackButton() {
        return true;
    }

    @Override
    public final void initView() {
        // The order here sets positions 0 to 5: language, privacy policy, feedback, rate us, about
        // us, blocked list. Inserting a row shifts every later case in onClick by one.
        menuItems.add(getString(R.string.language));
        menuItems.add(getString(R.string.privacy_policy));
        menuItems.add(getString(R.string.feedback));
        menuItems.add(getString(R.string.rate_us));
        menuItems.add(getString(R.string.about_us));
        menuItems.add(getString(R.string.blocked_list));

        SettingAdapter adapter = new SettingAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.item_divider);
        DividerItemDecoration divider = new DividerItemDecoration(drawable, false, false);
        // The divider inset is 16 dp converted to pixels by RtlUtils.dpToPx. Whatever setPadding
        // returns is what gets added as the decoration.
        binding.recyclerView.addItemDecoration(divider.setPadding(RtlUtils.dpToPx(16)));

        adapter.setItems(menuItems);
        // Registers this activity so row taps reach onClick(int).
        adapter.listener = this;

        // Gives this activity to the layout binding as its handler, so views in the layout can
        // call its methods.
        binding.setHandler(this);
        VCProto.UserInfo userInfo = UserAccountManager.getInstance().getUserInfo();
        // Null user info counts as role 0. The button is therefore hidden at start either when the
        // loaded role is visitor, or when nothing is loaded and ROLE_VISITOR equals 0. This step
        // can only hide the button, never show it.
        if ((userInfo != null ? userInfo.role : 0) == AccountManager.ROLE_VISITOR) {
            binding.logoutButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserInfoChanged(VCProto.UserInfo userInfo) {
        // A null update leaves the button as it is, unlike initView, which maps null to role 0.
        if (userInfo == null) {
            return;
        }

        // Unlike initView, this sets both visibility states, so an account that leaves the visitor
        // role gets the button back.
        if (userInfo.role == AccountManager.ROLE_VISITOR) {
            binding.logoutButton.setVisibility(View.GONE);
        } else {
            binding.logoutButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(int position) {
        // Positions outside 0 to 5 match no case and do nothing.
        switch (position) {
            case 0:
                EventTracker.logEvent("event_set_language_page_show");
                LanguageEditActivity.start(this);
                break;
            case 1:
                EventTracker.logEvent("event_setting_privacy_policy_show");
                UIHelper.openUrl(this, getString(R.string.policy_url));
                break;
            case 2:
                EventTracker.logEvent("event_setting_click_feedback");
                ContactUsActivity.start(this);
                break;
            case 3:
                EventTracker.logEvent("event_setting_click_rate");
                // Opens the store listing through a market URI for a fixed package name, not one
                // read at run time.
                Uri uri = Uri.parse("market://details?id=com.jily.find.with");
                UIHelper.goToGpPlayStore(this, uri);
                break;
            // Positions 4 and 5 open their screens without logging a tracking event, unlike the
            // first four rows.
            case 4:
                AboutUsActivity.start(this);
                break;
            case 5:
                BlackListActivity.start(this);
                break;
        }
    }

    /**
     * Click handler for the logout button. It first asks for confirmation, and only onConfirm
     * starts the logout request.
     */
    public void logOut(View view) {
        Runnable onConfirm = new Runnable() {
            @Override
            public final void run() {
                EventTracker.logEvent("event_click_signout");
                UIHelper.showToast(getString(R.string.logging_out));
                // The loading indicator is hidden again in both the success and the failure
                // callback.
                showLoading(false);
                LoginHelper.logout(bindUntilEvent(ActivityEvent.DESTROY), bindCallback(new ApiCallback() {
                    @Override
                    public final void onSuccess(Object res) {
                        // On success, notifications are cancelled and the result is logged first.
                        // Local user data is cleared before the login screen opens, and the login
                        // channel preference is reset to visitor last.
                        ChatNotifier.cancelAllNotifications();
                        EventTracker.logEventResult("event_signout_result", true);
                        hideLoading();
                        UserAccountManager.getInstance().clearUserData();
                        LoginActivity.start(SettingActivity.this, "signout");
                        AppPrefs.getInstance().putString("login_channel", "visitor");
                    }

                    @Override
                    public final void onFail(String error) {
                        // On failure the user data stays intact and the user stays on this screen
                        // with a toast.
                        EventTracker.logEventResult("event_signout_result", false);
                        hideLoading();
                        UIHelper.showToast(getString(R.string.log_out_failed));
                    }
                }));
            }
        };
        // Cancel adds no action of its own beyond what LogoutNoClickListener does with the dialog.
        Runnable onCancel = new Runnable() {
            @Override
            public final void run() {

            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_logout_reminder, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        dialogView.findViewById(R.id.no).setOnClickListener(new LogoutNoClickListener(alertDialog, onCancel));
        dialogView.findViewById(R.id.yes).setOnClickListener(new LogoutYesClickListener(alertDialog, onConfirm));
        // Not cancelable, so the back key and outside taps leave it open. Closing is left to the
        // yes and no listeners, which both receive the dialog.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void back(View view) {
        // Closes the screen. The View parameter lets the layout use this method as a click
        // handler.
        finish();
    }
}
