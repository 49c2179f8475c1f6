/*
 * Maps a stored message to a row item in two steps: newItem picks the item class from the store
 * type, then fill sets the row kind, side, time and the class's fields from the message text. JSON
 * is parsed only for the call, gift request, manager and match types. convert runs both steps for
 * a loaded message and attaches it, while the cursor path calls fill directly. getDisplayText
 * reduces any item to one line, either its own text or a fixed label, for text rows and
 * notifications.
 */
package com.lorvavan.chat.module.chat.converter;

import android.text.TextUtils;

import co.weldania.core.dao.Message;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.item.CallMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.ChatInviteItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.DemandGiftItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.FreeInviteItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.ManagerMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.MatchMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.PictureMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.item.SystemMessageItem;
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
import com.lorvavan.chat.module.chat.content.adapter.model.item.VideoMessageItem;

/**
 * Turns stored chat messages into row items. Store types: 0 text, 2 picture, 3 voice, 4 video,
 * 6 sticker, 10/11 automatic text, 12 call, 13 gift, 14 free invite, 16 invite, 17 gift request,
 * 18 manager notice, 19 match notice, 300 text notice. Media messages carry their url as text,
 * notices carry a JSON object.
 */
public final class ChatMessageConverter {

    private ChatMessageConverter() {
    }

    /**
     * Returns null for a null message.
     */
    public static ChatMessageItem convert(Message message) {
        if (message == null) {
            return null;
        }
        // A missing store type counts as 0, which gives a plain text item.
        int type = message.getType() == null ? 0 : message.getType();
        ChatMessageItem item = newItem(type);
        // A message without a sender counts as received and is drawn on the left.
        boolean mine = message.getSender() != null && message.getSender().isMe();
        long time = message.getDate() == null ? 0L : message.getDate().getMillis();
        fill(item, type, message.getTextString(), mine, time);
        // fill does not attach the message, so the send state view can only read it once this line
        // has run.
        item.setMessage(message);
        // This runs after fill, so for a match notice that has a sender, the sender's id replaces
        // the jid that fill wrote to userId.
        if (message.getSender() != null) {
            item.userId = message.getSender().getEntityID();
        }
        // The file paths come from the stored message, not its text, so only this path sets them;
        // a picture filled from a cursor keeps them null.
        if (item instanceof PictureMessageItem) {
            ((PictureMessageItem) item).localPath = message.getThumbnailResourcesPath();
            ((PictureMessageItem) item).resourcePath = message.getResourcesPath();
        }
        return item;
    }

    /** The item class for a store type; cursors pick theirs in ConversationUtils. */
    static ChatMessageItem newItem(int type) {
        // Type 0 and any unlisted value, such as 1 or 5, fall to the default text item, which
        // shows the raw stored text.
        switch (type) {
            case 2:
                return new Type2MessageItem();
            case 3:
                return new Type3MessageItem();
            case 4:
                return new VideoMessageItem();
            case 6:
                return new Type6MessageItem();
            case 10:
            case 11:
                return new Type10MessageItem();
            // A call record is a Type10MessageItem and so also a TextMessageItem, but its text
            // comes from the JSON, not the raw string.
            case 12:
                return new CallMessageItem();
            case 13:
                return new Type13MessageItem();
            case 14:
                return new FreeInviteItem();
            case 16:
                return new Type16MessageItem();
            case 17:
                return new Type17MessageItem();
            case 18:
                return new Type18MessageItem();
            case 19:
                return new Type19MessageItem();
            case 300:
                return new Type300MessageItem();
            default:
                return new TextMessageItem();
        }
    }

