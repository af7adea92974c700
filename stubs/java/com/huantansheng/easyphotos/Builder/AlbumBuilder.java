// Small working replacement of EasyPhotos' AlbumBuilder (the EasyPhotos picker is not served): start opens the
// system image picker through the activity's result registry and answers the callback with the picked image,
// copied into the app's cache so that it has a file path, or with onCancel.
package com.huantansheng.easyphotos.Builder;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder {

    private final FragmentActivity activity;

    public AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void start(SelectCallback callback) {
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("easyphotos.album",
                new ActivityResultContracts.GetContent(), uri -> {
                    launcher[0].unregister();
                    Photo photo = uri == null ? null : copy(uri);
                    if (photo == null) {
                        callback.onCancel();
                        return;
                    }
                    ArrayList<Photo> photos = new ArrayList<>();
                    photos.add(photo);
                    callback.onResult(photos, false);
                });
        launcher[0].launch("image/*");
    }

    private Photo copy(Uri uri) {
        File file = new File(activity.getCacheDir(), "easyphotos_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[16 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return new Photo(Uri.fromFile(file), file.getPath());
    }
}
