package com.priralio.edc7runuptestservice;

import android.widget.Button;
import android.widget.TextView;

import com.priralio.diagcom.management.DiagServiceComProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the plug-in host's part, which is not served here: opens TestingActivity under Robolectric,
 * hands it a diagnostic link object and prints what the screen shows. Not a test; started with
 * mvn test -Dtest=PluginHostExample.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHostExample {

	@Test
	public void run() {
		// setup() runs create, start and resume, so the views exist before they are read.
		TestingActivity screen = Robolectric.buildActivity(TestingActivity.class).setup().get();
		// The return value is printed rather than checked.
		System.out.println("SetTestServiceComObj returned " + screen.SetTestServiceComObj(new DiagServiceComProtocol()));
		System.out.println("text: " + ((TextView) screen.findViewById(R.id.view_test_dll_error_txt)).getText());
		Button start = screen.findViewById(R.id.btn_test_dll_start_test);
		System.out.println("button: " + start.getText() + (start.isEnabled() ? " (enabled)" : " (disabled)"));
		// This reuses the test's list, so the output follows the same 19 fields in screen order.
		for (int id : TestingActivityTest.RESULT_FIELDS)
			System.out.println(screen.getResources().getResourceEntryName(id) + ": " + ((TextView) screen.findViewById(id)).getText());
	}
}
