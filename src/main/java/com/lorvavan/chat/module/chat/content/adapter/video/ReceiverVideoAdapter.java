/*
 * Binds a received video message to its chat row. The cover view shows a placeholder until the
 * shared media downloader settles on the item's url. Both callbacks then set the same tap,
 * long-press and avatar listeners. Success records the downloaded path as localPath and loads the
 * cover from that file; failure loads from the remote url. The subscription ends at the hosting
 * activity's DESTROY event, and each callback first checks that the row's chat_row_item tag still
 * holds this item.
 */
package com.lorvavan.chat.module.chat.content.adapter.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ReceiverVideoBinding;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.item.VideoMessageItem;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

public class ReceiverVideoAdapter extends ChatItemAdapter {

    public ReceiverVideoAdapter(ChatAdapterHost host) {
        super(host);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_video;
    }

    @Override
    public final int getViewType() {
        // Returns 0, the same view type ReceiverPictureAdapter returns.
        return 0;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object data) {
        // Both entry points funnel into bindData. The casts throw ClassCastException for a
        // different binding or data type.
        bindData(((BindingViewHolder<ReceiverVideoBinding>) holder), (VideoMessageItem) data);
    }

    @Override
    public final void bindHolder(BindingViewHolder holder, Object data) {
        bindData((BindingViewHolder<ReceiverVideoBinding>) holder, (VideoMessageItem) data);
    }

    private void bindData(BindingViewHolder<ReceiverVideoBinding> holder, VideoMessageItem messageItem) {
        // Captured by both callbacks, so the cover loads with the same side the layout was bound
        // with.
        boolean atLeft = messageItem.atLeft;
        holder.binding.setAtLeft(atLeft);
        super.bindHolder(holder, messageItem);
        bindAvatar(holder.binding.ivAvatar);

        // Clears the previous item's cover at once, while the new download is pending.
        holder.binding.ivCover.setImageResource(ImageBindingAdapter.getPlaceholderResource());
        // Until then a tap on the cover does nothing, rather than act on the previous item.
        holder.binding.ivCover.setOnClickListener(null);
        holder.binding.ivCover.setOnLongClickListener(null);

        // Assumes a VideoChatActivity context. Any other context throws here, before the download
        // starts.
        VideoChatActivity activity = (VideoChatActivity) holder.itemView.getContext();
        // The subscription ends at the activity's DESTROY event. Listeners are set only in the
        // callbacks, and only while the row still shows this item (a recycled row may have moved
        // on to another).
        RxUtils.subscribe(ChatManager.getInstance().getMediaDownloader()
                        .downloadUrl(messageItem.url),
                activity.bindUntilEvent(ActivityEvent.DESTROY),
                new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // The cover view may be gone, or show another item, when the download
                        // finishes. All work is skipped then, including recording localPath.
                        if (holder.binding.ivCover == null
                                || holder.binding.ivCover.getContext() == null
                                || holder.itemView.getTag(R.id.chat_row_item) != messageItem) {
                            return;
                        }
                        // localPath changes only on success and only while the row still shows
                        // this item.
                        messageItem.localPath = path;
                        holder.binding.ivCover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (host != null) {
                                    // The holder goes into the plain view tag right before
                                    // itemView is passed to the host. The keyed chat_row_item tag
                                    // is untouched.
                                    holder.itemView.setTag(holder);
                                    host.onItemClick(messageItem, holder.itemView);
                                }
                            }
                        });

                        // The avatar listener is set only after the download settles, so until
                        // then any listener already on the row's avatar stays in place.
                        holder.binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onReceiverAvatarClick(v.getContext());
                            }
                        });

                        holder.binding.ivCover.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (host != null) {
                                    host.onItemLongClick(messageItem, v);
                                }
                                // Returning true consumes the long press, so no click follows it.
                                return true;
                            }
                        });
                        // Loads the cover from the downloaded file.
                        ImageBindingAdapter.loadImage(holder.binding.ivCover, path, atLeft);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stale or dead rows are skipped here too, so a late failure cannot attach
                        // this item's listeners to another item's row.
                        if (holder.binding.ivCover == null
                                || holder.binding.ivCover.getContext() == null
                                || holder.itemView.getTag(R.id.chat_row_item) != messageItem) {
                            return;
                        }
                        holder.binding.ivCover.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (host != null) {
                                    holder.itemView.setTag(holder);
                                    host.onItemClick(messageItem, holder.itemView);
                                }
                            }
                        });

                        holder.binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onReceiverAvatarClick(v.getContext());
                            }
                        });

                        holder.binding.ivCover.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (host != null) {
                                    host.onItemLongClick(messageItem, v);
                                }
                                return true;
                            }
                        });
                        // Loads from the remote url instead. localPath stays unset, so the next
                        // bind downloads again.
                        ImageBindingAdapter.loadImage(holder.binding.ivCover, messageItem.url, atLeft);
                    }
                });
    }


}
