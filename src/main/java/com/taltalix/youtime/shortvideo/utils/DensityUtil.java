/*
 * Static helpers for the video editor, with no shared state beyond EFFECTS. The picture, video and
 * music lists all come from one query routine, which reads the DATA column of a MediaStore
 * collection newest first and wraps each path. Music titles are the file names without their
 * extension. extractFrames works on a new thread: it reads the duration, takes frames at the
 * middles of equal slices, and posts each scaled frame to the main thread in order.
 */
package com.taltalix.youtime.shortvideo.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bokecc.shortvideo.combineimages.model.SelectImageInfo;
import com.bokecc.shortvideo.combineimages.model.SelectVideoInfo;
import com.taltalix.youtime.app.BaseApplication;
import com.taltalix.youtime.record.utils.BitmapSaver;
import com.taltalix.youtime.shortvideo.model.MusicItem2;
import com.taltalix.youtime.shortvideo.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the video editor: sizes, toasts, the device's pictures, videos and music, the
 * special effects, and frames of a video.
 */
public class DensityUtil {

    /** The five special effects, in the order of their type codes 0 to 4. */
    private static final String[] EFFECTS = {"Shake", "Flash", "Illusion", "Burr", "Scale"};

    /** progress out of maxProgress, scaled to 0..scale. */
    public static float scaleProgress(int scale, int progress, int maxProgress) {
        // Casting before multiplying avoids integer truncation: scale 100, progress 3 and max 10
        // give 30.0. A maxProgress of 0 yields Infinity, or NaN when progress is also 0.
        return (float) scale * progress / maxProgress;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds positive values to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static void showToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /** Whether the activity is on screen: not finishing, and its window shown (not stopped). */
    public static boolean isActivityVisible(Activity activity) {
        // isShown is false when the window's decor view or any of its parents is not visible.
        return !activity.isFinishing() && activity.getWindow().getDecorView().isShown();
    }

    /** A new file for an edited video. */
    public static String createOutputPath() {
        // A millisecond timestamp names each file, as edit_<ms>.mp4 in the movies folder. Two
        // calls in the same millisecond would get the same path.
        return BitmapSaver.getSavePath("edit_" + System.currentTimeMillis(), BaseApplication.context);
    }

    public static List<StickerItem> loadEffectItems() {
        List<StickerItem> items = new ArrayList<>();
        for (int i = 0; i < EFFECTS.length; i++) {
            StickerItem item = new StickerItem();
            // Id and type both equal the index, which keeps each type code matching its place in
            // EFFECTS.
            item.setId(i);
            item.setType(i);
            item.setName(EFFECTS[i]);
            items.add(item);
        }
        return items;
    }

    public static List<SelectImageInfo> getImageList(Activity activity) {
        List<SelectImageInfo> images = new ArrayList<>();
        for (String path : queryPaths(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)) {
            images.add(new SelectImageInfo(path));
        }
        return images;
    }

    public static List<SelectVideoInfo> getVideoList(Activity activity) {
        List<SelectVideoInfo> videos = new ArrayList<>();
        for (String path : queryPaths(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null)) {
            videos.add(new SelectVideoInfo(path));
        }
        return videos;
    }

    public static List<MusicItem2> getMusicList(Activity activity) {
        List<MusicItem2> music = new ArrayList<>();
        // Only audio flagged as music is listed.
        for (String path : queryPaths(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.IS_MUSIC + " != 0")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            // Cuts at the last dot: "song.mp3" gives "song" and "a.b.mp3" gives "a.b". A name
            // without a dot is kept whole.
            music.add(new MusicItem2(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name, path));
        }
        return music;
    }

    /** The file paths of a media collection, newest first. */
    private static List<String> queryPaths(Activity activity, Uri uri, String selection) {
        List<String> paths = new ArrayList<>();
        // Try-with-resources closes the cursor. Java also accepts a null resource here, which the
        // loop's null check then covers.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA, the only column requested.
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    /**
     * Takes count frames spread evenly over the video at path, each scaled to width x height, and
     * hands them to callback in order on the main thread.
     */
    public static void extractFrames(String path, int count, int width, int height, FrameCallback callback) {
        // The handler is bound to the main looper, so callbacks run on the main thread whichever
        // thread called.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // The duration metadata is in milliseconds, and getFrameAtTime takes microseconds,
                // hence the factor 1000. Missing metadata makes parseLong throw, which the catch
                // below handles.
                long durationUs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
                for (int i = 0; i < count; i++) {
                    // Frames come from the middle of each of count equal slices. A 10 s video with
                    // count 5 gives times of 1, 3, 5, 7 and 9 s. CLOSEST_SYNC takes the nearest
                    // sync frame, so actual times may differ. A count of 0 takes none.
                    Bitmap frame = retriever.getFrameAtTime(durationUs * (2 * i + 1) / (2 * count), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // A frame the retriever cannot produce is skipped, so fewer than count frames
                    // may arrive.
                    if (frame != null) {
                        Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
                        main.post(() -> callback.onFrame(scaled));
                    }
                }
            } catch (RuntimeException e) {
                // A bad source or a failed extraction ends the work here; frames already posted
                // still arrive.
                e.printStackTrace();
            } finally {
                try {
                    // Release runs in every case, and any error it throws is ignored so the thread
                    // ends quietly.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
