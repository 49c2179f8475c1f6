/*
 * Shows a sliding banner for each trumpet event, one at a time. While its lifecycle owner is
 * started, it subscribes to ChatCore trumpet events and enqueues each one on TrumpetQueueHandler.
 * The handler loads the head item through setGift and TrumpetIconTarget, which fills the views.
 * startOuterAnim moves the banner across the root and pauses it midway. If the banner fills the
 * root, startInnerAnim scrolls the text before the slide resumes. Reaching the far edge advances
 * the queue. All directions flip under right-to-left layout.
 */
package com.lorvavan.chat.module.notify;

import android.animation.ValueAnimator;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import co.weldania.core.ChatCore;
import co.weldania.core.events.EventType;
import co.weldania.core.events.Event;
import co.weldania.core.types.TrumpetInfo;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.ViewTrumpetQueueBinding;
import com.lorvavan.chat.ui.widgets.EaseInterpolator;
import com.lorvavan.chat.utility.ImageLoader;
import com.lorvavan.chat.utility.RtlUtils;

public class TrumpetQueueView extends FrameLayout implements LifecycleObserver {

    private static final int OUTER_SPEED = 1000;
    private static final int INNER_SPEED = 20;
    private static final int SHORT_DELAY = 1000;
    private static final int LONG_DELAY = 4000;
    /**
     * True once the banner has stopped at its pause point for the current item. It selects the
     * fade-out alpha formula and prevents a second pause. TrumpetIconTarget resets it for each
     * item.
     */
    boolean hasPaused;
    ValueAnimator outerAnimator, innerAnimator;
    ViewTrumpetQueueBinding binding;
    TrumpetQueueHandler queueHandler;
    io.reactivex.disposables.Disposable disposable;
    /**
     * Read once at construction, so a later layout-direction change does not affect this instance.
     */
    boolean rtl =
            RtlUtils.isRtl();

    public TrumpetQueueView(Context context) {
        this(context, null);
    }

    public TrumpetQueueView(Context context,
                            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrumpetQueueView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starts hidden so that nothing shows before the first item's animation begins.
        setVisibility(INVISIBLE);
        binding = android.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_trumpet_queue, this, true);

