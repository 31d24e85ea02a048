/*
 * Lists the backup files and lets the user restore or delete one; the restore work reports back
 * through this activity. onCreate loads a banner, an exit interstitial and a gift interstitial
 * behind an animated gift image, then starts LoadBackupsTask. That task calls loadBackupFiles on a
 * background thread and then either gives the records to showBackupList or shows the empty text.
 * Item clicks and long clicks go to listener classes given this activity. showRestoreConfirm and
 * showDeleteConfirm route a Yes, with the chosen record, to BackupOpenCallback or
 * BackupDeleteCallback. Progress arrives as onTaskStart, onProgress, onFinish; onTaskStart creates
 * restoreDialog and percentText, and the other two use them only when restoreDialog is set.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.contact.ui.BackupDeleteCallback;
import app.contact.ui.BackupFileAdapter;
import app.contact.backup.duplicate.remover.tools.core.ui.BackupFileFilter;
import app.contact.ui.BackupItemClickListener;
import app.contact.ui.BackupItemLongClickListener;
import app.contact.ui.BackupOpenCallback;
import app.contact.ui.ViewBackupExitAdListener;
import app.contact.ui.ViewBackupIdleCallback;
import app.contact.ui.ViewBackupNoopCallback;
import app.contact.ui.ViewBackupGiftAdListener;
import app.contact.ui.ViewBackupGiftClickListener;
import app.backup.model.BackupFileRecord;
import app.backup.model.TaskListener;

import app.common.helpers.AppHelpers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.Icon;

/**
 * Lists backup files from the folder getBackupFolder returns and shows restore progress through the
 * TaskListener callbacks.
 */
public class ViewBackup_Activity extends Activity implements TaskListener {
    public ListView backupList;
    public ArrayAdapter<BackupFileRecord> backupAdapter;
    /**
     * Used only by LoadBackupsTask: shown in onPreExecute and dismissed in onPostExecute.
     */
    public ProgressDialog progressDialog;
    public TextView emptyText;
    /**
     * Null until the first onTaskStart; each onTaskStart replaces it with a new dialog.
     */
    public Dialog restoreDialog;
    /**
     * Text view inside restoreDialog, rewritten on each onProgress call.
     */
    public TextView percentText;

    /**
     * Its background is a frame animation started in onCreate; a tap goes to
     * ViewBackupGiftClickListener.
     */
    public ImageView giftImage;

    public ImageView giftBlastImage;
    public TextView dialogTitle;

    /**
     * Shown on back when loaded; its events go to ViewBackupExitAdListener.
     */
    public InterstitialAd interstitialAd;
    /**
     * Shown through showGiftAd; its events go to ViewBackupGiftAdListener.
     */
    public InterstitialAd giftInterstitialAd;

    /**
     * Shows giftInterstitialAd only when its isLoaded() check passes; otherwise nothing happens.
     */
    public static void showGiftAd(ViewBackup_Activity activity) {
        if (activity.giftInterstitialAd.isLoaded()) {
            activity.giftInterstitialAd.show();
        }
    }

    /**
     * Starts a new request for the gift ad; an interstitial shows once per load, so this must run
     * before it can show again.
     */
    public static void loadGiftAd(ViewBackup_Activity activity) {
        activity.giftInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }


    @Override
    public void onProgress(Integer... values) {
        if (restoreDialog != null) {
            percentText.setText("Restore Contact is " + values[2] + "% Completed.");

        }
    }

    @Override
    public void onFinish(String path, String message) {
        if (restoreDialog != null)
            restoreDialog.dismiss();
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    @Override
    public void onTaskStart() {
        restoreDialog = new Dialog(this);
        restoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restoreDialog.setCanceledOnTouchOutside(false);
        restoreDialog.setCancelable(false);
        restoreDialog.setContentView(R.layout.dialog_proccess);
        percentText = restoreDialog.findViewById(R.id.percent_txt);
        dialogTitle = restoreDialog.findViewById(R.id.dailog_title);
        dialogTitle.setText("Restore Contact");
        LinearLayout adRow = restoreDialog.findViewById(R.id.rl_ads);
        // The ad row is made visible and its banner loaded only when a network is connected or
        // connecting.
        if (isNetworkAvailable()) {
            adRow.setVisibility(View.VISIBLE);
            AdView adView = restoreDialog.findViewById(R.id.create_video_google_ad_banner);
            adView.loadAd(new AdRequest.Builder().build());

        }
        restoreDialog.show();
        // Full width, height of the content.
        restoreDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_view_backup);
        final AdView adView = findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ViewBackupExitAdListener(this));

        giftInterstitialAd = new InterstitialAd(this);
        giftInterstitialAd.setAdUnitId(getString(R.string.GiftIntrestial));
        giftInterstitialAd.loadAd(new AdRequest.Builder().build());
        giftInterstitialAd.setAdListener(new ViewBackupGiftAdListener(this));

        giftImage = findViewById(R.id.img_gift);
        giftBlastImage = findViewById(R.id.img_gift_blast);
        giftImage.setVisibility(View.VISIBLE);


        // The gift image's background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable frameAnimation = (AnimationDrawable) giftImage.getBackground();
        frameAnimation.start();

        giftImage.setOnClickListener(new ViewBackupGiftClickListener(this));


