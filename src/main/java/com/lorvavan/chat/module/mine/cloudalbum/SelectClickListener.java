/*
 * Toggles single selection on the album grid. It updates CloudPickActivity's selectedPosition,
 * enables the confirm button only while something is selected, and rebinds the affected rows.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.view.View;

final class SelectClickListener implements View.OnClickListener {
    final AlbumViewHolder holder;
    /**
     * Adapter position captured at bind time.
     */
    final int position;

    SelectClickListener(AlbumViewHolder holder, int position){
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Example: with 2 selected, tapping 5 selects 5 and rebinds rows 2 and 5; tapping 5 again
        // clears the selection to -1.
        if (holder.factory.activity.selectedPosition >= 0) {
            if (holder.factory.activity.selectedPosition != position) {
                int previous = holder.factory.activity.selectedPosition;
                holder.factory.activity.selectedPosition = position;
                holder.factory.activity.binding.recyclerView.notifyPosition(previous);
            } else {
                holder.factory.activity.selectedPosition = -1;
            }
        } else {
            holder.factory.activity.selectedPosition = position;
        }
        holder.factory.activity.binding.confirmButton.setEnabled(holder.factory.activity.selectedPosition >= 0);

        holder.factory.activity.binding.recyclerView.notifyPosition(position);
    }
}
