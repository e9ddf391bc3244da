/*
 * Shows a help and feedback web page in a WebView with a progress bar, and exposes this activity
 * to page scripts under the name "android". initView loads UrlConfig.HELP_INFO and installs the
 * clients. The WebViewClient shows the bar when a page starts and hides it when the page finishes.
 * The WebChromeClient feeds load progress to the bar, turns script alerts into native dialogs and
 * logs page titles. The back key walks the WebView's history before falling back to the activity.
 */
package com.mimevo.app.android.feature.setting.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.network.UrlConfig;

public class FeedbackWebviewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.wv_feedback)
    public WebView wvFeedback;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;


    /**
     * 显示出此Activity
     * @param context           上下文
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FeedbackWebviewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_webview;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_feedback;
    }

    @Override
    public void initView() {

        LogUtils.a("UrlConfig.HELP_INFO:" + UrlConfig.HELP_INFO);
        //连接的网址
        wvFeedback.loadUrl(UrlConfig.HELP_INFO);
        //允许使用Javascript界面
        wvFeedback.addJavascriptInterface(this, "android");
        //设置WebChromeClient辅助WebView处理JavaScript的对话框,网站图标,网站title,加载进度等
        wvFeedback.setWebChromeClient(webChromeClient);
        //设置WebViewClient帮助WebView处理各种通知,请求事件
        wvFeedback.setWebViewClient(webViewClient);

        // LOAD_NO_CACHE makes each load fetch from the network and ignore cached copies.
        WebSettings webSettings =wvFeedback.getSettings();
        //设置WebView属性,运行执行js脚本
        webSettings.setJavaScriptEnabled(true);
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void initData() {

    }

    /**
     * Page scripts call this as android.getClient(str); the annotation is what exposes it to
     * JavaScript. Calls arrive on a WebView background thread rather than the UI thread, so any
     * view work here would have to be posted. For now it only logs the string.
     */
    @JavascriptInterface
    public void getClient(String str) {
        Log.i("feedbackweb", "html调用客户端:" + str);
    }

    private WebViewClient webViewClient=new WebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {
            progressbar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressbar.setVisibility(View.VISIBLE);
        }

    };

    private WebChromeClient webChromeClient=new WebChromeClient(){
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton("确定", null);
            b.setCancelable(false);
            b.create().show();
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which fills the bar as long as its max stays at the
            // ProgressBar default of 100.
            progressbar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("feedbackweb","网页标题:"+title);
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView frees its resources, and nulling the field drops the activity's
        // reference to it.
        wvFeedback.destroy();
        wvFeedback = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("feedbackweb","是否有上一个页面:"+wvFeedback.canGoBack());
        // Only the back key with history to go back to is consumed. For example, after following
        // one link, back returns to the help page, and a second back reaches super, which handles
        // it as usual.
        if (wvFeedback.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK){
            //返回上一页面
            wvFeedback.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
