/*
 * Shows one long-form post: its HTML body sits in a WebView header of a RecyclerView, and a paged
 * comment list with nested reply lists follows it. A bottom bar offers commenting, favoriting and
 * sharing. onCreate wires the views and the LiveData observers first and then requests the
 * article. The articleDetail observer caches the author, commune, follow, favorite and pin state,
 * and then asks for the first comment page. Click handlers record the acting adapter, the model
 * position and whether the target is a reply (actionAdapter, actionPosition, isReply) before a
 * request. The like, delete and comment-success callbacks read those fields back to patch the list
 * in place instead of reloading it.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils
import com.pelritec.commune.R
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.ActivityArticleBinding
import com.pelritec.commune.databinding.ItemArticleCommentBinding
import com.pelritec.commune.model.ArticleModel
import com.pelritec.commune.model.CommentModel
import com.pelritec.commune.model.LikeModel
import com.pelritec.commune.model.ReplayModel
import com.pelritec.commune.ui.dialog.CommentInputDialogFragment
import com.pelritec.commune.ui.dialog.CommentOperationDialogFragment
import com.pelritec.commune.ui.dialog.ConfirmBottomDialog
import com.pelritec.commune.ui.dialog.PostMoreMenuDialogFragment
import com.pelritec.commune.ui.dialog.ShareDialogFragment
import com.pelritec.commune.utils.ClipboardUtils
import com.pelritec.commune.utils.LiveDataBus
import com.pelritec.commune.utils.limitLength
import com.pelritec.commune.utils.maxNumber
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.viewmodel.ArticleViewModel
import com.pelritec.commune.viewmodel.CommentViewModel
import com.pelritec.commune.viewmodel.CommuneViewModel
import com.pelritec.commune.viewmodel.MemberViewModel
import com.pelritec.commune.viewmodel.ReportViewModel
import com.pelritec.commune.viewmodel.ShareViewModel
import com.pelritec.commune.weight.TextSwitchView
import com.pelritec.commune.weight.webview.BaseWebClient
import com.pelritec.commune.weight.webview.BaseWebView
import com.pelritec.commune.weight.webview.PreviewImageJSInterface
import com.pelritec.commune.weight.webview.PreviewImageWebViewClient
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.brv.utils.models
import com.hjq.toast.ToastUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 长文详情页
 */
class ArticleActivity : BaseBindingActivity<ActivityArticleBinding>() {

    /**
     * 外部跳转可传入 key_need_to_comment_list 代表是否需要到达评论列表页
     */
    companion object {
        /**
         * Fragment tags for the comment input, comment operation and share dialogs shown through
         * supportFragmentManager.
         */
        private const val DIALOG_COMMENT_TAG = "DIALOG_COMMENT_TAG"
        private const val TAG_COMMENT_OPERATION_DIALOG = "comment_operation_dialog"
        private const val TAG_SHARE_DIALOG = "share_dialog"

        /**
         * Intent extra keys. The id is read lazily by mArticleId, and the comment-list flag is
         * read in fetchData.
         */
        private const val KEY_ARTICLE_ID = "key_article_id"
        private const val KEY_NEED_TO_COMMENT_LIST = "key_need_to_comment_list"

        //最低回复数
        private const val MIN_REPLY_COMMENT_COUNT = 2

        /**
         * Callers pass false or null to stay at the article. A null extra is read back as false by
         * getBooleanExtra's default in fetchData.
         */
        fun startInstance(context: Context, articleId: String, toCommentList: Boolean? = false) {
            Intent(context, ArticleActivity::class.java).apply {
                putExtra(KEY_ARTICLE_ID, articleId)
                putExtra(KEY_NEED_TO_COMMENT_LIST, toCommentList)
            }.also { context.startActivity(it) }
        }
    }

    /**
     * All view models are activity-scoped, so the observers in bindData and the dialogs started
     * here share one instance of each.
     */
    val viewModel: ArticleViewModel by viewModels()
    private val memberViewModel: MemberViewModel by viewModels()
    private val reportViewModel: ReportViewModel by viewModels()
    val communeViewModel: CommuneViewModel by viewModels()
    val commentViewModel: CommentViewModel by viewModels()
    private val shareViewModel: ShareViewModel by viewModels()

    //帖子id
    val mArticleId by lazy { intent.getSerializableExtra(KEY_ARTICLE_ID) as String }

    //帖子作者id
    private var mAuthorId: String = ""

    //当前帖子的饭团id
    var communeId: String = ""

    //关注状态
    private var followState: String = "UNFOLLOW"

    //当前用户类型(之前的枚举类型)
    var userTypeEnums: String = ""

    //评论排序方式
    private var mSortType: String = "RECOMMEND"

    //当前操作的对象id，可能是评论id可能是回复id
    var actionTargetId: String = ""

    //是否禁言
    private var shutUpStatus: String? = null

    //禁言结束时间
    private var shutUpEndTime: String = ""

    //是否已收藏
    private var mIsCollected = false

    //页面滑动距离
    private var scrollY = 0

    //是否刚切换了评论排序方式
    private var mJustChangeSortType = false

    //帖子排序
    private var postSortTypeEnums: String = "DEFAULT"

    //评论数
    private var commentCount = 0

    //当前列表Adapter
    var actionAdapter: BindingAdapter? = null

    //当前操作的item position
    var actionPosition = 0

    //是否是点击的回复
    var isReply: Boolean = false

    //当前长按评论回复的用户id
    var currentLongClickUserId = ""

    //当前长按评论回复的用户在饭团中的类型
    var currentLongClickUserDignity = "NOTMEMBER"

    //当前长按评论回复的文字，用于复制
    var currentLongClickText: String = ""

    //查询身份后要显示的弹窗(更多菜单、长按评论菜单)
    var userDignityType: DignityType = DignityType.MORE_MENU_DIALOG

    /**
     * The article's reaction models, filled in initArticleHeaderListener when the header binds.
     * The likeStateChange observer indexes this list as 0 LIKE, 1 NOTLIKE, 2 QUESTION, so its
     * order must match that mapping.
     */
    private var likes = emptyList<LikeModel>()

