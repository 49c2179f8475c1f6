/*
 * Fetches the target anchor's videos into dataList, tells the view to show them, and routes the
 * screen's clicks to the profile or the call screen. The target is jid, or the stored profile's
 * jid when jid is empty. Consumers in this package fill userProfile and drive view directly, which
 * is why those fields are public. The coin balance is updated on each account change.
 */
package com.lorvavan.chat.module.live.present;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import co.weldania.core.ChatCore;
import co.weldania.core.types.AnchorVideoInfo;

import com.jily.find.with.R;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountChangeListener;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.view.AnchorVideosView;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.utility.UIHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads an anchor's videos for the anchor-videos screen and handles its two actions: the header
 * opens the profile, the action button calls the anchor.
 */
public class AnchorVideosPresenter implements View.OnClickListener, AccountChangeListener {
    private final Activity activity;
    public final AnchorVideosView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final List<AnchorVideoInfo> dataList = new ArrayList<>();
    public String jid;
    public UserProfile userProfile;
    public long coins;
    public String source;

    public AnchorVideosPresenter(Activity activity, AnchorVideosView view) {
        this.activity = activity;
        this.view = view;
    }

    public String getTargetJid() {
        // Example: with jid null or "" and a profile present, this gives the profile's jid; with
        // jid empty and no profile, it returns jid as is.
        return TextUtils.isEmpty(jid) && userProfile != null ? userProfile.getJId() : jid;
    }

    public void loadData() {
        view.setLoadingVisible(true);
        // The subscription is added to disposables, so disposing the set drops this callback.
        disposables.add(RxUtils.subscribe(ChatCore.anchors().getAnchorVideo(getTargetJid()), videos -> {
            view.setLoadingVisible(false);
            // A null result keeps the previous list but still reaches showVideos; an error only
            // hides the spinner.
            if (videos != null) {
                dataList.clear();
                dataList.addAll(videos);
            }
            view.showVideos(videos);
        }, throwable -> view.setLoadingVisible(false)));
    }

    @Override
    public void onClick(View v) {
        // Both actions open the same target anchor and pass the source "star_video".
        if (v.getId() == R.id.top_action_view) {
            UserDetailActivity.start(activity, getTargetJid(), "star_video", UIHelper.getRoot(activity));
        } else if (v.getId() == R.id.action_view) {
            LiveActivity.start(activity, getTargetJid(), "star_video", UIHelper.getRoot(activity));
        }
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        coins = CoinWallet.getCoins(accountInfo);
    }
}
