/*
 * Collects email, password, nickname and gender, checks them locally and sends a registration
 * request. On success, the returned user, uid and token are saved through AppUtils, and the app
 * moves to MainActivity and closes this screen; on failure, the error message is toasted. The
 * email field also shows or hides an inline warning as the user types, using the same pattern as
 * the submit check.
 */
package com.taltalix.youtime.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivityRegisterBinding
import com.taltalix.youtime.data.UserInfo
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.toast
import io.reactivex.functions.Consumer

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context,RegisterActivity::class.java))
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(inflater)
    }

    override fun init() {
        binding.commitText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val email = binding.editEmail.text.toString()
                val password = binding.editPassword.text.toString()
                val nickname = binding.editNickname.text.toString()
                if (email.isEmpty() || !Regex("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*\$").containsMatchIn(email)) {
                    this@RegisterActivity.toast("Email is Illegal")
                    return
                }
                if (password.isEmpty()) {
                    this@RegisterActivity.toast("Password is empty")
                    return
                }
                if (nickname.isEmpty()) {
                    this@RegisterActivity.toast("Nickname is empty")
                    return
                }
                // The values are read again from the fields. The country comes from the current
                // configuration locale, and gender is "1" when rbMale is checked and "2"
                // otherwise.
                val userLogin = ApiClient.service.register(binding.editNickname.text.toString(),
                        binding.editEmail.text.toString(),
                        binding.editPassword.text.toString(),
                        "email",
                        resources.configuration.locale.country,
                        "0",
                        null,
                        if (binding.rbMale.isChecked) "1" else "2")
                userLogin.compose(RxTransformers.activityTransformer(this@RegisterActivity))
                        .subscribe(
                                object :Consumer<UserInfo>{
                                    // The user info is stored before the uid and token, and the
                                    // screen finishes only after MainActivity is started.
                                    override fun accept(t: UserInfo?) {
                                        AppUtils.setUserInfo(t)
                                        AppUtils.setUid(t!!.uid)
                                        Toast.makeText(this@RegisterActivity,"Register success",Toast.LENGTH_SHORT).show()
                                        AppUtils.setToken(t.token)
                                        MainActivity.start(this@RegisterActivity)
                                        finish()
                                    }
                                },
                                object :Consumer<Throwable>{
                                    override fun accept(t: Throwable?) {
                                        // Shows the throwable's message as the toast text.
                                        this@RegisterActivity.toast(t?.message)
                                    }

                                })
            }

        })

        // Back closes the screen without sending anything.
        binding.backImage.setOnClickListener {
            finish()
        }
        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on each edit, so the warning toggles as the user types. It does not block
                // submission; the click handler repeats the check.
                if (!Regex("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*\$").containsMatchIn(s)) {
                    binding.tvIllegal.visibility = View.VISIBLE
                } else {
                    binding.tvIllegal.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }
}
