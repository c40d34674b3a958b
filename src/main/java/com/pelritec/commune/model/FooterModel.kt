/*
 * Holds one changeable flag for whether a border is shown; it starts false.
 */
package com.pelritec.commune.model

data class FooterModel(
    var isShowBorder: Boolean = false
)
