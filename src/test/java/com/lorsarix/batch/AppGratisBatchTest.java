package com.lorsarix.batch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppGratisBatchTest {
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
		assertEquals(Arrays.asList("setGCMSenderId sender", "setConfig key", "setUnlockListener " + batch,
				"onStart " + activity, "onNewIntent open", "onStop " + activity, "onDestroy " + activity), logged);
	}
}
