/*
 * Formats chart Y-axis values as engine speed, with a k suffix for thousands.
 */
package com.priralio.edc7runuptestservice;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MyYAxisValueFormatter implements IAxisValueFormatter
{
	
	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		String tmp = "";
		// %.0f rounds half-up, so 850 gives "850 rpm" and 2500 gives "3k rpm".
		if( value < 1000 )
			tmp = String.format("%.0f", value);
		else
			tmp = String.format("%.0fk", value/1000);
		
		return tmp + " rpm";
	
	}

}
