/*
 * Process-wide singleton that holds like state and fans like events out to registered listeners.
 * markLiked and markUnliked record each jid's latest status in likeStatus. The dispatch methods
 * and setHasNewLike call every registered listener in registration order on the caller's thread.
 * Listeners stay in the list until removeListeners is called, so holders pair the two calls, as
 * LikeFragment does.
 */
package com.lorvavan.chat.module.like;

import com.lorvavan.chat.module.discovery.model.AnchorItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LikeManager {
    private static LikeManager instance;
    private boolean liked = false;
    private boolean unliked = false;
    private boolean initialized = false;
    //是否有未lookLike的点赞
    public boolean hasNewLike = false;
    public Map<String, Boolean> likeStatus = new HashMap<>();
    public List<LikeListener> listeners = new ArrayList<>();

    private LikeManager() {
    }

    /**
     * Created on first call and reused after that.
     */
    public static LikeManager getInstance() {
        if (instance == null) {
            instance = new LikeManager();
        }
        return instance;
    }

    /**
     * put overwrites any earlier entry, so the latest mark wins for a jid.
     */
    private void setStatus(String jid, boolean isLike) {
        likeStatus.put(jid, isLike);
    }

    public void markLiked(String jid) {
        liked = true;
        setStatus(jid, true);
    }

    public void markUnliked(String jid) {
        unliked = true;
        setStatus(jid, false);
    }

    public void dispatchItemAdded(AnchorItem item) {
        for (LikeListener listener : listeners) {
            listener.onItemAdded(item);
        }
    }

    /**
     * A new like of mine: the I-like list takes it through onAnchorLiked and puts it first.
     */
    public void dispatchAnchorLiked(AnchorItem item) {
        for (LikeListener listener : listeners) {
            listener.onAnchorLiked(item);
        }
    }

    /**
     * The field is stored before notifying, so a listener that reads hasNewLike instead of the
     * argument, as LikeFragment.updateBadge does, sees the new value.
     */
    public void setHasNewLike(boolean hasLike) {
        hasNewLike = hasLike;
        for (LikeListener listener : listeners) {
            listener.onLikeStateChanged(hasNewLike);
        }
    }

    /**
     * A null array and null elements are skipped. Duplicates are not filtered, so a listener added
     * twice is called twice per event.
     */
    public void addListeners(LikeListener... listener) {
        if (listener != null) {
            for (LikeListener l : listener) {
                if (l != null) {
                    this.listeners.add(l);
                }
            }
        }
    }

    /**
     * Matches by identity and removes every occurrence, so one call undoes repeated registrations.
     */
    public void removeListeners(LikeListener... listener) {
        if (listener != null) {
            for (LikeListener l : listener) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // list.remove would raise inside this loop.
                Iterator<LikeListener> iter = listeners.iterator();
                while (iter.hasNext()) {
                    if (l == iter.next()){
                        iter.remove();
                    }
                }
            }
        }
    }

    public interface LikeListener {
        void onItemUpdated(int position, AnchorItem item);

        void onItemAdded(AnchorItem item);

        void onAnchorLiked(AnchorItem item);

        void onLikeStateChanged(boolean hasLike);
    }
}
