/*
 * Opens a user's profile page, choosing an anchor fragment or a regular user fragment by the
 * user's jid. The four start methods put the jid or a UserProfile, plus source and root labels,
 * into the Intent. initView reads them back, shows the fragment and installs a bottom slide
 * transition that, once it ends, asks an anchor fragment to show its guide. onUserInfoUpdated
 * repeats initView.
 */
package com.lorvavan.chat.module.mine;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.transition.Slide;
import android.transition.Transition;
import android.view.Gravity;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.protocol.nano.VCProto;

public class UserDetailActivity extends BaseFragmentActivity {
    /**
     * the fragment that is showing.
     */
    private UserDetailFragment fragment;

    /**
     * Both "source" and "root" receive the same title value. The scene transition is used only
     * when the context is an Activity (the notification receiver passes the Application).
     */
    public static void startFromNotification(Context context, String jid, String title) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        // NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP closes any
        // activities above an existing instance of this page in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("jid", jid);
        intent.putExtra("source", title);
        intent.putExtra("root", title);
        context.startActivity(intent, context instanceof Activity ? ActivityOptions.makeSceneTransitionAnimation(
                (Activity) context).toBundle() : null);
    }

    /**
     * Casts the context to Activity for the scene transition, so callers must pass an Activity;
     * startWithProfile has the same requirement.
     */
    public static void start(Context context, String jid, String source, String parent) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("source", source);
        intent.putExtra("root", parent);
        context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                (Activity) context).toBundle());
    }

    public static void startWithProfile(Context context, UserProfile user, String source, String parent) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("source", source);
        intent.putExtra("root", parent);
        context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                (Activity) context).toBundle());
    }

    /**
     * Started for a result with request code 1; the fromCard flag reaches AnchorDetailFragment
     * only, and regular users ignore it.
     */
    public static void startFromCard(Activity activity, String jid, String source,
                                     String parent) {
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("source", source);
        intent.putExtra("root", parent);
        // means user entry is from a card
        intent.putExtra("fromCard", true);
        activity.startActivityForResult(intent, 1,
                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public final void initView() {
        String jid = getIntent().getStringExtra("jid");
        String source = getIntent().getStringExtra("source");
        UserProfile user = getIntent().getParcelableExtra("user");
        boolean fromCard = getIntent().getBooleanExtra("fromCard", false);
        // A UserProfile extra, sent only by startWithProfile, overrides the jid extra with the
        // profile's own jid.
        if (user != null) {
            jid = user.getJId();
        }
        // AnchorDetailFragment is stored in the same UserDetailFragment-typed field, which the
        // transition listener later checks with instanceof.
        fragment = null;
        if (AccountManager.isAnchor(jid)) {
            fragment = AnchorDetailFragment.newInstance(jid, user, source, fromCard);
        } else {
            fragment = UserDetailFragment.newInstance(jid, user, source);
        }
        showFragment(fragment);

        // One 300ms slide from the bottom edge serves as both the enter and the return transition.
        Slide slideTransition = new Slide();
        slideTransition.setSlideEdge(Gravity.BOTTOM);
        slideTransition.setDuration(300)
                .addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        // The guide waits for the transition to finish, and reading the field here
                        // uses the fragment set by the latest initView.
                        if (UserDetailActivity.this.fragment instanceof AnchorDetailFragment) {
                            UserDetailActivity.this.fragment.tryShowGuide();
                        }
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {
                    }

                    @Override
                    public void onTransitionPause(Transition transition) {
                    }

                    @Override
                    public void onTransitionResume(Transition transition) {
                    }
                });
        getWindow().setEnterTransition(slideTransition);
        getWindow().setReturnTransition(slideTransition);
    }

    @Override
    public final void onUserInfoUpdated(VCProto.UserInfo userInfo) {
        // Updated user info rebuilds everything: a new fragment is created and shown, and the
        // transition is set up again.
        initView();
    }
}
