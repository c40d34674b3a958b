/*
 * Holds the user token and the current CxGate in memory. Only the token is also kept in SPUtils
 * under "localUserToken", and it is read once when the object first loads; cxGate starts as null
 * in each process.
 */
package com.pelritec.commune.utils

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.pelritec.commune.model.CxGate

object CxCacheUtils {

    fun localUserToken(userToken: String?) {
        // Memory is updated first. A null or empty token deletes the stored key instead of saving
        // an empty value.
        this.userToken = userToken
        if (TextUtils.isEmpty(userToken)) {
            SPUtils.getInstance().remove("localUserToken")
        } else {
            SPUtils.getInstance().put("localUserToken", userToken)
        }
    }

    fun saveCxGate(cxGate: CxGate?) {
        this.cxGate = cxGate
    }

    /**
     * The JvmName keeps the generated getter from clashing with the explicit getUserToken().
     */
    @get:JvmName("userTokenValue")
    var userToken: String? = SPUtils.getInstance().getString("localUserToken")
        private set

    fun getUserToken(): String? = userToken

    @get:JvmName("cxGateValue")
    var cxGate: CxGate? = null
        private set

    fun getCxGate(): CxGate? = cxGate

}
