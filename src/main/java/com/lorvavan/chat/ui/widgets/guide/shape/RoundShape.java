package com.lorvavan.chat.ui.widgets.guide.shape;

/**
 * A highlight cut out round its target with corners of the given radius.
 */
public class RoundShape extends CornerRadiusShape {
    public RoundShape(float radius) {
        super(radius);
    }
}
