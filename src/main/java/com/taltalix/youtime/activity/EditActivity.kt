/*
 * Screen for editing the user's nickname, sex, birthday and avatar. init fills the fields from
 * UserInfoFragment2 or from the stored user info, then attaches listeners that turn the commit
 * button on or off. Commit sends the text fields through ApiClient.service.update. The avatar
 * takes its own path: the album picker, or a result with request code 17, hands the image to
 * UCrop. onActivityResult then compresses the crop with Luban, shows it, saves a bitmap copy and
 * passes that copy to uploadAvatar. Views are looked up once and kept in cachedViews, and a
 * gesture recognized by gestureDetector closes the screen.
 */
package com.taltalix.youtime.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.MyApplication
import com.youtime.youtime.R
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.EditBinding
import com.taltalix.youtime.dialog.LoadingDialog
import com.taltalix.youtime.fragment.UserInfoFragment2
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.FilesUtils
import com.taltalix.youtime.utils.GlideEngine
import com.taltalix.youtime.utils.loadAvatar
import com.taltalix.youtime.viewmodel.CircleImageView
import com.taltalix.youtime.widget.PageSwipeListener
import com.yalantis.ucrop.UCrop

import io.reactivex.functions.Consumer

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnCompressListener

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditActivity:BaseActivity<EditBinding>(){
    override fun createBinding(inflater: LayoutInflater): EditBinding {
        return EditBinding.inflate(inflater);
    }
    companion object {
        /**
         * Starts this screen with no extras; init reads every value from stored state, not from
         * the intent.
         */
        fun start2(context: Context) {
            context.startActivity(Intent(context,EditActivity::class.java))
        }

    }
    /**
     * Set by init to 1 or 2. The sex radio listener enables commit only while the current choice
     * differs from this value.
     */
    private var originalSex: Int = 0
    /**
     * Copies originalSex while it is still 0, so it stays 0 until a radio change calls
     * setSelectedSex.
     */
    private var selectedSex: Int = originalSex

    /**
     * Gesture recognition is delegated to PageSwipeListener; whenever onTouchEvent returns true,
     * this class closes the screen.
     */
    private val gestureDetector: GestureDetector = GestureDetector(MyApplication.appContext, PageSwipeListener(this, "activity"))
    /**
     * Filled by findCachedView, keyed by view id.
     */
    private val cachedViews = HashMap<Int, View?>()

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Runs before normal dispatch, so an event that completes a gesture closes the screen and
        // never reaches child views; any other event flows on unchanged.
        return if (gestureDetector.onTouchEvent(event)) {
            finish()
            true
        } else {
            super.dispatchTouchEvent(event)
        }
    }
    /**
     * A new dialog is created on each commit click. It is dismissed after a success without a
     * photo, after a failure, or when the name fails the length check.
     */
    private var progressDialog: LoadingDialog?=null
    /**
     * Fields are filled before any listener is attached, so checking the radio buttons here does
     * not fire the sex listener and selectedSex keeps its initial value.
     */
    override fun init(){
            // Uses UserInfoFragment2's values when its trimmed nickname is non-empty, otherwise
            // the stored user info's. Sex "2" checks female and any other value checks male, setting
            // originalSex to 2 or 1.
            if (UserInfoFragment2.getNickname().trim()==""){
                (findCachedView(R.id.edit_name) as EditText).setText("" + AppUtils.getUserInfo().nickname)
                (findCachedView(R.id.tv_num) as TextView).text = AppUtils.getUserInfo().nickname.trim().length.toString() + "/" + 20
                (findCachedView(R.id.tv_date) as TextView).text = AppUtils.getUserInfo().birthday.trim()
                //设置当前性别
                if (AppUtils.getUserInfo().sexual==2) {
                    (findCachedView(R.id.rb_male) as RadioButton).isChecked = false
                    (findCachedView(R.id.rb_female) as RadioButton).isChecked = true
                    originalSex = 2
                } else {
                    (findCachedView(R.id.rb_male) as RadioButton).isChecked = true
                    (findCachedView(R.id.rb_female) as RadioButton).isChecked = false
                    originalSex = 1
                }
            }else{
                //设置当前昵称和名字
                (findCachedView(R.id.edit_name) as EditText).setText("" + UserInfoFragment2.getNickname().trim())
                (findCachedView(R.id.tv_num) as TextView).text = UserInfoFragment2.getNickname().trim().length.toString() + "/" + 20
                (findCachedView(R.id.tv_date) as TextView).text = UserInfoFragment2.getBirthday().trim()
                //设置当前性别
                if (UserInfoFragment2.getSexual()=="2") {
                    (findCachedView(R.id.rb_male) as RadioButton).isChecked = false
                    (findCachedView(R.id.rb_female) as RadioButton).isChecked = true
                    originalSex = 2
                } else {
                    (findCachedView(R.id.rb_male) as RadioButton).isChecked = true
                    (findCachedView(R.id.rb_female) as RadioButton).isChecked = false
                    originalSex = 1
                }
            }

        //设置当前头像
        val ivPhoto = findCachedView(R.id.edit_iv_photo) as CircleImageView
        ivPhoto.loadAvatar(AppUtils.getUserInfo().avatar)

        // Starts as the initial text and is overwritten by the text watcher on each edit; only the
        // watcher reads it.
        var name :String=(findCachedView(R.id.edit_name) as EditText).text.toString()
        //返回
        (findCachedView(R.id.iv_back) as ImageView).setOnClickListener {
            finish()
        }
        //提交
        (findCachedView(R.id.tv_commit) as Button).setOnClickListener {
            (findCachedView(R.id.tv_commit) as Button).isEnabled = false
            progressDialog = LoadingDialog(this)
            // Non-cancelable, so the user cannot dismiss the dialog while the request runs.
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
            //性别的修改
            var sex = 1
            // Sex is read from the radio buttons at submit time, not from selectedSex: male
            // checked gives 1, otherwise 2.
            if ((findCachedView(R.id.rb_male) as RadioButton).isChecked) {
                sex = 1
            } else {
                sex = 2
            }
            var namee: String = (findCachedView(R.id.edit_name) as EditText).text.toString()
            // Same limit as the text watcher, applied to trimmed text. "  ab " has length 2 and
            // passes, while a name of only spaces has length 0 and is rejected.
            if (namee.trim().length in 1..20){
                var nickname = (findCachedView(R.id.edit_name) as EditText).text.toString().trim()
                var birthday = (findCachedView(R.id.tv_date) as TextView).text.toString().trim()
                // Nickname and birthday are sent trimmed, sex is sent as a string such as "2", and
                // the fourth argument is always empty.
                ApiClient.service.update(AppUtils.getUid(),nickname,""+sex,"",birthday)
                        .compose(RxTransformers.activityTransformer(this))
                        .subscribe(Consumer<String> {
                            // On success this screen navigates and closes the dialog here only
                            // while photoFile is null.
                            if (photoFile == null) {
                                navigateToMain()
                                if (progressDialog != null && progressDialog!!.isShowing) {
                                    progressDialog!!.dismiss()
                                }
                            }


                        },Consumer<Throwable>{
                            Log.e("EditActivity", "update failed", it)
                            if (progressDialog != null && progressDialog!!.isShowing) {
                                progressDialog!!.dismiss()
                            }
                            (findCachedView(R.id.tv_commit) as Button).isEnabled = true
                            // The "" + prefix turns a null message into the text "null" instead of
                            // failing.
                            Toast.makeText(this, "" + it.message, Toast.LENGTH_SHORT).show()
                        })
            } else {
                // No request is sent; the dialog closes and commit becomes usable again.
                progressDialog!!.dismiss()
                (findCachedView(R.id.tv_commit) as Button).isEnabled = true
            }
        }
        //生日点击
        (findCachedView(R.id.tv_date) as TextView).setOnClickListener{
         showDatePicker()
        }
        //服务
        (findCachedView(R.id.tv_service) as TextView).setOnClickListener{
            // Opens the service terms page in WebViewActivity.
            WebViewActivity.start(this, "http://www.app-site.example/service.html")
        }
        //隐私
        (findCachedView(R.id.tv_privacy) as TextView).setOnClickListener{
            WebViewActivity.start(this, "http://www.app-site.example/privacy_policy.html")
        }
        //更改EditText
        (findCachedView(R.id.edit_name) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter shows the trimmed length against the limit, so "Tom " shows 3/20.
                name =(findCachedView(R.id.edit_name) as EditText).text.toString()
                (findCachedView(R.id.tv_num) as TextView).text = name.trim().length.toString()+"/"+20
                // Over 20 characters shows the warning, turns the counter red and disables commit.
                if (name.trim().length > 20){
                    (findCachedView(R.id.tv_checkName) as TextView).setVisibility(View.VISIBLE)
                    (findCachedView(R.id.tv_num) as TextView).setTextColor(Color.parseColor("#FF0000"))
                    (findCachedView(R.id.tv_commit) as Button).setEnabled(false)

                }
                // At or under 20 hides the warning and restores the counter color. Commit is
                // enabled for 1 to 20 characters and disabled for 0.
                if (name.trim().length <= 20){
                    (findCachedView(R.id.tv_checkName) as TextView).setVisibility(View.GONE)
                    (findCachedView(R.id.tv_num) as TextView).setTextColor(Color.parseColor("#ffb2b2b2"))
                    if (name.trim().length >= 1){
                        (findCachedView(R.id.tv_commit) as Button).setEnabled(true)
                    }
                    if (name.trim().length == 0){
                        (findCachedView(R.id.tv_commit) as Button).setEnabled(false)
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
       //修改Sex
        (findCachedView(R.id.rg_sex) as RadioGroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Maps the checked id to 1 or 2; any other id leaves selectedSex as it was. The
                // line after it can disable commit again even if a name edit had enabled it.
                when (checkedId) {
                    com.youtime.youtime.R.id.rb_male->{setSelectedSex(1)}
                    com.youtime.youtime.R.id.rb_female->{setSelectedSex(2)}

                }
                (findCachedView(R.id.tv_commit) as Button).setEnabled(selectedSex != originalSex)
            }

        })
        //从相册取图
        ivPhoto.setOnClickListener{
            //选择Photo
            EasyPhotos.createAlbum(this,false,true,GlideEngine.getInstance()).start(object : SelectCallback(){
              // Only the first picked photo is used. It is cropped square, at most 512 by 512,
              // into a new .jpg in the app's external files dir, and UCrop reports back through
              // onActivityResult with UCrop.REQUEST_CROP.
              override fun onResult(photos: ArrayList<Photo>?, selectedOrg: Boolean) {
                    Log.e("zzz","photos："+photos!![0].uri)
                    // A millisecond timestamp name gives each crop a new target file.
                    val path = "/" + Date().time + ".jpg"
                    val imagePath = this@EditActivity.getExternalFilesDir(null)!!.path + path
                    val file = File(imagePath)
                    val imgUri = Uri.fromFile(file)
                    UCrop.of(photos[0].uri, imgUri)
                            .withAspectRatio(9.0f, 9.0f)
                            .withMaxResultSize(512, 512)
                            .start(this@EditActivity)
                    (findCachedView(R.id.tv_commit) as Button).setEnabled(true)
                }

                // Cancelling the picker leaves everything unchanged.
                override   fun onCancel(){

                }
            })

        }
    }
    /**
     * Called by the radio group listener to record the current choice.
     */
    fun setSelectedSex(sex: Int) {
        selectedSex = sex
    }

    fun getSelectedSex() = selectedSex
    fun getOriginalSex() = originalSex
    private var photoFile: File?=null
    // 显示日期选择器
    fun showDatePicker() {
        // 创建 DatePickerDialog
        val calendar = Calendar.getInstance()
        // Opens on today's date, not the stored birthday. The picker's month is 0-based, so month
        // index 2 with day 5 is written as "…-3-5", with no zero padding; picking a date also
        // enables commit.
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                // 更新选择的日期
                val selectedDate = "$year-${month + 1}-$dayOfMonth"
                (findCachedView(R.id.tv_date) as TextView).text = "" + selectedDate
                (findCachedView(R.id.tv_commit) as Button).isEnabled = true
            },
            // 设置初始日期为当前日期
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }
    //导航栏跳转
     fun navigateToMain(){
        // Passes id 2 to MainActivity, then finishes so that going back does not return here.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("id", 2)
        startActivity(intent)
        finish()
    }
    //获取选择图的URI
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful crop is compressed by Luban before upload.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
             val fileCrop = File(UCrop.getOutput(data!!)!!.path)
              //用 Luban 压缩图片
             val luban = Luban.compress(MyApplication.appContext, fileCrop)
             luban.putGear(3)
             luban.launch(object: OnCompressListener {
                         override  fun onStart() {

                         }
                         override  fun onSuccess(file: File) {
                             Log.e("ppp", "lu:" + file.path)
                             // The compressed image is shown in binding.photo before the upload
                             // starts, so the preview does not wait for the server.
                             Glide.with(this@EditActivity).load(file.path).into(binding.photo)
                             val file1 = BitmapFactory.decodeFile(file.path)
                             // Decodes the compressed file and saves it again under a "youtime"
                             // plus timestamp name; that saved file, not Luban's output, is
                             // uploaded.
                             val photos = FilesUtils.saveBitmapFile(file1, "youtime" + Date().time)!!
                             //上传头像
                             uploadAvatar(photos)
                         }

                         // A compression failure only shows a toast, and nothing is uploaded.
                         override  fun onError(e: Throwable) {
                             Log.e("ppp", "compress failed", e)
                             Toast.makeText(this@EditActivity, "" + e.message, Toast.LENGTH_SHORT).show()
                         }
                     })

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Crop errors land here whatever the request code, because only resultCode is checked.
            val cropError = UCrop.getError(data!!)
            Log.e("zzz", "crop failed", cropError)
            Toast.makeText(this, "" + cropError?.message, Toast.LENGTH_SHORT).show()
        } else if (requestCode == 17 && data != null) {
            Log.e("zzz","uri:"+data.data);
              // Reached for request code 17 with data whenever the branches above did not match;
              // its Uri is cropped the same way as in the album path.
              var uri :Uri= data.data!!
                val path = "/" + Date().time + ".jpg"
                val imagePath = this@EditActivity.getExternalFilesDir(null)!!.path + path
                val file = File(imagePath)
                val imgUri = Uri.fromFile(file)
                UCrop.of(uri, imgUri)
                        .withAspectRatio(9.0f, 9.0f)
                        .withMaxResultSize(512, 512)
                        .start(this@EditActivity)
              (findCachedView(R.id.tv_commit) as Button).isEnabled = true
        }

    }
    //触摸返回
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 将触摸事件传递给手势检测器
        if (gestureDetector.onTouchEvent(event)) {
            // Unlike dispatchTouchEvent, this still passes the event to the superclass after
            // finishing.
            finish()
        }
        return super.onTouchEvent(event)
    }
    //上传头像，保存返回的链接
    fun uploadAvatar( photos: File) {
        // Sends the file as a single multipart part named "file", typed image/jpeg and carrying
        // the file's own name, together with the uid.
        val mediaType = "image/jpeg".toMediaTypeOrNull()
        val requestBody =photos.asRequestBody(mediaType)
        val part = MultipartBody.Part.createFormData("file", photos.name, requestBody)
        // Success goes to AvatarUploadSuccessConsumer, which stores the returned link; failures go
        // to UploadErrorConsumer, which ignores them, so the user sees no upload error.
        ApiClient.service.upload_avatar(part,AppUtils.getUid())
                .compose(RxTransformers.activityTransformer(this))
                .subscribe(AvatarUploadSuccessConsumer,UploadErrorConsumer)
    }

    private fun findCachedView(viewId: Int): View? {
        // The first successful lookup is cached. An id that findViewById does not find is stored
        // as null and looked up again on every call, because the null check treats it like a
        // missing key.
        var view = cachedViews[viewId]
        if (view == null) {
            view = findViewById(viewId)
            cachedViews[viewId] = view
        }
        return view
    }
}
