/*
 * Keeps a replaying subject of fragment lifecycle events, pushing one from each matching callback,
 * and lends it out two ways: as a transformer that ends a stream at a chosen event, and as a
 * callback wrapper that stops at DESTROY. Start-side events are pushed after super runs, and
 * stop-side events before it.
 */
package com.lorvavan.chat.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorvavan.chat.module.api.ApiCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

/**
 * A fragment that reports its lifecycle events, for binding requests and callbacks to them. A
 * subclass reports CREATE_VIEW itself, from its onCreateView.
 */
public abstract class LifecycleFragment extends Fragment {
    /**
     * A BehaviorSubject replays its latest event, so a late subscriber or a callback check sees
     * the fragment's current state rather than waiting for the next change.
     */
    private final BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();

    protected final void emit(FragmentEvent event) {
        lifecycle.onNext(event);
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    /** Drops results that arrive after the fragment is destroyed. */
    public <T> ApiCallback<T> wrapCallback(ApiCallback<T> callback) {
        // The cut-off is DESTROY, not DESTROY_VIEW, so a result can still arrive after the view is
        // torn down; a callback that touches binding must allow for that.
        return new LifecycleCallback<>(lifecycle, FragmentEvent.DESTROY, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emit(FragmentEvent.CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        emit(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        emit(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Pushing the event before super means streams bound to PAUSE end while the fragment is
        // still intact.
        emit(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        emit(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        emit(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        emit(FragmentEvent.DESTROY);
        super.onDestroy();
    }
}
