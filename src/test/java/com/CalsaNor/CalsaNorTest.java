/*
 * Uses the CalsaNorExample helpers to check the GIF view's size and URL in a built app and in the
 * companion, the error for a missing asset, the events from one tap, and an empty name.
 */
package com.CalsaNor;

import static com.CalsaNor.CalsaNorExample.show;
import static com.CalsaNor.CalsaNorExample.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CalsaNorTest {

	@Test
	public void builtAppLoadsAssetAtItsSize() throws Exception {
		assertEquals("20x10 file:///android_asset/dot.gif", shown(show(false, "dot.gif")));
		// A name with no matching asset is expected to fail with UncheckedIOException.
		assertThrows(java.io.UncheckedIOException.class, () -> show(false, "none.gif"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void companionLoadsItsMediaAtDensity() throws Exception {
		String shown = shown(show(true, "bar.gif"));
		assertTrue(shown, shown.matches("60x12 file:///.+/AppInventor/assets/bar.gif"));
	}

	@Test
	public void pressFiresImageTouchedOnce() throws Exception {
		CalsaNorExample.press(show(false, "dot.gif"));
		// The stub dispatcher logs one line per event, so a single log means the down-up pair
		// fired exactly one event.
		assertEquals(1, ShadowLog.getLogsForTag("EventDispatcher").size());
	}

	@Test
	public void emptyNameLoadsNothing() throws Exception {
		var view = show(false, "");
		assertEquals("0x0 null", shown(view));
		assertEquals(1, view.getChildCount());
	}
}
