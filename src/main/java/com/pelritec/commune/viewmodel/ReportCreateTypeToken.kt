package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse

import com.google.gson.reflect.TypeToken

/**
 * 创建举报的类型令牌类，继承自TypeToken类，用于泛型的类型获取。
 */
class ReportCreateTypeToken : TypeToken<BaseResponse<String>>() {
}
