/*
 * Binds ad entries to RecyclerView rows that show a title, a description, an icon and an action
 * button. The icon URL gets a query suffix that changes once per local day, so Glide fetches the
 * icon again each day. A button tap clears the ad fragment's foreground flag and shows the shared
 * interstitial if it has loaded. It then opens the ad link with a VIEW intent and logs an
 * analytics event chosen by the first four letters of the title.
 */
package com.taltalix.youtime.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltalix.youtime.MainActivity
import com.taltalix.youtime.data.AdApp
import com.taltalix.youtime.fragment.AdFragment
import com.youtime.youtime.R

import java.util.Date
import java.util.TimeZone

class AdAdapter(val context: Context, val ads: ArrayList<AdApp>) :
    RecyclerView.Adapter<AdViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val view = View.inflate(context, R.layout.item_ad, null)
        return AdViewHolder(view)
    }

    override fun getItemCount(): Int {
        return ads.size
    }

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        holder.getTitleText().text = ads[position].title
        holder.getBodyText().text = ads[position].description
        // Example: with rawOffset 3,600,000 and a local time of 10:00, sinceMidnight is 36,000,000
        // ms. So time - sinceMidnight is the instant of local midnight and stays the same until
        // the next one.
        val time = Date().time
        val zone = TimeZone.getDefault()
        // time elapsed since local midnight, so the icon URL changes once a day
        val sinceMidnight = (time + zone.rawOffset) % (1000 * 60 * 60 * 24)
        Log.e("zzz",ads[position].icon + "?v=" + Date(time - sinceMidnight).time)
        Glide.with(context)
            .load(ads[position].icon + "?v=" + Date(time - sinceMidnight).time)
            .into(holder.getAdImage())
        holder.getActionButton().setOnClickListener {
            AdFragment.isForeground = false
            if (MainActivity.interstitialAd.isLoaded){
                MainActivity.interstitialAd.show()
            }
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            val url: Uri = Uri.parse(ads[position].link)
            intent.data = url
            context.startActivity(intent)

            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()

            Log.e("xz","${ads[position].title?.lowercase()?.take(4)}")

            // A null title logs nothing, and so does a title whose first four lowercased letters
            // match none of the three keys. Each matching key logs one event with a one-entry
            // bundle.
            when(ads[position].title?.lowercase()?.take(4)){
                "ludo"->{
                    bundle.putString("click_ludocity","click_ludocity")
                    firebaseAnalytics
                        .logEvent("click_ludocity", bundle);
                }
                "funp"->{
                    bundle.putString("click_funplayer","click_funplayer")
                    firebaseAnalytics
                        .logEvent("click_funplayer", bundle);
                }
                "luck"->{
                    bundle.putString("click_luckyus","click_luckyus")
                    firebaseAnalytics
                        .logEvent("click_luckyus", bundle);
                }
            }

        }
    }
}
