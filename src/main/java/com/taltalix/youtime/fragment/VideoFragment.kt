/*
 * Shows one video page: it plays the video from its arguments through a proxy URL, sets up the
 * like, share, comment, follow and gift controls, and calls the server for coins, likes, comments,
 * gifts and play-time logging. Paid videos stay behind a coin prompt until the user pays, and then
 * playback starts. The share sheet, built from fetched share info, can share links, copy text,
 * delete the user's own video, or download the file on a worker thread. After a download, the
 * handler adds a logo watermark and reports each stage as a sticky BarEvent on RxBus. onResume
 * opens RxBus subscriptions, a one-second progress watcher, a scheduled task and, for gift videos,
 * a 500 ms refresh timer, and onPause and onStop dispose or cancel them, so each resume starts
 * from a fresh set.
 */
package com.taltalix.youtime.fragment

import VideoHandle.EpDraw
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels

import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import com.taltalix.youtime.MyApplication
import com.youtime.youtime.R
import com.taltalix.youtime.activity.KeyWord2Activity
import com.taltalix.youtime.activity.SignInActivity
import com.taltalix.youtime.activity.TurntableActivity
import com.taltalix.youtime.activity.WebViewActivity
import com.taltalix.youtime.adapter.CommentAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseBindingFragment
import com.taltalix.youtime.binding.VideoFragmentBinding
import com.taltalix.youtime.data.CommentItem
import com.taltalix.youtime.data.ShareInfo
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.dialog.AlertDialogBuilder
import com.taltalix.youtime.dialog.GiftPopupDialog
import com.taltalix.youtime.event.BarEvent
import com.taltalix.youtime.event.DelVideoEvent
import com.taltalix.youtime.event.HomePageEvent
import com.taltalix.youtime.event.MeInfoEvent
import com.taltalix.youtime.event.UserInfoEvent
import com.taltalix.youtime.event.VideoPauseEvent
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.LogUtils
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.utils.cache.MySharedPreferencesUtils
import com.taltalix.youtime.video.JZMediaExo
import com.taltalix.youtime.video.livelayout.bean.GiftBean
import com.taltalix.youtime.viewmodel.CustomTextView
import com.taltalix.youtime.viewmodel.NativeAdViewModel
import com.taltalix.youtime.widget.BlurTransformation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.ObjectOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

class VideoFragment : BaseBindingFragment<VideoFragmentBinding>() {

    /**
     * Read lazily from the arguments that newInstance fills under the "VideoInfo" key.
     * requireArguments throws if the fragment has no arguments, so build it through newInstance.
     */
    internal val videoInfo by lazy { requireArguments().getSerializable("VideoInfo") as VideoInfo }
    /**
     * Created in showShareDialog and fed by every onActivityResult, so the share SDK can deliver
     * results to shareCallback. It stays null until the share sheet is first opened.
     */
    private var callbackManager: CallbackManager? = null
    private var shareDialog: ShareDialog? = null
    /**
     * The four subscriptions below are opened in onResume and disposed and nulled in onPause, so
     * they exist only while the page is resumed.
     */
    private var disposable: Disposable? = null
    private var timerDisposable: Disposable? = null
    private var videoPauseDisposable: Disposable? = null
    private var userInfoDisposable: Disposable? = null
    /**
     * Handle to EmptyRunnable, which repeats every second on scheduler. onPause cancels it, and
     * onDestroy shuts down the scheduler itself.
     */
    private var emptyTask: ScheduledFuture<*>? = null
    /**
     * Set in onResume. onPause subtracts it from the current time to report the seconds watched.
     */
    private var startTime = 0L
    /**
     * Parity gives the like state: even means not liked and odd means liked. Each tap increments
     * it, so a tap at 0 likes and a tap at 1 unlikes.
     */
    var likeState = 0
    /**
     * Gift refresh timer that posts message 0 every 500 ms. It is created in onResume and
     * cancelled in onStop.
     */
    private var timer: Timer? = null
    internal lateinit var commentList: List<CommentItem>
    private var confirmDialog: AlertDialogBuilder? = null
    internal var commentAdapter: CommentAdapter? = null
    /**
     * commentPage and hasMoreComments are paging state for loadComments. hasMoreComments turns
     * false once a page comes back empty.
     */
    var commentPage = 0
    var hasMoreComments = true
    var counter = 0
    /**
     * Single worker thread that runs emptyTask. onDestroy shuts it down, and a shut-down executor
     * refuses new tasks.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val viewModel: NativeAdViewModel by activityViewModels()
    /**
     * Source tag passed to logPlayTime in onPause. Only newInstance sets it.
     */
    private var refer: String = ""
    private val timerTasks = Timer()
    /**
     * True when onResume should start the gift timer. initView sets it from has_gift, onResume
     * clears it after starting the timer, and onStop sets it again after cancelling a timer.
     */
    private var timerPending = true  // 定时器开关

    //下载视频
    var videoPath = ""
    /**
     * logoPath and outputPath are filled by the download button in showShareDialog before
     * downloadVideo starts. The handler and watermarkListener read all three paths, so they must
     * be set before message 1 arrives.
     */
    var logoPath = ""
    var outputPath = ""

