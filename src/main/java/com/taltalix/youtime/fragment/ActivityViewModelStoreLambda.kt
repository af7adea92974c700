/*
 * Each call returns the host activity's ViewModelStore, so ViewModels kept there are shared with
 * the activity rather than scoped to this fragment.
 */
package com.taltalix.youtime.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * 提供宿主 Activity 的 ViewModelStore
 */
class ActivityViewModelStoreLambda(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
