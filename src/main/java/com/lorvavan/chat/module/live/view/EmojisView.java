package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;

/**
 * The emoji panel: one row per emoji category; a locked one shows its price and a tap asks to
 * unlock it, an unlocked one (as the account tells) shows so and is not paid again.
 */
public class EmojisView extends FeatureView {
    private OnItemClickListener<VCProto.MaterialCategory> unlockListener;

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateView();
    }

    public void setOnUnlockClickListener(OnItemClickListener<VCProto.MaterialCategory> listener) {
        unlockListener = listener;
    }

    /** Rebuilds the rows from the main info, after an unlock changed the account. */
    public void updateView() {
        removeAllViews();
        VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        if (mainInfo == null || mainInfo.materialCategories == null) {
            return;
        }
        VCProto.AccountInfo account = AccountManager.getInstance().getAccountInfo();
        int[] unlocked = account == null || account.userAccount == null ? null : account.userAccount.unlockedCategories;
        for (VCProto.MaterialCategory category : mainInfo.materialCategories) {
            if (unlocked != null && java.util.Arrays.stream(unlocked).anyMatch(id -> id == category.categoryId)) {
                addRow(category.categoryId + " · " + getContext().getString(R.string.emoji_unlocked), null);
                continue;
            }
            addRow(category.categoryId + " · " + category.price, v -> {
                if (unlockListener != null) {
                    unlockListener.onItemClick(category);
                }
            });
        }
    }
}
