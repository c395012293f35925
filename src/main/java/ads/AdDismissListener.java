package ads;

/** Told when an interstitial closes, or when none was shown. */
public interface AdDismissListener {
    void onAdDismissed();
}
