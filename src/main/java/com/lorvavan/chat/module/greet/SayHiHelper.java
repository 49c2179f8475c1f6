/*
 * Sends one greeting text into a chat thread and reports the outcome. sendGreeting creates the
 * message locally and adds it to the thread. It emits the message once before the network send, so
 * the caller can show it at once, and completes only after the send has finished. The work runs on
 * the io scheduler, and results arrive on the Android main thread as ChatMessageItem.
 * SayHiObserver consumes that stream: it logs success or failure and, on success, asks the server
 * for a reward.
 */
package com.lorvavan.chat.module.greet;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.types.SendResult;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.converter.ChatMessageConverter;
import com.lorvavan.chat.module.discovery.model.AnchorGreetItem;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import org.joda.time.DateTime;

public final class SayHiHelper {

    /**
     * Observer for one greeting send. Set anchor before subscribing, because onComplete reads
     * anchor.user.jid and anchor.msgId.
     */
    static final class SayHiObserver implements Observer {
        /**
         * Null until the caller assigns it. onComplete dereferences it, so completing while it is
         * unset throws a NullPointerException.
         */
        AnchorGreetItem anchor;

        public SayHiObserver() {
        }

        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onNext(Object o) {
        }

        @Override
        public final void onError(Throwable e) {
            // A failure only logs an event; no reward request is made.
            EventTracker.logEvent("event_user_say_hi_send", new String[][]{{"result", "failed"}});
        }

        @Override
        public final void onComplete() {
            EventTracker.logEvent("event_user_say_hi_send", new String[][]{{"result", "success"}});
            // The reward request is fired and forgotten: both its response and its error are
            // ignored.
            RxUtils.subscribe(ApiProvider.requestRewardSMSUser(anchor.anchorItem.jid, 1, anchor.msgId),
                    new Consumer<VCProto.RewardSMSUserResponse>() {
                        @Override
                        public final void accept(VCProto.RewardSMSUserResponse response) throws Exception {
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }

    /**
     * Emits exactly one item, then completes when the send succeeds. If sendMessage fails,
     * blockingAwait rethrows, Observable.create routes the error to onError, and the message keeps
     * status 1 in the thread.
     */
    public static Observable<ChatMessageItem> sendGreeting(final co.weldania.core.dao.Thread thread, final String greetingWord) {
        return Observable.create(new ObservableOnSubscribe<SendResult>() {
            @Override
            public final void subscribe(ObservableEmitter<SendResult> emitter) throws Exception {
                Message message = new Message();
                DaoCore.createEntity(message);
                message.setSender(ChatCore.currentUser());
                message.setEntityID(UUID.randomUUID().toString());
                message.setDate(new DateTime(System.currentTimeMillis()));
                message.setIsRead(true);
                // Status 1 marks the message as pending; it becomes 2 only after the send below
                // returns.
                message.setStatus(1);
                message.setDelivered(1);
                message.setTextString(greetingWord);
                message.setType(0);
                thread.addMessage(message);
                SendResult result = new SendResult("", "");
                result.message = message;
                // Publishes the thread update before sending, so thread views show the pending
                // message while the network call runs.
                ChatCore.events().source().onNext(co.weldania.core.events.Event.threadDetailsUpdated(thread));
                // Emitted before the send, so a subscriber sees the message without waiting for
                // the network round trip.
                emitter.onNext(result);
                // Blocks the calling thread until the send finishes, which is why the work is
                // subscribed on Schedulers.io.
                ChatCore.threads().sendMessage(message).blockingAwait();
                message.setStatus(2);
                DaoCore.updateEntity(message);
                ChatCore.events().source().onNext(co.weldania.core.events.Event.threadDetailsUpdated(message.getThread()));
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<SendResult, ChatMessageItem>() {
                    @Override
                    public final ChatMessageItem apply(SendResult result) throws Exception {
                        // Runs on the main thread, because this map comes after observeOn.
                        return ChatMessageConverter.convert(result.message);
                    }
                });
    }
}
