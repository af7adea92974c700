// Small working replacement of EpMedia's EpEditor (EpMedia is not served): only the members the app calls.
// Drawing a picture into a video needs EpMedia's FFmpeg; this one copies the video to the output path on a
// worker thread (without the picture) and reports progress (0 to 1) and the result from there, as EpMedia does.
package VideoHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class EpEditor {

    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        new Thread(() -> {
            File src = new File(video.videoPath);
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(option.outPath)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    listener.onProgress((float) done / Math.max(1, src.length()));
                }
            } catch (Exception e) {
                listener.onFailure();
                return;
            }
            listener.onSuccess();
        }).start();
    }

    public static class OutputOption {

        final String outPath;
        public int frameRate;
        public int bitRate;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }
}
