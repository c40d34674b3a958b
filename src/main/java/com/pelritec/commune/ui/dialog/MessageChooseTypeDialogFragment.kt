/*
 * Shows a bottom sheet where the user picks one message type from a two-column grid, and reports
 * the choice when the confirm button is pressed. The starting selection comes from the
 * KEY_CHOOSE_TYPE argument. Binding highlights the matching cell and records its name, and each
 * click moves the highlight to the tapped cell. The chosen type and name wait in fields until the
 * button passes them to the listener from setOnChooseListener.
 */
package com.pelritec.commune.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBottomSheetDialogFragment
import com.pelritec.commune.databinding.DialogChooseMessageTypeBinding
import com.pelritec.commune.databinding.ItemIndexMessageTypeBinding
import com.pelritec.commune.expand.dp
import com.pelritec.commune.model.MessageTypeModel
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup

class MessageChooseTypeDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val KEY_CHOOSE_TYPE = "key_choose_type"
    }
    private lateinit var binding: DialogChooseMessageTypeBinding

    @JvmField
    var selectTextView: TextView? = null
    private var mListener: OnChooseListener? = null
    @JvmField
    var mChooseType: String = ""
    @JvmField
    var mChooseTypeName: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = DialogChooseMessageTypeBinding.inflate(LayoutInflater.from(context))

        // On a null String, Kotlin's toString returns the text "null", which matches no model
        // type, so no cell starts highlighted in that case.
        mChooseType = arguments?.getString(KEY_CHOOSE_TYPE).toString()

        initTypeList()
        binding.btnJoin.setOnClickListener {

            // If no listener was set, the choice is dropped, but the dialog is still dismissed.
            mListener?.onChoose(mChooseType,mChooseTypeName)
            dismiss()
        }

       return super.onCreateDialog(savedInstanceState).apply {
            setContentView(binding.root)
        }
    }

    fun setOnChooseListener(listener: OnChooseListener) {
        this.mListener = listener;
    }

    interface OnChooseListener {
        fun onChoose(type: String, typeName: String)
    }
    private fun initTypeList() {
        binding.rv.grid(2).divider {
            setDivider(16.dp)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<MessageTypeModel>(R.layout.item_index_message_type)
            onBind {
                val binding = ItemIndexMessageTypeBinding.bind(itemView)
                val item = getModel<MessageTypeModel>()
                binding.tvMessageType.text = item.name
                // The highlight is recomputed from mChooseType on every bind rather than kept in
                // the view, so a reused view gets the current state.
                binding.tvMessageType.isSelected = item.type == mChooseType

                if (binding.tvMessageType.isSelected) {

                    selectTextView = binding.tvMessageType
                    mChooseTypeName = item.name
                }
            }

            onClick(R.id.tv_messageType) {
                val model = getModel<MessageTypeModel>()
                mChooseType = model.type
                mChooseTypeName = model.name
                // The previous cell is cleared first so that only one cell stays highlighted.
                selectTextView?.isSelected = false

                itemView.isSelected = true

                // The new cell is remembered so that the next click can clear its highlight.
                selectTextView = itemView as TextView

            }

        }.models = listOf(
            MessageTypeModel("", resources.getString(R.string.all_message)),
            MessageTypeModel("MENTIONS", resources.getString(R.string.mention)),
            MessageTypeModel("COMMENTS", resources.getString(R.string.comment_replay)),
            MessageTypeModel("FOLLOW", resources.getString(R.string.follow)),
            MessageTypeModel("LIKES", resources.getString(R.string.push_up_thumb)),
            MessageTypeModel("NOTIFICATION", resources.getString(R.string.notify))
        )
    }
}
