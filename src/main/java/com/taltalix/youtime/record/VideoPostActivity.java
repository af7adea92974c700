/*
 * Builds the screen where a recorded video is posted. The user writes a caption with #topic tags,
 * picks a cover frame and a coin amount, and then the screen asks the server for an upload token
 * before handing everything to the home screen. Static fields let the static messageHandler reach
 * this screen: videoPath, coverPath, contentEdit and coverImage. The handler swaps the cover frame
 * (what 0) or puts a chosen topic tag into the caption (what 1). init must have run before the
 * handler gets a message, and onDestroy clears the static views again.
 */
package com.taltalix.youtime.record;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltalix.youtime.MainActivity;
import com.taltalix.youtime.adapter.KeywordMessageAdapter;
import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.api.RxTransformers;
import com.taltalix.youtime.base.BaseActivity;
import com.taltalix.youtime.binding.VideoPostBinding;
import com.taltalix.youtime.dialog.ActionSheetDialog;
import com.taltalix.youtime.dialog.LoadingDialog;
import com.taltalix.youtime.event.CoverEvent;
import com.taltalix.youtime.event.MainIndexEvent;
import com.taltalix.youtime.event.UpDataEvent;
import com.taltalix.youtime.record.beans.TokenInfo;
import com.taltalix.youtime.record.selCover.SelCoverTimeActivity;
import com.taltalix.youtime.record.utils.BitmapSaver;
import com.taltalix.youtime.utils.AppUtils;
import com.taltalix.youtime.utils.RxBus;
import com.taltalix.youtime.viewmodel.REditText;
import com.taltalix.youtime.viewmodel.TagObject;
import com.yalantis.ucrop.util.FileUtils;
import com.youtime.youtime.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public class VideoPostActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from the token response and passed on in UpDataEvent together with the file paths and
     * keys.
     */
    private String uploadToken;

    /**
     * Static so messageHandler can read it. It is set in init from the "VideoFileLocalPath" extra,
     * and onActivityResult can replace it.
     */
    private static String videoPath;
    private String coverKey;
    private String videoKey;
    /**
     * Path of the saved cover bitmap. While it is null, pressing start only shows a toast.
     */
    private static String coverPath;
    boolean uploading;
    /**
     * Length in whole seconds, taken from the milliseconds metadata by getVideoFrame.
     */
    private int videoDuration;
    private static REditText contentEdit;
    private static ImageView coverImage;
    private Button startButton;
    private LoadingDialog loadingDialog;
    private TextView tvCoinNum;

    String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Coin amount picked in showCoinDialog, 0 until the user chooses. It is sent in CoverEvent.
     */
    private int coin = 0;
    /**
     * Seconds into the video for the first cover frame, from the "cut_time" extra, 1.0 by default.
     */
    private float cut_time = 1.0f;
    private TextView addTagButton;

    /**
     * Backing list of the suggestion adapter. Its first entry is always the typed keyword, and
     * server results come after it.
     */
    private ArrayList<String> sugList = new ArrayList<>();
    /**
     * Counts suggestion requests so a late reply to an older keyword can be told apart from the
     * latest one.
     */
    private int suggestRequest;

    /**
     * Each selectCoin method sets coin to a fixed amount and shows it on the label. The index the
     * dialog passes is not read.
     */
    private void selectCoin0(int i) {
        coin = 0;
        tvCoinNum.setText(String.valueOf(coin));
    }

    private void selectCoin2(int i) {
        coin = 2;
        tvCoinNum.setText(String.valueOf(coin));
    }

    private void selectCoin4(int i) {
        coin = 4;
        tvCoinNum.setText(String.valueOf(coin));
    }

    private void selectCoin8(int i) {
        coin = 8;
        tvCoinNum.setText(String.valueOf(coin));
    }

    private void selectCoin10(int i) {
        coin = 10;
        tvCoinNum.setText(String.valueOf(coin));
    }

    private void selectCoin20(int i) {
        coin = 20;
        tvCoinNum.setText(String.valueOf(coin));
    }

    /**
     * Static handler driven by messages. For what 0, msg.obj must be a Float of seconds. For what
     * 1, msg.obj's string is the chosen topic.
     */
    public static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(videoPath);
                // Seconds become microseconds for getFrameAtTime, e.g. 2.5 becomes 2,500,000, and
                // the nearest sync frame is taken.
                Bitmap result = media.getFrameAtTime((long) ((float)msg.obj *1000*1000), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if(result == null) {
                    // If no frame is found near that time, the no-argument call gives any frame
                    // the retriever chooses.
                    result = media.getFrameAtTime();
                }
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shows the new frame first; the frame is then saved, and coverPath is updated, as
                // the existing comment below says.
                coverImage.setImageBitmap(result);
                // the picked frame is also the cover file that is uploaded
                coverPath = BitmapSaver.saveBitmap(result, String.valueOf(System.currentTimeMillis()), coverImage.getContext());

            } else if (msg.what == 1){

                // Deletes the typed topic (the text after the last '#') plus the '#', so "#ca" takes
                // three deletions whatever the chosen tag. This assumes the cursor sits just after it.
                String typed = contentEdit.getText().toString();
                // The loop sends one deletion per index from the last '#' to the end. With no '#',
                // it starts at -1 and sends length + 1 deletions.
                for (int i = typed.lastIndexOf('#'); i < typed.length(); i++) {
                    contentEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
                }

                addTopicTag(msg.obj.toString());
            }
        }
    };
    /**
     * Set when start is pressed, and then used by navigateHome and by the toast in the token error
     * path.
     */
    public Context activityContext = null;
    /**
     * Starts as the frame grabbed in init. Once the token arrives, it is replaced by whatever
     * bitmap the cover view shows.
     */
    public Bitmap frameBitmap = null;
    /**
     * Gives contentEdit a tag object with prefix "#" and the topic as its text. It needs
     * contentEdit to be set, so it works only between init and onDestroy.
     */
    public static void addTopicTag(String topic) {
        TopicTag topicTag = new TopicTag();
        topicTag.setTitle("No."+ (int)(Math.random() * 100));
        topicTag.setText(topic);
        topicTag.setPrefix("#");

        contentEdit.setObject(topicTag);
    }
    /**
     * Panel holding the topic suggestions. It is shown while a topic is being typed and hidden on
     * an empty caption or a trailing space.
     */
    public FrameLayout tagPanel = null;
    public RecyclerView suggestionList = null;

    /**
     * Tag object put into the caption by addTopicTag. Its setTitle is overridden with an empty
     * body.
     */
    static class TopicTag extends TagObject {

        public void setTitle(String title) {
        }
    }

    /**
     * Closes the loading dialog, then opens MainActivity with id 0. It posts a sticky
     * MainIndexEvent for the home tab, passes the same event to this activity's onEvent, and
     * finishes this screen.
     */
    private void navigateHome() {

        if(loadingDialog !=null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

        MainActivity.startWithId(activityContext, 0);

        MainIndexEvent event = new MainIndexEvent(R.id.rb_home);
        RxBus.getDefault().postSticky(event);
        onEvent(event);

        finish();
    }

    /**
     * Resets the list to just the keyword and refreshes it at once, then asks search_suggest for
     * up to 10 "topic" matches and appends them. The adapter is made on the first call only. The
     * list is shown only for a non-empty keyword and is never hidden here.
     */
    private void loadTopicSuggestions(String keyword) {
        final int request = ++suggestRequest;
        sugList.clear();
        sugList.add(keyword);

        if (suggestionList.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
            suggestionList.setLayoutManager(layoutManager);
            suggestionList.setAdapter(new KeywordMessageAdapter(this, sugList));
            if (keyword.length() != 0) {
                suggestionList.setVisibility(View.VISIBLE);
            }
        } else {
            suggestionList.getAdapter().notifyDataSetChanged();
            if (keyword.length() != 0) {
                suggestionList.setVisibility(View.VISIBLE);
            }
        }

        ApiClient.getService().search_suggest(keyword,10,"topic").compose(RxTransformers.activityTransformer(this)).subscribe(new Observer<ArrayList<String>>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArrayList<String> strings) {
                // Typing "ca" and then "cat" makes requests 1 and 2. If the reply for 1 comes
                // after 2 has started, it is dropped, so "ca" results never join the "cat" list.
                if (request != suggestRequest) {
                    return;
                }

                sugList.addAll(strings);
                suggestionList.getAdapter().notifyDataSetChanged();
                if (keyword.length() != 0) {
                    suggestionList.setVisibility(View.VISIBLE);
                }
            }

            // A failed lookup does nothing, so the list keeps only the typed keyword.
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Needs coverPath to be non-null, which onClick checks. It sends no files itself: it gets the
     * token and object keys and passes them on in events.
     */
    private void uploadVideo() {
        // The file name is the text after the last '/', e.g. "/x/clip.mp4" gives "clip.mp4".
        String videoName = videoPath.substring(videoPath.lastIndexOf("/")+1);
        String coverImageName = coverPath.substring(coverPath.lastIndexOf("/")+1);


        // Both names are joined with a comma, e.g. "clip.mp4,cover.png". The reply maps each name
        // to its key.
        ApiClient.getService().getUploadToken(AppUtils.getUid(),videoName + "," + coverImageName).compose(RxTransformers.activityTransformer(this)).subscribe(new Observer<TokenInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TokenInfo tokenInfo) {
                uploadToken = tokenInfo.getToken();

                Map<String, String> keys = tokenInfo.getKeys();

                // Keys are looked up by the same names that were sent. A name missing from the map
                // gives a null key.
                videoKey = keys.get(videoName);

                coverKey = keys.get(coverImageName);

                uploading = false;

                StringBuilder topicStrings = new StringBuilder();

                // Up to five tags are joined with commas and no trailing comma. Tags a, b and c
                // give "a,b,c"; seven tags give only the first five. Exactly five go through the
                // second branch with the same result.
                if (contentEdit.getObjects().size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        if (i == 4) {
                            topicStrings.append(contentEdit.getObjects().get(i).getText());
                        } else {
                            topicStrings.append(contentEdit.getObjects().get(i).getText());
                            topicStrings.append(",");
                        }
                    }
                } else {
                    for (int i = 0; i < contentEdit.getObjects().size(); i++) {
                        if (i == contentEdit.getObjects().size() - 1) {
                            topicStrings.append(contentEdit.getObjects().get(i).getText());
                        } else {
                            topicStrings.append(contentEdit.getObjects().get(i).getText());
                            topicStrings.append(",");
                        }
                    }
                }

                Log.e("zzz", topicStrings.toString());

                Log.e("zzz", "mVideoDuration:" + videoDuration);
                // This divides again by 1000, so a stored 1500 becomes 1 by integer division,
                // while 999 or less stays as it is.
                if (videoDuration > 999) {
                    videoDuration = videoDuration / 1000;
                }

                // This picks up a frame chosen later through messageHandler. Otherwise frameBitmap
                // keeps the frame from init.
                if (coverImage.getDrawable() instanceof BitmapDrawable) {
                    frameBitmap = ((BitmapDrawable) coverImage.getDrawable()).getBitmap();
                }
                AppUtils.setUpDataEvent(new CoverEvent(videoKey, coverKey, contentEdit.getText().toString(), videoDuration, coin, frameBitmap, topicStrings.toString()));

                // Posted sticky before navigateHome finishes this screen.
                UpDataEvent event = new UpDataEvent(coverPath, coverKey, videoPath, videoKey, uploadToken);
                RxBus.getDefault().postSticky(event);
                navigateHome();
            }

            // Undoes what onClick did on start: it closes the dialog and enables the button again
            // so the user can retry.
            @Override
            public void onError(Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
                startButton.setClickable(true);
                startButton.setEnabled(true);
                Toast.makeText(activityContext, "Network error, please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }


        });
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return VideoPostBinding.inflate(inflater);
    }

    /**
     * Order matters here: cut_time must be read before getVideoFrame, which uses it. The start
     * button stays disabled until the caption has text.
     */
    @Override
    public void init() {
        requestStoragePermission();

        cut_time = getIntent().getFloatExtra("cut_time", 1.0f);
        videoPath = getIntent().getStringExtra("VideoFileLocalPath");
        coverImage = findViewById(R.id.iv_video);
        // the cover picker always opens the video passed in at start
        final String selectedVideoPath = videoPath;
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoPostActivity.this, SelCoverTimeActivity.class);
                intent.putExtra("VideoFilePath", selectedVideoPath);
                // Opens the cover-time picker with request code 1.
                startActivityForResult(intent, 1);
            }
        });

        // Also sets videoDuration. If the video cannot be read, it gives null and leaves the
        // duration unchanged.
        frameBitmap = getVideoFrame(videoPath);

        coverImage.setImageBitmap(frameBitmap);


        startButton =  findViewById(R.id.start);
        startButton.setOnClickListener(this);
        tvCoinNum = findViewById(R.id.tv_coin_num);
        tvCoinNum.setOnClickListener(this);

        tagPanel = findViewById(R.id.fl_key);
        suggestionList = findViewById(R.id.rv_key);

        findViewById(R.id.iv_Back).setOnClickListener(this);
        contentEdit = findViewById(R.id.et_content);
        addTagButton = findViewById(R.id.add_tag);
        startButton.setClickable(false);
        startButton.setEnabled(false);

        //save Frame
        if(frameBitmap != null) {
            // Without a frame, coverPath keeps whatever value the static field already holds.
            coverPath = BitmapSaver.saveBitmap(frameBitmap, (String.valueOf(System.currentTimeMillis())),this);
        }

        addTagButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Puts '#' at the cursor when it lies inside the text. A cursor at the end (equal
                // to length) or no selection (-1) falls to append, which has the same result at
                // the end.
                int startCursor = contentEdit.getSelectionStart();
                Editable content = contentEdit.getEditableText();
                if (startCursor >= 0 && startCursor < content.length() ){
                    content.insert(startCursor, "#");

                } else {
                    content.append("#");

                }

            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Start is enabled only while the caption is non-empty.
                if (s.length() > 0) {
                    startButton.setClickable(true);
                    startButton.setEnabled(true);
                } else {
                    startButton.setClickable(false);
                    startButton.setEnabled(false);
                }
                contentEdit.applyForegroundSpans(s.toString());

                String keyword = contentEdit.getText().toString();
                // a trailing space ends the topic, so hide the suggestions
                if (keyword.length() != 0 && String.valueOf(keyword.charAt(keyword.length() - 1)).equals(" ")) {
                    tagPanel.setVisibility(View.GONE);
                }
                // A topic is the text after the last '#' while it has no space. "hi #ca" splits to
                // "hi " and "ca", so "ca" is queried. "hi #ca t" queries nothing. A lone "#"
                // splits to an empty array, hence the length check. "ab#" splits to just "ab", so
                // the panel shows and an empty keyword is queried.
                if (keyword.length() != 0 && keyword.contains("#")) {
                    String[] splAll = keyword.split("#");
                    if (splAll.length != 0 && !splAll[splAll.length - 1].contains(" ")) {
                        tagPanel.setVisibility(View.VISIBLE);
                        String topic = keyword.subSequence(keyword.lastIndexOf("#") + 1, keyword.length()) + "";
                        loadTopicSuggestions(topic);
                    }
                }
                if (keyword.length() == 0) {
                    tagPanel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 8090 is handled here. If the path cannot be resolved, a toast appears and
        // the earlier videoPath stays.
        if (requestCode == 8090 && resultCode == Activity.RESULT_OK && data != null){

            Uri resultUri = data.getData();
            try {
                videoPath = FileUtils.getPath(this, resultUri);
            }catch (Exception e){
                Toast.makeText(this, getString(R.string.qiniu_get_upload_file_failed), Toast.LENGTH_LONG).show();
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Start disables the button and shows a dialog that cannot be cancelled before the token
     * request. Both are undone only by navigateHome or the error path.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                if (coverPath == null) {
                    Toast.makeText(this, getString(R.string.qiniu_get_upload_file_failed), Toast.LENGTH_SHORT).show();
                    break;
                }
                activityContext = this;
                startButton.setClickable(false);
                startButton.setEnabled(false);
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                uploadVideo();
                break;

            case R.id.tv_coin_num:
                showCoinDialog();
                break;

            case R.id.iv_Back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Duration metadata is milliseconds divided by 1000, e.g. 12345 gives 12. A missing or
     * non-numeric duration throws NumberFormatException, which the RuntimeException branch
     * catches, and null comes back. The retriever is released in every case.
     */
    public Bitmap getVideoFrame(String videoPath){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(videoPath);
            videoDuration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            bitmap = retriever.getFrameAtTime((long) (cut_time * 1000 * 1000), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

            if(bitmap == null) {
                bitmap = retriever.getFrameAtTime();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (RuntimeException e) {
            e.printStackTrace();
        }
        finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * The static views are cleared only if they still hold this screen's views, so a newer
     * instance's references are left alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null ) {
            loadingDialog.cancel();
        }
        if (contentEdit != null && contentEdit == findViewById(R.id.et_content)) {
            contentEdit = null;
        }
        if (coverImage != null && coverImage == findViewById(R.id.iv_video)) {
            coverImage = null;
        }
    }

    /**
     * Only forwards to super, so the permission outcome does not change this screen's flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void requestStoragePermission() {
        // Runtime requests apply only from API 23. Any one permission not granted triggers a
        // request for the whole array with code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean anyDenied = false;

            for (int i = 0; i < storagePermissions.length; i++) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), storagePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    anyDenied = true;
                }
            }

            if (anyDenied) {
                ActivityCompat.requestPermissions(this, storagePermissions, 1);
            }
        }
    }

    /**
     * Offers six amounts: 0, 2, 4, 8, 10 and 20. Each choice calls its selectCoin method, which
     * sets coin and the label.
     */
    public void showCoinDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.addItem("0", ActionSheetDialog.SheetItemColor.C2, which -> selectCoin0(which));
        dialog.addItem("2", ActionSheetDialog.SheetItemColor.C2, which -> selectCoin2(which));
        dialog.addItem("4", ActionSheetDialog.SheetItemColor.C2, which -> selectCoin4(which));
        dialog.addItem("8", ActionSheetDialog.SheetItemColor.C2, which -> selectCoin8(which));
        dialog.addItem("10", ActionSheetDialog.SheetItemColor.C2, which -> selectCoin10(which));
        dialog.addItem("20", ActionSheetDialog.SheetItemColor.C2, which -> selectCoin20(which));
        dialog.show();
    }
}
