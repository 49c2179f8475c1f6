/*
 * Tracks selected row positions in a sorted set and, on each change, has the Selectable redraw the
 * row and tells the callback its new state. In Single mode, selecting a row first deselects every
 * other selected row, one notification each.
 */
package com.lorvavan.chat.ui.widgets.adapter.selection;

import java.util.Set;
import java.util.TreeSet;

/** Keeps which rows of a Selectable are selected; in Single mode selecting one clears the rest. */
public class SelectionHelper {
    private final Selectable.Mode mode;
    private final Selectable selectable;
    private final Callback callback;
    private final Set<Integer> selected = new TreeSet<>();

    public interface Callback {
        default void onSelectionChanged(int position, boolean isSelected) {
        }
    }

    public SelectionHelper(Selectable.Mode mode, Selectable selectable, Callback callback) {
        this.mode = mode;
        this.selectable = selectable;
        this.callback = callback;
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    public void setSelected(int position, boolean isSelected) {
        if (isSelected && mode == Selectable.Mode.Single) {
            // Loops over a copy so rows can be removed during the loop; the position being
            // selected is kept, so reselecting it notifies nothing.
            for (Integer old : new TreeSet<>(selected)) {
                if (old != position) {
                    selected.remove(old);
                    selectable.notifyItemChanged(old);
                    callback.onSelectionChanged(old, false);
                }
            }
        }
        // add and remove report whether the set changed, so a repeated select or deselect sends no
        // notification.
        boolean changed = isSelected ? selected.add(position) : selected.remove(position);
        if (changed) {
            selectable.notifyItemChanged(position);
            callback.onSelectionChanged(position, isSelected);
        }
    }
}
