/*
 * Creates a Material TabLayout whose scrollable tabs can be narrower, because every constructor
 * sets the private scrollableTabMinWidth field to 10 by reflection.
 */
package com.taltalix.youtime.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class MinSpacingTabLayout : TabLayout {
    constructor(context: Context) : super(context) { applyMinTabWidth() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { applyMinTabWidth() }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyMinTabWidth()
    }

    private fun applyMinTabWidth() {
        try {
            val field = TabLayout::class.java.getDeclaredField("scrollableTabMinWidth")
            field.isAccessible = true
            field.set(this, 10)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
