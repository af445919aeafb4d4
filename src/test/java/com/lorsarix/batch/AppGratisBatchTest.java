/*
 * Drives AppGratisBatch under Robolectric, where the stub Batch SDK logs every call under the tag
 * Batch, and checks which SDK calls setup and each lifecycle callback make, in order. A shadow
 * takes the place of the native redeem method to catch the string that a redeemed offer sends to
 * native code.
 */
package com.lorsarix.batch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.batch.android.Feature;
import com.batch.android.Offer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lorsarix.batch", shadows = AppGratisBatchTest.NativeLibrary.class)
public class AppGratisBatchTest {
	@Implements(AppGratisBatch.class)
	public static class NativeLibrary {
		/**
		 * Static, so the test can read what the shadow instance made by Robolectric recorded.
		 */
		static List<String> redeemed = new ArrayList<>();
		/**
		 * Stands in for the native method, so no native library is loaded, and records each string
		 * it is given.
		 */
		@Implementation protected void nativeOnRedeemFeature(String value) { redeemed.add(value); }
	}

	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void handsBatchTheSetupAndLifecycle() {
		AppGratisBatch batch = new AppGratisBatch(activity, "key", "sender");
		batch.onStart();
		batch.onNewIntent(new Intent("open"));
		batch.onStop();
		batch.onDestroy();
		List<String> logged = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Batch")) logged.add(item.msg);
		// The constructor alone makes the first three calls, and it registers the batch object
		// itself as the unlock listener.
		assertEquals(Arrays.asList("setGCMSenderId sender", "setConfig key", "setUnlockListener " + batch,
				"onStart " + activity, "onNewIntent open", "onStop " + activity, "onDestroy " + activity), logged);
	}

	@Test
	public void tellsNativeCodeOfAnOfferOnce() {
		new AppGratisBatch(activity, "key", "sender").onRedeemAutomaticOffer(
				new Offer(Arrays.asList(new Feature("LIVES", "10"), new Feature("NO_ADS", "1"))));
		// Runs the tasks queued on the main looper, so that anything AppGratisBatch posted there
		// reaches the shadow before the check.
		shadowOf(Looper.getMainLooper()).idle();
		// Each feature is written as reference:value followed by a comma, so the two features give
		// the single string LIVES:10,NO_ADS:1, for the one offer.
		assertEquals(Arrays.asList("LIVES:10,NO_ADS:1,"), NativeLibrary.redeemed);
	}
}
