/*
 * Starts and hosts the call screen. start() packs the anchor jid, the tracking source and the root
 * screen into the intent. initView() puts a VideoChatFragment built from those extras into the
 * content view, and back presses go to that fragment. A static weak reference to the live instance
 * lets bringToFront() move an existing screen forward without keeping it alive after it is
 * destroyed.
 */
package com.lorvavan.chat.module.live;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.jily.find.with.R;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityLiveBinding;
import com.lorvavan.chat.module.live.fragment.VideoChatFragment;

import java.lang.ref.WeakReference;

/**
 * Hosts the user's side of a video call with an anchor, from calling to the end of the call.
 */
public class LiveActivity extends VideoChatActivity<ActivityLiveBinding> {
    /**
     * Set in initView and cleared in onDestroy. It is weak, so the static field never keeps a
     * finished activity in memory. It starts empty, so bringToFront does nothing before the first
     * call screen exists.
     */
    private static WeakReference<LiveActivity> running = new WeakReference<>(null);

    /**
     * The fragment that runs the call. It is null only until initView has run.
     */
    private VideoChatFragment fragment;

    /**
     * Calls the anchor jid. The source names the entry for tracking, the root the screen the call
     * was made from.
     */
    public static void start(Context context, String jid, String source, FragmentManager fragmentManager, String root) {
        start(context, jid, source, root);
    }

    public static void start(Context context, String jid, String source, String root) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("EXTRA_CONTACT", jid);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application or a service.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Brings a running call back to the front (from its notification); nothing when none runs. */
    public static void bringToFront() {
        LiveActivity activity = running.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(App.getInstance(), LiveActivity.class);
        // REORDER_TO_FRONT brings the existing instance forward instead of creating another one.
        // NEW_TASK is needed because the application context does the starting.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        App.getInstance().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void initView() {
        // The newest call screen replaces any earlier one as the instance bringToFront reaches.
        running = new WeakReference<>(this);
        // After a recreation, the fragment manager has already restored the fragment into
        // android.R.id.content. Reusing it avoids stacking a second copy on top.
        fragment = (VideoChatFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = VideoChatFragment.newInstance(getIntent().getStringExtra("EXTRA_CONTACT"),
                    getIntent().getStringExtra("source"));
            // commitNow attaches the fragment synchronously, so the fragment is in place as soon
            // as initView returns.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }
    }

    public VideoChatFragment getFragment() {
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // Back goes to the fragment rather than closing the screen directly. The default back runs
        // only when no fragment was set.
        if (fragment != null) {
            fragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Clear only when the reference still points to this instance, because a newer
        // LiveActivity may already have replaced it.
        if (running.get() == this) {
            running.clear();
        }
        super.onDestroy();
    }
}