    /**
     * 收藏、取消收藏文章
     */
    private fun setCollectState() {
        // Reads mIsCollected and sets the label, the text colour and the top drawable together. It
        // is called after the article loads and after every successful favorite toggle.
        binding.tvCollect.apply {
            text = if (mIsCollected) "已收藏" else "收藏"
            val icon = if (mIsCollected) R.drawable.star_collected else R.drawable.star_uncollected
            val color =
                if (mIsCollected) R.color.theme_color else R.color.default_color_binding
            setTextColor(ContextCompat.getColor(this@ArticleActivity, color))
            setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        }
    }

    /**
     * 点赞、取消点赞评论回复
     */
    fun setThumbsState(textView: TextView, isThumbs: Boolean) {
        // The state is passed in rather than read from a model, so the caller decides whether the
        // view shows liked or unliked.
        val color =
            if (isThumbs) R.color.theme_color else R.color.login_code_btn_bg_color
        textView.setTextColor(ContextCompat.getColor(this, color))
        val icon = if (isThumbs) R.drawable.thumb_up_clicked else R.drawable.thumb_up_unclick
        textView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
    }

    /**
     * Order matters here: the list adapter must exist before bindData's observers call
     * binding.rv.bindingAdapter, and observers are attached before fetchData issues the first
     * request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tints the status bar to match the title bar colour resource.
        window.statusBarColor = ContextCompat.getColor(this, R.color.div_line_color)
        //初始化标题栏
        initTitleBar()
        //初始化底部评论输入框
        initCommentInputLine()
        //初始化列表
        initListData()
        //绑定响应式
        bindData()
        //请求数据
        fetchData()
        // Registered last. It only reacts to follow-state broadcasts from other screens.
        initLiveDataBus()
    }

    /**
     * 请求数据
     */
    private fun fetchData() {
        // Stored now, but only acted on once the article WebView finishes loading
        // (scrollToCommentTopDelay), because the comment header has no position before that.
        needToCommentList = intent.getBooleanExtra(KEY_NEED_TO_COMMENT_LIST, false)
        // Only the article is requested here. Comments are requested from the articleDetail
        // observer once communeId is known.
        viewModel.fetchArticle(mArticleId)
    }