        backupList = findViewById(R.id.listViewBackup);
        emptyText = findViewById(R.id.txtNoBackup);
        // The list is filled once, here; no other method in this class starts another load.
        new LoadBackupsTask().execute();
    }

    /**
     * Yes passes this record to BackupDeleteCallback and No goes to ViewBackupIdleCallback.
     */
    public final void showDeleteConfirm(BackupFileRecord record) {
        FancyAlertDialog.Builder dialogBuilder = new FancyAlertDialog.Builder(ViewBackup_Activity.this);
        dialogBuilder.setTitle(getResources().getString(R.string.delete_file1));
        dialogBuilder.setBackgroundColor(Color.parseColor("#0a46ee"));
        dialogBuilder.setMessage(getResources().getString(R.string.delete_file2));
        dialogBuilder.setNegativeBtnText("No");
        dialogBuilder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
        dialogBuilder.setPositiveBtnText("Yes");
        dialogBuilder.setPositiveBtnBackground(Color.parseColor("#f54343"));
        dialogBuilder.setAnimation(Animation.POP);
        dialogBuilder.isCancellable(true);
        dialogBuilder.setIcon(R.drawable.icon_delete, Icon.Visible);
        dialogBuilder.OnPositiveClicked(new BackupDeleteCallback(this, record));
        dialogBuilder.OnNegativeClicked(new ViewBackupIdleCallback(this));
        dialogBuilder.build();
    }

    /**
     * Builds a new adapter over list on each call and attaches the click and long-click listeners,
     * both given this activity.
     */
    public final void showBackupList(ArrayList<BackupFileRecord> list) {
        backupAdapter = new BackupFileAdapter(this, getApplicationContext(), R.layout.list_row, list);
        backupList.setAdapter(backupAdapter);
        backupList.setOnItemClickListener(new BackupItemClickListener(this));
        backupList.setOnItemLongClickListener(new BackupItemLongClickListener(this));
    }

    /**
     * The date is the file's modified date as yyyy-MM-dd and the size is formatted. A missing or
     * unlistable folder gives an empty list.
     */
    public static ArrayList<BackupFileRecord> loadBackupFiles(ViewBackup_Activity viewBackup_Activity) {

        ArrayList<BackupFileRecord> files = new ArrayList<>();
        String backupFolderPath = AppHelpers.getBackupFolder(viewBackup_Activity.getApplicationContext());
        File backupFolder = new File(backupFolderPath);
        if (backupFolder.exists()) {
            // Null when the folder cannot be listed, e.g. a file or without permission: no rows.
            File[] backupFiles = backupFolder.listFiles(new BackupFileFilter(viewBackup_Activity));
            for (File f : backupFiles != null ? backupFiles : new File[0]) {
                BackupFileRecord record = new BackupFileRecord();
                record.fileName = f.getName();
                record.path = f.getPath();
                // If the date cannot be formatted, record.date stays unset and the file is still
                // listed.
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    record.date = dateFormat.format(new Date(f.lastModified()));
                } catch (Exception e) {
                }
                // The length in bytes becomes a short human-readable size in the context's locale.
                record.size = Formatter
                        .formatFileSize(viewBackup_Activity.getApplicationContext(), f.length());

                // The extension runs from the last dot and is compared ignoring case, so "a.b.VCF"
                // gets the vcf icon; every other extension gets the xl icon.
                String ext = f.getName().substring(f.getName().lastIndexOf("."));
                if (ext.equalsIgnoreCase(".vcf")) {
                    record.setIconResId(R.drawable.icon_vcf);
                } else {
                    record.setIconResId(R.drawable.icon_xl);
                }
                files.add(record);
            }
        }

        return files;
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Yes passes this record to BackupOpenCallback and No goes to ViewBackupNoopCallback.
     */
    public final void showRestoreConfirm(BackupFileRecord record) {
        FancyAlertDialog.Builder dialogBuilder = new FancyAlertDialog.Builder(ViewBackup_Activity.this);
        dialogBuilder.setTitle(getResources().getString(R.string.retore_contact));
        dialogBuilder.setBackgroundColor(Color.parseColor("#0a46ee"));
        dialogBuilder.setMessage(getResources().getString(R.string.retore_contact1));
        dialogBuilder.setNegativeBtnText("No");
        dialogBuilder.setNegativeBtnBackground(Color.parseColor("#4aa904"));
        dialogBuilder.setPositiveBtnText("Yes");
        dialogBuilder.setPositiveBtnBackground(Color.parseColor("#f54343"));
        dialogBuilder.setAnimation(Animation.POP);
        dialogBuilder.isCancellable(true);
        dialogBuilder.setIcon(R.drawable.icon_restore, Icon.Visible);
        dialogBuilder.OnPositiveClicked(new BackupOpenCallback(this, record));
        dialogBuilder.OnNegativeClicked(new ViewBackupNoopCallback(this));
        dialogBuilder.build();
    }

    /**
     * Shows a dialog that cannot be cancelled while loadBackupFiles reads the folder off the UI
     * thread, then shows either the list or the empty text.
     */
    private class LoadBackupsTask extends AsyncTask<Void, Void, ArrayList<BackupFileRecord>> {
        private LoadBackupsTask() {
        }

        @Override
        public void onPreExecute() {
            ViewBackup_Activity.this.progressDialog = new ProgressDialog(ViewBackup_Activity.this);
            ViewBackup_Activity.this.progressDialog.setMessage("Please wait...");
            ViewBackup_Activity.this.progressDialog.setCancelable(false);
            ViewBackup_Activity.this.progressDialog.show();
        }

        @Override
        public ArrayList<BackupFileRecord> doInBackground(Void... params) {
            return ViewBackup_Activity.loadBackupFiles(ViewBackup_Activity.this);
        }

        @Override
        public void onPostExecute(ArrayList<BackupFileRecord> result) {
            ViewBackup_Activity.this.progressDialog.dismiss();
            // When nothing is found, the list gets no adapter and only the empty text is shown.
            if (result != null && result.size() > 0) {
                ViewBackup_Activity.this.showBackupList(result);
                return;
            }
            ViewBackup_Activity.this.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
