/*
 * Backs the post screens. Each public method starts one request and publishes its outcome in a
 * LiveData the screens observe. Requests run in scopeNetLife, which the Net library ties to the
 * ViewModel's lifetime, and are wrapped in awaitResponse. fetchArticle, requestLikeStateChange,
 * readArticleDraft and saveArticleDraft are handed this ViewModel, and the backing fields they can
 * reach are the internal ones. Comment paging keeps its page number in mCommentPage, which
 * CommentBody reads, so refresh and load-more must set it before the request.
 */
package com.pelritec.commune.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.constants.APIConstants
import com.pelritec.commune.model.ArticleCommentListModel
import com.pelritec.commune.model.ArticleModel
import com.pelritec.commune.model.ChangeLikeStateModel
import com.pelritec.commune.model.ChannelPostModel
import com.pelritec.commune.model.CollectedPostModel
import com.pelritec.commune.ui.activity.PushArticleActivity
import com.pelritec.commune.weight.RichTextEditor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

/**
 * 帖子：详情、评论、点赞、置顶、收藏、删除、帖子列表、发帖与草稿。
 * The requests go through the request runners, body blocks and type tokens of this package.
 */
class ArticleViewModel : ViewModel() {

    // 帖子详情
    internal val _articleDetail = MutableLiveData<ArticleModel>()
    /**
     * Each public LiveData is the same object as its backing field, typed read-only, so only this
     * module can post values.
     */
    val articleDetail: LiveData<ArticleModel> = _articleDetail

    // 评论列表，mCommentPage 为当前页（CommentBody 发送时读取）
    private val _commentData = MutableLiveData<BaseResponse<ArticleCommentListModel>>()
    val commentData: LiveData<BaseResponse<ArticleCommentListModel>> = _commentData
    /**
     * Starts at 1. A refresh sets it back to 1, a load-more raises it before sending, and an error
     * on a later page lowers it again.
     */
    var mCommentPage = 1

    // 点赞、踩、疑问
    internal val _likeStateChange = MutableLiveData<BaseResponse<ChangeLikeStateModel>>()
    val likeStateChange: LiveData<BaseResponse<ChangeLikeStateModel>> = _likeStateChange

    // 置顶
    private val _changeTopStateData = MutableLiveData<BaseResponse<Boolean>>()
    val changeTopStateData: LiveData<BaseResponse<Boolean>> = _changeTopStateData

    // 收藏、取消收藏
    private val _favoriteState = MutableLiveData<BaseResponse<Boolean>>()
    val favoriteState: LiveData<BaseResponse<Boolean>> = _favoriteState

    // 删除帖子
    private val _deleteArticleData = MutableLiveData<BaseResponse<String>>()
    val deleteArticleData: LiveData<BaseResponse<String>> = _deleteArticleData

    // 频道帖子、关注的人的帖子、我的收藏
    private val _channelPostList = MutableLiveData<BaseResponse<List<ChannelPostModel>>>()
    val channelPostList: LiveData<BaseResponse<List<ChannelPostModel>>> = _channelPostList

    private val _followMemberPosterList = MutableLiveData<BaseResponse<List<ChannelPostModel>>>()
    val followMemberPosterList: LiveData<BaseResponse<List<ChannelPostModel>>> = _followMemberPosterList

    private val _collectedPostListData = MutableLiveData<BaseResponse<List<CollectedPostModel>>>()
    val collectedPostListData: LiveData<BaseResponse<List<CollectedPostModel>>> = _collectedPostListData

    // 发帖
    private val _pushArticleState = MutableLiveData<BaseResponse<Boolean>>()
    val pushArticleState: LiveData<BaseResponse<Boolean>> = _pushArticleState

    // 草稿
    internal val _articleDraftData = MutableLiveData<List<RichTextEditor.EditData>>()
    val articleDraftData: LiveData<List<RichTextEditor.EditData>> = _articleDraftData

    internal val _saveArticleDraftState = MutableLiveData<RequestState>()
    val saveArticleDraftState: LiveData<RequestState> = _saveArticleDraftState

    fun fetchArticle(articleId: String) {
        scopeNetLife { fetchArticle(this, articleId) }
    }

    fun refreshCommentData(articleId: String, communeId: String, sortType: String, pageSize: String) {
        // The reset must come before fetchCommentData, because the body built there is what reads
        // the page.
        mCommentPage = 1
        fetchCommentData(articleId, communeId, sortType, pageSize)
    }

    fun loadMoreCommentData(articleId: String, communeId: String, sortType: String, pageSize: String) {
        // The page is raised first, so after page 1 the next request is for page 2.
        mCommentPage++
        fetchCommentData(articleId, communeId, sortType, pageSize)
    }

    /**
     * A page without comments is EMPTY (no more). A failed page is asked for again on the next load.
     */
    private fun fetchCommentData(articleId: String, communeId: String, sortType: String, pageSize: String) {
        // The body gets this ViewModel rather than a page number, so the page it sends follows
        // mCommentPage.
        val body = CommentBody(articleId, communeId, sortType, pageSize, this)
        scopeNetLife {
            val response = awaitResponse { postArticleComments(APIConstants.COMMENT_LIST, block = body) }
            // A successful reply with null data or an empty content list is turned into EMPTY. An
            // example is a load-more past the last page that returns no comments.
            if (response.requestStatus == RequestState.SUCCESS && response.data?.content.isNullOrEmpty()) {
                response.requestStatus = RequestState.EMPTY
            }
            // The counter only rolls back above page 1. After a failed page 3 it returns to 2, so
            // the next load-more asks for 3 again; a failed refresh stays at 1.
            if (response.requestStatus == RequestState.ERROR && mCommentPage > 1) mCommentPage--
            _commentData.value = response
        }
    }

