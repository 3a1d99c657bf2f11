/*
 * Shows one full-screen WebView and loads into it either a URL passed as an intent extra or a
 * default page. onCreate applies the Config flags to the view and installs a client that may hand
 * links to another app. It then sends its own launch intent through onNewIntent, so first launch
 * and later intents share one loading path. The webView field is set in onCreate and read by
 * onNewIntent, so onCreate must run first.
 */
package com.obmelia.application;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obmelia.application.Common.Config;

public class MainActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        if (!Config.USER_AGENT.isEmpty()) {
            webView.getSettings().setUserAgentString(Config.USER_AGENT);
        }
        if (Config.CLEAR_CACHE_ON_STARTUP) {
            webView.clearCache(true);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link whose host differs from Config.HOST goes to another app via ACTION_VIEW,
                // and returning true keeps the WebView from loading it; false lets the WebView
                // load the link itself.
                if (Config.OPEN_EXTERNAL_URLS_IN_ANOTHER_BROWSER && !Config.HOST.equals(Uri.parse(url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }
        });
        // The launch intent's extra, if present, picks the first page here as well.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String url = intent.getStringExtra(Config.STR_KEY);
        // A URL in the extra wins, else the bundled index.html when the local folder flag is on,
        // else HOME_URL.
        webView.loadUrl(url != null ? url : Config.USE_LOCAL_HTML_FOLDER ? "file:///android_asset/index.html" : Config.HOME_URL);
    }
}
