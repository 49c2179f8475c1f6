/*
 * Non-cancelable retry dialog fragment with confirm and cancel buttons whose click handlers come
 * from the caller. setListeners stores the handlers, and onCreateView inflates the layout and
 * attaches them. onStart sizes the window to the screen width less 30 dp on each side.
 */
package com.lorvavan.chat.module.login;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogRetryBinding;
import com.lorvavan.chat.module.live.fragment.BaseDialogFragment;
import com.lorvavan.chat.utility.UIHelper;

public final class RetryDialog extends BaseDialogFragment {

    private DialogRetryBinding binding;
    /**
     * Both listeners are read only in onCreateView, so setListeners must be called before the
     * dialog is shown; a null listener leaves that button without a handler.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public static RetryDialog newInstance() {
        RetryDialog dialog = new RetryDialog();
        Bundle args = new Bundle();
        // An empty arguments bundle is set, and nothing here reads it.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupDialogWindow();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_retry, null, false);
        binding.confirmButton.setOnClickListener(confirmListener);
        binding.cancelButton.setOnClickListener(cancelListener);

        setCancelable(false);
        return binding.getRoot();
    }

    public void setListeners(View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                int width = UIHelper.getScreenWidth(App.getInstance()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30) * 2;
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
