/*
 * Shows results for the query passed in the "type" extra as tabbed pages from SearchPagerAdapter,
 * with an edit box to search again in place. start builds the launching intent, init reads it, and
 * showResults rebuilds the pager for each new query. searchType holds the query on screen, so an
 * unchanged query is ignored.
 */
package com.taltalix.youtime.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.taltalix.youtime.adapter.SearchPagerAdapter
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivitySearchResultBinding

class SearchResultActivity : BaseActivity<ActivitySearchResultBinding>() {
    var searchType: String = ""
    override fun createBinding(inflater: LayoutInflater): ActivitySearchResultBinding {
        return ActivitySearchResultBinding.inflate(inflater)
    }
    
    /**
     * Hides the pager while the adapter is swapped and the tabs are linked, then shows it again.
     */
    fun showResults(type: String) {
        binding.vpRecent.visibility = View.GONE
        binding.vpRecent.adapter = SearchPagerAdapter(supportFragmentManager, type) //设置相应的适配器
        binding.searchTabs.setupWithViewPager(binding.vpRecent) //将TabLayout和ViewPager进行关联，让两者联动起来
        binding.vpRecent.visibility = View.VISIBLE
    }
    
    override fun init() {
        binding.resultBack.setOnClickListener { finish() }
        // The !! throws if the activity is launched without the extra; start always sets it.
        val stringExtra = intent.getStringExtra("type")!!
        searchType = stringExtra
        showResults(stringExtra)
        binding.editRecent.setText(searchType)
        // Puts the caret after the prefilled query.
        binding.editRecent.setSelection(searchType.length)
        binding.recentSure.setOnClickListener {
            // Submitting the same trimmed query, or blank text, does nothing.
            if (binding.editRecent.text.trim().toString() != searchType) {
                if (binding.editRecent.text.trim().toString().isNotEmpty()) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(binding.editRecent.windowToken, 0)
                    }
                    searchType = binding.editRecent.text.trim().toString()
                    // Drops the old pages first, so showResults attaches an adapter for the new
                    // query alone.
                    binding.vpRecent.adapter = null
                    showResults(searchType)
                }
            }
        }
        // Keeps the keyboard closed on open, even though the edit box already holds text.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    companion object {
        fun start(context: Context, type: String) {
            val starter = Intent(context, SearchResultActivity::class.java)
            starter.putExtra("type", type)
            context.startActivity(starter)
        }
    }
}
