/*
 * Declares chat operations over threads and messages: creating and deleting threads, sending each
 * kind of content, loading further messages and changing a thread's members. Results come back as
 * RxJava Single, Observable or Completable, and most send methods take a replyMsgId alongside the
 * target Thread.
 */
package co.weldania.core.handlers;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.listeners.ProgressListener;
import co.weldania.core.types.SendResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Chat operations. Every send variant returns SendResult except sendMessageWithCloudImage,
 * which yields the Message itself.
 */
public interface ChatHandler {
    /**
     * A Single, so exactly one Thread or an error is delivered.
     */
    Single<Thread> createThread(String name, List<User> users);
    Observable<SendResult> createMessageWithText(String text, boolean isAt, Thread thread);
    /**
     * Takes imageUrl and url plus a ProgressListener; the cloud variant below takes a messageId
     * and originUrl instead, has no listener and emits the Message.
     */
    Observable<SendResult> sendMessageWithImage(String imageUrl, String url, Thread thread, ProgressListener listener, boolean isReply, int quality, String replyMsgId);
    Observable<Message> sendMessageWithCloudImage(String messageId, String originUrl, Thread thread, boolean isReply, int quality, String replyMsgId);
    Observable<SendResult> sendMessageWithVideo(String videoUrl, String videoUrlInServer, Thread thread, ProgressListener listener, boolean isReply, int quality, String replyMsgId);
    /**
     * The flags come first here, unlike createMessageWithText, so argument order matters at call
     * sites.
     */
    Observable<SendResult> sendMessageWithText(boolean isReply, boolean isAt, String text, Thread thread, String replyMsgId);
    Observable<SendResult> sendMessageWithRecord(String audioUrlInServer, long duration, Thread thread, ProgressListener listener, String replyMsgId);
    Observable<SendResult> sendMessageWithSticker(String url, String stickerName, String packageId, Thread thread, String replyMsgId);
    Observable<SendResult> sendMessageWithGift(boolean requireReward, boolean isCombo, String giftId, int quantity, Thread thread, String replyMsgId, String broadcast, String extension);
    Observable<SendResult> sendMessageWithDemandGift(String giftId, String videoName, int videoPrice, Thread thread, String replyMsgId);
    /**
     * Sends an already built Message and signals only completion or error.
     */
    Completable sendMessage(Message message);
    Observable<SendResult> sendInviteVideoMessage(Thread thread, String videoId);
    Completable deleteThread(final Thread thread);
    /**
     * Asks for numberToLoad messages counted from fromMessage and delivers them in a single list.
     */
    Single<List<Message>> loadMoreMessagesForThread(final Message fromMessage, final int numberToLoad, final Thread thread);
    Completable deleteMessage(final Thread thread, final Message message);
    Completable addUsersToThread(final Thread thread, final List<User> users);
    Completable removeUsersFromThread(final Thread thread, final List<User> users);
}
