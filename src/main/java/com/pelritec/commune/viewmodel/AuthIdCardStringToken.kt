package com.pelritec.commune.viewmodel

import com.google.gson.reflect.TypeToken

/**
 * @Description: 实名认证响应的类型，type 即 String(响应原文)
 */
class AuthIdCardStringToken : TypeToken<String>()
