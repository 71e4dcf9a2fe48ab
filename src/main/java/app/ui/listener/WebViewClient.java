package app.ui.listener;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.WebActivity;

/**
 * WebActivity's client: links on the privacy page open in the same WebView, not in a browser.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    public WebViewClient(WebActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
