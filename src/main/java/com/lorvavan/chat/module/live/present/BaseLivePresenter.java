package com.lorvavan.chat.module.live.present;

import android.content.Context;
import android.os.SystemClock;

import co.weldania.core.b_2;

import android.widget.Toast;

import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.AnchorProfileManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.live.LiveBlurHelper;
import com.lorvavan.chat.module.live.LiveConfig;
import com.lorvavan.chat.module.live.LiveManager;
import com.lorvavan.chat.module.live.fragment.BaseVideoFragment;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.ui.widgets.LBEToast;

import java.util.concurrent.TimeUnit;

/**
 * The paid part of a call: the price per started minute, whether the next minute can be paid,
 * and gifts. Once a minute of a connected call it checks the coins and, when they will not cover
 * the next minute, warns and starts the countdown that ends the call.
 */
public abstract class BaseLivePresenter {
    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);

    public final Context context;
    protected final BaseVideoFragment view;
    public long connectedTime;
    public boolean coinsEnough = true;

    private final Runnable minuteCheck = new Runnable() {
        @Override
        public void run() {
            checkCoins();
            LiveConfig.postDelayed(this, MINUTE);
        }
    };

    protected BaseLivePresenter(Context context, BaseVideoFragment view) {
        this.context = context;
        this.view = view;
    }

    public static boolean hasEnoughCoins(int amount) {
        return CoinWallet.getCoins() >= amount;
    }

    public static boolean isAffordable(long cost) {
        return CoinWallet.getCoins() >= cost;
    }

    public int getPrice() {
        return AnchorProfileManager.getInstance().getAnchorProfile(view.getAnchorJid()).videoChatPrice;
    }

    public int getVipChatPrice() {
        return getPrice();
    }

    /** The coins the call will have cost once the next minute starts. */
    public long getNextCost() {
        long minutes = connectedTime == 0 ? 0 : LiveConfig.elapsedSince(connectedTime) / MINUTE;
        return getPrice() * (minutes + 1);
    }

    public void onConnected() {
        connectedTime = SystemClock.elapsedRealtime();
        LiveConfig.postDelayed(minuteCheck, MINUTE);
    }

    void checkCoins() {
        if (coinsEnough && !isAffordable(getNextCost())) {
            view.showInsufficientCoins(1);
            view.startCountDown(MINUTE);
        }
    }

    public void sendGift(VCProto.VPBProp prop, String scene, String target) {
        // The server takes the gift's price; the new balance comes with the main info.
        RxUtils.subscribe(b_2.j().sendAnchorGift(prop.id, target, "1", scene, null),
                () -> AccountManager.getInstance().fetchMainInfo(null),
                throwable -> LBEToast.makeText(context, R.string.send_gift_failed, Toast.LENGTH_SHORT).show());
    }

    public void clearBlur() {
        LiveManager.getInstance().setBlurSource(null);
        LiveBlurHelper.reset();
    }

    public void release() {
        LiveConfig.getHandler().removeCallbacks(minuteCheck);
    }
}
