/*
 * Keys under which the app access value and user token are cached.
 */
package com.pelritec.commune.constants

/**
 * @Description: 缓存键
 */
object CxCacheKey {
    const val appAccess = "appAccess"
    const val localUserToken = "localUserToken"
}
