/*
 * Gson type token that gives quitCommuneRequest's converter the BaseResponse<String> target type.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.google.gson.reflect.TypeToken

class QuitCommuneResponseType : TypeToken<BaseResponse<String>>()
