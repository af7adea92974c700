/*
 * Runs a FirebaseUI sign-in flow offering email, phone, Google, Facebook and Twitter providers
 * from a single login button. init builds the sign-in intent once and hands it to
 * LoginClickListener, which signs out any current user before launching that intent for a result
 * tagged with requestCode. onActivityResult accepts only results carrying that code, shows the
 * returned email on success and logs the error on failure. The listener classes are inner so they
 * can reach the activity's binding, loginIntent and startActivityForResult.
 */
package com.taltalix.youtime.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.FireBaseLoginBinding

class FireBaseLoginActivity : BaseActivity<FireBaseLoginBinding>() {

    /**
     * Ties each launch to its result; the onActivityResult parameter of the same name shadows it,
     * which is why the check there qualifies it with this@FireBaseLoginActivity.
     */
    private val requestCode = 123

    override fun createBinding(inflater: LayoutInflater) = FireBaseLoginBinding.inflate(inflater)

    override fun init() {
        val data = arrayListOf<AuthUI.IdpConfig>(
                AuthUI.IdpConfig.EmailBuilder().build(),
                AuthUI.IdpConfig.PhoneBuilder().build(),
                AuthUI.IdpConfig.GoogleBuilder().build(),
                AuthUI.IdpConfig.FacebookBuilder().build(),
                AuthUI.IdpConfig.TwitterBuilder().build()
        )
        // Built once per init and reused by every click, so each tap offers the same provider
        // list.
        val signInIntent = AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(data).build()

        binding.loginButton.setOnClickListener(LoginClickListener(signInIntent))
    }

    inner class LoginClickListener(private val loginIntent: Intent) : View.OnClickListener {
        override fun onClick(p0: View?) {
            val mAuth = FirebaseAuth.getInstance()
            // With a non-null mAuth.currentUser, the sign-in screen starts only once the task from signOut()
            // completes, whether it succeeded or failed. Otherwise it starts at once.
            if (mAuth.currentUser != null) {
                binding.loginButton.text = "000"
                AuthUI.getInstance().signOut(this@FireBaseLoginActivity).addOnCompleteListener(SignInCompleteListener())
            } else {
                this@FireBaseLoginActivity.startActivityForResult(loginIntent, requestCode)
            }
        }

        /**
         * Nested inner class so onComplete can reuse the enclosing listener's loginIntent without
         * storing a second copy.
         */
        inner class SignInCompleteListener : OnCompleteListener<Void> {
            override fun onComplete(p0: Task<Void>) {
                this@FireBaseLoginActivity.startActivityForResult(loginIntent, requestCode)
            }

        }
    }

    @SuppressLint("RestrictedApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == this@FireBaseLoginActivity.requestCode) {
            // A null response is read below as a cancelled sign-in, so the failure branch returns
            // before logging.
            val response = IdpResponse.fromResultIntent(intent)

            // Successfully signed in
            if (resultCode == Activity.RESULT_OK) {
                // The success branch relies on a non-null response; the email is both logged and
                // shown in the email view.
                Log.e("zzz", "email:" + response!!.email)
                binding.email.text = response.email
                binding.name.text = response.toString()
            } else {
                // Sign in failed
                if (response == null) {
                    // Sign-in was cancelled
                    return
                }
                Log.e("zzz", "Sign-in error: " + response.error)
            }
        }
    }
}
