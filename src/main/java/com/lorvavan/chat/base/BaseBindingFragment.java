package com.lorvavan.chat.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * A fragment showing the data binding of getLayoutId(). The init hook is initView() or setupTabs(),
 * whichever the subclass overrides; both run once the view is created.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends LifecycleFragment {

    public B binding;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        emit(FragmentEvent.CREATE_VIEW);
        initView();
        setupTabs();
        return binding.getRoot();
    }
}
