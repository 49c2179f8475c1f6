/*
 * Binds a sent picture message to its chat row. It sets the current user's avatar and the message
 * state view, then picks one of two paths. If the item already has a resource path, listeners and
 * the thumbnail go in at once. Otherwise the download's result goes through ThumbnailMapper into a
 * path pair: index 0 is used as the thumbnail and localPath, index 1 as the resource path. Those
 * two paths are saved on the item, when its view is alive, and through DaoCore on the stored
 * message. All three outcomes share bindClickListeners, and the subscription ends at the
 * activity's DESTROY event.
 */
package com.lorvavan.chat.module.chat.content.adapter.picture;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import co.weldania.core.dao.DaoCore;

import com.jily.find.with.R;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.SendPictureBinding;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.manager.ChatManager;
import com.lorvavan.chat.module.chat.manager.download.MediaDownloader;
import com.lorvavan.chat.module.chat.manager.download.ThumbnailMapper;
import com.lorvavan.chat.module.chat.manager.download.util.MediaPathUtils;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.item.PictureMessageItem;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Binds a sent picture message. If the item already has a resource path, nothing is downloaded and
 * its thumbnail shows.
 * Otherwise both files are fetched and their paths are written to the item and to the stored
 * message.
 */
public class SendPictureAdapter extends ChatItemAdapter {

    public SendPictureAdapter(ChatAdapterHost host) {
        super(host);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_picture;
    }

    @Override
    public final int getViewType() {
        // Returns 29, distinct from the values the other three adapters return.
        return 29;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object data) {
        bindData(((BindingViewHolder<SendPictureBinding>) holder), (PictureMessageItem) data);
    }

    @Override
    public final void bindHolder(BindingViewHolder holder, Object data) {
        bindData((BindingViewHolder<SendPictureBinding>) holder, (PictureMessageItem) data);
    }

    private void bindData(BindingViewHolder<SendPictureBinding> holder, PictureMessageItem messageItem) {
        super.bindHolder(holder, messageItem);

        // Sent rows always show the signed-in user's avatar, read from ChatCore rather than from
        // the message.
        holder.binding.setAvatarUrl(co.weldania.core.ChatCore.currentUser().getAvatarURL());
        // The state view gets the host as well as the item, so its own controls can act through
        // it.
        holder.binding.messageStateView.updateMessageState(messageItem, host);

        // A non-empty resourcePath skips the download: the picture shows from its local file or downloaded copy.
        if (!TextUtils.isEmpty(messageItem.resourcePath)){
            // Listeners are set before the thumbnail loads, replacing any left on the recycled
            // row.
            bindClickListeners(holder, messageItem);
            // The thumbnail loads from localPath even though resourcePath is what chose this
            // branch.
            ImageBindingAdapter.loadThumbnail(holder.binding.ivPicture, messageItem.localPath);
        } else {
            VideoChatActivity activity = (VideoChatActivity) holder.itemView.getContext();
            // Until the download settles a tap on the picture does nothing, rather than act on
            // the item a recycled row showed before.
            holder.binding.ivPicture.setOnClickListener(null);
            holder.binding.ivPicture.setOnLongClickListener(null);
            MediaDownloader downloader = ChatManager.getInstance().getMediaDownloader();
            String url = messageItem.url;
            // The download target is the downloader's rootPath joined with a file name taken from
            // the url. The mapped result is the String[] path pair handled below.
            RxUtils.subscribe(downloader.downloadTo(url, downloader.rootPath + File.separator + MediaPathUtils.getFileName(url))
                            .map(new ThumbnailMapper(downloader)),
                    activity.bindUntilEvent(ActivityEvent.DESTROY),
                    new Consumer<String[]>() {
                        @Override
                        public void accept(String[] paths) throws Exception {
                            // A null or short result ends here. Nothing is saved and no listeners
                            // are set, so the picture stays untappable on this row.
                            if (paths == null
                                    || paths.length < 2) {
                                return;
                            }
                            // When the view is gone only the view work is skipped; the stored
                            // message is still updated below. A row that shows another item by
                            // now keeps its views.
                            if (holder.binding.ivPicture != null
                                    && holder.binding.ivPicture.getContext() != null) {
                                // These writes depend only on the view being alive, not on the row
                                // still showing this item. A later bind of the item then takes the
                                // no-download branch.
                                messageItem.localPath = paths[0];
                                messageItem.resourcePath = paths[1];
                                // Listeners and the thumbnail are applied only if the row has not
                                // been rebound to another item meanwhile.
                                if (holder.itemView.getTag(R.id.chat_row_item) == messageItem) {
                                    bindClickListeners(holder, messageItem);
                                    ImageBindingAdapter.loadThumbnail(holder.binding.ivPicture, paths[0]);
                                }
                            }
                            // persist the downloaded paths on the stored message
                            if (messageItem == null || messageItem.getMessage() == null) {
                                return;
                            }
                            messageItem.getMessage().setThumbnailResourcesPath(paths[0]);
                            messageItem.getMessage().setResourcesPath(paths[1]);
                            // Saves the message with both paths set, so it keeps them after the
                            // adapter is gone.
                            DaoCore.updateEntity(messageItem.getMessage());
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (holder.binding.ivPicture == null
                                    || holder.binding.ivPicture.getContext() == null
                                    || holder.itemView.getTag(R.id.chat_row_item) != messageItem) {
                                return;
                            }
                            // On failure the listeners are restored but no image is loaded.
                            // resourcePath stays empty, so the next bind downloads again.
                            bindClickListeners(holder, messageItem);
                        }
                    });
        }

    }

    /**
     * Sets the picture tap, picture long-press and avatar listeners. Unlike the receiver adapters,
     * the tap does not put the holder into itemView's tag before calling the host.
     */
    private void bindClickListeners(BindingViewHolder<SendPictureBinding> holder,
                                    PictureMessageItem messageItem) {
        holder.binding.ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host != null) {
                    host.onItemClick(messageItem, holder.itemView);
                }
            }
        });

        holder.binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSenderAvatarClick(v.getContext());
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
    }
}
