// Stand-in for MPAndroidChart's colour sets, which no reachable registry serves; pale yellow, green,
// blue, orange and red.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

	/**
	 * These differ from the library's VORDIPLOM_COLORS; only the count of five matches.
	 */
	public static final int[] VORDIPLOM_COLORS = {
			Color.rgb(255, 255, 160), Color.rgb(160, 230, 160), Color.rgb(160, 200, 240),
			Color.rgb(255, 210, 150), Color.rgb(255, 160, 160)
	};
}
