/*
 * Callback that receives the data item behind a clicked entry, typed D.
 */
package com.lorvavan.chat.ui.widgets;

public interface OnItemClickListener<D> {
    void onItemClick(D d);
}
