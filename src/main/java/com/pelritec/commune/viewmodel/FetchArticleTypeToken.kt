/*
 * TypeToken subclass keeping BaseResponse<ArticleModel> as a full generic Type for response
 * conversion.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.ArticleModel

import com.google.gson.reflect.TypeToken

class FetchArticleTypeToken : TypeToken<BaseResponse<ArticleModel>>()
