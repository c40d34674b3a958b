/*
 * Carries the full generic type of a paged list of channel posts, so Gson can deserialize that
 * response.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.ChannelPostModel
import com.google.gson.reflect.TypeToken

class FollowMemberPosterType : TypeToken<BaseResponse<ResponseContent<List<ChannelPostModel>>>>()
