package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.drake.net.interfaces.NetDeferred

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.requestLikeStateChange(
    targetType: String,
    likeType: String,
    likeActionType: String,
    viewModel: ArticleViewModel,
    articleId: String,
    targetId: String
) {

    try {
        val block = ChangeLikeStateBlock(
            articleId = articleId,
            targetId = targetId,
            targetType = targetType,
            likeType = likeType,
            likeActionType = likeActionType
        )

        // Runs on IO under its own SupervisorJob, so a failing request does not cancel the calling
        // scope; its error surfaces at await.
        val response =
            NetDeferred(async(Dispatchers.IO + SupervisorJob()) {

                postChangeLikeState(
                    "commune-one/post/setOrUnsetLike", block = block
                )
            }).await()

        // A response without data counts as an error. On success the model is stamped with the
        // values sent, so observers know which action it answers.
        response.data?.let {
            response.requestStatus = RequestState.SUCCESS
            it.targetType = targetType
            it.likeType = likeType
            it.likeAction = likeActionType
        } ?: run {
            response.requestStatus = RequestState.ERROR
        }
        viewModel._likeStateChange.value = response

    } catch (e: Exception) {
        viewModel._likeStateChange.value =
            BaseResponse(
                requestStatus = RequestState.ERROR
            )
    }
}
