package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.ShutUpModel

import typeref.TypeHolder

/**
 * Subclassing keeps BaseResponse<ShutUpModel> readable at runtime despite type erasure.
 */
class FetchShutUpStateTypeToken : TypeHolder<BaseResponse<ShutUpModel>>() {}
