/*
 * Shows an exit screen that lists promoted apps fetched over HTTP, and decides what the back
 * button does. onCreate builds dataUrl, starts loading an interstitial ad and, when a network is
 * up, runs LoadAppsTask on a background thread; with no network it shows an alert instead. The
 * task calls fetchAppList, which posts this app's package name to dataUrl and parses the JSON
 * reply into apps. The task then copies apps into shuffledApps in random order and sends message 1
 * to handler, or 99 if an exception escapes. setupGrid binds a list to the grid through
 * AppGridAdapter, whose rows write into the activity's shared holder field.
 */
package com.lorleria.contact.backup.withduplicate.remover.tools.zone.exit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import app.backup.model.AppUtils;
import app.ui.handlers.exit.AppListItem;
import app.ui.handlers.exit.ExitConfirmListener;
import app.ui.handlers.exit.ExitDialogCallback;
import app.ui.handlers.exit.ExitDialogClickListener;
import app.ui.handlers.exit.ExitHandler;
import app.ui.handlers.exit.ExitToMainListener;
import app.ui.handlers.exit.SendFeedbackListener;
import app.ui.handlers.exit.StoreDialogClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.bumptech.glide.Glide;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the promoted-app grid. Back shows a thanks dialog unless interstitialAd.isLoaded() is true.
 */
@SuppressLint({ "NewApi"})
public class Shining_Exit_Activity extends Activity
{
	// @ GLOBALS @

	public Context context; 
	
	// Shared by every row: each getView call overwrites it with the holder of the row being bound.
	public ViewHolder holder;
	
	// Each onCreate replaces it through initInterstitialAd.
	public InterstitialAd interstitialAd;
	
	// Built in onCreate; fetchAppList sends no request when it equals "".
	public String dataUrl;
	// Raw body of the last POST; if the request throws, the previous value (null at first) is
	// parsed instead.
	public String response;
	public String packageName;
	public ImageView crossButton;
	
	// Filled by fetchAppList, which only appends; the shown code never clears it.
	public ArrayList<AppListItem> apps = new ArrayList<AppListItem>();
	// Holds the items of apps in random order; it is rebuilt only when apps is non-empty.
	public ArrayList<AppListItem> shuffledApps = new ArrayList<AppListItem>();
	// Indices of apps already copied during the shuffle, used to reject repeats.
	public ArrayList<Integer> randomIndices;

	public GridView gridView;

	public Dialog dialog;

	// @ HANDLER @

	public Handler handler = new ExitHandler(Shining_Exit_Activity.this);

	// @ LIFECYCLE METHODS @

	@Override
	public void onBackPressed()
	{
		// A loaded interstitial is shown and nothing else happens; otherwise the thanks dialog is
		// built anew on every back press.
		if(interstitialAd.isLoaded())
			interstitialAd.show();
		else{

		dialog = new Dialog(Shining_Exit_Activity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.shining_thanks_dialog);
		// Back and outside touches cannot dismiss the dialog, so it closes only through the
		// listeners attached to its views.
		dialog.setCancelable(false);

		
		AdView googleAdView = dialog.findViewById(R.id.google_ad_banner);
		googleAdView.loadAd(new AdRequest.Builder().build());
		
		TextView thanksText = dialog.findViewById(R.id.exit_msg);
		thanksText.setText("For using "+getString(R.string.app_name));

		TextView sendFeedback = dialog.findViewById(R.id.send_feedback);
		sendFeedback.setOnClickListener(new SendFeedbackListener(Shining_Exit_Activity.this));

		TextView exitTV = dialog.findViewById(R.id.exit_dialog);
		exitTV.setOnClickListener(new ExitDialogClickListener(Shining_Exit_Activity.this));
		dialog.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{	
		super.onCreate(savedInstanceState);

		try
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

			setContentView(R.layout.shining_exit);
			// Joins the AppUtils parts as prefix, ".", publisher key, ".in/", tools key, "/", exit
			// key, "/", page.
			dataUrl=AppUtils.urlPrefix+"."+AppUtils.publisherKey+".in/"+AppUtils.toolsKey+"/"+AppUtils.exitKey+"/"+AppUtils.exitPage;
			
			// Called before the network check, so onBackPressed finds interstitialAd set whether
			// or not the list loads.
			initInterstitialAd();
			
			// Must be set before LoadAppsTask starts, because fetchAppList reads activity.context
			// to get the package name.
			context=this;
			crossButton=findViewById(R.id.iv_cross);
			crossButton.setOnClickListener(new ExitToMainListener(Shining_Exit_Activity.this));

			if(isNetworkAvailable())
				new LoadAppsTask().execute();
			else
				showAlert("Please Connect Internet !!!!");
		}
		catch(Exception e){}
	}
	
	// Replaces any earlier ad object, starts its load, then attaches the listener.
	public final void initInterstitialAd() {
		interstitialAd = new InterstitialAd(Shining_Exit_Activity.this);
		interstitialAd.setAdUnitId(getString(R.string.Intrestial));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new ExitDialogCallback(Shining_Exit_Activity.this));
	}

