package com.pelritec.commune.viewmodel

import com.google.gson.reflect.TypeToken
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.CommuneModel

/**
 * @Description: 公社列表响应的类型，type 即 BaseResponse<List<CommuneModel>>
 */
class CommuneListTypeToken : TypeToken<BaseResponse<List<CommuneModel>>>()
