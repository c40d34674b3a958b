/*
 * Gson type token that tells the converter to parse replies as BaseResponse<String>.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.google.gson.reflect.TypeToken

class QueryDignityResponseType : TypeToken<BaseResponse<String>>()
