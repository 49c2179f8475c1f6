/*
 * Renders one discovery grid cell for an AnchorItem: photo, name, age, country name and flag, a
 * status row and a review tag. The constructor builds the layout through init and then reads the
 * account's main info once, keeping its sight flag and server time for every later bind. bindData
 * runs on each bind and hands the user to loadIcon, setAnchorStatus, setAge and setCountry, which
 * all write through the binding created in init. Because one view is rebound to many items, each
 * branch of bindData sets visibilities explicitly instead of relying on layout defaults.
 */
package com.lorvavan.chat.module.discovery.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorStatus;

import com.jily.find.with.R;
import com.lorvavan.chat.databinding.UserInfoBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.discovery.listener.AnchorClickListener;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.mine.edit.CountryFlags;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnchorItemView extends FrameLayout implements View.OnClickListener {

    private UserInfoBinding mBinding;
    private AnchorItem mAnchorItem;
    private AnchorClickListener mOnUserClickListener;
    /**
     * Used as "now" when computing age; stays 0 if no main info existed when this view was
     * constructed.
     */
    private long serverTime;
    /**
     * Starts true and is replaced by main info's sight flag; while true, the review tag is hidden
     * and every anchor with a status shows as online.
     */
    private boolean forReview = true;

    public AnchorItemView(Context context) {
        super(context);
        init();

        // Read once per view instance, so a view built before main info is available keeps the
        // defaults above for its whole life.
        VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        if (mainInfo != null) {
            forReview = mainInfo.sight;
            serverTime = mainInfo.serverTime;
        }
    }

    public void init() {
        // Cell height is the shared photo height, e.g. 710 px on a 1080 px wide screen with a 12
        // px divider, so cells in a row line up.
        setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UserSizeProvider.getInstance().computerUserItemPhotoHeight()));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_info, this, true);
        // The name is capped at half the photo height: 710 / 2 = 355 px in the example above.
        int maxTextWidth = UserSizeProvider.getInstance().computerUserItemPhotoHeight() / 2;
        mBinding.nameView.setMaxWidth(maxTextWidth);

        if (TextUtils.equals("B1", "B0")) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mBinding.longPressHint.setVisibility(VISIBLE);
                    return false;
                }
            });
        }
    }

    public void registerClickListener(AnchorClickListener onUserClickListener) {
        setOnClickListener(this);
        mOnUserClickListener = onUserClickListener;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * mAnchorItem is stored before the null check because setAnchorStatus reads the status from
     * it; a null item returns at once and leaves whatever the previous bind displayed.
     */
    public void bindData(AnchorItem anchorItem) {
        mAnchorItem = anchorItem;
        if (anchorItem == null) {
            return;
        }

        User userInfo = anchorItem.user;

        // With no user loaded, text rows are hidden and the photo is cleared, so a recycled cell
        // does not keep the previous user's data.
        if (userInfo == null) {
            mBinding.nameView.setVisibility(GONE);
            mBinding.ageView.setVisibility(GONE);
            mBinding.reviewTag.setVisibility(GONE);
            mBinding.bottomRow.setVisibility(GONE);
            // Occupies position
            mBinding.statusLayout.setVisibility(INVISIBLE);
            mBinding.titleLayout.setVisibility(INVISIBLE);
            ImageLoader.loadImage(mBinding.photo, null);
            return;
        }

        // Restores every view that the no-user branch may have hidden during an earlier bind of
        // this same view.
        mBinding.nameView.setVisibility(VISIBLE);
        mBinding.ageView.setVisibility(VISIBLE);
        mBinding.titleLayout.setVisibility(VISIBLE);
        if (forReview) {
            mBinding.reviewTag.setVisibility(GONE);
        } else {
            mBinding.reviewTag.setVisibility(VISIBLE);
        }
        mBinding.bottomRow.setVisibility(VISIBLE);
        mBinding.statusLayout.setVisibility(VISIBLE);

        mBinding.setUser(userInfo);

        loadIcon(userInfo);

        // Runs after statusLayout was made visible above, so it can hide the row again for plain
        // users.
        setAnchorStatus(userInfo);

        setAge(userInfo);

        setCountry(userInfo);
    }

    /**
     * The country code is looked up in both CountryNames and CountryFlags; nothing here checks it
     * for null first.
     */
    private void setCountry(User userInfo) {
        String countryCode = userInfo.getCountryCode();
        mBinding.countryName.setText(CountryNames.getName(countryCode));
        mBinding.countryFlag.setImageResource(CountryFlags.getFlagRes(userInfo.getCountryCode()));
    }

    /**
     * Picks the first album photo, falls back to the avatar URL, and otherwise passes null to
     * ImageLoader.
     */
    private void loadIcon(User userInfo) {
        String url = null;
        if (userInfo.getAlbums() != null && !userInfo.getAlbums().isEmpty()) {
            url = userInfo.getAlbums().get(0);
        } else if (userInfo.getAvatarURL() != null) {
            url = userInfo.getAvatarURL();
        }
        ImageLoader.loadImage(mBinding.photo, url);
    }

    /**
     * The entity ID prefix decides: "user" hides the row but keeps its space, "anchor" shows it,
     * and an empty ID or any other prefix leaves the row as bindData set it.
     */
    private void setAnchorStatus(User userInfo) {
        AnchorStatus status = mAnchorItem.status;
        if (!TextUtils.isEmpty(userInfo.getEntityID()) && userInfo.getEntityID().startsWith("user")) {
            mBinding.statusLayout.setVisibility(INVISIBLE);
        } else if (!TextUtils.isEmpty(userInfo.getEntityID()) && userInfo.getEntityID().startsWith("anchor")) {
            // An anchor without a status returns here, so the dot and text keep whatever an
            // earlier bind set.
            if (status == null) {
                return;
            }
            mBinding.statusLayout.setVisibility(VISIBLE);
            // While the flag is set, status is ignored: a busy anchor still gets the green dot and
            // the online text.
            if (forReview) {
                mBinding.statusDot.setImageResource(R.drawable.dot_green);
                mBinding.statusText.setText(R.string.status_online);
            } else {
                switch (status) {
                    case idle:
                        mBinding.statusDot.setImageResource(R.drawable.dot_green);
                        mBinding.statusText.setText(R.string.status_online);
                        break;
                    case busy:
                        mBinding.statusDot.setImageResource(R.drawable.dot_red);
                        mBinding.statusText.setText(R.string.status_busy);
                        break;
                    case offline:
                        mBinding.statusDot.setImageResource(R.drawable.dot_gray);
                        mBinding.statusText.setText(R.string.status_offline);
                        break;
                    // Any other status value leaves the dot and text unchanged.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Age comes from serverTime and the parsed birth date; any exception leaves age at 0, and an
     * age of 0 or less hides the view, as does an empty birth date.
     */
    private void setAge(User userInfo) {
        String userBirth = userInfo.getDateOfBirth();
        if (!TextUtils.isEmpty(userBirth)) {
            int age = 0;
            try {
                age = AgeUtils.getAge(serverTime,
                        UserProfile.Birthday.parseFormatedString(userBirth));
            } catch (Exception e) {

            }
            if (age > 0) {
                mBinding.ageView.setText(String.valueOf(age));
                mBinding.ageView.setVisibility(VISIBLE);
            } else {
                mBinding.ageView.setVisibility(GONE);
            }
        } else {
            mBinding.ageView.setVisibility(GONE);
        }
    }
}
