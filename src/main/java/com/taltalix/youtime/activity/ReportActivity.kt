/*
 * Lets a user report another user by entering a reason, a contact email and, optionally, one
 * photo, then sends the report to the server. Watchers on both text fields switch the submit
 * button between a no-op listener and the real submit handler, so a click acts only while both
 * trimmed fields are non-empty. Submitting checks the email and shows a non-cancelable loading
 * dialog. It then either reports at once or first fetches an upload token, uploads the photo and
 * reports with the returned key. Success shows a notice whose button closes the screen, while each
 * error handler only dismisses the loading dialog.
 */
package com.taltalix.youtime.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivityReportBinding
import com.taltalix.youtime.data.uploadFileInfo
import com.taltalix.youtime.dialog.LoadingDialog
import com.taltalix.youtime.record.beans.TokenInfo
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.GlideEngine
import io.reactivex.functions.Consumer
import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ReportActivity : BaseActivity<ActivityReportBinding>() {

    /**
     * Holds the photo chosen in the album; null means the report goes out without an image, and
     * this choice decides the submit path.
     */
    private var photoFile: File? = null
    /**
     * Created anew on each valid submit click; the result and error handlers dismiss it only if it
     * is still showing.
     */
    private var loadingDialog: LoadingDialog?=null
    /**
     * Uid of the user being reported, read from the "user_uid" extra in init.
     */
    var userUid: String = ""
        private set
    /**
     * Name of the chosen photo; it is sent when asking for an upload token and is used to look up
     * this file's key in the reply.
     */
    var fileName: String = ""
        private set
    /**
     * Key of the stored photo that is sent with the report: it is first taken from the token
     * reply's key map, then replaced by the key that upload_file returns.
     */
    var thumbnailKey: String = ""


    /**
     * The photo goes up through the server's upload_file; the report then carries the key the file
     * was stored under. A failed upload dismisses the loading dialog.
     */
    private fun uploadToQiniu(filePath:String,key:String,token:String){
            val file = File(filePath)
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            ApiClient.service.upload_file(part, AppUtils.getUid())
                .compose(RxTransformers.activityTransformer(this@ReportActivity))
                .subscribe({ info: uploadFileInfo ->
                        thumbnailKey = info.key
                            // The report is sent only after the upload succeeds, so the key it
                            // carries already refers to a stored file.
                            ApiClient.service.report(
                                            AppUtils.getUid(),
                                            userUid,
                                            binding.edReport.text.toString().trim(),
                                            binding.edReportEmile.text.toString().trim(),
                                            thumbnailKey
                                    )
                                    .compose(RxTransformers.activityTransformer(this@ReportActivity))
                                    .subscribe(object : Consumer<Any> {
                                        // On success, first clear the loading dialog, then show
                                        // the notice that ends the screen.
                                        override fun accept(any: Any) {
                                            onReportSent(true)
                                            if (loadingDialog!=null && loadingDialog!!.isShowing)
                                                loadingDialog!!.dismiss()
                                            showSuccessDialog()
                                        }
                                    }, object : Consumer<Throwable?> {
                                override fun accept(throwable: Throwable?) {
                                    if (loadingDialog!=null && loadingDialog!!.isShowing)
                                        loadingDialog!!.dismiss()
                                }
                            })
                }, ReportErrorConsumer())


    }

    public override fun init() {
        // getStringExtra gives null when the extra is missing, and Kotlin's toString() on null
        // then yields the text "null".
        userUid = intent.getStringExtra("user_uid").toString()
        Log.e("ppp","uid:$userUid")
        binding.backLayout.setOnClickListener { finish() }

        // 监听举报内容输入
        binding.edReport.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Both watchers apply the same rule, so typing in either field re-checks both. For
            // example, reason "abc" with an empty email leaves submit disabled, and adding an
            // email enables it. The counter shows the trimmed length, so "  hi " shows 2/200.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val reason = binding.edReport.text.toString().trim()
                val length = reason.length
                binding.tvEdNum.text ="$length/200"

                // 根据输入内容是否为空来决定按钮状态
                if (length == 0 || binding.edReportEmile.text.toString().trim().isEmpty()) {
                    // The button colour follows the enabled state: one colour while either field
                    // is empty, another once both are filled.
                    binding.submitButton.setBackgroundColor(Color.parseColor("#F59FA0"))
                    disableSubmit()
                } else {
                    binding.submitButton.setBackgroundColor(Color.parseColor("#FF0000"))
                    enableSubmit()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // 监听邮箱输入
        binding.edReportEmile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the reason field as well, so this check matches the reason watcher; the
                // character counter is not updated here.
                val reason = binding.edReport.text.toString().trim()

                // 根据输入内容是否为空来决定按钮状态
                if (reason.isEmpty() || binding.edReportEmile.text.toString().trim().isEmpty()) {
                    binding.submitButton.setBackgroundColor(Color.parseColor("#F59FA0"))
                    disableSubmit()
                } else {
                    binding.submitButton.setBackgroundColor(Color.parseColor("#FF0000"))
                    enableSubmit()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Opens the album picker; a new pick replaces any earlier photo, and cancelling keeps the
        // previous choice.
        binding.addPhotoLayout.setOnClickListener { view: View? ->
            // 选择举报图片并预览
            EasyPhotos.createAlbum(this,false,true,GlideEngine.getInstance()).start(
                    object : SelectCallback() {
                        override fun onCancel() {}
                        override fun onResult(resultPhotos: ArrayList<Photo>?, isOriginal: Boolean) {
                            Log.e("zzz","photos："+resultPhotos!![0].uri)
                            // Only the first picked photo is kept and previewed.
                            photoFile = File(resultPhotos[0].path)
                            fileName = photoFile!!.name
                            Glide.with(this@ReportActivity).load(File(resultPhotos[0].path)).into(
                                    binding.photoImage
                            )
                        }
                    }
            )
        }


    }

    fun isValidEmail(email: String?): Boolean {
        return Pattern.matches("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$", email)
    }

    /**
     * Installs the real submit handler; since it runs on each keystroke that leaves both fields
     * filled, every call simply replaces the previous listener.
     */
    @SuppressLint("CheckResult")
    fun enableSubmit() {
        // 启用提交按钮逻辑
        binding.submitButton.setOnClickListener {
            // An invalid email only shows a toast and sends nothing; the button stays enabled for
            // another try.
            if (isValidEmail(binding.edReportEmile.text.toString().trim())) {
                loadingDialog = LoadingDialog(this)
                // Non-cancelable, so the dialog stays up until a result or error handler dismisses
                // it.
                loadingDialog!!.setCancelable(false)
                loadingDialog!!.show()
                if(photoFile==null){
                    // Without a photo, the report goes straight out with an empty key.
                    ApiClient.service.report(AppUtils.getUid(),
                            userUid, binding.edReport.text.toString().trim(),
                            binding.edReportEmile.text.toString().trim(),"")
                            .compose(RxTransformers.activityTransformer(this@ReportActivity))
                            .subscribe(object : Consumer<Any> {
                                override fun accept(any: Any) {
                                    onReportSent(true)
                                    if (loadingDialog!=null && loadingDialog!!.isShowing)
                                        loadingDialog!!.dismiss()
                                    showSuccessDialog()
                                }
                            }, ReportErrorConsumer())
                }else {
                    // With a photo, first ask for a token for fileName; the reply maps file names
                    // to storage keys.
                    ApiClient.service.getUploadToken(AppUtils.getUid(), fileName).compose(
                            RxTransformers.activityTransformer(this@ReportActivity)
                    )
                            .subscribe(object : Consumer<TokenInfo> {
                                override fun accept(response: TokenInfo) {
                                    // The reply must carry keys with an entry for fileName; the !!
                                    // assertions throw otherwise.
                                    val keys = response.keys!!
                                    val data = response.token

                                    thumbnailKey = keys[fileName]!!
                                    Log.e("ppp","thumbnailKey:"+keys.toString())
                                    Log.e("ppp","thumbnailKey:"+thumbnailKey)

                                    // Continues the chain: upload the photo, then send the report.
                                    uploadToQiniu(photoFile!!.path, thumbnailKey, data)
                                }
                            }, object : Consumer<Throwable?> {
                        override fun accept(throwable: Throwable?) {
                            if (loadingDialog!=null && loadingDialog!!.isShowing)
                                loadingDialog!!.dismiss()
                        }
                    })
                }
            } else {
                Toast.makeText(this@ReportActivity,
                    "Incorrect email",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** A failed step dismisses the loading dialog so the user can submit again. */
    private inner class ReportErrorConsumer : Consumer<Throwable?> {
        override fun accept(throwable: Throwable?) {
            if (loadingDialog!=null && loadingDialog!!.isShowing)
                loadingDialog!!.dismiss()
        }
    }

    /**
     * Leaves a listener set instead of clearing it, so the button still takes taps but ignores
     * them until enableSubmit runs again.
     */
    fun disableSubmit() {
        // 禁用提交按钮逻辑
        binding.submitButton.setOnClickListener(EmptyClickListener.instance)
    }

    fun onReportSent(success: Boolean) {
    }

    /**
     * Not cancelable, so the only way out is the SURE button, which finishes the activity.
     */
    fun showSuccessDialog() {
        val dialog: AlertDialog = AlertDialog.Builder(this)
                .setTitle("Notice")
                .setMessage("Thank you for your supervision, we will review it within 1-3 working days.")
                .setPositiveButton(
                        "SURE"
                ) { dialogInterface, i ->
                    finish()
                }
                .create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Inflates the view binding for this screen's layout.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityReportBinding {
        return ActivityReportBinding.inflate(inflater)
    }
}
