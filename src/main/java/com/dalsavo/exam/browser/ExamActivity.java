/*
 * Runs an exam page inside a WebView and works to keep the user on it: the window blocks
 * screenshots, stays on and hides overlays, and a security type read from AdsPref picks one of two
 * lock strategies. In "pin" mode the page is hidden until the task is pinned, a 3-second Handler
 * loop rechecks the pin and closes the activity in multi-window, and onResume warns once and then
 * finishes if the user comes back unpinned. In "nonpin" mode, onPause and onUserLeaveHint relaunch
 * the activity. onCreate builds an InterstitialAdManager from stored settings, and showInterAd
 * uses a persisted count to decide when one of several ad networks is tried. The two inner clients
 * drive the progress bar, fullscreen video, non-web links and the error layout, and they pass page
 * state through the static pageError flag.
 */
package com.dalsavo.exam.browser;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.exoplayer2.m.MultiListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.dalsavo.exam.browser.util.AdsPref;
import com.dalsavo.exam.browser.util.BatteryReceiver;
import com.dalsavo.exam.browser.util.Tools;
import com.dalsavo.exam.browser.util.ViewAnimation;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;

import listeners.CancelListener;
import listeners.CloseListener;
import listeners.ExitListener;
import listeners.PinDialogListener;

import ads.AppLovinDisplayListener;
import ads.InterstitialAdManager;
import ads.StartAppDisplayListener;

import java.net.URISyntaxException;
import java.util.Objects;

import base.BaseActivity;

/**
 * Most fields are view references bound in onCreate; the static error fields and pageError are
 * shared with BrowserWebViewClient, which flips pageError between page start, error and finish.
 */
public class ExamActivity extends BaseActivity {

    public TextView batteryStatus;
    public WebView webView;
    public RelativeLayout pinLayout, offlineLayout;
    public FirebaseAnalytics analytics;
    public BatteryReceiver batteryReceiver;
    public InterstitialAdManager adsManager;
    public AdsPref adsPref;
    /**
     * Static, so this view reference is shared by every ExamActivity instance and outlives the one
     * that set it; it is assigned in onCreate and read by the page callbacks.
     */
    public static RelativeLayout errorLayout;
    public static TextView errorText;
    /**
     * Set by onReceivedError and cleared by onPageStarted and the error button; onPageFinished
     * reads it to choose between the page and the error layout.
     */
    public static boolean pageError = false;
    public ProgressBar loadingIcon, progressBar;
    /**
     * Exam start URL taken from the launching intent, kept so the home and retry buttons can
     * return to it.
     */
    public String url;
    /**
     * Fullscreen view handed over by onShowCustomView; it is non-null only while one is shown,
     * which is how a second request is refused.
     */
    public View customView;
    /**
     * Created only in "pin" mode and otherwise left null, which is why onDestroy checks it.
     */
    public Handler handler;
    public CardView homeButton, forwardButton, backButton, refreshButton, exitButton, errorButton, pinButton;

    @SuppressLint("ClickableViewAccessibility")
    public int pinPromptStart = 1;
    public int pinDialogStep = 2;
    public int resumeCount = 1;
    /**
     * Calls to showInterAd since the last ad attempt; it is seeded from AdsPref in onCreate and
     * written back on every call, so it survives restarts.
     */
    public int interAdCount = 1;

