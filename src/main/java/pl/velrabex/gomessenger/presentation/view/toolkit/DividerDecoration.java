/*
 * Draws dividers between RecyclerView rows. getItemOffsets reserves a strip below each row, and
 * onDraw paints a rectangle into that strip. The rectangle spans the list's padded width minus the
 * two margins.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a one-dp line of the given colour under every row but the last, inset by the margins (px).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int leftMargin;
    private final int rightMargin;
    private final int height;
    private final Paint paint = new Paint();

    public DividerDecoration(Context context, int leftMargin, int rightMargin, int color) {
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
        // Height in px is the density rounded, with a minimum of 1. Density 2.625 gives 3; density
        // 0.4 rounds to 0 and is raised to 1.
        this.height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - rightMargin;
        // The loop stops one short of the child count, so the last attached child gets space but
        // no line. With no children the loop never runs.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            int top = parent.getChildAt(i).getBottom();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
