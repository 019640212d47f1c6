// Stand-in for ShapeView's drawable builder (not served): gives its view a solid, rounded background.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * {@link #build()} recolours the view's background when it already is a shape (so a layout's
 * corners stay), otherwise sets a new shape rounded into a pill.
 */
public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public void build() {
        Drawable background = view.getBackground();
        GradientDrawable shape;
        if (background instanceof GradientDrawable) {
            shape = (GradientDrawable) background.mutate();
        } else {
            shape = new GradientDrawable();
            // Always a pill, whereas the library's builder rounds corners by the radius it is
            // given.
            shape.setCornerRadius(9999f);
        }
        shape.setColor(solidColor);
        view.setBackground(shape);
    }
}