    /**
     * 绑定响应式
     */
    private fun bindData() {
        //用户关注状态
        memberViewModel.userFollowStateData.observe(this) { response ->
            if (response.requestStatus == RequestState.SUCCESS) {
                // A success with null data is ignored, so the button keeps its previous label.
                val data = response.data
                if (data != null) {
                    // Cached so the next follow-button click sends the current state. The same
                    // FRIEND/FOLLOW/other mapping appears in initLiveDataBus and
                    // initArticleHeaderView, and all three must stay in sync.
                    followState = data.state
                    binding.btnFollow.apply {
                        when (data.state) {
                            "FRIEND" -> {
                                isSelected = true
                                text = resources.getString(R.string.friend)
                            }
                            "FOLLOW" -> {
                                isSelected = true
                                text = resources.getString(R.string.followed)
                            }
                            else -> {
                                isSelected = false
                                text = resources.getString(R.string.follow)
                            }
                        }
                    }
                }
            }
        }

        //长文详情
        viewModel.articleDetail.observe(this) {
            //文章头部数据
            binding.rv.bindingAdapter.apply {
                // The header is replaced, not appended, so a repeated article emission never
                // stacks a second article header above the comments.
                clearHeader(false)
                addHeader(it, animation = false)
            }
            //保存文章作者用户id
            mAuthorId = it.userId
            //保存关注状态
            followState = it.followStateEnum
            //保存收藏状态
            mIsCollected = it.isCollected
            //保存帖子中的饭团id
            communeId = it.communeId
            //保存帖子排序类型
            postSortTypeEnums = it.postSortTypeEnums
            //保存评论数
            commentCount = it.commentNum
            //头像加载
            ImageLoader.loadAvatar(binding.ivAvatar, it.authorAvatar)
            //评论对象
            binding.tvInputComment.text = "评论" + it.authorName + "的帖子"
            //名称
            binding.tvNickName.text = it.authorName
            //名称颜色
            if (it.authorPositionType == 10 || it.authorPositionType == 20) {
                //是否显示标签
                binding.tvUserLabel.visibility = View.VISIBLE
                // Only position types 10 and 20 get the label and the theme-coloured name.
                binding.tvUserLabel.text = it.authorPosition
                binding.tvNickName.setTextColor(resources.getColor(R.color.theme_color))
            } else {
                // INVISIBLE rather than GONE, so the label still takes its space and the name does
                // not shift.
                binding.tvUserLabel.visibility = View.INVISIBLE
                binding.tvNickName.setTextColor(resources.getColor(R.color.text_color))
            }
            // The time text comes preformatted from the model.
            binding.tvPushTime.text = "发布于${it.pushTimeFormat}"
            //收藏状态
            setCollectState()
            //评论区加入状态
            initNoJoinLine(it.shutUpStatus != null)
            // Null means the user has not joined the commune, which is why the join bar is shown
            // above. "ABLE" allows commenting, and any other value is treated as muted by
            // showCommentInputDialog.
            shutUpStatus = it.shutUpStatus
            //加载评论
            viewModel.refreshCommentData(mArticleId, communeId, mSortType, "10")
        }

        //评论列表
        viewModel.commentData.observe(this) { response ->
            when (response.requestStatus) {
                // Reaching or passing the last page closes load-more. For example, pageNo 3 of
                // pages 3 calls finish(true, false).
                RequestState.SUCCESS -> {
                    val data = response.data
                    if (data != null) {
                        if (data.pageNo >= data.pages) {
                            //没有更多了
                            binding.refreshLayout.finish(true, false)
                        } else binding.refreshLayout.finish() // more pages: load-more ends, so the next page can be asked for
                        // A first page that arrives right after a sort switch replaces the list.
                        // Any other page is appended, which also covers the initial load.
                        if (data.pageNo == 1 && mJustChangeSortType) {
                            //推荐、最新切换
                            mJustChangeSortType = false
                            binding.rv.bindingAdapter.apply {
                                // The old count is captured before clearing. For example, with one
                                // header and 10 old comments, adapter positions 1 to 10 are
                                // removed and the new page is inserted starting at position 1.
                                val itemCount = modelCount
                                mutable.clear()
                                notifyItemRangeRemoved(headerCount, itemCount)
                                mutable.addAll(data.content)
                                notifyItemRangeInserted(headerCount, data.content.size)
                            }
                        } else {
                            //首次加载 || 加载更多
                            binding.rv.bindingAdapter.addModels(data.content)
                        }
                    }
                }
                // With no comments at all, load-more is turned off and a Boolean footer (the
                // item_comment_list_footer layout) is added. The footerCount check keeps repeated
                // EMPTY results from adding a second one.
                RequestState.EMPTY -> {
                    binding.refreshLayout.setEnableLoadMore(false)
                    if (binding.rv.bindingAdapter.footerCount == 0) {
                        binding.rv.bindingAdapter.addFooter(true, 0, false)
                    }
                }
                // The toast and the error state of the refresh layout are both shown for every
                // failed page.
                RequestState.ERROR -> {
                    ToastUtils.show("请求错误")
                    binding.refreshLayout.showError()
                }
                else -> {
                }
            }
        }

        //添加、取消收藏
        viewModel.favoriteState.observe(this) { response ->
            if (response.requestStatus == RequestState.SUCCESS) {
                // The flag is flipped locally on success, not read back from the server, so each
                // successful add or delete toggles it exactly once.
                mIsCollected = !mIsCollected
                setCollectState()
            }
        }

        // One LiveData serves article reactions, comment likes and reply likes. A targetType of
        // "ARTICLE" selects the reaction branch, and anything else patches the comment or reply
        // recorded in actionAdapter and actionPosition.
        viewModel.likeStateChange.observe(this) { response ->
            if (response.requestStatus == RequestState.SUCCESS) {
                val data = response.data
                if (data != null && data.targetType == "ARTICLE") {
                    // Maps the reaction type to its index in likes. An unknown type gives -1,
                    // which skips the count update but still broadcasts the list.
                    val likeType = when (data.likeType) {
                        "LIKE" -> 0
                        "NOTLIKE" -> 1
                        "QUESTION" -> 2
                        else -> -1
                    }
                    if (likeType >= 0) {
                        // Worked example: LIKE has num 4 and is not clicked, and a CREATE result
                        // turns it into num 5, clicked. A CANCEL result reverses this.
                        val likeModel = likes[likeType]
                        if (data.likeAction == "CREATE") {
                            likeModel.num = likeModel.num + 1
                            likeModel.clickedByThisUser = true
                        } else {
                            likeModel.num = likeModel.num - 1
                            likeModel.clickedByThisUser = false
                        }
                        // emojiTextView is the reaction view tapped in initArticleHeaderListener.
                        // A count of zero is shown as blank text.
                        emojiTextView?.text = likes[likeType].num.takeIf { num -> num != 0 }?.toString() ?: ""
                        emojiTextView?.isSelected = likes[likeType].clickedByThisUser
                    }
                    //发送喜欢状态
                    LiveDataBus.with("event_article_like").value = Bundle().apply {
                        // Broadcasts a copy of all three reaction models plus the article id, so
                        // other screens listening on event_article_like can update their copy of
                        // this post.
                        putParcelableArrayList("key_parcelable_list_like", ArrayList<LikeModel>().apply {
                            addAll(likes)
                        })
                        putString("key_string_article_id", mArticleId)
                    }
                } else {
                    //点赞评论或回复
                    actionAdapter?.apply {
                        // The liked state is toggled locally from the model's current value. The
                        // server's likeAction is not consulted on this path.
                        models?.apply {
                            // Reply lists are nested adapters with no header, so the model
                            // position is the adapter position. The main list has the article
                            // header in front, so a comment at model index 3 is notified at
                            // adapter position 4.
                            val position = if (isReply) {
                                val item = this[actionPosition] as ReplayModel
                                item.clickedByThisUser = !item.clickedByThisUser
                                if (item.clickedByThisUser) {
                                    item.likeNum++
                                } else {
                                    item.likeNum--
                                }
                                actionPosition
                            } else {
                                val item = this[actionPosition] as CommentModel
                                item.clickedByThisUser = !item.clickedByThisUser
                                if (item.clickedByThisUser) {
                                    item.likeNum++
                                } else {
                                    item.likeNum--
                                }
                                actionPosition + 1
                            }
                            // Rebinds only the one changed row, so its count and tint are
                            // refreshed through setThumbsState.
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }

        //加入饭团
        communeViewModel.joinCommuneState.observe(this) { response ->
            if (response.requestStatus == RequestState.SUCCESS) {
                // Swaps the join bar for the input bar. shutUpStatus is set to "ABLE" so
                // showCommentInputDialog lets the user comment without reloading the article.
                binding.groupJoin.visibility = View.GONE
                binding.groupInput.visibility = View.VISIBLE
                shutUpStatus = "ABLE"
                //通知评论区加入、退出状态
                LiveDataBus.with("event_comment_join_or_quit").value = Bundle().apply {
                    // Tells other screens that the user joined this commune.
                    putString("key_string_commune_id", communeId)
                    putBoolean("key_boolean_join_commune", true)
                }
            } else {
                // Any status other than SUCCESS shows the response message.
                ToastUtils.show(response.message)
            }
        }

        //查询用户在饭团中的身份
        communeViewModel.queryDignityInCommuneData.observe(this) { response ->
            if (response.requestStatus == RequestState.SUCCESS) {
                // A success with null data leaves the cached identity unchanged and opens no menu.
                val data = response.data
                if (data != null) {
                    //记录用户身份(多种情况公用)
                    userTypeEnums = data
                    // userDignityType is set by whoever asked for the identity: the title menu
                    // sets MORE_MENU_DIALOG, and the long-press actions take the other branch.
                    if (userDignityType == DignityType.MORE_MENU_DIALOG) {
                        //更多菜单
                        showMoreMenu()
                    } else {
                        //长按评论/回复
                        showCommentOperationDialog()
                    }
                }
            } else {
                ToastUtils.show(response.message)
            }
        }

        //置顶帖子
        viewModel.changeTopStateData.observe(this) { response ->
            if (response.data == true) {
                // On success the pin state flips locally between DEFAULT and TOP, so the next
                // more-menu shows the opposite action.
                postSortTypeEnums = if (postSortTypeEnums == "DEFAULT") "TOP" else "DEFAULT"
            }
        }

        //删除帖子
        viewModel.deleteArticleData.observe(this) { response ->
            if (response.success) {
                // After broadcasting the deleted id so lists elsewhere can drop the post, the
                // screen closes.
                ToastUtils.show("删除成功")
                LiveDataBus.with("event_article_delete").value = Bundle().apply {
                    putString("key_string_article_id", mArticleId)
                }
                finish()
            } else {
                ToastUtils.show(response.message)
            }
        }

        //举报
        reportViewModel.createReportData.observe(this) { response ->
            ToastUtils.show(response.data)
        }

        //删除评论
        commentViewModel.deleteCommentData.observe(this) { response ->
            if (response.success) {
                // The counters in the header and the bottom bar are both recomputed from
                // commentCount.
                commentCount--
                commentCountTextView?.text = showCommentText(false)
                binding.tvComment.text = showCommentText(true)
                // For a top-level comment the header offset is 1. For a nested reply adapter it is
                // 0, so the same code serves both.
                actionAdapter?.notifyItemRemoved(actionPosition + (actionAdapter?.headerCount ?: 0))
                actionAdapter?.mutable?.removeAt(actionPosition)
                // Rebinds every row that shifted up. Worked example: 5 comments plus 1 header, and
                // the comment at index 1 is deleted. After removal modelCount is 4, so 3 rows
                // starting at adapter position 2 are rebound.
                actionAdapter?.notifyItemRangeChanged(
                    actionPosition + (actionAdapter?.headerCount ?: 0),
                    actionAdapter!!.modelCount - actionPosition
                )
                ToastUtils.show("删除成功")
            }
        }

        //分享文章
        shareViewModel.shareArticleData.observe(this) { response ->
            if (response.requestStatus == RequestState.SUCCESS) {
                // The share dialog opens only after the share payload arrives, which is requested
                // by the forward button.
                val data = response.data
                if (data != null) {
                    //显示分享菜单
                    ShareDialogFragment.getInstance(data).apply {
                        setWechatVisible(true)
                        setWechatGuardVisible(true)
                    }.show(supportFragmentManager, TAG_SHARE_DIALOG)
                }
            }
        }
    }

    /**
     * Keeps the follow button in sync when the author's follow state changes on another screen.
     */
    private fun initLiveDataBus() {
        //监听关注状态变化
        LiveDataBus.with("event_change_follow_state").observe(this, { bundle ->
            val changeUserId = bundle["key_change_follow_state_user_id"] as String
            // Both bundle values are cast to non-null String, so an event missing either key
            // throws here. Events about users other than the author are ignored.
            val changeState = bundle["key_change_follow_state_user_state"] as String
            if (changeUserId == mAuthorId) {
                followState = changeState
                binding.btnFollow.apply {
                    when (changeState) {
                        "FRIEND" -> {
                            isSelected = true
                            text = resources.getString(R.string.friend)
                        }
                        "FOLLOW" -> {
                            isSelected = true
                            text = resources.getString(R.string.followed)
                        }
                        else -> {
                            isSelected = false
                            text = resources.getString(R.string.follow)
                        }
                    }
                }
            }
        })
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        //返回
        binding.ivBack.setOnClickListener { finish() }
        //关注
        binding.btnFollow.setOnClickListener {
            // Sends the cached state. The new state comes back through userFollowStateData and
            // updates both the label and followState.
            memberViewModel.updateFollowState(mAuthorId, followState)
        }
        // The identity is fetched once and cached in userTypeEnums. Later taps open the menu
        // directly. If the article has not loaded yet, communeId is still empty.
        binding.ivMenu.setOnClickListener {
            userDignityType = DignityType.MORE_MENU_DIALOG
            if (userTypeEnums.isEmpty()) {
                communeViewModel.queryDignityInCommune(UserDataModel.getUserId(), communeId)
            } else {
                //显示更多菜单
                showMoreMenu()
            }
        }
        // The nickname click reuses this handler, so both views open the author's page.
        binding.ivAvatar.setOnClickListener {
            PersonalPageActivity.startInstance(this, mAuthorId)
        }
        // Delegates to the avatar so the two stay identical.
        binding.tvNickName.setOnClickListener { binding.ivAvatar.performClick() }
    }

    /**
     * 初始化底部评论输入框
     */
    private fun initCommentInputLine() {
        //头像
        ImageLoader.loadAvatar(binding.ivMineAvatar, UserDataModel.getUserAvatar())
        //滑动到评论列表顶部
        binding.tvComment.setOnClickListener { scrollToCommentTop() }
        //添加、取消收藏
        binding.tvCollect.setOnClickListener {
            // The request is chosen from the cached flag. The favoriteState observer flips the
            // flag only after the server confirms.
            if (mIsCollected) {
                viewModel.delFavoriteState(mArticleId, "ARTICLE")
            } else {
                viewModel.addFavoriteState(mArticleId, "ARTICLE")
            }
        }
        binding.tvForward.setOnClickListener {
            // Only fetches the share data. The dialog itself is shown by the shareArticleData
            // observer.
            shareViewModel.fetchArticleShareData(mArticleId)
        }
        //评论帖子
        binding.tvInputComment.setOnClickListener {
            // A top-level comment is inserted into the main adapter by onCommentSuccess, so that
            // adapter is recorded as the target and isReply is cleared.
            actionAdapter = binding.rv.bindingAdapter
            isReply = false
            showCommentInputDialog(binding.tvNickName.text.toString(), mArticleId, mArticleId, "ARTICLE", communeId, true)
        }
        binding.ivMineAvatar.setOnClickListener {
            // Opens the current user's own page, passing an extra 0 that the other calls here
            // leave out.
            PersonalPageActivity.startInstance(this, UserDataModel.getUserId(), 0)
        }
    }

    /**
     * 评论区未加入状态
     */
    private fun initNoJoinLine(isJoined: Boolean) {
        //评论输入框、加入按钮切换
        binding.groupJoin.visibility = if (isJoined) View.GONE else View.VISIBLE
        // The two groups are exclusive: exactly one of the join bar and the input bar is visible.
        binding.groupInput.visibility = if (isJoined) View.VISIBLE else View.GONE
        // The join listener is set only for non-members. A successful join hides the bar through
        // joinCommuneState.
        if (!isJoined) {
            //加入
            binding.btnJoin.setOnClickListener {
                communeViewModel.joinCommune(communeId)
            }
        }
    }

    /**
     * Sets up the main list: the article header, comment rows, the empty footer, paging and scroll
     * tracking.
     */
    private fun initListData() {
        // The divider drawable and setDivider(1, true) apply to every row of the main list.
        binding.rv.linear().divider {
            setDrawable(R.drawable.global_divider_left_right_50gap)
            setDivider(1, true)
        }.setup {
            //文章布局
            addType<ArticleModel>(R.layout.header_article)
            //评论布局
            addType<CommentModel>(R.layout.item_article_comment)
            //列表底部布局
            addType<Boolean>(R.layout.item_comment_list_footer)
            // Runs once per created comment view holder, not per bind, so each comment row builds
            // its nested reply adapter a single time and reuses it.
            onCreate {
                when (it) {
                    R.layout.item_article_comment -> initCommentReplyList(this)
                }
            }
            // The header branch runs on every header bind, so the WebView content and its
            // listeners are set again each time the header is rebound.
            onBind {
                when (itemViewType) {
                    R.layout.header_article -> initArticleHeaderView(this)
                    R.layout.item_article_comment -> initCommentItem(this)
                }
            }
            //回复评论
            onClick(R.id.itemRoot) {
                // Replying to a comment records the comment's model position. On success the reply
                // goes into that comment's childComments, and row actionPosition + 1 is rebound.
                val comment = models?.get(modelPosition) as CommentModel
                isReply = false
                actionAdapter = this@setup
                actionPosition = modelPosition
                showCommentInputDialog(comment.name, mArticleId, comment.id, "COMMENT", communeId, false)
            }
            //评论者主页
            onClick(R.id.shapeableImageView) {
                // Opens the page of the comment's author, not the article's author.
                PersonalPageActivity.startInstance(context, getModel<CommentModel>().userId)
            }
            //长按评论
            onLongClick(R.id.itemRoot, block = ArticleCommentLongClickAction(this@ArticleActivity, this))
            //点赞评论
            onClick(R.id.tv_thumbs_up_count) {
                // Records the target before the request so the likeStateChange observer can find
                // and toggle this comment.
                val model = models?.get(modelPosition) as CommentModel
                actionAdapter = this@setup
                isReply = false
                actionPosition = modelPosition
                // The article id is passed as the second argument, with the comment id as the
                // target and COMMENT as the type.
                viewModel.changeLikeState(
                    model.id,
                    mArticleId,
                    "COMMENT",
                    "LIKE",
                    if (model.clickedByThisUser) "CANCEL" else "CREATE"
                )
            }
            //评论详情
            onClick(R.id.tv_show_more, block = CommentShowMoreToggle(this@ArticleActivity))
        }
        //刷新评论
        binding.refreshLayout.onRefresh {
            //重新加载
            viewModel.refreshCommentData(mArticleId, communeId, mSortType, "10")
        }
        // Load-more is skipped while a refresh is in progress, so two overlapping page requests
        // are not issued.
        binding.refreshLayout.onLoadMore {
            //加载更多
            if (binding.refreshLayout.state != RefreshState.Refreshing) {
                // Page size is always "10". The view model tracks the page number.
                viewModel.loadMoreCommentData(mArticleId, communeId, mSortType, "10")
            }
        }
        //禁用下拉
        binding.refreshLayout.setEnableRefresh(false)

        // Keeps a running total of vertical scroll, used by scrollToCommentTop when the comment
        // header is off screen.
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down, so scrollY approximates the list's total
                // offset from the top.
                scrollY += dy
            }
        })
    }

    /**
     * 文章详情
     */
    fun initArticleHeaderView(holder: BindingAdapter.BindingViewHolder) {
        // Configures and loads the WebView for the article body, then wires the header's counter,
        // sort switch and follow button.
        val webView = holder.findView<BaseWebView>(R.id.webview)
        // Makes the WebView transparent so the header layout's background shows through.
        webView.setBackgroundColor(0) // 设置背景色
        webView.background.alpha = 0 // 设置填充透明度 范围：0-255
        // Lets pages load http resources inside the content even when other parts use https.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Exposes PreviewImageJSInterface to page scripts under the name "imageListener". A script
        // that calls it must use exactly that name.
        webView.addJavascriptInterface(
            PreviewImageJSInterface(this),
            "imageListener"
        )
        //这个方法会自动转换url中包含#%等html不好识别的字符
        val model = holder.model as ArticleModel
        // A fixed stylesheet is prepended to the article HTML: 16px text, padding, word wrapping
        // and full-width images. The base URL is null.
        webView.loadDataWithBaseURL(
            null,
            "\n           <style type=\"text/css\">\n           body{\n                font-size: 16px;\n                color: #000000; \n                padding: 8px 12px 8px 12px;\n                margin:0;\n                display: flex;\n                flex-direction: column;\n                word-wrap:break-word;\n           }\n           img{\n                width:100%;\n                height:auto;\n                margin:5px 0 !important;\n           }\n            </style>\n        " + model.content,
            "text/html",
            "UTF-8",
            null
        )
        // The list stays hidden until the article page reports finished. After 200 ms it is shown,
        // and a pending jump to the comments is carried out.
        val webViewClient: BaseWebClient = PreviewImageWebViewClient()
        webViewClient.setOnPageFinishListener { _, _ ->
            //页面加载完成后延迟显示列表
            ThreadUtils.runOnUiThreadDelayed({
                binding.rv.visibility = View.VISIBLE
                //判断是否有评论跳转指令
                scrollToCommentTopDelay()
            }, 200)
        }
        webView.webViewClient = webViewClient
        // The header's count view is cached so the delete and comment-success callbacks can update
        // it without rebinding the header.
        val commentCountTextView = holder.findView<TextView>(R.id.tvCommentCountTitle)
        commentCountTextView.text = showCommentText(false)
        this.commentCountTextView = commentCountTextView
        //切换推荐、最新
        val textSwitchView = holder.findView<TextSwitchView>(R.id.textSwitchView)
        // The right side selects NEWEST and the left side RECOMMEND. mJustChangeSortType makes the
        // commentData observer replace the list instead of appending the new first page.
        textSwitchView.setOnSwitchListener { isRight ->
            mSortType = if (isRight) "NEWEST" else "RECOMMEND"
            mJustChangeSortType = true
            viewModel.refreshCommentData(mArticleId, communeId, mSortType, "10")
        }
        //设置关注状态
        binding.btnFollow.visibility = if (UserDataModel.getUserId() != mAuthorId) View.VISIBLE else View.GONE
        // The follow button is shown only when the viewer is not the author, and its label is set
        // only in that case.
        if (binding.btnFollow.visibility == View.VISIBLE) {
            binding.btnFollow.apply {
                when (followState) {
                    "FRIEND" -> {
                        isSelected = true
                        text = resources.getString(R.string.friend)
                    }
                    "FOLLOW" -> {
                        isSelected = true
                        text = resources.getString(R.string.followed)
                    }
                    else -> {
                        isSelected = false
                        text = resources.getString(R.string.follow)
                    }
                }
            }
        }
        // The bottom bar count is set here as well, because commentCount comes from the article
        // that just bound.
        binding.tvComment.text = showCommentText(true)
        // Used by scrollToCommentTop as the anchor of the comment section.
        commentTopView = holder.findView(R.id.frameHeader)

        initArticleHeaderListener(holder)
    }

    /**
     * 初始化文章详情点击事件
     */
    private fun initArticleHeaderListener(holder: BindingAdapter.BindingViewHolder) {
        // When the server sends no reactions, three zeroed models are written back into the
        // article model, so later rebinds and the likes index mapping see all three.
        val model = holder.model as ArticleModel
        if (model.likes.isEmpty()) {
            model.likes = mutableListOf(
                LikeModel("LIKE", 0, false),
                LikeModel("NOTLIKE", 0, false),
                LikeModel("QUESTION", 0, false)
            )
        }
        // likes refers to the same list as the model, so the counts changed in the likeStateChange
        // observer also change the bound model.
        likes = model.likes
        // Types other than the three known ones are skipped and get no click handler.
        likes.forEach { likeModel ->
            val viewId = when (likeModel.type) {
                "LIKE" -> R.id.tvLike
                "NOTLIKE" -> R.id.tvNotLike
                "QUESTION" -> R.id.tvQuestion
                else -> return@forEach
            }
            val textView = holder.findView<TextView>(viewId)
            // Zero is shown as blank text, matching the observer's update rule.
            textView.text = likeModel.num.takeIf { it != 0 }?.toString() ?: ""
            textView.isSelected = likeModel.clickedByThisUser
            // Records the tapped view so the observer can redraw it. CANCEL or CREATE is chosen
            // from the model's current clicked state.
            textView.setOnClickListener {
                emojiTextView = it as TextView
                viewModel.changeLikeState(
                    mArticleId,
                    mArticleId,
                    "ARTICLE",
                    likeModel.type,
                    if (likeModel.clickedByThisUser) {
                        "CANCEL"
                    } else {
                        "CREATE"
                    }
                )
            }
        }
    }

    /**
     * 评论item
     */
    fun initCommentItem(holder: BindingAdapter.BindingViewHolder) {
        // Binds one comment row by binding the existing item view, then fills in the nested
        // replies.
        val commentModel: CommentModel = holder.model as CommentModel
        ItemArticleCommentBinding.bind(holder.itemView).apply {
            //头像
            ImageLoader.loadAvatar(shapeableImageView, commentModel.avatar)
            // The displayed name is passed through limitLength(15). The floor label uses the
            // comment's floorNum.
            tvName.text = commentModel.name.limitLength(15)
            tvContent.text = commentModel.content
            tvPushTime.text = commentModel.cTimeFormat
            //标识
            tvUserLabel.visibility = if (commentModel.userId == mAuthorId) View.VISIBLE else View.GONE
            tvCommentIndex.text = "${commentModel.floorNum}楼"
            //点赞状态
            tvThumbsUpCount.text = commentModel.likeNum.toString().maxNumber(999)
            // setThumbsState picks the colour and icon from the comment's own clicked flag.
            setThumbsState(tvThumbsUpCount, commentModel.clickedByThisUser)
            // Only the first two replies are shown when there are more than two. Example: with 5
            // replies, 2 are listed and the button shows (3).
            if (commentModel.childComments != null && commentModel.childComments.size > MIN_REPLY_COMMENT_COUNT) {
                //显示更多回复
                tvShowMore.visibility = View.VISIBLE
                // The count in the label is the number of hidden replies, childComments.size minus
                // MIN_REPLY_COMMENT_COUNT.
                tvShowMore.text = "${resources.getString(R.string.click_show_more_replay)}（${commentModel.childComments.size - MIN_REPLY_COMMENT_COUNT}）"
                tvShowMore.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_comment_show_hide, 0, 0, 0) // a rebind shows the replies collapsed (CommentShowMoreToggle)
                // subList gives a view of the first two entries of childComments, not a copy.
                rv.models = commentModel.childComments.subList(0, MIN_REPLY_COMMENT_COUNT)
            } else {
                // Lists all replies when there are two or fewer. A null childComments is passed
                // through as null.
                rv.models = commentModel.childComments
                //无需显示更多
                tvShowMore.visibility = View.GONE
            }
        }
    }

