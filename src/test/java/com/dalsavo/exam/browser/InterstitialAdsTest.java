/*
 * Checks how ExamActivity's ad manager loads and shows interstitials, driven only by settings
 * written to AdsPref before each start. Each test writes a network, backup, status and interval
 * with configure, starts a fresh ExamActivity, then calls showInterAd. Results are read from the
 * ad objects' readiness and from log lines under the tags "Exam Activity" and "AdNetwork", since
 * the ad SDKs used here draw nothing.
 */
package com.dalsavo.exam.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.dalsavo.exam.browser.util.AdsPref;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Writes to the same preferences the activity reads, so settings made here before startExam
     * decide what it loads.
     */
    private final AdsPref adsPref = new AdsPref(context);

    /** Settings as the config stores them, with every network's unit id set. */
    private void configure(String status, String network, String backup, int interval) {
        adsPref.setAd_status(status);
        adsPref.setAd_type(network);
        adsPref.setAd_backup(backup);
        adsPref.setAd_interval(interval);
        // Every unit id is non-empty because MaxInterstitialAd's loadAd marks it ready only for a
        // non-empty id; tests blank an id to make a network fail to load.
        adsPref.setAd_applovin_inter_id("max-1");
        adsPref.setAd_applovin_inter_zone_id("zone-1");
        adsPref.setAd_pangle_inter_id("pangle-1");
        adsPref.setAd_ironsource_inter_id("is-1");
        adsPref.setAd_fan_inter_id("fan-1");
    }

    private ExamActivity startExam() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS);
        // Clearing here means logs() sees only lines from this start, which matters when a test
        // starts the activity twice.
        ShadowLog.clear();
        // setup() runs create, start and resume, and the MAX ad loads synchronously, so a load
        // requested at start-up is done when this returns; the url extra gives the activity an
        // address to open.
        return Robolectric.buildActivity(ExamActivity.class,
                new Intent(context, ExamActivity.class).putExtra("url", "exam.example")).setup().get();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void loadsThePrimaryAndBackupAdsOnlyWhenAdsAreOn() {
        // Status "1" turns ads on: the primary MAX ad and the backup Facebook ad must both be
        // loaded after start.
        configure("1", "applovin_max", "facebook", 1);
        ExamActivity activity = startExam();
        assertTrue(activity.adsManager.maxInterstitialAd.isReady());
        assertTrue(activity.adsManager.fanInterstitialAd.isAdLoaded());
        configure("0", "applovin_max", "facebook", 1);
        activity = startExam();
        // With status "0" neither ad object is created at all, not just left unloaded.
        assertNull(activity.adsManager.maxInterstitialAd);
        assertNull(activity.adsManager.fanInterstitialAd);
    }

    @Test
    public void outsideThePlayStoreTheOtherNetworksLoad() {
        configure("1", "applovin_max", "facebook", 1);
        // A PStatus of "other" makes the activity use the _nonps pair, so the MAX primary set
        // above is never created.
        adsPref.setPStatus("other");
        adsPref.setAd_type_nonps("pangle");
        adsPref.setAd_backup_nonps("startapp");
        ExamActivity activity = startExam();
        assertNull(activity.adsManager.maxInterstitialAd);
        assertTrue(activity.adsManager.pangleInterstitialAd != null && activity.adsManager.startAppAd.isReady());
    }

    @Test
    public void eachNetworkShowsItsAdOnTheIntervalCall() {
        for (String network : new String[]{"applovin_max", "pangle", "ironsource", "applovin_discovery", "facebook", "startapp"}) {
            // No backup and interval 2: only the primary network can show, and only on every
            // second call.
            configure("1", network, "", 2);
            // Trace: the count starts at 1; the first showInterAd raises it to 2 and shows
            // nothing, and the second resets it to 1 and shows the ad.
            adsPref.updateInterAdCount(1);
            ExamActivity activity = startExam();
            activity.showInterAd();
            assertEquals(network, 2, (int) adsPref.getInterAdCount());
            assertTrue(network, logs("Exam Activity").stream().noneMatch(m -> m.contains("onAdShowed")));
            activity.showInterAd();
            assertEquals(network, 1, (int) adsPref.getInterAdCount());
            assertTrue(network, logs("Exam Activity").contains(" interstitialAd onAdShowed"));
            // Discovery and StartApp report to the listener of the show call, the others to the load's.
            boolean showListener = network.equals("applovin_discovery") || network.equals("startapp");
            assertTrue(network, logs("Exam Activity").contains(showListener ? " interstitialAd onAdDismissed" : "onAdDismissed"));
        }
    }

    @Test
    public void theBackupShowsWhenThePrimaryIsNotReadyElseTheAdIsDismissed() {
        // With interval 1 the first showInterAd is expected to show; blanking the Facebook id
        // leaves the primary unloaded, so the Pangle backup must show instead.
        configure("1", "facebook", "pangle", 1);
        adsPref.setAd_fan_inter_id("");
        ExamActivity activity = startExam();
        activity.showInterAd();
        assertTrue(logs("Exam Activity").contains(" interstitialAd onAdShowed"));
        assertTrue(logs("AdNetwork").contains("pangle interstitial displayed"));
        // Both the primary and the IronSource backup now have empty ids, so nothing can show and
        // only the dismissed callback is expected.
        configure("1", "facebook", "ironsource", 1);
        adsPref.setAd_fan_inter_id("");
        adsPref.setAd_ironsource_inter_id("");
        activity = startExam();
        activity.showInterAd();
        assertTrue(logs("Exam Activity").contains(" interstitialAd onAdDismissed"));
        assertFalse(logs("Exam Activity").contains(" interstitialAd onAdShowed"));
    }

    @Test
    public void closingAnAdTellsTheLoadListenerAndLoadsTheNext() {
        configure("1", "applovin_max", "", 1);
        ExamActivity activity = startExam();
        activity.showInterAd();
        assertTrue(logs("Exam Activity").contains("onAdDismissed"));
        // MaxInterstitialAd clears ready when it shows, so ready again here proves a new load ran
        // after the dismissal.
        assertTrue(activity.adsManager.maxInterstitialAd.isReady());
    }
}
