/*
 * Builds the home bottom bar in code. init adds one item per id in ITEM_IDS, each a title with a
 * hidden badge dot, and keys both the items and the badges by id in SparseArrays. checkAt moves
 * the selected state between items and reports the id, while setBadgeShow and setItemShow look
 * items up by id. currentIndex holds the checked item's id, not its position in the row. init must
 * run first, because until it fills the arrays the other methods find nothing.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;

/**
 * Home bottom bar. Items are keyed by the home tab ids: 0 discovery, 1 like, 2 messages, 3 mine,
 * -100 rank (users only) and -200 club (hidden until setItemShow). Checking an item, by tap or by
 * checkAt, reports its id to the listener.
 */
public class BottomBar extends LinearLayout {

    private static final int[] ITEM_IDS = {0, 1, 2, 3, -100, -200};
    private static final int[] ITEM_TITLES = {R.string.home_tab_discover, R.string.home_tab_like,
            R.string.messages, R.string.home_tab_mine, R.string.home_tab_rank, R.string.home_tab_club};

    /**
     * Keyed by item id, so negative ids such as -100 work as keys.
     */
    private final SparseArray<FrameLayout> items = new SparseArray<>();
    private final SparseArray<View> badges = new SparseArray<>();
    private OnItemSelectedListener listener;
    /**
     * Starts at 0, the discovery id, which init never skips, so init can always select it.
     */
    private int currentIndex = 0;

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    public BottomBar(Context context) {
        super(context);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(OnItemSelectedListener listener) {
        this.listener = listener;
        setOrientation(HORIZONTAL);
        // Clearing first lets init run again without doubling the items. currentIndex is kept, so
        // the checked item is restored.
        removeAllViews();
        items.clear();
        badges.clear();
        float density = getResources().getDisplayMetrics().density;
        // The selected state takes the first color and any other state the second. With
        // duplicateParentState the title takes its item's state, so selecting the item colors its
        // title.
        ColorStateList textColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#FF4D7A"), Color.parseColor("#8A8A8A")});
        for (int i = 0; i < ITEM_IDS.length; i++) {
            final int id = ITEM_IDS[i];
            // Anchors get no rank item, so for them -100 is not in items and checkAt(-100) does
            // nothing.
            if (id == -100 && AccountManager.isAnchor()) {
                continue;
            }
            FrameLayout item = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(ITEM_TITLES[i]);
            title.setTextColor(textColors);
            title.setDuplicateParentStateEnabled(true);
            title.setGravity(Gravity.CENTER);
            // Six items (club on) share the width: each label stays on one line.
            title.setSingleLine();
            title.setTextSize(12);
            title.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
            item.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            View badge = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            badge.setBackground(dot);
            badge.setVisibility(GONE);
            int size = (int) (8 * density);
            // FrameLayout adds leftMargin to the centered position, so the dot sits 24 dp right of
            // the item's center and 6 dp below its top.
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.topMargin = (int) (6 * density);
            badgeParams.leftMargin = (int) (24 * density);
            item.addView(badge, badgeParams);

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAt(id);
                }
            });
            // Width 0 with weight 1 splits the width among the visible items. Hidden items are
            // GONE and take no share, so a user's five visible items get a fifth each and an
            // anchor's four get a quarter each.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            items.put(id, item);
            badges.put(id, badge);
        }
        setItemShow(-200, false);
        items.get(currentIndex).setSelected(true);
    }

    /**
     * Marks the item with this id as checked and reports it, even when it already was checked. The
     * club item is only reported.
     */
    public void checkAt(int id) {
        FrameLayout item = items.get(id);
        // An id with no item, such as the rank id for an anchor, returns without telling the
        // listener.
        if (item == null) {
            return;
        }
        if (id == -200) {
            // The club opens the game center over home: the shown item stays checked.
            listener.onItemSelected(id);
            return;
        }
        FrameLayout previous = items.get(currentIndex);
        if (previous != null) {
            previous.setSelected(false);
        }
        currentIndex = id;
        item.setSelected(true);
        if (listener != null) {
            listener.onItemSelected(id);
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setBadgeShow(int id, boolean show) {
        View badge = badges.get(id);
        if (badge != null) {
            badge.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setItemShow(int id, boolean show) {
        FrameLayout item = items.get(id);
        if (item != null) {
            item.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