    /**
     * 评论对象回复列表
     */
    fun initCommentReplyList(holder: BindingAdapter.BindingViewHolder) {
        // Builds the nested reply adapter for one comment row. Its handlers set isReply to true
        // and record this nested adapter as actionAdapter.
        val replyRv = holder.findView<RecyclerView>(R.id.rv)
        replyRv.linear().setup {
            //回复布局
            addType<ReplayModel>(R.layout.item_article_comment_reply)
            onBind(ArticleCommentReplyBinder(this@ArticleActivity))
            //回复该回复
            onClick(R.id.itemReplyRoot) {
                val model = models?.get(modelPosition) as ReplayModel
                // Replying to a reply inserts the new reply right after the tapped one in this
                // nested adapter, at actionPosition + 1.
                isReply = true
                actionAdapter = this@setup
                actionPosition = modelPosition
                showCommentInputDialog(model.name, mArticleId, model.id, "REPLY", communeId, false)
            }
            //长按回复
            onLongClick(R.id.itemReplyRoot, block = ArticleCommentReplyLongClickAction(this@ArticleActivity, this))
            //回复者主页
            onClick(R.id.shapeableImageView) {
                // Opens the page of the reply's author.
                PersonalPageActivity.startInstance(context, getModel<ReplayModel>().userId)
            }
            //点赞回复
            onClick(R.id.tv_thumbs_up_count) {
                // As with comments, the target is recorded first, then the like request is sent
                // with REPLY as the type.
                val model = models?.get(modelPosition) as ReplayModel
                actionAdapter = this@setup
                isReply = true
                actionPosition = modelPosition
                viewModel.changeLikeState(
                    model.id,
                    mArticleId,
                    "REPLY",
                    "LIKE",
                    if (model.clickedByThisUser) "CANCEL" else "CREATE"
                )
            }
        }
    }

