/*
 * Rebuilds a four-column sticker grid on every opening from the account's main info. Each cell
 * loads its sticker image by url, and a tap hides the panel before handing that sticker to the
 * listener the footer sets.
 */
package com.lorvavan.chat.module.chat.footer.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.utility.ImageLoader;

/** Sticker panel of the chat screen: the stickers of the main info, a tap sends one. */
public class EmojisView extends GridLayout {
    private OnItemClickListener<VCProto.Sticker> itemClickListener;

    public EmojisView(Context context) {
        this(context, null);
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four columns, matching the width divided by 4 used for the cell size.
        setColumnCount(4);
        setBackgroundColor(0xFFFAFAFA);
    }

    public void setOnItemClickListener(OnItemClickListener<VCProto.Sticker> listener) {
        itemClickListener = listener;
    }

    /** Shows the panel, or hides it when it was showing. */
    public void toggle() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            return;
        }
        removeAllViews();
        VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        // Example: on a 1080 px wide screen each cell is 270 px, an image of 254 px plus 8 px
        // margins on both sides.
        int size = getResources().getDisplayMetrics().widthPixels / 4;
        // Missing main info or stickers give an empty grid that is still shown.
        for (VCProto.Sticker sticker : mainInfo == null || mainInfo.stickers == null ? new VCProto.Sticker[0] : mainInfo.stickers) {
            ImageView image = new ImageView(getContext());
            image.setPadding(16, 16, 16, 16);
            image.setBackgroundResource(R.drawable.chat_image_placeholder);
            // The sticker name becomes the image's accessibility label.
            image.setContentDescription(sticker.name);
            ImageLoader.loadImage(image, sticker.url);
            image.setOnClickListener(v -> {
                // The panel is hidden before the listener runs, so a sticker tap closes it.
                setVisibility(GONE);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(sticker);
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = size - 16;
            params.height = size - 16;
            params.setMargins(8, 8, 8, 8);
            addView(image, params);
        }
        setVisibility(VISIBLE);
    }
}