    /**
     * @param targetId  帖子、评论或回复的 id
     * @param targetType ARTICLE、COMMENT 或 REPLY
     * @param likeType LIKE、NOTLIKE 或 QUESTION
     * @param likeAction CREATE 或 CANCEL
     */
    fun changeLikeState(targetId: String, articleId: String, targetType: String, likeType: String, likeAction: String) {
        scopeNetLife {
            // Inside scopeNetLife, this is the coroutine scope, so the ViewModel must be named
            // with a label.
            requestLikeStateChange(targetType, likeType, likeAction, this@ArticleViewModel, articleId, targetId)
        }
    }

    fun changeTopState(articleId: String, isTop: Boolean) {
        scopeNetLife {
            // The top state only reaches observers through changeTopStateData; nothing here
            // changes a ChannelPostModel, whose isTop is read-only.
            _changeTopStateData.value = awaitResponse {
                postChangeTopState(APIConstants.TOP_AND_CANCEL_ARTICLE, block = ChangeTopStateBody(articleId, isTop))
            }
        }
    }

    fun addFavoriteState(domainId: String, type: String) {
        scopeNetLife {
            // Adding and removing a favorite both post to _favoriteState. An observer cannot tell
            // from the value alone which action produced it.
            _favoriteState.value = awaitResponse {
                postAddFavoriteState(APIConstants.UPDATE_FAVORITE_STATE, block = AddFavoriteStateBlock(domainId, type))
            }
        }
    }

    fun delFavoriteState(domainId: String, type: String) {
        scopeNetLife {
            _favoriteState.value = awaitResponse {
                delFavoriteDeleteRequest(this, APIConstants.UPDATE_FAVORITE_STATE, null, DelFavoriteDeleteBody(type, domainId))
            }
        }
    }

    /**
     * @param isForce 管理员、圈主删除他人的帖子
     */
    fun deleteArticle(articleId: String, isForce: Boolean = false, communeId: String = "") {
        scopeNetLife {
            _deleteArticleData.value = awaitResponse {
                deleteArticlePostRequest(this, APIConstants.DELETE_ARTICLE, null, DeleteArticleBody(articleId, isForce, communeId))
            }
        }
    }

    /**
     * Unlike comments, no page state is kept for post lists; the caller passes pageNo each time,
     * with pages of 10 unless told otherwise.
     */
    fun fetchPostListData(id: String?, pageType: String?, sortType: String, userId: String?, pageNo: Int, pageSize: Int = 10) {
        val body = FetchPostListDataRequestBlock(id, pageType, sortType, userId, pageNo, pageSize)
        scopeNetLife {
            _channelPostList.value = awaitResponse {
                postFetchPostListData(APIConstants.CHANNEL_POST_LIST, null, body)
            }.contentPage()
        }
    }

    /**
     * This list and the collected list below both take pageNo from the caller and default to 10
     * per page.
     */
    fun fetchFollowMemberPoster(pageNo: Int, pageSize: Int = 10) {
        scopeNetLife {
            _followMemberPosterList.value = awaitResponse {
                postFetchFollowMemberPoster(APIConstants.FOLLOW_MEMBER_ARTICLE_LIST, null, FetchFollowMemberPosterRequestBlock(pageNo, pageSize))
            }.contentPage()
        }
    }

    fun fetchCollectedList(pageNo: Int, pageSize: Int = 10) {
        scopeNetLife {
            _collectedPostListData.value = awaitResponse {
                postCollectedList(APIConstants.MY_COLLECTED_LIST, block = CollectedListBody(pageNo, pageSize))
            }.contentPage()
        }
    }

    /**
     * The answer is read as text (postString) and parsed here; code 519 asks for real-name
     * verification.
     */
    fun pushArticle(
        communeId: String,
        channelId: String,
        description: String,
        pureContent: String,
        content: String,
        multimediaData: List<PushArticleActivity.MultimediaData>
    ) {
        // The body is built before the coroutine starts, so it holds the arguments as they were at
        // the call.
        val body = pushArticleBody(communeId, channelId, description, pureContent, content, false, multimediaData)
        scopeNetLife {
            _pushArticleState.value = awaitResponse {
                // The anonymous TypeToken subclass keeps the Boolean type argument, which erasure
                // would otherwise lose. If the text is not valid JSON of this shape, fromJson
                // throws.
                Gson().fromJson<BaseResponse<Boolean>>(
                    postString(APIConstants.PUSH_ARTICLE, block = body),
                    object : TypeToken<BaseResponse<Boolean>>() {}.type
                )
            }
        }
    }

    /**
     * No scope is opened here, unlike saveArticleDraft; the call goes straight to
     * readArticleDraft.
     */
    fun fetchArticleDraft(communeId: String, channelId: String) = readArticleDraft(communeId, channelId)

    fun saveArticleDraft(communeId: String, channelId: String, editsDataList: List<RichTextEditor.EditData>) {
        // viewModelScope cancels the save when the ViewModel is cleared. The helper is given the
        // ViewModel so it can reach the internal draft fields.
        viewModelScope.launch { saveArticleDraft(this@ArticleViewModel, communeId, channelId, editsDataList) }
    }
}
