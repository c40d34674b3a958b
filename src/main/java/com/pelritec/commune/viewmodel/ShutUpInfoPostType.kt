package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.MemberShutUpInfoModel
import reflection.GenericTypeHolder

/**
 * Generic Type for the wrapped MemberShutUpInfoModel result used by the converter.
 */
class ShutUpInfoPostType : GenericTypeHolder<BaseResponse<MemberShutUpInfoModel>>()
