/*
 * Builds a rounded background that changes when pressed. It uses two GradientDrawables that share
 * stroke and radius and differ only in fill.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit.tint;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtils {

    /**
     * A rounded rectangle filled with color, or pressedColor while pressed, with a stroke of
     * strokeWidth px in strokeColor; radius in px.
     */
    public static Drawable generateShapeWithStroke(int color, int pressedColor, int strokeColor,
                                                   int strokeWidth, int radius) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor, strokeColor, strokeWidth, radius));
        // The empty state set matches any state, and a StateListDrawable takes the first match. So
        // this entry must come after the pressed one, or the pressed colour would never show.
        states.addState(new int[]{}, shape(color, strokeColor, strokeWidth, radius));
        return states;
    }

    private static GradientDrawable shape(int color, int strokeColor, int strokeWidth, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setStroke(strokeWidth, strokeColor);
        shape.setCornerRadius(radius);
        return shape;
    }
}
