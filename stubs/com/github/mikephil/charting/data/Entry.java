// Stand-in for MPAndroidChart's Entry, which no reachable registry serves; the plug-in uses only the type.
package com.github.mikephil.charting.data;

/**
 * Empty here, unlike the library's Entry, which holds x and y.
 */
public class Entry {
}
