/*
 * Shows a paged RecyclerView of posts, or of one person's posts and comments, for a list type
 * chosen when the fragment is created. setData reads the type and optional target id from the
 * arguments, then sets up the adapter, the refresh and load-more paging, the view-model observers
 * and the event listeners, in that order. Requests go out through fetchPageData using the page
 * index held by pageRefresh, and every list response comes back through bindItemData, which
 * replaces or appends models. Item clicks record actionPosition so that later like, unfavorite and
 * delete results update or remove the right row. Likes and deletions made on other screens arrive
 * through LiveDataBus and are applied to matching rows in place.
 */
package com.pelritec.commune.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.pelritec.commune.R
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseBindingFragment
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.FragmentPostListBinding
import com.pelritec.commune.model.ChannelPostModel
import com.pelritec.commune.model.CollectedPostModel
import com.pelritec.commune.model.HotCommentModel
import com.pelritec.commune.model.LikeModel
import com.pelritec.commune.model.PostOrCommentModel
import com.pelritec.commune.utils.LiveDataBus
import com.pelritec.commune.utils.SharePresenterUtil
import com.pelritec.commune.utils.XSSUtil
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.viewmodel.ArticleViewModel
import com.pelritec.commune.viewmodel.CommentViewModel
import com.pelritec.commune.viewmodel.PersonViewModel
import com.pelritec.commune.expand.getDp
import com.pelritec.commune.ui.activity.ArticleActivity
import com.pelritec.commune.ui.dialog.ConfirmBottomDialog
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.toast.ToastUtils

/**
 * 帖子列表展示
 */
class PostListFragment : BaseBindingFragment<FragmentPostListBinding>() {
    /**
     * True sorts the channel list by newest and false by recommended; it is loaded from shared
     * preferences in init and changed through setSortTypeBoolean.
     */
    private var sortTypeBoolean: Boolean = false
    private val articleViewModel by viewModels<ArticleViewModel>()
    private val personViewModel by viewModels<PersonViewModel>()
    private val commentViewModel by viewModels<CommentViewModel>()
    /**
     * Holds one of the TYPE_ constants and is set in setData from the arguments; every binding,
     * click and fetch branch depends on it, so it must be set before initList runs.
     */
    lateinit var listType: String
    /**
     * Id of the channel or person whose items are listed; it is null for follow and collect lists,
     * and when it is null, person-list fetches send nothing.
     */
    private var targetId: String? = null
    /**
     * Adapter position of the last clicked row; the like, unfavorite and delete observers read it
     * when their results arrive, so a newer click made before an older result arrives changes
     * which row that result touches.
     */
    private var actionPosition: Int = 0

