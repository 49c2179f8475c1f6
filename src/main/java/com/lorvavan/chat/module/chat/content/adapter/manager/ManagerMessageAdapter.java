/*
 * Renders system manager messages in a chat and turns some of them into actions chosen by the
 * item's type code. The bind sets the avatar, joins title and content into the detail text, and
 * shows or hides the action bar for each type. The content click reads the same type to open
 * profile editing, sign out and restart login, or open the cloud album. Long presses go to the
 * shared item listener.
 */
package com.lorvavan.chat.module.chat.content.adapter.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ChatItemReceiverManagerBinding;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.item.ManagerItem;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.login.LoginHelper;
import com.lorvavan.chat.module.mine.cloudalbum.CloudAlbumActivity;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.module.notify.ChatNotifier;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

public class ManagerMessageAdapter extends ChatItemAdapter<ManagerItem, ChatItemReceiverManagerBinding> {


    public ManagerMessageAdapter(ChatAdapterHost host) {
        super(host);
    }

    @Override
    protected void bindHolder(BindingViewHolder<ChatItemReceiverManagerBinding> holder, ManagerItem item) {
        super.bindHolder(holder, item);
        // Clears the avatar's click listener so that a tap on it starts no action from this row.
        holder.binding.avatarView.setOnClickListener(null);
        holder.binding.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(item, v);
                }
                // Returning true consumes the long press, so the content's click action does not
                // also run.
                return true;
            }
        });
        holder.binding.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The a2 and a4 branches cast this context to Activity, so the row must be shown
                // inside an Activity context.
                Context context = holder.binding.rootLayout.getContext();
                if (TextUtils.equals(item.type, "a2")) {
                    UserEditActivity.start((Activity) context);
                    EventTracker.track("event_my_manager_review_failed_edit_click");
                } else if (TextUtils.equals(item.type, "a3")) {
                    // Disabling the view blocks repeated sign-out requests while one is in flight,
                    // and both callbacks enable it again.
                    v.setClickable(false);
                    LoginHelper.logout(null, new ApiCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            v.setClickable(true);
                            // On success, notifications are cancelled and the stored account is
                            // cleared before auto login starts with this click as its source tag.
                            ChatNotifier.cancelAllNotifications();
                            EventTracker.track("event_signout_result", true);
                            AccountManager.getInstance().clearAccount();
                            LoginActivity.startAutoLogin(context, "manager_message_click");
                        }

                        @Override
                        public void onFail(String errMsg) {
                            v.setClickable(true);
                        }
                    });
                    // This event is tracked as soon as the request is sent, whatever its outcome.
                    EventTracker.track("event_my_manager_resignin_click");
                } else if (TextUtils.equals(item.type, "a4")) {
                    CloudAlbumActivity.start((Activity) context);
                }
            }
        });

        bindAvatar(holder.binding.avatarView);
        // With an empty or null title only the content is shown. Otherwise title and content go on
        // separate lines, and a null content becomes an empty string, so title "Notice" with null
        // content gives "Notice\n".
        holder.binding.detailView.setText(TextUtils.isEmpty(item.title) ? item.content
                : item.title + "\n" + (item.content == null ? "" : item.content));

        // "a2": profile edit, "a3": sign in again, "a4": cloud album; other types show no action
        if (TextUtils.equals(item.type, "a2")) {
            // Each branch sets every visibility itself because row views are reused, so a value
            // from an earlier item would otherwise remain.
            holder.binding.actionText.setText(R.string.manager_message_edit);
            holder.binding.actionDivider.setVisibility(View.VISIBLE);
            holder.binding.actionLayout.setVisibility(View.VISIBLE);
            holder.binding.detailView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.type, "a3")) {
            holder.binding.actionText.setText(R.string.manager_message_resign_in);
            holder.binding.actionDivider.setVisibility(View.VISIBLE);
            holder.binding.actionLayout.setVisibility(View.VISIBLE);
            holder.binding.detailView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.type, "a4")) {
            holder.binding.actionText.setText(R.string.click_to_check);
            holder.binding.actionDivider.setVisibility(View.VISIBLE);
            holder.binding.actionLayout.setVisibility(View.VISIBLE);
            // Only the a4 type hides the detail text, leaving the action line as its sole content.
            holder.binding.detailView.setVisibility(View.GONE);
        } else {
            // Unknown types keep whatever action text was set before, but it stays hidden along
            // with the divider.
            holder.binding.actionDivider.setVisibility(View.GONE);
            holder.binding.actionLayout.setVisibility(View.GONE);
            holder.binding.detailView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getViewType() {
        return 29;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_manager;
    }
}
