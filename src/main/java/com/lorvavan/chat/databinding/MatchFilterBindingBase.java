/*
 * Exposes the views of a match filter panel, covering language, age range and video options plus a
 * header with close and confirm buttons, as public final fields. It also has protected slots for
 * the bound MatchFilterView, a subtitle and a title. MatchFilterBindingImpl fills the views
 * through the constructor and implements setFilterView, which is how the click handlers reach the
 * filter view.
 */
package com.lorvavan.chat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorvavan.chat.module.match.MatchFilterView;
import com.lorvavan.chat.ui.widgets.FlowLayout;
import com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBar;

public abstract class MatchFilterBindingBase extends ViewDataBinding {
    public final FlowLayout flowLanguage;
    public final ImageView closeButton;
    public final ImageView confirmButton;
    public final LinearLayout filterContainer;
    public final LinearLayout filterHead;
    public final RadioButton videoAllRadio;
    public final RadioButton videoHaveRadio;
    public final RadioButton videoNoRadio;
    public final RadioGroup videoRadioGroup;
    public final RangeSeekBar ageSeekBar;
    public final TextView endAgeText;
    public final TextView startAgeText;
    /**
     * Read by MatchFilterBindingImpl.executeBindings to build the close and confirm click
     * listeners; while it is null, both buttons get null listeners.
     */
    protected MatchFilterView mFilterView;
    protected String mSubtitle;
    protected String mTitle;

    protected MatchFilterBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FlowLayout flowLanguage, ImageView closeButton, ImageView confirmButton,
            LinearLayout filterContainer, LinearLayout filterHead, RadioButton videoAllRadio,
            RadioButton videoHaveRadio, RadioButton videoNoRadio, RadioGroup videoRadioGroup,
            RangeSeekBar ageSeekBar, TextView endAgeText, TextView startAgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLanguage = flowLanguage;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.filterContainer = filterContainer;
        this.filterHead = filterHead;
        this.videoAllRadio = videoAllRadio;
        this.videoHaveRadio = videoHaveRadio;
        this.videoNoRadio = videoNoRadio;
        this.videoRadioGroup = videoRadioGroup;
        this.ageSeekBar = ageSeekBar;
        this.endAgeText = endAgeText;
        this.startAgeText = startAgeText;
    }

    /**
     * Implementations store the view, mark it dirty and request a rebind so the button listeners
     * are rebuilt against it.
     */
    public abstract void setFilterView(MatchFilterView filterView);
}
