/*
 * Returns a BodyRequest block that sets the JSON body for posting an article, holding the ids, the
 * texts, the top flag and the media list.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.ui.activity.PushArticleActivity
import com.drake.net.request.BodyRequest
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

fun pushArticleBody(communeId:String, channelId:String, description:String,
                    pureContent:String, content:String, isTop:Boolean, multimediaData:List<PushArticleActivity.MultimediaData>):BodyRequest.()->Unit = block@ {

    val jsonObject = JSONObject()
    jsonObject.put("communeId", communeId)
    jsonObject.put("channelId", channelId)
    jsonObject.put("description", description)
    jsonObject.put("pureContent", pureContent)
    jsonObject.put("content", content)
    jsonObject.put("isTop", isTop)  //isTop 是否置顶


    // The media list goes through Gson to text and back into a JSONArray, so it nests as an array
    // rather than as a quoted string.
    val jsonArray = JSONArray(Gson().toJson(multimediaData))
    jsonObject.put("multimediaData", jsonArray)


    json(jsonObject)

}
