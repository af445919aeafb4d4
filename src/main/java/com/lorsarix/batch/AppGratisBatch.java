/*
 * Wraps the Batch SDK for one Activity. The constructor stores the Activity and itself in static
 * fields and configures Batch. The lifecycle methods pass the Activity's events on to Batch, and
 * onStart registers this object as the unlock listener. Each redeemed offer becomes a string,
 * which goes through a Handler and then to the UI thread, where nativeOnRedeemFeature receives it.
 */
package com.lorsarix.batch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.batch.android.Batch;
import com.batch.android.BatchUnlockListener;
import com.batch.android.Config;
import com.batch.android.Feature;
import com.batch.android.Offer;

public class AppGratisBatch implements BatchUnlockListener {
	private static Activity app;
	static AppGratisBatch me;
	
	String appKey;
	String gcmSenderId;
	
	Handler handler;
	
	Message redeemMsg;
	public final int MSG_ON_REDEEM = 1;
	
	@SuppressLint("HandlerLeak")
	public AppGratisBatch(Activity app, String appKey, String gcmSenderId){
		this.app = app;
		this.appKey = appKey;
		this.gcmSenderId = gcmSenderId;
		me = this;
		
		// The no-argument Handler binds to the Looper of the thread running the constructor, so
		// handleMessage runs there before hopping to the UI thread.
		handler = new Handler(){
		    @Override
		    public void handleMessage(Message msg) {

		        switch(msg.what) {
		        case MSG_ON_REDEEM:
		
		        	redeemMsg = msg;
		            AppGratisBatch.app.runOnUiThread(new Runnable() {
		            	
		            	@Override
		            	public void run() {
		            		
		            		nativeOnRedeemFeature((String)AppGratisBatch.this.redeemMsg.obj);
		            		
		            	}
		            });
		            break;
		
		        default:
		        }
		    }
		};
		
		// The sender ID and app key reach Batch here, before any later onStart calls
		// Batch.onStart.
		Batch.Push.setGCMSenderId(gcmSenderId);
		Batch.setConfig(new Config(appKey));
	}
	
	/********** unlock ********/
	@Override
	public void onRedeemAutomaticOffer(Offer offer) {
		if (AppGratisBatch.me != null) {

			// Build a "reference:value," list of the redeemed features
			String value = "";
			// Features A=1 and B=2 yield "A:1,B:2,", trailing comma included; an offer with no
			// features yields "".
			for (Feature feature : offer.getFeatures()) {
				value = value + feature.getReference() + ":";
			    value = value + feature.getValue() + ",";
			}
			Message msg = new Message();
        	msg.obj = value;
        	msg.what = MSG_ON_REDEEM;
            handler.sendMessage(msg);
		}
	}

	/******* lifecycle ************/
	public void onStart() {
		if (AppGratisBatch.me != null) {
            // Unlock callbacks reach this object only after onStart has run.
            Batch.Unlock.setUnlockListener(this);
	        Batch.onStart(AppGratisBatch.app);
        }
	}
	
	public void onStop() {
		if (AppGratisBatch.me != null) {
	        Batch.onStop(AppGratisBatch.app);
        }
	}
	
	public void onDestroy() {
		if (AppGratisBatch.me != null) {
	        Batch.onDestroy(AppGratisBatch.app);
        }
	}
	
	public void onNewIntent(Intent intent) {
		if (AppGratisBatch.me != null) {
	        Batch.onNewIntent(AppGratisBatch.app, intent);
        }
	}
	
	native void nativeOnRedeemFeature(String value);
}
