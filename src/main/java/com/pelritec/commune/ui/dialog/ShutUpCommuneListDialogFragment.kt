/*
 * Shows a bottom sheet listing ShutUpRoom entries side by side, each with an avatar, a name and a
 * remaining shut-up duration label. Callers create it with getInstance, pass the rooms through
 * setCommuneList and then show it. onCreateDialog inflates the layout, binds the list once and
 * wires the cancel button.
 */
package com.pelritec.commune.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBottomSheetDialogFragment
import com.pelritec.commune.databinding.DialogShutUpCommuneListBinding
import com.pelritec.commune.expand.dp
import com.pelritec.commune.model.ShutUpRoom
import com.pelritec.commune.utils.image.ImageLoader
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

class ShutUpCommuneListDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Only usable after onCreateDialog has inflated it.
     */
    private lateinit var binding: DialogShutUpCommuneListBinding
    /**
     * Starts empty, so showing the dialog without setCommuneList gives an empty list.
     */
    private var communeList: List<ShutUpRoom> = arrayListOf()

    companion object {
        fun getInstance(): ShutUpCommuneListDialogFragment = ShutUpCommuneListDialogFragment()
    }

    /**
     * Returns this so it chains after getInstance. It must be called before the dialog is created,
     * because initList copies the list into the adapter only once.
     */
    fun setCommuneList(communeList: List<ShutUpRoom>): ShutUpCommuneListDialogFragment {
        this.communeList = communeList
        return this
    }

    /**
     * Only closes the sheet and reports nothing back to the caller.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun initList() {
        // Items scroll horizontally with 10 dp between them.
        binding.recyclerView.linear(RecyclerView.HORIZONTAL)
            .divider {
                setDivider(10.dp)
            }
            .setup {
                addType<ShutUpRoom>(R.layout.item_dialog_shut_up_commune_list)
                // The status maps to a string resource. Any status outside the five handled values
                // leaves the label as the prefix alone.
                onBind {
                    val model = getModel<ShutUpRoom>()
                    findView<ImageView>(R.id.ivCommuneAvatar).apply {
                        ImageLoader.loadImage(this, model.communeAvatar)
                    }
                    findView<TextView>(R.id.tvCommuneName).text = model.communeName
                    findView<TextView>(R.id.tvShutUpDay).text = model.communeName
                    // Remaining shut-up duration, prefixed with "剩"
                    findView<TextView>(R.id.tvShutUpDay).text = "剩${
                        when (model.roomShutUpStatus) {
                            "HOUR1" -> resources.getString(R.string.le5_btn)
                            "HOUR12" -> resources.getString(R.string.le8_btn)
                            "DAY1" -> resources.getString(R.string.le7_btn)
                            "DAY7" -> resources.getString(R.string.le9_btn)
                            "DISABLE" -> resources.getString(R.string.le6_btn)
                            else -> ""
                        }
                    }"
                }
            }.models = communeList
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding must exist before initList and the click listener use it. Its root then
        // becomes the content of the dialog built by super.
        binding = DialogShutUpCommuneListBinding.inflate(layoutInflater)
        initList()
        binding.btnCancel.setOnClickListener(::onCancelClick)
        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(binding.root)
        }
    }
}
