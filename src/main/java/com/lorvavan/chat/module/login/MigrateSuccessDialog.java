/*
 * Non-cancelable dialog fragment that reports a successful migration, showing two ids in a
 * formatted description with one confirm button. newInstance stores the ids in the arguments
 * bundle. onCreateView reads them back and binds the layout. onStart widens the window.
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
import com.lorvavan.chat.databinding.DialogMigrateSuccessBinding;
import com.lorvavan.chat.module.live.fragment.BaseDialogFragment;
import com.lorvavan.chat.utility.UIHelper;

public final class MigrateSuccessDialog extends BaseDialogFragment {

    private DialogMigrateSuccessBinding binding;
    /**
     * Must be assigned before the view is created; onCreateView attaches the value it holds then,
     * and later assignments do not reach the button.
     */
    public View.OnClickListener confirmListener;

    public static MigrateSuccessDialog newInstance(String uid, String friendlyId) {
        MigrateSuccessDialog dialog = new MigrateSuccessDialog();

        Bundle args = new Bundle();
        // Ids travel in the arguments bundle so they are kept when the fragment is recreated.
        args.putString("text1", uid);
        args.putString("text2", friendlyId);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupDialogWindow();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_migrate_success, null, false);

        String uid = getArguments().getString("text1");
        String friendlyId = getArguments().getString("text2");
        binding.descText.setText(getString(R.string.migrate_success_desc, uid, friendlyId));
        binding.confirmButton.setOnClickListener(confirmListener);

        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // Width is screen width minus 30 dp per side. For example, a 1080 px screen at
                // density 3 gives 1080 − 2×90 = 900 px, with height wrapping content.
                int width = UIHelper.getScreenWidth(App.getInstance()) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30) * 2;
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
