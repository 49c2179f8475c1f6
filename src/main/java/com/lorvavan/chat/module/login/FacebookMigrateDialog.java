/*
 * Shows a user's avatar and name with two buttons and cannot be dismissed by back or by tapping
 * outside. The avatar URL and name travel in the arguments Bundle. The click handlers for the two
 * buttons are plain fields that the host assigns. onCreateView attaches the handlers and fills the
 * views, and onStart sizes the window to the screen width less a fixed margin.
 */
package com.lorvavan.chat.module.login;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogFacebookMigrateBinding;
import com.lorvavan.chat.module.live.fragment.BaseDialogFragment;
import com.lorvavan.chat.utility.ImageLoader;
import com.lorvavan.chat.utility.UIHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Facebook 跨端登录弹窗
 */
public final class FacebookMigrateDialog extends BaseDialogFragment {

    /**
     * Stores the two values under the keys "avatar" and "name", which onCreateView reads back.
     */
    public static FacebookMigrateDialog newInstance(String avatarUrl, String userName) {
        FacebookMigrateDialog dlg = new FacebookMigrateDialog();
        Bundle args = new Bundle();
        args.putString("avatar", avatarUrl);
        args.putString("name", userName);
        dlg.setArguments(args);

        return dlg;
    }

    /**
     * Package-private so the host can assign handlers directly; they are not part of the arguments
     * Bundle.
     */
    View.OnClickListener facebookLoginListener;
    View.OnClickListener skipMigrateListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupDialogWindow();

        DialogFacebookMigrateBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_facebook_migrate, null, false);
        // facebookLoginListener is on the positive button and skipMigrateListener on the negative one. Both must
        // be set before the view is created.
        binding.btnPositive.setOnClickListener(facebookLoginListener);
        binding.btnNegative.setOnClickListener(skipMigrateListener);

        // Arguments are absent only when the dialog was built without newInstance; the avatar and
        // name then keep their layout defaults.
        Bundle args = getArguments();
        if (args != null) {
            ImageLoader.load(binding.ivAvatar, args.getString("avatar"));
            binding.tvName.setText(args.getString("name"));
        }

        // Back and outside taps are ignored, so only the two button handlers decide how the dialog
        // goes away.
        setCancelable(false);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Same sizing as the account dialog: screen width minus 2*30dp, with the height
                // wrapping the content.
                int width = UIHelper.getScreenWidth(App.getInstance()) - DensityUtil.dp2px(30) * 2;
                // 宽度
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
