/*
 * Screen that lists the remove tools. onCreate sets up two interstitials: a regular one tried on
 * back press and a gift one shown from the animated gift icon. It loads both, then fills the list
 * through RemoveContactAdapter. The show methods are static and take the activity as an argument,
 * and the ads and views are public fields. This lets the separate listener classes, which are all
 * given this activity, start each tool and reach the ads.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import app.contact.ui.RemoveAdListener;
import app.contact.ui.RemoveGiftAdListener;
import app.contact.ui.RemoveContactAdapter;
import app.contact.ui.RemoveContactItemClickListener;
import app.contact.ui.RemoveGiftClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Menu of the six remove tools, one row per entry of R.array.topHeading.
 */
public class Remove_Contact_Activity extends Activity {

    public ListView toolList;
    public ImageView giftImage, giftBlastImage;
    /**
     * Both interstitials must be created in onCreate before loadAds runs, because loadAds
     * dereferences them.
     */
    public InterstitialAd interstitialAd;
    public InterstitialAd giftAd;

    public static void showDuplicateNameBased(Remove_Contact_Activity activity) {
        activity.startActivity(new Intent(activity, Duplicate_Namebased_Activity.class));
    }

    public static void showDuplicateNumberBased(Remove_Contact_Activity activity) {
        activity.startActivity(new Intent(activity, Duplicate_Numberbased_Activity.class));
    }

    public static void showMergeContacts(Remove_Contact_Activity activity) {
        activity.startActivity(new Intent(activity, MergeContacts.class));
    }

    public static void showUnusedEmail(Remove_Contact_Activity activity) {
        activity.startActivity(new Intent(activity, UnusedEmail_Contact_Activity.class));
    }

    public static void showInternalDuplicate(Remove_Contact_Activity activity) {
        activity.startActivity(new Intent(activity, InternalDuplicate_Contact_Activity.class));
    }

    public static void showDeleteContacts(Remove_Contact_Activity activity) {
        activity.startActivity(new Intent(activity, DeleteContactActivity.class));
    }

    /**
     * Requests both interstitials again; each listener calls this once its ad is closed.
     */
    public static void loadAds(Remove_Contact_Activity activity) {
        // Each call builds a fresh AdRequest for each ad. Calling it before onCreate has assigned
        // the fields throws NullPointerException.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        activity.giftAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showGiftAd(Remove_Contact_Activity activity) {
        // show() is called only on a loaded ad; otherwise the tap is ignored and nothing is queued
        // for later.
        if (activity.giftAd.isLoaded())
            activity.giftAd.show();
    }

    @Override
    public void onBackPressed() {
        // When an ad is ready, the screen is not finished here. The ad is shown instead, and the
        // activity stays open behind it.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_remove_contact);

        // The unit id and the listener are set on each interstitial before loadAds requests it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        interstitialAd.setAdListener(new RemoveAdListener(this));
        giftAd = new InterstitialAd(this);
        giftAd.setAdUnitId(getString(R.string.GiftIntrestial));
        giftAd.setAdListener(new RemoveGiftAdListener(this));
        loadAds(this);

        giftImage = findViewById(R.id.img_gift);
        giftBlastImage = findViewById(R.id.img_gift_blast);
        // The gift icon's background must be an AnimationDrawable; otherwise the cast on the next
        // line throws ClassCastException.
        giftImage.setVisibility(View.VISIBLE);
        ((AnimationDrawable) giftImage.getBackground()).start();
        giftImage.setOnClickListener(new RemoveGiftClickListener(this));

        toolList = findViewById(R.id.listRemoveContact);
        // The click listener receives the tapped row's position in R.array.topHeading. If the
        // array order changes, the listener's handling of positions must change with it.
        toolList.setAdapter(new RemoveContactAdapter(this, getApplicationContext(), R.layout.remove_contact_row,
                getResources().getStringArray(R.array.topHeading)));
        toolList.setOnItemClickListener(new RemoveContactItemClickListener(this));
    }
}
