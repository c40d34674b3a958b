/*
 * Captures the full generic type of a response wrapping a content list of ChannelPostModel, so
 * Gson can read it at runtime.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.ChannelPostModel

import com.google.gson.reflect.TypeToken

class FetchPostListDataTypeToken : TypeToken<BaseResponse<ResponseContent<List<ChannelPostModel>>>>() {}
