/*
 * Lets the user edit their nickname, signature and avatar, then save them. onCreate binds the two
 * included layouts, asks PersonViewModel for the user's data and observes it. The first emission
 * fills the form, and any later emission is treated as the reply to a save, so the screen shows a
 * toast, broadcasts an event and closes. The avatar view's tag holds either a String path for the
 * current avatar or a LocalMedia for a newly picked image. checkAndComplete uses that tag to
 * decide whether to upload the image before calling updateUserNickAndSign.
 */
package com.pelritec.commune.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivityEditMaterialBinding
import com.pelritec.commune.databinding.IncludeInputTextWithLengthBinding
import com.pelritec.commune.databinding.IncludeLeftTitleWithCompleteBinding
import com.pelritec.commune.utils.EncryptUtils
import com.pelritec.commune.utils.LiveDataBus
import com.pelritec.commune.utils.image.ImageCropEngine
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.utils.image.ImageSelectorGlideEngine
import com.pelritec.commune.utils.image.PictureWhiteStyle
import com.pelritec.commune.viewmodel.FileViewModel
import com.pelritec.commune.viewmodel.PersonViewModel
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class EditMaterialActivity : BaseBindingActivity<ActivityEditMaterialBinding>(), View.OnClickListener {
    companion object {
        /**
         * The same size bounds are passed for both selection and filtering in the gallery picker
         * below.
         */
        private const val MAX_FILE_SIZE = 3072L
        private const val MIN_FILE_SIZE = 1L

        fun startInstance(context: Context) {
            context.startActivity(Intent(context, EditMaterialActivity::class.java))
        }
    }

    private val personViewModel by viewModels<PersonViewModel>()
    private val uploadImageViewModel by viewModels<FileViewModel>()

    private lateinit var includeInputTextWithLengthBinding: IncludeInputTextWithLengthBinding
    private lateinit var includeLeftTitleWithCompleteBinding: IncludeLeftTitleWithCompleteBinding

    /**
     * Set from the loaded profile and sent with the avatar upload. An empty string is sent if no
     * profile has arrived yet.
     */
    internal var userId: String? = null
    /**
     * Tells the first data emission, which fills the form, apart from later ones, which confirm a
     * save.
     */
    private var hasInit: Boolean = false

    private fun fetchData() {
        personViewModel.fetchMineUserData(true)
    }

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        includeLeftTitleWithCompleteBinding.tvTitle.text = resources.getString(R.string.text_edit_resource)
        // Caps the nickname at 15 characters, which matches the "/15" counter text.
        includeInputTextWithLengthBinding.etInput.filters = arrayOf(InputFilter.LengthFilter(15))
        personViewModel.mineCommuneUserData.observe(this){
            // Once the form has been filled, a new value means updateUserNickAndSign refreshed the
            // data. The screen then reports success and closes without touching the fields again.
            if(hasInit){
                ToastUtils.show("修改资料成功")
                // Posts an empty Bundle under this key so observers elsewhere can reload the
                // user's data.
                LiveDataBus.with("MemberConstants.event_update_mine_data").value = Bundle()
                finish()
                return@observe
            }
            val model = it.communeUser
            userId = model.id
            includeInputTextWithLengthBinding.etInput.setText(model.name)
            // Puts the cursor after the last character of the loaded name.
            includeInputTextWithLengthBinding.etInput.setSelection(model.name.length)
            includeInputTextWithLengthBinding.tvInputLength.text = "${includeInputTextWithLengthBinding.etInput.text.length}/15"
            // When the description is null, the signature field stays empty, so checkAndComplete
            // blocks saving until one is typed.
            model.description?.let { signature ->
                binding.etInputSignature.setText(signature)
                binding.etInputSignature.setSelection(signature.length)
                binding.tvSignatureLength.text = "${binding.etInputSignature.text.length}/20"
            }
            ImageLoader.loadAvatar(binding.siAva, model.avatar)
            // Keeps the existing avatar path as a String tag, so an unchanged avatar is saved
            // without uploading. A null avatar leaves the tag unset.
            model.avatar?.let { path ->
                binding.siAva.tag = path
            }
            // Set last, so the next emission is handled as a save result.
            hasInit = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun registerListener() {
        includeLeftTitleWithCompleteBinding.ivBack.setOnClickListener(this)
        includeLeftTitleWithCompleteBinding.tvComplete.setOnClickListener(this)
        binding.siAva.setOnClickListener(this)
        binding.tvChangeAvatar.setOnClickListener(this)
        includeInputTextWithLengthBinding.ivClear.setOnClickListener(this)
        includeInputTextWithLengthBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                includeInputTextWithLengthBinding.tvInputLength.text = "${includeInputTextWithLengthBinding.etInput.text.length}/15"
            }
        })
        binding.etInputSignature.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvSignatureLength.text = "${binding.etInputSignature.text.length}/20"
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both include bindings are bound to the activity's own root, so their views must exist
        // inside this layout.
        includeInputTextWithLengthBinding = IncludeInputTextWithLengthBinding.bind(binding.root)
        includeLeftTitleWithCompleteBinding = IncludeLeftTitleWithCompleteBinding.bind(binding.root)
        // The fetch starts before the observer is registered. LiveData still delivers the result
        // to the observer whenever it arrives.
        fetchData()
        bindData()
        registerListener()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_back -> finish()
            // Clearing the text fires afterTextChanged, which resets the counter to "0/15".
            R.id.ivClear -> includeInputTextWithLengthBinding.etInput.setText(null)
            R.id.tv_complete -> {
                checkAndComplete()
            }
            R.id.siAva,
            R.id.tvChangeAvatar -> {
                // Opens a single-image gallery with no camera button, using the crop engine.
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)                     // 最大图片选择数量
                    .setSelectMaxFileSize(MAX_FILE_SIZE)
                    .setSelectMinFileSize(MIN_FILE_SIZE)
                    .setFilterMaxFileSize(MAX_FILE_SIZE)
                    .setFilterMinFileSize(MIN_FILE_SIZE)
                    .isMaxSelectEnabledMask(true)           // 选择数到了最大阀值列表是否启用蒙层效果
                    .isDisplayCamera(false)                    // 是否显示拍照按钮
                    .setSelectorUIStyle(PictureWhiteStyle())
                    .setImageEngine(ImageSelectorGlideEngine())
                    .setCropEngine(ImageCropEngine())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onCancel() {

                        }

                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // Only the first result is used. cutPath is the cropped file, and the
                            // LocalMedia tag tells checkAndComplete that an upload is needed.
                            result?.getOrNull(0)?.let {
                                ImageLoader.loadAvatar(binding.siAva, it.cutPath)
                                binding.siAva.tag = it
                            }
                        }
                    })
            }
        }
    }

    private fun checkAndComplete(){
        val nickName = includeInputTextWithLengthBinding.etInput.text.toString()
        if(nickName.isEmpty()) {
            ToastUtils.show("请输入昵称")
            includeInputTextWithLengthBinding.etInput.requestFocus()
            return
        }

        val signature = binding.etInputSignature.text.toString()
        if(signature.isEmpty()) {
            ToastUtils.show("请输入个性签名")
            binding.etInputSignature.requestFocus()
            return
        }


        val imageTag = binding.siAva.tag
        // Example: if the user never picked an image, the tag is the loaded path String and the
        // profile is updated directly. After a pick, the tag is a LocalMedia and the image is
        // uploaded first.
        when(imageTag){
            is LocalMedia -> {
                uploadImage(imageTag, nickName, signature)
            }
            is String -> {
                //头像不变化时，走这里
                personViewModel.updateUserNickAndSign(nickName, signature, imageTag)
            }
            else -> {
                // Reached when the tag was never set, for example when the profile had no avatar
                // and no image was picked.
                ToastUtils.show("请选择头像上传")
            }
        }
    }

    private fun uploadImage(localMedia: LocalMedia, nickName: String, signature: String){
        lifecycleScope.launch {
            // The loading dialog cannot be dismissed by touch or by the back key, so the user must
            // wait for the upload.
            val loadingDialog = XPopup.Builder(this@EditMaterialActivity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asLoading("上传头像...")
                .show()
            // The file read and base64 encoding run on the IO dispatcher to keep them off the main
            // thread.
            val response = withContext(Dispatchers.IO){
                val rawContent = File(localMedia.cutPath).readBytes()
                val encodedContentString = EncryptUtils.base64Encode(rawContent)
                // Takes the part after the last "/" of the MIME type. For example, "image/jpeg"
                // gives "jpeg".
                val fileName = localMedia.mimeType.split("/").last()
                uploadImageViewModel.uploadImage(encodedContentString, fileName, userId ?: "")
            }
            // 10000: success code of the upload response
            if(response.code == 10000){
                // If the response succeeds but carries no data, no update is sent and only the
                // dialog is dismissed.
                response.data?.let { imagePath ->
                    binding.siAva.tag = imagePath
                    personViewModel.updateUserNickAndSign(nickName, signature, imagePath)
                }
            } else{
                // Shows the server's message and leaves the form open so the user can retry.
                ToastUtils.show(response.message)
            }
            // Runs after both the success and failure branches.
            loadingDialog.dismiss()
        }
    }
}
