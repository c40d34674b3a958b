/*
 * Subclassing TypeToken keeps the full generic type BaseResponse<Boolean> readable at runtime.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse

import com.google.gson.reflect.TypeToken

class DelFavoriteTypeToken : TypeToken<BaseResponse<Boolean>>()