	// Returns false when there is no active network; otherwise that network must be connected or
	// connecting, available and connected.
	public boolean isNetworkAvailable()
	{
		boolean status=false;
		ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnectedOrConnecting())
			status= connectivityManager.getActiveNetworkInfo().isAvailable() &&
					connectivityManager.getActiveNetworkInfo().isConnected();
		return status;
	}

	public void showAlert(String message)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(Shining_Exit_Activity.this).create();
		alertDialog.setTitle("Alert !");
		alertDialog.setMessage(message);
		alertDialog.setCancelable(false);
		// The OK listener is given the dialog as well as the activity.
		alertDialog.setButton("OK", new ExitConfirmListener(Shining_Exit_Activity.this, alertDialog));
		alertDialog.show();
	}

	// All work happens in doInBackground; the result reaches the UI only through handler messages,
	// not onPostExecute.
	private class LoadAppsTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				fetchAppList(Shining_Exit_Activity.this);
				if(apps.size()>0)
				{
					Random random = new Random();
					shuffledApps = new ArrayList<AppListItem>(apps.size());

					randomIndices = new ArrayList<Integer>(apps.size());

					// Draw random indices until every app has been taken once
					for (int i = 0; i < apps.size(); i++)
					{
						// Rejection sampling: for 3 apps, draws 2, 2, 0, 1 give shuffledApps =
						// [apps[2], apps[0], apps[1]], with the repeated 2 undone by i--.
						int index = random.nextInt(apps.size());

						if (randomIndices.contains(index))
							i--;
						else
						{
							randomIndices.add(index);
							shuffledApps.add(apps.get(index));
						}
					}
				}
				// Sent even when apps is empty, so message 1 means the fetch finished without an
				// escaping exception, not that any app was found.
				handler.sendMessage(handler.obtainMessage(1));
			}
			catch (Exception e){handler.sendMessage(handler.obtainMessage(99));}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			
		}
	}

	// Runs on the calling thread. JSON and I/O errors end parsing early, and any items already
	// added stay in apps.
	public static void fetchAppList(Shining_Exit_Activity activity)
	{
		if(!activity.dataUrl.equals(""))
		{
			DefaultHttpClient defaultHttpClient=new DefaultHttpClient();
			// Lets the current thread do network I/O without StrictMode stopping it.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			HttpPost post=new HttpPost(activity.dataUrl);
			try
			{
				List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(3);
				// The only form field, packagename, carries this app's package name.
				nameValuePair.add(new BasicNameValuePair("packagename",activity.context.getPackageName()));
				
				post.setEntity(new UrlEncodedFormEntity(nameValuePair));
				try
				{
					HttpResponse httpResponse=defaultHttpClient.execute(post);
					activity.response=EntityUtils.toString(httpResponse.getEntity());
				}
				catch(Exception e){}
				// Expects an object whose "data" array holds objects with AppName, PkgName and
				// AppIcon; a missing key throws and stops the loop.
				JSONObject jsonObject = new JSONObject(activity.response);
				JSONArray resultArray=jsonObject.getJSONArray("data");
				for(int i=0;i<resultArray.length();i++)
				{
					JSONObject jsonObj=resultArray.getJSONObject(i);
					String name=jsonObj.getString("AppName");
					String pkgName=jsonObj.getString("PkgName");
					String appIcon=jsonObj.getString("AppIcon");
					activity.packageName=activity.getApplicationContext().getPackageName().trim();
					// Skip this app itself
					if(!pkgName.equals(activity.packageName))
					{
						AppListItem appListItem = new AppListItem();
						appListItem.setName(name);
						appListItem.setPackageName(pkgName);
						appListItem.setIconUrl(appIcon);
						activity.apps.add(appListItem);
						// Called after each addition with the whole list so far, so it runs once
						// per kept entry.
						AppListItem.loadList(activity.apps);
					}
				}
			}
			catch(JSONException js){}
			catch(IOException ie){}
		}
	}

	// The size check never fails, so an empty list is bound too.
	public final void setupGrid(ArrayList<AppListItem> appList)
	{
		if (appList.size() >= 0)
		{
			gridView = findViewById(R.id.gridview_exit);
			AppGridAdapter appAdapter = new AppGridAdapter(Shining_Exit_Activity.this, R.layout.shining_exit_item,appList);
			gridView.setAdapter(appAdapter);
		}
	}

	public class AppGridAdapter extends ArrayAdapter<AppListItem>
	{
		public final Shining_Exit_Activity activity = Shining_Exit_Activity.this;
		public Context context;
		public int layoutResourceId;
		
		public ArrayList<AppListItem> items = new ArrayList<AppListItem>();

		public AppGridAdapter(Context context, int layoutResourceId,ArrayList<AppListItem> items)
		{
			super(context, layoutResourceId, items);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.items = items;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			View row = convertView;
			// A new row is inflated and tagged with its holder; a recycled row gets its holder
			// back from the tag.
			if (row == null)
			{
				LayoutInflater inflater = ((Activity) context).getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);
				holder = new ViewHolder();
				holder.logo = row.findViewById(R.id.imglogo);
				holder.name = row.findViewById(R.id.txtname);
				holder.linkLayout=row.findViewById(R.id.app_link_lay);
				row.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) row.getTag();
			}
			AppListItem item = items.get(position);
			// Shows the icon128 drawable until the icon at iconUrl has loaded.
			Glide.with(Shining_Exit_Activity.this).load(item.iconUrl).centerCrop().placeholder(R.drawable.icon128).crossFade().into(holder.logo);
			holder.name.setText(item.name);
			holder.name.setSelected(true);
			// The listener receives this adapter and the row position.
			holder.linkLayout.setOnClickListener(new StoreDialogClickListener(this,position));
			return row;
		}
	}
	static class ViewHolder{public ImageView logo;public TextView name;public LinearLayout linkLayout;}
}
