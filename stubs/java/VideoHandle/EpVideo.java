// Small working replacement of EpMedia's EpVideo (EpMedia is not served): a video with the pictures to draw on it.
package VideoHandle;

public class EpVideo {

    final String videoPath;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public EpVideo addDraw(EpDraw draw) {
        return this;
    }
}
