package co.weldania.core.handlers;

import co.weldania.core.events.Event;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The chat core's event stream: anyone posts with source().onNext(event); listeners subscribe to
 * sourceOnMain(), which delivers on the main thread.
 */
public class EventHandler {
    private final Subject<Event> source = PublishSubject.<Event>create().toSerialized();

    public Subject<Event> source() {
        return source;
    }

    public Observable<Event> sourceOnMain() {
        return source.observeOn(AndroidSchedulers.mainThread());
    }
}
