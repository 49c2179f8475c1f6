/*
 * Fills a user-detail tab from a profile passed in its arguments or fetched by jid, then adds
 * account info, follow state and toolbar actions. initView sizes the banner, wires the header fade
 * and calls loadUser. loadUser binds or requests the profile and, alongside it, always requests
 * account info for the id, sent gifts, VIP flag and tycoon badge. setupActions runs each time a
 * profile is bound: it picks the toolbar action, loads the avatar, wires the chat bar and
 * schedules the one-time guide through tryShowGuide. A successful activity result reruns loadUser
 * as an update, which always fetches the profile again.
 */
package com.lorvavan.chat.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.bumptech.glide.Glide;
import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BaseTabFragment;
import com.lorvavan.chat.constant.AccountActions;
import com.lorvavan.chat.databinding.UserDetailBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.dialog.AnchorDialogHelper;
import com.lorvavan.chat.module.dialog.ReportFragment;
import com.lorvavan.chat.module.display.DisplayPictureActivity;
import com.lorvavan.chat.module.live.LiveManager;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.mine.edit.CountryNames;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.module.track.EventTracker;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.support.glide.api.GlideRequests;
import com.lorvavan.chat.support.rx.RxUtils;
import com.lorvavan.chat.ui.widgets.VisitorReminderDialog;
import com.lorvavan.chat.ui.widgets.VisitorReminderConfirmListener;
import com.lorvavan.chat.ui.widgets.VisitorReminderCancelListener;
import com.lorvavan.chat.ui.widgets.guide.GuideView;
import com.lorvavan.chat.ui.widgets.guide.shape.CornerRadiusShape;
import com.lorvavan.chat.ui.widgets.guide.style.GuideTipStyle;
import com.lorvavan.chat.ui.widgets.like.LikeButton;
import com.lorvavan.chat.ui.widgets.like.LikeButtonListener;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.RtlUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.lorvavan.chat.utility.ViewDrawableTarget;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

public class UserDetailFragment extends BaseTabFragment<UserDetailBinding> {

    protected String userJid;
	protected boolean fromCard;
	protected UserProfile userProfile;

	GuideView guideView;
	/**
	 * Calls to tryShowGuide still needed before the guide may show; each call decrements it and
	 * only the call that reaches exactly zero goes on, so later calls (negative values) do
	 * nothing.
	 */
	private int pendingLoads = 2;

    /**
     * Stores the jid, source and profile under the keys loadUser reads; "fromCard" is not put
     * here, so loadUser reads the Bundle default of false unless a caller adds it.
     */
    public static UserDetailFragment newInstance(String userJid, UserProfile userProfile, String from) {
        Bundle args = new Bundle();
        args.putString("jid", userJid);
        args.putString("source", from);
        args.putParcelable("user", userProfile);
        UserDetailFragment fragment = new UserDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_detail;
    }

    @Override
    public void initView() {
	    binding.toolbarBackground.setAlpha(0);

	    // The fade is wired only when the app-wide flag allows header scrolling; otherwise the
	    // toolbar background stays at alpha 0.
	    if (!App.headerScrollDisabled) {
		    binding.scrollView.setOnScrollChangedListener(
				    (observableScrollView, x, y, oldX, oldY) -> {
					    // The id text shows only within the first 10 px of scroll.
					    binding.idText.setVisibility(y <= 10 ? View.VISIBLE : View.GONE);
					    // Alpha grows linearly with scroll, e.g. y = 400 gives 0.5; the solid
					    // header colour switches on once alpha passes 0.7, i.e. past y = 560.
					    float alpha = y > 0 ? (float) y / 800 : 0;
					    binding.toolbarFrame.setBackgroundResource(alpha > 0.7 ?
							    R.color.user_detail_header_scroll_bg : R.color.transparent);
					    binding.toolbarBackground.setAlpha(alpha);
				    });
	    }

    	// resize banner height
	    ViewGroup.LayoutParams layoutParams = binding.bannerFrame.getLayoutParams();
	    // Banner height is set to the screen width, so the frame is square.
	    layoutParams.height = UIHelper.getScreenWidth(getContext());
	    binding.bannerFrame.setLayoutParams(layoutParams);

	    binding.giftsView.setTitleRes(R.string.sent_gifts);

	    loadUser(false);
    }

