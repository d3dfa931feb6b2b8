package com.brarador.sjx.util;

import android.graphics.Bitmap;

import com.brarador.sjx.ad.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files under Constants.SDPATH; the drawings are in its "sketch" folder.
 */
public class FileUtils {

    /** Makes the folder Constants.SDPATH + dir, with its parents, and returns it. */
    public File createSDDir(String dir) {
        File folder = new File(Constants.SDPATH + dir);
        folder.mkdirs();
        return folder;
    }

    /** Writes the bitmap as a PNG into the sketch folder; false when it could not. */
    public boolean saveBitmap(String fileName, Bitmap bitmap) {
        File file = new File(createSDDir("sketch"), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