        queueHandler = new TrumpetQueueHandler(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The lifecycle calls start and stop only when the context is a LifecycleOwner. With any
        // other context, nothing here starts the event subscription.
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        }
    }

    public void setGift(TrumpetInfo gift) {
        ImageLoader.loadBitmap(
                getContext(), gift.iconUrl, new TrumpetIconTarget(this, gift));
    }

    final void startOuterAnim() {
        outerAnimator = ValueAnimator.ofInt(getOuterStart(),
                getOuterEnd());
        outerAnimator.setInterpolator(new EaseInterpolator());
        outerAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                setVisibility(VISIBLE);
                int value = (int) animation.getAnimatedValue();
                binding.scrollLayout.setX(value);
                // Before the pause (left-to-right), alpha is (root - x)/scroll. With root 1000 and
                // scroll 600, it rises from 0 at x 1000 to 1 at x 400. After the pause, (x +
                // scroll)/scroll falls from 1 at x 0 to 0 at x -600. Right-to-left layout always
                // uses the second formula.
                if (hasPaused || rtl) {
                    setAlpha(1.0f * (value + getScrollWidth())
                            / getScrollWidth());
                } else {
                    setAlpha(1.0f * (getRootWidth() - value)
                            / getScrollWidth());
                }

                // At the pause, a banner as wide as the root scrolls its text and resumes when
                // that scroll ends. A narrower banner waits LONG_DELAY (4000 ms) and then resumes.
                if (reachPausePoint(value) && !hasPaused) {
                    hasPaused = true;
                    outerAnimator.pause();
                    if (getScrollWidth() == getRootWidth()) {
                        startInnerAnim();
                    } else {
                        queueHandler.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                outerAnimator.resume();
                            }
                        }, LONG_DELAY);
                    }
                }

                // The last frame of an int animator yields exactly the end value, so this runs
                // once per item and moves the queue on.
                if (value == getOuterEnd()) {
                    queueHandler.advance();
                }
            }
        });
        // Duration in ms is the value px2dp returns for the full travel (root plus scroll width),
        // times 1000 and divided by 1000, e.g. 1500 gives 1500 ms.
        int duration = (int) (com.scwang.smartrefresh.layout.util.DensityUtil.px2dp((getRootWidth() + getScrollWidth())) * 1000.0F / OUTER_SPEED);
        outerAnimator.setDuration(duration);
        outerAnimator.start();
    }

    private void startInnerAnim() {
        // Scrolls textLayout inside hsv. Left-to-right runs from 0 to hsv minus text width, so hsv
        // 500 and text 800 go from 0 to -300. Right-to-left runs the reverse.
        innerAnimator = ValueAnimator.ofInt(getInnerStart(),
                getInnerEnd());
        innerAnimator.setInterpolator(new LinearInterpolator());
        innerAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                binding.textLayout.setX(value);
                // After the text reaches its end, the outer slide resumes SHORT_DELAY (1000 ms)
                // later.
                if (value == getInnerEnd()) {
                    queueHandler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            outerAnimator.resume();
                        }
                    }, SHORT_DELAY);
                }
            }
        });
        // If px2dp of the text overflow returns 100, the duration is 100 * 1000 / 20 = 5000 ms.
        int duration = (int) (com.scwang.smartrefresh.layout.util.DensityUtil.px2dp((getTextWidth() - getHsvWidth())) * 1000.0F / INNER_SPEED);
        innerAnimator.setDuration(duration);
        innerAnimator.start();
    }

    /**
     * Left-to-right starts just past the right edge (x = root width) and ends fully past the left
     * (x = -scroll width). Right-to-left swaps the two ends.
     */
    private int getOuterStart() {
        return rtl ? -getScrollWidth() : getRootWidth();
    }

    private int getOuterEnd() {
        return rtl ? getRootWidth() : -getScrollWidth();
    }

    final int getInnerStart() {
        return rtl ? getHsvWidth() - getTextWidth() : 0;
    }

    private int getInnerEnd() {
        return rtl ? 0 : getHsvWidth() - getTextWidth();
    }

    /**
     * A banner narrower than the root pauses when centred at x = (root - scroll)/2. For root 1000
     * and scroll 600, that is once x drops below 200 left-to-right. A full-width banner pauses
     * once x crosses 0.
     */
    private boolean reachPausePoint(int value) {
        if (rtl) {
            if (getScrollWidth() == getRootWidth()) {
                return value > 0;
            } else {
                return value > (getRootWidth() - getScrollWidth()) / 2;
            }
        } else {
            if (getScrollWidth() == getRootWidth()) {
                return value < 0;
            } else {
                return value < (getRootWidth() - getScrollWidth()) / 2;
            }
        }
    }

    /**
     * Only an item added to an empty queue sends the show message. Later items wait until advance
     * removes the one ahead.
     */
    public void enqueue(TrumpetInfo gift) {
        TrumpetQueueHandler handler = this.queueHandler;
        handler.pending.add(gift);
        if (handler.pending.size() == 1) {
            handler.sendEmptyMessage(0);
        }
    }

    @android.arch.lifecycle.OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void start() {
        disposable =
                ChatCore.events()
                        .sourceOnMain()
                        .filter(Event.matchType(EventType.Trumpet))
                        .subscribe(new io.reactivex.functions.Consumer() {
                            @Override
                            public final void accept(Object t) throws Exception {
                                Event event = (Event) t;
                                // Events without a trumpet payload are skipped. The error consumer
                                // ignores errors, and an error ends the subscription until the
                                // next start.
                                if (event.trumpet != null) {
                                    enqueue(event.trumpet);
                                }
                            }
                        }, new io.reactivex.functions.Consumer() {
                            @Override
                            public final void accept(Object t) throws Exception {
                            }
                        });
    }

    @android.arch.lifecycle.OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void stop() {
        // Clears queued items and pending show messages. A banner that is already animating keeps
        // running, and its advance then finds an empty queue.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        TrumpetQueueHandler handler = this.queueHandler;
        handler.pending.clear();
        handler.removeMessages(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes this view's pending runnables so they do not fire on cancelled animators; the
        // window's handler, shared with other views, keeps theirs.
        queueHandler.removeCallbacksAndMessages(null);
        if (outerAnimator != null) {
            outerAnimator.cancel();
        }
        if (innerAnimator != null) {
            innerAnimator.cancel();
        }
        if (getContext() instanceof LifecycleOwner) {
            // Removing the observer delivers no ON_STOP, so the subscription stops here; attaching
            // again delivers ON_START to the new observer.
            stop();
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true means child views never receive touch events; touches go to this view's
        // own onTouchEvent.
        return true;
    }

    /**
     * Each width getter reads the laid-out size of a bound view, which is 0 before layout.
     */
    private int getRootWidth() {
        return binding.rootLayout.getWidth();
    }

    private int getScrollWidth() {
        return binding.scrollLayout.getWidth();
    }

    private int getHsvWidth() {
        return binding.hsv.getWidth();
    }

    private int getTextWidth() {
        return binding.textLayout.getWidth();
    }
}
