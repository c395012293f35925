/*
 * Adapts StartApp's display callbacks to the app's listeners: adDisplayed calls onAdShowed and
 * adHidden calls onAdDismissed. InterstitialAdManager passes one to each StartApp show.
 */
package ads;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** StartApp's display listener: passes display and dismissal on. */
public final class StartAppDisplayListener implements AdDisplayListener {
    private final AdShowListener onAdShowed;
    private final AdDismissListener onAdDismissed;

    public StartAppDisplayListener(AdShowListener onAdShowed, AdDismissListener onAdDismissed) {
        this.onAdShowed = onAdShowed;
        this.onAdDismissed = onAdDismissed;
    }

    @Override
    public void adDisplayed() {
        onAdShowed.onAdShowed();
    }

    @Override
    public void adHidden() {
        onAdDismissed.onAdDismissed();
    }
}
