/*
 * Gson TypeToken for the shut-up info response, read at runtime by shutUpInfoPost.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.MemberShutUpInfoModel
import com.google.gson.reflect.TypeToken

class ShutUpInfoPostType : TypeToken<BaseResponse<MemberShutUpInfoModel>>()
