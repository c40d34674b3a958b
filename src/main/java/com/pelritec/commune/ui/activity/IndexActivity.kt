package com.pelritec.commune.ui.activity

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import com.pelritec.commune.ConfigDateModel
import com.pelritec.commune.R
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.ActivityIndexBinding
import com.pelritec.commune.expand.dp
import com.pelritec.commune.model.CommuneModel
import com.pelritec.commune.model.CommuneUserDataModel
import com.pelritec.commune.model.FooterModel
import com.pelritec.commune.model.MessageCountModel
import com.pelritec.commune.ui.fragment.index.IndexCommuneDiscoveryFragment
import com.pelritec.commune.ui.fragment.index.IndexCommuneFragment
import com.pelritec.commune.ui.fragment.index.IndexMessageFragment
import com.pelritec.commune.ui.fragment.index.IndexMineFragment
import com.pelritec.commune.utils.LiveDataBus
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.utils.limitLength
import com.pelritec.commune.utils.printLogE
import com.pelritec.commune.viewmodel.CommuneViewModel
import com.pelritec.commune.viewmodel.IndexMessageViewModel
import com.pelritec.commune.viewmodel.PersonViewModel
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.time.Interval
import com.hjq.toast.ToastUtils
import java.util.concurrent.TimeUnit

class IndexActivity : BaseBindingActivity<ActivityIndexBinding>() {

    companion object {

        const val TYPE_COMMUNE = "type_commune"

        const val TYPE_DISCOVERY = "type_discovery"

        const val TYPE_MESSAGE = "type_message"

        const val TYPE_MINE = "type_mine"

        private const val KEY_STRING_FRAGMENT_TAG = "key_string_fragment_tag"

        private const val RV_NOTIFY_COMMUNE_LOGO_KEY = "rv_notify_commune_logo_key"

    }

    private var targetFragmentTag = ""


    private val communeViewModel: CommuneViewModel by viewModels()

    private val personViewModel: PersonViewModel by viewModels()

    private val messageViewModel: IndexMessageViewModel by viewModels()

    fun changeFragment(
        showFragmentTag: String,
        showCommuneId: String = showFragmentTag
    ) {
        if (targetFragmentTag == showCommuneId) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        val oldFragment = supportFragmentManager.findFragmentByTag(targetFragmentTag)
        if (null != oldFragment) {
            transaction.hide(oldFragment)
        }
        val targetFragment = supportFragmentManager.findFragmentByTag(showCommuneId) ?: run {
            val newFragment = newFragmentInstance(showFragmentTag, showCommuneId)
            transaction.add(R.id.fragment_container_view, newFragment, showCommuneId)
            return@run newFragment
        }
        targetFragmentTag = showCommuneId
        transaction.show(targetFragment)
        transaction.commit()
        updateUnChooseImgBorder(showFragmentTag, showCommuneId)
        toggleBottomLine()
    }

    // <editor-fold   defaultstate="collapsed" desc="初始化底部tab"   >

    private fun initJoinedCommuneList() {
        binding.rv.itemAnimator?.changeDuration = 0L
        binding.rv.divider {
            setDivider(8.dp)
        }.setup {
            addType<CommuneModel>(R.layout.item_index_commune)
            addType<FooterModel>(R.layout.item_index_footer)
            onBind {
                when (itemViewType) {
                    R.layout.item_index_commune -> {
                        val commune = getModel<CommuneModel>()
                        val unreadMark = findView<View>(R.id.view_unread_mark)
                        unreadMark.visibility = if (commune.unread) {
                            View.VISIBLE
                        } else View.GONE
                        val imLogo = findView<ImageView>(R.id.lv_logo)
                        ImageLoader.loadRoundImage(
                            imLogo,
                            commune.logo,
                            6.dp
                        )
                        updateCommuneLogoBg(
                            commune.isShowBorder,
                            imLogo
                        )
                    }

                    R.layout.item_index_footer -> {
                        val footModel = getModel<FooterModel>()
                        val imUnJoinCommune = findView<ImageView>(R.id.lv_logo_index)
                        imUnJoinCommune.setBackgroundResource(
                            if (footModel.isShowBorder) R.drawable.layer_shape_rectangle_f7f7f7_5_radius else R.drawable.layer_shape_rectangle_ffffff_5_radius
                        )
                    }
                }
            }
            R.id.layout_commune.onClick {
                val model = getModel<CommuneModel>()
                changeFragment(TYPE_COMMUNE, model.id)
            }
            R.id.lv_logo_index.onClick {
                changeFragment(TYPE_DISCOVERY)
            }
        }.addFooter(FooterModel(true))
    }

