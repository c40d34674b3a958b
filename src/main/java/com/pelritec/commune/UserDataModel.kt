/*
 * Caches the signed-in user's profile plus its id, avatar, name and description as separate
 * strings. Those strings start from the profile returned by
 * PersonViewModel.fetchLocalMineUserData. They later change through setUserData, which refreshes
 * all four, or through the single setters, which change one string and leave userData untouched.
 */
package com.pelritec.commune

import com.pelritec.commune.model.CommuneUserDataModel
import com.pelritec.commune.viewmodel.PersonViewModel

/**
 * @Description: 当前登录用户的资料(内存)
 * 首次使用时从 mmkv 恢复(PersonViewModel.saveMineUserData 写入的那份)，之后由 PersonViewModel 更新。
 * 字段用 @JvmField，既可读写 UserDataModel.userId，也可调用 UserDataModel.getUserId()。
 */
object UserDataModel {

    @JvmField
    var userData: CommuneUserDataModel? = PersonViewModel.fetchLocalMineUserData()

    /**
     * Initializers run in declaration order, so userData is already loaded here. A missing profile
     * or a null id gives an empty string.
     */
    @JvmField
    var userId: String = userData?.communeUser?.id ?: ""

    @JvmField
    var userAvatar: String = userData?.communeUser?.avatar ?: ""

    @JvmField
    var userName: String = userData?.communeUser?.name ?: ""

    @JvmField
    var userDescription: String = userData?.communeUser?.description ?: ""

    @JvmStatic
    fun getUserData(): CommuneUserDataModel? = userData

    /**
     * 保存用户资料，同时更新 id、头像、昵称、简介
     */
    @JvmStatic
    fun setUserData(model: CommuneUserDataModel?) {
        userData = model
        // A null model clears userData but keeps the four string fields at their previous values.
        model?.let {
            userId = it.communeUser.id ?: ""
            userAvatar = it.communeUser.avatar ?: ""
            userName = it.communeUser.name
            userDescription = it.communeUser.description ?: ""
        }
    }

    @JvmStatic
    fun getUserId(): String = userId

    @JvmStatic
    fun setUserId(id: String) {
        userId = id
    }

    @JvmStatic
    fun getUserAvatar(): String = userAvatar

    @JvmStatic
    fun setUserAvatar(avatar: String) {
        userAvatar = avatar
    }

    @JvmStatic
    fun getUserName(): String = userName

    @JvmStatic
    fun setUserName(name: String) {
        userName = name
    }

    @JvmStatic
    fun getUserDescription(): String = userDescription

    @JvmStatic
    fun setUserDescription(description: String) {
        userDescription = description
    }
}
