/*
 * Shows the blocked users in a pull-to-refresh list and lets each one be unblocked after a
 * confirmation dialog. A refresh asks ApiHelper for the block list and gives the result to the
 * list view, or null when the request fails. Each row's unblock button opens an UnblockDialog. Its
 * confirm action calls the unblock API. On success the dialog is dismissed, the list reloads and a
 * local broadcast goes out. Both requests are tied to the activity's DESTROY event through
 * bindUntilEvent, and their callbacks are wrapped by bindCallback.
 */
package com.lorvavan.chat.module.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import co.weldania.core.dao.User;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityListBinding;
import com.lorvavan.chat.databinding.ItemBlockedUserBinding;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.dialog.UnblockDialog;
import com.lorvavan.chat.module.dialog.UnblockDialogCancelListener;
import com.lorvavan.chat.module.dialog.UnblockDialogConfirmListener;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerAdapterCallback;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.lorvavan.chat.ui.widgets.onerecycler.SingleItemViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class BlackListActivity extends VideoChatActivity<ActivityListBinding> {

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds the dialog opened most recently from any row. Each unblock tap replaces it, and the
     * success callback dismisses whichever dialog the field holds when the request returns.
     */
    UnblockDialog blockDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final void initView() {
        binding.toolbar.setTbTitle(R.string.blocked_list);

        // The first argument supplies rows when a refresh happens, and the second builds the view
        // for each row.
        binding.listView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Fetches the whole block list on every refresh, with no paging or offset.
                ApiHelper.requestBlockList(bindUntilEvent(ActivityEvent.DESTROY), bindCallback(new ApiCallback() {
                    @Override
                    public final void onSuccess(Object o) {
                        // The unchecked cast relies on requestBlockList delivering a List of User
                        // as its success payload.
                        List<User> res = (List<User>) o;
                        binding.listView.setData(res);
                    }

                    @Override
                    public final void onFail(String error) {
                        // On failure the list view gets null rather than keeping the rows from the
                        // previous load.
                        binding.listView.setData(null);
                    }
                }));
            }
        }, new OneRecyclerAdapterCallback() {
            @Override
            public final OneRecyclerViewHolder createViewHolder(ViewGroup parent) {
                // Every row uses the blocked-user layout. The adapter receives the anonymous
                // holder's viewHolder field, not the holder object itself.
                return new SingleItemViewHolder(parent, R.layout.item_blocked_user) {
                    @Override
                    public final void bind(int position, Object data) {
                        // The user is final, so the click listener and the nested API callbacks
                        // keep the user this row showed when its button was tapped.
                        final User user = (User) data;
                        ((ItemBlockedUserBinding) mBinding).setUser(user);
                        ((ItemBlockedUserBinding) mBinding).executePendingBindings();
                        ((ItemBlockedUserBinding) mBinding).unblockButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // A new dialog is built on every tap. The cancel listener receives
                                // only the dialog, while the confirm listener also wraps the
                                // handler that performs the unblock.
                                blockDialog = new UnblockDialog(BlackListActivity.this);
                                blockDialog.binding.cancelButton.setOnClickListener(new UnblockDialogCancelListener(blockDialog));
                                blockDialog.binding.confirmButton.setOnClickListener(new UnblockDialogConfirmListener(blockDialog, new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        // The entity ID is read once at confirm time and reused by
                                        // both tracking calls, so success and failure are logged
                                        // against the same user.
                                        final String userId = user.getEntityID();
                                        ApiHelper.unblockUser(bindUntilEvent(ActivityEvent.DESTROY),
                                                userId,
                                                bindCallback(new ApiCallback() {
                                                    @Override
                                                    public final void onSuccess(Object o) {
                                                        EventTracker.logUnblockResult(userId, true);
                                                        if (blockDialog != null) {
                                                            blockDialog.dismissDialog();
                                                        }
                                                        Toast.makeText(App.getInstance(), R.string.unblocked, Toast.LENGTH_SHORT).show();
                                                        // Reloads the whole list from the server so the
                                                        // unblocked user drops out. The row is not removed
                                                        // locally.
                                                        binding.listView.onRefresh();
                                                        // Let the discovery screen reload now that the user is unblocked
                                                        LocalBroadcastManager.getInstance(BlackListActivity.this).sendBroadcast(new Intent("com.jily.find.with.ACTION_REFRESH_DISCOVERY"));
                                                    }

                                                    @Override
                                                    public final void onFail(String error) {
                                                        // On failure the dialog is not dismissed and the
                                                        // list is not reloaded. Only the result is logged
                                                        // and a toast is shown.
                                                        EventTracker.logUnblockResult(userId, false);
                                                        Toast.makeText(App.getInstance(), R.string.unblock_fail, Toast.LENGTH_SHORT).show();
                                                    }
                                                }));
                                    }
                                }));
                                blockDialog.showDialog();
                                // The dialog-show event is keyed by the same entity ID that the
                                // confirm handler later sends to the unblock API.
                                EventTracker.logUnblockDialogShow(user.getEntityID());
                            }
                        });
                    }
                }.viewHolder;
            }

            @Override
            public final boolean accepts(int position, Object data) {
                // Accepts every position, so this single holder type serves all rows.
                return true;
            }
        });
        binding.listView.setEmptyText(R.string.data_empty_tips);

        // Logged once when the view is set up, not on each refresh.
        EventTracker.logEvent("event_block_list_show");
    }
}
