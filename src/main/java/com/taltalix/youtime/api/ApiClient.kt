package com.taltalix.youtime.api

import android.content.Context
import com.youtime.youtime.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one ApiService of the app. Its server is the setting `api.base.url` (a system property,
 * for runs on this machine) or else the string resource api_base_url.
 */
object ApiClient {

    @JvmStatic
    lateinit var service: ApiService
        private set

    @JvmStatic
    fun init(context: Context) {
        val baseUrl = System.getProperty("api.base.url") ?: context.getString(R.string.api_base_url)
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
        service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
