package com.lorvavan.chat.module.live.present;

import android.content.Context;
import android.os.SystemClock;

import co.weldania.core.ChatCore;

import android.widget.Toast;

import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.AnchorProfileManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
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
 * and gifts. The server charges the minutes from the call's connect and hang-up requests; after
 * the first minute is paid and once a minute of a connected call the balance is fetched again and,
 * when it will not cover the next minute, the user is warned and the countdown that ends the call
 * starts.
 */
public abstract class BaseLivePresenter {
    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);

    public final Context context;
    protected final BaseVideoFragment view;
    public long connectedTime;
    public boolean coinsEnough = true;
    private boolean hungUp;

    private final Runnable minuteCheck = new Runnable() {
        @Override
        public void run() {
            AccountManager.getInstance().fetchMainInfo(new ApiCallback<VCProto.MainInfoResponse>() {
                @Override
                public void onSuccess(VCProto.MainInfoResponse response) {
                    checkCoins();
                }

                @Override
                public void onFail(String reason) {
                    checkCoins();
                }
            });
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

    /** The coins the next minute costs (the server has charged the minutes started so far). */
    public long getNextCost() {
        return getPrice();
    }

    public void onConnected() {
        connectedTime = SystemClock.elapsedRealtime();
        charge("connect", true);
        LiveConfig.postDelayed(minuteCheck, MINUTE);
    }

    /** Tells the server of the call's connect or hang-up; the app's balance follows its answer. */
    private void charge(String action, boolean check) {
        RxUtils.subscribe(ApiProvider.requestVideoCall(action, view.getAnchorJid()), response -> {
            AccountManager.getInstance().updateAccountInfo(response.accountInfo);
            if (check) {
                checkCoins();
            }
        }, throwable -> {
        });
    }

    void checkCoins() {
        if (coinsEnough && !isAffordable(getNextCost())) {
            view.showInsufficientCoins(1);
            view.startCountDown(MINUTE);
        }
    }

    public void sendGift(VCProto.VPBProp prop, String scene, String target) {
        // The server takes the gift's price; the new balance comes with the main info.
        RxUtils.subscribe(ChatCore.anchors().sendAnchorGift(prop.id, target, "1", scene, null),
                () -> AccountManager.getInstance().fetchMainInfo(null),
                throwable -> LBEToast.makeText(context, R.string.send_gift_failed, Toast.LENGTH_SHORT).show());
    }

    public void clearBlur() {
        LiveManager.getInstance().setBlurSource(null);
        LiveBlurHelper.reset();
    }

    public void release() {
        LiveConfig.getHandler().removeCallbacks(minuteCheck);
        if (connectedTime != 0 && !hungUp) {
            hungUp = true;
            charge("hangup", false);
        }
    }
}
