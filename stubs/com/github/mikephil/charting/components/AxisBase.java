// Stand-in for MPAndroidChart's AxisBase, which no reachable registry serves; the plug-in uses only the type.
package com.github.mikephil.charting.components;

/**
 * Concrete here, unlike the library's abstract AxisBase.
 */
public class AxisBase {
}
