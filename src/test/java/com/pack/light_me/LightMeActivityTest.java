/*
 * Robolectric tests of LightMeActivity that check its home screen, colour screens, torch
 * animation, Back handling, recreation, saved language and timer frame cycle. Small helpers turn
 * the activity's state into strings: button labels, button placements, the background's resource
 * name and the camera flash mode. Every test must call launch() or otherwise set activity, because
 * stopTimer reads that field after each test. Tests that assert the starting language first delete
 * or rewrite SAVE, since a choice saved by an earlier test would carry over.
 */
package com.pack.light_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The qualifiers fix the screen size, so the exact button sizes and positions asserted below are
 * checked against the same screen on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class LightMeActivityTest {
	/**
	 * The tests delete or overwrite this file to control which language the next launch starts in.
	 */
	static final File SAVE = new File("/sdcard/Light_Me/save.xml");

	LightMeActivity activity;

	LightMeActivity launch() {
		// setup() runs the whole start of the activity's lifecycle, so views, the camera and the
		// timer exist before any assertion.
		activity = Robolectric.buildActivity(LightMeActivity.class).setup().get();
		return activity;
	}

	@After
	public void stopTimer() {
		// Cancelling the timer stops its ticks from running on into later tests.
		activity.timer.cancel();
	}

	String labels() {
		return activity.white.getText() + " " + activity.red.getText() + " " + activity.blue.getText() + " "
				+ activity.green.getText() + " " + activity.yellow.getText() + " " + activity.orange.getText() + " "
				+ activity.flash.getText();
	}

	String place(Button button) {
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) button.getLayoutParams();
		return params.width + "x" + params.height + " at " + params.x + "," + params.y;
	}

	String background() {
		// Idling the main looper first applies any background change that is still posted.
		// getCreatedFromResId gives 0 for a drawable not made from a resource, which is reported
		// as "none".
		shadowOf(Looper.getMainLooper()).idle();
		int id = shadowOf(activity.layout.getBackground()).getCreatedFromResId();
		return id == 0 ? "none" : activity.getResources().getResourceEntryName(id);
	}

	String flashMode() {
		return activity.tmpCamera.getParameters().getFlashMode();
	}

	void assertButtons(int visibility) {
		for (Button button : new Button[] {activity.white, activity.red, activity.blue, activity.green,
				activity.yellow, activity.orange, activity.flash}) {
			// A single button with the wrong visibility fails the whole check.
			assertEquals(visibility, button.getVisibility());
		}
	}

	void back() {
		Start.back(activity);
	}

	@Test
	public void homeStartsInFrenchWithPlacedButtonsTorchOffAndBanner() {
		SAVE.delete();
		launch();
		assertEquals("Blanc Rouge Bleu Vert Jaune Orange Flash", labels());
		assertEquals(20f, activity.white.getTextSize(), 0f);
		assertEquals("156x52 at 19,240", place(activity.white));
		assertEquals("156x52 at 304,520", place(activity.orange));
		assertEquals("156x60 at 4,732", place(activity.flash));
		assertEquals("back", background());
		assertEquals("off", flashMode());
		assertTrue(((LinearLayout) activity.findViewById(R.id.layout_pub)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void eachColourFillsTheScreenAndBackComesHome() {
		launch();
		int[] buttons = {R.id.white, R.id.rouge, R.id.bleu, R.id.vert, R.id.jaune, R.id.orange};
		String[] colours = {"blanc", "rouge", "bleu", "vert", "jaune", "orange"};
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertButtons(View.INVISIBLE);
			assertEquals(colours[i], background());
			assertEquals(1, activity.screen);
			back();
			assertButtons(View.VISIBLE);
			assertEquals("back", background());
			assertEquals(0, activity.screen);
		}
		// Opening and leaving the colour screens does not release the camera.
		assertFalse(shadowOf(activity.tmpCamera).isReleased());
	}

	@Test
	public void flashTurnsTheTorchOnAnimatesAndBackTurnsItOff() throws Exception {
		SAVE.delete();
		launch();
		activity.flash.performClick();
		assertButtons(View.INVISIBLE);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Chargement ...", shadowOf(dialog).getMessage());
		// The torch is turned on asynchronously, so this polls the flash mode up to 100 times, 50
		// ms apart, before the assertion.
		Start.waitForTorch(activity.tmpCamera);
		assertEquals("torch", flashMode());
		// The pause lets the timer tick several times, so the background shows an anim_ frame and
		// nombre has moved past 1.
		Thread.sleep(500);
		assertTrue(background().startsWith("anim_"));
		assertFalse(dialog.isShowing());
		assertTrue(activity.nombre > 1);
		assertEquals("Accueil", activity.flash.getText());

		back();
		assertEquals("off", flashMode());
		assertButtons(View.VISIBLE);
		assertEquals("back", background());
		assertEquals(1, activity.nombre);
		assertEquals(0, activity.animation);
		assertEquals("Flash", activity.flash.getText());
	}

	@Test
	public void backOnHomeReleasesTheCameraAndExits() {
		launch();
		// From here System.exit throws Start.Exit with the exit status; the finally block removes
		// the trap so later tests can exit normally.
		Start.trapExit();
		try {
			back();
			// Reached only if Back on the home screen returned without exiting.
			fail("no exit");
		} catch (Start.Exit e) {
			assertEquals(0, e.status);
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals("off", flashMode());
		assertTrue(shadowOf(activity.tmpCamera).isReleased());
	}

	@Test
	public void recreatingReleasesTheCameraForTheNewActivity() {
		ActivityController<LightMeActivity> controller = Robolectric.buildActivity(LightMeActivity.class).setup();
		Camera first = controller.get().tmpCamera;
		// recreate() destroys the first activity and builds a new one, which must get an
		// unreleased camera of its own.
		controller.recreate();
		activity = controller.get();
		assertTrue(shadowOf(first).isReleased());
		assertFalse(shadowOf(activity.tmpCamera).isReleased());
		assertEquals("off", flashMode());
	}

	void choose(int item) {
		assertTrue(Start.choose(activity, item));
	}

	@Test
	public void languageChoiceRelabelsAndIsKeptForTheNextLaunch() throws Exception {
		SAVE.delete();
		launch();
		choose(R.id.itemAnglais);
		assertEquals("White Red Blue Green Yellow Orange Flash", labels());
		// The old activity's timer is cancelled before launch() replaces the field, because
		// stopTimer only reaches the last activity.
		activity.timer.cancel();
		launch();
		assertEquals("White Red Blue Green Yellow Orange Flash", labels());
		activity.flash.performClick();
		assertEquals("Loading ...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		assertEquals("Home", activity.flash.getText());
		Start.waitForTorch(activity.tmpCamera);
		back();

		choose(R.id.itemFrancais);
		assertEquals("Blanc Rouge Bleu Vert Jaune Orange Flash", labels());
		activity.timer.cancel();
		launch();
		assertEquals("Blanc Rouge Bleu Vert Jaune Orange Flash", labels());
	}

	@Test
	public void unreadableSaveStartsInFrench() throws Exception {
		SAVE.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(SAVE)) {
			// Plain text is not a save the activity can read, so the launch falls back to French.
			out.write("English".getBytes());
		}
		launch();
		assertEquals("Blanc Rouge Bleu Vert Jaune Orange Flash", labels());
	}

	@Test
	public void timerDrawsTheFrameCycleOnlyWhileAnimationIsOn() {
		launch();
		// With the timer cancelled, only the run() calls below change the frame.
		activity.timer.cancel();
		activity.animation = 1;
		StringBuilder frames = new StringBuilder();
		// The 77 ticks give 34 frames counting down from d7 to a1, 4 more a1 frames, 33 frames
		// counting back up to d7, then 6 more d7 frames.
		for (int tick = 0; tick < 77; tick++) {
			activity.new ChangeBackground().run();
			frames.append(background().substring("anim_".length())).append(' ');
		}
		assertEquals("d7 d6 d5 d4 d3 d2 d1 c9 c8 c7 c6 c5 c4 c3 c2 c1 b9 b8 b7 b6 b5 b4 b3 b2 b1 "
				+ "a9 a8 a7 a6 a5 a4 a3 a2 a1 a1 a1 a1 a1 a2 a3 a4 a5 a6 a7 a8 a9 b1 b2 b3 b4 b5 b6 b7 b8 b9 "
				+ "c1 c2 c3 c4 c5 c6 c7 c8 c9 d1 d2 d3 d4 d5 d6 d7 d7 d7 d7 d7 d7 d7 ", frames.toString());
		assertEquals(2, activity.nombre);

		// With animation at 0, a tick leaves both the frame and nombre unchanged.
		activity.animation = 0;
		activity.new ChangeBackground().run();
		assertEquals("anim_d7", background());
		assertEquals(2, activity.nombre);
	}
}
