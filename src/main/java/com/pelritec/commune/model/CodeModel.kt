/*
 * Identifies a commune, article or user by a type and id.
 */
package com.pelritec.commune.model

data class CodeModel(val type: CodeType, val id: String) {
    enum class CodeType {COMMUNE_CODE, ARTICLE_CODE, USER_CODE}

}