    /**
     * Sets the row kind, side, time and the fields the item's class has from the stored text.
     */
    static void fill(ChatMessageItem item, int type, String text, boolean mine, long time) {
        // The side follows the sender alone, so kinds without a sent/received pair (manager,
        // match, type 300) still get atLeft from it.
        item.atLeft = !mine;
        item.time = time;
        // Only these four types carry a JSON object; for any other type json stays null and
        // string() returns null.
        JsonObject json = type == 12 || type == 17 || type == 18 || type == 19 ? parse(text) : null;
        switch (type) {
            case 2:
                item.type = mine ? MessageType.SendPicture : MessageType.ReceivedPicture;
                break;
            case 3:
                item.type = mine ? MessageType.SendVoice : MessageType.ReceivedVoice;
                break;
            case 4:
                item.type = mine ? MessageType.SendVideo : MessageType.ReceivedVideo;
                break;
            case 6:
                item.type = mine ? MessageType.SendSticker : MessageType.ReceivedSticker;
                break;
            case 13:
                item.type = mine ? MessageType.SendGift : MessageType.ReceivedGift;
                break;
            // A free invite and an invite share the same invite kinds.
            case 14:
            case 16:
                item.type = mine ? MessageType.SendInvite : MessageType.ReceivedInvite;
                break;
            case 17:
                item.type = mine ? MessageType.SendDemandGift : MessageType.ReceivedDemandGift;
                break;
            case 18:
                item.type = MessageType.Manager;
                break;
            case 19:
                item.type = MessageType.Match;
                break;
            case 300:
                item.type = MessageType.Type300;
                break;
            // Types 0, 10, 11, 12 and any unlisted type become text kinds, so a call record draws
            // as a text row.
            default:
                item.type = mine ? MessageType.SendText : MessageType.ReceivedText;
                break;
        }
        // The checks run most specific first: CallMessageItem must come before TextMessageItem
        // because it extends it, or its text would be the raw JSON.
        if (item instanceof CallMessageItem) {
            ((CallMessageItem) item).text = string(json, "text");
            ((CallMessageItem) item).callStatus = json != null && json.has("status") ? json.get("status").getAsInt() : 0;
        } else if (item instanceof TextMessageItem) {
            ((TextMessageItem) item).text = text;
        } else if (item instanceof PictureMessageItem) {
            ((PictureMessageItem) item).url = text;
        } else if (item instanceof VideoMessageItem) {
            ((VideoMessageItem) item).url = text;
        } else if (item instanceof ChatInviteItem) {
            ((ChatInviteItem) item).text = text;
        } else if (item instanceof DemandGiftItem) {
            ((DemandGiftItem) item).giftId = string(json, "giftId");
        } else if (item instanceof SystemMessageItem) {
            // Only type 18 items reach this branch, and they are ManagerMessageItems, so the cast
            // below holds.
            SystemMessageItem system = (SystemMessageItem) item;
            system.type = string(json, "type");
            system.title = string(json, "title");
            // Text that is not a JSON object is shown whole as the content, and title and type are
            // then null.
            system.content = json == null ? text : string(json, "content");
            ((ManagerMessageItem) item).showDialog = json != null && json.has("dialog") && json.get("dialog").getAsBoolean();
        } else if (item instanceof MatchMessageItem) {
            MatchMessageItem match = (MatchMessageItem) item;
            match.jid = string(json, "jid");
            // The match's user is the jid from the JSON, not the sender.
            match.userId = match.jid;
            match.name = string(json, "name");
            match.message = string(json, "message");
            match.matchType = string(json, "matchType");
        } else if (item instanceof Type300MessageItem) {
            ((Type300MessageItem) item).text = text;
        }
    }

    /**
     * The line a notification shows for an item; empty when the item has nothing to show.
     */
    public static String getDisplayText(ChatMessageItem item) {
        // An item that fill never ran on has no kind, and it yields an empty line.
        if (item == null || item.type == null) {
            return "";
        }
        // The class checks come before the kind switch, so text, call, notice, match and type 300
        // items return their own strings, which may be null.
        if (item instanceof TextMessageItem) {
            return ((TextMessageItem) item).text;
        }
        if (item instanceof SystemMessageItem) {
            return ((SystemMessageItem) item).content;
        }
        if (item instanceof MatchMessageItem) {
            MatchMessageItem match = (MatchMessageItem) item;
            // With no greeting, the line is the name, two spaces and the say-hello string; a name
            // N gives "N  " followed by that string.
            return TextUtils.isEmpty(match.message) ? match.name + "  " + App.getInstance().getString(R.string.say_hello) : match.message;
        }
        if (item instanceof Type300MessageItem) {
            return ((Type300MessageItem) item).text;
        }
        // Only items without text fields reach here: media, gifts, invites and gift requests,
        // matched by kind, with each sent/received pair sharing one label.
        switch (item.type) {
            case SendVoice:
            case ReceivedVoice:
                return App.getInstance().getString(R.string.voice_message);
            case SendVideo:
            case ReceivedVideo:
                return App.getInstance().getString(R.string.video_message);
            case SendPicture:
            case ReceivedPicture:
                return App.getInstance().getString(R.string.image_message);
            case SendSticker:
            case ReceivedSticker:
                return App.getInstance().getString(R.string.sticker_message);
            case SendGift:
            case ReceivedGift:
                return App.getInstance().getString(R.string.gift_message);
            case SendInvite:
            case ReceivedInvite:
                return App.getInstance().getString(R.string.invite_video_chat_message);
            case SendDemandGift:
            case ReceivedDemandGift:
                return App.getInstance().getString(R.string.gift_demand_desc);
            default:
                return "";
        }
    }

    /**
     * Malformed text and valid JSON that is not an object, such as an array or a number, both give
     * null, so callers treat bad payloads as absent.
     */
    private static JsonObject parse(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A missing or JSON-null key gives null; a number or boolean comes back in its string form, so
     * {"giftId":5} gives "5".
     */
    private static String string(JsonObject json, String key) {
        return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }
}
