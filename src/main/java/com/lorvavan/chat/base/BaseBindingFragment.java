package com.lorvavan.chat.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavan.chat.module.api.ApiCallback;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * A fragment showing the data binding of getLayoutId(). The init hook is initView() or setupTabs(),
 * whichever the subclass overrides; both run once the view is created.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {

    public B binding;

    private final FragmentLifecycle lifecycle = new FragmentLifecycle();

    public abstract int getLayoutId();

    public void initView() {
    }

    public void setupTabs() {
    }

    /** Reloads the content; pages that load data override it. */
    public void refresh() {
    }

    /** Called by the hosting pager when this page comes into view; reloads it by default. */
    public void onPageShown() {
        refresh();
    }

    /** Called by the hosting pager when this page leaves view. */
    public void onPageHidden() {
    }

    public boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        lifecycle.onNext(FragmentEvent.CREATE_VIEW);
        initView();
        setupTabs();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycle.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return lifecycle.bindUntilEvent(event);
    }

    public <T> ApiCallback<T> wrapCallback(ApiCallback<T> callback) {
        return lifecycle.wrap(callback);
    }
}
