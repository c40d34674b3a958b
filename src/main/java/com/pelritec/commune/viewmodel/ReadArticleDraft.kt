package com.pelritec.commune.viewmodel

import com.pelritec.commune.utils.SharePresenterUtil
import com.pelritec.commune.utils.printLogE
import com.pelritec.commune.weight.RichTextEditor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun ArticleViewModel.readArticleDraft(communeId : String,channelId : String){

   // Drafts are stored per commune and channel, keyed by the two ids joined with a comma.
   val saveString  = SharePresenterUtil.getString("$communeId,$channelId")

    saveString?.let {
        try {
            printLogE(msg = "获取的草稿-->$it")
            val type =object : TypeToken<List<RichTextEditor.EditData>>(){}.type
            val decodeEditDataList = Gson().fromJson<List<RichTextEditor.EditData>>(it,type)

            // Removal comes after parsing, so a parsed draft is read only once, while a draft that
            // fails to parse stays stored.
            SharePresenterUtil.remove("$communeId,$channelId")
            decodeEditDataList?.let {rDataList ->
                _articleDraftData.postValue(rDataList)
            }
        }catch (e : Exception){
            printLogE(msg = "获取草稿转成实体失败")
        }
    }

}
