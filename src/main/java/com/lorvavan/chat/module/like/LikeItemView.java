/*
 * A cell that shows one anchor in the like lists, with picture, name, age, country, online status
 * and video chat price. The constructor reads the account's main info once for the sight flag and
 * server time. bindData then fills the views from an AnchorItem. The picture is loaded plainly
 * when isAnchorAvailable holds and through BlurTransformation otherwise. The price arrives
 * asynchronously from AnchorProfileManager. The video call button starts LiveActivity with a
 * reason taken from isMyLiked, so setMyLiked has to be called before bindData and before any
 * click.
 */
package com.lorvavan.chat.module.like;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;

import com.bumptech.glide.Glide;
import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ItemLikeBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.AnchorProfileManager;
import com.lorvavan.chat.module.account.CoinWallet;
import com.lorvavan.chat.module.discovery.adapter.UserSizeProvider;
import com.lorvavan.chat.module.discovery.listener.AnchorClickListener;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.match.PurchaseVipDialog;
import com.lorvavan.chat.module.mine.edit.CountryFlags;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.glide.transform.BlurTransformation;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.ImageLoader;
import com.lorvavan.chat.utility.UIHelper;

public class LikeItemView extends FrameLayout implements View.OnClickListener {

    private ItemLikeBinding mBinding;
    private boolean isMyLiked = false;
    private AnchorItem mAnchorItem;
    private AnchorClickListener mOnUserClickListener;
    /**
     * True until main info says otherwise; while true, every anchor is shown as online no matter
     * its status.
     */
    private boolean forReview = true;
    /**
     * Reference time for the age calculation; stays 0 if main info was unavailable when the cell
     * was built.
     */
    private long serverTime;

    public LikeItemView(Context context) {
        super(context);
        init();
        // Read only at construction, so later changes to main info don't reach cells that already
        // exist.
        VCProto.MainInfoResponse infoResponse =
                AccountManager.getInstance().getMainInfo();
        if (infoResponse != null) {
            forReview = infoResponse.sight;
            serverTime = infoResponse.serverTime;
        }
    }

