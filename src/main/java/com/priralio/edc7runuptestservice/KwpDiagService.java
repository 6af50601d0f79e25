package com.priralio.edc7runuptestservice;

/**
 * The plug-in's KWP diagnostic service, one per process; the test task fetches it before a run.
 */
public class KwpDiagService {

	private static KwpDiagService sInstance = null;

	private KwpDiagService() {
	}

	/**
	 * Synchronized so that two threads calling this at the same time still get one shared
	 * instance.
	 */
	public static synchronized KwpDiagService instance() {
		if( sInstance == null )
			sInstance = new KwpDiagService();
		return sInstance;
	}
}