    companion object {
        private const val KEY_STRING_LIST_TYPE = "key_string_list_type"
        private const val KEY_STRING_ID = "key_string_id"
        /**
         * Preference key under which the channel sort choice is stored as a boolean.
         */
        const val SP_BOOLEAN_SORT_TYPE = "sp_str_sort_type"
        const val EVENT_NOTIFY_REFRESH = "list_fragment_event_notify_refresh"
        const val TYPE_CHANNEL = "type_channel"
        const val TYPE_COLLECT = "type_collect"
        const val TYPE_FOLLOW = "type_follow"
        /**
         * The three person types are sent unchanged as the request's action type in fetchPageData.
         */
        const val TYPE_PERSON_ALL = "ALL"
        const val TYPE_PERSON_POST = "ARTICLE"
        const val TYPE_PERSON_COMMENT = "COMMENT"

        /**
         * Builds the fragment with its list type and, only when one is given, the target id;
         * setData throws if the type is absent.
         */
        fun newInstance(type: String, id: String? = null): PostListFragment {
            val args = Bundle()
            args.putString(KEY_STRING_LIST_TYPE,type)
            if (id != null) {
                args.putString(KEY_STRING_ID, id)
            }
            val fragment = PostListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    init {
        // Runs at construction, before any arguments are read, so the stored sort choice is ready
        // for the first channel request.
        sortTypeBoolean = SharePresenterUtil.getBoolean(SP_BOOLEAN_SORT_TYPE)
    }

    /**
     * Builds a two-colour line with the nickname in black and the text after it in grey; for a
     * nickname "Li：" and text "hello", the spans cover 0 to 3 and 3 to 8.
     */
    private fun getCommentSpannableString(nickName: String, text: String): SpannableString {
        return SpannableString("$nickName$text").apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.commonBlack)),
                0,
                nickName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.commonGrey2)),
                nickName.length,
                nickName.length + text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    private fun initList() {
        // A zero change duration stops the cross-fade when a row is redrawn after a like update.
        binding.rv.itemAnimator?.changeDuration = 0
        binding.rv.setHasFixedSize(true)
        binding.rv.divider {
            setDivider(getDp(10), false)
            endVisible = true
        }.setup {
            // The row layout is chosen by thumbnail count, so a post with 3 images uses the
            // three-image layout, which holds the views iv1 to iv3.
            addType<ChannelPostModel> { getListViewLayout(thumbnails.size) }
            addType<CollectedPostModel> { getListViewLayout(domain.thumbnails.size) }
            addType<PostOrCommentModel> {
                // Person lists mix posts and comments; only items whose action type is "ARTICLE"
                // get a thumbnail layout, and all others use the comment row.
                if (actionType == "ARTICLE") getListViewLayout(thumbnails.size) else R.layout.item_person_comment
            }
            onBind {
                // Channel, collect and follow lists hold only posts; in person lists, the item's
                // own action type picks the binder.
                if (listType == TYPE_CHANNEL || listType == TYPE_COLLECT || listType == TYPE_FOLLOW) {
                    setPostItem()
                } else if (getModel<PostOrCommentModel>().actionType == "COMMENT") {
                    setCommentItem()
                } else {
                    setPostItem()
                }
            }
            // One handler serves the whole row and each of its buttons; the shared item id is
            // resolved first, then the clicked view id selects the action below.
            onClick(R.id.clItem, R.id.tvLike, R.id.tvNoLike, R.id.tvWhat, R.id.tvCollectDelete, R.id.tvPostDelete,
                R.id.tvComment1, R.id.tvComment2,
            ) {
                // setPostItem marks a reaction button selected when the current user already chose
                // it, so clicking a selected button sends "CANCEL" and clicking an unselected one
                // sends "CREATE".
                val isCancel = findView<View>(it).isSelected
                val itemId: String
                val likeAction = if (isCancel) "CANCEL" else "CREATE"
                // Saved before any request is sent, so the result observers in bindData can find
                // this row again.
                actionPosition = modelPosition
                when (listType) {
                    TYPE_CHANNEL -> {
                        val item = getModel<ChannelPostModel>()
                        itemId = item.id
                    }

                    TYPE_COLLECT -> {
                        val item = getModel<CollectedPostModel>().domain
                        itemId = item.id
                    }

                    TYPE_FOLLOW -> {
                        val item = getModel<ChannelPostModel>()
                        itemId = item.id
                    }

                    else -> {
                        // Person-list items, comments included, use the article id, so opening or
                        // reacting targets the parent article.
                        val item = getModel<PostOrCommentModel>()
                        itemId = item.articleId
                    }
                }
                when (it) {
                    R.id.tvLike -> {
                        // The same id is passed for both target arguments because every reaction
                        // sent from this handler is of type "ARTICLE".
                        articleViewModel.changeLikeState(itemId, itemId, "ARTICLE","LIKE",likeAction)
                    }
                    R.id.tvNoLike -> {
                        articleViewModel.changeLikeState(itemId, itemId, "ARTICLE","NOTLIKE", likeAction)
                    }
                    R.id.tvWhat -> {
                        articleViewModel.changeLikeState(itemId, itemId, "ARTICLE","QUESTION", likeAction)
                    }

                    R.id.clItem -> {//查看文章详情
                        // Tells ArticleActivity whether the row was a comment; only person lists
                        // can hold comments.
                        var isComment: Boolean = false
                        if(listType == TYPE_PERSON_ALL || listType == TYPE_PERSON_COMMENT ||
                            listType == TYPE_PERSON_POST){
                            val item = getModel<PostOrCommentModel>()
                            isComment =  item.actionType == "COMMENT"
                        }

                        if(listType == TYPE_PERSON_ALL || listType == TYPE_PERSON_COMMENT ||
                            listType == TYPE_PERSON_POST){
                            val item = getModel<PostOrCommentModel>()
                            // A deleted article in a person list shows a toast instead of opening
                            // the detail screen.
                            if(item.deleted){
                                ToastUtils.show(resources.getString(R.string.delete_post))
                                return@onClick
                            }
                        }
                        ArticleActivity.startInstance(requireContext(), itemId, isComment)
                    }
                    R.id.tvCollectDelete -> {
                        val item = getModel<CollectedPostModel>()
                        // The row is removed only later, by the favoriteState observer, which uses
                        // actionPosition.
                        articleViewModel.delFavoriteState(item.domainId, item.type)
                    }
                    R.id.tvPostDelete -> {
                        val item = getModel<PostOrCommentModel>()
                        val isPost = item.actionType == "ARTICLE"
                        val content = if (isPost) "删除当前帖子？" else "删除这条评论或回复？"
                        // The delete request is sent only from the confirm button, and its result
                        // is handled by deleteArticleData or deleteCommentData.
                        ConfirmBottomDialog(context)
                            .setTitleText(getString(R.string.delete))
                            .setCancelBtnText(getString(R.string.cancel))
                            .setConfirmBtnText(getString(R.string.determine))
                            .setContentText(content)
                            .setCancelListener { dialog -> dialog.dismiss() }
                            .setConfirmListener { dialog ->
                                if (isPost) {
                                    articleViewModel.deleteArticle(item.articleId, false)
                                } else {
                                    // Comments are deleted by the item's own id, not by the
                                    // article id used elsewhere in this handler.
                                    commentViewModel.deleteComment(false, item.id)
                                }
                                dialog.dismiss()
                            }.show()
                    }
                    R.id.tvComment1, R.id.tvComment2 -> {
                        // Clicking a hot comment opens the article with the comment flag set.
                        ArticleActivity.startInstance(context, itemId, true)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun BindingAdapter.BindingViewHolder.setPostItem() {
        var authorAvatar: String?
        var authorName: String?
        var authorNameColor: Int = R.color.commonGrey2
        var authorLabelSwitch = false
        var authorLabelTitle: String? = null
        var authorLabelBg: Int? = null
        var articleDate: String?
        var articleDesc: String?
        var hotComments: List<HotCommentModel?>? = null
        var likes: List<LikeModel?>? = null
        var commentCount: Int
        var thumbnailFiles: List<String?>?
        when (listType) {
            TYPE_CHANNEL, TYPE_COLLECT, TYPE_FOLLOW -> {
                val item = if (listType == TYPE_COLLECT) getModel<CollectedPostModel>().domain
                else getModel<ChannelPostModel>()
                authorAvatar = item.authorAvatar
                authorName = item.authorName
                authorNameColor = item.nameColor
                // The label shows only when the model allows it and the author position text is
                // not empty.
                authorLabelSwitch = item.isLabelVisible && !TextUtils.isEmpty(item.authorPosition)
                authorLabelTitle = item.authorPosition
                authorLabelBg = item.labelBgDrawable
                articleDate = item.pushTimeFormat
                articleDesc = item.description
                hotComments = item.hotComments
                likes = item.likes
                commentCount = item.commentNum
                thumbnailFiles = item.thumbnails
            }
            else -> {
                val item = getModel<PostOrCommentModel>()
                authorAvatar = item.currentUserAvatar
                authorName = item.currentUserName
                // Person-list posts get the grey name colour and no label.
                authorNameColor = R.color.commonGrey2
                authorLabelSwitch = false
                articleDate = item.artPublishTime
                articleDesc = item.description
                hotComments = item.hotComments
                likes = item.likes
                commentCount = item.commentNum
                thumbnailFiles = item.thumbnails
            }
        }
        ImageLoader.loadAvatar(findView(R.id.cvHead), authorAvatar)
        findView<TextView>(R.id.tvName).let {
            it.text = authorName
            it.setTextColor(ContextCompat.getColor(it.context, authorNameColor))
        }
        findView<TextView>(R.id.tvMark).let {
            it.visibility = if (authorLabelSwitch) View.VISIBLE else View.GONE
            if (authorLabelTitle != null) {
                it.text = authorLabelTitle
            }
            if (authorLabelBg != null) {
                it.background = ContextCompat.getDrawable(requireContext(), authorLabelBg)
            }
        }

        findView<TextView>(R.id.tvTime).text="${"发布于"}$articleDate"
        findView<TextView>(R.id.tvDetail).let {
            // The description view is hidden when the text is empty; otherwise it shows the text
            // after XSSUtil decoding.
            it.visibility = if (!TextUtils.isEmpty(articleDesc)) View.VISIBLE else View.GONE
            it.text = XSSUtil.decodeXSSText(articleDesc.orEmpty())
        }
        // The first hot-comment line shows when there is at least one hot comment, and the second
        // only when there are more than one; with 2 comments, compareTo returns 1 and both lines
        // show.
        findView<View>(R.id.tvComment1).visibility =
            if (hotComments?.isNotEmpty() == true) View.VISIBLE else View.GONE
        findView<View>(R.id.tvComment2).visibility =
            if (hotComments?.size?.compareTo(1) == 1) View.VISIBLE else View.GONE
        // Comment views are found by name (tvComment_1, tvComment_2 and so on), so each entry
        // needs a matching view in the layout and must be non-null.
        hotComments?.forEachIndexed { index, it ->
            findView<TextView>(getViewId("tvComment_${index + 1}")).text =
                getCommentSpannableString(it!!.userName + "：", it.content)
        }

        // Each like entry is routed to its button by type and unknown types are skipped; a count
        // of zero shows as blank text.
        likes?.forEach { like ->
            var likeView: TextView? = null
            when (like?.type) {
                "LIKE" -> likeView = findView<TextView>(R.id.tvLike)
                "NOTLIKE" -> likeView = findView<TextView>(R.id.tvNoLike)
                "QUESTION" -> likeView = findView<TextView>(R.id.tvWhat)
            }
            likeView?.let {
                it.text = if (like!!.num  > 0) like.num.toString() else ""
                it.isSelected = like.clickedByThisUser
            }
        }

        // With no comments, the count label falls back to a string resource.
        findView<TextView>(R.id.tvComment).text =
            if (commentCount > 0) commentCount.toString() else resources.getString(R.string.all_work_discuss_detail_active)
        // Images go into the views named iv1, iv2 and so on, and the layout picked by
        // getListViewLayout supplies one view per thumbnail for counts up to 9.
        thumbnailFiles?.forEachIndexed { i, file ->
            ImageLoader.loadImage(findView<ImageView>(getViewId("iv${i + 1}")), file)
        }
        // The unfavorite button appears only in the collect list.
        findView<View>(R.id.tvCollectDelete).visibility =
            if (listType == TYPE_COLLECT) View.VISIBLE else View.GONE
        // The delete button appears only in person lists of the current user, that is, when no
        // target id is set or it equals the signed-in user id.
        findView<View>(R.id.tvPostDelete).visibility =
            if ((listType == TYPE_PERSON_ALL || listType == TYPE_PERSON_COMMENT || listType == TYPE_PERSON_POST)
                && (targetId.isNullOrEmpty() || targetId == UserDataModel.userId)) View.VISIBLE else View.GONE
    }


    @SuppressLint("SetTextI18n")
    fun BindingAdapter.BindingViewHolder.setCommentItem() {
        val item = getModel<PostOrCommentModel>()
        ImageLoader.loadAvatar(findView<ImageView>(R.id.cvImg), item.currentUserAvatar)
        findView<TextView>(R.id.tvName).text = item.currentUserName
        findView<TextView>(R.id.tvCommentTime).text = "${"发布于"}${item.comPublishTime}"
        findView<TextView>(R.id.tvComment).text = item.commentContent
        findView<View>(R.id.tvPostDelete).visibility =
            if ((listType == TYPE_PERSON_ALL || listType == TYPE_PERSON_COMMENT || listType == TYPE_PERSON_POST)
                && (targetId.isNullOrEmpty() || targetId == UserDataModel.userId)) View.VISIBLE else View.GONE
        if(item.deleted){
            findView<TextView>(R.id.tvPost).text = resources.getString(R.string.delete_post)
            findView<ShapeableImageView>(R.id.iv).visibility = View.GONE
        }else{
            val postContent = StringBuffer()
            // The preview reads "userName：description", with a fixed placeholder used when the
            // description is empty.
            postContent.append(item.userName).append("：").append(if(item.description.isEmpty()) "发布了图片" else XSSUtil.decodeXSSText(item.description))
            findView<TextView>(R.id.tvPost).text = postContent.toString()
            // Only the first thumbnail is previewed.
            if (item.thumbnails != null && item.thumbnails.isNotEmpty()) {
                findView<ShapeableImageView>(R.id.iv).visibility = View.VISIBLE
                ImageLoader.loadImage(findView<ImageView>(R.id.iv),item.thumbnails[0])
            } else {
                findView<ShapeableImageView>(R.id.iv).visibility = View.GONE
            }
        }
    }

    @LayoutRes
    fun getListViewLayout(num: Int): Int {
        return when (num) {
            1 -> R.layout.item_home_rv_one
            2 -> R.layout.item_home_rv_two
            3 -> R.layout.item_home_rv_three
            4 -> R.layout.item_home_rv_four
            5 -> R.layout.item_home_rv_five
            6 -> R.layout.item_home_rv_six
            7 -> R.layout.item_home_rv_seven
            8 -> R.layout.item_home_rv_eight
            9 -> R.layout.item_home_rv_nine
            else -> R.layout.item_home_rv_zero
        }
    }

    private fun bindData() {
        articleViewModel.run {
            // Applies a successful reaction to the cached row at actionPosition instead of
            // reloading the list.
            likeStateChange.observe(this@PostListFragment) {
                if (it.requestStatus == RequestState.SUCCESS) {
                    val data = it.data ?: return@observe
                    var likeArr: MutableList<LikeModel>? = null
                    // getOrNull yields null if no row is left at that position, and the safe casts
                    // then leave likeArr null, so nothing changes.
                    val oldData = binding.rv.mutable.getOrNull(actionPosition)
                    when(listType) {
                        TYPE_CHANNEL,TYPE_FOLLOW -> {
                            likeArr = (oldData as ChannelPostModel?)?.likes
                        }
                        TYPE_COLLECT -> {
                            likeArr = (oldData as CollectedPostModel?)?.domain?.likes
                        }
                        else -> {
                            likeArr = (oldData as PostOrCommentModel?)?.likes
                        }
                    }
                    if(likeArr != null) {
                        val isLike = data.likeAction == "CREATE"
                        // Relies on the likes list holding LIKE at index 0, NOTLIKE at 1 and
                        // QUESTION at 2; a CREATE on a LIKE count of 4 makes it 5 and marks it
                        // selected, while a CANCEL makes it 3.
                        when(data.likeType) {
                            "NOTLIKE" -> {
                                likeArr[1].clickedByThisUser = isLike
                                likeArr[1].num = if(!isLike)likeArr[1].num - 1 else likeArr[1].num + 1
                            }
                            "QUESTION" -> {
                                likeArr[2].clickedByThisUser = isLike
                                likeArr[2].num = if(!isLike)likeArr[2].num - 1 else likeArr[2].num + 1
                            }
                            "LIKE" -> {
                                likeArr[0].clickedByThisUser = isLike
                                likeArr[0].num = if(!isLike)likeArr[0].num - 1 else likeArr[0].num + 1
                            }
                        }
                            // The "like" payload asks the adapter for a partial rebind of that
                            // row.
                            binding.rv.bindingAdapter.notifyItemChanged(actionPosition,"like")
                    }
                } else {
                    ToastUtils.show("操作失败")
                }
            }
            // Result of tvCollectDelete: on success, the row at actionPosition is removed and an
            // empty list switches to the empty page; the message is shown either way.
            favoriteState.observe(this@PostListFragment) {
                if (it.success) {
                    val adapter = binding.rv.bindingAdapter
                    adapter.mutable.removeAt(actionPosition)
                    adapter.notifyItemRemoved(actionPosition)
                    if (adapter.modelCount < 1) binding.pageRefresh.showEmpty()
                }
                ToastUtils.show(it.message)
            }
            // Result of deleting a post from a person list: on success, the row at actionPosition
            // leaves the list, and the returned data is shown as a toast.
            deleteArticleData.observe(this@PostListFragment) {
                if (it.success) {
                    binding.rv.bindingAdapter.notifyItemRemoved(actionPosition)
                    binding.rv.bindingAdapter.mutable.removeAt(actionPosition)
                    if(binding.rv.bindingAdapter.modelCount < 1) binding.pageRefresh.showEmpty()
                }
                ToastUtils.show(it.data)
            }
            // All list sources share bindItemData, which handles the paging state for each of
            // them.
            channelPostList.observe(this@PostListFragment){
                bindItemData(it)
            }
            followMemberPosterList.observe(this@PostListFragment) {
                bindItemData(it)
            }
            collectedPostListData.observe(this@PostListFragment){
                bindItemData(it)
            }
        }
        commentViewModel.run {
            // Result of deleting a comment, handled the same way as an article deletion.
            deleteCommentData.observe(this@PostListFragment) {
                if (it.success) {
                    binding.rv.bindingAdapter.mutable.removeAt(actionPosition)
                    binding.rv.bindingAdapter.notifyItemRemoved(actionPosition)
                    if(binding.rv.bindingAdapter.modelCount < 1) binding.pageRefresh.showEmpty()
                }
                ToastUtils.show(it.data)
            }

        }
        personViewModel.run {
            personPostOrCommentListData.observe(this@PostListFragment) {
                bindItemData(it)
            }
        }
    }

    /**
     * Applies one page of results according to pageRefresh.index: page 1 replaces the list or
     * shows the error or empty page, and later pages append items or end loading.
     */
    private fun <T> bindItemData(response: BaseResponse<List<T>>)  {
        val page = binding.pageRefresh.index
        when(response.requestStatus) {
            RequestState.ERROR -> {
                ToastUtils.show(response.message)
                if (page == 1) {
                    binding.pageRefresh.showError()
                    // When page 1 fails or is empty, the channel list still posts a topping
                    // result, so the listener receives a null top post.
                    if (listType==TYPE_CHANNEL) sendToppingBarData()
                } else {
                    // A failed load-more ends the footer and steps back, so the next one asks for this page again.
                    binding.pageRefresh.index -= 1
                    binding.pageRefresh.finish(success = false)
                }
            }
            RequestState.EMPTY -> {
                if (page == 1) {
                    binding.pageRefresh.showEmpty()
                    if (listType==TYPE_CHANNEL) sendToppingBarData()
                } else {
                    binding.pageRefresh.finish(hasMore = false)
                }
            }
            RequestState.SUCCESS -> {
                response.data?.let {
                    // A page of 10 or more items counts as a sign that more may follow; 7 items on
                    // page 2 end load-more.
                    val hasMore = it.size >= 10
                    if (page == 1) {
                        binding.pageRefresh.showContent(hasMore)
                        if(listType==TYPE_CHANNEL) {
                            // On the first channel page, findToppingBarData sets the models itself
                            // after taking out the pinned post, so the generic setModels call is
                            // skipped.
                            findToppingBarData(it as MutableList<ChannelPostModel>)
                            return
                        }
                        binding.rv.setModels(it)
                    } else {
                        binding.pageRefresh.finish(hasMore = hasMore)
                        binding.rv.addModels(it)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Hooks events from other screens: the fragment results for a sort change and for a refresh
     * restart from page 1, and the LiveDataBus events carry likes and deletions made elsewhere.
     */
    private fun bindNotifyListener(){
        //频道过滤
        setFragmentResultListener("event_channel_change_sort"){ _, bundle ->
            setSortTypeBoolean(bundle.getBoolean("event_channel_change_sort"))
            // Resetting the index makes bindItemData treat the response as a first page.
            binding.pageRefresh.index = 1
            fetchPageData()
        }
        setFragmentResultListener(EVENT_NOTIFY_REFRESH){ _, _ ->
            binding.pageRefresh.index = 1
            fetchPageData()
        }
        LiveDataBus.with("event_article_like").observe(this@PostListFragment){
            eventUpdateList("event_article_like",it)
        }
        LiveDataBus.with("event_article_delete").observe(this@PostListFragment){
            eventUpdateList("event_article_delete", it )
        }
    }

    private fun eventUpdateList(eventType: String,bundle: Bundle){
        // Events without an article id are ignored, as is a list that has no models.
        val articleId = bundle.getString("key_string_article_id")?:return
        // Works on a copy of the models, so rows removed by eventUpdateDelete do not change the
        // list being walked.
        val list = mutableListOf<Any?>()
        list.addAll(binding.rv.bindingAdapter.models?:return)
        list.forEachIndexed { index, item ->
            if(listType== TYPE_CHANNEL || listType== TYPE_COLLECT || listType== TYPE_FOLLOW){
                val itemChild = if(listType== TYPE_COLLECT) (item as CollectedPostModel).domain  else (item as ChannelPostModel)
                if(itemChild.id == articleId){
                    when(eventType){
                        "event_article_delete" ->{
                            eventUpdateDelete(index)
                        }
                        "event_article_like" ->{
                            // In this branch, a missing like list returns from eventUpdateList
                            // itself, while the person-list branch below only skips the current
                            // item.
                            val likeArr = bundle.getParcelableArrayList<LikeModel>("key_parcelable_list_like")?:return
                            eventUpdateLike(itemChild.likes,likeArr,index)
                        }
                    }
                }
            }else{
                item as PostOrCommentModel
                // Comment rows never match, since the event carries an article id.
                if(item.actionType == "COMMENT") return@forEachIndexed
                if(item.articleId == articleId){
                    when(eventType){
                        "event_article_delete" -> {
                            eventUpdateDelete(index)
                        }
                        "event_article_like" -> {
                            val likeArr = bundle.getParcelableArrayList<LikeModel>("key_parcelable_list_like")?:return@forEachIndexed
                            eventUpdateLike(item.likes,likeArr,index)
                        }
                    }
                }
            }
        }
    }



    /**
     * Removes one row after a deletion made elsewhere and shows the empty page when no rows
     * remain.
     */
    private fun eventUpdateDelete(position:Int){
        val adapter = binding.rv.bindingAdapter
        adapter.mutable.removeAt(position)
        adapter.notifyItemRemoved(position)
        if (adapter.mutable.isEmpty()) {binding.pageRefresh.showEmpty()}
    }

    /**
     * Replaces the row's like entries in place, so the model keeps the same list object, then
     * redraws the row with the "like" payload.
     */
    private fun eventUpdateLike(likeArr: MutableList<LikeModel>,newArr: List<LikeModel>,position: Int){
        likeArr.clear()
        likeArr.addAll(newArr)
        binding.rv.bindingAdapter.notifyItemChanged(position,"like")
    }


    private fun fetchData() {
        // autoRefresh starts the first load; the refresh handler resets to page 1, and load-more
        // raises the index before fetching.
        binding.pageRefresh.autoRefresh()
        binding.pageRefresh.onRefresh {
            index = 1
            fetchPageData()
        }
        binding.pageRefresh.onLoadMore {
            index += 1
            fetchPageData()
        }
    }

    /**
     * Sends the request for the current list type and page; results come back through the
     * observers set up in bindData.
     */
    private fun fetchPageData() {
        val page = binding.pageRefresh.index
        when(listType) {
            "ALL","ARTICLE","COMMENT" -> {
                // Person lists need a target id, and without one no request is sent.
                targetId?.let { personViewModel.fetchPostOrCommentData(it,listType, page) }
            }
            TYPE_CHANNEL -> {
                // true gives "NEWEST" and false gives "RECOMMEND".
                val sortType = if(sortTypeBoolean) "NEWEST" else "RECOMMEND"
                articleViewModel.fetchPostListData(targetId,null,sortType,null,page)
            }
            TYPE_FOLLOW -> {
                articleViewModel.fetchFollowMemberPoster(page)
                // On a first-page follow load, the parent is also told to refresh.
                if(page == 1) setFragmentResult("follow_activity_event_notify_refresh", Bundle())
            }
            TYPE_COLLECT -> {
                articleViewModel.fetchCollectedList(page)
            }
        }

    }

    /**
     * Takes the first pinned post out of the first channel page and sends it to the topping bar,
     * showing the empty page if it was the only post; with no pinned post, the list is shown
     * unchanged and a null top post is sent.
     */
    private fun findToppingBarData(list: MutableList<ChannelPostModel>) {
        var topPost: ChannelPostModel? = null
        val topList = list.filter { it.isTop }
        if (topList.isNotEmpty()){
            topPost = topList[0]

            val remainList = mutableListOf<ChannelPostModel>()
            list.forEach {
                if(it != topPost) remainList.add(it)
            }
            //只展示置顶帖子
            if(remainList.isEmpty()){
                binding.pageRefresh.showEmpty()
            }else{
                binding.rv.setModels(remainList)
            }
            sendToppingBarData(topPost)
        }else{
            binding.rv.setModels(list)
        }
        sendToppingBarData(topPost)
    }

    private fun sendToppingBarData(topPost: ChannelPostModel? = null){
        // The parent receives the post, or null, under the key "EVENT_TOPPING_DATA".
        setFragmentResult("EVENT_TOPPING_DATA", Bundle().apply { putParcelable("EVENT_TOPPING_DATA", topPost) })
    }

    private fun setSortTypeBoolean(status: Boolean){
        // The choice is persisted before the field is updated, so a newly created fragment reads
        // the same order in init.
        SharePresenterUtil.put(SP_BOOLEAN_SORT_TYPE,status)
        sortTypeBoolean = status
    }

    /**
     * Looks up a view id by resource name at bind time; Resources.getIdentifier returns 0 when no
     * id has that name.
     */
    private fun getViewId(name: String): Int {
        return resources.getIdentifier(name, "id", requireActivity().packageName)
    }

    override fun setData() {
        // A missing list type is a hard failure, since every later step depends on it.
        listType = arguments?.getString(KEY_STRING_LIST_TYPE) ?: throw NullPointerException("类型不能为空")
        targetId = arguments?.getString(KEY_STRING_ID)
        // The adapter is set up before paging and the observers, because the observers write to
        // the adapter of binding.rv.
        initList()
        fetchData()
        bindData()
        bindNotifyListener()
    }

}
