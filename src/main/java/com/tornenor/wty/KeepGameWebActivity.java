/*
 * Shows a full-screen WebView that loads one game URL, passed in an intent extra, with a progress
 * bar and a close button. Callers use the static start method, which stores the callback and
 * payload in static fields before launching. onCreate then binds the views, reads the URL,
 * configures and loads the WebView, and reports onOpened. Links that are not http are turned into
 * intents for other apps, and each such launch reports onExternalLaunch. Back navigation and the
 * close button share one confirm dialog, and onDestroy reports onClosed and clears the static
 * state.
 */
package com.tornenor.wty;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class KeepGameWebActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private View closeButton;

    private String gameUrl = "";
    /**
     * Static so that start can hand the callback to the instance it launches; a later start call
     * overwrites it, and the first instance to be destroyed reports to whatever is stored and then
     * clears it.
     */
    private static GameWebCallback gameListener;
    private static GameWebPayload gamePayload;

    /**
     * The callback and payload are stored before startActivity because onCreate reads them.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
     * start this screen.
     */
    public static void start(Context context, String url, GameWebCallback cb, GameWebPayload pay){
        gamePayload = pay;
        gameListener = cb;
        Intent intent = new Intent(context, KeepGameWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("game_web_url",url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and the fullscreen flag are set before setContentView, because
        // Android rejects requestWindowFeature once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(SdkR.LayoutRes.activity_game_webview);
        bindViews();
    }

    protected void bindViews(){
        this.webView = findViewById(SdkR.IdRes.webView);
        this.progressBar = findViewById(SdkR.IdRes.progressbar);
        this.closeButton = findViewById(SdkR.IdRes.btn_close);
        // Must run before setupWebView, since loadUrl uses gameUrl; in the other order the WebView
        // would load the empty default.
        readIntent();
        setupWebView();
        setupCloseButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.removeAllViews();
        webView.destroy();
        webView.removeAllViews();
        // Reports the close once, then nulls the static fields so that a later destroy has nothing
        // left to report.
        if(gameListener != null){
            gameListener.onClosed(gamePayload);
        }
        gameListener = null;
        gamePayload = null;
        // The dialog is created lazily, so it is null unless showExitDialog has run.
        if(exitDialog != null) exitDialog.dismiss();
    }

    protected void readIntent(){
        Intent intent = getIntent();
        // Without the extra, gameUrl stays empty and that is what loadUrl receives.
        if(intent.hasExtra("game_web_url")){
            gameUrl = intent.getStringExtra("game_web_url");
        }
    }

    protected void setupWebView(){
        WebSettings webSettings = webView.getSettings();
        //support local storage
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // set cache size
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // scripts of 'file://' pages reach no other file and no other origin
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // The same app cache directory serves as both the database path and the app cache path
        // below.
        String cacheDirPath = AppContext.getInstance().getCacheDir().getAbsolutePath();
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCachePath(cacheDirPath);
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // enable get resource by 'file://'
        webSettings.setAllowFileAccess(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(false);
        //启用或禁用WebView中的JavaScript。
        webSettings.setJavaScriptEnabled(true);
        //设置是否应使用其屏幕缩放控制和手势的支持。
        webSettings.setSupportZoom(false);
        //设置WebView是否应该使用其内置的变焦机制
        webSettings.setBuiltInZoomControls(false);
        //设置是否应显示WebView的内置变焦控件
        webSettings.setDisplayZoomControls(false);
        // load network images
        webSettings.setBlockNetworkImage(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String strUrl) {
                if (strUrl.startsWith("http")) {
                    return false;
                }

                //处理自定义scheme
                Intent intent;
                try {
                    if (strUrl.startsWith("android-app://")) {
                        intent = Intent.parseUri(strUrl, Intent.URI_ANDROID_APP_SCHEME);
                    } else if (strUrl.startsWith("intent://")) {
                        intent = Intent.parseUri(strUrl, Intent.URI_INTENT_SCHEME);
                    } else if (strUrl.startsWith("market://")) {
                        // A market link with no app to handle it is swallowed by returning true,
                        // so the WebView never tries to load the scheme.
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        if (getPackageManager().resolveActivity(marketIntent, 0) == null) {
                            // 没有可处理的应用市场
                            return true;
                        }

                        startActivity(marketIntent);
                        if(gameListener != null){
                            gameListener.onExternalLaunch(gamePayload);
                        }
                        return true;
                    } else {
                        Uri uri = Uri.parse(strUrl);
                        intent = new Intent(Intent.ACTION_VIEW, uri);

                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                } catch (Exception e) {
                    // If parsing fails, the WebView is left to attempt the load on its own.
                    return false;
                }

                // The browsable category, together with clearing the component and selector,
                // limits the parsed intent to activities that declare they accept links, whatever
                // target the URI named.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // 链接不指定目标组件，只能打开可浏览的页面
                intent.setComponent(null);
                intent.setSelector(null);

                // Nothing can handle the link, so it is dropped without any change to the page.
                if (getPackageManager().resolveActivity(intent, 0) == null) {
                    // 没有可处理的应用时直接返回
                    return true;
                }

                try {
                    startActivity(intent);
                    if(gameListener != null){
                        gameListener.onExternalLaunch(gamePayload);
                    }
                    return true;
                } catch (Exception e) {
                    Logger.logException(e);
                    // If the launch throws, the result falls back to the default WebViewClient
                    // decision for the URL.
                    return super.shouldOverrideUrlLoading(view,strUrl);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
            }
        });
        // onOpened fires as soon as the load is requested, not when the page finishes loading.
        webView.loadUrl(gameUrl);
        if(gameListener != null){
            gameListener.onOpened(gamePayload);
        }
    }

    private void setupCloseButton(){
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause finishes the screen, including leaving the app or the external launch from a
        // link, so onClosed follows soon after. The isFinishing check skips a second finish when
        // the screen is already closing.
        if(!isFinishing()) finish();
    }

    /**
     * Values from 0 to 99 show the bar with that progress, 100 hides it, and anything else is
     * ignored.
     */
    private void updateProgress(int newProgress){
        if( newProgress >= 0 && newProgress < 100) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(View.VISIBLE);

        } else if (newProgress == 100) {
            progressBar.setProgress(100);
            progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through the WebView history until the current page is the starting gameUrl; at
        // that page, or with no history, it asks to exit.
        if (webView.canGoBack() && !webView.getUrl().equals(gameUrl)) {
            webView.goBack();
        } else {
            showExitDialog();
        }
    }

    /**
     * Built once on first use and then reused, so the negative button's empty listener only closes
     * the dialog.
     */
    Dialog exitDialog;
    public void showExitDialog() {
        if (exitDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(SdkR.StringRes.h5_exit_tip));
            builder.setIcon(SdkR.DrawableRes.h5_launcher);
            builder.setMessage(getString(SdkR.StringRes.h5_exit_title));

            builder.setPositiveButton(SdkR.StringRes.h5_exit_yes, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });

            builder.setNegativeButton(SdkR.StringRes.h5_exit_cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            exitDialog = builder.create();
        }

        // A second call while the dialog is open closes it, so the method acts as a toggle.
        if (exitDialog.isShowing()) {
            exitDialog.dismiss();
            return;
        }
        // Avoids showing a window on an activity that is finishing or gone.
        if (isDestroyed() || isFinishing()) return;
        exitDialog.show();
    }
}
