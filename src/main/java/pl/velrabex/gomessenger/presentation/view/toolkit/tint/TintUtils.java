/*
 * Two fluent builders share how colours are collected. StepBuilder tints an AppCompatEditText's
 * background using that view's own context. Builder keeps a Context, so it can also tint a
 * drawable or a drawable resource. Both turn the collected resource ids into a ColorStateList
 * through colors() when tint is called.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import pl.velrabex.gomessenger.presentation.view.toolkit.UtilsView;

/**
 * Tints drawables and edit texts with a colour state list. With PRESSED_DEFAULT the first colour
 * added is the pressed one and the second the one for every other state; with DEFAULT the one
 * colour is used for every state.
 */
public class TintUtils {

    public enum StateType {
        DEFAULT, PRESSED_DEFAULT
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static StepBuilder stepBuilder() {
        return new StepBuilder();
    }

    /**
     * Each resource id is resolved to a colour in the order it was added. For PRESSED_DEFAULT the
     * colours are paired by index with UtilsView.STATE_PRESSED_DEFAULT; otherwise only the first
     * is used and any others are ignored. With no colour added, colors[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    private static ColorStateList colors(Context context, StateType type, List<Integer> colorRes) {
        int[] colors = new int[colorRes.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ActivityCompat.getColor(context, colorRes.get(i));
        }
        return type == StateType.PRESSED_DEFAULT
                ? new ColorStateList(UtilsView.STATE_PRESSED_DEFAULT, colors)
                : ColorStateList.valueOf(colors[0]);
    }

    public static class StepBuilder {
        StateType type = StateType.DEFAULT;
        /**
         * Repeated withResColor calls append, so the order of the list decides which colour goes
         * with which state.
         */
        final List<Integer> colorRes = new ArrayList<>();

        public StepBuilder withType(StateType type) {
            this.type = type;
            return this;
        }

        public StepBuilder withResColor(int colorRes) {
            this.colorRes.add(colorRes);
            return this;
        }

        public AppCompatEditText tint(AppCompatEditText editText) {
            editText.setSupportBackgroundTintList(colors(editText.getContext(), type, colorRes));
            return editText;
        }
    }

    public static class Builder extends StepBuilder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        /**
         * Overridden only to narrow the return type, so a chain started with builder() can still
         * reach tint(Drawable).
         */
        @Override
        public Builder withType(StateType type) {
            super.withType(type);
            return this;
        }

        @Override
        public Builder withResColor(int colorRes) {
            super.withResColor(colorRes);
            return this;
        }

        public Drawable tint(Drawable drawable) {
            // mutate() keeps the tint off other drawables loaded from the same resource. The
            // wrapped copy is what gets tinted, so callers must use the returned drawable.
            Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTintList(wrapped, colors(context, type, colorRes));
            // SRC_ATOP keeps the drawable's shape and lets a translucent colour shade it.
            DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_ATOP);
            return wrapped;
        }

        public Drawable tint(int drawableRes) {
            return tint(ActivityCompat.getDrawable(context, drawableRes));
        }
    }
}
