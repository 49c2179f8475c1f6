/*
 * Shows a dialog with the signed-in account's ID and password, read from the main info cached by
 * AccountManager, and copies either value to the clipboard when its copy view is tapped.
 * onCreateView fills in the text and wires the listeners, onStart sizes the window, and onClick
 * reads the accountInfo field that onCreateView stored.
 */
package com.lorvavan.chat.module.mine;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogAccountInfoBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.live.fragment.BaseDialogFragment;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.ListUtils;
import com.lorvavan.chat.utility.UIHelper;

public final class AccountInfoDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private VCProto.AccountInfo accountInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initDialog();

        DialogAccountInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_account_info, null, false);
        VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        // The assignment inside the condition stores accountInfo for onClick, and the copy
        // listeners are attached only when it is non-null, so onClick is reached only after
        // accountInfo was set.
        if (mainInfo != null && (accountInfo = mainInfo.accountInfo) != null) {
            binding.tvUid.setText(getString(R.string.user_uid) + ": " + accountInfo.id);
            binding.tvPassword.setText(getString(R.string.user_password) + ": " + accountInfo.passwd);
            binding.viewCopyId.setOnClickListener(this);
            binding.viewCopyPassword.setOnClickListener(this);
        }

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width is the screen width minus a 30dp margin on each side; for a 1080px screen at
            // density 3, 30dp is 90px, giving 1080 - 180 = 900px, while the height wraps the
            // content.
            int width = UIHelper.getScreenWidth(App.getInstance()) - com.scwang.smartrefresh
                    .layout.util.DensityUtil.dp2px(30) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_copy_id) {
            // Each copy is tracked with a label naming the field before the value goes to the
            // clipboard under the label id or pw.
            EventTracker.trackCopyAccountInfo("ID");
            ListUtils.copyToClipboard(v.getContext(), "id", accountInfo.id);
        } else if (v.getId() == R.id.view_copy_password) {
            EventTracker.trackCopyAccountInfo("Password");
            ListUtils.copyToClipboard(v.getContext(), "pw", accountInfo.passwd);
        }
    }
}
