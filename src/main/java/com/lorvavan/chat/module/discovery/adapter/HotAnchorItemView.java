/*
 * Renders one cell of the hot list for an AnchorItem, using a layout with photo, name, age,
 * country name and a status row. It has no review tag, title row or country flag. The constructor
 * builds the layout through init, then keeps main info's sight flag and server time for all later
 * binds. bindData resets visibilities and passes the user to loadIcon, setAnchorStatus, setAge and
 * setCountry in turn.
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
import com.lorvavan.chat.databinding.HotUserInfoBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.discovery.listener.AnchorClickListener;
import com.lorvavan.chat.module.discovery.model.AnchorItem;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotAnchorItemView extends FrameLayout implements View.OnClickListener {

    private HotUserInfoBinding mBinding;
    private AnchorItem mAnchorItem;
    private AnchorClickListener mOnUserClickListener;
    /**
     * Serves as "now" for the age calculation and stays 0 when main info was missing at
     * construction.
     */
    private long serverTime;
    /**
     * Starts true and is overwritten by main info's sight flag; while true, every anchor with a
     * status is shown as online.
     */
    private boolean forReview = true;

    public HotAnchorItemView(Context context) {
        super(context);
        init();

        // Read once, so this view keeps the values seen at construction even if main info changes
        // later.
        VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        if (mainInfo != null) {
            forReview = mainInfo.sight;
            serverTime = mainInfo.serverTime;
        }
    }

    public void init() {
        // Height is the photo width, not the photo height: about 534 px on a 1080 px screen with a
        // 12 px divider.
        setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UserSizeProvider.getInstance().computerUserItemPhotoWidth()));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hot_item_user_info, this, true);
        // The name cap still uses half the photo height, 355 px in the same example.
        int maxTextWidth = UserSizeProvider.getInstance().computerUserItemPhotoHeight() / 2;
        mBinding.nameView.setMaxWidth(maxTextWidth);

        if (TextUtils.equals("B1", "B0")) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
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
     * The item is stored first because setAnchorStatus reads its status; a null item leaves the
     * previous content on screen.
     */
    public void bindData(AnchorItem anchorItem) {
        mAnchorItem = anchorItem;
        if (anchorItem == null) {
            return;
        }

        User userInfo = anchorItem.user;

        // Hides text and clears the photo so a recycled cell shows nothing from its prior user.
        if (userInfo == null) {
            mBinding.nameView.setVisibility(GONE);
            mBinding.ageView.setVisibility(GONE);
            mBinding.bottomRow.setVisibility(GONE);
            // Occupies position
            mBinding.statusLayout.setVisibility(INVISIBLE);
            ImageLoader.loadImage(mBinding.photo, null);
            return;
        }

        // Undoes any hiding done by an earlier no-user bind of this view.
        mBinding.nameView.setVisibility(VISIBLE);
        mBinding.ageView.setVisibility(VISIBLE);
        mBinding.bottomRow.setVisibility(VISIBLE);
        mBinding.statusLayout.setVisibility(VISIBLE);

        mBinding.setUser(userInfo);

        loadIcon(userInfo);

        setAnchorStatus(userInfo);

        setAge(userInfo);

        setCountry(userInfo);
    }

    /**
     * Only the country name is set; this layout has no flag.
     */
    private void setCountry(User userInfo) {
        String countryCode = userInfo.getCountryCode();
        mBinding.countryName.setText(CountryNames.getName(countryCode));
    }

    /**
     * Prefers the first album image, then the avatar URL, and passes null to ImageLoader when
     * neither is present.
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
     * The "user" prefix hides the row but keeps its space, the "anchor" prefix shows it, and any
     * other ID leaves it as bindData set it.
     */
    private void setAnchorStatus(User userInfo) {
        AnchorStatus status = mAnchorItem.status;
        if (!TextUtils.isEmpty(userInfo.getEntityID()) && userInfo.getEntityID().startsWith("user")) {
            mBinding.statusLayout.setVisibility(INVISIBLE);
        } else if (!TextUtils.isEmpty(userInfo.getEntityID()) && userInfo.getEntityID().startsWith("anchor")) {
            // With no status, the dot and text stay as an earlier bind left them.
            if (status == null) {
                return;
            }
            mBinding.statusLayout.setVisibility(VISIBLE);
            // While the flag is set, busy and offline anchors also show the green online dot.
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
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Parse or compute failures leave age at 0, which hides the view, just as an empty birth date
     * does.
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
