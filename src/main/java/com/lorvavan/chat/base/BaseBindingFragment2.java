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
 * A home-pager page showing the data binding of getLayoutId(); initView() runs once it is inflated.
 */
public abstract class BaseBindingFragment2<B extends ViewDataBinding> extends Fragment {

    public B binding;

    private final FragmentLifecycle lifecycle = new FragmentLifecycle();

    public abstract int getLayoutId();

    public void initView() {
    }

    /** Home calls it when it resumes with this page showing. */
    public void onVisible() {
        onPageShow();
    }

    /** The home pager calls it when this page is selected. */
    public void onPageShow() {
        onTabVisible();
    }

    public void onTabVisible() {
        refreshTab();
    }

    public void refreshTab() {
    }

    public void showLoading() {
        FragmentLifecycle.showLoading(this);
    }

    public void hideLoading() {
        FragmentLifecycle.hideLoading(this);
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
