package com.lorvavan.chat.base;

import android.support.v4.app.Fragment;

import com.lorvavan.chat.module.api.ApiCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

/** The lifecycle events of a base fragment, for binding requests and callbacks to them. */
final class FragmentLifecycle {
    final BehaviorSubject<FragmentEvent> subject = BehaviorSubject.create();
    boolean destroyed;

    <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(subject, event);
    }

    void onNext(FragmentEvent event) {
        if (event == FragmentEvent.CREATE) {
            destroyed = false;
        } else if (event == FragmentEvent.DESTROY) {
            destroyed = true;
        }
        subject.onNext(event);
    }

    /** Drops results that arrive after the fragment is destroyed. */
    <T> ApiCallback<T> wrap(final ApiCallback<T> callback) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                if (!destroyed && callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String reason) {
                if (!destroyed && callback != null) {
                    callback.onFail(reason);
                }
            }
        };
    }

    static void showLoading(Fragment fragment) {
        if (fragment.getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) fragment.getActivity()).showLoading(false);
        }
    }

    static void hideLoading(Fragment fragment) {
        if (fragment.getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) fragment.getActivity()).hideLoading();
        }
    }
}