    // </editor-fold>

    // <editor-fold   defaultstate="collapsed" desc="初始化关联的实体与数据以及事件"   >

    private fun addLiveBus() {
        LiveDataBus.with("event_comment_join_or_quit").observe(this, ::onCommuneEvent)
        LiveDataBus.with("MemberConstants.event_update_mine_data")
            .observe(this) { personViewModel.fetchMineUserData(true) }
        LiveDataBus.with("event_open_commune_main").observe(this, ::onOpenCommune)
    }

    private fun onOpenCommune(bundle: Bundle) {
        val communeId = bundle.getString("key_commune_id")
        communeId?.let { changeFragment(TYPE_COMMUNE, it) }
    }

    private fun bindData() {
        communeViewModel.communeJoinList.observe(this, ::onCommuneListChanged)
        communeViewModel.noJoinCommuneModel.observe(this, ::onNoJoinCommuneResponse)
        personViewModel.mineCommuneUserData.observe(this, ::onMemberDataChanged)
        messageViewModel.indexMessageCount.observe(this, ::onMessageCountChanged)
        communeViewModel.communeChannelUnReadNum.observe(this, ::handleCommuneUnReadResponse)
    }

    private fun onCommuneListChanged(communeList: MutableList<CommuneModel>) {
        communeList.forEach { commune ->
            commune.isShowBorder = commune.id == targetFragmentTag
        }
        binding.rv.bindingAdapter.models = communeList
    }

    private fun onNoJoinCommuneResponse(commune: BaseResponse<Pair<String, String>>) {
        updateNoJoinCommune(commune)
    }

    private fun onMemberDataChanged(userData: CommuneUserDataModel) {
        updateMemberData(userData)
    }

    private fun onMessageCountChanged(messageCount: MessageCountModel) {
        var unReadCount = 0
        var showBadge = messageCount.notification
        val allNumber =
            messageCount.comments + messageCount.notification + messageCount.follow + messageCount.likes
        if (ConfigDateModel.messageNotifySetting.isShowLikes) {
            showBadge += messageCount.likes
        }
        if (ConfigDateModel.messageNotifySetting.isShowFollow) {
            showBadge += messageCount.follow
        }
        if (ConfigDateModel.messageNotifySetting.isShowComments) {
            showBadge += messageCount.comments
        }
        var visibility = if (showBadge > 0) {
            unReadCount = showBadge
            View.VISIBLE
        } else View.GONE
        binding.tvMessageBadge.visibility = visibility
        // 没有需要计数的消息但有其他消息时只显示红点
        visibility =
            if (showBadge <= 0 && allNumber > 0) View.VISIBLE else View.GONE

        binding.redPointMessage.visibility = visibility
        if (showBadge > 0) {
            binding.tvMessageBadge.text = unReadCount.toString()
        }
    }

    private fun handleCommuneUnReadResponse(response: BaseResponse<*>) {
        when (response.requestStatus) {
            RequestState.SUCCESS -> {
                updateCommuneUnRead(response.message, true)
                val bundle = Bundle()
                bundle.putString("key_string_commune_id", response.message)
                bundle.putParcelableArrayList(
                    "KEY_ARRAYLIST_COMMUNE_CHANNEL_UN_READ_NUM",
                    response.data as ArrayList<Parcelable>?
                )
                supportFragmentManager.setFragmentResult(
                    "event_update_commune_channel_un_read",
                    bundle
                )
            }

            RequestState.EMPTY -> {
                updateCommuneUnRead(response.message, false)
            }

            else -> {

            }
        }
    }

