/*
 * Builds a plain TextView row in code: full width, 52 dp tall, 16 dp side padding and black 16 sp
 * text centered vertically. It also declares the click listener its adapter reports positions to.
 */
package com.lorvavan.chat.module.setting.about.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One about-us row: its title; a tap reports the row's position.
 */
public class AboutUsViewHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    final TextView titleView;

    AboutUsViewHolder(ViewGroup parent) {
        super(new TextView(parent.getContext()));
        titleView = (TextView) itemView;
        float density = parent.getResources().getDisplayMetrics().density;
        // Sizes scale by density: at 2.0 the row is 104 px tall with 32 px of padding on each
        // side.
        titleView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (52 * density)));
        titleView.setGravity(android.view.Gravity.CENTER_VERTICAL);
        titleView.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        titleView.setTextColor(Color.BLACK);
        // TextView.setTextSize with one argument takes scaled pixels (sp).
        titleView.setTextSize(16);
    }
}
