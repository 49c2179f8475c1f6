/*
 * Shows a fixed loading row from its layout. It accepts any item type, binds no data and, unlike
 * the chat adapters, takes no host.
 */
package com.lorvavan.chat.module.chat.content.adapter.load;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ItemMessageLoadBinding;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingItemAdapter;

public final class LoadMessageAdapter extends BindingItemAdapter<Object, ItemMessageLoadBinding> {

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_message_load;
    }

}
