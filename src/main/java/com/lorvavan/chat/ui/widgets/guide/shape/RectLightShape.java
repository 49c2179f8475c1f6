package com.lorvavan.chat.ui.widgets.guide.shape;

/**
 * A highlight cut out as the target's plain rectangle.
 */
public class RectLightShape extends CornerRadiusShape {
    public RectLightShape() {
        super(0f);
    }
}
