/*
 * Runs a post editor where text lines and images are mixed in a rich text editor, then publishes
 * the result or saves it as a draft. onCreate reads the commune and channel ids from the intent,
 * wires the buttons, asks the view model for a saved draft and observes the view model results.
 * Picked images are read and base64-encoded on the IO dispatcher, then uploaded one at a time and
 * inserted around the cursor. Publishing turns the editor entries into HTML, plain text, a short
 * description and an ordered image list. The shared showImgCount field enforces the nine-image
 * limit across draft restore, upload and delete.
 */
package com.pelritec.commune.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.postDelayed
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.pelritec.commune.R
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.ActivityPushArticleBinding
import com.pelritec.commune.ui.dialog.ConfirmBottomDialog
import com.pelritec.commune.utils.EncryptUtils
import com.pelritec.commune.utils.XSSUtil
import com.pelritec.commune.utils.image.ImageCompressEngine
import com.pelritec.commune.utils.image.ImageSelectorGlideEngine
import com.pelritec.commune.utils.image.PictureWhiteStyle
import com.pelritec.commune.utils.printLogD
import com.pelritec.commune.viewmodel.ArticleViewModel
import com.pelritec.commune.viewmodel.FileViewModel
import com.pelritec.commune.weight.RichTextEditor
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 发帖界面, 可通过富文本方式添加文字和图片内容
 */
class PushArticleActivity : BaseBindingActivity<ActivityPushArticleBinding>() {

