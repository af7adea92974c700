package com.taltalix.youtime.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.data.AdApp
import com.taltalix.youtime.fragment.HomeFragment
import com.youtime.youtime.R
import java.util.Date
import java.util.TimeZone

/**
 * Shows ad banners. Tapping one tries an interstitial, opens the ad's link and reports the click
 * by title.
 */
class AdAdapter2(context: Context, array: ArrayList<AdApp>) :
    RecyclerView.Adapter<ImageViewHolder>() {

    var mContext: Context? = context
        private set

    var adList: ArrayList<AdApp>? = array
        private set

    override fun getItemCount(): Int {

        // The shown code never reassigns adList after construction, so it stays non-null here.
        return adList!!.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {

        val now = Date().time
        val timeZone = TimeZone.getDefault()
        // Milliseconds since local midnight. rawOffset ignores daylight saving, so the day follows
        // standard time. For example, at UTC+8 (rawOffset 28,800,000) and 10:00 local time this is
        // 36,000,000.
        val offset = (timeZone!!.rawOffset + now) % (24 * 60 * 60 * 1000L)
        Log.e("zzz","${adList!![position].icon}?v=${Date(now - offset).time}")
        // now - offset is local midnight in epoch milliseconds. The ?v= value is therefore the same
        // for every bind during one local day and changes once a day.
        com.bumptech.glide.Glide.with(mContext!!).load("${adList!![position].icon}?v=${Date(now - offset).time}").into(holder.image)

        holder.image.setOnClickListener {

            HomeFragment.isAdRequested = false

            // At most one interstitial is shown. The Facebook one is tried only when the first is
            // not loaded, and the link still opens when neither is loaded.
            // facebookInterstitialAd must be set (HomeFragment does) whenever the first ad is not loaded.
            if (MainActivity.interstitialAd.isLoaded){

                MainActivity.interstitialAd.show()
            }else if(MainActivity.facebookInterstitialAd.isAdLoaded){

                MainActivity.facebookInterstitialAd.show()
            }

            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(adList!![position].link)
            this.mContext!!.startActivity(intent)

            //上报点击数据
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this.mContext!!)
            val bundle = Bundle()
            Log.e("xz",""+adList!![position].title.orEmpty().lowercase().take(4))
            // A null title or one under 4 characters matches no branch. Lowercasing lets
            // "FunPlayer" match "funp". A title matching no branch logs no event.
            when (adList!![position].title.orEmpty().lowercase().take(4)) {
                "funp" -> {
                    bundle.putString("click_funplayer", "click_funplayer")
                    firebaseAnalytics.logEvent("click_funplayer", bundle)
                }
                "ludo" -> {
                    bundle.putString("click_ludocity", "click_ludocity")
                    firebaseAnalytics.logEvent("click_ludocity", bundle)
                }
                "luck" -> {
                    bundle.putString("click_luckyus", "click_luckyus")
                    firebaseAnalytics.logEvent("click_luckyus", bundle)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {

        val context = mContext
        val root = View.inflate(context, R.layout.item_tu, null)

        return ImageViewHolder(root)
    }

}
