// Stand-in for the plug-in host's base activity, which the host app's library provides; only the
// member that this plug-in overrides is here.
package com.priralio.pluginlib;

import android.app.Activity;

import com.priralio.diagcom.management.DiagServiceComProtocol;

public class BasePluginActivity extends Activity {

	/** The host hands its diagnostic link object to the plug-in screen through this call. */
	public int SetTestServiceComObj(DiagServiceComProtocol diagServiceObject) {
		return 0;
	}
}
