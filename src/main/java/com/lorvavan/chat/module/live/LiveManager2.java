package com.lorvavan.chat.module.live;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import co.weldania.core.types.AnchorStatus;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.mine.UserDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The anchors recommended when a call does not come about (offline, busy, rejected, no answer or
 * cancelled): fetched once when a call starts, one of them offered when it fails.
 */
public final class LiveManager2 {
    private static final LiveManager2 INSTANCE = new LiveManager2();

    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final List<co.weldania.core.types.AnchorStatusInfo> extraAnchors = new ArrayList<>();

    public static LiveManager2 getInstance() {
        return INSTANCE;
    }

    /** The tracking source of a recommendation: the reason prefix followed by the call source. */
    public static String buildSource(String prefix, String source) {
        return prefix + (source == null ? "" : source);
    }

    /**
     * Opens the profile of the first recommended anchor other than jid that is not offline.
     * Returns false when there is none, so the caller shows its toast instead.
     */
    public boolean showRecommend(String source, String jid) {
        for (co.weldania.core.types.AnchorStatusInfo anchor : extraAnchors) {
            if (!TextUtils.equals(anchor.a, jid) && anchor.b != AnchorStatus.offline) {
                UserDetailActivity.startFromNotification(App.getInstance(), anchor.a, source);
                return true;
            }
        }
        return false;
    }

    /** As showRecommend, for a call the user cancelled after waiting waitMillis. */
    public boolean showRecommendWithTime(String source, String jid, long waitMillis) {
        return showRecommend(source + "_" + (waitMillis / 1000), jid);
    }

    /** The profile screen that owned the last recommendation is gone: fetch afresh next call. */
    public void release(FragmentManager fragmentManager) {
        extraAnchors.clear();
        loading.set(false);
    }

    public static final class ExtraAnchorsConsumer implements Consumer<List> {
        private final LiveManager2 manager;

        public ExtraAnchorsConsumer(LiveManager2 manager) {
            this.manager = manager;
        }

        @Override
        public void accept(List anchors) {
            manager.extraAnchors.clear();
            if (anchors != null) {
                manager.extraAnchors.addAll((List<co.weldania.core.types.AnchorStatusInfo>) anchors);
            }
            manager.loading.set(false);
        }
    }

    public static final class ExtraAnchorsErrorConsumer implements Consumer<Throwable> {
        private final LiveManager2 manager;

        public ExtraAnchorsErrorConsumer(LiveManager2 manager) {
            this.manager = manager;
        }

        @Override
        public void accept(Throwable throwable) {
            manager.loading.set(false);
        }
    }
}
