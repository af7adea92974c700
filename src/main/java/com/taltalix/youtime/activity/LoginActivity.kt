/*
 * Checks an email and a password, then logs in through ApiClient and opens MainActivity. The email
 * is checked twice: as the user types, a watcher shows or hides the tvIllegal hint, and on the
 * login click a failed check shows a toast with the first problem and makes no server call. On
 * success the returned user info, uid and token are stored before this screen closes. A separate
 * link opens RegisterActivity.
 */
package com.taltalix.youtime.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.LoginBinding
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.toast

class LoginActivity:BaseActivity<LoginBinding>() {

    override fun init() {
        binding.tvPasswordIllegal.setOnClickListener {
            RegisterActivity.start(this)
        }

        binding.tvLogin.setOnClickListener {
            val email= binding.editEmail.text.toString()
            val password= binding.editPassword.text.toString()

            val pattern = Regex("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")
            if (email.isEmpty()||!email.contains(pattern)){
                this.toast("Email is Illegal")
            }else if (password.isEmpty()){
                this.toast("Password is empty")
            }else {
                // The third argument is always "user". On failure the error message is shown in a
                // toast and nothing is stored.
                ApiClient.service.login(email, password,"user")
                    .compose(RxTransformers.activityTransformer(this))
                    .subscribe ({ userInfo ->
                        AppUtils.setUserInfo(userInfo)
                        // The uid and token are saved before MainActivity starts, so they are
                        // already stored when it opens.
                        AppUtils.setUid(userInfo.uid)
                        AppUtils.setToken(userInfo.token)
                        MainActivity.start(this)
                        finish()
                    },{ error ->
                        this.toast(error.message)
                    })
            }
        }

        binding.editEmail.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val pattern = Regex("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$")
                if (s.contains(pattern)){
                    binding.tvIllegal.visibility= View.GONE
                }else {
                    binding.tvIllegal.visibility= View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }


        })

        binding.editPassword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Six or more characters hides the same tvIllegal hint that the email watcher
                // controls; fewer than six shows it.
                if (s.length>=6){
                    binding.tvIllegal.visibility= View.GONE
                }else{
                    binding.tvIllegal.visibility= View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

    }

    override fun createBinding(inflater: LayoutInflater): LoginBinding {
        return LoginBinding.inflate(inflater)
    }
}
