/*
 * On create it sets the countrylist layout, gives its WebView a LoadingWebViewClient bound to this
 * activity, and loads countries.html from the app's assets.
 */
package com.pelreza.geoquizflags;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.quiz.ui.LoadingWebViewClient;

/**
 * A page from the assets that lists the quiz's countries by level.
 */
public class CountryList extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.countrylist);
        WebView webView = findViewById(R.id.webview);
        // The client is set before loadUrl so it also handles this first page load.
        webView.setWebViewClient(new LoadingWebViewClient(this));
        webView.loadUrl("file:///android_asset/countries.html");
    }
}
