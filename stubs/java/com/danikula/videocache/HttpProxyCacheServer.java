// Small working replacement of AndroidVideoCache's HttpProxyCacheServer (its library is not served):
// only the members the app calls. Instead of a local proxy it downloads each asked-for video into the
// cache folder in the background; once a copy is complete, getProxyUrl answers with that file's URI.
// The oldest files go first when the count or size cap is passed.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike AndroidVideoCache, which hands out a local HTTP proxy URL, this stub starts no server:
 * getProxyUrl returns the original URL while one background thread downloads the file, and returns
 * the file's URI once the copy is complete.
 */
public class HttpProxyCacheServer {

    private final File dir;
    private final long maxSize;
    private final int maxCount;
    private final ExecutorService downloads = Executors.newSingleThreadExecutor();
    private final Set<String> pending = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(Builder builder) {
        dir = new File(builder.context.getCacheDir(), "video-cache");
        dir.mkdirs();
        maxSize = builder.maxCacheSize;
        maxCount = builder.maxCacheFilesCount;
    }

    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        File file = new File(dir, Integer.toHexString(url.hashCode()) + ".mp4");
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (pending.add(url)) {
            downloads.execute(() -> {
                download(url, file);
                pending.remove(url);
            });
        }
        return url;
    }

    private void download(String url, File file) {
        File part = new File(dir, file.getName() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            if (part.renameTo(file)) {
                trim();
            }
        } catch (Exception e) {
            part.delete();
        }
    }

    private void trim() {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".mp4"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long size = 0;
        for (int i = 0; i < files.length; i++) {
            size += files[i].length();
            // The real builder keeps only the cap set last, count or size; this stub applies both
            // at once.
            if (i >= maxCount || size > maxSize) {
                files[i].delete();
            }
        }
    }

    public static final class Builder {
        private final Context context;
        private long maxCacheSize = 512 * 1024 * 1024L;
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
