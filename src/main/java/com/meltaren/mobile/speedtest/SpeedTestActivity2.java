package com.meltaren.mobile.speedtest;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltaren.IdResources;
import com.meltaren2.R;

import java.util.HashMap;

public final class SpeedTestActivity2 extends AppCompatActivity {
    private HashMap viewCache;

    /**
     * Looks views up once per id and caches them. A missing view is cached as null and looked up
     * again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_speed_test2);
        WebView webView = (WebView)this.findCachedView(IdResources.webview);
        // The whole screen is a WebView showing an external speed test page; nothing here measures
        // anything. The page runs the test in JavaScript, which a WebView leaves off by default.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://speedtest.fdossena.com/");
    }
}
