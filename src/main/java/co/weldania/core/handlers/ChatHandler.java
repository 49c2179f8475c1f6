package co.weldania.core.handlers;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.listeners.ProgressListener;
import co.weldania.core.types.MessageResult;

import io.reactivex.a_2;
import io.reactivex.m;
import io.reactivex.t;

import java.util.List;

/**
 * Chat operations. Every send variant returns MessageResult except sendMessageWithCloudImage,
 * which yields the Message itself.
 */
public interface ChatHandler {
    t<Thread> createThread(String name, List<User> users);
    m<MessageResult> createMessageWithText(String gift, boolean isAt, Thread thread);
    /**
     * Image, video, cloud-image and text sends take both isReply and replyMsgId; record, sticker,
     * gift and demand-gift sends take only replyMsgId.
     */
    m<MessageResult> sendMessageWithImage(String imageUrl, String url, Thread thread, ProgressListener listener, boolean isReply, int quality, String replyMsgId);
    m<Message> sendMessageWithCloudImage(String messageId, String originUrl, Thread thread, boolean isReply, int quality, String replyMsgId);
    m<MessageResult> sendMessageWithVideo(String videoUrl, String videoUrlInServer, Thread thread, ProgressListener listener, boolean isReply, int quality, String replyMsgId);
    m<MessageResult> sendMessageWithText(boolean isReply, boolean isAt, String text, Thread thread, String replyMsgId);
    m<MessageResult> sendMessageWithRecord(String audioUrlInServer, long duration, Thread thread, ProgressListener listener, String replyMsgId);
    m<MessageResult> sendMessageWithSticker(String url, String stickerName, String packageId, Thread thread, String replyMsgId);
    m<MessageResult> sendMessageWithGift(boolean requireReward, boolean isCombo, String giftId, int quantity, Thread thread, String replyMsgId, String broadcast, String extension);
    m<MessageResult> sendMessageWithDemandGift(String giftId, String videoName, int videoPrice, Thread thread, String replyMsgId);
    /**
     * Takes an already built Message, unlike the other send methods, which build one from their
     * arguments.
     */
    a_2 sendMessage(Message message);
    m<MessageResult> sendInviteVideoMessage(Thread thread, String videoId);
    a_2 deleteThread(final Thread thread);
    /**
     * Loads up to numberToLoad messages of the thread, counted from fromMessage.
     */
    t<List<Message>> loadMoreMessagesForThread(final Message fromMessage, final int numberToLoad, final Thread thread);
    a_2 deleteMessage(final Thread thread, final Message message);
    a_2 addUsersToThread(final Thread thread, final List<User> users);
    a_2 removeUsersFromThread(final Thread thread, final List<User> users);
}
