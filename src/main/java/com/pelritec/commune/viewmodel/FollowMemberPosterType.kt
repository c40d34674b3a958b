package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.ChannelPostModel
import com.google.gson.reflect.TypeToken as TypeReference

/**
 * Describes a BaseResponse holding a ResponseContent list of ChannelPostModel items, used for
 * conversion.
 */
class FollowMemberPosterType : TypeReference<BaseResponse<ResponseContent<List<ChannelPostModel>>>>()
