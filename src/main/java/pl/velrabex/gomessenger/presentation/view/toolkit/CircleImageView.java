/*
 * Draws an ImageView's bitmap clipped to a circle, with an optional colored ring. onSizeChanged
 * builds the circle path and the destination rect from the view size. onDraw paints that circle
 * into an offscreen layer, draws the bitmap over it with SRC_IN so only pixels inside the circle
 * remain, and then strokes the same path with the border paint. The border type comes from the
 * civ_borderType XML attribute or from setBorderType, and it only picks the ring color or hides
 * the ring. Every constructor calls setup, which configures the paints.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.IntDef;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pl.velrabex.gomessenger.presentation.R;

public class CircleImageView extends ImageView {

    /**
     * These four values are accepted by setBorderType and the LogoBorder annotation.
     * setBorderTypeForInt turns any other value into CHANNEL_BORDER.
     */
    public static final int NO_BORDER = 0;
    public static final int PLATFORM_BORDER = 1;
    public static final int CHANNEL_BORDER = 2;
    public static final int USER_BORDER = 3;
    /**
     * SRC_IN keeps source pixels only where the destination already has alpha, which clips the
     * bitmap to the circle drawn just before it.
     */
    private static final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private static final int DEFAULT_BORDER = 2;
    Path path;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Rect rect = new Rect();
    /**
     * Field initializers run after the superclass constructor and before setup, so getContext() is
     * available here and the colors are ready when setup reads them.
     */
    int colorYellow = ActivityCompat.getColor(getContext(), R.color.yellow);
    int colorBlue = ActivityCompat.getColor(getContext(), R.color.seafoamBlueDark);
    int colorYellowDark = ActivityCompat.getColor(getContext(), R.color.yellow_dark);
    boolean drawDashedBorder = false;
    int borderType = CHANNEL_BORDER;
    /**
     * dpToPx multiplies by display density, so this is 2 dp in pixels, e.g. 6 px at density 3.0.
     */
    int borderSize = CircleImageView.dpToPx(getContext(), 2);

    public CircleImageView(Context context) {
        super(context);
        setup(null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(attrs);
    }

    /**
     * Applies the default border color first. If the XML gives another type, setBorderTypeForInt
     * recolors the border paint.
     */
    void setup(AttributeSet attrs) {
        paint.setStrokeWidth(borderSize);
        borderPaint.setColor(getColorForBorderType());
        borderPaint.setStrokeWidth(borderSize);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setPathEffect(new CornerPathEffect(borderSize));
        borderPaint.setAntiAlias(true);

        if (attrs != null) {
            // The TypedArray is recycled once both attributes are read.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleImageView);
            drawDashedBorder = a.getBoolean(R.styleable.CircleImageView_civ_dashedBorder, false);
            int type = a.getInt(R.styleable.CircleImageView_civ_borderType, CHANNEL_BORDER);
            setBorderTypeForInt(type);
            a.recycle();
        }
    }

    /**
     * Normalizes any int to one of the four constants before applying it. For example, 7 becomes
     * CHANNEL_BORDER. The local variable shadows the field, and only setBorderType writes the
     * field.
     */
    void setBorderTypeForInt(int type) {
        int borderType;
        switch (type) {
            case NO_BORDER:
                borderType = NO_BORDER;
                break;
            case PLATFORM_BORDER:
                borderType = PLATFORM_BORDER;
                break;
            case CHANNEL_BORDER:
                borderType = CHANNEL_BORDER;
                break;
            case USER_BORDER:
                borderType = USER_BORDER;
                break;
            default:
                borderType = CHANNEL_BORDER;
                break;
        }
        setBorderType(borderType);
    }

    /**
     * CHANNEL_BORDER yields yellow. USER_BORDER, PLATFORM_BORDER and NO_BORDER all yield dark
     * seafoam blue, and the NO_BORDER color is never drawn.
     */
    int getColorForBorderType() {
        return borderType == CHANNEL_BORDER ? colorYellow : borderType == USER_BORDER ? colorBlue : colorBlue;
    }

    /**
     * @param borderType may be {@link #NO_BORDER} {@link #PLATFORM_BORDER} {@link #CHANNEL_BORDER} {@link #USER_BORDER}
     */
    public void setBorderType(int borderType) {
        // Only the paint changes here, so the new color appears on the next onDraw.
        this.borderType = borderType;
        borderPaint.setColor(getColorForBorderType());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The layout editor preview skips the custom drawing.
        if (isInEditMode()) {
            return;
        }

        Drawable drawable = getDrawable();

        if (drawable == null) {
            return;
        }

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        // An offscreen layer makes SRC_IN compare against this layer's transparent pixels, not
        // against what is already behind the view. restoreToCount composites the layer back.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        try {
            // The cast supports only BitmapDrawable content. For any other drawable the cast
            // throws, the catch skips the image, and only the border is drawn.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            // Clears the layer to fully transparent, so the circle becomes the only opaque area
            // and acts as the mask.
            canvas.drawARGB(0, 0, 0, 0);

            paint.setXfermode(null);

            canvas.drawPath(path, paint);

            paint.setXfermode(xfermode);

            // Maps the region given by the drawable's bounds onto the full view rect, so the
            // bitmap is stretched to the view size.
            canvas.drawBitmap(bitmap, drawable.getBounds(), rect, paint);

        } catch (Exception e) {
        }

        // The ring reuses the clip path. A stroke is centered on its path, so half of it overlaps
        // the image edge.
        if (borderType != NO_BORDER) {
            canvas.drawPath(path, borderPaint);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The path and rect depend on the view size, so they are rebuilt on every size change.
        // onDraw relies on both.
        path = generateRoundedPath(w, h);
        rect.set(0, 0, w, h);
    }


    private Path generateRoundedPath(int width, int height) {
        Path roundedPath = new Path();

        // The center uses both dimensions but the radius uses only the width. For example, width
        // 100 px with borderSize 6 gives radius 44. The 6 px ring then spans 41 to 47 px from the
        // center, which stays inside the 50 px half-width.
        roundedPath.addCircle(width / 2, height / 2, (width / 2) - borderSize, Path.Direction.CW);

        return roundedPath;
    }

    private Path generateLeftPartPath(int width, int height) {
        Path path = new Path();
        path.addArc(new RectF(borderSize, borderSize, width - borderSize, height - borderSize), 120, 120);
        return path;
    }

    private Path generateTopPartPath(int width, int height) {
        Path path = new Path();
        path.addArc(new RectF(borderSize, borderSize, width - borderSize, height - borderSize), 240, 60);
        return path;
    }

    private Path generateBottomPartPath(int width, int height) {
        Path path = new Path();
        path.addArc(new RectF(borderSize, borderSize, width - borderSize, height - borderSize), 60, 60);
        return path;
    }

    private Path generateRightPartPath(int width, int height) {
        Path path = new Path();
        path.addArc(new RectF(borderSize, borderSize, width - borderSize, height - borderSize), 300, 120);
        return path;
    }

    private Path generateRightBottomPartPath(int width, int height) {
        Path path = new Path();
        path.addArc(new RectF(borderSize, borderSize, width - borderSize, height - borderSize), 0, 0);
        return path;
    }

    /**
     * The cast truncates toward zero. For example, 3 dp at density 1.5 gives 4.5, which becomes 4
     * px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getApplicationContext().getResources().getDisplayMetrics().density);
    }

    /**
     * A source-only annotation that lets lint flag values other than the four constants wherever
     * it is applied.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NO_BORDER, PLATFORM_BORDER, CHANNEL_BORDER, USER_BORDER})
    public @interface LogoBorder {
    }
}