	private void loadUser(boolean isUpdate) {
		Bundle args = getArguments();
		if (args == null) {
			return;
		}

        final String from = args.getString("source");
        fromCard = args.getBoolean("fromCard");

		userJid = args.getString("jid");
		if (TextUtils.isEmpty(userJid)) {
			return;
		}
		// Only the first load tracks the page view; reloads after a result skip it.
		if (!isUpdate) {
			EventTracker.trackDetailPage(from);
		}

        userProfile = args.getParcelable("user");
		// A passed profile is used only on the first load; with no profile, or on an update, the
		// profile is requested while a loading indicator shows.
		if (userProfile != null && !isUpdate) {
			binding.setProfile(userProfile);
			setupActions();
			showAge(userProfile);

		} else {
			showLoading();

			// The callbacks are bound to the DESTROY event, so answers arriving after the fragment
			// is destroyed do not touch the binding.
			ApiHelper.requestUser(bindUntilEvent(FragmentEvent.DESTROY), userJid, wrapCallback(new ApiCallback<User>() {
				@Override
				public void onSuccess(User user) {
					hideLoading();
					userProfile = UserProfile.convert(user);
					binding.setProfile(userProfile);
					setupActions();
					showAge(userProfile);
				}

				@Override
				public void onFail(String reason) {
					hideLoading();
				}
			}));
		}

		// Runs whether or not the profile request did; the request targets a one-element jid
		// array, so only the first returned account info is read.
		final RequestParams params = RequestParams.create()
				.put("targetJid", new String[]{userJid})
				.put("action", AccountActions.GET_ACCOUNT_INFO);
		ApiProvider.requestAccountService(bindUntilEvent(FragmentEvent.DESTROY), params, wrapCallback(new ApiCallback<VCProto.AccountServiceResponse>() {
			@Override
			public void onSuccess(VCProto.AccountServiceResponse response) {
				// A null or empty result falls back to parsing the id from the jid; a null first
				// element leaves the id texts unset.
				if (response.accountInfo != null && response.accountInfo.length > 0) {
					final VCProto.AccountInfo accountInfo = response.accountInfo[0];

					if (accountInfo != null) {
						binding.idText.setText(getString(R.string.user_id, accountInfo.id));
						binding.textId.setText("ID " + accountInfo.id);

						// setGifts reports whether gifts were shown, which decides the divider.
						boolean hasGifts = binding.giftsView.setGifts(getSentGifts(accountInfo));
						binding.giftsDivider.setVisibility(hasGifts ? View.VISIBLE : View.GONE);

						showAccountInfo(accountInfo);
					}

				} else {
					showIdFromJid();
				}

				// Opened without a profile, the user request may not have answered yet.
				if (userProfile != null) {
					showAge(userProfile);
				}
			}

			@Override
			public void onFail(String reason) {
				showIdFromJid();
			}
		}));
	}

	// shows the part of the jid between '_' and '@' as the user id
	private void showIdFromJid() {
		// E.g. "abc_12345@host" gives start 4 and end 9, so "12345"; with no '_' start becomes 0
		// and the text before '@' is used; with no '@' end is -1 and nothing is set.
		int start = userJid.indexOf("_") + 1;
		int end = userJid.indexOf("@");
		if (start >= 0 && end > start) {
			String id = userJid.substring(start, end);
			binding.idText.setText(getString(R.string.user_id, id));
		}
	}

	private void showAge(UserProfile profile) {
		// Age is computed against the server time from the cached main info; without it the age
		// text is left as it was.
		VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
		if (mainInfo != null) {
			int age = AgeUtils.getAge(mainInfo.serverTime, profile.getBirthday());

			// The age is written into genderText; an age of 0 hides that view.
			setCountText(binding.genderText, age);
		}
	}

