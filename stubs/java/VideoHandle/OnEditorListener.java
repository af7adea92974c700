// Small working replacement of EpMedia's OnEditorListener (EpMedia is not served).
package VideoHandle;

public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
