/*
 * Draws an ImageView's bitmap clipped to a rounded rectangle whose corner radii come from XML
 * attributes. setup reads the radii, and onSizeChanged builds the rounded path and destination
 * rect for the current size. onDraw then opens an offscreen layer, paints the path as a mask, and
 * draws the bitmap with SRC_IN so only pixels inside the mask remain. onDraw does not call super,
 * so only BitmapDrawable and GlideBitmapDrawable content is drawn.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import pl.velrabex.gomessenger.presentation.R;

public class RoundedCornersImageView extends ImageView {

  Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  Rect rect = new Rect();
  /**
   * Null until the first onSizeChanged. onDraw relies on that call having run for a non-zero size.
   */
  Path path;
  float cornersPx, cornerLeftTopPx, cornerLeftBottomPx, cornerRightTopPx, cornerRightBottomPx;

  private static final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

  public RoundedCornersImageView(Context context) {
    super(context);
    setup(null);
  }

  public RoundedCornersImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup(attrs);
  }

  public RoundedCornersImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setup(attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public RoundedCornersImageView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setup(attrs);
  }

  void setup(AttributeSet attrs) {
    if (attrs != null) {
      final TypedArray typedArray =
          getContext().obtainStyledAttributes(attrs, R.styleable.RoundedCornersImageView);

      // A uniform radius here takes precedence over the four per-corner values, and 0 falls back
      // to them.
      cornersPx = typedArray.getDimensionPixelSize(R.styleable.RoundedCornersImageView_rciv_corners, 0);

      // When attrs is null, all radii stay 0, which gives square corners.
      cornerLeftTopPx =
          typedArray.getDimensionPixelSize(R.styleable.RoundedCornersImageView_rciv_cornerLeftTop, 0);
      cornerLeftBottomPx =
          typedArray.getDimensionPixelSize(R.styleable.RoundedCornersImageView_rciv_cornerLeftBottom, 0);
      cornerRightTopPx =
          typedArray.getDimensionPixelSize(R.styleable.RoundedCornersImageView_rciv_cornerRightTop, 0);
      cornerRightBottomPx = typedArray.getDimensionPixelSize(R.styleable.RoundedCornersImageView_rciv_cornerRightBottom, 0);

      typedArray.recycle();
    }
  }

  @Override protected void onDraw(Canvas canvas) {
    if (isInEditMode()) return;

    Drawable drawable = getDrawable();

    if (drawable == null || getWidth() == 0 || getHeight() == 0) {
      return;
    }

    // The separate layer keeps the SRC_IN compositing from affecting anything already drawn
    // beneath this view.
    final int sc = canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

    Bitmap imageBitmap = null;
    try {
      //figure out bitmap from  drawable
      if (drawable instanceof BitmapDrawable) {
        imageBitmap = ((BitmapDrawable) drawable).getBitmap();
      } else if (drawable instanceof GlideBitmapDrawable) {
        imageBitmap = ((GlideBitmapDrawable) drawable).getBitmap();
      }
      //prepare canvas for transfer
      canvas.drawARGB(0, 0, 0, 0);
      paint.setXfermode(null);
      canvas.drawPath(path, paint);
      // From here on, drawn pixels are kept only where the mask path was painted.
      paint.setXfermode(xfermode);
      //draw bitmap
      if (imageBitmap != null) {
        // The drawable's bounds serve as the source region of the bitmap and the whole view as the
        // destination, so that region is stretched to the view's size.
        canvas.drawBitmap(imageBitmap, drawable.getBounds(), rect, paint);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // This runs after the catch as well, so the layer is restored even when drawing throws.
    canvas.restoreToCount(sc);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    path = generateRoundedPath(w, h);
    rect.set(0, 0, w, h);
  }

  private Path generateRoundedPath(int width, int height) {
    Path path = new Path();
    RectF rectF = new RectF(0, 0, width, height);
    if (cornersPx != 0) {
      path.addRoundRect(rectF, cornersPx, cornersPx, Path.Direction.CCW);
    } else {
      // Each corner takes an x then a y radius, going clockwise from top-left. For example, a
      // cornerLeftTopPx of 8 with the others at 0 rounds only the top-left corner.
      path.addRoundRect(rectF,
          new float[] {
              cornerLeftTopPx, cornerLeftTopPx, cornerRightTopPx, cornerRightTopPx,
              cornerRightBottomPx, cornerRightBottomPx, cornerLeftBottomPx, cornerLeftBottomPx
          },
          Path.Direction.CCW);
    }
    return path;
  }
}
