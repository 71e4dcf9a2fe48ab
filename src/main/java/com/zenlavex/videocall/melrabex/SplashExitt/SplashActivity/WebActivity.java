/*
 * Shows the privacy policy page at AppConfig.privacyLink in a full-screen WebView with JavaScript
 * enabled, using a WebViewClient that receives this activity. Back presses skip the WebView
 * history and exit through ExitHelper.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.WebViewClient;
import app.melrabex.core.main.data.config.AppConfig;

import com.zenlavex.videocall.melrabex.R;

public class WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onBackPressed() {
        // Back does not navigate within the WebView's page history.
        ExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
        WebSettings settings = webView.getSettings();
        // Enable JavaScript in the WebView
        settings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient(WebActivity.this));
        // privacyLink may have been replaced by loadSplashData when the cached JSON held a
        // non-empty privacy_link.
        webView.loadUrl(AppConfig.privacyLink);
    }

}
