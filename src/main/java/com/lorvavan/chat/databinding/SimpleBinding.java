package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Base of the bindings whose layouts bind no variables and no expressions: there is nothing to
 * execute, so the binding only keeps the views its subclass looks up and tags the root, which lets
 * DataBindingUtil.getBinding(root) find it again.
 */
public abstract class SimpleBinding extends BaseBinding {

    protected SimpleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