    /**
     * 滚动到评论顶部
     */
    private fun scrollToCommentTop() {
        // Computes how far to scroll so the comment header lines up with the top of the refresh
        // layout. If the header was never bound, commentTopView is null and nothing scrolls.
        val headerTop = commentTopView?.run {
            val headerLocation = IntArray(2)
            getLocationInWindow(headerLocation)
            val topicLocation = IntArray(2)
            binding.refreshLayout.getLocationInWindow(topicLocation)
            //大于0证明头部在list可见区域
            if (headerLocation[1] - topicLocation[1] > 0) {
                return@run headerLocation[1] - topicLocation[1]
            }
            // Otherwise the header is above the visible area. Its offset within the article item
            // minus the tracked scrollY gives a negative distance that scrolls back up.
            return@run top - this@ArticleActivity.scrollY
        }

        headerTop?.let {
            // scrollBy moves the list relative to its current position.
            binding.rv.scrollBy(0, it)
        }
    }

    //待滑动到评论列表
    private var needToCommentList = false

    /**
     * 需要时延迟滑动到评论列表
     */
    private fun scrollToCommentTopDelay() {
        // The flag is consumed once, so later page-finish events from header rebinds do not jump
        // to the comments again.
        if (needToCommentList) {
            needToCommentList = false
            //再延迟滑动到评论顶部
            ThreadUtils.runOnUiThreadDelayed(scrollToCommentRunnable, 500)
        }
    }

