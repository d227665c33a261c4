/*
 * Hosts a WebView page whose address comes from an intent extra or, when none is given, from one
 * of two signed server calls chosen by the page type. initAllMembersView builds the WebView,
 * configures it through initWebView, then reads the extras and either loads the given URL or
 * fetches one. fetchAgreement hands its result to loadAgreementUrl, which picks one of three URLs
 * by pageType, while fetchCustInfoUrl loads the returned string directly. The back key and the
 * title-bar back button both step back through WebView history before finishing with RESULT_OK,
 * and onDestroy tears the WebView down.
 */
package com.teltevik.jgkz.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.AgreementBean;
import com.teltevik.jgkz.databinding.BbjgAcCommonWebBinding;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.Constants;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 通用web控件页面
 */

public class CommonWebActivity extends BaseActivity<BbjgAcCommonWebBinding> implements View.OnClickListener {

    /**
     * Created in code and added to the layout container, not inflated; set to null in onDestroy.
     */
    WebView webView;
    //1-客服，2-隐私政策，3-用户权益，4-帮助
    int pageType;
    /**
     * Direct URL from the intent; when non-empty it takes priority over pageType, so no server
     * fetch happens.
     */
    String pageUrl;

    /**
     * Picks the URL matching pageType from the agreement response, for example pageType 3 loads
     * getMemberUrl(); pageType 1 or any other value leaves url empty.
     */
    private void loadAgreementUrl(AgreementBean agreementBean) {
        // Starts empty so a null bean or an unmatched type falls through to the emptiness check
        // and nothing is loaded.
        String url = "";
        if (agreementBean != null) {
            if (pageType == 2) {
                url = agreementBean.getPrivateUrl();
            } else if (pageType == 3) {
                url = agreementBean.getMemberUrl();
            } else if (pageType == 4) {
                url = agreementBean.getHelpUrl();
            }
        }

        // Skips loading when the chosen field is null or empty, so the current page stays as it
        // is.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        //因为有些页面是走的缓存。需要从服务端重新获取数据
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //不使用内置缩放控件
        settings.setBuiltInZoomControls(false);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Exposes these methods to page JavaScript under the name "native", so a script calls
        // native.exit() or native.openUrl(url).
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void exit() {
                // JavaScript interface calls arrive off the UI thread, so finish() is posted to
                // the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            @JavascriptInterface
            public void openUrl(String url) {
                if (!TextUtils.isEmpty(url)) {
                    // Hands the URL to whatever app handles a browsable VIEW intent instead of
                    // loading it inside this WebView.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
        }, "native");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //只有以http开头的网址才在当前页面中加载
                if (!TextUtils.isEmpty(url) && webView != null && url.startsWith("http")) {
                    webView.loadUrl(url);
                }
                // Returning true for every URL means the WebView never navigates on its own; every
                // link goes through the check above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it and sets that value, so a new
                // load makes it reappear.
                if (newProgress == 100) {
                    if (binding.progressBar != null)
                        binding.progressBar.setVisibility(View.GONE);
                } else {
                    if (binding.progressBar != null) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.progressBar.setProgress(newProgress);
                    }
                }
            }

        });
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        ImageView imageView = (ImageView) findViewById(R.id.img_left);
        imageView.setImageResource(R.mipmap.common_back);
        findViewById(R.id.tv_left).setOnClickListener(this);
        TextView titleTag = (TextView) findViewById(R.id.tv_title);

        String pageName = getIntent().getStringExtra(Constants.intentTitle);
        if (!TextUtils.isEmpty(pageName)) {
            titleTag.setText(pageName);
        }
        // Must exist before initWebView runs, because initWebView reads its settings and installs
        // clients on it.
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        binding.webContainer.addView(webView);
        initWebView();
        // 1 fetches the customer service URL; 2, 3 and 4 fetch the agreement URLs; any other value
        // with no direct URL leaves the page blank.
        pageType = getIntent().getIntExtra(Constants.intentType, 0);
        pageUrl = getIntent().getStringExtra(Constants.intentWebUrl);
        if (!TextUtils.isEmpty(pageUrl)) {
            webView.loadUrl(pageUrl);
        } else {
            if (pageType == 1) {
                fetchCustInfoUrl();
            } else if (pageType == 2 || pageType == 3 || pageType == 4) {
                fetchAgreement();
            }
        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Behaves like the hardware back key: go back in WebView history first, finish only when
        // there is none.
        if (id == R.id.tv_left) {
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The base teardown runs first; the WebView is then stopped, JavaScript turned off,
        // history and views cleared and destroyed, and the field nulled.
        super.onDestroy();
        try {
            if (webView != null) {
                webView.stopLoading();
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history, so each press steps back one page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        // With no history left, the result is set and the activity finished before the key is also
        // passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 获取用户协议
     */

    public void fetchAgreement() {
        // Both the timestamp and a signature built from the endpoint path and that timestamp are
        // sent with the request.
        String timestamp = CommonUtils.buildAgentString();
        String sign = CommonUtils.buildSignature(null, ApiUrl.SYS_CONFIG, timestamp);

        ApiBase.getHttpService().getAgreement(sign, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((new MySubscriber<ResponseTemplate<AgreementBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registering the subscription with the shared disposables lets the base
                        // class cancel it along with other requests.
                        if (disposables != null) {
                            disposables.add(d);
                        }

                    }

                    @Override
                    public void onNext(ResponseTemplate<AgreementBean> templates) {
                        AgreementBean agreementBean = templates.getData();
                        loadAgreementUrl(agreementBean);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    // No UI action is taken for a parsed error, so the WebView keeps whatever it
                    // was showing.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                }));
    }

    /**
     * 获取在线客服的url
     */

    public void fetchCustInfoUrl() {
        String timestamp = CommonUtils.buildAgentString();
        // Signed against the customer service endpoint path instead of the system config path used
        // for agreements.
        String sign = CommonUtils.buildSignature(null, ApiUrl.USER_CUST_INFOURL, timestamp);

        ApiBase.getHttpService().getCustInfoUrl(sign, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((new MySubscriber<ResponseTemplate<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }

                    }

                    @Override
                    public void onNext(ResponseTemplate<String> templates) {
                        // The response data is the URL itself and is loaded with no emptiness
                        // check.
                        String url = templates.getData();
                        webView.loadUrl(url);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }
                }));
    }

}
