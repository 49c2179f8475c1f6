/*
 * Binds a conversation row: the avatar, badges, name, time, last message, price, gift coins and
 * unread count are looked up by id, and the container is read from slot 0. A Conversation can be
 * attached directly or through setVariable with id 35. Attaching it only stores the reference, so
 * the caller fills the view fields itself.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.messages.converstions.model.Conversation;

public class ItemConversationBinding extends SimpleBinding {
    /**
     * Slots 1 to 9 must stay in step with the casts below. Reusing a slot number would put two ids
     * into one field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.vip_icon, 2);
        sViewsWithIds.put(R.id.anchor, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.last_message, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.gift_coins, 8);
        sViewsWithIds.put(R.id.unread_count, 9);
    }

    public final LinearLayout container;
    public final ImageView avatar;
    public final ImageView vipIcon;
    public final ImageView anchor;
    public final TextView name;
    public final TextView time;
    public final TextView lastMessage;
    public final TextView price;
    public final TextView giftCoins;
    public final TextView unreadCount;
    private Conversation mConversation;

    public ItemConversationBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots give indexes 0 to 9, with slot 0 read as the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (LinearLayout) bindings[0];
        this.avatar = (ImageView) bindings[1];
        this.vipIcon = (ImageView) bindings[2];
        this.anchor = (ImageView) bindings[3];
        this.name = (TextView) bindings[4];
        this.time = (TextView) bindings[5];
        this.lastMessage = (TextView) bindings[6];
        this.price = (TextView) bindings[7];
        this.giftCoins = (TextView) bindings[8];
        this.unreadCount = (TextView) bindings[9];
    }

    public void setConversation(Conversation conversation) {
        // No view is touched here; the text and images keep whatever the caller last set.
        this.mConversation = conversation;
    }

    public Conversation getConversation() {
        return mConversation;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 35 is the only variable this binding claims, and a value of another type fails the
        // cast. Any other id returns false, so the caller can tell the value was not applied.
        if (variableId == 35) {
            setConversation((Conversation) variable);
            return true;
        }
        return false;
    }
}
