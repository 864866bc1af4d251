package com.beldavex.quran;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures a view as it is drawn and keeps the picture as a JPEG file that FileProvider shares.
 */
public class ScreenshotUtils {

    public static Bitmap getScreenShot(View view) {
        return getScreenShot(view, false);
    }

    /**
     * whiteBackground fills the picture white first, for a view with a transparent background,
     * which a JPEG would otherwise turn black.
     */
    public static Bitmap getScreenShot(View view, boolean whiteBackground) {
        // The view must be laid out. A width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (whiteBackground) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The folder that res/xml/provider_paths.xml names for FileProvider.
     */
    public static File getMainDirectoryName(Context context) {
        // This lives under the cache dir, which the system may clear. A failed mkdirs only shows
        // later, when store returns null.
        File dir = new File(context.getCacheDir(), "screenshots");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Returns null when the file can't be written.
     */
    public static File store(Bitmap bitmap, String fileName, File dir) {
        File file = new File(dir, fileName);
        // An existing file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG keeps no alpha, which is why getScreenShot can paint white first.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
