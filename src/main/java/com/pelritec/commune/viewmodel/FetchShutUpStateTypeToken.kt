/*
 * Keeps the generic response type around a ShutUpModel readable at runtime for conversion.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.ShutUpModel

import com.google.gson.reflect.TypeToken

class FetchShutUpStateTypeToken : TypeToken<BaseResponse<ShutUpModel>>() {}
