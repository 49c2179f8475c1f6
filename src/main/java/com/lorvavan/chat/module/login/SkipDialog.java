/*
 * Non-cancelable two-button dialog fragment whose title and button labels are string resource ids
 * passed to newInstance and kept in the arguments bundle. onCreateView reads those ids into the
 * bound views and attaches the left and right handlers given earlier to setListeners. onStart sets
 * the window width to the screen width less 30 dp on each side.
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
import com.lorvavan.chat.databinding.DialogSkipBinding;
import com.lorvavan.chat.module.live.fragment.BaseDialogFragment;
import com.lorvavan.chat.utility.UIHelper;

public final class SkipDialog extends BaseDialogFragment {

    private DialogSkipBinding binding;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    /**
     * Each argument must be a string resource id, because the views call setText(int), which
     * resolves it as a resource. An id that is not a resource throws when the view is created.
     */
    public static SkipDialog newInstance(int title, int leftText, int rightText) {
        SkipDialog dialog = new SkipDialog();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("leftText", leftText);
        args.putInt("rightText", rightText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupDialogWindow();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_skip, null, false);
        int title = getArguments().getInt("title");
        binding.titleText.setText(title);
        int leftText = getArguments().getInt("leftText");
        binding.leftButton.setText(leftText);
        int rightText = getArguments().getInt("rightText");
        binding.rightButton.setText(rightText);
        binding.leftButton.setOnClickListener(leftListener);
        binding.rightButton.setOnClickListener(rightListener);

        setCancelable(false);
        return binding.getRoot();
    }

    /**
     * Listeners are copied to the buttons in onCreateView, so setting them after the view exists
     * does not affect that view.
     */
    public void setListeners(View.OnClickListener leftListener, View.OnClickListener rightListener) {
        this.leftListener = leftListener;
        this.rightListener = rightListener;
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