    /**
     * Back navigates the WebView history instead of leaving; super is never called, so Back never
     * closes the activity, and with no history goBack does nothing.
     */
    @Override
    public void onBackPressed() {
        webView.goBack();
        Toast.makeText(ExamActivity.this, "back", Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        final ConnectivityManager connectivityManager;
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings, KEEP_SCREEN_ON
        // stops the display sleeping, and DISMISS_KEYGUARD lets the window show over a non-secure
        // lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // From Android 12 on, non-system overlay windows from other apps are hidden while this
        // window is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getWindow().setHideOverlayWindows(true);
        }
        setContentView(R.layout.activity_exam);
        RelativeLayout bannerLayout = findViewById(R.id.bannerlyt);
        RelativeLayout toplayout = findViewById(R.id.rel_top);
        adsPref = new AdsPref(ExamActivity.this);
        // Restores the persisted interstitial counter before any showInterAd call can read it.
        interAdCount = adsPref.getInterAdCount();

        // Both branches set the same ad IDs; they differ only in which primary and backup network
        // settings are read (the plain keys or the _nonps keys) and in the listener argument. An
        // interval of 1 means showInterAd displays only when the manager's counter is 1, and that
        // counter is reset to 1 after each attempt.
        if (adsPref.getPStatus().equals("playstore")) {
            adsManager = new InterstitialAdManager(this);
            adsManager.adStatus = adsPref.getAd_status();
            adsManager.adNetwork = adsPref.getAd_type();
            adsManager.backupAdNetwork = adsPref.getAd_backup();
            adsManager.fanInterstitialId = adsPref.getAd_fan_inter_id();
            adsManager.appLovinInterstitialId = adsPref.getAd_applovin_inter_id();
            adsManager.appLovinInterstitialZoneId = adsPref.getAd_applovin_inter_zone_id();
            adsManager.ironSourceInterstitialId = adsPref.getAd_ironsource_inter_id();
            adsManager.pangleInterstitialId = adsPref.getAd_pangle_inter_id();
            adsManager.interval = 1;
            adsManager.loadInterstitialAd(new MultiListener(3));
        } else {
            adsManager = new InterstitialAdManager(this);
            adsManager.adStatus = adsPref.getAd_status();
            adsManager.adNetwork = adsPref.getAd_type_nonps();
            adsManager.backupAdNetwork = adsPref.getAd_backup_nonps();
            adsManager.fanInterstitialId = adsPref.getAd_fan_inter_id();
            adsManager.appLovinInterstitialId = adsPref.getAd_applovin_inter_id();
            adsManager.appLovinInterstitialZoneId = adsPref.getAd_applovin_inter_zone_id();
            adsManager.ironSourceInterstitialId = adsPref.getAd_ironsource_inter_id();
            adsManager.pangleInterstitialId = adsPref.getAd_pangle_inter_id();
            adsManager.interval = 1;
            adsManager.loadInterstitialAd(new MultiListener(4));
        }

        DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName mdcr = new ComponentName(this, ExamActivity.class);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // The launching intent must carry a non-null "url" extra, because it is dereferenced
            // with startsWith below, including inside the button listeners that capture this
            // local.
            String url = getIntent().getStringExtra("url");
            this.url = url;
            // Logs one select_content event each time an exam is opened, with the exam URL in the
            // content-type parameter.
            analytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "url");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "webujian");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, url);
            analytics.logEvent("select_content", bundle);
            TextView waktu_ujian = findViewById(R.id.waktu_ujian);
            batteryStatus = findViewById(R.id.batterai_stat);
            // Registered here and unregistered in onDestroy. ACTION_BATTERY_CHANGED is a sticky
            // broadcast, so the receiver gets the current battery state as soon as it is
            // registered and can write it into the status TextView.
            batteryReceiver = new BatteryReceiver(batteryStatus);
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, ifilter);
            errorText = findViewById(R.id.txt_error);
            TextView unpinnedcount = findViewById(R.id.count_unpin);
            loadingIcon = findViewById(R.id.loading_icon);
            // The loading icon and the progress bar start visible at zero; the page callbacks hide
            // them once loading completes.
            loadingIcon.setVisibility(View.VISIBLE);
            progressBar = findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
            progressBar.setAlpha(1.0f);
            pinLayout = findViewById(R.id.rel_pinlayar);
            pinButton = findViewById(R.id.btn_pinlayar);
            RelativeLayout bawah = findViewById(R.id.rel_bawah);
            errorLayout = findViewById(R.id.rel_url_error);
            offlineLayout = findViewById(R.id.rel_offline);
            homeButton = findViewById(R.id.btn_home);
            errorButton = findViewById(R.id.btn_error);
            forwardButton = findViewById(R.id.btn_forward);
            backButton = findViewById(R.id.btn_back);
            refreshButton = findViewById(R.id.btn_refresh);
            exitButton = findViewById(R.id.btn_exit);

            // In "pin" mode the pin prompt is visible from the start, and the periodic check
            // further down keeps it in step with the real lock-task state.
            if (adsPref.getSecurity_type().equals("pin")) {
                pinLayout.setVisibility(View.VISIBLE);
            } else {
                pinLayout.setVisibility(View.GONE);
            }

            webView = findViewById(R.id.webView);
            webView.setWebViewClient(new BrowserWebViewClient());
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // This first chrome client is replaced by the next call, so only BrowserChromeClient
            // receives callbacks.
            webView.setWebChromeClient(new WebChromeClient());
            WebChromeClient webChromeClient = new BrowserChromeClient();
            webView.setWebChromeClient(webChromeClient);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().getJavaScriptEnabled();
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            // A wide viewport with overview mode lays a page out at its declared width and zooms
            // out to fit; pinch zoom works, but the on-screen zoom buttons are hidden.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            // When this flag is set, the whole user-agent string is replaced by a fixed token
            // rather than appended to, so servers see only that token.
            if (adsPref.getIsCustomuseragent()) {
                webView.getSettings().setUserAgentString("cbt-exam-browser");
            }
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tools.vibrate_klik(ExamActivity.this);
                    Toast.makeText(ExamActivity.this, "home", Toast.LENGTH_SHORT).show();

                    if (url.startsWith("http")) {
                        webView.loadUrl(url);
                    } else {
                        webView.loadUrl("https://" + url);
                    }

                }
            });

            // Pins the task only in "pin" mode and only when it is not already locked, so repeated
            // taps do not restart lock task mode.
            pinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tools.vibrate_klik(ExamActivity.this);
                    if (adsPref.getSecurity_type().equals("pin")) {
                        if (!isInLockTask()) {
                            startLockTask();
                        }
                    }
                }
            });

            errorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tools.vibrate_klik(ExamActivity.this);
                    loadingIcon.setVisibility(View.VISIBLE);

                    // On Android 6 and later the current page is reloaded and pageError is cleared
                    // so that the next onPageFinished can show it. Older versions load the exam's
                    // start URL again, using the same scheme rule as the home button.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        pageError = false;
                        webView.reload();
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        if (url.startsWith("http")) {
                            webView.loadUrl(url);
                        } else {
                            webView.loadUrl("https://" + url);
                        }
                        Log.e("mywebv_url", "http");

                    }
                }
            });
            forwardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tools.vibrate_klik(ExamActivity.this);
                    webView.goForward();
                    Toast.makeText(ExamActivity.this, "forward", Toast.LENGTH_SHORT).show();
                }
            });
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tools.vibrate_klik(ExamActivity.this);
                    webView.goBack();
                    Toast.makeText(ExamActivity.this, "back", Toast.LENGTH_SHORT).show();
                }
            });
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tools.vibrate_klik(ExamActivity.this);
                    webView.reload();
                    Toast.makeText(ExamActivity.this, "refresh", Toast.LENGTH_SHORT).show();
                }
            });
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tools.vibrate_klik(ExamActivity.this);
                    ExamActivity activity = ExamActivity.this;
                    // A new dialog is built on every tap; because it is cancelable, Back or a
                    // touch outside it dismisses the dialog without exiting.
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_exit);
                    dialog.setCancelable(true);
                    // The transparent background lets the layout's own shape show; the
                    // WRAP_CONTENT size in lp takes effect only through setAttributes, which is
                    // called after show.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    // The close and cancel listeners receive the dialog, while the exit listener
                    // receives the activity.
                    ImageButton close = dialog.findViewById(R.id.bt_close);
                    close.setOnClickListener(new CloseListener(dialog));

                    View no = dialog.findViewById(R.id.bt_cancel);
                    no.setOnClickListener(new CancelListener(dialog));

                    View yes = dialog.findViewById(R.id.bt_exit);
                    yes.setOnClickListener(new ExitListener(activity));

                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                }
            });


            // First load of the exam page, using the same scheme rule as the home button.
            if (url.startsWith("http")) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl("https://" + url);
            }
            if (this.adsPref.getSecurity_type().equals("pin")) {
                this.handler = new Handler();
                // Every 3 seconds: hide the page while the screen is not pinned, and close in multi-window mode
                Runnable runnable = new Runnable() {
                    public void run() {
                        if (!ExamActivity.this.isInLockTask()) {
                            ExamActivity.this.pinLayout.setVisibility(View.VISIBLE);
                            ExamActivity.this.webView.setVisibility(View.INVISIBLE);
                        } else {
                            ExamActivity.this.pinLayout.setVisibility(View.GONE);
                            ExamActivity.this.webView.setVisibility(View.VISIBLE);
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The multi-window check exists only from Android 7; finishing here
                            // closes the exam whenever it is shown in split-screen or a similar
                            // mode.
                            if (ExamActivity.this.isInMultiWindowMode()) {
                                ExamActivity.this.finish();
                            }
                        }

                        // Reposting from inside run keeps the loop alive; only onDestroy's
                        // removeCallbacksAndMessages(null) stops it.
                        ExamActivity.this.handler.postDelayed(this, 3000);
                    }
                };
                // The first check runs 3 s after onCreate, not immediately.
                this.handler.postDelayed(runnable, 3000);
            }
    }

    /**
     * Registered in onResume and unregistered in onPause, so it reacts only while the activity is
     * in the foreground.
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network at all; a network that is still
            // connecting already counts as online.
            final boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

            if (isConnected) {
                offlineLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.GONE);
                offlineLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onDestroy() {
        // The handler exists only in pin mode; clearing its queue stops the 3-second loop so it
        // cannot touch views after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Must mirror the registration in onResume, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
        // In "nonpin" mode, anything that pauses the activity triggers a relaunch.
        bringToFront();
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);

        // Only resumes that happen while the task is unpinned are counted; once the task is
        // pinned, resumeCount stops advancing.
        if (adsPref.getSecurity_type().equals("pin")) {
            if (!isInLockTask()) {
                // Warn on the first return without pinning, close the exam on the next one
                if (resumeCount > pinPromptStart) {
                    // Trace with the default values: the first resume (the one after onCreate)
                    // sees 1 and passes, leaving the count at 2. The next unpinned resume sees 2
                    // and shows the dialog, leaving 3. The one after that sees 3 and finishes.
                    if (resumeCount == pinDialogStep) {
                        Tools.vibrate_klik(ExamActivity.this);
                        ExamActivity activity = ExamActivity.this;
                        // Uses the same dialog-building steps as the exit dialog, with the pin
                        // alert layout.
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_alert_pin);
                        dialog.setCancelable(true);
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        View pin = dialog.findViewById(R.id.bt_pin);
                        // PinDialogListener receives both the activity and the dialog it belongs
                        // to.
                        pin.setOnClickListener(new PinDialogListener(ExamActivity.this, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(lp);
                    } else {
                        finish();
                    }
                }
                resumeCount++;
            }
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        bringToFront();
    }

    // In "nonpin" mode, reopens this activity when the user tries to leave it
    public void bringToFront() {
        if (adsPref.getSecurity_type().equals("nonpin")) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            // Does nothing while the lock screen is up or once the activity is finishing, so an
            // activity on which finish() was called is not brought back.
            if (keyguardManager.inKeyguardRestrictedInputMode() || isFinishing()) return;

            Intent intent = new Intent(ExamActivity.this, ExamActivity.class);
            // CLEAR_TOP combined with SINGLE_TOP reuses the existing instance at the top of its
            // task instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 targets; a fixed request
            // code of 0 with the same intent makes repeated calls reuse one PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(ExamActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            try {
                // A cancelled PendingIntent is only logged, and the user stays wherever they went.
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles loading progress and fullscreen video, reading and writing the activity's
     * progressBar, customView and webView.
     */
    public final class BrowserChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // Only a full 100 starts the fade; partial values just move the bar.
            if (newProgress == 100) {
                ViewAnimation.fadeOut(progressBar);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The orientation argument is ignored, so both overloads follow one path.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view is allowed at a time: a second request is told at once that its
            // view is hidden, and the first view stays in place.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The custom view is laid over the whole decor view at MATCH_PARENT in both
            // directions, and the WebView is hidden beneath it.
            customView = view;
            webView.setVisibility(View.GONE);
            ((ViewGroup) getWindow().getDecorView()).addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public void onHideCustomView() {
            ((ViewGroup) getWindow().getDecorView()).removeView(customView);
            customView = null;
            webView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Page callbacks that show and hide the loading icon, send non-web links out of the WebView,
     * and swap between the WebView and the error layout through the static pageError.
     */
    public final class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadingIcon.setVisibility(View.VISIBLE);
            // Each new load clears the error flag, so an earlier failure does not hide the next
            // page.
            pageError = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingIcon.setVisibility(View.GONE);

            // On Android 6 and later both outcomes are handled from pageError. On older versions
            // only success is handled here, and the error layout shown by onReceivedError stays in
            // place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (pageError) {
                    webView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    webView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);

                }
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !pageError) {
                webView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load null and http(s) URLs itself; every other
            // scheme is handled here and returns true, so the WebView never tries to load it.
            if (url == null || url.startsWith("http://") || url.startsWith("https://")) return false;

            //Handle the intent URL type
            if (url.startsWith("intent")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (fallbackUrl != null && (fallbackUrl.startsWith("http://") || fallbackUrl.startsWith("https://"))) {
                        webView.loadUrl(fallbackUrl);
                        return true;
                    }
                } catch (URISyntaxException e) {
                    //not an intent uri
                }
            }
            //Try to find browse activity to handle uri
            Intent intent;
            // Other schemes, and intent: URLs without a usable fallback, go to the system as
            // ACTION_VIEW; a mailto: link, for example, opens a mail app if one is installed.
            // Failures such as no matching app are swallowed, so the tap just does nothing.
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
            }

            return true;
        }



        /**
         * On Android 6 and later, the newer overload's super implementation forwards main-frame
         * errors to this four-argument callback. Every error that arrives here shows its
         * description, hides the WebView, shows the error layout and sets pageError for
         * onPageFinished.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            errorText.setText(description);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                webView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                pageError = true;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                webView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                pageError = true;
            }
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * Wipes web storage, every cookie, the HTTP cache including its disk files, saved form data,
     * back and forward history and remembered SSL choices; flush writes the cookie store to disk.
     */
    public void clearWebData() {
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearSslPreferences();
    }

    public boolean isInLockTask() {
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Android 6 and later read getLockTaskModeState, where any state other than NONE (pinned
        // or locked) counts; older versions use the boolean isInLockTaskMode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? manager.getLockTaskModeState() != ActivityManager.LOCK_TASK_MODE_NONE : manager.isInLockTaskMode();
    }

    // Shows an interstitial once every ad_interval calls
    public void showInterAd() {
        // Trace with ad_interval 3: a stored count of 1 becomes 2, then 3; on the call that finds
        // 3, an ad attempt is made and the count goes back to 1.
        int adInterval = adsPref.getAd_interval();

        if (interAdCount == adInterval) {
            InterstitialAdManager manager = adsManager;
            MultiListener onAdShowed = new MultiListener(1);
            MultiListener onAdDismissed = new MultiListener(2);
            // An adStatus of "1" enables ads; with any other value the dismissal callback is
            // invoked directly, the same object handed to display listeners for when an ad closes.
            if (manager.adStatus.equals("1")) {
                // This is a second gate, comparing the manager's own counter with its interval (1,
                // set in onCreate); when they differ, the counter is incremented and the dismissal
                // callback runs without an ad.
                if (manager.counter == manager.interval) {
                    // Each network shows its preloaded ad when ready and otherwise falls back to
                    // the backup network. "applovin_discovery" has no fallback and shows nothing
                    // when its dialog is null, and a network name that matches no case does
                    // nothing.
                    switch (manager.adNetwork) {
                        case "applovin_max":
                            MaxInterstitialAd maxInterstitialAd = manager.maxInterstitialAd;
                            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                                Log.d("AdNetwork", "ready : " + manager.counter);
                                manager.maxInterstitialAd.showAd();
                                MultiListener.logAdShown();
                                Log.d("AdNetwork", "show ad");
                            } else {
                                manager.showBackupInterstitialAd(onAdShowed, onAdDismissed);
                            }
                            break;
                        case "pangle":
                            PAGInterstitialAd pangleInterstitialAd = manager.pangleInterstitialAd;
                            if (pangleInterstitialAd != null) {
                                pangleInterstitialAd.show(manager.activity);
                                MultiListener.logAdShown();
                            } else {
                                manager.showBackupInterstitialAd(onAdShowed, onAdDismissed);
                            }
                            break;
                        case "ironsource":
                            if (IronSource.isInterstitialReady()) {
                                IronSource.showInterstitial(manager.ironSourceInterstitialId);
                                MultiListener.logAdShown();
                            } else {
                                manager.showBackupInterstitialAd(onAdShowed, onAdDismissed);
                            }
                            break;
                        case "applovin_discovery":
                            AppLovinInterstitialAdDialog appLovinDialog = manager.appLovinInterstitialAdDialog;
                            if (appLovinDialog != null) {
                                // The display listener carries both callbacks to the AppLovin
                                // dialog, so shown and dismissed events reach the same handlers as
                                // the other networks.
                                appLovinDialog.setAdDisplayListener(new AppLovinDisplayListener(onAdShowed, onAdDismissed));
                                manager.appLovinInterstitialAdDialog.showAndRender(manager.appLovinAd);
                            }
                            break;
                        case "facebook":
                            InterstitialAd fanInterstitialAd = manager.fanInterstitialAd;
                            if (fanInterstitialAd != null && fanInterstitialAd.isAdLoaded()) {
                                manager.fanInterstitialAd.show();
                                MultiListener.logAdShown();
                                Log.d("AdNetwork", "fan interstitial not null");
                            } else {
                                manager.showBackupInterstitialAd(onAdShowed, onAdDismissed);
                                Log.d("AdNetwork", "fan interstitial null");
                            }
                            break;
                        case "startapp":
                            StartAppAd startAppAd = manager.startAppAd;
                            if (startAppAd != null) {
                                // StartApp reports display and dismissal through
                                // StartAppDisplayListener, which wraps both callbacks.
                                startAppAd.showAd(new StartAppDisplayListener(onAdShowed, onAdDismissed));
                                Log.d("AdNetwork", "startapp interstitial not null [counter] : " + manager.counter);
                            } else {
                                manager.showBackupInterstitialAd(onAdShowed, onAdDismissed);
                                Log.d("AdNetwork", "startapp interstitial null");
                            }
                            break;
                    }
                    // Reset after every attempt, even when the backup path was taken or nothing
                    // was shown.
                    manager.counter = 1;
                } else {
                    onAdDismissed.onAdDismissed();
                    manager.counter++;
                }
                Log.d("AdNetwork", "Current counter : " + manager.counter);
            } else {
                onAdDismissed.onAdDismissed();
            }
            // The count restarts at 1 after an attempt and is saved at once, so a relaunched
            // activity keeps its place in the cycle.
            interAdCount = 1;
            adsPref.updateInterAdCount(interAdCount);
        } else {
            interAdCount++;
            adsPref.updateInterAdCount(interAdCount);
        }

        // Clamps a stored count that has passed the interval. For example, if 4 was saved and
        // ad_interval is lowered to 3, equality never matches, the count rises to 5 and is reset
        // to 1 here. With ad_interval at 0 or below, the count is reset here on every call and no
        // ad is ever attempted.
        if (interAdCount > adInterval) {
            interAdCount = 1;
            adsPref.updateInterAdCount(1);
        }

        Log.i("Exam Activity", "counter ini " + interAdCount);
    }

}