	/**
	 * Zero hides the view; any other value shows it as plain digits.
	 */
	private static void setCountText(TextView textView, int count) {
		if (count == 0) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(String.valueOf(count));
		}
	}

	protected void showAccountInfo(VCProto.AccountInfo accountInfo) {
		if (accountInfo.userAccount != null) {
			binding.toolbar.setVip(accountInfo.userAccount.isVip);
			// The tycoon value becomes the badge text on a yellow background with a star icon.
			setTycoonBadge(String.valueOf(accountInfo.userAccount.tycoonValue),
					R.drawable.bg_corner9_gradient_yellow, R.drawable.star_white);
		}
	}

	/**
	 * Returns null when the account has no user account, which setGifts then receives.
	 */
	protected Object[] getSentGifts(VCProto.AccountInfo accountInfo) {
		Object[] gifts = null;
		if (accountInfo.userAccount != null) {
			gifts = accountInfo.userAccount.sentGifts;
		}
		return gifts;
	}

	protected final void setTycoonBadge(String tycoon, int backgroundRes, int badgeIconRes) {
		binding.likeText.setText(tycoon);
		binding.likeText.setBackgroundResource(backgroundRes);

		// setCompoundDrawables draws with the drawable's own bounds, so a 10 dp square is set
		// first.
		Drawable badgeIcon = getResources().getDrawable(badgeIconRes);
		int size = DensityUtil.dp2px(10f);
		badgeIcon.setBounds(0, 0, size, size);
		binding.likeText.setCompoundDrawables(badgeIcon, null, null, null);
	}

	protected void setupActions() {
        // Another user of the same account type gets no toolbar action; the current user gets
        // edit, and a user of another type gets report.
        if (isSameAccount() && !isSelf()) {
            binding.toolbar.setConfirmResource(0);
            binding.toolbar.setOnConfirmClickListener(null);

        } else {
            binding.toolbar.setConfirmResource(
                    isSelf() ? R.drawable.ic_detail_edit : R.drawable.report);
            binding.toolbar.setOnConfirmClickListener(v -> {

                if (isSelf()) {
                    VCProto.UserInfo user = AccountManager.getInstance().getUserInfo();
                    // With no user info or a visitor role, editing is replaced by a reminder
                    // dialog whose confirm button starts the visitor login.
                    if (user == null || user.role == AccountManager.ROLE_VISITOR) {
                        VisitorReminderDialog dialog = new VisitorReminderDialog(getActivity());
                        View.OnClickListener loginListener = v1 -> LoginActivity.startFromVisitor(
                                getActivity(), true, "details");
                        dialog.binding.confirmButton.setOnClickListener(
                                new VisitorReminderConfirmListener(dialog, loginListener));
                        dialog.binding.cancelButton.setOnClickListener(
                                new VisitorReminderCancelListener(dialog));
                        dialog.show();

                    } else {
                        UserEditActivity.start(UserDetailFragment.this.getActivity());
                    }

                } else if (!AnchorDialogHelper.intercept(userJid)) {
                    ReportFragment dialog = ReportFragment.newInstance(userJid, "details");
                    dialog.show(getFragmentManager(), "ReportFragment");
                }
            });
        }

        loadAvatar();

        // The chat bar with follow, message and call actions is set up only for users of a
        // different account type.
        if (!isSameAccount()) {
            binding.chatBar.init(userJid, "details", new LikeButtonListener() {
                @Override
                public void onLike(LikeButton likeButton) {
                    toggleFollow();
                }

                @Override
                public void onUnlike(LikeButton likeButton) {
                    toggleFollow();
                }
            }, getChildFragmentManager(), fromCard);
            binding.chatBar.refreshActionsStatus();

            // The heart takes taps once the follow state is in (a tap before it, the late answer would undo),
            // or once its query has failed.
            binding.chatBar.setFollowEnabled(false);
            RxUtils.subscribe(co.weldania.core.ChatCore.anchors().isFollowing(userJid), bindUntilEvent(FragmentEvent.DESTROY),
                    (Consumer<Boolean>) follow -> {
                        binding.chatBar.setFollowView(follow);
                        binding.chatBar.setFollowEnabled(true);
                    }, error -> binding.chatBar.setFollowEnabled(true));
        }

		// The delayed call is one of the decrements pendingLoads waits for.
		binding.chatBar.postDelayed(this::tryShowGuide, 100);

        // An empty country code falls back to the default code before it is turned into a name.
        String countryCode = userProfile.getCountryCode();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = RtlUtils.getDefaultCountryCode();
        }
        String country = CountryNames.getCountryName(countryCode);
        binding.siteText.setText(country);
	}

    protected final void toggleFollow() {
        // The heart is disabled until the request answers; setFollowResult gets whether it
        // succeeded, and the current follow state from the chat bar is sent.
        binding.chatBar.setFollowEnabled(false);
        ApiHelper.requestFollow(binding.chatBar.getFollow(), bindUntilEvent(FragmentEvent.DESTROY), userJid, wrapCallback(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void newValue) {
                binding.chatBar.setFollowResult(true);
            }

            @Override
            public void onFail(String reason) {
                binding.chatBar.setFollowResult(false);
            }
        }));
    }

    protected void loadAvatar() {
        binding.freeText.setVisibility(View.GONE);

	    // With no avatar URL the banner loads nothing and gets no click listener.
	    final String avatarUrl = userProfile.getAvatarUrl();
	    if (!TextUtils.isEmpty(avatarUrl)) {
		    View banner = binding.bannerFrame;
		    if (banner != null && !TextUtils.isEmpty(avatarUrl)) {
			    ((GlideRequests) Glide.with(banner.getContext())).load(avatarUrl)
					    .into(new ViewDrawableTarget(banner));
		    }
		    // Tapping the banner opens the full picture, passing the banner view and the name
		    // "message_picture" along with the URL.
		    binding.bannerFrame.setOnClickListener(v -> DisplayPictureActivity.start(UserDetailFragment.this.getActivity(),
				    binding.bannerFrame, "message_picture", avatarUrl));
	    }
    }

	/**
	 * With no user info loaded, nobody counts as self.
	 */
	protected final boolean isSelf() {
		VCProto.UserInfo user = AccountManager.getInstance().getUserInfo();
		if (user == null) {
			return false;
		}
		return TextUtils.equals(userJid, user.jid);
	}

	private boolean isSameAccount() {
        // Compares the type of the signed-in account with the type derived from the shown user's
        // jid.
        return AccountManager.getSelfType() == AccountManager.getTypeOf(userJid);
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// reload the user after a successful result
		if (resultCode == Activity.RESULT_OK) {
			// isUpdate set forces a fresh profile request, so edits made in the started activity
			// are shown.
			loadUser(true);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The binding may be null if the view was never created, so the countdown unregister is
		// guarded.
		if (binding != null) {
			binding.countDownView.removeRegister();
		}
		LiveManager.getInstance().release(getChildFragmentManager());
	}

	final void tryShowGuide() {
		pendingLoads--;
		if (pendingLoads != 0) {
			return;
		}

		// After 300 ms the guide is skipped if the fragment has left its activity or the
		// preference says it was shown; the flag is set before showing, so it appears at most
		// once.
		new Handler().postDelayed(() -> {
			if (getActivity() == null || AppPrefs.getInstance().getBoolean("has_show_message_guide")) {
				return;
			}
			AppPrefs.getInstance().putBoolean("has_show_message_guide", true);

			GuideView guideView = new GuideView(getActivity())
					.addHighLight(R.id.iv_bar_card_message, R.layout.message_guide_layout, new CornerRadiusShape(30), new GuideTipStyle())
					.addHighLight(R.id.iv_bar_card_video_chat, R.layout.video_guide_layout, new CornerRadiusShape(30), new GuideTipStyle());
			// The guide stays until dismissed by its own handling and intercepts touches; each
			// click adds the tip info to the highlight view.
			guideView.autoRemove = false;
			guideView.intercept = true;
			this.guideView = guideView.setOnClickCallback(() -> {
				if (UserDetailFragment.this.guideView != null) {
					GuideView current = UserDetailFragment.this.guideView;
					// The highlight view exists only after show(), so a click before that fails
					// loudly.
					if (current.getHighLightView() == null) {
						throw new NullPointerException("The HightLightView is null,you must invoke show() before this!");
					}
					current.getHighLightView().addViewForTip(current.tipInfo);
				}
			});
			this.guideView.show();
		}, 300);
	}
}
