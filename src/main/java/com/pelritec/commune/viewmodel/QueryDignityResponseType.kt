package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.google.gson.reflect.TypeToken as TypeReference

/**
 * Subclassing keeps BaseResponse<String> readable at runtime, since generic arguments are
 * otherwise erased.
 */
class QueryDignityResponseType : TypeReference<BaseResponse<String>>()
