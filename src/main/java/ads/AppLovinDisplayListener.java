/*
 * Adapts AppLovin's display callbacks to the app's listeners and ignores the ad passed in:
 * adDisplayed calls onAdShowed and adHidden calls onAdDismissed. InterstitialAdManager creates one
 * each time it shows an AppLovin dialog.
 */
package ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/** AppLovin's display listener: passes display and dismissal on. */
public final class AppLovinDisplayListener implements AppLovinAdDisplayListener {
    private final AdShowListener onAdShowed;
    private final AdDismissListener onAdDismissed;

    public AppLovinDisplayListener(AdShowListener onAdShowed, AdDismissListener onAdDismissed) {
        this.onAdShowed = onAdShowed;
        this.onAdDismissed = onAdDismissed;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        onAdShowed.onAdShowed();
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        onAdDismissed.onAdDismissed();
    }
}
