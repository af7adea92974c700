package com.taltalix.youtime.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * Base of the app's screens: inflates the binding that the subclass creates, shows it and calls
 * init().
 */
abstract class BaseActivity<T : ViewBinding> : RxAppCompatActivity() {

    lateinit var binding: T

    protected abstract fun createBinding(inflater: LayoutInflater): T

    open fun init() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
        init()
    }
}
