/*
 * Four item positions, where SINGLE_LINE is separate from TOP, CENTER and BOTTOM.
 */
package com.pelritec.commune.model

enum class ItemPositionEnum {
    TOP,
    CENTER,
    BOTTOM,
    SINGLE_LINE
}
