/*
 * Reads the asset dsbridge2.js once at construction and runs it in each page the WebView finishes
 * loading, by passing the script as a javascript: URL.
 */
package com.dorlavex.yaokansdk.utils;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class YkWebClient extends WebViewClient {
    public Context context;
    public String bridgeScript = "";

    public YkWebClient(Context context) {
        this.context = context;
        InputStream inputStream = null;
        // If the asset is missing or unreadable, bridgeScript stays "" and an empty script is
        // injected.
        try {
            inputStream = context.getAssets().open("dsbridge2.js");
            byte[] buffer = new byte[1024];
            int count = 0;

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while ((count = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, count);
            }
            // The bytes are decoded with the platform default charset.
            bridgeScript = outputStream.toString();

            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after every finished page load, including reloads and navigations, so the script is
     * injected again on each page.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 向html注入js通信文件
        view.loadUrl("javascript:" + bridgeScript);
    }
}
