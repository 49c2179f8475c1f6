/*
 * Base for multi-type adapters whose rows can be selected. It builds a SelectionHelper in the
 * given mode around itself with an empty callback, forwards setSelected to it, and replaces its
 * items through updateData.
 */
package com.lorvavan.chat.module.mine.adapter;

import com.lorvavan.chat.ui.widgets.adapter.multitype.MultiTypeAdapter;
import com.lorvavan.chat.ui.widgets.adapter.selection.Selectable;
import com.lorvavan.chat.ui.widgets.adapter.selection.SelectionHelper;

import java.util.List;

public abstract class SelectableAdapter extends MultiTypeAdapter implements Selectable {
    public SelectionHelper selection;

    public SelectableAdapter(List<?> data, int spanCount, Mode mode) {
        // The raw List cast lets a list of any element type reach the parent constructor.
        super((List) data, spanCount);
        selection = new SelectionHelper(mode, this, new SelectionHelper.Callback() {
        });
    }

    public void setSelected(int position, boolean isSelected) {
        selection.setSelected(position, isSelected);
    }

    public void updateData(List<?> data) {
        setItems((List) data);
    }
}
