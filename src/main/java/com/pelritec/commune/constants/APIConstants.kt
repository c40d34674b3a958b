package com.pelritec.commune.constants

/**
 * @Description:  Api 地址管理类
 */
object APIConstants {
    // H5 DOMAIN
    private const val HOST_WEB_VIEW = "https://web.example/"

    // H5 个人信息收集清单
    const val WEB_VIEW_USERINFO_COLLECTION = HOST_WEB_VIEW + "communeh5/#/userinfo_collection"

    // H5 协议
    const val WEB_VIEW_PROTOCOL = HOST_WEB_VIEW + "communeh5/#/protocol"

    // H5 用户公约
    const val WEB_VIEW_CONVENTION = HOST_WEB_VIEW + "communeh5/#/convention"

    // H5 应用权限
    const val WEB_VIEW_APPLICATION_PERMISSIONS = HOST_WEB_VIEW + "communeh5/#/application_permissions"

    // H5 隐私政策
    const val WEB_VIEW_PRIVACY_POLICY = HOST_WEB_VIEW + "communeh5/#/privacy_policy"

    // 新用户注册
    const val NEW_USER = "sdk-user/userSDK/newuser"

    // 做身份证认证
    const val USER_ID_CARD_AUTH = "sdk-user/SDKCon/idcard"

    // 初始化
    const val GATE_INIT = "init"

    // 发送验证码
    const val SEND_MESSAGE = "sdk-user/userSDK/sendMessage"

    // 查询同城圈成员当前选中圈区内消息
    const val ARTICLE_DETAIL = "commune-one/post/articleDetail"

    // 查询同城圈成员当前选中圈区内消息列表
    const val CHANNEL_POST_LIST = "commune-one/post/page"

    // 检查版本更新
    const val CHECK_VERSION = "commune-user/communeVersion/check"

    // 获取圈内用户评论记录
    const val COMMENT_LIST = "commune-one/comment/page"

    // 获取圈子分享信息
    const val COMMUNE_SHARE_INFO = "commune-one/commune/shareCommuneInfo"

    // 获取图圈各频道未读信息数量
    const val COMMUNE_CHANNELS_UNREAD_NUM = "commune-one/commune/communeChannelUnreadNum"

    // 匹配发现圈列表
    const val COMMUNE_DISCOVERY = "commune-one/commune/discoveryList"

    // 获取图圈首页列表
    const val COMMUNE_INDEX = "commune-one/commune/index"

    // 获取图圈用户未读信息
    const val COMMUNE_HAS_UNREAD = "commune-one/commune/communeHasUnread"

    // 通过 cxUserId 注册近全域用户
    const val COMMUNE_USER_BY_ID = "commune-user/communeUser/communeUserRegister"

    // 创建评论
    const val CREATE_COMMENT = "commune-one/comment/create"

    // 修改圈内成员名称
    const val MODIFY_MEMBER_NAME = "commune-one/commune-member/set-name"

    // 修改圈内频道消息列表未读消息情况
    const val RESET_COMMUNE_CHANNEL_UN_READ = "commune-one/post/resetUnread"

    // 修改圈内各频道消息列表未读消息情况
    const val RESET_COMMUNE_ALL_UN_READ = "commune-one/post/resetAllUnread"

    // 查询同城圈成员当前圈内的身份
    const val QUERY_DIGNITY_IN_COMMUNE = "commune-one/commune-member/communeMemberType"

    // 创建举报
    const val CREATE_REPORT = "commune-one/report/create"

    // 加入圈子
    const val COMMUNE_JOIN = "commune-one/commune-member/join-in"

    // 退出圈子
    const val COMMUNE_QUIT = "commune-one/commune-member/quit"

    // 推送文章
    const val PUSH_ARTICLE = "commune-one/post/create"

    // 设置或取消文章置顶
    const val TOP_AND_CANCEL_ARTICLE = "commune-one/post/setOrUnsetTop"

    // 设置或取消图圈文章点赞
    const val CHANGE_LIKE_STATE = "commune-one/post/setOrUnsetLike"

    // 删除评论
    const val DELETE_COMMENT = "commune-one/comment/delete"

    // 获取首页关注圈子信息
    const val COMMUNE_JOIN_LIST = "commune-one/commune/joinedList"

    // 关注列表文章查询
    const val FOLLOW_MEMBER_ARTICLE_LIST = "commune-user/communeUserFollow/postPage"

    // 获取圈子成员禁言信息
    const val MEMBER_SHUT_UP_INFO = "commune-one/commune-member/communeMemberShutUpInfo"

    // 注销用户
    const val LOGOFF_ACCOUNT = "commune-user/communeUser/userCancellation"

    // 删除圈区频道文章
    const val DELETE_ARTICLE = "commune-one/post/deleteById"

    // 获取用户禁言状态
    const val USER_SHUT_UP_STATE = "commune-user/commune-member/isShutUp"

    // 关注圈成员
    const val COMMUNE_USER_FOLLOW = "commune-user/communeUserFollow/"

    // 查询人员文章或评论列表
    const val PERSON_POST_OR_COMMENT_LIST = "commune-one/post/articleAndCommentPage"

    // 查询收藏文章列表
    const val MY_COLLECTED_LIST = "commune-user/communeUserFavorites/page"

    // 修改收藏状态
    const val UPDATE_FAVORITE_STATE = "commune-user/communeUserFavorites"

    // 获取文章分享图
    const val ARTICLE_SHARE_DATA = "commune-one/post/postShareInfo"

    // 获取用户关注列表
    const val COMMUNE_FOLLOW_LIST = "commune-user/communeUserFollow/page"

    // 图圈成员列表
    const val COMMUNE_MEMBER_LIST = "commune-one/commune-member/page"

    // 同城圈成员基础信息的编辑
    const val COMMUNE_USER_EDIT = "commune-user/communeUser"

    // 首页图圈最后未读时间更新
    const val INDEX_LAST_READ_MESSAGE_TIME = "commune-user/communeUserMessage/read/"

    // 首页圈子消息列表
    const val INDEX_MESSAGE = "commune-user/communeUserMessage/page"

    // 首页未读图圈数量
    const val INDEX_UNREAD_MESSAGE_COUNT = "commune-user/communeUserMessage/count/unread/"

    // 上传图片
    const val UPLOAD_IMAGE = "common/picture/upload"

}
