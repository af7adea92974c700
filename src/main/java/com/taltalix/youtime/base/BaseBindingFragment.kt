package com.taltalix.youtime.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * BaseFragment
 */
abstract class BaseBindingFragment<T : ViewBinding> : com.trello.rxlifecycle3.components.support.RxFragment() {

    private var _binding: T? = null

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    protected val binding: T get() = _binding!!

    protected abstract fun createBinding(inflater: LayoutInflater): T

    protected abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = createBinding(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the binding is set, so initView can use getBinding().
        initView()
    }

}
