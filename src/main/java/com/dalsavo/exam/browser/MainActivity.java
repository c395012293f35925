/*
 * Start screen. It asks the config service for this package's settings, stores them in AdsPref,
 * then checks versions and loads interstitials, and a button opens ExamActivity with the typed
 * address. Every network answer, success or failure, ends in onConfig on the main thread. onConfig
 * reads what it needs back from AdsPref, so a failed fetch carries on with values stored on an
 * earlier start. Each creation also counts starts and asks for an in-app review on the first one.
 */
package com.dalsavo.exam.browser;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.applovin.exoplayer2.m.MultiListener;
import com.dalsavo.exam.browser.callbacks.CallbackApkConfig;
import com.dalsavo.exam.browser.models.Apkconfig;
import com.dalsavo.exam.browser.rests.RestAdapter;
import com.dalsavo.exam.browser.util.AdsPref;
import com.dalsavo.exam.browser.util.Tools;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import ads.InterstitialAdManager;
import base.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: fetches the app's config into AdsPref and opens the typed exam address in
 * ExamActivity.
 */
public class MainActivity extends BaseActivity {
    public AdsPref adsPref;
    public InterstitialAdManager adsManager;
    public EditText urlField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created before the request is sent, because onConfig and requestReview both use it.
        adsPref = new AdsPref(this);
        urlField = findViewById(R.id.edt_url);
        findViewById(R.id.btn_start).setOnClickListener(v -> startExam());
        // The answer may come on another thread; it is handled on the main one.
        RestAdapter.createAPI().getConfig(getPackageName()).enqueue(new Callback<CallbackApkConfig>() {
            @Override
            public void onResponse(Call<CallbackApkConfig> call, Response<CallbackApkConfig> response) {
                // An answer without a body arrives as null and is handled the same way as a
                // failure.
                runOnUiThread(() -> onConfig(response.body()));
            }

            @Override
            public void onFailure(Call<CallbackApkConfig> call, Throwable t) {
                // A failed request still runs the version check and the ad load, using the stored
                // values.
                runOnUiThread(() -> onConfig(null));
            }
        });
        requestReview();
    }

    public void startExam() {
        // Surrounding spaces are trimmed, so an address of only spaces counts as empty and shows
        // the toast instead of opening anything.
        String url = urlField.getText().toString().trim();
        if (url.isEmpty()) {
            Toast.makeText(this, R.string.url_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed text is passed unchanged as the "url" extra. ExamActivity adds a scheme when
        // it is missing.
        startActivity(new Intent(this, ExamActivity.class).putExtra("url", url));
    }

    /** Stores an answer's config, then asks for an update when the config says so and loads the ad. */
    private void onConfig(CallbackApkConfig callback) {
        // Only a body that carries an apkconfig overwrites the stored values. Otherwise every
        // earlier value stays.
        if (callback != null && callback.apkconfig != null) {
            Apkconfig config = callback.apkconfig;
            adsPref.setAd_status(config.ad_status);
            adsPref.setAd_type(config.ad_type);
            adsPref.setAd_type_nonps(config.ad_type_nonps);
            adsPref.setAd_backup(config.ad_backup);
            adsPref.setAd_backup_nonps(config.ad_backup_nonps);
            adsPref.setAd_interval(config.ad_interval);
            adsPref.setApp_ver_update(config.app_ver_update);
            adsPref.setApp_min_ver_update(config.app_min_ver_update);
            adsPref.setApp_redirect_status(config.app_redirect_status);
            adsPref.setApp_redirect_url(config.app_redirect_url);
            adsPref.setApp_dialog_btn_ok(config.app_dialog_btn_ok);
            adsPref.setApp_dialog_title(config.app_dialog_title);
            adsPref.setApp_dialog_desc(config.app_dialog_desc);
            adsPref.setAd_fan_banner_id(config.ad_fan_banner_id);
            adsPref.setAd_fan_inter_id(config.ad_fan_inter_id);
            adsPref.setAd_fan_nativ_id(config.ad_fan_nativ_id);
            adsPref.setAd_fan_reward_id(config.ad_fan_reward_id);
            adsPref.setAd_startio_id(config.ad_startio_id);
            adsPref.setAd_pangle_id(config.ad_pangle_id);
            adsPref.setAd_pangle_banner_id(config.ad_pangle_banner_id);
            adsPref.setAd_pangle_inter_id(config.ad_pangle_inter_id);
            adsPref.setAd_pangle_nativ_id(config.ad_pangle_nativ_id);
            adsPref.setAd_pangle_reward_id(config.ad_pangle_reward_id);
            adsPref.setAd_pangle_openads_id(config.ad_pangle_openads_id);
            adsPref.setAd_applovin_banner_id(config.ad_applovin_banner_id);
            adsPref.setAd_applovin_inter_id(config.ad_applovin_inter_id);
            adsPref.setAd_applovin_nativ_id(config.ad_applovin_nativ_id);
            adsPref.setAd_applovin_reward_id(config.ad_applovin_reward_id);
            adsPref.setAd_applovin_openads_id(config.ad_applovin_openads_id);
            adsPref.setAd_applovin_banner_zone_id(config.ad_applovin_banner_zone_id);
            adsPref.setAd_applovin_inter_zone_id(config.ad_applovin_inter_zone_id);
            adsPref.setAd_applovin_reward_zone_id(config.ad_applovin_reward_zone_id);
            adsPref.setAd_ironsource_app_id(config.ad_ironsource_app_id);
            adsPref.setAd_ironsource_banner_id(config.ad_ironsource_banner_id);
            adsPref.setAd_ironsource_inter_id(config.ad_ironsource_inter_id);
            adsPref.setAd_ironsource_reward_id(config.ad_ironsource_reward_id);
            adsPref.setAd_license_key(config.ad_license_key);
        }
        // Logs the answer's status, or "failed" when there was no body.
        Log.d("Main Activity", "config " + (callback == null ? "failed" : callback.status));
        int version;
        try {
            // The installed versionCode of this app, compared below with both stored version
            // numbers.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The dialog appears when the installed version is below either stored version, or when
        // redirect is on. Example: versionCode 5 with a stored minimum of 3 and a latest of 6
        // shows it, because 5 < 6. The dialog cannot be cancelled, and its button opens an address
        // and finishes this activity.
        if (version < adsPref.getApp_min_ver_update() || version < adsPref.getApp_ver_update()
                || adsPref.getApp_redirect_status().equals("1")) {
            Tools.showUpdateDialog(this);
        }
        // Runs whether or not the dialog was shown.
        loadInterstitial();
    }

    private void loadInterstitial() {
        // The store flag picks which pair of primary and backup network names the manager uses.
        boolean playstore = adsPref.getPStatus().equals("playstore");
        // A new manager is built each time a config answer is handled, replacing any earlier one.
        adsManager = new InterstitialAdManager(this);
        adsManager.adStatus = adsPref.getAd_status();
        adsManager.adNetwork = playstore ? adsPref.getAd_type() : adsPref.getAd_type_nonps();
        adsManager.backupAdNetwork = playstore ? adsPref.getAd_backup() : adsPref.getAd_backup_nonps();
        adsManager.fanInterstitialId = adsPref.getAd_fan_inter_id();
        adsManager.appLovinInterstitialId = adsPref.getAd_applovin_inter_id();
        adsManager.appLovinInterstitialZoneId = adsPref.getAd_applovin_inter_zone_id();
        adsManager.ironSourceInterstitialId = adsPref.getAd_ironsource_inter_id();
        adsManager.pangleInterstitialId = adsPref.getAd_pangle_inter_id();
        // Loading starts only when the stored ad status is "1". The object passed here receives
        // the dismissals after ads close.
        adsManager.loadInterstitialAd(new MultiListener(playstore ? 5 : 0));
    }

    /** Asks for an in-app review on the first start only; the token counts the starts. */
    private void requestReview() {
        int token = adsPref.getInAppReviewToken();
        // Stored before the check so that every start is counted.
        adsPref.updateInAppReviewToken(token + 1);
        // Only a stored count of zero leads to a review. The first start reads 0 and stores 1; the
        // second reads 1 and returns here.
        if (token != 0) {
            return;
        }
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnFailureListener(new MultiListener(7)).addOnCompleteListener(task -> {
            // The review screen opens only when the request succeeded, with the task's result cast
            // to its ReviewInfo.
            if (task.isSuccessful()) {
                manager.launchReviewFlow(this, (ReviewInfo) task.getResult())
                        .addOnCompleteListener(new MultiListener(0))
                        .addOnFailureListener(new MultiListener(0));
            }
        });
    }
}
