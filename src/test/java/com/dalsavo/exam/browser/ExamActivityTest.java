/*
 * Robolectric tests for ExamActivity, the pinned exam browser. Each test starts the activity
 * through start with an address in the "url" extra. It then drives buttons, dialogs, lifecycle
 * steps and the WebView's client callbacks. Results are read from shadows of the WebView, looper,
 * toasts, dialogs and started intents. Timed checks advance the paused main looper by hand, so
 * delayed work runs only when after3s or idleFor is called.
 */
package com.dalsavo.exam.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalsavo.exam.browser.util.AdsPref;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<ExamActivity> controller;
    private ExamActivity activity;

    @Before
    public void startExam() {
        // Every test begins with an address that has no scheme. Tests that need other preferences
        // or another address call start again.
        start("exam.example/quiz");
    }

    private void start(String url) {
        // Android grants this normal permission at install; the host does it here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS);
        // setup takes the activity through create, start and resume, so its views and WebView are
        // ready.
        controller = Robolectric.buildActivity(ExamActivity.class,
                new Intent(context, ExamActivity.class).putExtra("url", url)).setup();
        activity = controller.get();
    }

    private ShadowWebView web() {
        // Shadow of the activity's WebView, which records loads, history calls and the clients
        // that were set.
        return shadowOf(activity.webView);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    private void after3s() {
        // Advances the main looper clock by three seconds, so work the activity posted for that
        // span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void opensTheAddressWithHttpsAndLogsIt() {
        // Set before a second start, because the agent is chosen when the activity is created.
        new AdsPref(context).setIsCustomuseragent(true);
        start("exam.example/quiz");
        // A missing scheme gets https added.
        assertEquals("https://exam.example/quiz", web().getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getDomStorageEnabled());
        assertEquals("cbt-exam-browser", activity.webView.getSettings().getUserAgentString());
        String event = ShadowLog.getLogsForTag("FA").get(0).msg;
        // The event logs the address as typed, without the added scheme.
        assertTrue(event, event.startsWith("select_content") && event.contains("content_type=exam.example/quiz"));
    }

    @Test
    public void keepsAnHttpAddressAndTheDefaultAgent() {
        start("http://exam.example/a");
        assertEquals("http://exam.example/a", web().getLastLoadedUrl());
        // Without the preference, the WebView keeps its default agent.
        assertFalse("cbt-exam-browser".equals(activity.webView.getSettings().getUserAgentString()));
    }

    @Test
    public void navigationButtonsActOnTheWebView() {
        activity.webView.loadUrl("https://elsewhere.example/");
        // Home loads the starting address again and gives a 30 ms vibration.
        click(R.id.btn_home);
        assertEquals("https://exam.example/quiz", web().getLastLoadedUrl());
        assertEquals(30, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Two history entries give back and forward somewhere to go.
        web().pushEntryToHistory("https://exam.example/1");
        web().pushEntryToHistory("https://exam.example/2");
        click(R.id.btn_back);
        assertEquals("back", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_forward);
        assertEquals("forward", ShadowToast.getTextOfLatestToast());
        click(R.id.btn_refresh);
        assertEquals("refresh", ShadowToast.getTextOfLatestToast());
        // Each button shows its own toast and calls the WebView once.
        assertEquals(1, web().getGoForwardInvocations());
        assertEquals(1, web().getReloadInvocations());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The hardware back key also goes back in the WebView: one call came from the button and
        // one from the key.
        assertEquals(2, web().getGoBackInvocations());
    }

    @Test
    public void exitDialogClosesCancelsOrEndsTheExam() {
        click(R.id.btn_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Close and cancel only dismiss the dialog; exit finishes the activity.
        click(dialog, R.id.bt_close);
        assertFalse(dialog.isShowing());
        click(R.id.btn_exit);
        dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.bt_cancel);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        click(R.id.btn_exit);
        click(ShadowDialog.getLatestDialog(), R.id.bt_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pinningShowsThePageOnlyWhilePinned() {
        assertEquals(View.VISIBLE, activity.pinLayout.getVisibility());
        after3s();
        // While unpinned, the page is hidden once the delayed check runs.
        assertEquals(View.INVISIBLE, activity.webView.getVisibility());
        click(R.id.btn_pinlayar);
        assertTrue(activity.isInLockTask());
        after3s();
        // Once pinned, the next check shows the page and hides the pin prompt.
        assertEquals(View.GONE, activity.pinLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        shadowOf(activity).setInMultiWindowMode(true);
        after3s();
        // Multi-window mode ends the exam at the next check.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        activity.stopLockTask();
        // After destroy and unpinning, nothing shows the pin prompt again, so no delayed check
        // updates the destroyed activity.
        after3s();
        assertEquals(View.GONE, activity.pinLayout.getVisibility());
    }

    @Test
    public void firstReturnUnpinnedAsksToPinAndTheNextCloses() {
        controller.pause().resume();
        // The first return while unpinned asks to pin, and the second return finishes the
        // activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pinAlertButtonPinsAndDismisses() {
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's pin button dismisses the dialog and pins the screen.
        click(dialog, R.id.bt_pin);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isInLockTask());
    }

    @Test
    public void withoutPinningLeavingBringsTheExamBack() {
        // With this security type there is no pin prompt. Leaving is answered by starting the exam
        // again instead.
        new AdsPref(context).setSecurity_type("nonpin");
        start("exam.example/quiz");
        assertEquals(View.GONE, activity.pinLayout.getVisibility());
        controller.pause();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), back.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // CLEAR_TOP with SINGLE_TOP brings back the running activity instead of stacking a new
        // one.
        assertEquals(flags, back.getFlags() & flags);
        // In restricted input mode, as on a locked screen, leaving does not bring the exam back.
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        controller.get().onUserLeaveHint();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(false);
        controller.resume();
        click(R.id.btn_exit);
        click(ShadowDialog.getLatestDialog(), R.id.bt_exit);
        // After exit, pausing no longer starts the exam again.
        controller.pause();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pageErrorsShowTheErrorPageUntilALoadFinishes() {
        WebViewClient client = web().getWebViewClient();
        // A load that has started shows the loading icon.
        client.onPageStarted(activity.webView, "https://exam.example/quiz", null);
        assertEquals(View.VISIBLE, activity.loadingIcon.getVisibility());
        client.onReceivedError(activity.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://exam.example/quiz");
        client.onPageFinished(activity.webView, "https://exam.example/quiz");
        // An error during a load swaps the page for the error layout with the error's description
        // once the load finishes.
        assertEquals(View.GONE, activity.loadingIcon.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(View.VISIBLE, ExamActivity.errorLayout.getVisibility());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ExamActivity.errorText.getText().toString());
        // The retry button reloads, and the next load that finishes without an error shows the
        // page again.
        click(R.id.btn_error);
        assertEquals(1, web().getReloadInvocations());
        client.onPageFinished(activity.webView, "https://exam.example/quiz");
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, ExamActivity.errorLayout.getVisibility());
    }

    @Test
    public void progressBarFollowsTheProgressAndFadesAtTheEnd() {
        WebChromeClient chrome = web().getWebChromeClient();
        chrome.onProgressChanged(activity.webView, 40);
        // The bar follows the reported progress.
        assertEquals(40, activity.progressBar.getProgress());
        chrome.onProgressChanged(activity.webView, 100);
        // At 100 the bar fades and is gone within a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void offlineHidesThePageUntilTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity broadcasts are delivered through the main looper, so it is idled before
        // each check.
        shadowOf(cm).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(View.VISIBLE, activity.offlineLayout.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.offlineLayout.getVisibility());
    }

    @Test
    public void batteryBroadcastShowsTheLevel() {
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42%", ((TextView) activity.findViewById(R.id.batterai_stat)).getText().toString());
    }

    @Test
    public void linksStayOrFallBackOrGoToTheSystem() {
        WebViewClient client = web().getWebViewClient();
        // An ordinary https link stays in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://exam.example/next"));
        // An intent link with a fallback address loads that address in the WebView and is reported
        // as handled.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView,
                "intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=https%3A%2F%2Ffallback.example%2F;end"));
        assertEquals("https://fallback.example/", web().getLastLoadedUrl());
        // Other schemes go to the system as ACTION_VIEW with the same data.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "tel:123"));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("tel:123", view.getDataString());
    }

    @Test
    public void fullScreenVideoShowsUntilHiddenAndASecondIsRefused() {
        WebChromeClient chrome = web().getWebChromeClient();
        boolean[] refused = {false, false};
        View video = new View(activity);
        // The first custom view replaces the page. A second one, while the first is shown, is
        // refused through its own callback.
        chrome.onShowCustomView(video, () -> refused[0] = true);
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertTrue(video.isShown());
        chrome.onShowCustomView(new View(activity), () -> refused[1] = true);
        assertFalse(refused[0]);
        assertTrue(refused[1]);
        // Hiding removes the video and shows the page again.
        chrome.onHideCustomView();
        assertFalse(video.isShown());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
    }

    @Test
    public void clearWebDataClearsEverything() {
        CookieManager.getInstance().setCookie("https://exam.example", "session=1");
        // Removes cookies and clears the WebView's cache, form data and history.
        activity.clearWebData();
        assertFalse(CookieManager.getInstance().hasCookies());
        assertTrue(web().wasClearCacheCalled());
        assertTrue(web().wasClearFormDataCalled());
        assertTrue(web().wasClearHistoryCalled());
    }
}
