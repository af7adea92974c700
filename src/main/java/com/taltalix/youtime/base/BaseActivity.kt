package com.taltalix.youtime.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.taltalix.youtime.event.LanEvent
import com.taltalix.youtime.event.MainIndexEvent
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.MyContextWrapper
import com.taltalix.youtime.utils.RxBus
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import java.util.Locale

/**
 * Base of the app's screens: shows the binding that the subclass creates, calls init(), renders
 * in the stored language, re-renders when a LanEvent brings another language and passes
 * MainIndexEvent posts to onEvent.
 */
abstract class BaseActivity<T : ViewBinding> : RxAppCompatActivity() {

    lateinit var binding: T

    protected abstract fun createBinding(inflater: LayoutInflater): T

    open fun init() {}

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MyContextWrapper.wrap(newBase, Locale(currentLanguage())))
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        RxBus.getDefault().toObservable(MainIndexEvent::class.java)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe { onEvent(it) }
        val shownLanguage = currentLanguage()
        RxBus.getDefault().toObservable(LanEvent::class.java)
            .filter { it.lan != shownLanguage }
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe { onLanguageChanged(it.lan) }
        init()
    }

    /** Called for each MainIndexEvent while this screen exists. */
    open fun onEvent(mainIndexEvent: MainIndexEvent) {}

    /** Called when the stored language has been changed; subclasses re-render. */
    open fun onLanguageChanged(language: String?) {
        applyLanguage()
    }

    /** Puts the stored language into this screen's and the app's resources. */
    @Suppress("DEPRECATION")
    fun applyLanguage() {
        val locale = Locale(currentLanguage())
        Locale.setDefault(locale)
        for (res in listOf(resources, applicationContext.resources)) {
            res.configuration.setLocale(locale)
            res.configuration.setLayoutDirection(locale)
            res.updateConfiguration(res.configuration, res.displayMetrics)
        }
    }

    companion object {
        @JvmStatic
        fun currentLanguage(): String = AppUtils.getLanguage()
    }
}
