/*
 * Binds a received picture message to its chat row. It shows a placeholder, asks the shared media
 * downloader for the item's url, and once that settles, loads the image and sets the tap,
 * long-press and avatar listeners. The success and failure callbacks set the same listeners.
 * Success loads the downloaded local file and records its path on the item; failure loads the
 * remote url instead. The subscription is tied to the hosting activity's DESTROY event, and the
 * row's tag under chat_row_item decides whether a late result still applies to this row.
 */
package com.lorvavan.chat.module.chat.content.adapter.picture;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ReceiverPictureBinding;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.item.PictureMessageItem;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

public class ReceiverPictureAdapter extends ChatItemAdapter {

    public ReceiverPictureAdapter(ChatAdapterHost host) {
        super(host);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_picture;
    }

    @Override
    public final int getViewType() {
        // Returns 0, the same view type ReceiverVideoAdapter returns.
        return 0;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object data) {
        // Both entry points funnel into bindData. The casts throw ClassCastException if the
        // holder's binding or the data is of another type.
        bindData(((BindingViewHolder<ReceiverPictureBinding>) holder), (PictureMessageItem) data);
    }

    @Override
    public final void bindHolder(BindingViewHolder holder, Object data) {
        bindData((BindingViewHolder<ReceiverPictureBinding>) holder, (PictureMessageItem) data);
    }

    private void bindData(BindingViewHolder<ReceiverPictureBinding> holder, PictureMessageItem messageItem) {

        // Read once and captured by both callbacks, so each loads the image with the same side as
        // the layout binding.
        boolean atLeft = messageItem.atLeft;
        holder.binding.setAtLeft(atLeft);
        super.bindHolder(holder, messageItem);
        bindAvatar(holder.binding.ivAvatar);

        // The placeholder goes in at once, so a recycled row does not keep showing the previous
        // item's picture while this download is pending.
        holder.binding.ivPicture.setImageResource(ImageBindingAdapter.getPlaceholderResource());
        // Until then a tap on the picture does nothing, rather than act on the previous item.
        holder.binding.ivPicture.setOnClickListener(null);
        holder.binding.ivPicture.setOnLongClickListener(null);

        // Assumes the row's context is a VideoChatActivity. Any other context throws
        // ClassCastException here, before any download starts.
        VideoChatActivity activity = (VideoChatActivity) holder.itemView.getContext();
        // The subscription ends at the activity's DESTROY event. Listeners are set only inside the
        // callbacks, and only while the row still shows this item (a recycled row may have moved
        // on to another).
        RxUtils.subscribe(ChatManager.getInstance().getMediaDownloader()
                        .downloadUrl(messageItem.url),
                activity.bindUntilEvent(ActivityEvent.DESTROY),
                new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // The view may be gone, or show another item, when the download
                        // finishes. All work is skipped then, including recording localPath.
                        if (holder.binding.ivPicture == null
                                || holder.binding.ivPicture.getContext() == null
                                || holder.itemView.getTag(R.id.chat_row_item) != messageItem) {
                            return;
                        }
                        // localPath is written only on success, and only while this row still
                        // shows the item. A failed or stale download leaves it unchanged.
                        messageItem.localPath = path;
                        holder.binding.ivPicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (host != null) {
                                    // Puts the holder in the view's plain tag just before the host
                                    // receives itemView. The keyed chat_row_item tag is a separate
                                    // slot and is left intact.
                                    holder.itemView.setTag(holder);
                                    host.onItemClick(messageItem, holder.itemView);
                                }
                            }
                        });

                        // The avatar listener is set only once the download settles. Nothing
                        // earlier in bindData clears it, so until then the avatar keeps whatever
                        // listener the row already had.
                        holder.binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onReceiverAvatarClick(v.getContext());
                            }
                        });

                        holder.binding.ivPicture.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (host != null) {
                                    host.onItemLongClick(messageItem, v);
                                }
                                // Returning true consumes the long press, so no click follows it.
                                return true;
                            }
                        });
                        // Loads from the downloaded file path, not the url.
                        ImageBindingAdapter.loadImage(holder.binding.ivPicture, path, atLeft);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same guard as on success: a dead view, or a row now bound to another
                        // item, gets no listeners and no image.
                        if (holder.binding.ivPicture == null
                                || holder.binding.ivPicture.getContext() == null
                                || holder.itemView.getTag(R.id.chat_row_item) != messageItem) {
                            return;
                        }
                        holder.binding.ivPicture.setOnClickListener(new View.OnClickListener() {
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

                        holder.binding.ivPicture.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (host != null) {
                                    host.onItemLongClick(messageItem, v);
                                }
                                return true;
                            }
                        });
                        // Falls back to the remote url. localPath stays unset, so a later bind
                        // asks the downloader again.
                        ImageBindingAdapter.loadImage(holder.binding.ivPicture, messageItem.url, atLeft);
                    }
                });

    }


}
