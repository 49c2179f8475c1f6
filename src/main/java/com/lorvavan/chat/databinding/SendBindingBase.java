/*
 * Holds the views of a send layout as public final fields: a title, a list, a hint, a send button
 * and the root row. SendBindingImpl assigns them once through the protected constructor.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public abstract class SendBindingBase extends ViewDataBinding {
    public final Button sendButton;
    public final TextView hintText;
    public final ListView listView;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    /**
     * The subclass passes the views positionally in this parameter order, so any change to this
     * signature must be made in SendBindingImpl too.
     */
    protected SendBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button sendButton, ListView listView, LinearLayout rootLayout, TextView hintText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.listView = listView;
        this.rootLayout = rootLayout;
        this.hintText = hintText;
        this.titleText = titleText;
    }
}
