/*
 * Shows a ranking fetched from the API: the first three entries fill fixed slots in a header view,
 * and the remaining entries go to a paged list. init builds the RVDelegate around the RecyclerView
 * and refresh layout and attaches the inflated header before it calls loadRankList, so rvDelegate
 * and topView are set before any response arrives. Each pull-to-refresh calls loadRankList(true)
 * again. The success handler then rewrites the header slots and hands the remaining entries to
 * rvDelegate. Tapping a header slot or a list row opens UserInfoActivity with that entry's uid.
 */
package com.taltalix.youtime.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalix.youtime.adapter.RankAdapter
import com.taltalix.youtime.api.ApiClient
import com.taltalix.youtime.api.RxTransformers
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.ActivityRankingListBinding
import com.taltalix.youtime.data.RankItemBean
import com.taltalix.youtime.data.RankingListBean
import com.taltalix.youtime.utils.EmptyViewHelper
import com.taltalix.youtime.utils.RVDelegate
import com.taltalix.youtime.viewmodel.RoundImageView
import com.youtime.youtime.R
import io.reactivex.functions.Consumer

class RankingListActivity : BaseActivity<ActivityRankingListBinding>() {
    /**
     * Handles list paging, the empty view and the refresh state; it is built in init and fed by
     * loadRankList.
     */
    private lateinit var rvDelegate : RVDelegate<RankItemBean>
    /**
     * Header that holds the three top slots; its child views are looked up by id on each response.
     */
    private lateinit var topView : View

    companion object {
        /**
         * Launches this screen from any Context without extras.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,RankingListActivity::class.java))
        }
    }

    @SuppressLint("CheckResult")
    private fun loadRankList(isRefresh:Boolean){
        ApiClient.service.getRankingList("")
            .compose(RxTransformers.activityTransformer(this))
            .subscribe(object :Consumer<RankingListBean>{ //订阅
                override fun accept(t: RankingListBean) {
                    val dataList = t.rank
                    val size =  dataList!!.size
                    // Slot 1 takes entry 0. Each of the three blocks checks the size first, so a
                    // list of two entries fills slots 1 and 2 and leaves slot 3 untouched.
                    if (size >0) {
                        val bean = t.rank!![0]
                        val ivAvatar = topView.findViewById<RoundImageView>(R.id.iv_avatar1)
                        val tvCoinNum = topView.findViewById<TextView>(R.id.tv_coin_num1)
                        val tvNickName = topView.findViewById<TextView>(R.id.tv_title_nick_name1)
                        tvCoinNum.text = bean.coin
                        tvNickName.text = bean.nickname

                        // The same default avatar shows while the image loads and when it fails to
                        // load.
                        Glide.with(this@RankingListActivity).asBitmap().load(bean.avatar).placeholder(R.drawable.new_default_avatar_1).error(R.drawable.new_default_avatar_1).into(ivAvatar)
                        val lbItem = topView.findViewById<LinearLayout>(R.id.ll_item1)
                        // The listener captures this bean, so after a refresh the slot opens the
                        // newly loaded user.
                        lbItem.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                UserInfoActivity.start(this@RankingListActivity, bean.uid)
                            }
                        })
                    }
                    // Slot 2 takes entry 1, using the same lookups under the ids ending in 2.
                    if (t.rank!!.size >1) {
                        val bean = t.rank!![1]
                        val ivAvatar = topView.findViewById<RoundImageView>(R.id.iv_avatar2)
                        val tvCoinNum = topView.findViewById<TextView>(R.id.tv_coin_num2)
                        val tvNickName = topView.findViewById<TextView>(R.id.tv_title_nick_name2)
                        tvCoinNum.text = bean.coin
                        tvNickName.text = bean.nickname

                        Glide.with(this@RankingListActivity).asBitmap().load(bean.avatar).placeholder(R.drawable.new_default_avatar_1).error(R.drawable.new_default_avatar_1).into(ivAvatar)
                        val lbItem = topView.findViewById<LinearLayout>(R.id.ll_item2)
                        lbItem.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                UserInfoActivity.start(this@RankingListActivity, bean.uid)
                            }
                        })
                    }
                    // Slot 3 takes entry 2.
                    if (t.rank!!.size > 2) {
                        val bean = t.rank!![2]
                        val ivAvatar = topView.findViewById<RoundImageView>(R.id.iv_avatar3)
                        val tvCoinNum = topView.findViewById<TextView>(R.id.tv_coin_num3)
                        val tvNickName = topView.findViewById<TextView>(R.id.tv_title_nick_name3)
                        tvCoinNum.text = bean.coin
                        tvNickName.text = bean.nickname

                        Glide.with(this@RankingListActivity).asBitmap().load(bean.avatar).placeholder(R.drawable.new_default_avatar_1).error(R.drawable.new_default_avatar_1).into(ivAvatar)
                        val lbItem = topView.findViewById<LinearLayout>(R.id.ll_item3)
                        lbItem.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                UserInfoActivity.start(this@RankingListActivity, bean.uid)
                            }
                        })
                    }

                    // Entries from index 3 onward go to the list. For example, 10 entries give
                    // subList(3, 10), which is 7 rows; three or fewer give an empty list, which
                    // still ends the loading.
                    val subList = t.rank!!.subList(minOf(3, size),size)
                    rvDelegate.loadData(subList,isRefresh)
                }

            },object :Consumer<Throwable>{
                override fun accept(t: Throwable?) {
                    // A failed request only stops the spinner; the header and list keep what they
                    // last showed.
                    binding.refreshLayout.isRefreshing = false
                }

            })
    }

    override fun createBinding(inflater: LayoutInflater): ActivityRankingListBinding {
        // Stores the binding in the field as well as returning it.
        binding = ActivityRankingListBinding.inflate(inflater)
        return binding
    }

    @SuppressLint("CheckResult")
    override fun init() {
        // Kept as a local so that the header and the click listener can be attached to the same
        // adapter that is given to the builder.
        val rankAdapter = RankAdapter()
        rvDelegate = RVDelegate.Builder<RankItemBean>()
            .setEmptyView(EmptyViewHelper.createEmptyView(this, EmptyViewHelper.NO_DATA))//空列表
            .setRecyclerView(binding.recyclerView)
            .setRefreshLayout(binding.refreshLayout)
            .setLayoutManager(LinearLayoutManager(this))
            .setAdapter(rankAdapter)
            .build()
        val inflater = LayoutInflater.from(this)
        // Inflated without a parent, so the XML root's layout params are dropped; the next line
        // sets full width and wrap-content height.
        topView = inflater.inflate(R.layout.rank_list_top_view, null)
        topView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rankAdapter.addHeaderView(topView)
        // The top three stay shown when no entry is left for the list.
        rvDelegate.setHeaderAndEmpty(true)
        binding.refreshLayout.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                loadRankList(true)
            }
        })
        // The first load runs as a refresh and comes after topView and rvDelegate are assigned,
        // because the success handler uses both.
        loadRankList(true)

        rvDelegate.loading()
        rankAdapter.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // position indexes the adapter's data list; only RankItemBean rows open a profile,
                // and null or other entries are ignored.
                if (adapter!!.data.get(position) == null) {
                    return
                }
                if (adapter.data.get(position) is RankItemBean) {
                    val user = adapter.data.get(position) as RankItemBean
                    UserInfoActivity.start(this@RankingListActivity, user.uid)
                }
            }
        })
        binding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

    }
}
