/*
 * Sets itself up in onCreate in a fixed order: it keeps the saved state, reports CREATE, inflates
 * binding, enables the up arrow if asked, registers with AccountManager, then runs initView and
 * initData. Every lifecycle callback pushes its event into lifecycleSubject, which drives
 * bindUntilEvent and bindCallback. The loading dialog is built on first use and closed in
 * onDestroy, after the listener is removed.
 */
package com.lorvavan.chat.base;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.jily.find.with.R;
import com.lorvavan.chat.module.account.AccountManager;
import com.lorvavan.chat.module.account.UserInfoListener;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's screens: inflates getLayoutId() as a data binding, runs the init hooks,
 * reports its lifecycle for request binding and owns the loading dialog.
 */
public abstract class VideoChatActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements UserInfoListener {

    public B binding;

    /** The saved state this screen was re-created from (null on a fresh start). */
    protected Bundle savedState;

    /**
     * Holds the latest lifecycle event: showLoading reads it to refuse after DESTROY, and the
     * wrapper from bindCallback reads it to drop late results.
     */
    protected final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Created on the first showLoading and reused afterwards; hideLoading allows for it still
     * being null.
     */
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public boolean isHome() {
        return false;
    }

    public boolean showsBackButton() {
        return false;
    }

    public String getPageName() {
        return null;
    }

    /** Called when the stored user info changes (saved after a login or an update). */
    public void onUserInfoChanged(VCProto.UserInfo userInfo) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // binding is assigned before initView and initData run, so both may rely on it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (showsBackButton() && getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Each registration here is matched by a removal in onDestroy.
        AccountManager.getInstance().addUserInfoListener(this);
        initView();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above arrives with the id android.R.id.home and is treated as a
        // back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Stop-side events go out before super, so streams bound to them end before the activity
        // actually pauses, stops or is destroyed.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        AccountManager.getInstance().removeUserInfoListener(this);
        // A dialog still showing is closed along with the screen.
        hideLoading();
        super.onDestroy();
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /** Wraps a callback so that no result reaches this screen once it is destroyed. */
    public <T> ApiCallback<T> bindCallback(ApiCallback<T> callback) {
        return new LifecycleCallback<>(lifecycleSubject, ActivityEvent.DESTROY, callback);
    }

    public void showLoading(boolean cancelable) {
        // Once DESTROY has been pushed or the activity is finishing, no dialog is shown for a
        // window that is going away.
        if (lifecycleSubject.getValue() == ActivityEvent.DESTROY || isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.loading));
        }
        // Cancelability is set again on every call, so the latest caller decides whether back can
        // close the dialog; a touch outside never does.
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Repeated calls leave a single dialog showing, and one hideLoading closes it however many
        // times show was asked for.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
