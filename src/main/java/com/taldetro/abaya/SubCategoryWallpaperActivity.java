package com.taldetro.abaya;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * The listview will show the sub categories of the selected category, on clicking an entry it will load grid view
 * with the wallpapers of that sub category.
 * 
 */
public class SubCategoryWallpaperActivity extends Activity {
	ListView listView;
	List<SingleItem> singleItems;
	String type = "";
	String image = "";
	int categoryId = 0;
	private List<ParseObject> subCategories;
	public static String table = "Sub_Category";
	public static String name = "Title";
	private Dialog progressDialog;
	
	private  InterstitialAd interstitial;
	private static final String LOG_TAG = "Interstitial";

	public static ArrayList<HashMap<String, String>> rowList = new ArrayList<HashMap<String, String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_listview);

		Bundle extras = getIntent().getExtras();
		try {
			// A missing extra or a non-numeric Cat_ID leaves categoryId at 0, and the query below
			// then filters on 0.
			categoryId = Integer.parseInt(extras.getString("Cat_ID"));
		} catch (Exception e) {

		}
		
		// Get tracker.
		Tracker t = ((ApplicationConfig) getApplication()).getTracker(
                ApplicationConfig.TrackerName.APP_TRACKER);
	 

	    // Set screen name. 
	    t.setScreenName(table);
	 
	    // Send a screen view.
	    t.send(new HitBuilders.AppViewBuilder().build());

		
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder() .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)  .build();
		adView.loadAd(adRequest);
		Random rand = new Random();		
		// nextInt(4) returns 0 to 3, so the interstitial is requested on about one opening in
		// four.
		int randomNum = rand.nextInt(4);

		if(randomNum==1)
		 {
		// Create the interstitial.
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// Begin loading your interstitial.
			interstitial.loadAd(adRequest);
		// Set the adListener.
			interstitial.setAdListener(new AdListener() {
			    @Override
			    public void onAdLoaded() {
			        // The interstitial is shown as soon as it loads, with no further user action.
			        displayInterstitial();
			       
			    }
			});
		 }

			
		TextView empty = findViewById(R.id.empty);
		empty.setVisibility(View.INVISIBLE);

		new RemoteDataTask().execute();
		 

	
		
	}
	 /**
	  * Only called from the listener set in onCreate, so interstitial has been created by then.
	  */
	 public void displayInterstitial() {
		 // If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	 @Override
		public void onBackPressed() {
		
		 
		  Intent i = new Intent(getApplicationContext(), CategoryListActivity.class);
			startActivity(i);
		finish();
	}

	/**
	 * The task also serves as the list's click listener, so clicks read rowList as filled in
	 * onPostExecute.
	 */
	private class RemoteDataTask extends AsyncTask<Void, Void, Void> implements
			AdapterView.OnItemClickListener {

		@Override
		protected Void doInBackground(Void... params) {
			// Query the sub category table in Parse.com
			ParseQuery<ParseObject> query = new ParseQuery<ParseObject>(
					table);
			// Tries the network first and falls back to Parse's local cache when that fails.
			query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
			// At most 1800 sub categories are fetched.
			query.setLimit(1800);

			
		
		 query.whereEqualTo("Cat_ID", categoryId);

			try {
				// On failure subCategories keeps its earlier value, null on the first load, which
				// triggers the connection toast.
				subCategories = query.find();
			} catch (Exception e) {

			}
			return null;

		}

		@Override
		protected void onPreExecute() {

			progressDialog = ProgressDialog.show(
					SubCategoryWallpaperActivity.this, "",
					"Loading List", true);
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Void... values) {

			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Void result) {
			singleItems = new ArrayList<SingleItem>();
			// rowList is static and shared, so it is cleared to keep its indices in step with
			// the list rows.
			rowList.clear();
			int i = 0;

			if (subCategories != null) {
				for (ParseObject subCategory : subCategories) {

					i++;
					ParseFile pFile = (ParseFile) subCategory.get("img");
					// Locate images in img column
					String image_url = pFile.getUrl();

					// Retrieve object "name" from Parse.com database
					
					SingleItem item = new SingleItem(R.drawable.ic_launcher, (String) subCategory.get(name),
							image_url);
					singleItems.add(item);
					// Retrieve object "Sub_Cat_ID" from Parse.com
					// database
					HashMap<String, String> row = new HashMap<String, String>();
					row.put("title", (String) subCategory.get(name));
					row.put("Sub_Cat_ID", subCategory.get("Sub_Cat_ID").toString());
					// Adding each row to rowList
					rowList.add(row);
				}
				// i counts rows, so zero means the query succeeded but found nothing.
				if (i == 0) {
					Toast.makeText(
							getApplicationContext(),
							"No data Found, Please Select Different Category",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(
						getApplicationContext(),
						"Can not get data, make sure your internet is connected",
						Toast.LENGTH_LONG).show();
			}

			try {
				progressDialog.dismiss();
			} catch (Exception e) {

				e.printStackTrace();
			}
			listView = findViewById(R.id.list);

			CategoryCustomAdapter adapter = new CategoryCustomAdapter(
					getApplicationContext(), R.layout.row, singleItems);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent i = new Intent(getApplicationContext(),
					GridViewActivity.class);
			// Pass Sub_Cat_ID to next Activity
			i.putExtra("Sub_Cat_ID", rowList.get(position).get("Sub_Cat_ID"));
			i.putExtra("type", type);
			// Open GridViewActivity.java Activity
			startActivity(i);
		}

	}
}
