/*
 * Lists the user's own uploaded videos and shows each one's audit state: "0" pending, "1" public,
 * "2" rejected. A tap opens VideoActivity for public videos and a waiting notice for pending ones.
 * Every dialog goes through one shared field, so showing a new one dismisses the last. Confirming
 * a delete only posts a DelVideoEvent on RxBus, and removing the row is left to whoever handles
 * that event. manageMode decides whether the delete icon, and for rejected videos the reason icon,
 * may appear.
 */
package com.taltalix.youtime.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.taltalix.youtime.MyApplication
import com.taltalix.youtime.activity.VideoActivity
import com.taltalix.youtime.data.VideoInfo
import com.taltalix.youtime.dialog.AlertDialogBuilder
import com.taltalix.youtime.event.DelVideoEvent
import com.taltalix.youtime.utils.RxBus
import com.taltalix.youtime.widget.BlurTransformation
import com.youtime.youtime.R

/**
 * manageMode is fixed at construction. Only it unlocks the iv_rejec icon in each state and the
 * iv_reject_why icon for rejected videos.
 */
class MyVideoAdapter(private val manageMode: Boolean) : com.chad.library.adapter.base.BaseQuickAdapter<VideoInfo, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_me_video) {



    /**
     * This is the one dialog both show methods write to. Replacing it is what lets each call close
     * a dialog still on screen.
     */
    private var dialog: AlertDialogBuilder? = null

    init {
        // A tap on a rejected video ("2") or any other audit value does nothing. A tap on a
        // pending video shows the same waiting text as the iv_checking icon.
        setOnItemClickListener { adapter, view, position ->
            var item = getItem(position)
            item?.let {
                if (item.audit == "0") {
                    //审核中
                    showMessageDialog(
                        "Machine & manual mode audit, the audit is over within 1-24 hours, please wait patiently.",
                        "",
                        null
                    )
                } else if (item.audit == "1") {
                    //公开
                    VideoActivity.start(mContext, item)
                }
            }
        }
    }

    /**
     * With an empty or null message, only the title is set. SURE runs the listener, and CANCEL
     * just closes. Because the dialog can't be cancelled, the user has to press one of the two
     * buttons.
     */
    fun showConfirmDialog(
        title: String?,
        message: String?, listener: View.OnClickListener?
    ) {
        // The old dialog is dismissed before the field is overwritten. Without this, it would stay
        // on screen with no reference left to close it.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        dialog = AlertDialogBuilder(mContext)
        dialog!!.create()
        if (TextUtils.isEmpty(message)) {
            dialog!!.setTitle(title)
        } else {
            dialog!!.setTitle(title)
            dialog!!.setMessage(message)
        }
        dialog!!.setCancelable(false)
        dialog!!.setPositiveButton("SURE", listener)
        dialog!!.setNegativeButton("CANCEL", null)
        dialog!!.show()
    }

    /**
     * This works like showConfirmDialog but has a single CLOSE button. A null listener means CLOSE
     * only dismisses. Callers pass the long notice as the title with "" as the message, so only a
     * title shows.
     */
    fun showMessageDialog(
        title: String?,
        message: String?, listener: View.OnClickListener?
    ) {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        dialog = AlertDialogBuilder(mContext)
        dialog!!.create()
        if (TextUtils.isEmpty(message)) {
            dialog!!.setTitle(title)
        } else {
            dialog!!.setTitle(title)
            dialog!!.setMessage(message)
        }
        dialog!!.setCancelable(false)
        dialog!!.setPositiveButton("CLOSE", listener)
        dialog!!.show()
    }

