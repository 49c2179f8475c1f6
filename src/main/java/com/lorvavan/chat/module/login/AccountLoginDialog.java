/*
 * Shows a username-and-password form inside a dialog fragment and passes both values to a listener
 * that the host sets. The host creates the dialog with newInstance, assigns the package-private
 * listener field, then shows it. Tapping login reads both fields and hands them to that listener.
 * An eye icon switches the password field between hidden and visible text. onStart then sizes the
 * window to the screen width less a fixed margin on each side.
 */
package com.lorvavan.chat.module.login;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogAccountLoginBinding;
import com.lorvavan.chat.module.live.fragment.BaseDialogFragment;
import com.lorvavan.chat.utility.UIHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public final class AccountLoginDialog extends BaseDialogFragment {

    /**
     * The arguments Bundle stays empty because this dialog reads no arguments.
     */
    public static AccountLoginDialog newInstance() {
        AccountLoginDialog dialog = new AccountLoginDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Window setup from the base class runs before the layout is inflated and returned as the
        // content view.
        setupDialogWindow();

        // Inflated with no parent and attachToRoot false, so the returned root becomes the
        // dialog's content.
        final DialogAccountLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_login, null, false);

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing with state loss allowed lets the close button work even after the
                // host's state has been saved.
                dismissAllowingStateLoss();
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the login button does nothing, and the fields are neither
                // read nor cleared.
                if (listener != null) {
                    // Both values are trimmed, so outer spaces in the password are dropped too; "
                    // abc " is sent as "abc". Empty fields are passed as empty strings, and
                    // nothing here validates them.
                    String account = binding.etAccount.getText().toString().trim();
                    String password = binding.etPassword.getText().toString().trim();

                    listener.onAccountLogin(account, password);
                }
            }
        });

        binding.ivPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag starts false, so the first tap reveals the password. Changing the input
                // type moves the cursor, so afterwards it is put back at the end of the text. The
                // icon then shows eye_close while the text is visible and eye_open while it is
                // hidden.
                passwordVisible = !passwordVisible;

                // 设置输入类型
                if (passwordVisible) {
                    // Both states keep TYPE_CLASS_TEXT; only the password variation changes.
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                // 设置光标
                binding.etPassword.setSelection(binding.etPassword.getText().length());

                // 设置图标
                binding.ivPasswordToggle.setImageResource(passwordVisible
                        ? R.drawable.eye_close_dark
                        : R.drawable.eye_open_dark);
            }
        });

        // Starts hidden, to match passwordVisible being false.
        binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is the screen width minus 30dp on each side. On a 1080px screen at
                // density 3 that gives 1080 - 2*90 = 900px; the height wraps the content.
                int width = UIHelper.getScreenWidth(App.getInstance()) - DensityUtil.dp2px(30) * 2;
                // 宽度
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Lives only in this fragment instance; a new instance starts hidden again.
     */
    private boolean passwordVisible = false;

    /**
     * Assigned directly by the host after newInstance and kept out of the arguments Bundle.
     */
    OnAccountLoginListener listener;

    public interface OnAccountLoginListener {
        /**
         * Receives the trimmed account and password exactly as typed, with no checks applied.
         */
        void onAccountLogin(String account, String password);
    }
}
