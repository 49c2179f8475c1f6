package com.lorvavan.chat.module.messages;

import android.content.Context;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.events.Event;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.module.notify.ChatNotifier;

import org.joda.time.DateTime;

/**
 * Chat state for tests: a signed-in user and messages arriving the way the chat core stores and
 * announces them.
 */
public final class ChatFixture {

    public static final String ME = co.weldania.xmpp.XMPPManagerTest.testJid("user_1");

    private ChatFixture() {
    }

    /** Signs ME in to the chat store, as a finished login leaves it (without a connection). */
    public static void signIn(Context app) throws Exception {
        java.lang.reflect.Method setUser = XMPPManager.class.getDeclaredMethod("setCurrentUserEntityID", String.class);
        setUser.setAccessible(true);
        setUser.invoke(XMPPManager.shared(), ME);
        User me = XMPPManager.shared().currentUser();
        me.setName("Me");
        DaoCore.updateEntity(me);
    }

    /**
     * A fresh ChatNotifier, as HomeActivity creates it. Robolectric drops the main-looper tasks a
     * previous test left, which can leave an earlier instance's main-thread subscription waiting
     * forever; the app has one looper for its whole life, so this only concerns tests.
     */
    public static ChatNotifier freshNotifier() throws Exception {
        java.lang.reflect.Field instance = ChatNotifier.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return ChatNotifier.getInstance();
    }

    /** A contact with a vCard, as the chat server describes it. */
    public static User contact(String jid, String name) {
        User user = XMPPManager.shared().fetchOrCreateUser(jid);
        user.setName(name);
        user.setMetadata("<vCard xmlns='vcard-temp'><NICKNAME>" + name + "</NICKNAME></vCard>");
        DaoCore.updateEntity(user);
        return user;
    }

    /** A message of this store type from the contact, stored unread and announced. */
    public static Message receive(String jid, String name, int type, String text, long time) {
        User from = contact(jid, name);
        Thread thread = ChatCore.threads().getPrivateThread(jid);
        Message message = new Message();
        message.setEntityID(jid + "/" + time);
        message.setType(type);
        message.setTextString(text);
        message.setDate(new DateTime(time));
        message.setIsRead(false);
        message.setStatus(2);
        message.setSender(from);
        thread.addMessage(message);
        ChatCore.events().source().onNext(Event.messageAdded(thread, message));
        ChatCore.events().source().onNext(Event.threadDetailsUpdated(thread));
        return message;
    }
}
