// Stands in for the Batch SDK: each call logs its name and argument under the tag Batch.
package com.batch.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Batch {
	static void log(String call, Object arg) { Log.i("Batch", call + " " + arg); }
	/**
	 * Only logs the API key, while the real SDK keeps this configuration and uses it when sessions
	 * start.
	 */
	public static void setConfig(Config config) { log("setConfig", config.apiKey); }
	public static void onStart(Activity activity) { log("onStart", activity); }
	public static void onStop(Activity activity) { log("onStop", activity); }
	public static void onDestroy(Activity activity) { log("onDestroy", activity); }
	public static void onNewIntent(Activity activity, Intent intent) { log("onNewIntent", intent.getAction()); }

	public static class Push {
		public static void setGCMSenderId(String senderId) { log("setGCMSenderId", senderId); }
	}

	public static class Unlock {
		public static void setUnlockListener(BatchUnlockListener listener) { log("setUnlockListener", listener); }
	}
}
