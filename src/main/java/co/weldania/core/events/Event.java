/*
 * Carries one notification for RxJava consumers: a final EventType plus whichever payload fields
 * that type needs, with the rest left null or false. The static factories fill the fields for
 * common types. The Predicate builders let a subscriber filter events by one type, by any of
 * several types, or by the kind of thread attached. Payload fields stay public and writable after
 * construction, so a receiver sees whatever a producer set before emitting.
 */
package co.weldania.core.events;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.types.RankingDetail;
import co.weldania.core.types.RankingResult;
import co.weldania.core.types.WebIQResult;
import co.weldania.core.types.AnchorStatusInfo;
import co.weldania.core.types.TrumpetInfo;

import io.reactivex.functions.Predicate;

public final class Event {
    public final EventType type;
    public Thread thread;
    public Message message;
    public User user;

    public AnchorStatusInfo anchorInfo;
    public RankingResult rankingResult;
    public WebIQResult webIQResult;

    public RankingDetail rankingDetail;

    public String text;

    public TrumpetInfo trumpet;

    public boolean firstLogin;


    public Event(EventType type) {
        this.type = type;
    }

    /**
     * Only firstLogin(boolean) uses this form, so every payload field stays at its default.
     */
    private Event(EventType type, boolean firstLogin) {
        this.type = type;
        this.firstLogin = firstLogin;
    }

    private Event(EventType type, Thread thread) {
        this(type, thread, null, null);
    }

    private Event(EventType type, Thread thread, Message message) {
        this(type, thread, message, null);
    }

    public Event(EventType type, Thread thread, Message message, User user) {
        this.type = type;
        this.thread = thread;
        this.message = message;
        this.user = user;
    }

    /**
     * Delegates to the four-argument constructor with thread and message null, then sets
     * webIQResult.
     */
    public Event(EventType type, WebIQResult webIQResult, User user){
        this(type, null, null, user);
        this.webIQResult = webIQResult;
    }

    public static Event privateThreadAdded(Thread thread){
        return new Event(EventType.PrivateThreadAdded, thread);
    }

    public static Event threadDetailsUpdated(Thread thread){
        return new Event(EventType.ThreadDetailsUpdated, thread);
    }

    public static Event messageAdded(Thread thread, Message message){
        return new Event(EventType.MessageAdded, thread, message);
    }

    public static Event userMetaUpdated(User user){
        return new Event(EventType.UserMetaUpdated, null, null, user);
    }

    public static Event firstLogin(boolean firstLogin){
        return new Event(EventType.FirstLogin, firstLogin);
    }

    public static Predicate<Event> matchType(final EventType type){
        return new Predicate<Event>() {
            @Override
            public final boolean test(Event event) throws Exception {
                // Enum constants are singletons, so reference comparison is enough.
                return event.type == type;
            }
        };
    }

    public static Predicate<Event> matchAnyType(final EventType...types){
        return new Predicate<Event>() {
            @Override
            public final boolean test(Event event) throws Exception {
                // With no types given the loop never runs, and every event fails the test.
                for(EventType type : types){
                    if(event.type == type){
                        return true;
                    }
                }
                return false;
            }
        };
    }

    public static Predicate<Event> matchThreadType(final int typeMask){
        return new Predicate<Event>() {
            @Override
            public final boolean test(Event event) throws Exception {
                // Events without a thread never match; otherwise the mask is passed to
                // Thread.typeIs unchanged.
                if(event.thread != null) {
                    return event.thread.typeIs(typeMask);
                }
                return false;
            }
        };
    }
}
