/*
 * Supplies a runtime type token for a plain String result.
 */
package com.pelritec.commune.viewmodel

import com.google.gson.reflect.TypeToken

class PushArticleTypeToken : TypeToken<String>() {}