    /**
     * Kept as a single field so the same Runnable instance is posted and later passed to
     * removeCallbacks.
     */
    private val scrollToCommentRunnable = Runnable { scrollToCommentTop() }

    /**
     * 显示评论框
     */
    fun showCommentInputDialog(
        commentUserTargetName: String,
        articleId: String,
        targetId: String,
        commentType: String,
        communeId: String,
        isCommentArticle: Boolean
    ) {
        // Non-members get a toast and no dialog, and "ABLE" opens the input dialog. Any other
        // status counts as muted.
        if (shutUpStatus == null) {
            ToastUtils.show(resources.getString(R.string.user_no_join_commune))
            return
        }
        if (shutUpStatus == "ABLE") {
            // Every dialog reports back through the same listener, which reads actionAdapter,
            // actionPosition and isReply as they were when the dialog opened.
            CommentInputDialogFragment.getInstance(commentUserTargetName, articleId, targetId, commentType, communeId, isCommentArticle)
                .setOnCommentSuccessListener(mCommentSuccessListener).show(supportFragmentManager, DIALOG_COMMENT_TAG)
        } else {
            //禁言将toast提示
            ToastUtils.show(resources.getString(R.string.user_forbidden_comment))
        }
    }

    /**
     * 评论输入框提交成功
     */
    private val mCommentSuccessListener =
        object : CommentInputDialogFragment.OnCommentSuccessListener {
            // A top-level comment arrives as commentData and a reply as replyData. Both increase
            // the shared count.
            override fun onCommentSuccess(commentData: CommentModel?, replyData: ReplayModel?) {
                //评论条数+1
                commentCount++
                commentCountTextView?.text = showCommentText(false)
                // The bottom bar and the header counters are updated together, matching the delete
                // path.
                binding.tvComment.text = showCommentText(true)
                commentData?.let { comment ->
                    actionAdapter?.run {
                        // When the list was empty (EMPTY state), models is null. The first comment
                        // creates the list and removes the empty footer.
                        if (models == null) {
                            addModels(mutableListOf(commentData))
                            if (footerCount == 1) clearFooter(false)
                        } else {
                            // A new comment goes to the top of the list, which is adapter position
                            // headerCount.
                            mutable.add(0, comment)
                        }
                        notifyItemInserted(headerCount)
                    }
                }
                // The isReply flag on the reply model is set from the current click context before
                // it is inserted.
                replyData?.let { replay ->
                    replay.isReply = isReply
                    actionAdapter?.run {
                        // A reply to a reply lives in the nested adapter, which has no header, so
                        // the insert and the notify use the same index.
                        if (isReply) {
                            //如果回复，就往回复的评论的下面添加回复的内容
                            mutable.add(actionPosition + 1, replay)
                            notifyItemInserted(actionPosition + 1)
                        } else {
                            //如果评论，就往评论的item里面添加内容
                            val childReply = this.mutable[actionPosition] as CommentModel
                            if (childReply.childComments != null && childReply.childComments.isNotEmpty()) {
                                childReply.childComments.add(0, replay)
                            } else {
                                childReply.childComments = mutableListOf(replay)
                            }
                            notifyItemChanged(actionPosition + 1)
                        }
                    }
                }
            }
        }

