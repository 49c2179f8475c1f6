/*
 * Dialog that shows the belongTo and reportTo fields of a VCProto.WorkInfo along with the current
 * user's id, and offers to close, chat with the official account or confirm. bindWorkInfo fills
 * the binding that onCreateView creates, so it must run after the view exists. Confirming sends a
 * request through ApiProvider, tied to the host activity's lifetime. On success, the optional
 * listener is told and the dialog closes; on failure, the dialog stays open for another try.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.DialogStarInfoBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.trello.rxlifecycle2.android.ActivityEvent;

public final class WorkInfoDialog extends BaseDialog {
    DialogStarInfoBinding binding;

    public interface WorkConfirmListener {
        void onConfirmed();
    }

    public WorkInfoDialog(Context context) {
        super(context);
    }

    public final void bindWorkInfo(VCProto.WorkInfo workInfo, WorkConfirmListener listener) {
        EventTracker.logEvent("event_me_work_info_show");
        binding.belongToText.setText(workInfo.belongTo);
        binding.reportToText.setText(workInfo.reportTo);
        VCProto.UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // Falls back to an empty id when no user info is held.
        String userId = "";
        if (userInfo != null) {
            userId = userInfo.id;
        }
        binding.userIdText.setText(userId);
        // Until the work is confirmed, the pending badge and label show and the close button is
        // gone. Once it is confirmed, the badge keeps its space but is invisible, the label is
        // removed and close appears.
        binding.pendingBadge.setVisibility(workInfo.hasConfirm ? View.INVISIBLE : View.VISIBLE);
        binding.pendingLabel.setVisibility(workInfo.hasConfirm ? View.GONE : View.VISIBLE);
        binding.closeButton.setVisibility(workInfo.hasConfirm ? View.VISIBLE : View.GONE);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                dismissDialog();
            }
        });
        binding.chatButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Opens a chat with the official account taken from ChatConfig, then closes the
                // dialog.
                MessageChatActivity.start(context, co.weldania.core.ChatConfig.getInstance().getOfficialAccount());
                dismissDialog();
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The button is disabled while the request is pending so that a second tap cannot
                // send it again; both callbacks enable it again.
                binding.confirmButton.setEnabled(false);
                // The context must be a VideoChatActivity; the request is bound until that
                // activity is destroyed.
                ApiProvider.requestConfirmWork(((VideoChatActivity) context).bindUntilEvent(ActivityEvent.DESTROY), new ApiCallback() {

                    @Override
                    public final void onSuccess(Object response) {
                        EventTracker.logEventResult("event_me_work_info_confirm", true);
                        binding.confirmButton.setEnabled(true);
                        Toast.makeText(context, R.string.confirm_success, Toast.LENGTH_SHORT).show();
                        // The listener may be null, in which case only the toast and dismissal
                        // happen.
                        if (listener != null) {
                            listener.onConfirmed();
                        }
                        dismissDialog();
                    }

                    @Override
                    public final void onFail(String error) {
                        EventTracker.logEventResult("event_me_work_info_confirm", false);
                        binding.confirmButton.setEnabled(true);
                        // The dialog stays open after a failure, so the user can try again.
                        Toast.makeText(context, R.string.confirm_fail, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected final View onCreateView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_star_info, parent, false);
        return binding.getRoot();
    }
}
