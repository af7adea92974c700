/*
 * Helpers for moving media between content URIs, file descriptors and files in the app's external
 * files directory. Images are decoded from a URI or written out as JPEG, and videos are copied
 * byte by byte from a descriptor. openFile reopens a saved file by the URI's last path segment.
 * New files are named with the current time in milliseconds, and failures are printed and reported
 * as a null return.
 */
package com.taltalix.youtime.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Message
import android.os.ParcelFileDescriptor
import android.util.Log

import com.taltalix.youtime.videoeditor.ui.activity.VideoCameraActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ImageUtile {
    companion object {
        fun getBitmapFromUri(context: Context, uri: Uri?): Bitmap? {
            try {
                // A null uri throws at the assertion and is caught below, so the method returns
                // null. decodeFileDescriptor itself returns null for data it cannot decode.
                val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri!!, "r")
                val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
                val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                parcelFileDescriptor.close()
                return image
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun getImageGalleryFile(context: Context, bmp: Bitmap): File? {
            val root = context.getExternalFilesDir(null)!!.path
            val myDir = File(root)
            if (!myDir.exists()) {
                myDir.mkdir()
            }
            val fname = System.currentTimeMillis().toString() + ".jpg"
            val imageFile = File(myDir, fname)
            try {
                val iStream = FileOutputStream(imageFile)
                try {
                    // Quality is 60. A false result from compress returns null, even though an
                    // empty or partial file may remain on disk.
                    val result = bmp.compress(Bitmap.CompressFormat.JPEG, 60, iStream)
                    iStream.flush()
                    return if (result) imageFile else null
                } finally {
                    iStream.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        fun getVideoGalleryFile(context: Context, fileDescriptor: ParcelFileDescriptor): File? {
            val root = context.getExternalFilesDir(null)!!.path
            val myDir = File(root)
            if (!myDir.exists()) {
                myDir.mkdir()
            }
            // 创建保存的mp4文件名
            val fname = System.currentTimeMillis().toString() + ".mp4"
            val videoFile = File(myDir, fname)
            try {
                val iStream = FileOutputStream(videoFile)
                try {
                    val fis = FileInputStream(fileDescriptor.fileDescriptor)
                    try {
                        // Copies in 1 KB chunks until read returns -1 at the end of input.
                        val buffer = ByteArray(1024)
                        var length: Int
                        while (fis.read(buffer).also { length = it } != -1) iStream.write(buffer, 0, length)
                        // A message with what = 0 is posted to VideoCameraActivity's handler once
                        // the copy loop finishes, before the output is flushed and closed. The
                        // method then returns the file.
                        val result = Message()
                        result.what = 0
                        VideoCameraActivity.handler.sendMessage(result)
                    } finally {
                        fis.close()
                    }
                    iStream.flush() // 将流中的数据全部刷出去
                } finally {
                    iStream.close() // 关闭流
                }
                return videoFile
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        fun openFile(context: Context, uri: Uri): ParcelFileDescriptor? {
            var fd: ParcelFileDescriptor? = null
            val dirPath = context.getExternalFilesDir(null)!!.path
            // Only the last path segment is used, so a URI ending in clip.mp4 maps to clip.mp4
            // inside the external files directory, whatever its authority or earlier segments.
            val str = uri.lastPathSegment
            val file = File(dirPath, str)

            try {
                fd = ParcelFileDescriptor.open(
                    file,
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
                Log.e("zzz", "success")
            } catch (e: FileNotFoundException) {
                Log.e("zzz", "file")
                e.printStackTrace()
            }
            return fd
        }
    }
}
