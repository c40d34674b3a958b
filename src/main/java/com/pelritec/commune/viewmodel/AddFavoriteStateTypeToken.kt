/*
 * A subclass of Gson's TypeToken that keeps the full generic type BaseResponse<Boolean> available
 * at runtime for the converter.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse

import com.google.gson.reflect.TypeToken

class AddFavoriteStateTypeToken : TypeToken<BaseResponse<Boolean>>()
