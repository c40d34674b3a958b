/*
 * Captures the full generic type of a paged list of collected posts, so Gson can deserialize it.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.CollectedPostModel
import com.google.gson.reflect.TypeToken

class CollectedPostListType : TypeToken<BaseResponse<ResponseContent<List<CollectedPostModel>>>>()
