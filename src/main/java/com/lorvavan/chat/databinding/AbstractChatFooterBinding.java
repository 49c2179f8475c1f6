/*
 * Base binding for the chat layout built around MessageChatAnchorFooter, exposing each mapped view
 * as a public final field. The fields cover the message list, header, footer, gift and emoji
 * panels, the recording and countdown indicators, animation views and a hollow layout. It also
 * carries the nested binding of an included status layout, which ChatAnchorBinding invalidates and
 * executes along with its own state. All fields are set once in the constructor.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.footer.MessageChatAnchorFooter;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;

public abstract class AbstractChatFooterBinding extends ViewDataBinding {
    public final MessageChatAnchorFooter chatFooter;

    public final MessageGiftsView giftsView;

    public final MessageChatHeader chatHeader;

    public final EmojisView emojisView;

    public final RelativeLayout smsStatusContainer;

    public final TextView countDownTime;

    public final LinearLayout countDownView;

    public final FloatLayout floatLayout;

    public final LinearLayout gestureView;

    public final FrameLayout giftStickerContent;

    public final HollowLayout hollowLayout;

    public final LinearLayout hollowSendImage;

    /**
     * This is a nested binding of an included layout rather than a plain view. It keeps its own
     * dirty state and is driven through the enclosing binding.
     */
    public final AnchorSmsStatusBinding smsStatus;

    public final ImageView recordIconView;

    public final TextView recordPromptView;

    public final FrameLayout recordingStateView;

    public final MessageChatRecycleView recycleView;

    public final FrameLayout rootContent;

    public final TextView textCoinCountAnim;

    public final ImageView webpAnimView;

    /**
     * Views must arrive in the exact parameter order. Swapping two arguments of the same type,
     * such as two FrameLayouts, still compiles but wires the wrong view to a field.
     */
    protected AbstractChatFooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MessageChatAnchorFooter chatFooter, MessageGiftsView giftsView, MessageChatHeader chatHeader, EmojisView emojisView, RelativeLayout smsStatusContainer, TextView countDownTime, LinearLayout countDownView, FloatLayout floatLayout, LinearLayout gestureView, FrameLayout giftStickerContent, HollowLayout hollowLayout, LinearLayout hollowSendImage, AnchorSmsStatusBinding smsStatus, ImageView recordIconView, TextView recordPromptView, FrameLayout recordingStateView, MessageChatRecycleView recycleView, FrameLayout rootContent, TextView textCoinCountAnim, ImageView webpAnimView) {
        super(bindingComponent, root, localFieldCount);
        this.chatFooter = chatFooter;
        this.giftsView = giftsView;
        this.chatHeader = chatHeader;
        this.emojisView = emojisView;
        this.smsStatusContainer = smsStatusContainer;
        this.countDownTime = countDownTime;
        this.countDownView = countDownView;
        this.floatLayout = floatLayout;
        this.gestureView = gestureView;
        this.giftStickerContent = giftStickerContent;
        this.hollowLayout = hollowLayout;
        this.hollowSendImage = hollowSendImage;
        this.smsStatus = smsStatus;
        // Registering the nested binding as contained routes its rebind requests to this binding,
        // so both are executed in one pass. It passes the field, so it has to come after that
        // field's assignment.
        setContainedBinding(this.smsStatus);
        this.recordIconView = recordIconView;
        this.recordPromptView = recordPromptView;
        this.recordingStateView = recordingStateView;
        this.recycleView = recycleView;
        this.rootContent = rootContent;
        this.textCoinCountAnim = textCoinCountAnim;
        this.webpAnimView = webpAnimView;
    }
}
