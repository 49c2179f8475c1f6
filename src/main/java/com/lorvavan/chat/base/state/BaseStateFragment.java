package com.lorvavan.chat.base.state;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jily.find.with.R;
import com.lorvavan.chat.base.LifecycleFragment;
import com.lorvavan.chat.ui.widgets.EmptyView;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * A list page with a state view (set with setStateView) that shows an empty text or an error over
 * the content.
 */
public abstract class BaseStateFragment<B extends ViewDataBinding> extends LifecycleFragment {

    public B binding;

    private View stateView;

    public abstract int getLayoutId();

    public abstract void initView();

    /** Called when the page comes into view. */
    public void onTabVisible() {
    }

    /** The source name of this page for tracking: the "source" argument, if given. */
    public String getTrackSource() {
        return getArguments() == null ? null : getArguments().getString("source");
    }

    public void setStateView(View view) {
        stateView = view;
    }

    public void setStateVisible(boolean visible) {
        if (stateView != null) {
            stateView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showEmpty(String text) {
        if (stateView instanceof EmptyView) {
            ((EmptyView) stateView).setEmptyText(text);
            ((EmptyView) stateView).showEmptyData();
        } else if (stateView instanceof TextView) {
            ((TextView) stateView).setText(text);
        }
        setStateVisible(true);
    }

    public void showError() {
        showEmpty(getString(R.string.bad_network_connection));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        emit(FragmentEvent.CREATE_VIEW);
        initView();
        return binding.getRoot();
    }
}
