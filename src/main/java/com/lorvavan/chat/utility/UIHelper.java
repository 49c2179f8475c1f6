package com.lorvavan.chat.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.module.game.GameEventListener;
import com.lorvavan.chat.prefs.AppPrefs;
import com.lorvavan.chat.support.glide.transform.BlurTransformation;
import com.lorvavan.chat.ui.widgets.BackPressHandler;
import com.lorvavan.chat.ui.widgets.FixedDurationScroller;

import co.weldania.core.ChatCore;
import co.weldania.core.dao.User;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/** Screen, toast, navigation and bitmap helpers shared by the screens. */
public final class UIHelper {

    private UIHelper() {
    }

    public static void showToast(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    private static DisplayMetrics metrics() {
        return App.getInstance().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** That fraction of the screen width. */
    public static int getScreenWidth(float fraction) {
        return (int) (metrics().widthPixels * fraction);
    }

    public static int getScreenHalfWidth() {
        return metrics().widthPixels / 2;
    }

    /** That fraction of the screen height. */
    public static int getScreenHeight(float fraction) {
        return (int) (metrics().heightPixels * fraction);
    }

    /** The height of the shade at the bottom of a video: a third of the screen. */
    public static int getVideoBottomMaskHeight() {
        return metrics().heightPixels / 3;
    }

    public static int getInsetStatusBarHeight(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeightWithStatusBar(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /** Pads a view under a translucent status bar by the status bar height. */
    public static void fixStatusBar(View view) {
        int inset = getInsetStatusBarHeight(view.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + inset, view.getPaddingRight(),
                view.getPaddingBottom());
    }

    /** Moves a view down below a translucent status bar (by a top margin of its height). */
    public static void fixStatusBarMargin(View view) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin += getInsetStatusBarHeight(view.getContext());
            view.setLayoutParams(params);
        }
    }

    /** Room under a list for the bottom bar that covers it. */
    public static void addPaddingBottom4List(RecyclerView recyclerView) {
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom() + RtlUtils.dp(56));
    }

    /** The name of the page a screen was opened from, for tracking. */
    public static String getRoot(Context context) {
        Activity activity = getActivity(context);
        if (activity instanceof VideoChatActivity) {
            String page = ((VideoChatActivity) activity).getPageName();
            if (page != null) {
                return page;
            }
        }
        return activity == null ? null : activity.getClass().getSimpleName();
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivityFromView(View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The class name of the app's activity on top, or null. */
    public static String getForegroundActivity() {
        ActivityManager am = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null || tasks.isEmpty() || tasks.get(0).getTaskInfo().topActivity == null) {
            return null;
        }
        return tasks.get(0).getTaskInfo().topActivity.getClassName();
    }

    /** Lets the fragment take the back press; true when it did. */
    public static boolean dispatchBackable(Fragment fragment) {
        return fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed();
    }

    public static boolean isTestModeNew() {
        return AppPrefs.getInstance().getBoolean("is_test_mode_new");
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(com.lorvavan.chat.module.api.ApiHelper.absoluteUrl(url)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goToGpPlayStore(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        context.startActivity(intent);
    }

    public static Uri getUriForFile(File file) {
        return Uri.fromFile(file);
    }

    /** Runs the action once, just before the view is next drawn (its size is known then). */
    public static void onViewPreDrawCallback(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }

    /** Makes page changes of the pager take the given time. */
    public static void setViewPagerScrollSmooth(ViewPager viewPager, int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new FixedDurationScroller(viewPager.getContext(), duration));
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Detaches and destroys a web view so its page no longer holds the screen; the bridges the
     * page talked to are released.
     */
    public static void fixWebViewLeak(WebView webView, ViewGroup parent, Object... bridges) {
        for (Object bridge : bridges) {
            if (bridge instanceof GameEventListener) {
                ((GameEventListener) bridge).release();
            }
        }
        if (webView == null) {
            return;
        }
        if (parent != null) {
            parent.removeView(webView);
        } else if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    /** A circle of the given diameter cut from the middle of the bitmap. */
    public static Bitmap getCroppedBitmap(Bitmap bitmap, int size) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, true);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    public static Bitmap getBlurBitmap(Bitmap bitmap) {
        return BlurTransformation.blur(bitmap, 25);
    }

    /**
     * Loads the avatar of the user with that jid as a circle of the given size and hands the
     * Bitmap to the listener; the placeholder resource stands in when there is none.
     */
    public static void loadCircleAvatarFromJid(String jid, final int size, final int placeholder,
                                               final ResponseListener listener) {
        User user = ChatCore.connection().loadUserFromJid(jid);
        String url = user == null ? null : user.getAvatarURL();
        Glide.with(App.getInstance()).asBitmap().load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(new SimpleTarget<Bitmap>(size, size) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        listener.onResponse(resource);
                    }

                    @Override
                    public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                        listener.onResponse(android.graphics.BitmapFactory.decodeResource(
                                App.getInstance().getResources(), placeholder));
                    }
                });
    }
}
