/*
 * Single callback object that implements many unrelated listener, continuation and extractor
 * interfaces. The kind chosen at construction picks the branch taken in onAdDismissed, onFailure,
 * extract(Context) and then(Object). Most callbacks only write a debug log. extract returns
 * strings derived from the Context, apply encodes a messaging event into protobuf bytes, and
 * fromBundle delegates to o_2.b. Instances share no state beyond the immutable kind.
 */
package com.applovin.exoplayer2.m;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;

import ads.AdDismissListener;
import ads.AdShowListener;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Shared callback object; {@code kind} selects which behaviour the callbacks take.
 */
public final class MultiListener implements com.applovin.exoplayer2.g_2.a_2, AdDismissListener, AdShowListener, OnFailureListener, OnCompleteListener, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Continuation, Transformer, SuccessContinuation,
        AppLovinSdk.SdkInitializationListener {
    /**
     * Values used are 2 to 5 in onAdDismissed, 7 and 8 in onFailure, 12 to 14 in extract(Context),
     * and 18 in then(Object). Any other value takes each switch's default branch, and methods
     * without a switch ignore it.
     */
    public final int kind;

    /**
     * kind is fixed for the instance's lifetime, so each distinct behaviour needs its own
     * instance.
     */
    public MultiListener(int kind) {
        this.kind = kind;
    }

    /**
     * Static so it can be called without an instance; onAdShowed calls it for every kind.
     */
    public static void logAdShown() {
        Log.d("Exam Activity", " interstitialAd onAdShowed");
    }

    @Override // ads.AdShowListener
    public void onAdShowed() {
        logAdShown();
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        // A null Editable counts as length 0 instead of throwing.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return o_2.b(bundle);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(com.google.android.gms.tasks.Task task) {
        // Always returns the boxed Integer 403 and never inspects the task, so success and failure
        // give the same result.
        return 403;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public com.google.android.gms.tasks.Task then(Object obj) {
        // Each branch casts obj before returning a completed task with a null result. With kind 18
        // and a FetchResponse, the cast throws ClassCastException; with any other kind, a
        // ConfigContainer throws instead.
        switch (this.kind) {
            case 18:
                ConfigContainer configContainer = (ConfigContainer) obj;
                return Tasks.forResult(null);
            default:
                ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
                return Tasks.forResult(null);
        }
    }

    @Override // com.google.android.play.core.tasks.OnCompleteListener
    public void onComplete(com.google.android.play.core.tasks.Task task) {
        // Logs success without reading the task's result.
        Log.d("Main Activity", "In-App Review Success");
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Context context) {
        String deviceType;
        switch (this.kind) {
            // Returns the target SDK as a decimal string, for example 33 becomes "33", or "" when
            // no ApplicationInfo is available.
            case 12:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 13:
                return FirebaseCommonRegistrar.a(context);
            case 14:
                int sdkInt = Build.VERSION.SDK_INT;
                // Checks run in a fixed order: television, watch, automotive on API 23+, then
                // embedded on API 26+. A device reporting both television and watch features
                // yields "tv", and a device matching none yields "".
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    deviceType = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    deviceType = "watch";
                } else if (sdkInt >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    deviceType = "auto";
                } else {
                    deviceType = (sdkInt < Build.VERSION_CODES.O || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
                }
                return deviceType;
            default:
                // A null installer name gives "" without calling FirebaseCommonRegistrar.b.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
        }
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    }

    @Override // com.google.android.play.core.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // Kind 7 logs the exception text, kind 8 is silent, and every other kind logs a fixed
        // message that omits the exception.
        switch (this.kind) {
            case 7: {
                Log.d("In-App Review", "In-App Request Failed " + exc);
                return;
            }
            case 8: {
                return;
            }
            default: {
                Log.d("Main Activity", "In-App Review Rating Failed");
                return;
            }
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        // The getClass() calls below throw NullPointerException when the event or the encoder is
        // null, failing before any encoding starts.
        MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension) obj;
        messagingClientEventExtension.getClass();
        ProtobufEncoder protobufEncoder = ProtoEncoderDoNotUse.a;
        protobufEncoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // An IOException is swallowed, so a failed encode returns the bytes written so far
        // (possibly none) rather than propagating an error.
        try {
            protobufEncoder.encode(messagingClientEventExtension, byteArrayOutputStream);
        } catch (IOException ignored) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    public void onAdDismissed() {
        // Kinds 2 to 4 log under "Exam Activity" and the rest under "Main Activity"; kinds 3 and
        // 4, and kind 5 and the default, produce identical output.
        switch (this.kind) {
            case 2: {
                Log.d("Exam Activity", " interstitialAd onAdDismissed");
                return;
            }
            case 3: {
                Log.d("Exam Activity", "onAdDismissed");
                return;
            }
            case 4: {
                Log.d("Exam Activity", "onAdDismissed");
                return;
            }
            case 5: {
                Log.d("Main Activity", "onAdDismissed");
                return;
            }
            default: {
                Log.d("Main Activity", "onAdDismissed");
                return;
            }
        }
    }
}
