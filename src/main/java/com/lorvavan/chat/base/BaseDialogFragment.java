/*
 * Inflates the layout from getLayoutId as a data binding when the dialog builds its view, keeps it
 * in binding, then hands control to initView.
 */
package com.lorvavan.chat.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A dialog fragment showing the data binding of getLayoutId(); initView() runs once it exists. */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {

    public B binding;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // initView runs only after binding is assigned, so it may use binding, which is still null
        // before onCreateView.
        initView();
        return binding.getRoot();
    }
}
