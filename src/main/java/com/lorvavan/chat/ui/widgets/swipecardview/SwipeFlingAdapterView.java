/*
 * Builds its card stack anew on each layout pass: adapter positions 0 to 2 are fetched without
 * recycled views, laid out, and position 0 becomes the active card that touches move. While a
 * fly-out animation runs, the flinging flag blocks layout, touches and further swipes. The
 * animation's end action clears the flag, notifies the listener and requests a layout. That layout
 * shows positions 0 to 2 again, so the next card only rises if the listener's handling removes the
 * flung item from the adapter.
 */
package com.lorvavan.chat.ui.widgets.swipecardview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * A stack of cards from an adapter, item 0 on top. The top card follows a drag; dropped past a
 * quarter of the width, or sent by swipeLeft/swipeRight, it flies out: the listener hears
 * onCardRemoved, then onDislikeAction (left) or onLikeAction (right). A tap reports onItemClicked.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    /**
     * At most this many cards are laid out at once.
     */
    private static final int MAX_VISIBLE = 3;
    /**
     * Each layout pass with this many items or fewer, zero included, reports onAdapterAboutToEmpty
     * with the count.
     */
    private static final int MIN_ADAPTER_STACK = 6;
    /**
     * Milliseconds of both the fly-out and the snap back to the centre.
     */
    private static final int FLING_DURATION = 300;

    private Adapter adapter;
    private OnFlingListener flingListener;
    private OnItemClickListener itemClickListener;
    private boolean isNeedSwipe = true;
    private boolean inLayout;
    private boolean flinging;
    private View activeCard;
    /**
     * Where the current gesture went down; every drag offset is measured from here.
     */
    private float downX, downY;
    /**
     * The platform's touch slop, scaled to the screen density; it separates taps from drags and
     * starts interception.
     */
    private final int touchSlop;

    /**
     * Any change or invalidation of the adapter's data rebuilds the stack through a new layout
     * pass.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIsNeedSwipe(boolean isNeedSwipe) {
        this.isNeedSwipe = isNeedSwipe;
    }

    public void setFlingListener(OnFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer leaves the old adapter first, so its later changes no longer trigger
        // layouts here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return activeCard;
    }

    @Override
    public void setSelection(int position) {
        // The top card is always adapter position 0, so no other position can be selected.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public void requestLayout() {
        // Requests made while onLayout is building the stack are dropped, so building it does not
        // schedule yet another pass.
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureCard(getChildAt(i));
        }
    }

    private void measureCard(View card) {
        // The inner size after padding, clamped to 0 when the padding is larger than the view.
        int w = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int h = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        // AT_MOST lets each card be smaller than the inner area but never larger.
        card.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A data change during a fly-out is not shown here; the end action's requestLayout brings
        // the stack up to date.
        if (adapter == null || flinging) {
            return;
        }
        inLayout = true;
        removeAllViewsInLayout();
        activeCard = null;
        int count = adapter.getCount();
        // Lowest card first, so item 0 is drawn last, on top.
        for (int i = Math.min(count, MAX_VISIBLE) - 1; i >= 0; i--) {
            View card = adapter.getView(i, null, this);
            if (card.getLayoutParams() == null) {
                card.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            addViewInLayout(card, -1, card.getLayoutParams(), true);
            measureCard(card);
            // Cards are centred across the width and aligned to the top padding; e.g. width 1080,
            // no padding, card 900 gives left 90.
            int cl = getPaddingLeft() + (right - left - getPaddingLeft() - getPaddingRight() - card.getMeasuredWidth()) / 2;
            int ct = getPaddingTop();
            card.layout(cl, ct, cl + card.getMeasuredWidth(), ct + card.getMeasuredHeight());
            if (i == 0) {
                activeCard = card;
            }
        }
        inLayout = false;
        if (count <= MIN_ADAPTER_STACK && flingListener != null) {
            flingListener.onAdapterAboutToEmpty(count);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (activeCard == null || flinging) {
            return false;
        }
        // The down is only recorded, not intercepted, so a child still gets its own taps.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        // Only a horizontal move beyond the slop steals the gesture, and only while swiping is on;
        // vertical moves stay with the children.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && isNeedSwipe
                && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (activeCard == null || flinging) {
            return false;
        }
        // Taken before the switch; on ACTION_DOWN this value goes unused.
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isNeedSwipe) {
                    activeCard.setTranslationX(dx);
                    // The card follows a third of the vertical movement and tilts up to 15 degrees
                    // over a full-width drag: 540 px on a 1080 px view gives 7.5 degrees.
                    activeCard.setTranslationY((ev.getY() - downY) / 3);
                    activeCard.setRotation(15f * dx / Math.max(1, getWidth()));
                    reportScroll(dx);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Past a quarter of the width (270 px on 1080) the card flies out on the side of
                // the drag. With swiping off it snaps back, but a tap within the slop is still
                // reported.
                if (isNeedSwipe && Math.abs(dx) > getWidth() / 4f) {
                    flingOut(dx > 0);
                } else if (Math.abs(dx) <= touchSlop && Math.abs(ev.getY() - downY) <= touchSlop) {
                    resetCard();
                    if (itemClickListener != null) {
                        // The click carries the adapter's position 0, the item of the top card.
                        itemClickListener.onItemClicked(ev, activeCard, adapter.getItem(0));
                    }
                } else {
                    resetCard();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetCard();
                return true;
            default:
                return true;
        }
    }

    private void reportScroll(float dx) {
        if (flingListener != null) {
            // Progress is the drag over half the width, clamped to -1..1: dx -270 on 1080 px gives
            // -0.5, reported as 0.5 and -0.5.
            float p = Math.max(-1f, Math.min(1f, dx / Math.max(1f, getWidth() / 2f)));
            flingListener.onScroll(Math.abs(p), p);
        }
    }

    private void resetCard() {
        // Also reports a scroll of 0, so a listener resets whatever it drew for the drag.
        activeCard.animate().translationX(0).translationY(0).rotation(0).setDuration(FLING_DURATION).start();
        reportScroll(0);
    }

    /** Flies the top card out to the left, as a dislike. */
    public void swipeLeft() {
        if (activeCard != null && !flinging) {
            flingOut(false);
        }
    }

    /** Flies the top card out to the right, as a like. */
    public void swipeRight() {
        if (activeCard != null && !flinging) {
            flingOut(true);
        }
    }

    private void flingOut(final boolean right) {
        flinging = true;
        // The item is captured before the animation, so the listener receives the item that was on
        // top when the card left.
        final Object dataObject = adapter.getItem(0);
        // One and a half widths off-centre takes the whole card past the edge.
        float exitX = right ? getWidth() * 1.5f : -getWidth() * 1.5f;
        activeCard.animate().translationX(exitX).rotation(right ? 15f : -15f).setDuration(FLING_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is cleared and the card dropped before the callbacks, then
                        // onCardRemoved comes before the like or dislike.
                        flinging = false;
                        activeCard = null;
                        if (flingListener != null) {
                            flingListener.onCardRemoved();
                            if (right) {
                                flingListener.onLikeAction(dataObject);
                            } else {
                                flingListener.onDislikeAction(dataObject);
                            }
                        }
                        // Rebuilds the stack from the adapter as it is after the listener's
                        // callbacks.
                        requestLayout();
                    }
                }).start();
    }

    public interface OnFlingListener {
        void onCardRemoved();

        void onLikeAction(Object dataObject);

        void onDislikeAction(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        /**
         * progress is the absolute drag fraction in 0..1; scrollXProgress keeps its sign, negative
         * to the left.
         */
        void onScroll(float progress, float scrollXProgress);
    }

    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View view, Object dataObject);
    }
}
