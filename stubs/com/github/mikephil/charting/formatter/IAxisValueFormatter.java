// Stand-in for MPAndroidChart's axis label formatter, which no reachable registry serves.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

	/** Returns the label that the chart draws for an axis value. */
	String getFormattedValue(float value, AxisBase axis);
}
