/*
 * Gson TypeToken subclass that captures BaseResponse<String> as a runtime generic type.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.google.gson.reflect.TypeToken

class QueryDignityInCommuneTypeToken: TypeToken<BaseResponse<String>>()
