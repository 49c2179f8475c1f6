/*
 * Subscribes RxJava streams so the work runs on the io scheduler and the callbacks run on the
 * Android main thread. Every Observable overload goes through onMain, and the lifecycle-bound ones
 * then compose the LifecycleTransformer before subscribing. subscribeSimple, subscribeBound and
 * execute only forward to these. Overloads without an error consumer pass LOG_ERROR, so an error
 * goes to AppLogger instead of RxJava's global handler, which treats an unhandled error as fatal.
 * Each call returns the Disposable that cancels its subscription.
 */
package com.lorvavan.chat.support.rx;

import com.lorvavan.chat.utility.AppLogger;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes work on the io threads with results on the main thread. Without an error consumer,
 * errors are only logged.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RxUtils {

    // Shared by every overload that takes no error consumer. It only logs, so after an error the
    // stream ends and nothing else is told.
    private static final Consumer<Throwable> LOG_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            AppLogger.logException(throwable);
        }
    };

    private RxUtils() {
    }

    private static <T> Observable<T> onMain(Observable<T> observable) {
        // subscribeOn sets where the upstream work runs, and observeOn moves each emission to the
        // main thread, so the callbacks may touch views.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Disposable subscribe(Observable<T> observable) {
        // The empty consumer drops every item, so only errors are seen, through the log.
        return subscribe(observable, Functions.emptyConsumer(), LOG_ERROR);
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext) {
        return subscribe(observable, onNext, LOG_ERROR);
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError) {
        return onMain(observable).subscribe(onNext, onError);
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError, Action onComplete) {
        return onMain(observable).subscribe(onNext, onError, onComplete);
    }

    /** Ends with the lifecycle event the transformer is bound to. */
    public static <T> Disposable subscribe(Observable<T> observable, LifecycleTransformer lifecycle,
                                           Consumer<? super T> onNext) {
        return subscribe(observable, lifecycle, onNext, LOG_ERROR);
    }

    public static <T> Disposable subscribe(Observable<T> observable, LifecycleTransformer lifecycle,
                                           Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        // The transformer is composed after the scheduler operators, so it wraps the whole chain;
        // when it ends the stream, both the io work and the main-thread callbacks stop.
        return onMain(observable).compose(lifecycle).subscribe(onNext, onError);
    }

    public static Disposable subscribe(Completable completable, Action onComplete,
                                       Consumer<? super Throwable> onError) {
        // A Completable needs its own scheduler setup because onMain takes only an Observable;
        // onComplete runs on the main thread.
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete, onError);
    }

    public static <T> Disposable subscribeSimple(Observable<T> observable, Consumer<? super T> onNext,
                                                 Consumer<? super Throwable> onError) {
        return subscribe(observable, onNext, onError);
    }

    public static <T> Disposable subscribeBound(Observable<T> observable, LifecycleTransformer lifecycle,
                                                Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(observable, lifecycle, onNext, onError);
    }

    /** Runs the work for its effects only. */
    public static <T> Disposable execute(Observable<T> observable) {
        return subscribe(observable);
    }
}
