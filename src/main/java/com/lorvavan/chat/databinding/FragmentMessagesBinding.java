/*
 * Finds the head view and the pager by id through mapBindings and passes them, together with the
 * root layout from slot 0, to the AbstractMessagesBinding constructor. Every binding hook is
 * overridden to do nothing or to report false.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jily.find.with.R;
import com.lorvavan.chat.module.messages.MessagesViewPager;
import com.lorvavan.chat.ui.widgets.HeadView;

/**
 * Binding with no variables: the messages page's head view above its pager, in a vertical root.
 */
public class FragmentMessagesBinding extends AbstractMessagesBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public FragmentMessagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the local field count, because nothing is observed. Slot 0 is cast to
        // LinearLayout, so a root of another type throws ClassCastException.
        super(bindingComponent, root, 0, (HeadView) bindings[1], (LinearLayout) bindings[0], (MessagesViewPager) bindings[2]);
        // setRootTag tags the root view with this binding object.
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
        // No variable id is accepted, so every call to setVariable returns false and stores
        // nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
