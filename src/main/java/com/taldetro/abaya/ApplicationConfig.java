/*
 * Sets up the app process: onCreate connects the Parse client to the application ID and server
 * held in string resources, and getTracker gives out an analytics tracker.
 */
package com.taldetro.abaya;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.parse.Parse;

public class ApplicationConfig extends Application {
	public enum TrackerName {
		APP_TRACKER
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Parse.initialize(new Parse.Configuration.Builder(this)
				.applicationId(getString(R.string.parse_application_id))
				.server(getString(R.string.parse_server_url)).build());
	}

	public Tracker getTracker(TrackerName trackerId) {
		// Builds a new Tracker on every call; trackerId is not read.
		return GoogleAnalytics.getInstance(this).newTracker("UA-XXXXXXXX-X");
	}
}
