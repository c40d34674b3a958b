/*
 * Forwards profile sign-in and sign-off calls to the Umeng MobclickAgent analytics SDK.
 */
package com.pelritec.commune.utils

import com.umeng.analytics.MobclickAgent

object UMUtil {
     fun onProfileSignIn(provider:String,id:String){
        MobclickAgent.onProfileSignIn(provider, id)
    }
     fun onProfileSignOff(){
        MobclickAgent.onProfileSignOff()
    }
}
