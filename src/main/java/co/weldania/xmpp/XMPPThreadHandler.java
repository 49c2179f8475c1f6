/*
 * Implements the chat handler on top of XMPPManager, with greenDAO for storage. Every send method
 * builds its text or JSON payload and calls send. send creates the message with newMessage,
 * attaches it to the thread, posts events, hands it to XMPPManager and returns it wrapped by
 * result. A private thread uses the peer's jid as its entity id, and createThread reuses that
 * thread. Deletes and history loads run directly on the DAO session on the io scheduler.
 */
package co.weldania.xmpp;

import com.google.gson.JsonObject;

import org.joda.time.DateTime;

import java.util.List;
import java.util.UUID;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.ThreadDao;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserThreadLinkDao;
import co.weldania.core.events.Event;
import co.weldania.core.handlers.ChatHandler;
import co.weldania.core.listeners.ProgressListener;
import co.weldania.core.types.SendResult;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Threads and messages over the chat server. Store types of sent messages: 0 text, 2 picture,
 * 3 voice, 4 video, 6 sticker, 13 gift, 16 video-chat invite, 17 gift request; media messages carry
 * the url on the server as their text, gifts a JSON object. A message is stored with status 1,
 * posted as MessageAdded, and set to 2 once sent or 3 when it could not go out (sendMessage sends it
 * again).
 */
public class XMPPThreadHandler implements ChatHandler {

