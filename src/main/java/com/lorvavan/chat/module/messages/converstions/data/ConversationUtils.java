/*
 * Builds Conversation objects and orders them. fillConversation reads one database cursor row and
 * fillFromThread reads a chat-core Thread; both fill the entity id, type, unread count and profile
 * on the passed object and return it. The last message is set only for message rows and for
 * threads that have messages. The two sort methods order a list in place: the official account and
 * the recharge service are pinned to the top, then rows go by newest last message. The Object-list
 * variant also puts the recent-pay entry first.
 */
package com.lorvavan.chat.module.messages.converstions.data;

import android.database.Cursor;
import android.text.TextUtils;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.dao.sorter.MessageSorter;
import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.TextMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type10MessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type13MessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type16MessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type17MessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type18MessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type19MessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type2MessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type300MessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type3MessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.Type6MessageItem;
import com.lorvavan.chat.module.chat.converter.ChatMessageConverter;
import com.lorvavan.chat.module.chat.converter.CursorMessageConverter;
import com.lorvavan.chat.module.messages.converstions.model.Conversation;
import com.lorvavan.chat.module.messages.converstions.model.ConversationType;
import com.lorvavan.chat.module.messages.converstions.model.RecentPayConversation;
import com.lorvavan.chat.utility.ListUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Conversation utils for {@link Conversation}.
 */
public final class ConversationUtils {

  /**
   * Fill conversation from a cursor row.
   */
  public static Conversation fillConversation(Cursor c, Conversation conversation, long myId,
                                              boolean isMessageType) {
    // Columns are looked up by name on every row. THREAD_ID, USER_ID and METADATA must exist in
    // both contact and message cursors, while UNREAD, TYPE and TEXT are read only for message
    // rows.
    long threadId = c.getLong(c.getColumnIndex("THREAD_ID"));
    String userId = c.getString(c.getColumnIndex("USER_ID"));
    int unread = 0;
    int msgType = 0;
    // Contact rows keep unread 0 and get no lastMessageItem.
    if (isMessageType) {
      unread = c.getInt(c.getColumnIndex("UNREAD"));
      msgType = c.getInt(c.getColumnIndex("TYPE"));
    }
    conversation.entityId = userId;
    conversation.threadId = threadId;
    conversation.type = ConversationType.Normal;
    if (isMessageType) {
      String content = c.getString(c.getColumnIndex("TEXT"));
      ChatMessageItem msgItem;
      // Chooses the item class from the stored type: 10, 11 and 12 share one class, and any
      // unlisted type falls back to TextMessageItem. CursorMessageConverter then fills the chosen
      // item from the same row.
      switch (msgType) {
        case 2:
          msgItem = new Type2MessageItem();
          break;
        case 3:
          msgItem = new Type3MessageItem();
          break;
        case 6:
          msgItem = new Type6MessageItem();
          break;
        case 10:
        case 11:
        case 12:
          msgItem = new Type10MessageItem();
          break;
        case 13:
          msgItem = new Type13MessageItem();
          break;
        case 16:
          msgItem = new Type16MessageItem();
          break;
        case 17:
          msgItem = new Type17MessageItem();
          break;
        case 18:
          msgItem = new Type18MessageItem();
          break;
        case 19:
          msgItem = new Type19MessageItem();
          break;
        case 300:
          msgItem = new Type300MessageItem();
          break;
        default:
          msgItem = new TextMessageItem();
          break;
      }
      CursorMessageConverter.fill(c, msgType, content, myId, msgItem);
      conversation.lastMessageItem = msgItem;
    }
    conversation.unreadCount = unread;
    String contactProfileXml = c.getString(c.getColumnIndex("METADATA"));
    // The profile is parsed from the METADATA column for userId; both cursor loaders skip rows
    // where this is null.
    conversation.userProfile = UserProfile.convert(userId, contactProfileXml);
    return conversation;
  }

  /**
   * Convert from chat thread to conversation.
   */
  public static Conversation fillFromThread(Thread thread, Conversation conversation) {
    // A null thread returns the conversation unchanged rather than failing.
    if (thread == null) {
      return conversation;
    }
    conversation.entityId = thread.getEntityID();
    conversation.thread = thread;

    // Messages come newest first, so index 0 becomes lastMessageItem. unreadCount counts every
    // message not marked read; for example, 5 messages with 2 unread give 2.
    List<Message> messages = thread.getMessagesWithOrder(MessageSorter.ORDER_TYPE_DESC);
    conversation.type = ConversationType.Normal;
    if (messages != null && messages.size() > 0 && messages.get(0) != null) {
      conversation.lastMessageItem = ChatMessageConverter.convert(messages.get(0));
    }
    int unread = 0;
    for (Message message : messages) {
      if (!message.wasRead()) {
        unread++;
      }
    }
    conversation.unreadCount = unread;
    conversation.userProfile = getContactProfile(thread);
    return conversation;
  }

