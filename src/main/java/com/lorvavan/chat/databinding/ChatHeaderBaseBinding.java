/*
 * Holds typed references to the views of a chat header layout, so a concrete subclass can look
 * each view up once and callers can reach it as a public final field. A subclass finds the views
 * and passes them to the constructor in the order of its parameters. The constructor only stores
 * them: it sets no content and registers no listeners.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.lorvavan.chat.module.chat.header.MessageChatHeader;

abstract public class ChatHeaderBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final TextView titleView;
    public final View divider;
    public final Space spacer;
    public final MessageChatHeader chatHeader;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView statusView;
    public final Group group;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView countView;
    public final TextView actionView;
    public final TextView moreView;

    /**
     * Views must arrive in exactly this parameter order. Several parameters share the TextView
     * type, so passing two of them in swapped positions still compiles, and each argument has to
     * be matched to its layout slot by hand. localFieldCount is handed straight to ViewDataBinding
     * for its observed local fields.
     */
    protected ChatHeaderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, CardView cardView, TextView titleView, View divider, Space spacer, MessageChatHeader chatHeader, ImageView avatarView, TextView nameView, TextView statusView, Group group, TextView subtitleView, TextView timeView, TextView countView, TextView actionView, TextView moreView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.titleView = titleView;
        this.divider = divider;
        this.spacer = spacer;
        this.chatHeader = chatHeader;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.statusView = statusView;
        this.group = group;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.countView = countView;
        this.actionView = actionView;
        this.moreView = moreView;
    }

}
