package com.pelritec.commune.constants

/**
 * @Description: 运行环境配置：服务器地址、appId、appKey 等
 * 这些是设置而不是写死的地址：每次读取 JVM 系统属性(commune.host、commune.appId、commune.appKey、
 * commune.showNetLog)，未设置时用下面的默认值。服务器替身(server.ServerStandIn)读取同样的属性，默认值就用这里的。
 */
object CxEnvironment {

    /** 系统属性名 */
    const val PROPERTY_HOST = "commune.host"
    const val PROPERTY_APP_ID = "commune.appId"
    const val PROPERTY_APP_KEY = "commune.appKey"
    const val PROPERTY_SHOW_NET_LOG = "commune.showNetLog"

    /** 默认值：本机服务器，以 "/" 结尾(接口路径没有前导 "/") */
    const val DEFAULT_HOST = "http://127.0.0.1:18080/"
    const val DEFAULT_APP_ID = "commune-app"
    /** AES 密钥：16 个字符 */
    const val DEFAULT_APP_KEY = "pelritecCommune1"

    private const val DEFAULT_CHANNEL_ID = "commune"
    private const val DEFAULT_SDK_VERSION = "1.0.62"

    /** 服务器地址，以 "/" 结尾 */
    val HOST: String
        get() = System.getProperty(PROPERTY_HOST, DEFAULT_HOST)

    /** 是否打印网络日志 */
    val showNetLog: Boolean
        get() = System.getProperty(PROPERTY_SHOW_NET_LOG, "false").toBoolean()

    // The getter gets another JVM name, so getAppId() below can be declared beside the property.
    @get:JvmName("appIdValue")
    val appId: String
        get() = System.getProperty(PROPERTY_APP_ID, DEFAULT_APP_ID)

    fun getAppId(): String = appId

    /** 加密 init 请求的密钥(16 个字符) */
    fun getAppKey(): String = System.getProperty(PROPERTY_APP_KEY, DEFAULT_APP_KEY)

    fun getDefaultChannelId(): String = DEFAULT_CHANNEL_ID

    fun getDefaultSdkVersion(): String = DEFAULT_SDK_VERSION
}
