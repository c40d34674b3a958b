package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.ChangeLikeStateModel

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the full generic type BaseResponse<ChangeLikeStateModel>, which erasure would
 * otherwise lose at runtime.
 */
class ChangeLikeStateTypeToken : TypeToken<BaseResponse<ChangeLikeStateModel>>()
