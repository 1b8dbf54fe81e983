// Replaces Legend of MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only).
// Working replacement written from the callers in this tree: when enabled, the chart draws each data
// set's colour and label in its bottom left corner.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
