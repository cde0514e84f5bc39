/*
 * Caches renditions of an image per key as JPEG files in one storage directory. Each file name is
 * the key's derived name plus a suffix: .origin (at most screen height), .blur (its blurred copy),
 * .pre and .thumbnail (smaller previews) and .pre_thumb (at most half screen height).
 * cacheOriginal and cacheScaledStream decode streams. cacheDrawable, cacheThumbnail and the ensure
 * methods make smaller renditions from the original. Every write goes through saveBitmap, which
 * writes a temporary file and moves it into place. The has methods count only non-empty files as
 * present.
 */
package com.drarivo.suite.lockscreen.i18n.theme.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import com.common.android.lib.file.FileUtils;
import com.common.android.lib.file.StorageUtils;
import com.common.android.lib.naming.FileNameUtils;
import com.drarivo.suite.lockscreen.i18n.theme.storage.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ThumbnailCache
{
    /**
     * Loads the saved .origin rendition. ensurePreview and ensureThumbnail recycle the returned
     * bitmap once they are done with it.
     */
    public static Drawable getOriginalDrawable(Context context, String key)
    {
        return loadDrawable(context, key, ".origin");
    }

    /**
     * Creates the cache directory if needed. getExistingFile, hasCachedFile and
     * createTempCacheFile build the same directory and name, so all four must stay in step.
     */
    private static File getOutputFile(Context context, String key, String suffix)
    {
        String storageDir = StorageUtils.getStorageDir(context);
        File dir = new File(storageDir + File.separator + StoragePaths.originDir);
        if (!dir.exists())
            dir.mkdirs();
        String fileName = FileNameUtils.fromKey(key) + suffix;
        return new File(dir.getAbsoluteFile() + File.separator + fileName);
    }

    /**
     * Does nothing when drawable is null or a .pre file already exists. The drawable must be a
     * BitmapDrawable, since the cast comes before the try. Failures inside the try, including
     * out-of-memory, are swallowed and no preview is written.
     */
    public static void cacheDrawable(Context context, String key, Drawable drawable)
    {
        if (drawable != null && !hasPreview(context, key))
        {
            Bitmap source = ((BitmapDrawable)drawable).getBitmap();
            try
            {
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                // a sixth of the screen height, keeping the source aspect ratio
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(source, (int)((float)screenHeight / source.getHeight() * source.getWidth()) / 6, screenHeight / 6);
                // Example with a 1080x1920 screen and a 3000x2000 source: the thumbnail target is
                // 2880/6 = 480 by 320, and the crop keeps 0.5625*320 = 180 columns.
                Bitmap cropped = ImageScaler.cropToScreenAspect(context, thumbnail);
                // cropToScreenAspect returns its input when no crop is needed, so the thumbnail is
                // recycled only when a new bitmap replaced it.
                if (cropped != thumbnail)
                    thumbnail.recycle();
                savePreview(context, key, cropped);
                cropped.recycle();
            }
            catch (Throwable throwable)
            {
            }
        }
    }

    public static boolean saveOriginal(Context context, String key, Bitmap bitmap)
    {
        return saveBitmap(context, key, bitmap, ".origin");
    }

    /**
     * Returns false for a null bitmap, when no temporary file can be made, or when neither the
     * rename nor the copy succeeds. It is synchronized on the class, so saves also run one at a
     * time with the other synchronized cache methods.
     */
    private static synchronized boolean saveBitmap(Context context, String key, Bitmap bitmap, String suffix)
    {
        boolean result = false;
        if (bitmap == null)
            return result;
        File tempFile;
        FileOutputStream outputStream = null;
        try
        {
            tempFile = createTempCacheFile(context, key);
        }
        catch (IOException ioException)
        {
            ioException.printStackTrace();
            tempFile = null;
        }
        if (tempFile == null)
            return result;
        try
        {
            // write to a temporary file first, then move it into place
            outputStream = new FileOutputStream(tempFile);
            // JPEG at quality 70, so every rendition is lossy and loses any transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            File targetFile = getOutputFile(context, key, suffix);
            // Deleting an existing target first lets the rename replace it.
            if (targetFile.exists())
                targetFile.delete();
            boolean saved = tempFile.renameTo(targetFile);
            // A rename cannot cross file systems, as when the temporary file fell back to the
            // default temp directory. In that case the bytes are copied and the temporary file is
            // deleted.
            if (!saved)
            {
                saved = FileUtils.copy(tempFile, targetFile);
                tempFile.delete();
            }
            result = saved;
        }
        catch (FileNotFoundException fileNotFoundException)
        {
            result = false;
        }catch (Exception exception){
            result = false;
        }
        finally
        {
            if (outputStream != null)
                try
                {
                    outputStream.close();
                }
                catch (IOException closeException)
                {
                }
        }
        return result;
    }

    /**
     * Decodes a stream into a bitmap no taller than the screen and saves it as .origin. If no
     * .blur file exists, it also saves a blurred copy as .blur. Returns whether the .origin save
     * succeeded. The stream is read once for bounds and again for pixels, so it must support reset
     * back to its start; otherwise reset throws IOException.
     */
    public static synchronized boolean cacheOriginal(Context context, String key, InputStream stream) throws IOException{
        boolean result = false;
        if (stream == null)
            return result;
        else{
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            stream.reset();
            options.inJustDecodeBounds = false;
            // The sample size is the integer height ratio. A 4000-high image on a 1920-high screen
            // gives 2 and decodes 2000 high. A ratio below 2 decodes at full size.
            int sampleSize = options.outHeight / screenHeight;
            if (sampleSize > 1)
                options.inSampleSize = sampleSize;
            Bitmap bitmap;
            try
            {
                bitmap = BitmapFactory.decodeStream(stream, null, options);
                if ((bitmap != null) && (bitmap.getHeight() > screenHeight))
                {
                    // Continuing the example, 2000 high is scaled by 1920/2000 = 0.96 to exactly
                    // screen height, with filtering on.
                    float scale = (float)screenHeight / bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // The decoded bitmap is recycled once the scaled copy exists, so only one
                    // large bitmap is kept.
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            catch (OutOfMemoryError outOfMemoryError)
            {
                // Running out of memory while decoding or scaling saves nothing and returns false.
                bitmap = null;
            }
            if (bitmap != null)
            {
                    boolean saved = saveOriginal(context, key, bitmap);
                    // The blur is made from the bitmap before it is recycled, and only when no
                    // .blur file exists yet.
                    if (!hasBlur(context, key))
                    {
                        Bitmap blurred = FastBlur.blur(context, bitmap);
                        if (blurred != null)
                            saveBlur(context, key, blurred);
                    }
                    bitmap.recycle();
                    result = saved;
                return result;
            }
        }
        return result;
    }

    /**
     * Works like cacheOriginal but targets half the screen height and saves only .pre_thumb.
     * Bounds come from a separate boundsStream, so stream is read once and needs no reset. Both
     * streams must carry the same image.
     */
    public static synchronized boolean cacheScaledStream(Context context, String key, InputStream stream, InputStream boundsStream)
    {
        boolean result = false;
        if (stream == null)
            return result;
        else{
            // On a 1920-high screen the target is 960. A 3000-high image then samples at 3
            // (3000/960 truncated), decodes 1000 high and is scaled down to 960.
            int targetHeight = (int)(context.getResources().getDisplayMetrics().heightPixels * 0.5D);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(boundsStream, null, options);
            options.inJustDecodeBounds = false;
            int sampleSize = options.outHeight / targetHeight;
            if (sampleSize > 1)
                options.inSampleSize = sampleSize;
            Bitmap bitmap;
            try
            {
                bitmap = BitmapFactory.decodeStream(stream, null, options);
                if ((bitmap != null) && (bitmap.getHeight() > targetHeight))
                {
                    float scale = (float)targetHeight / bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            catch (OutOfMemoryError outOfMemoryError)
            {
                bitmap = null;
            }

            if(bitmap != null) {
                    boolean saved = savePreThumb(context, key, bitmap);
                    bitmap.recycle();
                    result = saved;
                return result;
            }
        }
        return result;
    }

    /**
     * Returns null when no non-empty file exists for the suffix or decoding runs out of memory.
     */
    private static Drawable loadDrawable(Context context, String key, String suffix)
    {
        Drawable drawable = null;
        File file = getExistingFile(context, key, suffix);
        if (file != null)
        {
            try
            {
                drawable = Drawable.createFromPath(file.getAbsolutePath());
            }
            catch (OutOfMemoryError outOfMemoryError)
            {
                drawable = null;
            }
        }
        return drawable;
    }

    /**
     * Returns null unless a non-empty .pre_thumb file exists.
     */
    public static File getPreThumbFile(Context context, String key)
    {
        return getExistingFile(context, key, ".pre_thumb");
    }

    /**
     * Same as cacheDrawable, but for the .thumbnail rendition at a third of the screen height,
     * twice the size of a preview.
     */
    public static void cacheThumbnail(Context context, String key, Drawable drawable)
    {
        if (drawable != null && !hasThumbnail(context, key))
        {
            Bitmap source = ((BitmapDrawable)drawable).getBitmap();
            try
            {
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                // a third of the screen height, keeping the source aspect ratio
                Bitmap thumbnail = ThumbnailUtils.extractThumbnail(source, (int)((float)screenHeight / source.getHeight() * source.getWidth()) / 3, screenHeight / 3);
                // With a 1920-high screen and a 3000x2000 source, the target is 2880/3 = 960 by
                // 640 before the crop.
                Bitmap cropped = ImageScaler.cropToScreenAspect(context, thumbnail);
                if (cropped != thumbnail)
                    thumbnail.recycle();
                saveThumbnail(context, key, cropped);
                cropped.recycle();
            }
            catch (Throwable throwable)
            {
            }
        }
    }

    public static boolean saveBlur(Context context, String key, Bitmap bitmap)
    {
        return saveBitmap(context, key, bitmap, ".blur");
    }

    /**
     * Returns the file only if it exists with nonzero length, so a zero-length file counts as
     * absent.
     */
    private static File getExistingFile(Context context, String key, String suffix)
    {
        File result = null;
        String storageDir = StorageUtils.getStorageDir(context);
        String dirPath = storageDir + File.separator + StoragePaths.originDir;
        String fileName = FileNameUtils.fromKey(key) + suffix;
        File file = new File(dirPath + File.separator + fileName);
        if ((file.exists()) && (file.length() > 0L))
        {
            result = file;
        }
        return result;
    }

    public static boolean hasOriginal(Context context, String key)
    {
        return hasCachedFile(context,key,".origin");
    }

    /**
     * An empty or null key gives false without touching storage.
     */
    private static boolean hasCachedFile(Context context, String key, String suffix)
    {
        boolean exists = false;
        if (!TextUtils.isEmpty(key))
        {
            String storageDir = StorageUtils.getStorageDir(context);
            String dirPath = storageDir + File.separator + StoragePaths.originDir;
            String fileName = FileNameUtils.fromKey(key) + suffix;
            File file = new File(dirPath + File.separator + fileName);
            if ((file.exists()) && (file.length() > 0L))
                exists = true;
        }
        return exists;
    }

    public static boolean savePreview(Context context, String key, Bitmap bitmap)
    {
        return saveBitmap(context, key, bitmap, ".pre");
    }

    public static boolean hasBlur(Context context, String key)
    {
        return hasCachedFile(context,key, ".blur");
    }

    public static boolean hasPreview(Context context, String key)
    {
        return hasCachedFile(context, key, ".pre");
    }

    public static boolean saveThumbnail(Context context, String key, Bitmap bitmap)
    {
        return saveBitmap(context, key, bitmap, ".thumbnail");
    }

    public static boolean savePreThumb(Context context, String key, Bitmap bitmap)
    {
        return saveBitmap(context, key, bitmap, ".pre_thumb");
    }

    public static boolean hasPreThumb(Context context, String key)
    {
        return hasCachedFile(context, key, ".pre_thumb");
    }

    public static boolean hasThumbnail(Context context, String key)
    {
        return hasCachedFile(context, key, ".thumbnail");
    }

    /**
     * Builds the .pre file from .origin when it is missing. The decoded original is recycled
     * afterwards because nothing else holds it.
     */
    public static void ensurePreview(Context context, String key)
    {
        if (!hasPreview(context, key))
        {
            Drawable drawable = getOriginalDrawable(context, key);
            if (drawable != null)
            {
                cacheDrawable(context, key, drawable);
                ((BitmapDrawable)drawable).getBitmap().recycle();
            }
        }
    }

    /**
     * Same as ensurePreview, for the .thumbnail rendition.
     */
    public static void ensureThumbnail(Context context, String key)
    {
        if (!hasThumbnail(context, key))
        {
            Drawable drawable = getOriginalDrawable(context, key);
            if (drawable != null)
            {
                cacheThumbnail(context, key, drawable);
                ((BitmapDrawable)drawable).getBitmap().recycle();
            }
        }
    }

    /**
     * Creates a uniquely named file in the cache directory, using the key-derived name as prefix
     * and the default .tmp suffix.
     */
    private static File createTempCacheFile(Context context, String key)
            throws IOException
    {
        String storageDir = StorageUtils.getStorageDir(context);
        String dirPath = storageDir + File.separator + StoragePaths.originDir;
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdirs();
        String prefix = FileNameUtils.fromKey(key);
        try
        {
            // A failure here is dropped so the fallback below runs. An IOException from the
            // fallback goes to the caller, and saveBitmap then returns false.
            return File.createTempFile(prefix, null, dir);
        }
        catch (IOException ioException)
        {
        }
        // fall back to the default temporary directory
        return File.createTempFile(prefix, null);
    }
}
