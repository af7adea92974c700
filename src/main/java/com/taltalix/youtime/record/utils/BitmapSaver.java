package com.taltalix.youtime.record.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the create flow keeps its files: videos under the app's movies folder, cover pictures
 * under its pictures folder.
 */
public class BitmapSaver {

    /** The path of the video file named key (.mp4). */
    public static String getSavePath(String key, Context context) {
        return new File(folder(context, Environment.DIRECTORY_MOVIES), key + ".mp4").getPath();
    }

    /** Writes bitmap as a JPEG named name (.jpg) and returns its path, or null when it can't. */
    public static String saveBitmap(Bitmap bitmap, String name, Context context) {
        File file = new File(folder(context, Environment.DIRECTORY_PICTURES), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File folder(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        dir.mkdirs();
        return dir;
    }
}