    /**
     * A recycled view holder is reused from another video. The view this method never changes
     * keeps the state it was given for that video.
     */
    override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: VideoInfo) {

        helper?.let {
            val cl_item = helper.getView(R.id.cl_item) as ConstraintLayout
            // An empty or null video_id collapses the row while it still counts as an item.
            if (TextUtils.isEmpty(item.video_id)){
                cl_item.visibility = View.GONE
            }else{
                cl_item.visibility = View.VISIBLE
            }

            val iv_tu = helper.getView(R.id.iv_cover) as ImageView
            //判断是否需要金币才能观看
            if (item?.paid == 0) {
                // Free videos get the plain thumbnail. Any other paid value gets the blurred one,
                // loaded with the application context.
                val requestBuilder = com.bumptech.glide.Glide.with(mContext).asBitmap()
                requestBuilder.load(item.thumbnail)
                requestBuilder
                    .placeholder(R.drawable.bg_item).error(R.drawable.bg_item)
                    .into(iv_tu)
            }
            else {

                com.bumptech.glide.Glide.with(MyApplication.appContext).load(item.thumbnail).placeholder(R.drawable.bg_item)
                    .error(R.drawable.bg_item)
                    .apply(
                        com.bumptech.glide.request.RequestOptions.bitmapTransform(
                            BlurTransformation(14, 1)
                        )
                    )
                    .into(iv_tu)
            }

            (helper.getView(R.id.iv_rejec) as ImageView).setOnClickListener {

                // The title is the question, and audit_msg becomes the message, so an empty
                // audit_msg leaves a title-only dialog. On SURE, the item is posted with
                // postSticky as a DelVideoEvent. Nothing in this adapter removes it from the list.
                showConfirmDialog("Video audit rejected. Are you sure to you want to delete it ?", item.audit_msg,
                    object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            RxBus.getDefault().postSticky(DelVideoEvent(item))

                        }

                    })
            }

            (helper.getView(R.id.iv_checking) as ImageView).setOnClickListener {

                // This is the same waiting notice as a tap on a pending row.
                showMessageDialog(
                    "Machine & manual mode audit, the audit is over within 1-24 hours, please wait patiently.",
                    "",
                    null
                )
            }

            (helper.getView(R.id.iv_reject_why) as ImageView).setOnClickListener {

                // The rejection reason comes from audit_msg. If it is empty, the dialog shows only
                // "Why was rejected?".
                showMessageDialog("Why was rejected?", item.audit_msg, null)
            }

            // The tip is hidden first, so only the public-and-paid case below turns it back on,
            // whatever the holder showed before.
            helper.setGone(R.id.tv_need_coin_tips, false)

            // An audit value other than "0", "1" or "2" changes none of these views. iv_rejec is
            // only ever made visible here, so outside manageMode it keeps the visibility the
            // layout gives it.
            when (item.audit) {
                "0" -> {//审核中
                    (helper.getView(R.id.iv_checking) as ImageView).visibility = View.VISIBLE
                    (helper.getView(R.id.ll_views_count) as LinearLayout).visibility = View.GONE
                    (helper.getView(R.id.iv_reject_why) as ImageView).visibility = View.GONE
                    if (manageMode) {
                        (helper.getView(R.id.iv_rejec) as ImageView).visibility = View.VISIBLE
                    }
                }
                "1" -> {//公开
                    //判断是否需要金币才能观看
                    if (item?.paid != 0) {
                        // A public paid video shows "Need N coins to watch" in place of the view
                        // count, for example "Need 5 coins to watch" when paid = 5.
                        helper.setGone(R.id.tv_need_coin_tips,true)
                        helper.setText(R.id.tv_need_coin_tips, "Need ${item.paid} coins to watch")

                        (helper.getView(R.id.ll_views_count) as LinearLayout).visibility = View.GONE
                    }else{
                        helper.setGone(R.id.tv_need_coin_tips,false)
                        //不需要金币观看显示播放量
                        (helper.getView(R.id.ll_views_count) as LinearLayout).visibility = View.VISIBLE
                    }

                    (helper.getView(R.id.iv_checking) as ImageView).visibility = View.GONE
                    (helper.getView(R.id.iv_reject_why) as ImageView).visibility = View.GONE
                    if (manageMode) {
                        (helper.getView(R.id.iv_rejec) as ImageView).visibility = View.VISIBLE
                    }
                    // The view count text is set for every public video, but it shows only when
                    // the video is free.
                    helper.setText(R.id.tv_views_count, item.views)
                }
                "2" -> {//审核未通过
                    (helper.getView(R.id.iv_checking) as ImageView).visibility = View.GONE
                    (helper.getView(R.id.ll_views_count) as LinearLayout).visibility = View.GONE
                    // For rejected videos, both the delete and reason icons appear only in
                    // manageMode. Pending and public videos never make the reason icon visible.
                    if (manageMode) {
                        (helper.getView(R.id.iv_rejec) as ImageView).visibility = View.VISIBLE
                        (helper.getView(R.id.iv_reject_why) as ImageView).visibility = View.VISIBLE
                    }
                }
            }
        }

    }
}
