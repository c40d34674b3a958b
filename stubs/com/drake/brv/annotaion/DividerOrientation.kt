// Stand-in for BRV (com.drake.brv.annotaion, spelled as the library spells it): which way dividers run.
package com.drake.brv.annotaion

/** HORIZONTAL: lines between rows; VERTICAL: lines between columns; GRID: both. */
enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
