/*
 * Picks the chat header and the message list out of a root view when the binding is created and
 * keeps both as final fields.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;

public class ActivityMessageChatBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chat_header, 1);
        sViewsWithIds.put(R.id.recycle_view, 2);
    }

    public final MessageChatHeader chatHeader;
    public final MessageChatRecycleView recycleView;

    public ActivityMessageChatBinding(DataBindingComponent bindingComponent, View root) {
        // Two ids use slots 1 and 2, so the array needs 3 entries; building it in this(...) lets
        // the private constructor assign the finals from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityMessageChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.chatHeader = (MessageChatHeader) bindings[1];
        this.recycleView = (MessageChatRecycleView) bindings[2];
    }
}
