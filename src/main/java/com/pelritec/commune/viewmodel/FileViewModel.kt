/*
 * Downloads a file into the app's external downloads folder and then hands the result to
 * install(), reporting progress through an optional callback. Also uploads a Base64 image as JSON
 * and turns the server reply into a BaseResponse. A failed download shows a toast. A failed upload
 * returns code -1 instead of throwing.
 */
package com.pelritec.commune.viewmodel

import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.pelritec.commune.App
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.constants.CxEnvironment
import com.pelritec.commune.utils.printLogE
import com.drake.net.Get
import com.drake.net.Net
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener

import com.drake.net.utils.install
import com.hjq.toast.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class FileViewModel: ViewModel() {

    //文件下载
    fun downLoadAPk(url: String, fileName: String, progressListener: ((Int) -> Unit)? = null) {
        // scopeNetLife ties the download to a lifecycle scope, so leaving that scope cancels the
        // request.
        scopeNetLife {

            try {
                val tempFile = App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                val downloadAsync =
                    Get<File>(url) {
                        tag("NoEncrypt")
                        setDownloadFileName(fileName)
                        setDownloadDir(tempFile)
                        setDownloadTempFile()
                        addDownloadListener(object : ProgressListener() {
                            override fun onProgress(p: Progress) {
                                // Each progress update is posted to the main dispatcher, so the
                                // caller's callback always runs on the main thread.
                                viewModelScope.launch(Dispatchers.Main){
                                    progressListener?.let { it(p.progress()) }
                                }
                            }
                        })
                    }.await()
                downloadAsync.install()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show("下载失败")
            }

        }
    }

    //上传图片
    fun uploadImage(imgBase64: String, imgType:String, userId:String): BaseResponse<String?> {
        // execute waits for the response on the calling thread, so this method blocks until the
        // upload finishes.
        return try {
            val result = Net.post("common/picture/upload") {
                json(
                    "appId" to CxEnvironment.appId,
                    "userId" to userId,
                    "pictureType" to imgType,
                    "pictureBase64Data" to imgBase64
                )

                addUploadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                       //上传进度
                        printLogE(msg = "上传进度-->${p.progress()}\n上传速度-->${p.speedSize()}")

                    }
                })
            }.execute<String>()

            val json = JSONObject(result!!)
            val code = json.getInt("code")
            val data = json.getString("message")


            var pictureUrl:String? = null
            // Only code 10000 reads data.pictureUrl. Any other code, say 20001, returns a null URL
            // with that code and the server message.
            when(code) {
                10000 -> {
                    val dataJson = json.getJSONObject("data")
                    pictureUrl = dataJson.getString("pictureUrl")
                }
            }
            BaseResponse(pictureUrl, code, data)

        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse<String?>(null, -1, "上传失败")
        }
    }
}
