/*
 * Runs the contact-backup screen. onCreate starts the StartApp and AdMob SDKs, requests a native
 * ad and a gift interstitial, and starts the animated gift image. contactToVcf and contactToExcel
 * open confirmation dialogs whose Yes listeners receive this activity. As the TaskListener of a
 * backup job, the activity gets onTaskStart, onProgress and onFinish in that order: onTaskStart
 * builds the progress dialog and percent label that the other two update and dismiss. onFinish
 * then hands the written path to shareFile, which picks its dialog from file_type, so that field
 * must hold "excel" or "vcf" by the time a path arrives.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.backup.model.TaskListener;
import app.contact.ui.ShareExcelFileAction;
import app.contact.ui.ExportExcelClickListener;
import app.contact.ui.BackupEmptyActionListener;
import app.contact.ui.BackupNativeAdListener;
import app.contact.ui.BackupGiftClickListener;
import app.contact.ui.BackupAdListener;
import app.contact.ui.BackupNoopAdListener;
import app.contact.ui.BackupVideoCallbacks;
import app.contact.ui.ExportVcfClickListener;
import app.contact.ui.BackupEmptyCallback;
import app.contact.ui.ContactBackupIdleCallback;
import app.contact.ui.ShareVcfFileAction;
import app.contact.ui.ContactBackupNoopCallback;

import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

public class ContactBackup_Activity extends Activity implements TaskListener {

    /**
     * Read only by shareFile and compared case-insensitively with "excel" and "vcf". Any other
     * value shows no share dialog. A null value makes shareFile throw before any dialog is built.
     */
    public String file_type;
    /**
     * Built anew by each onTaskStart. It stays null until the first task starts, which is why
     * onFinish and onProgress check it first.
     */
    public Dialog progress;
    /**
     * Label inside the current progress dialog. It is assigned together with progress, so a
     * non-null progress means percent is set too.
     */
    public TextView percent;
    public TextView titleText;
    /**
     * The gift image gets its animation and BackupGiftClickListener in onCreate. img_gift_blast is
     * only looked up there.
     */
    public ImageView img_gift;
    public ImageView img_gift_blast;
    /**
     * Created in onCreate. The two static helpers below dereference it without a check, so they
     * must not run before onCreate.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Constructed in the field initializer with this activity as context, so it exists before
     * onCreate runs.
     */
    public StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Starts another load on the activity's existing InterstitialAd with an empty AdRequest.
     */
    public static void loadInterstitial(ContactBackup_Activity activity) {
        activity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial only once a load has completed. Before that the call does nothing, so
     * an early tap shows no ad.
     */
    public static void showInterstitialIfLoaded(ContactBackup_Activity activity) {
        if (activity.mInterstitialAd.isLoaded()) {
            activity.mInterstitialAd.show();
        }
    }

    /**
     * The default back handling runs first, then the StartApp ad is told of the back press, and
     * finish() closes the screen explicitly.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        startAppAd.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_backup);


        // Initialises the StartApp SDK with the application ID from resources, then disables its
        // splash ad before any StartApp ad is requested.
        StartAppSDK.init(this, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();

        // Admob
        AppHelpers.initAds(this, getResources().getString(R.string.app_id));
        String nativeAdUnitId = getString(R.string.Native_ID);
        // The builder takes the native listener, the ad options and the ad listener below.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, nativeAdUnitId);
        BackupNativeAdListener nativeAdListener = new BackupNativeAdListener(this);
        adLoaderBuilder.forUnifiedNativeAd(nativeAdListener);

        // Video ads start with sound
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(false);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        adLoaderBuilder.withNativeAdOptions(adOptions);

        BackupNoopAdListener adListener = new BackupNoopAdListener(this);
        adLoaderBuilder.withAdListener(adListener);

        // The native ad request and the gift interstitial request are issued one after the other,
        // and neither waits for the other to load.
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial uses its own ad unit, separate from the native unit, and reports its
        // events to BackupAdListener.
        mInterstitialAd.setAdUnitId(getString(R.string.GiftIntrestial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new BackupAdListener(this));

        img_gift = findViewById(R.id.img_gift);
        img_gift_blast = findViewById(R.id.img_gift_blast);


        img_gift.setVisibility(View.VISIBLE);
        // The layout must give img_gift an AnimationDrawable background. Any other drawable makes
        // this cast throw ClassCastException and onCreate fails.
        AnimationDrawable giftAnimation = (AnimationDrawable) img_gift.getBackground();
        giftAnimation.start();
        // Tapping the gift hands control to BackupGiftClickListener with this activity.
        img_gift.setOnClickListener(new BackupGiftClickListener(this));
    }

    /**
     * Binds each asset view of the native ad layout to adView, then fills it from nativeAd. The
     * headline is set unconditionally. Each optional asset is checked for null: a missing icon
     * becomes GONE and frees its space, while the other missing assets become INVISIBLE and keep
     * theirs. Video lifecycle callbacks are attached only when the ad has video content.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd,
                                      UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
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
        }  if (nativeAd.getCallToAction() == null) {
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
        }  if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }  if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }  if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }  if (nativeAd.getAdvertiser() == null) {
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
            videoController.setVideoLifecycleCallbacks(new BackupVideoCallbacks(this));
        }
    }

    /**
     * Returns true when an active network exists and is connected or still connecting, so a link
     * that is being set up already counts. getActiveNetworkInfo returns null when there is no
     * network, which yields false.
     */
    @SuppressWarnings("deprecation")
    public boolean isNetworkConnected() {
        ConnectivityManager conMgr =  (ConnectivityManager)getApplicationContext().getSystemService
                (Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        } else
            return false;
    }

    @Override
    public void onTaskStart() {
        // Each call builds a new dialog and overwrites progress, percent and titleText, so later
        // onProgress and onFinish calls act on the newest dialog.
        progress = new Dialog(ContactBackup_Activity.this);

        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither outside touches nor the back key close this dialog. In this file, only onFinish
        // dismisses it.
        progress.setCanceledOnTouchOutside(false);
        progress.setCancelable(false);
        progress.setContentView(R.layout.dialog_proccess);

        percent = progress.findViewById(R.id.percent_txt);

        titleText = progress.findViewById(R.id.dailog_title);
        titleText.setText("Contact Backup");

        LinearLayout rl_ad = progress.findViewById(R.id.rl_ads);
        // The ad container is made visible and its banner requested only when a network is
        // reported. Otherwise the container keeps the visibility set in its layout.
        if (isNetworkConnected()) {
            rl_ad.setVisibility(View.VISIBLE);
            //Load dialog Ad Banner
            AdView mAdView = progress.findViewById(R.id.create_video_google_ad_banner);
            mAdView.loadAd(new AdRequest.Builder().build());
        }
        progress.show();
        // After show(), the dialog window is stretched to the full screen width, and its height
        // follows the content.
        progress.getWindow().setLayout(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

    /**
     * Confirmation dialog for VCF export with the VCF icon. ExportVcfClickListener is the Yes listener
     * and BackupEmptyCallback the No one.
     */
    public void contactToVcf(View v) {
            FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(ContactBackup_Activity.this);
            builder.setTitle(getResources().getString(R.string.do_you_want_backup1));
            builder.setBackgroundColor(Color.parseColor("#0a46ee"));
            builder.setMessage(getResources().getString(R.string.do_you_want_backup2));
            builder.setNegativeBtnText("No");
            builder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
            builder.setPositiveBtnText("Yes");
            builder.setPositiveBtnBackground(Color.parseColor("#f54343"));
            builder.setAnimation(Animation.POP);
            builder.isCancellable(true);
            builder.setIcon(R.drawable.icon_vcf, Icon.Visible);
            builder.OnPositiveClicked(new ExportVcfClickListener(this));
            builder.OnNegativeClicked(new BackupEmptyCallback(this));
            builder.build();

    }

    /**
     * Builds the same confirmation dialog as contactToVcf, but with the spreadsheet icon,
     * ExportExcelClickListener for Yes and BackupEmptyActionListener for No.
     */
    public void contactToExcel(View v) {
        FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(ContactBackup_Activity.this);
        builder.setTitle(getResources().getString(R.string.do_you_want_backup1));
        builder.setBackgroundColor(Color.parseColor("#0a46ee"));
        builder.setMessage(getResources().getString(R.string.do_you_want_backup2));
        builder.setNegativeBtnText("No");
        builder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
        builder.setPositiveBtnText("Yes");
        builder.setPositiveBtnBackground(Color.parseColor("#f54343"));
        builder.setAnimation(Animation.POP);
        builder.isCancellable(true);
        builder.setIcon(R.drawable.icon_xl, Icon.Visible);
        builder.OnPositiveClicked(new ExportExcelClickListener(this));
        builder.OnNegativeClicked(new BackupEmptyActionListener(this));
        builder.build();
    }

    /**
     * When path is null it closes the progress dialog and shows the message. Otherwise it closes
     * the progress dialog, shows the message centred and offers to share the file.
     */
    @Override
    public void onFinish(String path, String message) {
        if (path != null) {
            if (progress != null) {
                progress.dismiss();
            }
            // The toast is shown before shareFile opens its dialog, so both appear together.
            final Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // Any exception from shareFile, including one from a null file_type, is caught here.
            // Only a fixed line is printed to standard output: the user sees the toast but no
            // share dialog.
            try {
                shareFile(path);
            } catch (Exception e) {

                System.out.println("MainActivity.Writeexcel.onPostExecute()");
            }
        } else {
            // No file: the backup failed, and the message says so.
            if (progress != null) {
                progress.dismiss();
            }
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onProgress(Integer... progressPercent) {
        // Only the third progress value is read, so callers must pass at least three. For example,
        // values (1, 40, 25) show "Contact Backup is 25% Completed.". Before the first
        // onTaskStart, progress is null and the update is skipped.
        if (progress != null) {
            percent.setText("Contact Backup is " + progressPercent[2] + "% Completed.");
        }
    }

    /* Share File Dialog */
   public  void shareFile(String filePath) {
    // Because the comparison ignores case, "EXCEL" or "Vcf" also match. A type that matches
    // neither branch falls through and shows nothing.
    if (file_type.equalsIgnoreCase("excel")) {
        FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(ContactBackup_Activity.this);
        builder.setTitle(this.getResources().getString(R.string.share_excel_file));
        builder.setBackgroundColor(Color.parseColor("#0a46ee"));
        builder.setMessage(this.getResources().getString(R.string.do_you_want));
        builder.setNegativeBtnText("No");
        builder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
        builder.setPositiveBtnText("Yes");
        builder.setPositiveBtnBackground(Color.parseColor("#f54343"));
        builder.setAnimation(Animation.POP);
        builder.isCancellable(true);
        builder.setIcon(R.drawable.icon_xl, Icon.Visible);
        // The path is stored in the share action and used only if Yes is pressed. No goes to
        // ContactBackupIdleCallback.
        builder.OnPositiveClicked(new ShareExcelFileAction(this, filePath));
        builder.OnNegativeClicked(new ContactBackupIdleCallback(this));
        builder.build();
    } else if (file_type.equalsIgnoreCase("vcf")) {
        FancyAlertDialog.Builder builder = new FancyAlertDialog.Builder(ContactBackup_Activity.this);
        builder.setTitle(this.getResources().getString(R.string.share_vcf_file));
        builder.setBackgroundColor(Color.parseColor("#0a46ee"));
        builder.setMessage(this.getResources().getString(R.string.do_you_want_vcf));
        builder.setNegativeBtnText("No");
        builder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
        builder.setPositiveBtnText("Yes");
        builder.setPositiveBtnBackground(Color.parseColor("#f54343"));
        builder.setAnimation(Animation.POP);
        builder.isCancellable(true);
        builder.setIcon(R.drawable.icon_vcf, Icon.Visible);
        // The VCF branch mirrors the Excel one with its own strings and icon, ShareVcfFileAction
        // for Yes and ContactBackupNoopCallback for No.
        builder.OnPositiveClicked(new ShareVcfFileAction(this, filePath));
        builder.OnNegativeClicked(new ContactBackupNoopCallback(this));
        builder.build();
    }
   }
}
