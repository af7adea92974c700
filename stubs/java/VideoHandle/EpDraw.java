// Small working replacement of EpMedia's EpDraw (EpMedia is not served): a picture to draw on a video.
package VideoHandle;

public class EpDraw {

    public EpDraw(String picturePath, int x, int y, float width, float height, boolean animated) {
    }
}
