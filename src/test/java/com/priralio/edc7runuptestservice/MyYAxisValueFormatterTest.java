/*
 * Checks the y-axis label formatter on four values: below 1000 it prints a rounded rpm count, and
 * from 1000 up it prints rounded thousands with a k.
 */
package com.priralio.edc7runuptestservice;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import org.junit.Test;

public class MyYAxisValueFormatterTest {

	@Test
	public void labelsRoundedRpmAndThousandsFromOneThousand() {
		IAxisValueFormatter formatter = new MyYAxisValueFormatter();
		AxisBase axis = new AxisBase();
		assertEquals("500 rpm", formatter.getFormattedValue(500f, axis));
		// The value 999.6 rounds to 1000 but keeps the plain form, so the k cutoff is tested on
		// the unrounded value.
		assertEquals("1000 rpm", formatter.getFormattedValue(999.6f, axis));
		assertEquals("1k rpm", formatter.getFormattedValue(1000f, axis));
		assertEquals("2k rpm", formatter.getFormattedValue(1500f, axis));
	}
}
