/*
 * Settings screen. onCreate loads a native ad and a gift interstitial. It then reads the stored
 * settings through AppHelpers and the AppSettings preferences into the check boxes, the interval
 * spinner and the folder label, and finally attaches the listener classes that change them. The
 * folder row opens a picker whose result comes back in onActivityResult, which saves the folder
 * and refreshes the label. The static helpers and public fields let those listener classes, which
 * are given this activity, drive the ads and views.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.helpers.AppHelpers;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.contact.ui.AutoBackupSpinnerListener;
import app.contact.ui.AutoBackupToggleListener;
import app.contact.ui.NotificationToggleListener;
import app.contact.ui.OpenDirectoryPickerListener;
import app.contact.ui.SettingsGiftClickListener;
import app.contact.ui.SettingsGiftAdListener;
import app.contact.ui.SettingsNoopAdListener;
import app.contact.ui.SettingsVideoCallbacks;
import app.contact.ui.SettingsNativeAdListener;

/**
 * Auto-backup flag and interval, notification flag and the backup folder, all kept in the
 * "AppSettings" preferences.
 */
public class Settings_Activity extends Activity {

    public CheckBox autoBackupCheckBox;
    /**
     * Shown only while auto-backup is on. onCreate sets its visibility from the same flag it uses
     * for the check box.
     */
    public LinearLayout autoBackupDaysLayout;
    public Spinner autoBackupDaysSpinner;
    public CheckBox notificationCheckBox;
    public TextView backupFolderText;
    public ImageView giftImage, giftBlastImage;
    /**
     * Gift interstitial. SettingsGiftClickListener shows it, and SettingsGiftAdListener reloads it
     * after it closes.
     */
    public InterstitialAd giftAd;

    public static void showGiftAd(Settings_Activity activity) {
        // Only an ad that has finished loading is shown; a tap before then does nothing.
        if (activity.giftAd.isLoaded())
            activity.giftAd.show();
    }

    public static void loadGiftAd(Settings_Activity activity) {
        activity.giftAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showNativeAd(Settings_Activity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAdView(nativeAd, adView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_settings);

        // The ads SDK is initialised with the app id before the first load request below.
        AppHelpers.initAds(this, getResources().getString(R.string.app_id));
        // SettingsNativeAdListener receives the loaded UnifiedNativeAd, and SettingsNoopAdListener
        // receives the loader's failure events.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getString(R.string.Native_ID));
        adLoaderBuilder.forUnifiedNativeAd(new SettingsNativeAdListener(this));
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Because setStartMuted is false, video in the native ad starts with sound.
        videoOptionsBuilder.setStartMuted(false);
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptionsBuilder.build());
        adLoaderBuilder.withNativeAdOptions(adOptionsBuilder.build());
        adLoaderBuilder.withAdListener(new SettingsNoopAdListener(this));
        // build() fixes the options set above. The native request is sent once per onCreate.
        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());

        giftAd = new InterstitialAd(this);
        giftAd.setAdUnitId(getString(R.string.GiftIntrestial));
        giftAd.setAdListener(new SettingsGiftAdListener(this));
        // The listener and unit id are set before this first load. Later loads come from
        // SettingsGiftAdListener after each close.
        loadGiftAd(this);

        giftImage = findViewById(R.id.img_gift);
        giftBlastImage = findViewById(R.id.img_gift_blast);
        // The icon is made visible and its background animation started; the background must be an
        // AnimationDrawable, or the cast throws.
        giftImage.setVisibility(View.VISIBLE);
        ((AnimationDrawable) giftImage.getBackground()).start();
        giftImage.setOnClickListener(new SettingsGiftClickListener(this));

        autoBackupCheckBox = findViewById(R.id.chkAutoBackup);
        autoBackupDaysLayout = findViewById(R.id.layoutAutoBackupDays);
        autoBackupDaysSpinner = findViewById(R.id.spinnerAutoBackupDays);
        notificationCheckBox = findViewById(R.id.chkNotification);
        backupFolderText = findViewById(R.id.txtBackupFolder);

        // The check box and the days row read the same flag, so they start in agreement.
        autoBackupCheckBox.setChecked(AppHelpers.isAutoBackupOn(getApplicationContext()));
        autoBackupDaysLayout.setVisibility(AppHelpers.isAutoBackupOn(getApplicationContext()) ? View.VISIBLE : View.GONE);
        // Spinner entries come from R.array.auto_backup_days, and the saved value is used as an
        // index into that array.
        ArrayAdapter<CharSequence> daysAdapter = ArrayAdapter.createFromResource(this, R.array.auto_backup_days, android.R.layout.simple_spinner_item);
        daysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        autoBackupDaysSpinner.setAdapter(daysAdapter);
        // KEY_AUTO_BACKUP holds the selected position. When nothing is saved it defaults to 0,
        // which selects the first entry.
        autoBackupDaysSpinner.setSelection(getSharedPreferences("AppSettings", MODE_PRIVATE).getInt("KEY_AUTO_BACKUP", 0));
        notificationCheckBox.setChecked(AppHelpers.isAutoBackupNotificationOn(getApplicationContext()));
        backupFolderText.setText(AppHelpers.getBackupFolder(getApplicationContext()));

        // Clicks anywhere on each row, not only on its check box, go to these listeners.
        findViewById(R.id.layoutAutoBackup).setOnClickListener(new AutoBackupToggleListener(this));
        autoBackupDaysSpinner.setOnItemSelectedListener(new AutoBackupSpinnerListener(this));
        findViewById(R.id.layoutNotification).setOnClickListener(new NotificationToggleListener(this));
        // The folder row opens the picker, and the picker's answer arrives in onActivityResult.
        findViewById(R.id.layoutBackupFolder).setOnClickListener(new OpenDirectoryPickerListener(this));
    }

    /**
     * Request 435 is the folder picker; the chosen folder becomes the backup folder getBackupFolder returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker was cancelled or returned no data, the saved folder and the label stay as
        // they were.
        if (requestCode == 435 && resultCode == RESULT_OK && data != null) {
            // commit() writes synchronously, so getBackupFolder on the next line already sees the
            // new value.
            getSharedPreferences("AppSettings", MODE_PRIVATE).edit()
                    .putString("BackupFolder", data.getStringExtra("chosenDir")).commit();
            backupFolderText.setText(AppHelpers.getBackupFolder(getApplicationContext()));
        }
    }

    // Binds the assets every native ad has; the backup and restore screens also bind the optional ones.
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Asset views are looked up inside adView. ad_headline and ad_body must be TextViews and
        // ad_call_to_action a Button, because they are cast when filled below.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The ad is attached last, after every asset view has been registered and filled, so it is
        // tied to the finished layout.
        adView.setNativeAd(nativeAd);

        // Video callbacks are attached only when the ad carries video; ads without video get none.
        VideoController videoController = nativeAd.getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new SettingsVideoCallbacks(this));
        }
    }
}
