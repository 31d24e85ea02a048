/*
 * Runs the app's home screen: it applies the stored language, builds the main layout with banner
 * and interstitial ads, and wires the backup, remove, restore, view, rate and settings buttons to
 * listener objects. When a network is up, it also fetches a list of other apps to promote.
 * RandomLinksTask calls runFetchLinks off the UI thread. That method posts this app's package name
 * to linkUrl and parses the JSON reply into the shared links list. The task then picks up to four
 * entries into randomLinks and reports through handler with message 0 or 99, and displayLinks
 * fills a grid through LinkAdapter. A "Refresh_list" broadcast makes RefreshReceiver hand a
 * LoadAppsRunnable to the UI thread.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.helpers.AppHelpers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit.Shining_Exit_Activity;
import app.ui.handlers.exit.AppListItem;
import app.backup.model.AppInfoProvider;
import app.backup.model.AppUtils;
import app.contact.ui.LoadAppsRunnable;
import app.contact.ui.MainAdListener;
import app.contact.ui.MainBackupClickListener;
import app.contact.ui.MainMessageHandler;
import app.contact.ui.MainRemoveClickListener;
import app.contact.ui.MainRestoreClickListener;
import app.contact.ui.MainSettingsClickListener;
import app.contact.ui.PrivacyPolicyClickListener;
import app.contact.ui.LinkClickListener;
import app.contact.ui.RateClickListener;
import app.contact.ui.ViewBackupClickListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import com.bumptech.glide.Glide;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

    /**
     * Rebuilt on every initViews call; showInterstitial shows it only once it has loaded.
     */
    public InterstitialAd interstitialAd;
    /**
     * Registered in onCreate for the "Refresh_list" action and unregistered in onDestroy, so it
     * lives as long as the activity.
     */
    public RefreshReceiver refreshReceiver;

    /**
     * Every app parsed from the server reply except this one; filled by runFetchLinks on the
     * background thread and cleared before each fetch.
     */
    public ArrayList<AppListItem> links = new ArrayList<AppListItem>();
    /**
     * Up to four distinct entries of links chosen by RandomLinksTask; replaced by a new list on
     * each run that found links.
     */
    public ArrayList<AppListItem> randomLinks = new ArrayList<AppListItem>();

    /**
     * Indexes into links already drawn, used to reject repeats while picking.
     */
    public ArrayList<Integer> randomIndexes;

    /**
     * This app's trimmed package name, set again while parsing each reply entry.
     */
    public String packageName;
    /**
     * Activity context used for inflating the link panel and for the fetch's package name.
     */
    public Context context;
    public Handler handler = new MainMessageHandler(this);

    /**
     * Address the fetch posts to, assembled from AppUtils constants in initViews.
     */
    public String linkUrl;
    /**
     * Raw body of the last server reply, or null after a failed request.
     */
    @SuppressLint("NewApi")
    public String response;
    public RelativeLayout linkLayout;
    public ImageView settingButton, rateButton;

    public ImageView backupButton, removeButton, restoreButton, viewBackupButton;

    /**
     * Static forwarder to displayLinks for code that holds only the activity.
     */
    public static void showLinks(MainActivity activity, ArrayList<AppListItem> list) {
        activity.displayLinks(list);
    }

    public static void fetchLinks(MainActivity activity) {
        activity.runFetchLinks();
    }

    public static Handler getHandler(MainActivity activity) {
        return activity.handler;
    }

    /**
     * Requests a new interstitial into the existing interstitialAd object.
     */
    public void loadInterstitial() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Nothing is shown unless interstitialAd.isLoaded() returns true.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    /**
     * Back always opens the exit screen and finishes this activity, so it is not kept on the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MainActivity.this, Shining_Exit_Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar colouring needs API 21 or later; any failure is ignored so the screen still
        // opens.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        } catch (Exception e) { }
        // selected_language is an index into AppInfoProvider.languageCodes; a stored value outside
        // the array throws at the lookup below.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("AppSettings", MODE_PRIVATE);
        int selected_language = pref.getInt("selected_language", 0);

        String language = AppInfoProvider.languageCodes[selected_language];
        // The locale must be set before initViews calls setContentView, so the layout's strings
        // resolve in the chosen language. Example: with nothing stored, index 0 selects
        // languageCodes[0].
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        initViews();

        // Any broadcast with action "Refresh_list" reaches RefreshReceiver while this activity
        // exists.
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter("Refresh_list");
        registerReceiver(refreshReceiver, filter);

        // The backup folder is created up front; mkdirs also creates any missing parent folders.
        File backupDir = new File(AppHelpers.getBackupFolder(getApplicationContext()));
        if (!backupDir.exists()) {
            backupDir.mkdirs();
        }

        // Always show the overflow menu, even on devices with a hardware menu key
        try {
            ViewConfiguration conf = ViewConfiguration.get(this);

            // Reflection sets ViewConfiguration's private sHasPermanentMenuKey to false; where the
            // field is absent, getDeclaredField throws and the catch below ignores it.
            Field permanentMenuField = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");

            if (permanentMenuField != null) {
                permanentMenuField.setAccessible(true);

                permanentMenuField.setBoolean(conf, false);
            }
        } catch (Exception ex) { // Ignore
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    public static void reloadViews(MainActivity activity) {
        activity.initViews();
    }

    /**
     * Builds the whole screen from scratch and is called from both onCreate and reloadViews. Each
     * call replaces the content view, creates a new interstitial and, when online, starts another
     * fetch.
     */
    public final void initViews() {
        setContentView(R.layout.activity_main);
        // Ads are initialised with the app id before the banner and interstitial requests.
        AppHelpers.initAds(MainActivity.this, getResources().getString(R.string.app_id));
        AdView adView = findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainAdListener(this));

        //link
        linkUrl = AppUtils.urlPrefix + "." + AppUtils.publisherKey + ".in" + "/" + AppUtils.toolsKey + "/" + AppUtils.frontKey + "/" + AppUtils.frontPage;

        linkLayout = findViewById(R.id.link_layout);
        settingButton = findViewById(R.id.img_setting);
        rateButton = findViewById(R.id.img_rate);

        backupButton = findViewById(R.id.btnBackup);
        removeButton = findViewById(R.id.btnRemoveContacts);
        restoreButton = findViewById(R.id.btnRestorebackup);
        viewBackupButton = findViewById(R.id.btnViewbackup);

        rateButton.setOnClickListener(new RateClickListener(this));
        settingButton.setOnClickListener(new MainSettingsClickListener(this));

        backupButton.setOnClickListener(new MainBackupClickListener(this));
        removeButton.setOnClickListener(new MainRemoveClickListener(this));
        restoreButton.setOnClickListener(new MainRestoreClickListener(this));
        viewBackupButton.setOnClickListener(new ViewBackupClickListener(this));


        // Assigned before the task below starts, because runFetchLinks reads
        // context.getPackageName().
        context = this;

        // Without a network the link area is hidden and no fetch is made.
        if (isNetworkAvailable()) {
            new RandomLinksTask().execute();
        } else {
            linkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True only when an active network exists and reports connected-or-connecting, available and
     * connected; no active network gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Each call inflates one link panel into linkLayout and fills its grid with tempLinks through
     * LinkAdapter; tapping the panel's ad text goes to PrivacyPolicyClickListener.
     */
    public final void displayLinks(ArrayList<AppListItem> tempLinks) {
        if (tempLinks.size() >= 0) {
            linkLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View panel = inflater.inflate(R.layout.shining_front_link, null);
            linkLayout.addView(panel);

            GridView grid = panel.findViewById(R.id.bottom_gridview);
            TextView adText = panel.findViewById(R.id.ad_txt);
            adText.setOnClickListener(new PrivacyPolicyClickListener(this));
            LinkAdapter adapter = new LinkAdapter(context, R.layout.shining_front_item, tempLinks);
            grid.setAdapter(adapter);
        }
    }

    /**
     * Holder of the row last bound by LinkAdapter.getView; one field shared by every row.
     */
    public LinkViewHolder holder;

    /**
     * Grid adapter for promoted apps; it keeps the list passed in, so position indexes that same
     * list.
     */
    public class LinkAdapter extends ArrayAdapter<AppListItem> {
        public final MainActivity outer = MainActivity.this;
        public int layoutResourceId;
        public ArrayList<AppListItem> items = new ArrayList<AppListItem>();
        public Context context;

        public LinkAdapter(Context context, int layoutResourceId, ArrayList<AppListItem> items) {
            super(context, layoutResourceId, items);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already carries its holder in its tag, so findViewById runs only for
            // newly inflated rows.
            View row = convertView;
            if (row == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                holder = new LinkViewHolder();
                holder.icon = row.findViewById(R.id.imglogo);
                holder.name = row.findViewById(R.id.txtname);
                holder.container = row.findViewById(R.id.lin1);
                row.setTag(holder);
            } else {
                holder = (LinkViewHolder) row.getTag();
            }

            AppListItem link = items.get(position);
            // Glide loads the icon from its URL into the row's image.
            Glide.with(MainActivity.this).load(link.iconUrl).into(holder.icon);
            holder.name.setText(link.name);
            // A TextView must be selected before marquee ellipsizing scrolls its text.
            holder.name.setSelected(true);

            // The click listener receives this adapter and the row position, from which the tapped
            // item can be looked up.
            holder.container.setOnClickListener(new LinkClickListener(this, position));

            return row;
        }

    }

    static class LinkViewHolder {
        public ImageView icon;
        public TextView name;
        public LinearLayout container;
    }

    /**
     * Fetches and samples links off the UI thread; results reach the UI only through handler
     * messages, since onPostExecute does nothing beyond super.
     */
    private class RandomLinksTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Cleared first, so a refresh does not hold every app twice.
                links.clear();
                runFetchLinks();
                if (links.size() > 0) {
                    final Random rand = new Random();
                    randomLinks = new ArrayList<AppListItem>(4);
                    randomIndexes = new ArrayList<Integer>(4);

                    // Pick up to four distinct links at random
                    int i = 0;
                    // Example: with six links, indexes are drawn until four distinct ones are
                    // found, and a repeat such as 2 after 2 is redrawn. With two links the loop
                    // stops once both are picked, so it cannot spin forever.
                    while (i < 4 && i < links.size()) {
                        int index = rand.nextInt(links.size());
                        if (randomIndexes.contains(index)) {
                        } else {
                            randomIndexes.add(index);
                            randomLinks.add(links.get(index));
                            i++;
                        }
                    }
                }

                // Message 0 follows a completed fetch even when no links came back; message 99
                // follows any exception.
                handler.sendMessage(handler.obtainMessage(0));
            } catch (Exception e) {
                handler.sendMessage(handler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Runs on the calling thread and blocks on the network, so Android forbids calling it on the
     * UI thread. It appends to links rather than replacing the list.
     */
    public final void runFetchLinks() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(linkUrl);
        try {
            // The form body carries one field, packagename, holding this app's package.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(nameValuePairs);
            httpPost.setEntity(formEntity);
        } catch (IOException e1) {
            return;
        }
        // If the request fails, response is cleared, so an earlier answer is not parsed again.
        try {
            HttpResponse httpResponse = httpClient.execute(httpPost);
            HttpEntity httpEntity = httpResponse.getEntity();
            response = EntityUtils.toString(httpEntity);
        } catch (Exception e) {
            response = null;
        }
        try {
            Log.i("Response : ", response);
            // The reply must be an object whose "data" array holds entries with AppName, PkgName
            // and AppIcon strings. A missing key throws JSONException, which stops parsing but
            // keeps the entries already added.
            JSONObject json = new JSONObject(response);
            JSONArray linksArray = json.getJSONArray("data");
            for (int i = 0; i < linksArray.length(); i++) {
                JSONObject curObject = linksArray.getJSONObject(i);
                // Entries whose PkgName equals this app's package are skipped.
                String appName = curObject.getString("AppName");
                String pkgName = curObject.getString("PkgName");
                String appIcon = curObject.getString("AppIcon");
                packageName = getApplicationContext().getPackageName().trim();
                if (!pkgName.equals(packageName)) {
                    AppListItem link = new AppListItem();
                    link.name = appName;
                    link.packageName = pkgName;
                    link.iconUrl = appIcon;
                    links.add(link);
                    // The whole list so far is saved after each added entry, so the last save
                    // matches links.
                    AppListItem.saveList(links);
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Hands LoadAppsRunnable to the UI thread on each broadcast; outer gives that runnable a way
     * to reach the activity.
     */
    public class RefreshReceiver extends BroadcastReceiver {
        public final MainActivity outer = MainActivity.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(new LoadAppsRunnable(this));
        }
    }

}
