/*
 * Resolves a youtime directory for app files and writes bitmaps into it as JPEG. saveBitmapFile
 * relies on getAPPCacheFile to pick and create that directory. It uses the application context
 * held by MyApplication, so it needs no caller context.
 */
package com.taltalix.youtime.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment

import com.taltalix.youtime.MyApplication

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Description:
 * file utils
 */
class FilesUtils {
    companion object {
        /**
         * 获取APP的缓存目录
         */
        fun getAPPCacheFile(context: Context): File {
            var path: String
            // With external storage mounted, the app-specific external youtime directory is used.
            // A null result from getExternalFilesDir here throws at the non-null assertion.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                path = File.separator + context.getExternalFilesDir("youtime")!!.absolutePath
            } else {
                // Otherwise internal files storage is tried, with cacheDir as the fallback when
                // filesDir is null.
                if (context.filesDir != null) {
                    path = File.separator + context.filesDir.absolutePath +
                            File.separator + "youtime"
                } else {
                    path = context.cacheDir.absolutePath + File.separator + "youtime"
                }
            }
            val file = File(path)
            // mkdirs also creates missing parents, so the whole directory chain exists before
            // callers write into it.
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }


        /**
         * 保存Bitmap资源到本地
         */
        fun saveBitmapFile(bitmap: Bitmap, fileName: String?): File {
            val context = MyApplication.context
            val appCacheFile = FilesUtils.getAPPCacheFile(context)

            val file = File(appCacheFile, fileName)
            try {
                val fileOutputStream = FileOutputStream(file)

                val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                // use closes the buffered stream, and with it the file stream, even when compress
                // throws. JPEG quality is 80. An IOException is only printed, and the File is
                // returned whether or not writing succeeded.
                bufferedOutputStream.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                    it.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return file
        }
    }
}