    /**
     * Static handlers take the activity as an explicit parameter and reach its private members
     * through it, so the listeners set up in initView and bindData only forward their arguments
     * here.
     */
    companion object {
        /**
         * Extra keys written by startInstance and read back in onCreate.
         */
        private const val KEY_STR_COMMUNE_ID = "key_str_commune_id"
        private const val KEY_STR_CHANNEL_ID = "key_str_channel_id"

        //描述的文字最大长度
        private const val DESCRIPTION_MAX_LENGTH = 100

        //最多只能添加9张图片
        private const val MAX_IMG_COUNT = 9

        //选择单张图片的图片上限大小为 10M
        private const val MAX_FILE_SIZE = 1024L * 10

        //选择单张图片的图片下限大小为 1K
        private const val MIN_FILE_SIZE = 1L

        /** 显示是否要恢复草稿的对话框
         * @param drafts 保存的草稿数据集合
         */
        @JvmStatic
        private fun showResumeDraftDialog(
            activity: PushArticleActivity,
            drafts: List<RichTextEditor.EditData>
        ) {
            // The keyboard is hidden first so the bottom dialog is not covered or pushed by it.
            KeyboardUtils.hideSoftInput(activity)
            ConfirmBottomDialog(activity)
                .setTitleText(activity.getString(R.string.resume_draft_tips))
                .setContentText(activity.getString(R.string.can_show_draft_content))
                .setCancelBtnText(activity.getString(R.string.no))
                .setConfirmBtnText(activity.getString(R.string.yes))
                .setCancelListener { dialog: ConfirmBottomDialog -> dialog.dismiss() }
                .setConfirmListener { dialog: ConfirmBottomDialog ->
                    dialog.dismiss()

                    // Text at index 0 is restored into the existing first line. Other items (an
                    // image at index 0 too) are inserted at their own index as text, an image, or
                    // an empty line.
                    drafts.forEachIndexed { index, editData ->
                        if (index == 0 && TextUtils.isEmpty(editData.imagePath)) {
                            if (!TextUtils.isEmpty(editData.inputStr))
                                activity.binding.richEdit.setFirstEditText(editData.inputStr)
                        } else {
                            if (!TextUtils.isEmpty(editData.inputStr))
                                activity.binding.richEdit.insertText(index, editData.inputStr)
                            else if (!TextUtils.isEmpty(editData.imagePath)) {
                                // Restored images count toward the limit, so a draft with 3 images
                                // leaves room for 6 more in onImageButtonClick.
                                activity.showImgCount++
                                activity.binding.richEdit.insertImage(
                                    index,
                                    editData.imagePath,
                                    editData.imagePath
                                )
                            } else
                                activity.binding.richEdit.insertText(index, "")
                        }
                    }
                    // The 300 ms delay lets the inserted lines lay out before scrolling to the
                    // bottom and focusing the last edit line.
                    activity.binding.richEdit.postDelayed(300) {
                        activity.binding.richEdit.fullScroll(View.FOCUS_DOWN)
                        KeyboardUtils.showSoftInput(activity.binding.richEdit.lastEdit)
                    }
                }
                .setDraggable(false)
                .show()
        }

        //防止多次快速点击发帖
        @JvmStatic
        private fun enablePushButton(activity: PushArticleActivity) {
            // Runs 1000 ms after a push tap, set up in onPushClick.
            activity.binding.btnPush.isEnabled = true
        }

        @JvmStatic
        private fun decrementImgCount(activity: PushArticleActivity, nullStr: String) {
            // Called by the editor's image delete listener, so deleting an image frees a slot for
            // the picker.
            activity.showImgCount--
        }

        @JvmStatic
        private fun updateInputCount(activity: PushArticleActivity, countStr: String) {
            // The editor builds the count text, and it is shown here unchanged.
            activity.binding.tvLastInputCount.text = countStr
        }

        @JvmStatic
        private fun onBackClick(
            activity: PushArticleActivity,
            communeId: String,
            channelId: String,
            v: View
        ) {
            // An empty list, or a single empty entry, means nothing was written, so the activity
            // closes without asking about a draft.
            val editList = activity.binding.richEdit.editDataList
            if (editList.isEmpty() || (editList.size == 1 && editList[0].isEmpty)) {
                activity.finish()
                return
            }
            val cancelDialog = ConfirmBottomDialog(activity)
                .setTitleText(activity.getString(R.string.back_save))
                .setContentText(activity.getString(R.string.can_save_draft))
                .setCancelBtnText(activity.getString(R.string.no_save))
                .setConfirmBtnText(activity.getString(R.string.save))
                .setCancelListener { dialog: ConfirmBottomDialog ->
                    dialog.dismiss()
                    // Choosing not to save closes the screen right away and discards the content.
                    activity.finish()
                }
                .setConfirmListener { dialog: ConfirmBottomDialog ->
                    activity.articleViewModel.saveArticleDraft(
                        communeId, channelId, editList
                    )
                    // The activity is not finished here. It closes in onSaveDraftState once
                    // saveArticleDraftState emits, and the list saved is the one captured before
                    // the dialog opened.
                    dialog.dismiss()
                }.setDraggable(false)
            cancelDialog.show()
        }

        @JvmStatic
        private fun onPushClick(
            activity: PushArticleActivity,
            communeId: String,
            channelId: String,
            v: View
        ) {
            // The button stays disabled for 1000 ms so quick repeated taps cannot send the post
            // twice. It is re-enabled even when pushArticle returns early on empty content.
            activity.binding.btnPush.isEnabled = false
            activity.binding.btnPush.postDelayed(1000) { enablePushButton(activity) }
            activity.pushArticle(communeId, channelId)
        }

        @JvmStatic
        private fun onImageButtonClick(activity: PushArticleActivity, v: View) {
            // The picker only gets the remaining slots. For example, with 7 images already in the
            // editor it opens with a maximum of 2.
            if (activity.showImgCount >= MAX_IMG_COUNT) {
                ToastUtils.show("帖子最多只能添加${MAX_IMG_COUNT}张图片")
                return
            }
            KeyboardUtils.hideSoftInput(activity)
            activity.openPictureSelector(MAX_IMG_COUNT - activity.showImgCount)
        }

        @JvmStatic
        private fun onSaveDraftState(activity: PushArticleActivity, result: RequestState?) {
            // A toast is shown only on success, but the screen closes for any state, including a
            // failure or null.
            if (result == RequestState.SUCCESS) {
                ToastUtils.show("保存草稿成功")
            }
            activity.finish()
        }

        @JvmStatic
        private fun onPushArticleResult(
            activity: PushArticleActivity,
            result: BaseResponse<*>
        ) {
            // The dialog stored by pushArticle is dismissed before the result is handled, so it
            // never outlives the request.
            activity.pushLoadingDialog?.dismiss()
            ToastUtils.show(result.message)
            // Only a data value of exactly true counts as success. It returns RESULT_OK to the
            // caller and closes the editor, and any other outcome leaves the content in place.
            if (result.data == true) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else if (result.code == 519) {
                // Response code 519 opens a dialog offering to start IDCarAuthActivity. The editor
                // stays open so the post can be sent again later.
                val cancelDialog = ConfirmBottomDialog(activity)
                cancelDialog.setTitleText("提示")
                    .setContentText("是否现在前往实名认证?")
                    .setCancelBtnText(activity.getString(R.string.cancel))
                    .setConfirmBtnText(activity.getString(R.string.determine))
                    .setConfirmListener { dialog: ConfirmBottomDialog ->
                        dialog.dismiss()
                        activity.startActivity(IDCarAuthActivity.getStartIntent(activity))
                    }.setCancelListener { dialog: ConfirmBottomDialog -> dialog.dismiss() }
                    .setCanceledOnTouchOutside(false)
                cancelDialog.show()
            }
        }

        /**
         * Only builds the Intent with both ids and does not start it. The caller decides how to
         * launch it, and a result-based launch receives RESULT_OK after a successful post.
         */
        fun startInstance(context: Activity, communeId: String, channelId: String): Intent {
            val starter = Intent(context, PushArticleActivity::class.java)
            starter.putExtra(KEY_STR_COMMUNE_ID, communeId)
            starter.putExtra(KEY_STR_CHANNEL_ID, channelId)
            return starter
        }
    }