    /**
     * The private thread with the user of this jid, created with both users when missing. It locks the
     * XMPPManager, as incoming messages do before they come here, so the two never wait on each other.
     */
    public Thread getPrivateThread(String jid) {
        synchronized (XMPPManager.shared()) {
            // The jid itself is the thread's entity id, so each contact has at most one private
            // thread.
            Thread thread = DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, jid);
            if (thread == null) {
                User contact = XMPPManager.shared().fetchOrCreateUser(jid);
                thread = new Thread(null, jid, co.weldania.core.types.ThreadType.PRIVATE_ONE_TO_ONE, contact.getName(), System.currentTimeMillis());
                DaoCore.createEntity(thread);
                thread.addUser(ChatCore.currentUser());
                thread.addUser(contact);
                if (contact.getMetadata() == null) {
                    // Only contacts that have no metadata yet are passed to loadUserFromJid.
                    XMPPManager.shared().loadUserFromJid(jid);
                }
                // The event is posted only when the thread is created, never when an existing one
                // is returned.
                ChatCore.events().source().onNext(Event.privateThreadAdded(thread));
            }
            return thread;
        }
    }

    @Override
    public Single<Thread> createThread(final String name, final List<User> users) {
        return Single.fromCallable(() -> {
            // The last user in the list who is not me becomes the contact. If the list is empty or
            // holds only me, contact stays null and getEntityID throws, which the Single delivers
            // as an error.
            User contact = null;
            for (User user : users) {
                if (!user.isMe()) {
                    contact = user;
                }
            }
            Thread thread = getPrivateThread(contact.getEntityID());
            // A null name keeps the name the thread already has, which is the contact's name for a
            // new thread.
            if (name != null) {
                thread.setName(name);
                DaoCore.updateEntity(thread);
            }
            return thread;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SendResult> createMessageWithText(final String text, boolean isAt, final Thread thread) {
        // The message is created and attached, but no event is posted and nothing is sent. With no
        // subscribeOn, this runs on the subscriber's thread.
        return Observable.fromCallable(() -> result(newMessage(0, text, thread, null)));
    }

    @Override
    public Observable<SendResult> sendMessageWithImage(String imageUrl, String url, Thread thread, ProgressListener listener,
                                              boolean isReply, int quality, String replyMsgId) {
        // The server url becomes the message text and imageUrl its local path.
        return send(2, url, imageUrl, thread, replyMsgId);
    }

    @Override
    public Observable<Message> sendMessageWithCloudImage(String messageId, String originUrl, Thread thread, boolean isReply,
                                                         int quality, String replyMsgId) {
        // There is no local path, and only the Message is emitted, not the SendResult.
        return send(2, originUrl, null, thread, replyMsgId).map(result -> result.message);
    }

    @Override
    public Observable<SendResult> sendMessageWithVideo(String videoUrl, String videoUrlInServer, Thread thread,
                                              ProgressListener listener, boolean isReply, int quality, String replyMsgId) {
        // As with images, the server url is the text and videoUrl the local path.
        return send(4, videoUrlInServer, videoUrl, thread, replyMsgId);
    }

    @Override
    public Observable<SendResult> sendMessageWithText(boolean isReply, boolean isAt, String text, Thread thread, String replyMsgId) {
        return send(0, text, null, thread, replyMsgId);
    }

    @Override
    public Observable<SendResult> sendMessageWithRecord(String audioUrlInServer, long duration, Thread thread,
                                               ProgressListener listener, String replyMsgId) {
        return send(3, audioUrlInServer, null, thread, replyMsgId);
    }

    @Override
    public Observable<SendResult> sendMessageWithSticker(String url, String stickerName, String packageId, Thread thread,
                                                String replyMsgId) {
        return send(6, url, null, thread, replyMsgId);
    }

    @Override
    public Observable<SendResult> sendMessageWithGift(boolean requireReward, boolean isCombo, String giftId, int quantity,
                                             Thread thread, String replyMsgId, String broadcast, String extension) {
        // For example, giftId "g1" and quantity 2 give the text {"giftId":"g1","quantity":2}.
        JsonObject gift = new JsonObject();
        gift.addProperty("giftId", giftId);
        gift.addProperty("quantity", quantity);
        return send(13, gift.toString(), null, thread, replyMsgId);
    }

    @Override
    public Observable<SendResult> sendMessageWithDemandGift(String giftId, String videoName, int videoPrice, Thread thread,
                                                   String replyMsgId) {
        JsonObject gift = new JsonObject();
        gift.addProperty("giftId", giftId);
        gift.addProperty("videoName", videoName);
        gift.addProperty("videoPrice", videoPrice);
        return send(17, gift.toString(), null, thread, replyMsgId);
    }

    @Override
    public Completable sendMessage(final Message message) {
        // Hands an existing message to XMPPManager again; no new message is built and no event is
        // posted.
        return Completable.fromAction(() -> XMPPManager.shared().send(message)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<SendResult> sendInviteVideoMessage(Thread thread, String videoId) {
        return send(16, videoId, null, thread, null);
    }

    @Override
    public Completable deleteThread(final Thread thread) {
        return Completable.fromAction(() -> {
            // Messages and user links are removed by thread id before the thread row itself. Bulk
            // deletes leave cached entities in the session, so clear() drops them and later reads
            // come from the database.
            DaoCore.daoSession.getMessageDao().queryBuilder().where(MessageDao.Properties.ThreadId.eq(thread.getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            DaoCore.daoSession.getUserThreadLinkDao().queryBuilder().where(UserThreadLinkDao.Properties.ThreadId.eq(thread.getId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            DaoCore.daoSession.getThreadDao().delete(thread);
            DaoCore.daoSession.clear();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<Message>> loadMoreMessagesForThread(final Message fromMessage, final int numberToLoad, final Thread thread) {
        return Single.fromCallable(() -> {
            // Newest first, older than fromMessage: by date, then by id among messages of the same time.
            QueryBuilder<Message> query = DaoCore.daoSession.getMessageDao().queryBuilder()
                    .where(MessageDao.Properties.ThreadId.eq(thread.getId()));
            // Example: fromMessage at date 1000 with id 7 selects rows before 1000, plus rows at
            // 1000 with an id below 7. Messages sharing a timestamp are therefore neither skipped
            // nor repeated across pages. A null fromMessage starts from the newest message.
            if (fromMessage != null) {
                long date = fromMessage.getDate().getMillis();
                query.whereOr(MessageDao.Properties.Date.lt(date), query.and(MessageDao.Properties.Date.eq(date),
                        MessageDao.Properties.Id.lt(fromMessage.getId())));
            }
            // At most numberToLoad messages are returned, newest first.
            return query.orderDesc(MessageDao.Properties.Date, MessageDao.Properties.Id).limit(numberToLoad).list();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable deleteMessage(final Thread thread, final Message message) {
        return Completable.fromAction(() -> {
            // Only the message row is removed; listeners learn of it through threadDetailsUpdated.
            DaoCore.daoSession.getMessageDao().delete(message);
            ChatCore.events().source().onNext(Event.threadDetailsUpdated(thread));
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable addUsersToThread(final Thread thread, final List<User> users) {
        return Completable.fromAction(() -> {
            for (User user : users) {
                // Links are added one by one and no event is posted.
                thread.addUser(user);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable removeUsersFromThread(final Thread thread, final List<User> users) {
        return Completable.fromAction(() -> {
            for (User user : users) {
                // Deletes the link matching both this thread and this user, once per user in the
                // list.
                DaoCore.daoSession.getUserThreadLinkDao().queryBuilder()
                        .where(UserThreadLinkDao.Properties.ThreadId.eq(thread.getId()), UserThreadLinkDao.Properties.UserId.eq(user.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }
            // The bulk deletes left the removed links in the cache; detachAll drops every cached
            // link so that they no longer show up.
            DaoCore.daoSession.getUserThreadLinkDao().detachAll();
        }).subscribeOn(Schedulers.io());
    }

    /** Stores a new message of mine (status 1) and posts it, sends it, and emits it once sent. */
    private Observable<SendResult> send(final int type, final String text, final String localPath, final Thread thread, final String replyMsgId) {
        return Observable.fromCallable(() -> {
            Message message = newMessage(type, text, thread, replyMsgId);
            // The same local file serves as both the resource and the thumbnail. With no local
            // path, both stay unset.
            if (localPath != null) {
                message.setResourcesPath(localPath);
                message.setThumbnailResourcesPath(localPath);
            }
            // Posted before sending, so the message is already shown while it still has status 1.
            ChatCore.events().source().onNext(Event.messageAdded(thread, message));
            try {
                XMPPManager.shared().send(message);
            } finally {
                // Runs even when send throws. In that case the exception reaches the subscriber as
                // an error and no SendResult is emitted.
                ChatCore.events().source().onNext(Event.threadDetailsUpdated(thread));
            }
            return result(message);
        }).subscribeOn(Schedulers.io());
    }

    private Message newMessage(int type, String text, Thread thread, String replyMsgId) {
        Message message = new Message();
        // A random UUID gives every outgoing message its own entity id.
        message.setEntityID(UUID.randomUUID().toString());
        message.setSender(ChatCore.currentUser());
        message.setDate(new DateTime(System.currentTimeMillis()));
        // My own messages count as read from the start.
        message.setIsRead(true);
        message.setStatus(1);
        message.setDelivered(0);
        message.setType(type);
        message.setTextString(text);
        if (replyMsgId != null) {
            // The replied-to message id is stored under the key "reply-id".
            message.setValueForKey(replyMsgId, "reply-id");
        }
        thread.addMessage(message);
        return message;
    }

    private SendResult result(Message message) {
        // For example, an image gives its local path and its server url; a text message gives a
        // null path and the text.
        SendResult result = new SendResult(message.getResourcesPath(), message.getTextString());
        result.message = message;
        return result;
    }
}