    private fun fetchData() {
        personViewModel.fetchMineUserData()
        communeViewModel.fetchJoinCommuneData()

        Interval(5L, TimeUnit.SECONDS)
            .life(this)
            .onlyResumed(this)
            .subscribe {
                messageViewModel.fetchMessageCount()
                if (supportFragmentManager.findFragmentByTag(targetFragmentTag) is IndexMineFragment) {
                    personViewModel.fetchMineUserData()
                }
                if (supportFragmentManager.findFragmentByTag(targetFragmentTag) is IndexCommuneFragment) {
                    communeViewModel.fetchCommuneChannelUnReadNum(targetFragmentTag)
                }
            }.start()
    }

    private fun onCommuneEvent(bundle: Bundle) {
        val communeId = bundle.getString("key_string_commune_id")
        communeViewModel.fetchJoinCommuneData()
        if (bundle.getBoolean("key_boolean_quit_commune")) {
            changeFragment(TYPE_DISCOVERY)
            val fragment = supportFragmentManager
                .findFragmentByTag(communeId)
            if (fragment != null) {
                supportFragmentManager.beginTransaction().apply {
                    remove(fragment)
                    commit()
                }
            }
        }
        if (bundle.getBoolean("key_boolean_join_commune")) {
            if (!bundle.getBoolean("key_boolean_commune_page_join")) {
                printLogE(msg = "加入公社--->$communeId")
                val bundle = Bundle()
                bundle.putString(
                    "key_string_commune_id",
                    communeId
                )
                supportFragmentManager.setFragmentResult(
                    "event_commune_index_refresh",
                    bundle
                )
            }
        }
        supportFragmentManager.setFragmentResult(
            "event_update_discovery_list",
            Bundle()
        )
    }

    // </editor-fold>

    // <editor-fold   defaultstate="collapsed" desc="初始化左侧布局"   >

    private fun initBottomLine() {
        binding.tvName.setOnClickListener {
            onNameClick()
        }
        binding.tvExplain.setOnClickListener {
            onExplainClick()
        }
        binding.tvFollowCount.setOnClickListener {
            onFollowCountClick()
        }
        binding.tvFollowText.setOnClickListener {
            onFollowTextClick()
        }
        binding.tvFansCount.setOnClickListener {
            onFansCountClick()
        }
        binding.tvFansText.setOnClickListener {
            onFansTextClick()
        }
        binding.imAvatar.setOnClickListener {
            onMineClick()
        }
    }

    private fun onNameClick() {
        val userId = UserDataModel.getUserData()?.communeUser?.id
        userId?.let { PersonalPageActivity.startInstance(this, it) }
    }

    private fun onExplainClick() {
        binding.tvName.performClick()
    }

    private fun onFollowCountClick() {
        openFollowList()
    }

    private fun onFollowTextClick() {
        binding.tvFollowCount.performClick()
    }

    private fun openFollowList() {
        MemberFollowListActivity.startInstance(this)
    }

    private fun onFansCountClick() {
        MemberFollowListActivity.startInstance(this, "FOLLOWER")
    }

    private fun onFansTextClick() {
        binding.tvFansCount.performClick()
    }

    private fun onMineClick() {
        if (supportFragmentManager.findFragmentByTag(targetFragmentTag) is IndexMineFragment) {
            binding.tvName.performClick()
        } else {
            changeFragment(TYPE_MINE)
        }
    }

    private fun initLeftView() {
        initJoinedCommuneList()
        initOtherWidget()
        initBottomLine()
        toggleBottomLine(true)
    }