    /**
     * 评论操作弹窗：复制、删除、举报
     */
    fun showCommentOperationDialog() {
        // Own comment: copy and delete. An admin or owner acting on an ordinary member: copy,
        // delete and report. Everyone else, or against another admin or owner: copy and report.
        val buttonType =
            if (currentLongClickUserId == UserDataModel.getUserId()) { //长按用户id与当前登录id相同
                CommentOperationDialogFragment.ButtonType.COPY_AND_DELETE
            } else {
                if (userTypeEnums == "ADMIN" || userTypeEnums == "OWNER") {
                    //当前用户是管理员、草阶管
                    if (currentLongClickUserDignity == "OWNER" || currentLongClickUserDignity == "ADMIN") {
                        CommentOperationDialogFragment.ButtonType.COPY_AND_REPORT
                    } else {
                        CommentOperationDialogFragment.ButtonType.COPY_AND_DELETE_AND_REPORT
                    }
                } else {
                    CommentOperationDialogFragment.ButtonType.COPY_AND_REPORT
                }
            }

        // The copy, delete and report actions use currentLongClickText, currentLongClickUserId and
        // actionTargetId, which the long-press actions must set before this dialog opens.
        CommentOperationDialogFragment.getInstance(buttonType)
            .setCopyListener {
                //复制
                ToastUtils.show(if (ClipboardUtils.copyTextToClipboard(currentLongClickText)) "复制成功" else "复制失败")
            }
            .setDeleteListener {
                //弹出确认删除提示
                ConfirmBottomDialog(this)
                    .setTitleText(getString(R.string.tips_delete))
                    .setContentText(getString(R.string.delete_comment_or_not))
                    .setCancelBtnText(getString(R.string.no))
                    .setConfirmBtnText(getString(R.string.yes))
                    .setCancelListener(CommentDialogDismiss)
                    .setConfirmListener(CommentDialogDelete(this))
                    .show()
            }
            .setReportListener {
                //举报
                reportViewModel.createReport(
                    "COMMENT",
                    currentLongClickUserId,
                    actionTargetId,
                    communeId
                )
            }.show(supportFragmentManager, TAG_COMMENT_OPERATION_DIALOG)
    }

