// Stand-in for the bokecc short-video SDK's Mp4Composer (a vendor AAR that no registry serves): the SDK
// re-encodes the video with its GL effects, which the stand-in can't do; it copies the source video to the
// destination on a worker thread and reports progress and completion from there.
package com.bokecc.shortvideo.specialeffect.composer;

import com.bokecc.shortvideo.specialeffect.EffectList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Mp4Composer {

    private final String srcPath;
    private final String destPath;
    private Listener listener;

    public Mp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public Mp4Composer frameRate(int frameRate) {
        return this;
    }

    public Mp4Composer effectList(EffectList effectList) {
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(() -> {
            File src = new File(srcPath);
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    listener.onProgress((double) done / Math.max(1, src.length()));
                }
            } catch (Exception e) {
                listener.onFailed(e);
                return;
            }
            listener.onCompleted();
        }).start();
        return this;
    }

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