    /**
     * Holds the draft fetch and save, the publish request and the LiveData that bindData observes.
     */
    private val articleViewModel by viewModels<ArticleViewModel>()

    /**
     * Used in uploadImage on the IO dispatcher, and its return value is the upload response
     * checked there.
     */
    private val uploadViewModel by viewModels<FileViewModel>()

    /**
     * Number of images currently in the editor. It goes up on draft restore and on each non-null
     * upload result, and it goes down on delete.
     */
    private var showImgCount = 0

    /**
     * Set when publishing starts so onPushArticleResult can close the loading popup.
     */
    private var pushLoadingDialog: BasePopupView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.toolbar_color)
        // Missing extras become empty strings, and those are passed on as ids.
        val communeId = intent.getStringExtra(KEY_STR_COMMUNE_ID) ?: ""
        val channelId = intent.getStringExtra(KEY_STR_CHANNEL_ID) ?: ""
        initView(communeId, channelId)
        // The draft is requested before bindData registers observers. LiveData hands its latest
        // value to a new observer once it becomes active, so an early result still reaches
        // showResumeDraftDialog.
        fetchData(communeId, channelId)
        bindData()
    }

    private fun bindData() {
        articleViewModel.pushArticleState.observe(this) { result: BaseResponse<Boolean> ->
            onPushArticleResult(
                activity = this,
                result = result
            )
        }
        articleViewModel.saveArticleDraftState.observe(this) { result: RequestState? ->
            onSaveDraftState(
                activity = this,
                result = result
            )
        }
        // Each emission of draft data opens the resume dialog again.
        articleViewModel.articleDraftData.observe(this) { list ->
            showResumeDraftDialog(this, list)
        }
    }

    private fun fetchData(communeId: String, channelId: String) {
        // The commune and channel ids select which draft is loaded.
        articleViewModel.fetchArticleDraft(
            communeId, channelId
        )
    }

    private fun initView(communeId: String, channelId: String) {
        binding.btnCancel.setOnClickListener {
            onBackClick(
                activity = this,
                communeId = communeId,
                channelId = channelId,
                v = it
            )
        }
        binding.btnImage.setOnClickListener {
            onImageButtonClick(
                activity = this,
                v = it
            )
        }
        binding.btnPush.setOnClickListener {
            onPushClick(
                activity = this,
                communeId = communeId,
                channelId = channelId,
                v = it
            )
        }
        // The editor reports the path of the deleted image, and only the count is updated.
        binding.richEdit.setOnRtImageDeleteListener { imgPath ->
            decrementImgCount(
                activity = this,
                nullStr = imgPath
            )
        }
        binding.richEdit.setOnRtTextChangeTextListener { countStr ->
            updateInputCount(
                activity = this,
                countStr = countStr
            )
        }
    }

    /**
     * 打开图片选择器选择图片
     */
    private fun openPictureSelector(maxSelectNum: Int) {
        // Opens the gallery for images only, with no camera tile, limited to maxSelectNum picks
        // within the size bounds.
        PictureSelector.create(this@PushArticleActivity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectNum)                                //设置最大图片选择数量
            .setSelectMaxFileSize(MAX_FILE_SIZE)                          //图片选择单张图片的图片上限大小，单位为KB
            .setSelectMinFileSize(MIN_FILE_SIZE)                          //图片选择单张图片的图片下限大小，单位为KB
            .setFilterMaxFileSize(MAX_FILE_SIZE)                          //过滤显示单张图片的图片大小，单位为KB
            .setFilterMinFileSize(MIN_FILE_SIZE)                          //过滤显示单张图片的图片大小，单位为KB
            .isMaxSelectEnabledMask(true)                                 //达到选择最大个数时禁用不可选蒙层
            .setSelectorUIStyle(PictureWhiteStyle())
            .setImageEngine(ImageSelectorGlideEngine())
            .setCompressEngine(ImageCompressEngine())
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {            //结果回调
                    // An empty selection is ignored, so no loading popup appears.
                    if (result.isNotEmpty()) uploadImage(result)
                }

                override fun onCancel() {
                    printLogD(msg = "取消选择图片")
                }
            })
    }

    //上传图片, 并添加图片到输入框当前位置或最后一行显示
    private fun uploadImage(imgs: ArrayList<LocalMedia>) {
        // Runs in lifecycleScope, so the loop stops if the activity is destroyed. Uploads are
        // sequential, and each image waits for the previous response.
        lifecycleScope.launch {
            val loadingDialog = XPopup.Builder(this@PushArticleActivity)
                .hasStatusBarShadow(false)
                .hasShadowBg(false)
                .asLoading()
            loadingDialog.show()
            for (i in imgs.indices) {
                // The counter is zero-based, so three images show 0/3, 1/3 and 2/3.
                loadingDialog.setTitle("上传图片(${i}/${imgs.size})...")
                val result = withContext(Dispatchers.IO) {
                    // If reading availablePath throws, realPath is read instead. An exception from
                    // that second read is not caught here.
                    val imgBytes = try {
                        File(imgs[i].availablePath).readBytes()
                    } catch (e: Exception) {
                        File(imgs[i].realPath).readBytes()
                    }
                    val imgStr = EncryptUtils.base64Encode(imgBytes)
                    // The extension is the last part of the mime type, for example "image/jpeg"
                    // gives "jpeg".
                    val imgExt = imgs[i].mimeType.split("/").last()
                    // Uses the logged-in user's commune user id, or an empty string when there is
                    // none.
                    uploadViewModel.uploadImage(
                        imgStr,
                        imgExt,
                        UserDataModel.userData?.communeUser?.id ?: ""
                    )
                }
                // Any code other than 10000 shows the message and skips the image. If that image
                // is the last one, continue also skips the keyboard step below.
                if (result.code != 10000) {
                    ToastUtils.show(result.message)
                    continue
                }
                result.data?.let { imagePath ->
                    showImgCount++
                    val richEdit = binding.richEdit
                    // The uploaded path is the first argument to insertImage and the local file
                    // path is the second, while draft restore passes the stored path for both.
                    val availablePath = imgs[i].availablePath
                    if (!TextUtils.isEmpty(imagePath)) {
                        try {
                            //按光标位置拆分当前编辑行, 并在拆分处插入图片
                            val editStr = richEdit.lastFocusEdit.text.toString()
                            // The focused line is split at the cursor. trim with it <= ' ' strips
                            // spaces and control characters, so a line of only spaces before the
                            // cursor counts as empty.
                            val cursorIndex = richEdit.lastFocusEdit.selectionStart
                            val textBeforeCursor = editStr.substring(0, cursorIndex).trim { it <= ' ' }
                            val textAfterCursor = editStr.substring(cursorIndex).trim { it <= ' ' }
                            var lastEditIndex = richEdit.allLayout.indexOfChild(richEdit.lastFocusEdit)
                            // On an empty line, a blank line and then the image are inserted at
                            // the next index, so the image comes right after the current line.
                            if (editStr.isEmpty()) {
                                lastEditIndex++
                                richEdit.insertText(lastEditIndex, "")
                                richEdit.insertImage(lastEditIndex, imagePath, availablePath)
                            } else if (textBeforeCursor.isEmpty()) {
                                richEdit.insertImage(lastEditIndex, imagePath, availablePath)
                                lastEditIndex++
                                richEdit.insertText(lastEditIndex, "")
                            } else {
                                // With the cursor at the end, the current text stays where it is,
                                // and a blank line and the image are added after it.
                                if (textAfterCursor.isEmpty()) {
                                    lastEditIndex++
                                    richEdit.insertText(lastEditIndex, "")
                                } else {
                                    // Mid-line, the current line keeps the text before the cursor.
                                    // The text after it, a blank line and the image are inserted
                                    // at the same index, each placed ahead of the one before, so
                                    // "abc|def" becomes "abc", the image, a blank line, then
                                    // "def".
                                    richEdit.lastFocusEdit.setText(textBeforeCursor)
                                    lastEditIndex++
                                    richEdit.insertText(lastEditIndex, textAfterCursor)
                                    richEdit.insertText(lastEditIndex, "")
                                }
                                richEdit.insertImage(lastEditIndex, imagePath, availablePath)
                            }
                        } catch (e: Exception) {
                            // A failure while placing the image is only printed. The loop moves
                            // on, and showImgCount has already been increased.
                            e.printStackTrace()
                        }
                    }
                }
                //最后一张图片才会做此判断, 并移动焦点到最后一个编辑行
                if (i == imgs.size - 1) {
                    KeyboardUtils.showSoftInput(binding.richEdit.lastEdit)
                }
            }
            // Runs after every image has been tried, whether it succeeded or failed.
            loadingDialog.dismiss()
        }
    }

    /**
     * 收集编辑器中的文字和图片内容, 并发布帖子
     */
    private fun pushArticle(communeId: String, channelId: String) {
        // Uses the same emptiness test as onBackClick, and empty content stops here before any
        // dialog is shown.
        val editList = binding.richEdit.editDataList
        if (editList.isEmpty() || (editList.size == 1 && editList[0].isEmpty)) {
            ToastUtils.show("发帖内容不能为空")
            return
        }
        val pushDialog = XPopup.Builder(this)
            .hasStatusBarShadow(false)
            .hasShadowBg(false)
            .asLoading("发布帖子...")
        // show() returns the popup, which is kept so onPushArticleResult can dismiss it.
        pushLoadingDialog = pushDialog.show()

        var description = ""
        // Three outputs are built in one pass over the entries: plain text in documentBuilder,
        // HTML in articleBuilder and the ordered image list in multimedias.
        val multimedias = mutableListOf<MultimediaData>()
        val documentBuilder: StringBuilder = StringBuilder()
        val articleBuilder: StringBuilder = StringBuilder()
            .append(
                """
           <style type="text/css">
           body{
                font-size: 16px;
                color: #000000; 
                padding: 8px 12px 8px 12px;
                margin:0;
                display: flex;
                flex-direction: column;
                word-wrap:break-word;
           }
           img{
                width:100%;
                height:auto;
                margin:5px 0 !important;
           }
            </style>
        """
            )
        articleBuilder.append("<div>")

        editList.forEach { value ->
            if (!TextUtils.isEmpty(value.imagePath)) {
                articleBuilder.append("<img src=\"").append(value.imagePath).append("\">")
                // The sort value is the list size before adding, so images are numbered 0, 1, 2 in
                // editor order, each with type "PICTURE". The !! follows the isEmpty check on the
                // line above.
                multimedias.add(MultimediaData(value.imagePath!!, multimedias.size))
            }
            if (!TextUtils.isEmpty(value.inputStr)) {
                // Each text entry is escaped by XSSUtil once, and the escaped text is used in both
                // the plain text and the HTML.
                val documentStr: String = XSSUtil.encodeXSSText(value.inputStr!!)
                //换行都用<br/>代替
                if (!TextUtils.isEmpty(documentBuilder)) {
                    // A newline is added only between entries, so "a" and "b" become "a\nb".
                    documentBuilder.append("\n")
                }
                documentBuilder.append(documentStr)
                // Newlines become <br/> before whitespace is replaced, so they are not doubled.
                // For example "a b\nc" becomes "a&nbsp;&nbsp;b<br/>c".
                articleBuilder.append("<span>")
                    .append(documentStr.replace("\\n".toRegex(), "<br/>")
                        .replace("\\s".toRegex(), "&nbsp;&nbsp;"))       //每个空白字符替换为两个&nbsp;
                    .append("</span>")
            }
        }
        articleBuilder.append("</div>")

        // Text newlines are already <br/>, so this mainly removes the line breaks of the style
        // block.
        val wholeStr =
            articleBuilder.toString().replace("\\n".toRegex(), "")

        // The description is the trimmed plain text cut to 100 characters, so 150 characters keep
        // the first 100. The full trimmed text is sent as the next argument.
        description = documentBuilder.trim().toString()
        if (description.length > DESCRIPTION_MAX_LENGTH) description =
            description.substring(0, DESCRIPTION_MAX_LENGTH)

        // The response comes back through pushArticleState and is handled by onPushArticleResult.
        articleViewModel.pushArticle(
            communeId,
            channelId,
            description,
            documentBuilder.trim().toString(),
            wholeStr,
            multimedias
        )
    }

    override fun onBackPressed() {
        // System back goes through the cancel button, so it gets the same empty check and
        // save-draft prompt.
        binding.btnCancel.performClick()
    }

    //多媒体数据
    data class MultimediaData(
        val url: String,
        val sort: Int,
        val type: String = "PICTURE"
    )
}