    private fun initOtherWidget() {
        binding.imFollow.setOnClickListener {
            onFollowButtonClick()
        }
        binding.imMessage.setOnClickListener {
            onMessageClick()
        }
    }

    private fun onFollowButtonClick() {
        FollowActivity.startInstance(this)
    }

    private fun onMessageClick() {
        binding.tvMessageBadge.visibility = View.GONE
        binding.redPointMessage.visibility = View.GONE
        changeFragment(TYPE_MESSAGE)
    }

    // </editor-fold>

    // <editor-fold   defaultstate="collapsed" desc="初始化右侧fragment"   >

    private fun newFragmentInstance(
        showFragmentTag: String,
        showCommuneId: String
    ) = when (showFragmentTag) {
        TYPE_MINE -> IndexMineFragment.getInstance()
        TYPE_DISCOVERY -> IndexCommuneDiscoveryFragment.getInstance()
        TYPE_MESSAGE -> IndexMessageFragment()
        else -> IndexCommuneFragment.getInstance(showCommuneId)
    }

    private fun setFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            TYPE_DISCOVERY,
            this
        ) { key, bundle ->
            onDiscoveryResult(bundle)
        }
        supportFragmentManager.setFragmentResultListener(
            "event_update_commune_un_read",
            this
        ) { key, bundle ->
            onCommuneUnReadBundle(bundle)
        }
    }

    private fun onDiscoveryResult(bundle: Bundle) {
        // 切换页面到对应的公社中
        val joinCommuneTriple = bundle.getSerializable(TYPE_DISCOVERY) as Triple<String, String, Boolean>
        if (!joinCommuneTriple.third) {
            // 如果已经存在了 则无需在添加到首页的数据中
            val communePair = Pair(joinCommuneTriple.first, joinCommuneTriple.second)
            CommuneViewModel.updateUnJoinCommune(communePair)
            communeViewModel.fetchUnJoinCommune()
        }
        changeFragment(TYPE_COMMUNE, joinCommuneTriple.first)
    }

    private fun onCommuneUnReadBundle(bundle: Bundle) {
        val communeId = bundle.getString("key_string_commune_id")
        updateCommuneUnRead(communeId.orEmpty(),bundle.getBoolean("key_boolean_has_un_read"))
    }

    // </editor-fold>

    // <editor-fold   defaultstate="collapsed" desc="处理底部的外层布局"   >

    // 切换底部布局的显示与隐藏
    private fun toggleBottomLine(onlyInit: Boolean = false) {
        if (targetFragmentTag == TYPE_MINE) {
            // 显示
            binding.layerBottom.tag = true
            ObjectAnimator.ofFloat(
                binding.layerBottom,
                "translationX",
                -this.resources.displayMetrics.widthPixels.toFloat(),
                0.0f
            ).start()
            return
        }
        if (binding.layerBottom.tag == true || onlyInit) {
            // 隐藏
            binding.layerBottom.tag = false
            ObjectAnimator.ofFloat(
                binding.layerBottom,
                "translationX",
                0.0f,
                -this.resources.displayMetrics.widthPixels.toFloat(),
            ).apply {
                if (onlyInit) {
                    duration = 0L
                }
            }.start()
        }
        return
    }

    fun updateCommuneLogoBg(isChoose: Boolean, imLogo: ImageView) {
        val backgroundResources = if (isChoose) {
            R.drawable.layer_shape_rectangle_b3b3b3_5_radius
        } else R.drawable.layer_shape_rectangle_E1E1E1_5_radius
        imLogo.setBackgroundResource(backgroundResources)
        val padding = 9.dp
        imLogo.setPadding(padding, padding, padding, padding)
    }

    private fun updateCommuneUnRead(communeId: String, isHasUnRead: Boolean) {
        if (TextUtils.isEmpty(communeId)) {
            return
        }
        val headerCount = binding.rv.bindingAdapter.headerCount
        binding.rv.models?.forEachIndexed { index, any ->
            if (any is CommuneModel
                && any.id == communeId
            ) {
                any.unread = isHasUnRead
                binding.rv.bindingAdapter.notifyItemChanged(
                    index + headerCount,
                    RV_NOTIFY_COMMUNE_LOGO_KEY
                )
            }
        }
    }

    private fun updateMemberData(userData: CommuneUserDataModel) {
        binding.tvFollowCount.text = userData.followingCount.toString()
        binding.tvFansCount.text = userData.followerCount.toString()
        binding.tvPushCount.text = userData.likeCount.toString()
        binding.apply {
            val mineUserData = userData.communeUser
            ImageLoader.loadAvatar(imAvatar, mineUserData.avatar)
            tvName.text = mineUserData.name
            tvExplain.text = if (TextUtils.isEmpty(mineUserData.description)) {
                getString(R.string.s_no_explain)
            } else mineUserData.description?.limitLength(12)
        }
    }

    private fun updateNoJoinCommune(commune: BaseResponse<Pair<String, String>>) {
        binding.groupNoJoin.visibility = if (commune.requestStatus == RequestState.SUCCESS) {
            View.VISIBLE
        } else View.GONE
        commune.data?.let { binderData ->
            val communeId = binderData.first
            val url = binderData.second
            changeFragment(TYPE_COMMUNE, communeId)
            ImageLoader.loadRoundImage(
                binding.imUnJoinCommune,
                url,
                6.dp
            )
            updateCommuneLogoBg(true, binding.imUnJoinCommune)
            binding.imUnJoinCommune.tag = communeId
            binding.imUnJoinCommune.setOnClickListener {
                changeFragment(TYPE_COMMUNE, communeId)
            }
        }
    }

    // 更新选中状态的边框
    private fun updateUnChooseImgBorder(showFragmentTag: String, showCommuneId: String = showFragmentTag) {
        val headerCount = binding.rv.bindingAdapter.headerCount
        binding.rv.models?.forEachIndexed { index, any ->
            if (any is CommuneModel) {
                val isChoose = showCommuneId == any.id
                if (any.isShowBorder != isChoose) {
                    any.isShowBorder = isChoose
                    binding.rv.bindingAdapter.notifyItemChanged(
                        index + headerCount,
                        RV_NOTIFY_COMMUNE_LOGO_KEY
                    )
                }
            }
        }
        binding.rv.bindingAdapter.footers.getOrNull(0)?.let { footer ->
            if (footer is FooterModel) {
                footer.isShowBorder = showFragmentTag == TYPE_DISCOVERY
                binding.rv.bindingAdapter.notifyItemChanged(
                    binding.rv.bindingAdapter.modelCount + headerCount,
                    RV_NOTIFY_COMMUNE_LOGO_KEY
                )
            }
        }
        binding.imMessage.setBackgroundResource(
            if (showFragmentTag == TYPE_MESSAGE) {
                R.drawable.ic_index_message_show
            } else R.drawable.ic_index_message
        )
        if (binding.groupNoJoin.visibility == View.VISIBLE) {
            val isChoose = showCommuneId == binding.imUnJoinCommune.tag
            updateCommuneLogoBg(
                isChoose,
                binding.imUnJoinCommune
            )
        }
    }

    // </editor-fold>

    private var firstPressTime = 0L

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val lastPressTime = System.currentTimeMillis() - firstPressTime
        if (lastPressTime < 2000L) {
            super.onBackPressed()
        } else {
            ToastUtils.show("再按一次退出")
            firstPressTime = System.currentTimeMillis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            targetFragmentTag = savedInstanceState.getString(KEY_STRING_FRAGMENT_TAG).orEmpty()
        }
        initLeftView()
        bindData()
        setFragmentResultListener()
        fetchData()
        addLiveBus()
        if (savedInstanceState == null && binding.groupNoJoin.visibility != View.VISIBLE) {
            changeFragment(TYPE_DISCOVERY)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_STRING_FRAGMENT_TAG, targetFragmentTag)
    }
}
