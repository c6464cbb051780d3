/*
 * Hosts a payment page in a WebView and closes itself when the user comes back from paying
 * elsewhere. The intent supplies the url and a referer. Urls containing wx.tenpay.com load with
 * that Referer header, http and https urls load normally, and any other scheme goes to an external
 * app through ACTION_VIEW. Links followed inside the page use the same routing. Page JavaScript
 * can close the activity through the WapJs bridge.
 */
package com.brabevel.yysdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.BrabeVelSDK;
import com.brabevel.yysdk.utils.MappingDerUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 优益支付方式
 */
public class PayActivity extends Activity {
    /**
     * onCreate replaces this with the "url" intent extra. The intent must carry that extra,
     * because a null url would make the contains check throw.
     */
    private String url = "1";
    private String referer;
    private Activity activity;
    private final String WX_URL = "wx.tenpay.com";
    private final String HTTP = "http:";
    private final String HTTPS = "https:";
    private final Map<String, String> extraHeaders = new HashMap<>();
    private WebView webView;
    //是否已离开页面去支付
    private boolean isPay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MappingDerUtil.getResource(this, "layout", "pay_layout"));
        activity = this;
        url = getIntent().getStringExtra("url");
        //微信支付需要referer
        referer = getIntent().getStringExtra("referer");
        webView = findViewById(MappingDerUtil.getResource(this, "id", "wv_pay"));
        // Sets the SDK-wide static flag that marks a payment page as open.
        BrabeVelSDK.isPayStatus = true;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);//禁止缩放
        webSettings.setUseWideViewPort(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能

        webView.canGoBack();
        webView.addJavascriptInterface(new ActivityJs(), "WapJs");
        LogUtil.d("Referer:" + referer);
        // The tenpay test comes before the scheme test, so a tenpay https url always gets the
        // Referer header.
        if (url.contains(WX_URL)) {
            extraHeaders.put("Referer", referer);
            webView.loadUrl(url, extraHeaders);
        } else if (url.startsWith(HTTP) || url.startsWith(HTTPS)) {//url开头为 http和https 正常加载，否则尝试用外部应用打开
            webView.loadUrl(url);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                // If no app can handle the scheme, startActivity throws and the activity finishes
                // at once.
                startActivity(intent);
            } catch (Exception ex) {
                finish();
            }
        }
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //非Webview加载，跳出应用 若为加载的http url则在webview中加载
                if (url.contains(WX_URL)) {
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else {
                    try {
                        if (url.startsWith(HTTP) || url.startsWith(HTTPS)) {
                            view.loadUrl(url);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                        return true;
                    } catch (Exception ex) {
                        // Returning true tells the WebView the url was handled here. Returning
                        // false when loading or startActivity throws leaves the url to the WebView
                        // itself.
                        return false;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从支付页面返回后关闭
        if (isPay) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPay = true;
    }

    /**
     * Registered as WapJs, so page script calling WapJs.Close() finishes this activity.
     */
    public class ActivityJs {
        @JavascriptInterface
        public void Close() {
            activity.finish();
        }
    }

}
