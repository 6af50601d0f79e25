// Stand-in for MPAndroidChart's Highlight, which no reachable registry serves; the plug-in uses only the type.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
