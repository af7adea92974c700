/*
 * Shows gold coin records as two CoinsFragment pages, earn and cost, in a view pager linked to a
 * tab layout. init must run first: it builds or recovers the fragment list, loads the tab titles
 * from resources and gives each tab a custom view. updateEarnTitle and updateCostTitle later
 * rewrite those views with a count. The adapter pairs fragments and titles by position, so their
 * order must match.
 */
package com.taltalix.youtime.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.MyGoldCoinsBinding
import com.taltalix.youtime.fragment.CoinsFragment
import com.taltalix.youtime.utils.ScreenUtil
import com.youtime.youtime.R

class MyGoldCoinsActivity : BaseActivity<MyGoldCoinsBinding>() {

    /**
     * Assigned in initViewPager; the update methods overwrite index 0 and index 1 in place.
     */
    lateinit var titles: Array<String>
    val fragments: MutableList<Fragment> = arrayListOf()

    companion object Launcher {

        fun start(context: Context) {
            val intent = Intent(context, MyGoldCoinsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createBinding(inflater: LayoutInflater): MyGoldCoinsBinding =
        MyGoldCoinsBinding.inflate(inflater)

    override fun init() {
        binding.tvTitle.text = "My Gold Coins"

        ScreenUtil.computeStatusBar(binding.statusView, this)

        initFragments()

        initViewPager()

        binding.backLayout.setOnClickListener {
            finish()
        }
    }

    private fun initFragments() {
        // On first launch the manager holds no fragments, so new ones are created. After
        // recreation it already holds the restored pages, and those are reused instead of adding
        // duplicates.
        if (supportFragmentManager.fragments.isEmpty()) {
            fragments.clear()
            fragments.add(CoinsFragment.newInstance("earn"))
            fragments.add(CoinsFragment.newInstance("cost"))
        } else if (fragments.isEmpty()) {
            fragments.addAll(supportFragmentManager.fragments)
        }
    }

    private fun initViewPager() {
        titles = resources.getStringArray(R.array.tp_my_gold_coins_title_array)
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.viewpager.setScanScroll(true)
        // With two titles the limit is 1, so the page that is not shown also stays created.
        binding.viewpager.offscreenPageLimit = titles.size - 1
        binding.viewpager.adapter = object: FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }

        // This runs after setupWithViewPager and the adapter are in place, so the tabs already
        // exist. Each tab gets the coins_tab_item layout filled with its title.
        for (index in (0 until titles.size)) {
            val tabItem = binding.tabLayout.getTabAt(index)
            tabItem?.setCustomView(R.layout.coins_tab_item)
            val customView = tabItem?.customView
            customView!!.findViewById<TextView>(R.id.tab_text).text = titles[index]
        }

        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Tapping the tab that is already selected moves the pager to that tab's page.
                    binding.viewpager.currentItem = it.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
            }
        })

    }

    fun updateEarnTitle(value: Int) {
        // With value 120 the tab reads "120  EARN". The titles array is updated too, so it matches
        // the text shown.
        titles[0] = "${value}  EARN"
        val tabItem = binding.tabLayout.getTabAt(0)
        val customView = tabItem?.customView
        customView!!.findViewById<TextView>(R.id.tab_text).text = titles[0]
    }

    fun updateCostTitle(value: Int) {
        titles[1] = "${value}  COST"
        val tabItem = binding.tabLayout.getTabAt(1)
        val customView = tabItem?.customView
        customView!!.findViewById<TextView>(R.id.tab_text).text = titles[1]
    }


}
