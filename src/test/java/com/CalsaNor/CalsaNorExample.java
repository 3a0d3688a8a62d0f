/*
 * Builds a screen under Robolectric, puts an arrangement in it, passes that arrangement and a GIF
 * name to CalsaNor.AnimatedGif, then reads back or taps what ended up inside. The helpers are
 * called in order: show first, then shown or press; CalsaNorTest reuses them.
 */
package com.CalsaNor;

import android.os.Environment;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HVArrangement;
import com.google.appinventor.components.runtime.ReplForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CalsaNorExample {

	static FrameLayout show(boolean companion, String gif) throws Exception {
		Class<? extends Form> kind = companion ? ReplForm.class : Form.class;
		Form screen = Robolectric.buildActivity(kind).setup().get();
		// In companion mode, the GIF is first copied from src/test/assets into AppInventor/assets
		// on external storage. Files.copy fails if that file already exists, and an empty name
		// skips the copy.
		if (companion && !gif.isEmpty()) {
			File media = new File(Environment.getExternalStorageDirectory(), "AppInventor/assets/" + gif);
			media.getParentFile().mkdirs();
			Files.copy(new File("src/test/assets", gif).toPath(), media.toPath());
		}
		HVArrangement arrangement = new HVArrangement(screen);
		LinearLayout content = new LinearLayout(screen);
		content.setOrientation(LinearLayout.VERTICAL);
		content.addView(arrangement.getView());
		screen.setContentView(content);
		new CalsaNor(screen).AnimatedGif(arrangement, gif);
		return (FrameLayout) arrangement.getView();
	}

	static String shown(FrameLayout view) {
		var size = view.getLayoutParams();
		return size.width + "x" + size.height + " " + ((WebView) view.getChildAt(0)).getUrl();
	}

	static void press(FrameLayout view) {
		WebView gif = (WebView) view.getChildAt(0);
		gif.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		gif.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	@Test
	public void run() throws Exception {
		FrameLayout view = show(Boolean.getBoolean("companion"), System.getProperty("gif", ""));
		System.out.println(shown(view));
		// This is set after show, so only the logs from the press are echoed.
		ShadowLog.stream = System.out;
		press(view);
	}
}
