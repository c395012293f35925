/*
 * Loads interstitial ads from up to two ad SDKs chosen by name, and shows the backup one on
 * request. The owner fills the public id and network fields, calls loadInterstitialAd, and later
 * calls showBackupInterstitialAd. loadAd keeps each SDK's ad handle in a field, and the show
 * method checks that field to see whether an ad is ready. For four of the six network names, a
 * NetworkListener is attached at load time. When that SDK reports the ad closed, the listener
 * tells the dismiss listener and loads the same network again.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.exoplayer2.m.MultiListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Loads interstitials from the network in adNetwork and from backupAdNetwork; the screen that owns
 * it shows them.
 */
public class InterstitialAdManager {
    public final Activity activity;
    /**
     * Only the value "1" lets loadInterstitialAd start any load. It is read on every call, not
     * kept.
     */
    public String adStatus = "";
    /**
     * Names matched against the case labels in loadAd. showBackupInterstitialAd matches
     * backupAdNetwork against the same labels. A name that matches no case loads nothing, and
     * showing it only reports a dismissal.
     */
    public String adNetwork = "";
    public String backupAdNetwork = "";
    public String fanInterstitialId = "";
    public String appLovinInterstitialId = "";
    public String appLovinInterstitialZoneId = "";
    public String ironSourceInterstitialId = "";
    public String pangleInterstitialId = "";
    public int interval = 1;
    public int counter = 1;
    /**
     * Ad handles are written by loadAd and read by showBackupInterstitialAd. Each new load of a
     * network replaces its handle, so the show method sees only the latest one.
     */
    public MaxInterstitialAd maxInterstitialAd;
    public PAGInterstitialAd pangleInterstitialAd;
    public AppLovinInterstitialAdDialog appLovinInterstitialAdDialog;
    public AppLovinAd appLovinAd;
    public InterstitialAd fanInterstitialAd;
    public StartAppAd startAppAd;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    /** With ad status "1", loads the primary and the backup network's ads. */
    public void loadInterstitialAd(AdDismissListener onAdDismissed) {
        if (adStatus.equals("1")) {
            // Both loads share one dismiss listener. If both fields name the same network, the
            // second load replaces the handle left by the first.
            loadAd(adNetwork, onAdDismissed);
            loadAd(backupAdNetwork, onAdDismissed);
        }
    }

    private void loadAd(String network, AdDismissListener onAdDismissed) {
        // A new listener for each load carries the network name, so a close reported by that SDK
        // reloads the same network.
        NetworkListener listener = new NetworkListener(network, onAdDismissed);
        switch (network) {
            case "applovin_max":
                AppLovinSdk.getInstance(activity).initializeSdk(new MultiListener(0));
                maxInterstitialAd = new MaxInterstitialAd(appLovinInterstitialId, activity);
                // The listener is set before loadAd, so the load and display callbacks reach it.
                maxInterstitialAd.setListener(listener);
                maxInterstitialAd.loadAd();
                break;
            case "pangle":
                // Loading here is asynchronous. The handle is set only when the callback delivers
                // an ad, so a show before then finds null and reports a dismissal.
                PAGInterstitialAd.loadAd(pangleInterstitialId, ad -> {
                    ad.setAdInteractionListener(listener);
                    pangleInterstitialAd = ad;
                });
                break;
            case "ironsource":
                // The listener is set on the static IronSource API, so each ironsource load
                // replaces the previous one. It is set before init and load so that their
                // callbacks reach it.
                IronSource.setInterstitialListener(listener);
                IronSource.init(activity, ironSourceInterstitialId);
                IronSource.loadInterstitial();
                break;
            case "applovin_discovery":
                AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
                sdk.initializeSdk(new MultiListener(0));
                // The ad arrives later through the callback, while the dialog is created at once,
                // and showBackupInterstitialAd needs both. Neither this case nor startapp attaches
                // a NetworkListener, so neither network is reloaded after its ad closes.
                sdk.getAdService().loadNextAdForZoneId(appLovinInterstitialZoneId, ad -> appLovinAd = ad);
                appLovinInterstitialAdDialog = AppLovinInterstitialAd.create(sdk, activity);
                break;
            case "facebook":
                fanInterstitialAd = new InterstitialAd(activity, fanInterstitialId);
                fanInterstitialAd.setAdListener(listener);
                fanInterstitialAd.loadAd();
                break;
            case "startapp":
                startAppAd = new StartAppAd(activity);
                startAppAd.loadAd();
                break;
        }
    }

