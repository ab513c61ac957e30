/*
 * Checks how cMidlet.platformRequest turns URLs into Android intents, reading each started intent
 * back from Robolectric's shadow of the activity.
 */
package com.ixmeria.android.goldwar;

import android.content.Intent;
import android.provider.Settings;

import com.ixmeria.android.io.ConnectionNotFoundException;

import org.junit.Test;

import shell.cMidlet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PlatformRequestTest extends Game {

	private Intent request(String url) throws Exception {
		cMidlet.instance.platformRequest(url);
		// getNextStartedActivity removes the intent it returns, so each request sees only its own,
		// and null means nothing was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void urlsBecomeAndroidIntents() throws Exception {
		Intent dial = request("tel:+123");
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:+123", dial.getDataString());
		Intent web = request("https://example.org/");
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://example.org/", web.getDataString());
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, request("device://show/settings/gps").getAction());
		assertNull(request(""));
	}

	@Test
	public void badUrlsThrow() {
		// A tel: number with a letter and an unsupported scheme both throw, and the final null
		// check shows no intent was started.
		assertThrows(ConnectionNotFoundException.class, () -> cMidlet.instance.platformRequest("tel:12a"));
		assertThrows(ConnectionNotFoundException.class, () -> cMidlet.instance.platformRequest("ftp://x"));
		assertThrows(IllegalArgumentException.class, () -> cMidlet.instance.platformRequest(null));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
