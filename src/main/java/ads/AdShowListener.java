package ads;

/** Told when an interstitial shows. */
public interface AdShowListener {
    void onAdShowed();
}
