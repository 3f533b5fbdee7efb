// Stands in for a material time-picker internal (not in material 1.4.0 under this name).
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
