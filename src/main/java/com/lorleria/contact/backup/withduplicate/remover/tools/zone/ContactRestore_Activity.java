/*
 * Runs the contact-restore screen. onCreate sets up the same StartApp and AdMob ads and gift
 * animation as the backup screen, then connects the Excel and VCF buttons to listeners that
 * receive this activity. openExcelChooser and openVcfChooser launch FileChooser in the backup
 * folder with an extension filter and request codes 777 and 778, which onActivityResult uses to
 * tell the replies apart. A chosen spreadsheet goes to ExcelContactImporter, and the TaskListener
 * methods here show, update and close the progress dialog. A chosen VCF file is handed to the
 * contacts app to view.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.common.helpers.AppHelpers;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.filechooser.FileChooser;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.backup.model.ExcelContactImporter;
import app.backup.model.TaskListener;
import app.contact.ui.RestoreExcelClickListener;
import app.contact.ui.RestoreVcfClickListener;
import app.contact.ui.RestoreGiftClickListener;
import app.contact.ui.RestoreAdListener;
import app.contact.ui.RestoreNativeAdListener;
import app.contact.ui.RestoreNoopAdListener;
import app.contact.ui.RestoreVideoCallbacks;

import java.io.File;
import java.util.ArrayList;

public class ContactRestore_Activity extends Activity implements TaskListener {

    /**
     * Both buttons are looked up in onCreate, and each click goes to its own listener class, which
     * is given this activity.
     */
    public ImageView excelToContactButton;
    public ImageView vcfToContactButton;
    /* Progress dialog */
    public Dialog progress;
    /**
     * Percent label of the current progress dialog, assigned with progress in onTaskStart and
     * rewritten by onProgress.
     */
    public TextView percent;
    public TextView titleText;
    /**
     * Both gift images are looked up in onCreate. Only giftImage gets an animation and a click
     * listener there.
     */
    public ImageView giftImage;
    public ImageView giftBlastImage;
    /**
     * Created in onCreate. The static helpers dereference it unchecked, so they cannot be called
     * before onCreate.
     */
    public InterstitialAd mInterstitialAd;
    public StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Shows the interstitial only after a load has completed. Otherwise the call does nothing.
     */
    public static void showInterstitialIfLoaded(ContactRestore_Activity activity) {
        if (activity.mInterstitialAd.isLoaded()) {
            activity.mInterstitialAd.show();
        }
    }

    /**
     * Starts another load on the same InterstitialAd with an empty request.
     */
    public static void loadInterstitial(ContactRestore_Activity activity) {
        activity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The default back handling runs first, then the StartApp ad is notified, and finish() closes
     * the screen.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        startAppAd.onBackPressed();
        finish();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_restore);

        // Initialises the StartApp SDK with the application ID from resources, then turns off its
        // splash ad.
        StartAppSDK.init(ContactRestore_Activity.this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();

        // Admob
        AppHelpers.initAds(this, getResources().getString(R.string.app_id));
        String nativeAdUnitId = getString(R.string.Native_ID);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, nativeAdUnitId);
        RestoreNativeAdListener nativeAdListener = new RestoreNativeAdListener(this);
        adLoaderBuilder.forUnifiedNativeAd(nativeAdListener);

        // Video ads start with sound
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        adLoaderBuilder.withNativeAdOptions(adOptions);

        RestoreNoopAdListener adListener = new RestoreNoopAdListener(this);
        adLoaderBuilder.withAdListener(adListener);

        // The native ad and the gift interstitial are requested one after the other, and neither
        // waits for the other.
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.GiftIntrestial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new RestoreAdListener(this));

        giftImage = findViewById(R.id.img_gift);
        giftBlastImage = findViewById(R.id.img_gift_blast);


        giftImage.setVisibility(View.VISIBLE);
        // The layout must give img_gift an AnimationDrawable background, or this cast throws
        // ClassCastException and onCreate fails.
        AnimationDrawable giftAnimation = (AnimationDrawable) giftImage.getBackground();
        giftAnimation.start();
        giftImage.setOnClickListener(new RestoreGiftClickListener(this));
        // Buttons

        excelToContactButton=findViewById(R.id.btnExlToContact);
        vcfToContactButton=findViewById(R.id.btnVcfToContact);

        // The Excel button goes to RestoreExcelClickListener, the VCF button to
        // RestoreVcfClickListener.
        excelToContactButton.setOnClickListener(new RestoreExcelClickListener(this));

        vcfToContactButton.setOnClickListener(new RestoreVcfClickListener(this));
        }

    /* Open Excel file */
    public final void openExcelChooser() {
        // FileChooser is given the backup folder as its start directory and .xls and .xlsx as its
        // extension filter. Its reply reaches onActivityResult.
        Intent intent = new Intent(ContactRestore_Activity.this,
                FileChooser.class);
        ArrayList<String> extensions = new ArrayList<String>();
                extensions.add(".xls");
                extensions.add(".xlsx");
        // currentDir always ends with "/" after the value from getBackupFolder.
        intent.putExtra("currentDir", AppHelpers.getBackupFolder(getApplicationContext()) + "/");
        intent.putStringArrayListExtra("filterFileExtension", extensions);
        // Request code 777 routes the reply to the Excel branch of onActivityResult.
        startActivityForResult(intent, 777);
    }

    /* Populate Google AD Native view */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ads assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getVideoController();

        // Only ads with video content get lifecycle callbacks.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new RestoreVideoCallbacks(this));
        }
    }
    /* check For Network*/
    @SuppressWarnings("deprecation")
    public boolean isNetworkConnected() {
        ConnectivityManager conMgr = (ConnectivityManager)getApplicationContext().getSystemService
                (Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        } else
            return false;
    }


    /* Open Vcf file */
    public final void openVcfChooser() {

        // Both lower-case and upper-case VCF extensions go into the filter, with the same
        // backup-folder start directory as the Excel chooser.
        Intent intent = new Intent(this, FileChooser.class);

        ArrayList<String> extensions = new ArrayList<String>();
        extensions.add(".vcf");
        extensions.add(".VCF");
        intent.putExtra("currentDir", AppHelpers.getBackupFolder
                (getApplicationContext())
                + "/");
        intent.putStringArrayListExtra("filterFileExtension", extensions);
        // Request code 778 routes the reply to the VCF branch of onActivityResult.
        startActivityForResult(intent, 778);

    }

    /* Import the chosen Excel file or show the chosen vcf file in the contact viewer */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and unknown request codes do nothing. data is read without a null check,
        // so a RESULT_OK reply must carry an Intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 777:

                    if (data.getStringExtra("fileSelected") != null) {
                        // The chosen path is passed to execute as a one-element array, and the
                        // importer receives this activity for both constructor arguments.
                        new ExcelContactImporter(this, this).execute(new String[]{data.getStringExtra("fileSelected")});
                    }
                    break;

                case 778:

                    String path= data.getStringExtra("fileSelected");

                    if (path != null) {
                        File file = new File(path);
                        Intent intent=new Intent(Intent.ACTION_VIEW);
                        Uri fileUri = Uri.fromFile(file);
                        intent.setDataAndType(fileUri, "text/x-vcard");
                        intent.setPackage("com.android.contacts");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // If no activity in that package can handle the intent, startActivity
                            // throws ActivityNotFoundException and the restore_failed message is
                            // shown instead.
                            Toast.makeText(getApplicationContext(), R.string.restore_failed, Toast.LENGTH_LONG).show();
                        }

                    }
                    break;
            }
        }
    }
    /* Action on Start of process*/
    @Override
    public void onTaskStart() {
        // Each task gets a fresh dialog that touches and the back key cannot close. In this file,
        // only onFinish dismisses it.
        progress = new Dialog(ContactRestore_Activity.this);

        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setCanceledOnTouchOutside(false);
        progress.setCancelable(false);
        progress.setContentView(R.layout.dialog_proccess);

        percent = progress.findViewById(R.id.percent_txt);
        titleText = progress.findViewById(R.id.dailog_title);
        titleText.setText("Restore Contact");

        LinearLayout rl_ad = progress.findViewById(R.id.rl_ads);
        // The banner container is shown and its ad requested only when a network is reported.
        if (isNetworkConnected()) {
            rl_ad.setVisibility(View.VISIBLE);
            //Load dialog Ad Banner
            AdView mAdView = progress.findViewById(R.id.create_video_google_ad_banner);
            mAdView.loadAd(new AdRequest.Builder().build());
        }
        progress.show();
        // After show(), the dialog window is widened to full screen width, and its height wraps
        // the content.
        progress.getWindow().setLayout(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

    /* Action on End of process*/
    @Override
    public void onFinish(String path, String message) {
        // path is not used here: the dialog closes and the message is shown centred whether or not
        // the task produced a file.
        if (progress != null) {
            progress.dismiss();
        }
        final Toast toast = Toast.makeText(
                getApplicationContext(),
                message,
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    /* Action on Running of process*/
    @Override
    public void onProgress(Integer... values) {
        // Only the third value is used as the percentage, so callers must pass at least three. For
        // example, (3, 120, 50) shows "Restore Contact is 50% Completed.".
        if (progress != null) {
            percent.setText("Restore Contact is " + values[2]
                    + "% Completed.");
        }
    }
}
