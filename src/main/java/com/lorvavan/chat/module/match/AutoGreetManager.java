/*
 * Picks one automatic greeting and sends it to a newly matched user. getGreetSendObservable
 * returns a GreetSendObservable. When subscribed, it checks hasNoChatHistory and then calls
 * loadGreetList, which hands the greeting list to a GreetListReceiver, either from the cache or
 * from an ApiHelper request. lastLanguage and cachedGreetInfos are the shared cache, and
 * GreetListRequestCallback fills both on success. getReplyCountKey names the per-user preference
 * that counts reply hits and limits later reply requests.
 */
package com.lorvavan.chat.module.match;

import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.dao.ThreadDao;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AppLogger;
import com.lorvavan.chat.utility.ListUtils;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 *  自动问候管理
 */

public final class AutoGreetManager {
    private static AutoGreetManager instance;
    private AutoGreetManager() {
    }
    /**
     * Created on the first call and then kept for the life of the process.
     */
    public static AutoGreetManager getInstance() {
        if (null == instance) {
            instance = new AutoGreetManager();
        }
        return instance;
    }

    /**
     * Language of the cached list; the shown code writes this field and cachedGreetInfos only in
     * GreetListRequestCallback.onSuccess.
     */
    String lastLanguage = null;
    VCProto.MsgAutoGreetInfo[] cachedGreetInfos = null;

    void loadGreetList(final GreetListCallback callback) {

        String language = App.getInstance().getResources().getConfiguration().locale.getLanguage();

        // A hit needs the same device language and a non-empty cached list; it calls back at once,
        // with no request.
        if (TextUtils.equals(language, lastLanguage) && ListUtils.isNotEmpty(cachedGreetInfos)) {
            if (null != callback) {
                callback.onGreetListLoaded(cachedGreetInfos);
            }
            return;
        }

        // On a miss the list is requested; if the request fails, the callback is never called.
        ApiHelper.requestMsgAutoGreetList(language, new GreetListRequestCallback(this, language, callback));
    }

    public interface GreetListCallback{
        void onGreetListLoaded(VCProto.MsgAutoGreetInfo[] greetInfos);
    }

    /**
     * Without a current user the key is unscoped; a user with jid abc gets
     * auto_message_reply_count_abc.
     */
    static String getReplyCountKey() {
        return CoinWallet.getInstance().getCurrentUser() != null ? "auto_message_reply_count_" + CoinWallet.getInstance().getCurrentUser().jid : "auto_message_reply_count";
    }

    /**
     * True when no thread has this EntityID, or the first matching thread has zero messages; a
     * query error returns false, so no greeting is sent.
     */
    static boolean hasNoChatHistory(String jid) {
        try {
            QueryBuilder<co.weldania.core.dao.Thread> builder = DaoCore.daoSession.queryBuilder(co.weldania.core.dao.Thread.class);
            builder.where(ThreadDao.Properties.EntityID.eq(jid), new WhereCondition[0]);
            List<co.weldania.core.dao.Thread> threads = builder.build().list();
            if (ListUtils.isNotEmpty(threads)) {
                Long threadId = threads.get(0).getId();
                QueryBuilder<Message> messageBuilder = DaoCore.daoSession.queryBuilder(Message.class);
                // ThreadId is matched against the thread id as a string.
                messageBuilder.where(MessageDao.Properties.ThreadId.eq(String.valueOf(threadId)), new WhereCondition[0]);
                // count the messages of this thread
                return messageBuilder.buildCount().count() <= 0L;
            } else {
                return true;
            }
        } catch (Exception e) {
            AppLogger.error(e);
            return false;
        }
    }

    /** The greeting for a new match; it sends only if there is no chat with jid yet. */
    public Observable<Object> getGreetSendObservable(String jid) {
        return new GreetSendObservable(this, jid);
    }
}