    public void init() {
        // The layout is inflated with attachToRoot set, so it becomes this FrameLayout's child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_like, this, true);
        // A cell spans the list's width; its height is the picture's.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Caps the name at half the computed photo height; for example, a 400px photo height
        // allows a name of at most 200px.
        mBinding.tvName.setMaxWidth(UserSizeProvider.getInstance().computerUserItemPhotoHeight() / 2);
        if (TextUtils.equals("B1", "B0")) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mBinding.longPressLayer.setVisibility(VISIBLE);
                    return true;
                }
            });
        }
        mBinding.ivVideoCall.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is "i_like" for cells marked as my-liked and "like_me" otherwise, and
                // goes to both tracking and LiveActivity. mAnchorItem must already be bound and
                // non-null.
                String reason = isMyLiked ? "i_like" : "like_me";
                EventTracker.trackLikeVideoCall(mAnchorItem.jid, reason);
                LiveActivity.start(getContext(), mAnchorItem.jid, reason, UIHelper.getRoot(getContext()));
            }
        });
    }

    /**
     * My-liked cells always count as available; others depend on the wallet's VIP state at the
     * moment of the call.
     */
    public boolean isAnchorAvailable() {
        if (isMyLiked) return true;
        return CoinWallet.getInstance().isVip();
    }

    public void registerClickListener(AnchorClickListener l) {
        setOnClickListener(this);
        mOnUserClickListener = l;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The item is stored even when it is null, so a pending price callback for an earlier user is
     * ignored. A null item then returns without touching the views, while a null user hides the
     * text, clears the picture and stops.
     */
    public void bindData(AnchorItem anchorItem) {
        this.mAnchorItem = anchorItem;
        if (anchorItem == null) {
            return;
        }
        User user = anchorItem.user;
        if (user == null) {
            mBinding.tvName.setVisibility(GONE);
            mBinding.tvAge.setVisibility(GONE);
            mBinding.llCountry.setVisibility(GONE);
            // INVISIBLE rather than GONE keeps the status and info rows' space, so the cell's
            // layout doesn't shift.
            mBinding.llStatus.setVisibility(INVISIBLE);
            mBinding.llInfo.setVisibility(INVISIBLE);
            ImageLoader.loadImage(mBinding.ivAvatar, null);
            return;
        } else {
            mBinding.tvName.setVisibility(VISIBLE);
            mBinding.tvAge.setVisibility(VISIBLE);
            mBinding.llInfo.setVisibility(VISIBLE);
            mBinding.llCountry.setVisibility(VISIBLE);
            mBinding.llStatus.setVisibility(VISIBLE);
            mBinding.setUser(user);
        }

        // Load icon
        loadIcon(user);

        // Anchor status
        setAnchorStatus(user);

        //age
        setAge(user);

        //country
        setCountry(user);

        //price
        setPrice(user);

    }

    private void setCountry(User user) {
        String countryCode = user.getCountryCode();
        mBinding.tvCountry.setText(CountryNames.getCountryName(countryCode));
        mBinding.ivCountryFlag.setImageResource(CountryFlags.getFlagResId(user.getCountryCode()));
    }

    /**
     * Prefers the first album picture, then the avatar URL; if neither exists, the loaders get
     * null.
     */
    private void loadIcon(User user) {
        String iconUrl = null;
        if (user.getAlbums() != null && !user.getAlbums().isEmpty()) {
            iconUrl = user.getAlbums().get(0);
        } else if (user.getAvatarURL() != null) {
            iconUrl = user.getAvatarURL();
        }
        // 可查看时显示原图，否则显示经过变换的图
        if (isAnchorAvailable()) {
            ImageLoader.loadImage(mBinding.ivAvatar, iconUrl);
        } else {
            ImageView ivIcon = mBinding.ivAvatar;
            if (ivIcon != null) {
                // Same default options as ImageLoader, with BlurTransformation(60) added for
                // anchors that are not available.
                Glide.with(ivIcon.getContext()).load(iconUrl).apply(ImageLoader.defaultOptions())
                        .transform(new BlurTransformation(60)).into(ivIcon);
            }
        }
    }

    /**
     * An entity ID starting with "user" hides the status row, and one starting with "anchor" shows
     * it. For any other ID, or an anchor with a null status, nothing here changes the row, so it
     * keeps what bindData and earlier bindings left.
     */
    private void setAnchorStatus(User user) {
        AnchorStatus status = mAnchorItem.status;
        if (!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("user")) {
            mBinding.llStatus.setVisibility(INVISIBLE);
        } else if (!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("anchor")) {
            if (status == null) {
                return;
            }
            mBinding.llStatus.setVisibility(VISIBLE);
            if (forReview) {
                mBinding.ivStatusDot.setImageResource(R.drawable.dot_green);
                mBinding.tvStatus.setText(R.string.status_online);
                return;
            }
            // Status values other than these three leave the dot and text from the previous
            // binding.
            switch (status) {
                case idle:
                    mBinding.ivStatusDot.setImageResource(R.drawable.dot_green);
                    mBinding.tvStatus.setText(R.string.status_online);
                    break;
                case busy:
                    mBinding.ivStatusDot.setImageResource(R.drawable.dot_red);
                    mBinding.tvStatus.setText(R.string.status_busy);
                    break;
                case offline:
                    mBinding.ivStatusDot.setImageResource(R.drawable.dot_gray);
                    mBinding.tvStatus.setText(R.string.status_offline);
                    break;

            }
        }

    }

    /**
     * Age is computed against the server time. A parse failure, an empty birth date or a result of
     * 0 or less hides the age.
     */
    private void setAge(User user) {
        String birth = user.getDateOfBirth();
        if (!TextUtils.isEmpty(birth)) {
            int age = 0;
            try {
                age = AgeUtils.getAge(serverTime, UserProfile.Birthday.parseFormatedString(birth));
            } catch (Exception e) {
            }
            if (age > 0) {
                mBinding.tvAge.setText(String.valueOf(age));
                mBinding.tvAge.setVisibility(VISIBLE);
                return;
            }
        }
        mBinding.tvAge.setVisibility(GONE);
    }

    /**
     * An empty entity ID makes no request and leaves both labels as they were.
     */
    public void setPrice(final User user) {
        if (!TextUtils.isEmpty(user.getEntityID())) {
            // Until the anchor's price is known, neither the price nor the free label shows; it is
            // shown if this cell still holds the same anchor then.
            mBinding.llPrice.setVisibility(GONE);
            mBinding.tvFree.setVisibility(GONE);
            AnchorProfileManager.getInstance().getAnchorProfile(user.getEntityID(), new AnchorProfileManager.OnAnchorProfile() {
                @Override
                public void onAnchorProfile(VCProto.AnchorAccount anchor) {
                    // The check uses reference identity, so even an equal User object from a later
                    // binding discards this result.
                    if (mAnchorItem == null || mAnchorItem.user != user) {
                        return;
                    }
                    // For example, price 0 shows only tvFree, while price 30 shows llPrice with
                    // video_chat_price formatted with 30.
                    int price = anchor.videoChatPrice;
                    mBinding.tvPrice.setText(App.getInstance().getString(R.string.video_chat_price, price));
                    mBinding.llPrice.setVisibility(price == 0 ? GONE : VISIBLE);
                    mBinding.tvFree.setVisibility(price == 0 ? VISIBLE : GONE);
                }
            });
        }
    }

    public boolean isMyLiked() {
        return isMyLiked;
    }

    /**
     * Must be set before bindData, because loadIcon reads it through isAnchorAvailable and the
     * video call reason reads it on click.
     */
    public void setMyLiked(boolean isMyLiked) {
        this.isMyLiked = isMyLiked;
    }

    /**
     * The dialog is shown in the like-me list's child fragment manager under the tag
     * "PurchaseVipDialog". That is the tag LikeListFragment.onBackPressed looks up to dismiss it.
     */
    public void showVIPDialog(HomeActivity homeActivity) {
        LikeListFragment likeMeFragment = homeActivity.getViewPager().getLikeFragment().likedMeFragment;
        PurchaseVipDialog dialog = PurchaseVipDialog.newInstance();
        dialog.show(likeMeFragment.getChildFragmentManager(), "PurchaseVipDialog");
        dialog.source = 4;
    }
}
