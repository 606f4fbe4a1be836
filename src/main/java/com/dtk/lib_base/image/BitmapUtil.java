/*
 * Captures what a view draws as a bitmap, and saves a bitmap as a JPEG in the shared pictures
 * folder, then asks the media scanner to index it.
 */
package com.dtk.lib_base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    /**
     * What the view shows, drawn at its laid-out size.
     */
    public static Bitmap viewToBitmap(View view) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG of the given quality to the pictures folder and tells the media
     * scanner of it.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, int quality, String fileName) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Returns false when the folder already exists, which is the usual case.
        dir.mkdirs();
        // An existing file of the same name is overwritten.
        File file = new File(dir, fileName);
        // The stream is closed even when compress fails, and before the scan, so the scanner reads
        // a finished file.
        try (OutputStream out = new FileOutputStream(file)) {
            // quality runs from 0 to 100, and higher means a larger, sharper file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
    }
}
