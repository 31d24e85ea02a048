/*
 * Shows a privacy-policy page in a WebView and loads an interstitial ad. onCreate builds policyUrl
 * from AppUtils parts and starts the ad load. If a network is up, it configures the WebView and
 * loads the page through refreshWebView; otherwise it shows a toast and webView stays unset.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import app.backup.model.AppUtils;
import app.ui.handlers.exit.PrivacyPolicyCallback;

public class Shining_Privacy_Policy extends AppCompatActivity
{
	/**
	 * Assigned only when onCreate finds a network; refreshWebView needs it set.
	 */
	public WebView webView;
	public String policyUrl;
	public InterstitialAd interstitialAd;

	public boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// The null check comes first, so a missing active network returns false before any other
		// call.
		return networkInfo != null && networkInfo.isConnectedOrConnecting() &&
				connectivityManager.getActiveNetworkInfo().isAvailable() &&
				connectivityManager.getActiveNetworkInfo().isConnected();
	}
	@Override
	public void onBackPressed()
	{
		// Leaves through finish() only when interstitialAd.isLoaded() is false.
		if(interstitialAd.isLoaded())
			interstitialAd.show();
		else
			finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shining_privacy);
		// Joins the AppUtils parts as prefix, ".", publisher key, ".in/", tools key, "/", privacy
		// key, "/", page.
		policyUrl=AppUtils.urlPrefix+"."+AppUtils.publisherKey+".in/"+AppUtils.toolsKey+"/"+AppUtils.privacyKey+"/"+AppUtils.privacyPage;
		interstitialAd = new InterstitialAd(Shining_Privacy_Policy.this);
		interstitialAd.setAdUnitId(getString(R.string.Intrestial));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// The listener is attached after the load starts.
		interstitialAd.setAdListener(new PrivacyPolicyCallback(Shining_Privacy_Policy.this));

		if(isNetworkAvailable())
		{
			webView=findViewById(R.id.webView);
			// A plain WebViewClient keeps links that are clicked inside this WebView rather than
			// passing them to a browser.
			webView.setWebViewClient(new WebViewClient());
			// The wide viewport with overview mode fits the page to the screen width, and zooming
			// is then turned on.
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			refreshWebView(webView);
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Ignores its argument and loads policyUrl into the webView field.
	 */
	public void refreshWebView(View view)
	{
		webView.loadUrl(policyUrl);
	}
}
