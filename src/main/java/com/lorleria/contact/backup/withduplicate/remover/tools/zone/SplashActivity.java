/*
 * Start-up flow. onCreate calls checkPermissions, which requests all four permissions at once if
 * any is missing, or goes straight to loadInterstitial when all are held. The answer arrives in
 * onRequestPermissionsResult. It continues to loadInterstitial only when every permission was
 * granted; otherwise it shows a non-cancellable dialog offering retry or exit. loadInterstitial
 * sets waitingForAd, then starts both the ad request and a five-second timer.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import app.contact.ui.SplashAdListener;
import app.contact.ui.SplashExitDialogListener;
import app.contact.ui.SplashNavigateTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher. Asks for the contacts and storage permissions, then loads an interstitial and hands
 * over to MainActivity once, through whichever of the ad or timer paths clears waitingForAd first.
 */
public class SplashActivity extends Activity {

    /**
     * Requested as one batch, with request code 1, whenever any one of them is missing.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set true just before the ad request, so SplashAdListener and the timer task both see it.
     */
    public boolean waitingForAd;
    public InterstitialAd interstitialAd;

    public static InterstitialAd getInterstitialAd(SplashActivity activity) {
        return activity.interstitialAd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        checkPermissions();
    }

    public void checkPermissions() {
        for (String permission : PERMISSIONS) {
            // The first missing permission ends the loop. The ad is then not loaded until the
            // permission result arrives.
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(PERMISSIONS, 1);
                return;
            }
        }
        loadInterstitial();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was cancelled, which counts as refused.
        boolean granted = grantResults.length > 0;
        // Example: results {GRANTED, DENIED} leave granted false, so the dialog appears.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            loadInterstitial();
        } else {
            // One listener serves both buttons and receives the pressed button's id to tell them
            // apart. Since the dialog cannot be cancelled, the user must press one of them.
            SplashExitDialogListener listener = new SplashExitDialogListener(this);
            new AlertDialog.Builder(this, R.style.CustomDialogTheme)
                    .setTitle(R.string.splash_permission_title)
                    .setMessage(R.string.splash_permission_msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.splash_retry, listener)
                    .setNegativeButton(R.string.splash_exit, listener)
                    .show();
        }
    }

    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.setAdListener(new SplashAdListener(this));
        waitingForAd = true;
        // The ad request is asynchronous, and the 5000 ms timer posted next runs whatever the
        // request's outcome.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Fallback when the ad neither fails nor closes in time
        new Handler().postDelayed(new SplashNavigateTask(this), 5000L);
    }
}
