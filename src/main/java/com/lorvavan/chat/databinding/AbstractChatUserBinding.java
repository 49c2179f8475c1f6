/*
 * Base binding for the chat layout built around MessageChatUserFooter, exposing the mapped views
 * as public final fields. The fields cover the message list, header, footer, gift and emoji
 * panels, recording and countdown indicators, an animation view and two hollow layouts. It holds
 * no nested binding, so ChatUserBinding has no child state to invalidate or execute.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.footer.MessageChatUserFooter;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;

public abstract class AbstractChatUserBinding extends ViewDataBinding {
    public final MessageChatUserFooter chatUserFooter;

    public final MessageGiftsView giftsView;

    public final MessageChatHeader chatHeader;

    public final EmojisView emojisView;

    public final LinearLayout content;

    public final TextView countDownTime;

    public final LinearLayout countDownView;

    public final FloatLayout floatLayout;

    public final LinearLayout gestureView;

    public final FrameLayout giftStickerContent;

    /**
     * hollowLayout1 and hollowLayout2 arrive as adjacent arguments of the same type, so their
     * argument order alone decides which view each field holds.
     */
    public final HollowLayout hollowLayout1;

    public final HollowLayout hollowLayout2;

    public final ImageView recordIconView;

    public final TextView recordPromptView;

    public final FrameLayout recordingStateView;

    public final MessageChatRecycleView recycleView;

    /**
     * ChatUserBinding passes the root view here, from slot 0, and clears its tag after
     * construction.
     */
    public final FrameLayout rootFrame;

    public final ImageView webpAnimView;

    /**
     * The views are stored as given, with no checks. ChatUserBinding passes a local field count of
     * 0 because it observes nothing.
     */
    protected AbstractChatUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MessageChatUserFooter chatUserFooter, MessageGiftsView giftsView, MessageChatHeader chatHeader, EmojisView emojisView, LinearLayout content, TextView countDownTime, LinearLayout countDownView, FloatLayout floatLayout, LinearLayout gestureView, FrameLayout giftStickerContent, HollowLayout hollowLayout1, HollowLayout hollowLayout2, ImageView recordIconView, TextView recordPromptView, FrameLayout recordingStateView, MessageChatRecycleView recycleView, FrameLayout rootFrame, ImageView webpAnimView) {
        super(bindingComponent, root, localFieldCount);
        this.chatUserFooter = chatUserFooter;
        this.giftsView = giftsView;
        this.chatHeader = chatHeader;
        this.emojisView = emojisView;
        this.content = content;
        this.countDownTime = countDownTime;
        this.countDownView = countDownView;
        this.floatLayout = floatLayout;
        this.gestureView = gestureView;
        this.giftStickerContent = giftStickerContent;
        this.hollowLayout1 = hollowLayout1;
        this.hollowLayout2 = hollowLayout2;
        this.recordIconView = recordIconView;
        this.recordPromptView = recordPromptView;
        this.recordingStateView = recordingStateView;
        this.recycleView = recycleView;
        this.rootFrame = rootFrame;
        this.webpAnimView = webpAnimView;
    }
}
