/*
 * Drives TestingActivity under Robolectric and checks its opening screen, a full run started from
 * the button, the three failure messages, timer shutdown on destroy and the progress dots. The
 * open method builds a new activity for each test. Messages posted to the activity's handler reach
 * the screen only after the main looper is idled, which the handle method and the polling loop
 * both do.
 */
package com.priralio.edc7runuptestservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.priralio.diagcom.management.DiagServiceComProtocol;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TestingActivityTest {

	/** The 19 result fields, in the order the screen lays them out. */
	static final int[] RESULT_FIELDS = {
			R.id.OneUpTi, R.id.OneUpSt, R.id.OneDwnTi, R.id.OneDwnSt,
			R.id.TwoUpTi, R.id.TwoUpSt, R.id.TwoDwnTi, R.id.TwoDwnSt,
			R.id.ThreeUpTi, R.id.ThreeUpSt, R.id.ThreeDwnTi, R.id.ThreeDwnSt,
			R.id.FourUpTi, R.id.FourUpSt, R.id.FourDwnTi, R.id.FourDwnSt,
			R.id.Five1DwnTi, R.id.Five2DwnTi, R.id.Five3DwnTi };

	private TestingActivity screen;
	private Button start;

	@Before
	public void open() {
		screen = Robolectric.buildActivity(TestingActivity.class).setup().get();
		start = screen.findViewById(R.id.btn_test_dll_start_test);
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private void assertFields(String expected) {
		for (int id : RESULT_FIELDS)
			assertEquals(screen.getResources().getResourceEntryName(id), expected, text(id));
	}

	/**
	 * Posts an empty message with the given code, then drains the main looper so the handler has
	 * run before the caller asserts. In these tests, codes 1 to 3 are failure reports and 4 is a
	 * progress tick.
	 */
	private void handle(int what) {
		screen.handler.sendEmptyMessage(what);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensWithEmptyFieldsAndPrompt() {
		assertFields("--");
		assertEquals("点击【开始测试】按钮。", text(R.id.view_test_dll_error_txt));
		assertEquals("开始测试", start.getText().toString());
		assertTrue(start.isEnabled());
		assertEquals(0, screen.SetTestServiceComObj(new DiagServiceComProtocol()));
	}

	@Test
	public void runShowsResults() throws InterruptedException {
		screen.setValue();
		start.performClick();
		// Right after the click the fields still read -- and the button stays disabled until the
		// run reports back.
		assertFields("--");
		assertFalse(start.isEnabled());

		// Waits through at most 2000 one-millisecond sleeps and idles the looper on each pass, so
		// the run's posted results can land; the button being enabled again ends the wait.
		for (int i = 0; i < 2000 && !start.isEnabled(); i++) {
			Thread.sleep(1);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFields("0");
		assertEquals("测试成功，请查看测试结果！", text(R.id.view_test_dll_error_txt));
		assertTrue(start.isEnabled());
	}

	@Test
	public void failuresClearFieldsAndSayWhichStepFailed() {
		String[] texts = { "请求测试失败，确认测试条件满足！", "请求结果失败，确认通信正常！", "终止测试失败，确认通信正常！" };
		for (int what = 1; what <= 3; what++) {
			screen.setValue();
			// Disabling the button first lets the later check prove that the failure message
			// enables it again.
			start.setEnabled(false);
			handle(what);
			assertFields("--");
			assertEquals(texts[what - 1], text(R.id.view_test_dll_error_txt));
			assertTrue(start.isEnabled());
		}
	}

	@Test
	public void closingStopsTheTimerThread() throws InterruptedException {
		// Comparing the live threads before and after setup isolates the one Timer- thread that
		// the second activity started; destroy must then end it within two seconds.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		ActivityController<TestingActivity> other = Robolectric.buildActivity(TestingActivity.class).setup();
		Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
		timers.removeAll(before);
		timers.removeIf(t -> !t.getName().startsWith("Timer-"));
		assertEquals(1, timers.size());

		other.destroy();
		for (Thread timer : timers) {
			timer.join(2000);
			assertFalse(timer.isAlive());
		}
	}

	@Test
	public void progressAddsADotATickAndStartsAgainAfterNine() {
		// Setting the field directly lets tick messages update the text without a run.
		ReflectionHelpers.setField(screen, "mTesting", true);
		for (int tick = 0; tick <= 10; tick++) {
			handle(4);
			// The first tick shows no dots and the tenth shows nine; the eleventh (tick 10) wraps
			// back to none through tick % 10.
			assertEquals("正在测试，请稍候" + ".........".substring(0, tick % 10), text(R.id.view_test_dll_error_txt));
		}
	}
}
