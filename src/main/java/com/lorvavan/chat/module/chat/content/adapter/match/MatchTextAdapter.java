/*
 * Shows a received match greeting: the matched user's name followed by a highlighted greeting, an
 * optional message with its state view, and the avatar, which opens their profile. A tap on the
 * content opens a chat with that user when the wallet reports enough coins, and otherwise shows
 * the purchase dialog. Long presses go to the shared item listener.
 */
package com.lorvavan.chat.module.chat.content.adapter.match;

import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ChatItemReceiverMatchTextBinding;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.chat.ChatAdapterHost;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.chat.content.adapter.ChatItemAdapter;
import com.lorvavan.chat.module.chat.content.adapter.model.item.MatchItem;
import com.lorvavan.chat.module.match.PurchaseVipDialog;
import com.lorvavan.chat.ui.widgets.adapter.binding.BindingViewHolder;
import com.lorvavan.chat.utility.AppLogger;

public class MatchTextAdapter extends ChatItemAdapter<MatchItem,ChatItemReceiverMatchTextBinding> {

    public MatchTextAdapter(ChatAdapterHost host) {
        super(host);
    }

    @Override
    protected void bindHolder(BindingViewHolder<ChatItemReceiverMatchTextBinding> holder, MatchItem item) {
        super.bindHolder(holder, item);
        holder.binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(v.getContext());
            }
        });
        holder.binding.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(item, v);
                }
                // Returning true consumes the long press, so the tap action below does not also
                // run.
                return true;
            }
        });
        holder.binding.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception, such as a context that is not an AppCompatActivity, is logged,
                // and the tap ends without any visible change.
                try {
                    if (CoinWallet.init().hasEnoughCoins()) {
                        MessageChatActivity.start(holder.itemView.getContext(), item.userId);
                    } else {
                        PurchaseVipDialog dialog = PurchaseVipDialog.newInstance();
                        dialog.show(((AppCompatActivity) holder.itemView.getContext()).getSupportFragmentManager(), "PurchaseVipDialog");
                        // show only schedules the fragment transaction, so this field is assigned
                        // before the dialog's views are built.
                        dialog.source = 4;
                    }
                } catch (Exception e) {
                    AppLogger.log(e);
                }
            }
        });

        bindAvatar(holder.binding.avatarView);

        // The two spaces separate the name from the greeting, and a null name becomes the text
        // "null" through string concatenation.
        String userNamePrompt = item.name + "  ";
        String sayHelloText = userNamePrompt + App.getInstance().getString(R.string.say_hello);
        SpannableString spannable = new SpannableString(sayHelloText);
        ForegroundColorSpan promptSpan = new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.message_likeme_say_hello));
        // Color and underline cover only the greeting. For a three-letter name the prefix is 5
        // characters long, so both spans run from index 5 to the end of the text.
        spannable.setSpan(promptSpan, userNamePrompt.length(), sayHelloText.length(), 0);
        spannable.setSpan(new UnderlineSpan(), userNamePrompt.length(), sayHelloText.length(), 0);
        holder.binding.titleText.setText(spannable);

        holder.binding.messageText.setText(item.message);
        holder.binding.messageStateView.updateMessageState(item.messageState);
        // The message line is hidden when the message is null or empty, so no blank text line is
        // shown.
        holder.binding.messageText.setVisibility(TextUtils.isEmpty(item.message)?View.GONE:View.VISIBLE);
    }

    @Override
    public int getViewType() {
        return 29;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_match_text;
    }

}
