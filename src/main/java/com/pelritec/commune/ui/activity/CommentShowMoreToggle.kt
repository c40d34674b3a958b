/*
 * Click handler that switches a comment row's nested reply list between its first two replies and
 * all of them. The current state is read from the reply adapter's item count: exactly two means
 * the list is collapsed, so it expands; any other count makes it collapse. The label text and
 * arrow icon change to match.
 */
package com.pelritec.commune.ui.activity

import com.pelritec.commune.R
import com.pelritec.commune.databinding.ItemArticleCommentBinding
import com.pelritec.commune.model.CommentModel
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter

class CommentShowMoreToggle(private val activity: ArticleActivity):(BindingAdapter.BindingViewHolder, Int) -> Unit{
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val model = holder.getModel<CommentModel>()
        val holderBinding = ItemArticleCommentBinding.bind(holder.itemView)
        // Expanding appends childComments from index 2 onward, so with 5 replies, 3 items are
        // inserted at positions 2 to 4.
        if (holderBinding.rv.bindingAdapter.mutable.size == 2){
            holderBinding.rv.bindingAdapter.mutable.addAll(model.childComments.subList(2, model.childComments.size))

            holderBinding.rv.bindingAdapter.notifyItemRangeInserted(2, model.childComments.size - 2)

            holderBinding.tvShowMore.text = activity.resources.getString(R.string.collapse_reply)
            holderBinding.tvShowMore.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_comment_show_up, 0, 0, 0)
        }else{
            // Collapsing takes the adapter items from index 2 up to childComments.size, so the
            // adapter list must still hold at least that many items.
            val array = holderBinding.rv.bindingAdapter.mutable.subList(2, model.childComments.size)

            holderBinding.rv.bindingAdapter.mutable.removeAll(array)
            holderBinding.rv.bindingAdapter.notifyItemRangeRemoved(2, model.childComments.size - 2)

            holderBinding.rv.bindingAdapter.notifyItemRangeChanged(2, model.childComments.size - 2)
            // With 5 replies the label shows view_all_reply followed by （3）, the number of hidden
            // replies.
            holderBinding.tvShowMore.text = activity.resources.getString(R.string.view_all_reply) + "（${model.childComments.size - 2}）"
            holderBinding.tvShowMore.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_comment_show_hide, 0, 0, 0)
        }
    }
}
