/*
 * Gson TypeToken carrying the type of a response whose payload is a String.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.google.gson.reflect.TypeToken

class ModifyNicknamePostType : TypeToken<BaseResponse<String>>()
