/*
 * Edits the profile text and saves it through ApiClient.service.update. start() passes "link" and
 * "profile", and init keeps the profile as a baseline, pre-fills the field with it and attaches a
 * TextWatcher. On every edit the trimmed text is compared with the baseline. When they differ, the
 * button turns red and bindSaveClick installs a saving click handler. When they match, the color
 * reverts and disableSaveClick installs a handler that does nothing. A save shows a non-cancelable
 * LoadingDialog and dismisses it on both outcomes, but finishes the screen only on success.
 */
package com.taltalix.youtime.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.YouTubeLinkBinding
import com.taltalix.youtime.dialog.LoadingDialog
import com.taltalix.youtime.utils.AppUtils

class YouTubeLinkActivity : BaseActivity<YouTubeLinkBinding>() {

    /**
     * Baseline that edits are compared against and that a save must differ from.
     */
    private var profile: String = ""
    private var dialog: LoadingDialog? = null // 声明一个 LoadingDialog 对象

    override fun createBinding(inflater: LayoutInflater): YouTubeLinkBinding {
        return YouTubeLinkBinding.inflate(inflater) // 初始化 binding
    }
    override fun init() {
        intent.getStringExtra("link").toString()
        // String?.toString() turns a missing extra into the text "null", which is non-empty and so
        // is shown in the field below.
        profile = intent.getStringExtra("profile").toString()

        binding.ivBackYtb.setOnClickListener { finish() }
        // Until the text is edited, tapping the button does nothing.
        binding.btnSure.setOnClickListener(NoOpClickListener)

        if (profile.isNotEmpty()) {
            binding.edProfile.setText(profile)
        }

        binding.edProfile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The current text is trimmed but the baseline is not. With baseline "abc", typing
            // "abc " trims to "abc", matches, and disables saving.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentText = binding.edProfile.text.toString()
                if (currentText.trim() != getProfile()) {
                    binding.btnSure.setBackgroundColor(Color.parseColor("#FF0000"))
                    setProfileChanged(true)
                    // setOnClickListener replaces the earlier handler, so each differing keystroke
                    // leaves exactly one saving listener.
                    bindSaveClick()
                } else {
                    binding.btnSure.setBackgroundColor(Color.parseColor("#F59FA0"))
                    setProfileChanged(false)
                    disableSaveClick()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
    fun setProfileChanged(isChanged: Boolean) {
    }

    fun getProfile(): String {
        return profile
    }

    fun bindSaveClick() {
        binding.btnSure.setOnClickListener {
            // Blank input such as "   " trims to "", so the red button then does nothing.
            if ((binding.edProfile.text.toString().trim().isNotEmpty())) {
                if (binding.edProfile.text.toString().trim() != getProfile()) {
                    // A fresh dialog per click is kept in the field so both callbacks can dismiss
                    // the current one.
                    dialog = LoadingDialog(this)
                    dialog!!.setCancelable(false)
                    dialog!!.show()
                    // The uid comes from AppUtils.getUid() and the trimmed text goes as the fourth
                    // argument.
                    ApiClient.service.update(
                        AppUtils.getUid(),
                        "",
                        "",
                        binding.edProfile.text.trim().toString(),
                        ""
                    )
                        .compose(RxTransformers.activityTransformer(this))
                        .subscribe(
                            {
                                dialog?.let { if (it.isShowing) it.dismiss() } // 关闭对话框
                                // The screen closes only after a successful update.
                                finish()
                            },
                            {
                                // On failure only the dialog closes, so the screen stays open with
                                // the edited text.
                                dialog?.let { if (it.isShowing) it.dismiss() } // 关闭对话框
                            }
                        )
                }
            }
        }
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }
    fun disableSaveClick(){
        binding.btnSure.setOnClickListener(DisabledClickListener)
    }
    private object DisabledClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

    companion object {
        /**
         * Both values travel as string extras under "link" and "profile", which init reads.
         */
        fun start(context: Context, link: String, profile: String) {
            val intent = Intent(context, YouTubeLinkActivity::class.java)
            intent.putExtra("link", link)
            intent.putExtra("profile", profile)
            context.startActivity(intent)
        }
    }
}