    /**
     * Both views live inside the article header and are null until it binds. The counter updates
     * use safe calls because of this.
     */
    private var commentTopView: FrameLayout? = null
    private var commentCountTextView: TextView? = null

    /**
     * Builds both counter texts from commentCount. Example: with 12 comments the bottom bar shows
     * 12 (through maxNumber) and the header shows 评论（12）. With 0, both show 评论.
     */
    private fun showCommentText(isBottomCommentCount: Boolean): String {
        return if (isBottomCommentCount) {
            if (commentCount != 0) commentCount.toString().maxNumber(999) else "评论"
        } else {
            if (commentCount != 0) "评论（${commentCount.toString().maxNumber(999)}）" else "评论"
        }
    }

    /**
     * The reaction view last tapped, redrawn when its like result arrives.
     */
    private var emojiTextView: TextView? = null

    /**
     * 更多功能弹窗：置顶、取消置顶、删除、举报
     */
    private fun showMoreMenu() {
        // Whether the viewer wrote the post decides between the delete-only and report variants.
        val ownerPublished = mAuthorId == UserDataModel.getUserId()
        // Admins and owners get pin or unpin plus delete, with report added when the post is not
        // theirs. Members and non-members get delete on their own post and report otherwise. Any
        // other identity gets report only.
        val buttonType = when (userTypeEnums) {
            "ADMIN", "OWNER" -> {
                //管理员、草阶管置顶
                if (postSortTypeEnums == "DEFAULT") {
                    //未置顶
                    if (ownerPublished) {
                        PostMoreMenuDialogFragment.ButtonType.TOP_AND_DELETE
                    } else {
                        PostMoreMenuDialogFragment.ButtonType.TOP_AND_DELETE_AND_REPORT
                    }
                } else {
                    //已置顶
                    if (ownerPublished) {
                        PostMoreMenuDialogFragment.ButtonType.CANCEL_TOP_AND_DELETE
                    } else {
                        PostMoreMenuDialogFragment.ButtonType.CANCEL_TOP_AND_DELETE_AND_REPORT
                    }
                }
            }
            "MEMBER", "NOTMEMBER" -> {
                //普通成员、外部成员删除
                if (ownerPublished) {
                    PostMoreMenuDialogFragment.ButtonType.DELETE
                } else {
                    PostMoreMenuDialogFragment.ButtonType.REPORT
                }
            }
            else -> {
                //只能举报
                PostMoreMenuDialogFragment.ButtonType.REPORT
            }
        }
        // Both pin listeners send postSortTypeEnums == "DEFAULT": true asks to pin and false to
        // unpin. changeTopStateData flips the cached value after success.
        PostMoreMenuDialogFragment.getInstance(buttonType)
            .setTopListener {
                //置顶
                viewModel.changeTopState(mArticleId, postSortTypeEnums == "DEFAULT")
            }
            .setCancelTopListener {
                //取消置顶
                viewModel.changeTopState(mArticleId, postSortTypeEnums == "DEFAULT")
            }
            .setDeleteListener {
                //弹出确认删除提示
                ConfirmBottomDialog(this)
                    .setTitleText(getString(R.string.tips_delete))
                    .setContentText(getString(R.string.delete_article_or_not))
                    .setCancelBtnText(getString(R.string.no))
                    .setConfirmBtnText(getString(R.string.yes))
                    .setCancelListener(ArticleMenuDismiss)
                    .setConfirmListener(ArticleMenuDelete(this))
                    .show()
            }
            .setReportListener {
                //举报
                reportViewModel.createReport(
                    "POST",
                    mAuthorId,
                    mArticleId,
                    communeId
                )
            }.show(supportFragmentManager, "PostMoreMenuDialog")
    }

    /**
     * Tells the identity observer which menu to open once the commune identity query returns.
     */
    enum class DignityType {
        MORE_MENU_DIALOG, //更多菜单
        COMMENT_LONG_CLICK //长按评论、回复
    }

    /**
     * Lifecycle callbacks run on the main thread, so myLooper() is non-null here.
     */
    override fun onPause() {
        super.onPause()
        val handler = Handler(Looper.myLooper()!!)
        handler.removeCallbacks(scrollToCommentRunnable)
    }
}
