/*
 * Builds a fixed list of menu entries for a "mine" screen and publishes it through LiveData for
 * observers to render. The list stays empty until fetchData runs, and each call replaces it whole.
 * Entries are marked TOP or BOTTOM, forming three runs that each open with TOP and close with
 * BOTTOM.
 */
package com.pelritec.commune.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelritec.commune.ConfigDateModel
import com.pelritec.commune.R
import com.pelritec.commune.model.MineItemModel

class IndexMineViewModel : ViewModel() {

    /**
     * Only this class can write the mutable holder; observers get the read-only view below.
     */
    private val _itemListData = MutableLiveData<List<MineItemModel>>()
    val itemListData: LiveData<List<MineItemModel>> = _itemListData

    /**
     * Assigning to value requires the main thread; a call from a background thread throws instead
     * of posting.
     */
    fun fetchData() {
        // The settings entry's subtitle is set only when checkVersionModel is non-null and
        // hasNewVersion returns true; otherwise it is null.
        _itemListData.value = listOf(
            MineItemModel(
                "mine_type_posts",
                R.mipmap.icon_email_detail,
                "帖子",
                position = MineItemModel.POSITION.TOP,
                isHasDot = true
            ),
            MineItemModel(
                "mine_type_comment",
                R.mipmap.icon_comment,
                "评论",
                "我发出的",
                isHasDot = true
            ),
            MineItemModel(
                "mine_type_collection",
                R.mipmap.icon_like,
                "收藏",
                "我的最爱",
                MineItemModel.POSITION.BOTTOM,
                isHasDot = true
            ),
            MineItemModel(
                "mine_type_member_card",
                R.mipmap.icon_name_card,
                "个人名片",
                position = MineItemModel.POSITION.TOP
            ),
            MineItemModel(
                "mine_type_scan",
                R.mipmap.icon_scan,
                "扫一扫"
            ),
            MineItemModel(
                "mine_type_share_friend",
                R.mipmap.icon_invite,
                "推荐好友",
                position = MineItemModel.POSITION.BOTTOM
            ),
            MineItemModel(
                "mine_type_treaty",
                R.mipmap.icon_protocol,
                "社区公约",
                position = MineItemModel.POSITION.TOP
            ),
            MineItemModel(
                "mine_type_settings",
                R.mipmap.icon_setting,
                "设置",
                if (ConfigDateModel.checkVersionModel?.hasNewVersion() == true) "新版本" else null,
                MineItemModel.POSITION.BOTTOM,
                isShowLine = true
            )
        )
    }
}
