/*
 * Serializes the editor contents to JSON with Gson, stores them through SharePresenterUtil under a
 * commune and channel key, then posts success to the view model.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.RequestState
import com.pelritec.commune.utils.SharePresenterUtil
import com.pelritec.commune.utils.printLogE
import com.pelritec.commune.weight.RichTextEditor
import com.google.gson.Gson

/**
 * 保存文章草稿
 */
suspend fun saveArticleDraft(viewModel:ArticleViewModel, communeId : String, selectChannelId:String, editsDataList: List<RichTextEditor.EditData>){
    //如果同一个圈子保存多篇的话 会有bug  上一次保存的会被删除  这里是只保存了最后一次编辑的数据
    val key = "$communeId,$selectChannelId"
    val Gson = Gson()
    val editsData = Gson.toJson(editsDataList)
    printLogE(msg = "保存的草稿-->${editsData}")
    // For communeId "12" and channel "3" the key is "12,3", so there is one stored slot per pair.
    SharePresenterUtil.put(key,editsData)
    viewModel._saveArticleDraftState.postValue(RequestState.SUCCESS)
}
