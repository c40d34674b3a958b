/*
 * Gives the converter the full runtime type of the follow-list response as a Gson TypeToken
 * subclass.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.FollowContentModel
import com.google.gson.reflect.TypeToken

class FollowDataPostType : TypeToken<BaseResponse<ResponseContent<List<FollowContentModel>>>>()
