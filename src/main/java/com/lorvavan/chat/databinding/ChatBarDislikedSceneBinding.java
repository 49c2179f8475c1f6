package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jily.find.with.R;

/**
 * Finds four ImageViews, the like, message, video chat and dislike ids, at construction and holds
 * them as final fields; the class is abstract, so only a subclass supplies an instance.
 */
public abstract class ChatBarDislikedSceneBinding extends SimpleBinding {
    /**
     * Filled once at class load; the ids map to slots 1 to 4 in the same order the fields are set
     * below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bar_card_like, 1);
        sViewsWithIds.put(R.id.iv_bar_card_message, 2);
        sViewsWithIds.put(R.id.iv_bar_card_video_chat, 3);
        sViewsWithIds.put(R.id.iv_bar_card_dislike, 4);
    }

    public final ImageView ivBarCardLike;
    public final ImageView ivBarCardMessage;
    public final ImageView ivBarCardVideoChat;
    public final ImageView ivBarCardDislike;

    protected ChatBarDislikedSceneBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots plus slot 0 give size 5; an id the layout lacks leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ChatBarDislikedSceneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivBarCardLike = (ImageView) bindings[1];
        this.ivBarCardMessage = (ImageView) bindings[2];
        this.ivBarCardVideoChat = (ImageView) bindings[3];
        this.ivBarCardDislike = (ImageView) bindings[4];
    }
}