  /**
   * Returns the profile of the thread user whose entity id equals the thread's own entity id.
   * Returns null when the user list is null, empty or has no match.
   */
  public static UserProfile getContactProfile(Thread thread) {
    List<User> users = thread.getUsers();
    for (User user : ListUtils.emptyIfNull(users)) {
      if (user.getEntityID().equals(thread.getEntityID())) {
        return UserProfile.convert(user);
      }
    }
    return null;
  }

  /**
   * Sort conversation list in which recent pay item firstly has been inserted.
   */
  public static void sortWithRecentPayFirst(List<Object> conversationList) {
    // Order is the recent pay entry, then the officialAccountId thread, then the recharge service,
    // then newest last message first. A conversation without a last message counts as time 1000,
    // so it sorts after any later timestamp. Any item that is neither RecentPayConversation nor
    // Conversation throws ClassCastException.
    String officialAccountId = co.weldania.core.ChatConfig.getInstance().getOfficialAccount();
    Collections.sort(conversationList, new Comparator<Object>() {
      @Override
      public int compare(Object o1, Object o2) {
        // Checked before the casts below, so the recent-pay entry never reaches the Conversation
        // cast.
        if (o1 instanceof RecentPayConversation) {
          return -1;
        }
        if (o2 instanceof RecentPayConversation) {
          return 1;
        }
        Conversation c1 = (Conversation) o1;
        Conversation c2 = (Conversation) o2;
        if (android.text.TextUtils.equals(c1.entityId, officialAccountId)) {
          return -1;
        }
        if (android.text.TextUtils.equals(c2.entityId, officialAccountId)) {
          return 1;
        }
        if (android.text.TextUtils.equals(c1.entityId, XMPPManager.shared().getPayHelpServiceName())) {
          return -1;
        }
        if (android.text.TextUtils.equals(c2.entityId, XMPPManager.shared().getPayHelpServiceName())) {
          return 1;
        }
        final long t1 = c1 != null && c1.lastMessageItem != null ? c1.lastMessageItem.time : 1000L;
        final long t2 = c2 != null && c2.lastMessageItem != null ? c2.lastMessageItem.time : 1000L;
        // dt = t2 - t1 puts the newer message first. Example: t1 = 5000 and t2 = 9000 give dt 4000
        // > 0, so the comparator returns 1 and c1 sorts after c2.
        long dt = t2 - t1;
        if (dt > 0) {
          return 1;
        } else if (dt < 0) {
          return -1;
        } else {
          return 0;
        }
      }
    });
  }

  /**
   * Sort conversation list.
   */
  public static void sortConversations(List<Conversation> conversationList) {
    // Same order as sortWithRecentPayFirst without the recent-pay rule. The official id is read
    // once per sort, while the service name is fetched again on every comparison.
    String officialAccountId = co.weldania.core.ChatConfig.getInstance().getOfficialAccount();
    Collections.sort(conversationList, new Comparator<Conversation>() {
      @Override
      public int compare(Conversation c1, Conversation c2) {
        if (TextUtils.equals(c1.entityId, officialAccountId)) {
          return -1;
        }
        if (TextUtils.equals(c2.entityId, officialAccountId)) {
          return 1;
        }
        if (TextUtils.equals(c1.entityId, XMPPManager.shared().getPayHelpServiceName())) {
          return -1;
        }
        if (TextUtils.equals(c2.entityId, XMPPManager.shared().getPayHelpServiceName())) {
          return 1;
        }
        // Rows without a lastMessageItem rank as time 1000 here too.
        final long t1 = c1 != null && c1.lastMessageItem != null ? c1.lastMessageItem.time : 1000L;
        final long t2 = c2 != null && c2.lastMessageItem != null ? c2.lastMessageItem.time : 1000L;
        long dt = t2 - t1;
        if (dt > 0) {
          return 1;
        } else if (dt < 0) {
          return -1;
        } else {
          return 0;
        }
      }
    });
  }
}