    /**
     * Dispatch point for the download pipeline and the gift timer. Code 0 refreshes popLike, 1
     * starts the watermark pass on the finished raw file, 2 forwards the download percent, 3
     * reports a failure and deletes the partial file, 4 reports a failure without deleting, and 5
     * shows success. The no-argument Handler binds to the looper of the thread that constructs the
     * fragment, so worker threads and the Timer post here instead of touching views.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Only codes 0 and 1 are inside the try. An exception in either one ends the handling
            // silently.
            try {
                if (msg.what == 0) {
                    binding.popLike.update()
                    return
                } else if (msg.what == 1) {
                    // Overlays the saved logo image on the downloaded file and writes the result
                    // to outputPath. EpEditor reports back through watermarkListener.
                    val videoHandle = EpVideo(videoPath)
                    videoHandle.addDraw(EpDraw(logoPath, 10, 10, 150f, 150f, false))
                    val outputOption = EpEditor.OutputOption(outputPath)
                    outputOption.frameRate = 30
                    outputOption.bitRate = 10
                    EpEditor.exec(videoHandle, outputOption, watermarkListener)
                    return
                }
            } catch (e: Exception) {
                return
            }
            if (msg.what == 2) {
                // obj carries the whole-number percent computed in downloadVideo.
                val progress = msg.obj as Int
                val barEvent = BarEvent(progress, 1)
                RxBus.getDefault().postSticky(barEvent)
            } else if (msg.what == 3) {
                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
                // Deletes the partly written raw download, so a later attempt writes a new file.
                // Success also posts BarEvent stage 4, so subscribers get the same closing event
                // either way.
                File(videoPath).delete()
                val barEvent = BarEvent(0, 4)
                RxBus.getDefault().postSticky(barEvent)
            } else if (msg.what == 4) {
                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
                val barEvent = BarEvent(0, 4)
                RxBus.getDefault().postSticky(barEvent)
            } else if (msg.what == 5) {
                // The application context is used so the toast still shows when the fragment is
                // detached.
                Toast.makeText(MyApplication.appContext, "Download successful", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Listens to the watermark step that EpEditor.exec runs on the downloaded file.
    val watermarkListener: OnEditorListener = object : OnEditorListener {
        // Runs when the watermarked file is complete. It closes the progress display with stage 4,
        // deletes the raw download at videoPath because only outputPath is kept, announces the new
        // file, and posts message 5.
        override fun onSuccess() {
            Log.e("zzz", "outputUrl:" + outputPath)
            val barEvent = BarEvent(0, 4)
            RxBus.getDefault().postSticky(barEvent)
            //删除无用的缓存文件
            File(videoPath).delete()
            Log.e("zzz", "videoUrl:" + videoPath)
            // The media scan broadcast lets the new file show up in gallery apps. The application
            // context is used so it is still sent after the fragment detaches.
            MyApplication.appContext.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(outputPath))
                )
            )

            // Code 5 hands the toast to the handler's looper, whatever thread this callback runs
            // on.
            val message = Message()
            message.what = 5
            handler.sendMessage(message)
        }

        override fun onProgress(f: Float) {
            // f is a fraction of completion, so 0.42 becomes 42. Stage 2 marks watermark progress,
            // while download progress uses stage 1.
            val progress = (f * 100).toInt()
            val barEvent = BarEvent(progress, 2)
            RxBus.getDefault().postSticky(barEvent)
        }

        // Uses code 3, so the raw file at videoPath is deleted and stage 4 is posted, the same
        // path as a failed download.
        override fun onFailure() {
            Log.e("zzz", "outputUrl:" + outputPath)
            Log.e("zzz", "imageUrl:" + logoPath)
            val message = Message()
            message.what = 3
            handler.sendMessage(message)
        }
    }

    /**
     * Registered on both the share dialog and the message dialog in showShareDialog. A successful
     * SDK share asks the server for share coins, and AddTwoCoinsConsumer handles the reply.
     */
    private val shareCallback: FacebookCallback<Sharer.Result> = object : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result?) {
            Log.d("HelloFacebook", "Success!")
            ApiClient.service.addCoins("share", videoInfo.video_id)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(AddTwoCoinsConsumer, AddCoinsErrorConsumer)
        }

        // Cancel and error are only logged, so coins are requested only after a successful share.
        override fun onCancel() {
            Log.d("Facebook", "Canceled")
        }

        override fun onError(error: FacebookException) {
            Log.d("Facebook", String.format("Error: %s", error.toString()))
        }
    }

    /**
     * Closes the soft keyboard for the window that holds mEditText. The field needs a window
     * token, so it must be attached when this is called.
     */
    fun hideKeyboard(mEditText: EditText, mContext: Context) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    val selectedIds = ArrayList<Int>()
    val reportReasons = ArrayList<String>()
    /**
     * Appends eighteen labels in a fixed order. Each call appends again, so calling it twice
     * duplicates every entry.
     */
    fun initReportReasons() {
        reportReasons.add("Pornography")
        reportReasons.add("vulgarity")
        reportReasons.add("child discrimination")
        reportReasons.add("falsehood")
        reportReasons.add("deception")
        reportReasons.add("violence")
        reportReasons.add("politics")
        reportReasons.add("fuzzy")
        reportReasons.add("incomplete")
        reportReasons.add("aggression and abuse")
        reportReasons.add("repetitive")
        reportReasons.add("too simple")
        reportReasons.add("poor shooting")
        reportReasons.add("boring")
        reportReasons.add("disgusting")
        reportReasons.add("stupid")
        reportReasons.add("time-consuming")
        reportReasons.add("old-fashioned")
    }

    /**
     * Writes the app logo as a PNG to the same logo.png path that showShareDialog puts in
     * logoPath. Below target SDK 29 it uses the shared external root, otherwise the app-specific
     * external directory, so the two places must pick the root the same way. An existing file is
     * left as it is, and any failure posts code 4.
     */
    fun saveLogo() {
        //保存水印图片
        val b = BitmapFactory.decodeResource(resources, com.youtime.youtime.R.mipmap.youtime_logo)
        var f: File?
        if (MyApplication.targetSdkVersion < 29) {
            val path: String = Environment.getExternalStorageDirectory().path + File.separator + "logo.png"
            f = File(path)
        } else {
            val path: String =requireContext().getExternalFilesDir(null)!!.path + File.separator + "logo.png"
            f = File(path)
        }
        try {
            if (f != null) {
                if (!f.exists()) {
                    val out = FileOutputStream(f)
                    // The quality value is ignored for PNG, which is lossless.
                    b.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                    out.close()
                }
            }
        } catch (e: Exception) {
            val message = Message()
            message.what = 4
            handler.sendMessage(message)
        }
    }

    /**
     * Streams uri into the file at path on a new thread. It posts code 2 with the percent after
     * each chunk read, code 1 once the stream ends, and code 3 on any exception. The handler turns
     * these codes into BarEvents and the watermark pass.
     */
    fun downloadVideo(uri: String, path: String) {
        val myDownloadThread = Thread(Runnable {
            var myURLConnection: HttpURLConnection? = null //URL连接
            var inputStream: InputStream? = null //从URL连接中得到的输入流
            var fileOutputStream: FileOutputStream? = null //创建本地保存文件夹及文件用的
            try {
                var dirPath = ""
                // The youtime folder is created under the same root that showShareDialog uses for
                // videoPath, because FileOutputStream fails if the parent directory is missing.
                if (MyApplication.targetSdkVersion < 29) {
                    val path: String = Environment.getExternalStorageDirectory().absolutePath + "/youtime"
                    dirPath = path
                    val file = File(path)
                    //判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdir()
                    }
                } else {
                    dirPath = requireContext().getExternalFilesDir(null)!!.path + "/youtime"
                    File(dirPath).mkdirs()
                }

                var myURL: URL? = null
                var file: File? = null //用来保存下载数据的本地文件
                // Reads in 4096-byte chunks; read may return fewer. A 10000-byte body delivered in
                // full chunks reads as 4096, 4096, 1808, then -1.
                var buffers = ByteArray(4096) //数组承载量
                var numRead = 0 //每次读取的长度
                var sum = 0
                //初始化myURL
                myURL = URL(uri)
                //myURL.openConnection返回的是一个URlConnection对象，强制类型转化为HttpURLConnection
                myURLConnection = myURL.openConnection() as HttpURLConnection
                //初始化一个HttpURlConnection对象后，默认使用GET方法。
                myURLConnection.connect()
                //从连接中得到输入流
                inputStream = myURLConnection.inputStream
                //获得连接长度
                val totalSize: Int = myURLConnection.contentLength
                //创建文件,通过字节输出流写数据
                file = File(path)
                // This File uses the path parameter, not the val path scoped to the SDK branch
                // above. FileOutputStream truncates any existing file at that path.
                fileOutputStream = FileOutputStream(file)
                while (true) {
                    numRead = inputStream.read(buffers)
                    //获得进度：+=写进文件的长度
                    sum += numRead
                    // The percent is the running byte sum divided by contentLength. After 2048 of
                    // 8192 bytes, 0.25 gives 25.
                    val progressValue = sum.toFloat() / totalSize.toFloat()
                    //进度
                    val pro = (progressValue * 100).toInt()
                    Log.e("qqq", "进度：" + pro)
                    Log.e("qqq", "numread：" + numRead)
                    // read returns -1 at the end of the stream. Code 1 then starts the watermark
                    // pass, which reads the downloaded file at videoPath.
                    if (numRead < 0) {
                        //下载完毕
                        val message = Message()
                        message.what = 1
                        handler.sendMessage(message)
                        fileOutputStream.close()
                        inputStream.close()
                        break
                    }
                    val message = Message()
                    message.what = 2
                    message.obj = pro
                    // Progress is posted before the chunk is written, and the write follows on
                    // this thread.
                    handler.sendMessage(message)
                    //写数据
                    fileOutputStream.write(buffers, 0, numRead)
                }
            } catch (e: Exception) {
                // Any failure here, including a malformed URL or a lost connection, posts code 3,
                // which deletes the partial file.
                val message = Message()
                message.what = 3
                handler.sendMessage(message)
            } finally {
                // The finally block runs on every exit, so the streams are closed and the
                // connection is released after both success and failure.
                try {
                    inputStream?.close()
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                myURLConnection?.disconnect()
            }
        })
        myDownloadThread.start()
    }

    /**
     * Starts loading the poster when the view is built. A paid video gets a blurred thumbnail and
     * a free one gets the plain thumbnail. The blurred request is tied to the application context,
     * so Glide does not cancel it with the fragment.
     */
    override fun createBinding(inflater: LayoutInflater): VideoFragmentBinding {
        return VideoFragmentBinding.inflate(inflater).apply {
            if (videoInfo != null) {
                LogUtils.d("预加载封面图" + videoInfo!!.thumbnail)
                if (videoInfo!!.paid > 0) {
                    Glide.with(MyApplication.appContext)
                        .load(videoInfo!!.thumbnail)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 1)))
                        .into(videoPlayer.posterImageView)
                } else {
                    Glide.with(this@VideoFragment).load(videoInfo!!.thumbnail)
                        .into(videoPlayer.posterImageView)
                }
            }
        }
    }

    /**
     * True when s contains at least one ASCII letter: "12a" matches and "123" does not. Without
     * DOTALL, ".*" does not cross a line break, so a letter after a newline is not found.
     */
    fun containsLetters(s: String?): Boolean {
        val pattern: Pattern = Pattern.compile(".*[a-zA-Z]+.*")
        val matcher: Matcher = pattern.matcher(s)
        return matcher.matches()
    }

    /**
     * Whole-string match of zero or more ASCII digits, so "042" passes, "4a" fails, and a string
     * of zero characters also passes.
     */
    fun isDigits(str: String?): Boolean {
        val pattern: Pattern = Pattern.compile("[0-9]*")
        val isNum: Matcher = pattern.matcher(str)
        return isNum.matches()
    }

    /**
     * Appends itemId to itemID.txt in the app's files directory through an ObjectOutputStream and
     * returns true once the write is flushed. When external storage is not in the MEDIA_MOUNTED
     * state, nothing is written and the method returns false.
     */
    fun appendItemId(itemId: String?): Boolean {
        var result = false
        val sDStateString = Environment.getExternalStorageState()
        if (sDStateString == Environment.MEDIA_MOUNTED) {
            val itemPath: String = context?.filesDir.toString()
            val itemID: File = File(itemPath, "itemID.txt")
            var fileOutputStream: FileOutputStream? = null
            var objectOutputStream: ObjectOutputStream? = null

            try {
                // true opens the file in append mode, so each like adds to the end. writeItemIds
                // opens the same file with false, which starts it over.
                fileOutputStream = FileOutputStream(itemID, true)
                objectOutputStream = ObjectOutputStream(fileOutputStream)
                objectOutputStream.writeObject(itemId)
                objectOutputStream.flush()
                result = true
            } catch (e: IOException) {
                e.printStackTrace()
                result = false
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close()
                    }
                    if (objectOutputStream != null) {
                        objectOutputStream.close()
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * Replaces itemID.txt with one serialized object. The unlike path uses it to reset the file
     * before the remaining ids are appended again. It returns false without writing when external
     * storage is not mounted.
     */
    fun writeItemIds(idSet: Any?): Boolean {
        var result = false
        val sDStateString = Environment.getExternalStorageState()
        if (sDStateString == Environment.MEDIA_MOUNTED) {
            val itemPath: String = context?.filesDir.toString()
            val itemId: File = File(itemPath, "itemID.txt")
            var fileOutputStream: FileOutputStream? = null
            var objectOutputStream: ObjectOutputStream? = null

            try {
                fileOutputStream = FileOutputStream(itemId, false)
                objectOutputStream = ObjectOutputStream(fileOutputStream)
                objectOutputStream.writeObject(idSet)
                objectOutputStream.flush()
                result = true
            } catch (e: IOException) {
                e.printStackTrace()
                result = false
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close()
                    }
                    if (objectOutputStream != null) {
                        objectOutputStream.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    //加载评论，返回空列表时表示没有更多评论
    fun loadComments(page: Int, iv_load: ImageView) {
        // The spinner turns until a page arrives. Only the success branch stops and hides it.
        val animation = AnimationUtils.loadAnimation(context, com.youtime.youtime.R.anim.anim_circle_rotate)
        iv_load.visibility = View.VISIBLE
        animation.interpolator = LinearInterpolator()
        iv_load.startAnimation(animation)
        ApiClient.service.commentList(videoInfo.video_id, page)
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({
                // commentAdapter must be set before the first load, because it is dereferenced
                // with !!.
                commentAdapter!!.addComments(it)
                iv_load.clearAnimation()
                iv_load.visibility = View.GONE
                // An empty page prints as "[]", which marks the end of paging.
                if (it.toString() == "[]") {
                    hasMoreComments = false
                }
            }, CommentListErrorConsumer)
    }

    //读取已点赞的视频ID
    fun readItemIds(): ArrayList<String> {
        // Each line is split on '*' and the part after the first star is kept, so a line "*v123"
        // gives "v123". A line with no star throws inside the loop, and the catch logs it and
        // returns the ids read so far.
        val itemPath: String = requireContext().filesDir.toString() + "/itemID.txt"
        val list = ArrayList<String>()
        var bufferedReader: BufferedReader? = null
        try {
            val file = File(itemPath)
            // A missing file means nothing is liked yet, so an empty list is returned.
            if (!file.isFile || !file.exists()) {
                return list
            }
            val inputStreamReader = InputStreamReader(FileInputStream(file))
            bufferedReader = BufferedReader(inputStreamReader)
            var line: String?
            do {
                line = bufferedReader.readLine()
                if (line != null) {
                    list.add(line.split("*").toTypedArray()[1])
                }
            } while (line != null)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return list
    }

    /**
     * Last bottom progress value seen by the one-second watcher in onResume. The value -1 makes
     * sure the first tick counts as a change.
     */
    var barProgress = -1

    /**
     * Sets up every control from videoInfo: the paid-coin gate, gift and ad visibility, the player
     * source, title and counts, the author's follow state, gifting, likes, and the share, "so bad"
     * and comment buttons.
     */
    override fun initView() {
        binding.clNeedCoinTips.setOnClickListener {
            // With too few coins, this opens the no-coin dialog with links to sign-in and the
            // turntable. With enough coins, it pays through the gift API with the type "paid".
            if (AppUtils.getUserInfo().coin < videoInfo!!.paid) {
                Toast.makeText(requireContext(), "Gold coin isn't enough", Toast.LENGTH_SHORT).show()
                val dialog = Dialog(requireContext(), com.youtime.youtime.R.style.SignIn_Dialog)
                val dialogView: LinearLayout =
                    LayoutInflater.from(requireContext())
                        .inflate(com.youtime.youtime.R.layout.pop_nocoin, null) as LinearLayout
                dialogView.findViewById<LinearLayout>(R.id.close_nocoin)
                    .setOnClickListener(GiftDialogDismissListener(dialog))
                dialogView.findViewById<FrameLayout>(R.id.in_sign)
                    .setOnClickListener {
                        var intent = Intent(requireContext(), SignInActivity::class.java)
                        startActivity(intent)
                        dialog.dismiss()
                    }
                dialogView.findViewById<FrameLayout>(R.id.in_tu)
                    .setOnClickListener {
                        var intent = Intent(requireContext(), TurntableActivity::class.java)
                        startActivity(intent)
                        dialog.dismiss()
                    }

                dialogView.findViewById<TextView>(R.id.tv_Privacy_nocoin).setOnClickListener {
                    WebViewActivity.start(
                        requireContext(),
                        "http://www.video-app.example/privacy_policy.html"
                    )
                }

                dialogView.findViewById<TextView>(R.id.tv_Service_nocoin).setOnClickListener {
                    WebViewActivity.start(
                        requireContext(),
                        "http://www.video-app.example/service.html"
                    )
                }

                val your_coin = dialogView.findViewById<TextView>(R.id.your_coin)
                your_coin.setText("Your Coins: " + AppUtils.getUserInfo().coin)
                dialog.setContentView(dialogView)
                val dialogWindow = dialog.window
                dialogWindow!!.setGravity(Gravity.CENTER)
                val lp = dialogWindow.attributes
                // The dialog takes the full screen width and 80% of the screen height, so a 2000
                // px screen gives 1600.
                lp.width = getResources().displayMetrics.widthPixels
                lp.height = (getResources().displayMetrics.heightPixels * 0.80).toInt()
                dialogWindow.attributes = lp
                dialog.show()
            } else {
                // Playback starts right below without waiting for the server. The stored coin
                // balance is lowered only after the call succeeds: 30 coins minus a price of 10
                // leaves 20, which is saved and posted on RxBus.
                ApiClient.service.gift("paid", "", videoInfo!!.paid, videoInfo!!.video_id, videoInfo!!.paid)
                    .compose(RxTransformers.fragmentTransformer(this@VideoFragment))
                    .subscribe({
                        var userInfo = AppUtils.getUserInfo()
                        userInfo.coin -= videoInfo!!.paid
                        AppUtils.setUserInfo(userInfo)
                        RxBus.getDefault().postSticky(userInfo)
                    }, GiftIgnoreErrorConsumer)
                binding.clNeedCoinTips.visibility = View.GONE
                binding.videoPlayer.startVideoAfterPreloading()
            }
        }

        // has_gift decides both whether the gift icon shows and whether onResume starts the 500 ms
        // refresh timer.
        if (videoInfo!!.has_gift == 0) {
            binding.ivGift.visibility = View.GONE
            timerPending = false
        } else {
            binding.ivGift.visibility = View.VISIBLE
            timerPending = true
        }
        binding.flAd.visibility = View.GONE
        binding.videoPlayer.setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.GONE,
            View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE )
        //设置视频数据源
        val proxy = MyApplication.getProxy(context)
        // The player loads the proxy URL returned for the original address, not the address
        // itself. With looping on, the clip restarts at its end, which the progress watcher in
        // onResume sees as a drop in bottom progress.
        val proxyUrl = proxy.getProxyUrl(videoInfo!!.video_url)
        val source = JZDataSource(proxyUrl, "")
        source.headerMap["User-Agent"] = "Android"
        source.looping = true
        binding.videoPlayer.setUp(source, 0, JZMediaExo::class.java)

        binding.tvLike.setText(videoInfo!!.views)
        binding.content.setText(videoInfo!!.title + " ")
        binding.content.setOnItemClickListener(object : CustomTextView.OnItemClickListener {
            // The tapped text is passed on without its first and last characters, so "#cats#"
            // opens the keyword screen with "cats".
            override fun onItemClick(text: String?) {
                // 启动 KeyWord2Activity
                KeyWord2Activity.launch(
                    requireContext(), text!!.subSequence(
                        1,
                        text.length - 1
                    ).toString(), "99+"
                )
            }
        })
        binding.tvLike.setText(videoInfo!!.likes)
        binding.tvShare.setText("Share")
        binding.tvSobad.setText("So bad")
        binding.tvComment.setText("Tell me")
        val author = videoInfo!!.author
        // Follow state comes from shared preferences keyed by the author uid and replaces the
        // value the server sent. A value of 1 hides the follow button.
        if (author != null) {
            Glide.with(this).load(author.avatar)
                .placeholder(com.youtime.youtime.R.drawable.new_default_avatar_1).circleCrop().into(binding.avatar)
            binding.tvAuthor.setText(author.nickname)
            author.is_follower = MySharedPreferencesUtils.getInt(context, videoInfo!!.author?.uid)
            if (author.is_follower == 1) {
                binding.ivFollow.visibility = View.GONE
            } else {
                binding.ivFollow.visibility = View.VISIBLE
            }
            binding.ivFollow.setOnClickListener {
                // On success the author is marked as followed in memory and in preferences.
                // Because each page reads preferences, later pages by the same author also hide
                // the button.
                ApiClient.service.subscribe(videoInfo!!.author!!.uid, "follow")
                    .compose(RxTransformers.fragmentTransformer(this@VideoFragment))
                    .subscribe({
                        Log.d("subscribe", "s=" + it)
                        if (videoInfo!!.author != null) {
                            videoInfo!!.author!!.is_follower = 1
                        }
                        binding.ivFollow.visibility =
                            if (videoInfo!!.author != null && videoInfo!!.author!!.is_follower == 1) View.GONE else View.VISIBLE
                        MySharedPreferencesUtils.setInt(
                            context,
                            videoInfo!!.author?.uid,
                            1
                        )
                    }, SilentErrorHandler1)
            }
            binding.avatar.setOnClickListener(AuthorClickListener(author, this))

            // 设置礼物点击事件
            binding.ivGift.setOnClickListener {
                // Each tap builds a new gift dialog with its own listener.
                val giftDialog = GiftPopupDialog(requireContext())
                giftDialog.setListener(object : GiftPopupDialog.GiftSelectListener {
                    override fun onGiftSelected(Item: GiftBean) {
                        // 礼物选中后的处理逻辑
                        if (AppUtils.getUserInfo() != null) {
                            // If the user has fewer coins than the gift costs, the same no-coin
                            // dialog as the paid gate opens and the method returns before anything
                            // is sent.
                            if (AppUtils.getUserInfo().coin < Item.coinsNum) {
                                Toast.makeText(
                                    requireContext(),
                                    "Gold coin isn't enough",
                                    Toast.LENGTH_SHORT
                                ).show()
                                val dialog = Dialog(requireContext(), com.youtime.youtime.R.style.SignIn_Dialog)
                                val dialogView: LinearLayout =
                                    LayoutInflater.from(requireContext())
                                        .inflate(com.youtime.youtime.R.layout.pop_nocoin, null) as LinearLayout
                                dialogView.findViewById<LinearLayout>(R.id.close_nocoin)
                                    .setOnClickListener(DismissDialogClickListener(dialog))
                                dialogView.findViewById<FrameLayout>(R.id.in_sign)
                                    .setOnClickListener {
                                        var intent =
                                            Intent(requireContext(), SignInActivity::class.java)
                                        startActivity(intent)
                                        dialog.dismiss()
                                    }
                                dialogView.findViewById<FrameLayout>(R.id.in_tu)
                                    .setOnClickListener {
                                        var intent = Intent(
                                            requireContext(),
                                            TurntableActivity::class.java
                                        )
                                        startActivity(intent)
                                        dialog.dismiss()
                                    }
                                dialogView.findViewById<TextView>(R.id.tv_Privacy_nocoin)
                                    .setOnClickListener {
                                        WebViewActivity.start(
                                            requireContext(),
                                            "http://www.video-app.example/privacy_policy.html"
                                        )
                                    }

                                dialogView.findViewById<TextView>(R.id.tv_Service_nocoin)
                                    .setOnClickListener {
                                        WebViewActivity.start(
                                            requireContext(),
                                            "http://www.video-app.example/service.html"
                                        )
                                    }

                                val your_coin = dialogView.findViewById<TextView>(R.id.your_coin)
                                your_coin.setText("Your Coins: " + AppUtils.getUserInfo().coin)
                                dialog.setContentView(dialogView)
                                val dialogWindow = dialog.window
                                dialogWindow!!.setGravity(Gravity.CENTER)
                                val lp = dialogWindow.attributes
                                lp.width = getResources().displayMetrics.widthPixels
                                lp.height = (getResources().displayMetrics.heightPixels * 0.80).toInt()
                                dialogWindow.attributes = lp
                                dialog.show()
                                return
                            }
                        }
                        if (AppUtils.getUserInfo() != null) {
                            // The gift is animated on screen with the sender's name and avatar
                            // before the server answers. The reply goes to GiftCoinDeductConsumer
                            // along with the same item.
                            Item.userName = AppUtils.getUserInfo().nickname
                        }
                        Item.userAvatar = AppUtils.getUserInfo().avatar
                        binding.giftRoot.loadGift(Item)
                        ApiClient.service.gift("gift", Item.giftName, 1, videoInfo!!.video_id, 0)
                            .compose(RxTransformers.fragmentTransformer(this@VideoFragment))
                            .subscribe(GiftCoinDeductConsumer(Item), SilentErrorHandler2)
                    }
                })
                giftDialog.show()
            }

            //点赞
            val arrayList = ArrayList<String>()
            // If this video's id is among the ids stored in itemID.txt, the like icon is shown as
            // active and likeState becomes 1, so the next tap unlikes.
            arrayList.addAll(readItemIds())
            if (0 != arrayList.size) {
                for (a in arrayList.indices) {
                    Log.e("xy", "arrayList.size" + arrayList.size)
                    if (videoInfo!!.video_id == arrayList.get(a)) {
                        //改变图标
                        val drawable: Drawable = getResources().getDrawable(com.youtime.youtime.R.mipmap.icon_like_active)
                        // setCompoundDrawables needs explicit bounds. The minimum width and height
                        // keep the icon at its natural size.
                        drawable.setBounds(
                            0,
                            0,
                            drawable.getMinimumWidth(),
                            drawable.getMinimumHeight()
                        )
                        binding.tvLike.setCompoundDrawables(null, drawable, null, null)
                        likeState = 1
                    }
                }

            }
            // Each tap reads the stored ids again, so the unlike branch rebuilds the file from the
            // current list.
            binding.tvLike.setOnClickListener {
                val arrayList = ArrayList<String>()
                arrayList.addAll(readItemIds())
                // Even likeState means like. The shown count grows by one only when likes parses
                // as a whole number: "41" shows 42, while text such as "1.2k" is left as it is.
                if (likeState % 2 == 0) {
                    if (videoInfo!!.likes.toIntOrNull() != null) {
                        var locallikes = videoInfo!!.likes.toInt()
                        binding.tvLike.setText("" + (locallikes + 1))
                    }

                    //写入itemID
                    appendItemId(
                        "*" + videoInfo!!.video_id.trim() + "\r\n"
                    )
                    //改变图标
                    val drawable: Drawable = getResources().getDrawable(com.youtime.youtime.R.mipmap.icon_like_active)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.getMinimumWidth(),
                        drawable.getMinimumHeight()
                    )
                    binding.tvLike.setCompoundDrawables(null, drawable, null, null)
                    ApiClient.service.likes(videoInfo!!.video_id, AppUtils.getUid(), "likes")
                        .compose(RxTransformers.fragmentTransformer(this@VideoFragment))
                        .subscribe(StringResultConsumer1, SilentErrorHandler3)
                    likeState++
                } else {
                    // Odd likeState means unlike. The count goes back to the server value, and
                    // itemID.txt is rewritten: it is reset with a line holding 123456789, then
                    // every stored id except that value and this video is appended again. For
                    // video v, the list [a, v, b] ends up as that line followed by a and b.
                    binding.tvLike.setText(videoInfo!!.likes)

                    //写入itemID
                    writeItemIds(
                        "*123456789\r\n"
                    )

                    for (a1 in arrayList.indices) {
                        if (arrayList.get(a1) != "123456789") {
                            if (videoInfo!!.video_id != arrayList.get(a1)) {
                                appendItemId(
                                    "*" + arrayList.get(a1) + "\r\n"
                                )
                            }
                        }
                    }
                    //改变图标
                    val drawable: Drawable = getResources().getDrawable(com.youtime.youtime.R.mipmap.icon_like)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.getMinimumWidth(),
                        drawable.getMinimumHeight()
                    )
                    binding.tvLike.setCompoundDrawables(null, drawable, null, null)
                    ApiClient.service.likes(videoInfo!!.video_id, AppUtils.getUid(), "dislikes")
                        .compose(RxTransformers.fragmentTransformer(this@VideoFragment))
                        .subscribe(StringResultConsumer2, SilentErrorHandler4)
                    likeState++
                }
            }
        }

        //share_icon
        binding.tvShare.setOnClickListener {
            // Share data is fetched from the server each time before the sheet opens.
            fetchShareInfo()
        }

        //sobad_icon
        binding.tvSobad.setOnClickListener(ShareDialogClickListener(this))

        //comment_icon
        binding.tvComment.setOnClickListener(CommentDialogClickListener(this))
        // tvAuthor and flAd end hidden whatever was set on them above.
        binding.tvAuthor.visibility = View.GONE
        binding.flAd.visibility = View.GONE
    }

    companion object {
        /**
         * Sets the VideoInfo argument that videoInfo reads lazily on first use, and stores refer
         * in the field.
         */
        fun newInstance(videoInfo: VideoInfo, refer: String): VideoFragment {
            val args = Bundle()
            args.putSerializable("VideoInfo", videoInfo)
            val f = VideoFragment()
            f.arguments = args
            f.refer = refer
            return f
        }
    }

    /**
     * Forwards every result to the share SDK's callback manager. Share coins are requested when a
     * share started with request code 1001, from shareToPackage or the chooser, returns RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        Log.e("xz", "requestCode:" + requestCode)
        Log.e("xz", "resultCode:" + resultCode)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // 获得分享成功回调
            ApiClient.service.addCoins("share", videoInfo!!.video_id)
                .compose(RxTransformers.fragmentTransformer(this))
                .subscribe(AddOneCoinConsumer, ShareErrorConsumer)
        }
    }

    /**
     * Shuts down the scheduler used by emptyTask and deletes any raw download still at videoPath,
     * for example one whose watermark step never finished.
     */
    override fun onDestroy() {
        scheduler.shutdown()
        if (File(videoPath).exists()) {
            File(videoPath).delete()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onPause() {
        super.onPause()
        // Each subscription is disposed and nulled so that onResume can open new ones without
        // stacking listeners.
        disposable?.dispose()
        disposable = null
        timerDisposable?.dispose()
        timerDisposable = null
        videoPauseDisposable?.dispose()
        videoPauseDisposable = null
        userInfoDisposable?.dispose()
        userInfoDisposable = null
        emptyTask?.cancel(false)
        emptyTask = null
        // Stops every player, then reports the whole seconds since onResume: 95400 ms gives 95.
        Jzvd.releaseAllVideos()
        ApiClient.service.logPlayTime(
            videoInfo!!.video_id,
            ((System.currentTimeMillis() - startTime) / 1000).toInt(),
            refer
        )
            .compose(RxTransformers.ioSchedulers())
            .subscribe(WrapperResultConsumer, ButtonErrorConsumer)
    }

    /**
     * Sends shareMessage as plain text to one package with request code 1001, so onActivityResult
     * can grant coins. If the app is missing, ActivityNotFoundException becomes a toast for the
     * three packages checked and is silent for any other.
     */
    private fun shareToPackage(packageOrApplication: String, shareMessage: String){
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        sharingIntent.type = "text/plain"
        sharingIntent.setPackage(packageOrApplication)
        try {
            startActivityForResult(sharingIntent, 1001)
        } catch (ex: android.content.ActivityNotFoundException) {
            if (packageOrApplication == "com.whatsapp") {
                Toast.makeText(requireContext(), "WhatsApp have not been installed.", Toast.LENGTH_SHORT).show()
            } else if (packageOrApplication == "com.facebook.orca") {
                Toast.makeText(requireContext(), "Messenger have not been installed.", Toast.LENGTH_SHORT).show()
            } else if (packageOrApplication == "com.facebook.katana"){
                Toast.makeText(requireContext(), "Facebook have not been installed.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("CheckResult")
    internal fun fetchShareInfo() {
        ApiClient.service.getShareInfo(videoInfo!!.video_id)
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({
                this.showShareDialog(it)
            }, IgnoreErrorConsumer2)
    }

    /**
     * Builds a new bottom share sheet on each call. The callback manager and the SDK dialogs are
     * created again, so onActivityResult forwards to the ones registered here.
     */
    fun showShareDialog(shareInfo: ShareInfo) {
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)
        var messageDialog: MessageDialog? = MessageDialog(this)

        val shareSheetDialog = Dialog(requireContext(), com.youtime.youtime.R.style.Comment_BottomDialog)
        val dialogView: LinearLayout =
            LayoutInflater.from(requireContext()).inflate(com.youtime.youtime.R.layout.share_dialog, null) as LinearLayout
        dialogView.findViewById<LinearLayout>(R.id.iv_comment_a)
            .setOnClickListener(ShareDialogDismissListener(shareSheetDialog))
        dialogView.findViewById<TextView>(R.id.tv_download).setOnClickListener {
            // Stage 0 with the thumbnail starts the download progress display before any bytes
            // arrive.
            val barEvent = BarEvent(0, 0, videoInfo!!.thumbnail)
            RxBus.getDefault().postSticky(barEvent)
            var dirPath: String
            // Uses the same storage roots as saveLogo and downloadVideo, so videoPath, logoPath
            // and the youtime folder line up.
            if (MyApplication.targetSdkVersion< 29){
                dirPath = Environment.getExternalStorageDirectory().path
            } else {
                dirPath = requireActivity().getExternalFilesDir(null)!!.path
            }
            //获取mp4路径
            videoPath = dirPath + "/youtime/" + Date().time + ".mp4"
            //获取图片路径
            logoPath = dirPath + File.separator + "logo.png"
            //目标文件地址
            val substring: List<String> = videoInfo!!.video_url.split("/")
            //加入水印之后视频的目标地址
            outputPath =
                dirPath + "/youtime/" + substring[substring.lastIndex];
            // The watermarked file is named after the last URL segment, so ".../clips/abc.mp4"
            // gives "youtime/abc.mp4". The raw download gets a millisecond timestamp as its name.
            // An existing output file therefore means this video was already saved.
            Log.e("qqq", "path:" + outputPath)
            if (File(outputPath).exists()) {
                val barEvent = BarEvent(0, 4)
                RxBus.getDefault().postSticky(barEvent)
                Toast.makeText(context, "It has been downloaded", Toast.LENGTH_SHORT).show()
            } else { //如果视频文件不存在
                //保存水印图片
                if (!File(logoPath).exists()) {
                    // The logo must exist before message 1 reaches the handler. saveLogo runs here
                    // on the calling thread, before the download thread starts.
                    saveLogo()
                }
                downloadVideo(videoInfo!!.video_url, videoPath)
                Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show()
                shareSheetDialog.dismiss()
            }

        }

        dialogView.findViewById<LinearLayout>(R.id.tv_what_app).setOnClickListener {
            shareToPackage("com.whatsapp", shareInfo.content)
            shareSheetDialog.dismiss()
        }

        // 删除视频
        val author = videoInfo!!.author
        // The delete entry shows only when the author uid equals the current user's uid from
        // AppUtils.
        if (author?.uid.equals(AppUtils.getUid())) {
            dialogView.findViewById<TextView>(R.id.delete).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.delete).setOnClickListener {

                // Confirming posts DelVideoEvent and MeInfoEvent on RxBus and closes the sheet.
                // This method sends no delete request itself.
                showConfirmDialog("Are you sure to you want to delete it ?", videoInfo.audit_msg, View.OnClickListener {
                    val delVideoEvent = DelVideoEvent(videoInfo)
                    RxBus.getDefault().postSticky(delVideoEvent)
                    val meInfoEvent = MeInfoEvent(250)
                    RxBus.getDefault().postSticky(meInfoEvent)
                    shareSheetDialog.dismiss()
                })
            }
        } else {
            dialogView.findViewById<TextView>(R.id.delete).visibility = View.GONE
        }

        // Shares only the link through the SDK message dialog. A success reaches shareCallback,
        // which requests share coins.
        dialogView.findViewById<LinearLayout>(R.id.fb_messenger).setOnClickListener {
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareInfo.link ))
                .build()
            // 分享
            if (null != messageDialog) {
                messageDialog!!.registerCallback(callbackManager, shareCallback)
            }
            messageDialog!!.show(content)
            shareSheetDialog.dismiss()
        }

        // facebook
        dialogView.findViewById<LinearLayout>(R.id.tv_fb).setOnClickListener {
            // The share dialog posts the link with the share text as its quote.
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareInfo.link))
                .setQuote(shareInfo.content)
                .build()
            // 分享
            if (null != shareDialog) {
                shareDialog!!.registerCallback(callbackManager, shareCallback)
            }
            if (null != shareDialog) {
                shareDialog!!.show(content)
            }
            shareSheetDialog.dismiss()
        }

        // copylink
        dialogView.findViewById<TextView>(R.id.tv_copy_link).setOnClickListener {
            Toast.makeText(requireContext(), "copy success", Toast.LENGTH_SHORT).show()
            // Copies the share text, not the link, to the clipboard.
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //创建ClipData对象
            //第一个参数只是一个标记，随便传入
            //第二个参数是要复制到剪贴板的文本
            val clip = ClipData.newPlainText("Label", shareInfo.content)
            clipboard.setPrimaryClip(clip)
            shareSheetDialog.dismiss()
        }

        // Generic chooser share. Request code 1001 lets onActivityResult grant coins when the
        // result is RESULT_OK.
        dialogView.findViewById<TextView>(R.id.tv_more_share).setOnClickListener {

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareInfo.content)
            sharingIntent.type = "text/plain"
            startActivityForResult(
                Intent.createChooser(sharingIntent, "share"),
                1001
            )
            shareSheetDialog.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.tv_more_share).setOnClickListener {

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareInfo.content)
            sharingIntent.type = "text/plain"
            startActivityForResult(
                Intent.createChooser(sharingIntent, "share"),
                1001
            )
            shareSheetDialog.dismiss()
        }

        shareSheetDialog.setContentView(dialogView)
        val dialogWindow = shareSheetDialog.window

        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.x = 0
        lp.y = 0
        lp.width = getResources().displayMetrics.widthPixels
        // The sheet sits at the bottom, full width and 55% of the screen height, so a 2000 px
        // screen gives 1100.
        lp.height = (getResources().displayMetrics.heightPixels * 0.55).toInt()
        lp.alpha = 1.0f
        dialogWindow.attributes = lp
        shareSheetDialog.show()
    }


    /**
     * Keeps a single confirm dialog: a previous one that is still showing is dismissed before a
     * new builder replaces it. An empty message leaves only the title. The builder gets
     * setCancelable(false), and CANCEL has no listener.
     */
    fun showConfirmDialog(title: String?, message: String?, listener: View.OnClickListener?) {
        if (null != confirmDialog) {
            if (confirmDialog!!.isShowing) {
                confirmDialog!!.dismiss()
            }
        }
        val builder = AlertDialogBuilder(context)
        builder.create()
        confirmDialog = builder
        if (TextUtils.isEmpty(message)) {
            confirmDialog!!.setTitle(title)
        } else {
            confirmDialog!!.setTitle(title)
            confirmDialog!!.setMessage(message)
        }
        confirmDialog!!.setCancelable(false)
        confirmDialog!!.setPositiveButton("SURE", listener)
        confirmDialog!!.setNegativeButton("CANCEL", null)
        confirmDialog!!.show()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        // Loads the gift history for this video into giftRoot. Any exception while showing it is
        // swallowed.
        ApiClient.service.coinItemHistory(videoInfo!!.video_id)
            .compose(RxTransformers.fragmentTransformer(this))
            .subscribe({
                try {
                    if (it != null && it!!.items != null) {
                        binding.giftRoot.setGiftlist(it!!.items)
                        binding.giftRoot.showGifts()
                    }
                } catch (e: Exception) {

                }
            }, IgnoreErrorConsumer)

        // Reset so that the watcher's first tick is never equal to the stored value.
        barProgress = -1
        // Each of these three subscriptions is disposed again in onPause.
        disposable = RxBus.getDefault()
            .toObservable<HomePageEvent>(HomePageEvent::class.java)
            .subscribe(HomePageEventPlaybackHandler, ErrorLogConsumer, CompletionLogConsumer)
        videoPauseDisposable = RxBus.getDefault()
            .toObservable<VideoPauseEvent>(VideoPauseEvent::class.java)
            .subscribe(VideoPauseEventPlaybackHandler, GiftErrorLogConsumer, GiftCompletionLogConsumer)
        userInfoDisposable =
                RxBus.getDefault()
                        .toObservable<UserInfoEvent>(UserInfoEvent::class.java)
                        .subscribe(UserInfoEventPlaybackHandler, ErrorLogger, CompleteLogger)
        // Runs EmptyRunnable every second, after a one-second delay, on the scheduler thread.
        emptyTask = scheduler.scheduleWithFixedDelay(EmptyRunnable, 1000, 1000, TimeUnit.MILLISECONDS)
        // 初始化定时器
        timerDisposable = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .doOnNext {
                // The interval emits on RxJava's computation scheduler, so this step only logs and
                // the view work waits for observeOn.
                val bottomProgressBar = binding.videoPlayer.bottomProgressBar
                Log.d("bottomProgressBar", "bottomProgressBar1=" + bottomProgressBar.progress)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Skips the tick when the binding or the player views are missing.
                if (binding == null || binding.videoPlayer == null || binding.videoPlayer.bottomProgressBar == null) {
                    return@subscribe
                }
                val bottomProgressBar = binding.videoPlayer.bottomProgressBar
                Log.d("bottomProgressBar", "bottomProgressBar=" + bottomProgressBar.progress)
                // While the start button is hidden, an unchanged progress value between two ticks
                // shows the bottom bar and any change hides it: 37 then 37 shows it, and 37 then
                // 38 hides it.
                if (binding.videoPlayer.startButton.visibility != View.VISIBLE) {
                    //显示或隐藏底部进度条
                    if (binding.videoPlayer.bottomProgressBar.progress == barProgress) {
                        binding.videoPlayer.bottomContainer.visibility = View.VISIBLE
                    } else {
                        binding.videoPlayer.bottomContainer.visibility =  View.GONE
                    }
                }

                // A drop in progress, such as 98 followed by 2 when the looping clip restarts,
                // reaches this branch.
                if (binding.videoPlayer.bottomProgressBar.progress < barProgress) {
                    //重新播放视频
                    videoInfo!!.paid
                }
                barProgress = binding.videoPlayer.bottomProgressBar.progress
            }
        // Paid videos wait behind the coin tips until the tips click starts them. Free videos
        // start playing now.
        if (videoInfo!!.paid > 0) {
            binding.clNeedCoinTips.visibility = View.VISIBLE
            binding.tvNeedCoinTips.setText("Need " + videoInfo!!.paid + " coins to watch")
        } else {
            binding.clNeedCoinTips.visibility = View.GONE
            binding.videoPlayer.startVideoAfterPreloading()
        }
        startTime = System.currentTimeMillis()
        viewModel.loadNativeAd()
        Log.e("see", "resId:" + HomeFragment.tabIndex)
        // Jzvd.goOnPlayOnPause is called only when HomeFragment.tabIndex equals 2.
        if (HomeFragment.tabIndex == 2) {
            Jzvd.goOnPlayOnPause()
        }

        // Starts the 500 ms gift refresh only when timerPending allows it, then clears the flag,
        // so a second resume without an onStop cannot start another timer.
        if (timerPending){
            timer = Timer();
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    val message = Message();
                    message.what = 0;
                    // The TimerTask runs on the Timer's own thread, so it posts code 0 instead of
                    // updating popLike directly.
                    handler.sendMessage(message);
                }
            }, 0, 500)
            timerPending = false
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Cancels the gift timer and sets timerPending again, so the next onResume builds a new Timer.
     * A cancelled java.util.Timer cannot schedule more tasks.
     */
    override fun onStop() {
        super.onStop()
        if (timer != null){
            timer!!.cancel()
            timerPending = true
        }
    }
}
