package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jily.find.with.R;

public class WorkReportIndexItemBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.index_text, 1);
    }

    public final TextView indexText;
    private boolean mSelected;

    public WorkReportIndexItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WorkReportIndexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.indexText = (TextView) bindings[1];
    }

    /** The item (a WorkReport) shows as its day, the title the report's pages carry too. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof co.weldania.core.types.WorkReport) {
            indexText.setText(com.lorvavan.chat.support.mvvm.utility.TextHelper.formatWorkReportTitleTime(
                    (co.weldania.core.types.WorkReport) variable));
            return true;
        }
        return false;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
        getRoot().setSelected(selected);
    }
}
