/*
 * Shows a URL passed through start in an embedded WebView, with JavaScript and DOM storage
 * enabled, a title bar and a progress bar. A Handler-driven runnable advances a simulated progress
 * value until the WebViewClient reports that the page has finished. The page title reported by the
 * WebChromeClient is shown in the bar. The back key steps through WebView history before closing
 * the screen.
 */
package com.taltalix.youtime.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltalix.youtime.base.BaseActivity;
import com.taltalix.youtime.binding.WebViewBinding;

public class WebViewActivity extends BaseActivity<WebViewBinding> {

    private int progress;

    private Handler handler = new Handler();
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Adds 3 every 10 ms. Starting from 0, it reaches 96 after 32 steps (about 320 ms),
            // then stops re-posting. The bar waits at 96 until onPageFinished sets it to 100.
            if (progress < 96) {
                progress += 3;
                binding.progressBar.setProgress(progress);
                handler.postDelayed(progressRunnable, 10L);
            }
        }
    };

    @Override
    public AssetManager getAssets() {
        // Below API 23, the assets come straight from the resources instead of through the default
        // lookup.
        if (Build.VERSION.SDK_INT < 23) {
            return getResources().getAssets();
        } else {
            return super.getAssets();
        }
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        String url = getIntent().getStringExtra("url");
        // The progress animation starts before loadUrl, so the bar moves while the first request
        // is in flight.
        handler.post(progressRunnable);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.back.setOnClickListener(this::onBackClick);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content. This setter exists only from Lollipop
            // onward.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setProgress(100);
                binding.progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.title.setText(title);
            }
        };
        binding.webView.setWebChromeClient(webChromeClient);
        // The marker is appended with no separator, so the user agent ends in
        // "...youtimeAppAndroid" with no space before it.
        binding.webView.getSettings().setUserAgentString(binding.webView.getSettings().getUserAgentString() + "youtimeAppAndroid");
        registerForContextMenu(binding.webView);
        binding.webView.loadUrl(url);
    }

    @Override
    public WebViewBinding createBinding(LayoutInflater inflater) {
        return WebViewBinding.inflate(inflater);
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    public void onBackPressed() {
        // The hardware back key steps through page history first. The title bar's back button
        // closes the screen directly.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing the pending callback stops the runnable from touching the binding after the
            // activity is gone.
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
            handler = null;
        }
        super.onDestroy();
    }
}
