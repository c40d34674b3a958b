/*
 * Keeps the generic type of a comment-list response available to Gson at runtime.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.model.ArticleCommentListModel
import com.google.gson.reflect.TypeToken

class CommentListType : TypeToken<BaseResponse<ArticleCommentListModel>>()
