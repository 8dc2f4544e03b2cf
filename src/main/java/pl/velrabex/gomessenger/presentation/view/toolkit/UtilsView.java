/*
 * View helpers: bulk visibility and text-color setters, and a radio-button selector that checks
 * exactly one index. Also a pressed/default tint for edit-text backgrounds and factories that
 * return unstarted animators for background color and height.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.rey.material.widget.RadioButton;

import java.util.List;

public class UtilsView {
    /**
     * Rows pair index-wise with a colors array, and ColorStateList picks the first row that
     * matches. The 0 row matches any state, so it must stay last as the default.
     */
    public static final int[][] STATE_PRESSED_DEFAULT = {
            new int[]{android.R.attr.state_pressed},
            new int[]{0}
    };

    public static void setGone(final View... views) {
        for (final View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setVisible(final View... views) {
        for (final View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setTextColor(final int color, final View... views) {
        // Each view must be a TextView or a subclass, otherwise the cast throws
        // ClassCastException.
        for (final View view : views) {
            ((TextView) view).setTextColor(color);
        }
    }

    public static void emptyTextVisibility(final String imgUrl, final View view) {
        // Both null and "" hide the view.
        view.setVisibility(TextUtils.isEmpty(imgUrl) ? View.GONE : View.VISIBLE);
    }

    public static void checkSingleView(final List<RadioButton> teamButtonViews, final int position) {
        // Checks only the button at position and unchecks the rest; an out-of-range position
        // leaves every button unchecked.
        for (int i = 0; i < teamButtonViews.size(); i++) {
            teamButtonViews.get(i).setChecked(i == position);
        }
    }

    public static void editText(final AppCompatEditText appCompatEditText, final int pressedColorRes, final int defaultColorRes) {
        final int pressedColor = ActivityCompat.getColor(appCompatEditText.getContext(), pressedColorRes);
        final int defaultColor = ActivityCompat.getColor(appCompatEditText.getContext(), defaultColorRes);
        // The order matches STATE_PRESSED_DEFAULT: pressed color first, default second.
        final int[] colors = {pressedColor, defaultColor};
        final ColorStateList colorStateList = new ColorStateList(STATE_PRESSED_DEFAULT, colors);
        appCompatEditText.setSupportBackgroundTintList(colorStateList);
    }

    public static ObjectAnimator backgroundAnimator(final View view, final int colorFrom, final int colorTo) {
        // ObjectAnimator finds setBackgroundColor by the property name. ArgbEvaluator blends each
        // color channel separately instead of the packed int. The animator is returned unstarted,
        // so the caller must call start().
        final ObjectAnimator backgroundColorAnimator = ObjectAnimator.ofObject(view, "backgroundColor",
                new ArgbEvaluator(), colorFrom, colorTo);
        backgroundColorAnimator.setDuration(500L);


        return backgroundColorAnimator;
    }

    public static Animator heightAnimator(final View view, final int from, final int to) {
        // Animates from one height to the other over 5000 ms with an accelerate-decelerate curve;
        // it is returned unstarted.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(from, to);
        // Each frame writes the animated height into the layout params and requests layout, so the
        // view must already have layout params.
        heightAnimator.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = val;
            view.requestLayout();
        });
        heightAnimator.setDuration(5000);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return heightAnimator;
    }
}
