/*
 * Runs MainActivity against a local config server and checks what it does with each answer. Before
 * each test a ConfigServer serves files from a fresh temporary folder, and the exam.config.url
 * system property points the app at it; serve writes the JSON that the package's request gets.
 * Launcher.launch starts the activity and waits for its "config " log, so assertions see the
 * handled answer. Results are read from AdsPref, logs, toasts, dialogs and the next started
 * activity.
 */
package com.dalsavo.exam.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalsavo.exam.browser.models.Apkconfig;
import com.dalsavo.exam.browser.util.AdsPref;

import configserver.ConfigServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdsPref adsPref = new AdsPref(context);
    /**
     * Fresh per test, so a file served in one test never answers another.
     */
    private File dataDir;
    private ConfigServer server;

    @Before
    public void startServer() throws Exception {
        dataDir = Files.createTempDirectory("config").toFile();
        server = new ConfigServer(dataDir);
        // Must be set before Launcher.launch, as the activity requests its config on start-up.
        System.setProperty("exam.config.url", server.url());
    }

    @After
    public void stopServer() {
        // Runs after every test, failed ones included, so each test's server is shut down.
        server.stop();
    }

    /** Serves this config (JSON members without braces) for the app's package. */
    private void serve(String members) throws Exception {
        // The file is named after the package because the app requests the config for its own
        // package; members "\"ad_status\": \"1\"" become {"ad_status": "1"}.
        Files.writeString(new File(dataDir, context.getPackageName() + ".json").toPath(), "{" + members + "}");
    }

    private static void clickOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, such as starting the next
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Removes and returns the oldest started intent not yet taken, so each call sees the next
        // one; null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void storesEveryConfigFieldInAdsPref() throws Exception {
        List<String> members = new ArrayList<>();
        // One member per String or int field of Apkconfig: a String field x gets "x-v" and an int
        // field gets its name's length, e.g. a field named abc gets 3; fields of other types are
        // skipped.
        for (Field field : Apkconfig.class.getDeclaredFields()) {
            if (field.getType() == String.class) {
                members.add("\"" + field.getName() + "\": \"" + field.getName() + "-v\"");
            } else if (field.getType() == int.class) {
                members.add("\"" + field.getName() + "\": " + field.getName().length());
            }
        }
        serve(String.join(", ", members));
        Launcher.launch();
        // Exactly one request proves the launch fetched the config once.
        assertEquals(1, server.requests.size());
        for (Field field : Apkconfig.class.getDeclaredFields()) {
            if (field.getType() == String.class || field.getType() == int.class) {
                // Reads each value through the AdsPref getter named get plus the field name with
                // its first letter raised, e.g. ad_status gives getAd_status; a missing getter
                // throws NoSuchMethodException and fails the test.
                Object stored = AdsPref.class.getMethod("get" + Character.toUpperCase(field.getName().charAt(0))
                        + field.getName().substring(1)).invoke(adsPref);
                // Boxed so assertEquals compares an Integer with the Integer the getter returns.
                Object sent = field.getType() == int.class ? (Object) field.getName().length() : field.getName() + "-v";
                assertEquals(field.getName(), sent, stored);
            }
        }
    }

    @Test
    public void aFailedAnswerLeavesTheSettings() throws Exception {
        // No file is served; the test expects the launch to log "config failed" and to keep this
        // earlier value.
        adsPref.setAd_type("facebook");
        Launcher.launch();
        assertTrue(ShadowLog.getLogsForTag("Main Activity").stream().anyMatch(log -> log.msg.equals("config failed")));
        assertEquals("facebook", adsPref.getAd_type());
    }

    @Test
    public void startButtonOpensTheExamWithTheTypedAddress() throws Exception {
        MainActivity activity = Launcher.launch();
        activity.findViewById(R.id.btn_start).performClick();
        // An empty address gives only a toast and starts nothing.
        assertEquals("Enter the exam address", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        ((EditText) activity.findViewById(R.id.edt_url)).setText("exam.example/quiz");
        activity.findViewById(R.id.btn_start).performClick();
        Intent exam = nextStarted();
        assertEquals(ExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("exam.example/quiz", exam.getStringExtra("url"));
    }

    @Test
    public void anOutdatedVersionShowsTheUpdateDialogThatOpensTheStore() throws Exception {
        // A minimum version of 2 is expected to be above the running build, so the update dialog
        // shows the served title and button text.
        serve("\"app_min_ver_update\": 2, \"app_dialog_title\": \"Update\", \"app_dialog_btn_ok\": \"Go\"");
        MainActivity activity = Launcher.launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update", shadowOf(dialog).getTitle().toString());
        clickOk(dialog);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with ?id= and the package name, and the activity finishes after
        // opening it.
        assertTrue(store.getDataString().endsWith("?id=" + context.getPackageName()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRedirectOpensItsAddressAndNoReasonShowsNoDialog() throws Exception {
        serve("\"app_redirect_status\": \"1\", \"app_redirect_url\": \"https://new.example/app\"");
        Launcher.launch();
        // OK on the redirect dialog opens the served address.
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("https://new.example/app", nextStarted().getDataString());
        // Reset so the dialog from the first launch can't pass the null check below.
        ShadowAlertDialog.reset();
        // With redirect "0" and no app_min_ver_update member, the second launch shows no dialog.
        serve("\"app_ver_update\": 1, \"app_redirect_status\": \"0\"");
        Launcher.launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void asksForAReviewOnTheFirstStartOnly() throws Exception {
        Launcher.launch();
        assertTrue(ShadowLog.getLogsForTag("Main Activity").stream().anyMatch(log -> log.msg.equals("In-App Review Success")));
        // launch clears the log, so the check below sees only the second start; the token reads 2
        // after the two starts.
        Launcher.launch();
        assertFalse(ShadowLog.getLogsForTag("Main Activity").stream().anyMatch(log -> log.msg.equals("In-App Review Success")));
        assertEquals(2, (int) adsPref.getInAppReviewToken());
    }

    @Test
    public void loadsTheInterstitialFromTheConfig() throws Exception {
        serve("\"ad_status\": \"1\", \"ad_type\": \"facebook\", \"ad_fan_inter_id\": \"fan-1\","
                + " \"ad_type_nonps\": \"startapp\"");
        MainActivity activity = Launcher.launch();
        assertTrue(activity.adsManager.fanInterstitialAd.isAdLoaded());
        // Set locally after the first launch; the same served config then loads the startapp
        // network named in ad_type_nonps instead of Facebook.
        adsPref.setPStatus("other");
        activity = Launcher.launch();
        assertNull(activity.adsManager.fanInterstitialAd);
        assertTrue(activity.adsManager.startAppAd.isReady());
    }
}