    /** Shows the backup network's ad when it is ready, else reports the ad dismissed. */
    public void showBackupInterstitialAd(AdShowListener onAdShowed, AdDismissListener onAdDismissed) {
        // Only the backup network is consulted. The primary network's ad is loaded but never shown
        // by this class.
        switch (backupAdNetwork) {
            case "applovin_max":
                if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd();
                    // For max, pangle, ironsource and facebook, onAdShowed is called as soon as
                    // show returns. The later close reaches the listener given at load time, not
                    // the onAdDismissed passed to this call.
                    onAdShowed.onAdShowed();
                    return;
                }
                break;
            case "pangle":
                if (pangleInterstitialAd != null) {
                    pangleInterstitialAd.show(activity);
                    onAdShowed.onAdShowed();
                    return;
                }
                break;
            case "ironsource":
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial(ironSourceInterstitialId);
                    onAdShowed.onAdShowed();
                    return;
                }
                break;
            case "applovin_discovery":
                if (appLovinInterstitialAdDialog != null && appLovinAd != null) {
                    // Here and for startapp, the wrapper reports both display and close to the
                    // listeners passed to this call.
                    appLovinInterstitialAdDialog.setAdDisplayListener(new AppLovinDisplayListener(onAdShowed, onAdDismissed));
                    appLovinInterstitialAdDialog.showAndRender(appLovinAd);
                    return;
                }
                break;
            case "facebook":
                if (fanInterstitialAd != null && fanInterstitialAd.isAdLoaded()) {
                    fanInterstitialAd.show();
                    onAdShowed.onAdShowed();
                    return;
                }
                break;
            case "startapp":
                if (startAppAd != null && startAppAd.isReady()) {
                    startAppAd.showAd(new StartAppDisplayListener(onAdShowed, onAdDismissed));
                    return;
                }
                break;
        }
        // Reached when the chosen network has no ready ad or the name matches no case. The caller
        // therefore gets a dismissal to continue with whenever nothing was shown.
        onAdDismissed.onAdDismissed();
    }

    /** One network's display and dismissal: a closed ad is reported, then the next one loads. */
    private final class NetworkListener implements MaxAdListener, PAGInterstitialAdInteractionListener,
            InterstitialListener, InterstitialAdListener {
        private final String network;
        private final AdDismissListener onAdDismissed;

        NetworkListener(String network, AdDismissListener onAdDismissed) {
            this.network = network;
            this.onAdDismissed = onAdDismissed;
        }

        /**
         * Only logs; no display callback reaches the owner's listeners through this class.
         */
        private void displayed() {
            Log.d("AdNetwork", network + " interstitial displayed");
        }

        /**
         * Reports the close first, then starts a new load of the same network with a new listener,
         * so the next show can find a fresh ad.
         */
        private void closed() {
            onAdDismissed.onAdDismissed();
            loadAd(network, onAdDismissed);
        }

        @Override
        public void onAdDisplayed() {
            displayed();
        }

        @Override
        public void onAdHidden() {
            closed();
        }

        @Override
        public void onAdShowed() {
            displayed();
        }

        @Override
        public void onAdDismissed() {
            closed();
        }

        @Override
        public void onInterstitialAdOpened() {
            displayed();
        }

        @Override
        public void onInterstitialAdClosed() {
            closed();
        }

        @Override
        public void onInterstitialDisplayed() {
            displayed();
        }

        @Override
        public void onInterstitialDismissed() {
            closed();
        }
    }
}
