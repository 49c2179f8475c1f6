package com.lorvavan.chat.module.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;

/** The emoji panel: one row per locked emoji category, a tap asks to unlock it. */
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
        for (VCProto.MaterialCategory category : mainInfo.materialCategories) {
            addRow(category.categoryId + " · " + category.price, v -> {
                if (unlockListener != null) {
                    unlockListener.onItemClick(category);
                }
            });
        }
    }
}
