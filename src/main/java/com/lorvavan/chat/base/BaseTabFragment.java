package com.lorvavan.chat.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * A home-pager page showing the data binding of getLayoutId(); initView() runs once it is inflated.
 */
public abstract class BaseTabFragment<B extends ViewDataBinding> extends LifecycleFragment {

    public B binding;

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
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).showLoading(false);
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        emit(FragmentEvent.CREATE_VIEW);
        initView();
        return binding.getRoot();
    }
}
