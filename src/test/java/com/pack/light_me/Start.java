package com.pack.light_me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app under Robolectric as the phone's launcher does, from the manifest's
 * MAIN/LAUNCHER intent, then delivers the presses of -Dpresses (comma-separated): a button's R.id
 * name taps it, a menu item's R.id name is chosen through the options panel, back is the Back key.
 * After the launch and each press it saves a screenshot under target/screens/ and prints a line.
 * Not a test: the plain test command does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/** Thrown in place of System.exit, so that the app's exit ends its run and not the JVM. */
	static class Exit extends SecurityException {
		final int status;

		Exit(int status) {
			this.status = status;
		}
	}

	static void trapExit() {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
	}

	private int shots = 0;

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pack.light_me");
		LightMeActivity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(LightMeActivity.class), launch).setup().get();
		shot(activity, "launch");
		trapExit();
		try {
			for (String press : System.getProperty("presses", "").split(",")) {
				press = press.trim();
				if (press.isEmpty()) {
					continue;
				}
				if (press.equals("back")) {
					back(activity);
				} else {
					int id = R.id.class.getField(press).getInt(null);
					View button = activity.findViewById(id);
					if (button != null) {
						button.performClick();
					} else {
						choose(activity, id);
					}
					if (id == R.id.flash_home && activity.screen == 2) {
						waitForTorch(activity.tmpCamera);
						Thread.sleep(500); // a few timer ticks
					}
				}
				shot(activity, press);
			}
		} catch (Exit e) {
			System.out.println("back: the app exited with status " + e.status + ", flash mode "
					+ activity.tmpCamera.getParameters().getFlashMode());
		} finally {
			System.setSecurityManager(null);
			activity.timer.cancel();
		}
	}

	/** Presses Back as the phone's key does: down, then up. */
	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Chooses a menu item through the window's options panel; false when the menu has no such item. */
	static boolean choose(Activity activity, int item) {
		return activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
	}

	static void waitForTorch(Camera camera) throws InterruptedException {
		for (int i = 0; i < 100 && !Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode()); i++) {
			Thread.sleep(50);
		}
	}

	private void shot(LightMeActivity activity, String press) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + (++shots) + "-" + press + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(press + ": " + file + ", flash mode " + activity.tmpCamera.getParameters().getFlashMode());
	}
}
