/*
 * Caps a frame layout's measured width at two thirds of the screen width, which is worked out once
 * at construction from the default display. onMeasure applies the cap by shrinking the incoming
 * width spec before FrameLayout measures, so the children see the narrower limit.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class MaxWidthView extends FrameLayout {

  /**
   * Zero means no cap. It stays zero in the layout editor.
   */
  int maxWidth = 0;

  public MaxWidthView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public MaxWidthView(Context context) {
    this(context, null);
  }

  public MaxWidthView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  void init() {
    if (!isInEditMode()) {
      WindowManager wm =
          (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      Point point = new Point();
      display.getSize(point);
      // For example, a 1080-pixel-wide display gives 712, because 712.8 is truncated.
      maxWidth = (int) (point.x * 0.66f);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    // A cap replaces the size only when it is smaller. The original measure mode is kept, so an
    // EXACTLY spec stays exact at the capped width.
    if (maxWidth > 0 && maxWidth < measuredWidth) {
      int measureMode = MeasureSpec.getMode(widthMeasureSpec);
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, measureMode);
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public int getMaxWidth() {
    return maxWidth;
  }
}
