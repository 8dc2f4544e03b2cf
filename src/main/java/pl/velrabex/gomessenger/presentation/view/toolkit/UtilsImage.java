/*
 * Image helpers. resizeBitmap reads a photo's dimensions, decodes it subsampled and writes it as a
 * JPEG into the app's private files directory, then returns that path. The load methods pass Glide
 * either a local file or a remote URL built from a region and a file path; they differ in scaling,
 * explicit size or a corner-rounding transformation. RoundCornerTransform is a Glide bitmap
 * transformation that redraws a bitmap with rounded corners.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.File;
import java.io.FileOutputStream;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import timber.log.Timber;

public class UtilsImage {

    /**
     * Any exception while decoding or writing is logged at debug level and swallowed, and the path
     * is returned either way.
     */
    public static String resizeBitmap(Context context, String currentPhotoPath, int targetW, int targetH) {
        String resizedFileName;
        File filePhotoPath = new File(currentPhotoPath);
        String[] fileNameParts = filePhotoPath.getName().split("\\.");
        // "_resize" goes onto the part before the last extension, then ".jpg" is appended. So
        // "IMG_1.png" becomes "IMG_1_resize.png.jpg", "a.b.c" becomes "a.b_resize.c.jpg" and
        // "photo" becomes "photo_resize.jpg".
        if (fileNameParts.length > 1) {
            fileNameParts[fileNameParts.length - 2] += "_resize";
        } else if (fileNameParts.length == 1) {
            fileNameParts[fileNameParts.length - 1] += "_resize";
        }
        resizedFileName = TextUtils.join(".", fileNameParts);
        resizedFileName += ".jpg";

        try {
            FileOutputStream bitmapOutputStream;
            BitmapFactory.Options bmOptions;
            bmOptions = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth
            // and outHeight, so the size is known before the real decode.
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(currentPhotoPath, bmOptions);
            int photoW = bmOptions.outWidth;
            int photoH = bmOptions.outHeight;

            // Determine how much to scale down the image
            int scaleFactor = 1;
            // Integer division keeps the smaller whole ratio, so neither side drops below its
            // target: a 4000x3000 photo with a 1000x1000 target gives min(4, 3) = 3. A photo
            // smaller than the target gives 0, which the decoder treats like 1, and non-positive
            // targets keep 1.
            if ((targetW > 0) && (targetH > 0)) {
                scaleFactor = Math.min(photoW / targetW, photoH / targetH);
            }

            // Decode the image file into a downsampled Bitmap
            bmOptions.inJustDecodeBounds = false;
            // The decoder works in powers of two and rounds this down, so 3 decodes like 2 and the
            // result can be larger than expected.
            bmOptions.inSampleSize = scaleFactor;
            bmOptions.inPurgeable = true;
            // RGB_565 drops alpha and uses two bytes per pixel, half of ARGB_8888; the JPEG output
            // carries no alpha anyway.
            bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            // MODE_PRIVATE creates or overwrites the file in getFilesDir(), the same directory the
            // returned path points to.
            bitmapOutputStream = context.openFileOutput(resizedFileName, Context.MODE_PRIVATE);

            Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath, bmOptions);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bitmapOutputStream);
            bitmapOutputStream.close();
        } catch (Exception e) {
            Timber.d("Cannot resize image %s", e);
        }

        // Built from getFilesDir() and the same name passed to openFileOutput, so it names the
        // file written above.
        return context.getFilesDir().toString() + "/" + resizedFileName;
    }


    private static String fullUrl(final String filePath, final String region) {
        return "http://{{region}}.imagehost.example".replace("{{region}}", region == null ? "default" : region) + filePath;
    }

    /**
     * Crops to fill the view while keeping the aspect ratio, and cross-fades in when loaded.
     */
    public static void loadImage(Context context, ImageView imageView, String filePath, String region) {
        Glide.with(context)
                .load(fullUrl(filePath, region))
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

    /**
     * Scales the whole image to fit inside the view instead of cropping.
     */
    public static void loadCenterImage(Context context, ImageView imageView, String filePath, String region) {
        Glide.with(context)
                .load(fullUrl(filePath, region))
                .fitCenter()
                .crossFade()
                .into(imageView);
    }

    public static void loadLocalCenterImage(Context context, ImageView imageView, final String filePath) {
        Glide.with(context)
                .load(new File(filePath))
                .fitCenter()
                .crossFade()
                .into(imageView);
    }

    /**
     * Requests the image at size.x by size.y pixels instead of the view's size; size must not be
     * null.
     */
    public static void loadImage(Context context, ImageView imageView, String filePath, String region, Point size) {
        Glide.with(context)
                .load(fullUrl(filePath, region))
                .override(size.x, size.y)
                .crossFade()
                .into(imageView);
    }

    /**
     * With transform false the file loads unchanged; true delegates to the three-argument overload
     * for rounded corners.
     */
    public static void loadLocalImage(Context context, ImageView imageView, final String path, final boolean transform){
            if (!transform){
            Glide.with(context).load(new File(path)).crossFade().into(imageView);
            }
             else {
                loadLocalImage(context, imageView, path);
            }

    }

    public static void loadLocalImage(Context context, ImageView imageView, final String path){
            int radius = 25;
            int margin = 1;
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, radius, margin);
        Glide.with(context)
                .load(new File(path))
                .crossFade()
                .bitmapTransform(transformation)
                .into(imageView);
    }

    /**
     * The output keeps the source's size, ignoring outWidth and outHeight, and a null source
     * yields null.
     */
    public static class RoundCornerTransform extends BitmapTransformation {
        public RoundCornerTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap transform = null;
            if (toTransform != null) {
                float radius = 25f;
                float margin = 0f;
                // The shader reads from this copy of the source bitmap.
                Bitmap bm = Bitmap.createBitmap( toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight());
                // Reuses a same-sized ARGB_8888 bitmap from Glide's pool when one is available and
                // allocates only otherwise; ARGB_8888 has the alpha channel that rounded corners
                // need.
                transform = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
                if (transform == null){
                    transform = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(),
                            Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(transform);
                Paint paint = new Paint();
                paint.setShader(new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setAntiAlias(true);
                // With margin 0 the rectangle spans the whole bitmap, and CLAMP tiling only
                // affects pixels outside the source bounds.
                RectF rectF = new RectF(margin, margin, toTransform.getWidth(), toTransform.getHeight());
                canvas.drawRoundRect(rectF, radius, radius, paint);
            }
            return transform;
        }

        @Override
        public String getId() {
            // Glide builds cache keys from this id, so all instances count as one transformation,
            // which matches the fixed radius and margin.
            return getClass().getName();
        }
    }
}
