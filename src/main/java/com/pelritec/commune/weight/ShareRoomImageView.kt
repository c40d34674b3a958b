/*
 * Fills an inflated share-card layout from a ShareRoomModel. Text fields are set directly, the
 * cover and logo bitmaps are fetched through ImageLoader, and a QR code is drawn from the download
 * URL plus a JSON key. Each image callback records that it finished and whether it got a bitmap,
 * then calls notifyIfBothLoaded. The listener therefore fires only after both callbacks have
 * returned, and it is read at that moment, so it must be set before then.
 */
package com.pelritec.commune.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelritec.commune.databinding.LayoutRoomSharePicBinding
import com.pelritec.commune.model.CodeModel
import com.pelritec.commune.model.ShareRoomModel
import com.pelritec.commune.utils.NumberFormatUtil
import com.pelritec.commune.utils.image.ImageLoader
import com.google.gson.Gson
import qrcode.QrCodeUtil

/**
 * @Description:  分享房间图片
 */
class ShareRoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated and attached to this layout at construction, so the child views exist before
     * setData runs.
     */
    private var binding = LayoutRoomSharePicBinding.inflate(LayoutInflater.from(context), this, true)

    private var iconLoadFinish = false

    private var imgLoadFinish = false

    private var iconLoadSuccess = false

    private var imgLoadSuccess = false

    private var loadCompleteListener: ((Boolean) -> Unit)? = null

    /**
     * Both finish flags must be set before reporting, and the result is the AND of the two success
     * flags, e.g. cover loaded but logo null gives false.
     */
    private fun notifyIfBothLoaded() {
        if (imgLoadFinish && iconLoadFinish) {
            loadCompleteListener?.invoke(imgLoadSuccess && iconLoadSuccess)
        }
    }

    fun setData(model: ShareRoomModel) {
        binding.memberAvaStack.urls = model.memberAvatars
        binding.tvRoomName.text = model.name ?: ""
        binding.tvRoomDes.text = model.introduce ?: ""
        binding.tvMemberCount.text = NumberFormatUtil.numberFormat(model.memberNum) + "名成员在房间等你"
        ImageLoader.loadOriginalBitmap(context, model.cover) {
            // The callback may hand back null, so the bitmap is only touched through a safe call,
            // and null counts as a failed load.
            it?.setHasAlpha(true)
            imgLoadFinish = true
            imgLoadSuccess = it != null
            binding.ivRoomImg.setImageBitmap(it)
            notifyIfBothLoaded()
        }
        ImageLoader.loadOriginalBitmap(context, model.logo) {
            it?.setHasAlpha(true)
            iconLoadFinish = true
            iconLoadSuccess = it != null
            binding.ivRoomIcon.setImageBitmap(it)
            notifyIfBothLoaded()
        }
        // The QR payload is the download URL with a key query parameter holding the JSON of a
        // CodeModel made from the commune-code type and the room id.
        binding.ivRoomCode.setImageBitmap(
            QrCodeUtil.createQrBitmap(
                model.appDownloadUrl + "?key=" + Gson().toJson(CodeModel(CodeModel.CodeType.COMMUNE_CODE, model.id)),
                null,
                Color.BLACK
            )
        )
    }


    fun setOnLoadCompleteListener(listener: (Boolean) -> Unit) {
        loadCompleteListener = listener
    }

}
