/*
 * Shows a free-invite chat row whose text is a string resource filled with the current coin price
 * from the wallet. Taps on its action button go to the shared item listener, if one is set. The
 * base bind runs first, then the text and the button are set.
 */
package com.lorvavan.chat.module.chat.content.adapter.invite;

import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.FreeInviteMessageItemBinding;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.item.FreeInviteItem;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;

public final class FreeInviteMessageAdapter extends ChatItemAdapter<FreeInviteItem, FreeInviteMessageItemBinding> {

    public FreeInviteMessageAdapter(ChatAdapterHost host) {
        super(host);
    }

    @Override
    protected void bindHolder(BindingViewHolder<FreeInviteMessageItemBinding> holder, FreeInviteItem item) {
        super.bindHolder(holder, item);
        // The price is read at each bind, so a recycled row shows the wallet's price at the moment
        // it was bound.
        holder.binding.messageText.setText(App.getInstance().getResources().getString(R.string.free_invite_message, CoinWallet.init().getCoinPrice()));
        holder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(item, v);
            }
        });
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.free_invite_message_item;
    }

}
