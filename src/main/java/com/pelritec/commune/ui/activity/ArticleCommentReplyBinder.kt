/*
 * Fills a reply row from its ReplayModel: avatar, content, formatted time and like count with its
 * thumbs icon. For a reply aimed at another reply, the row also shows the target's name, and the
 * names are cut to a shorter length so both fit.
 */
package com.pelritec.commune.ui.activity

import android.view.View
import com.pelritec.commune.databinding.ItemArticleCommentReplyBinding
import com.pelritec.commune.model.ReplayModel
import com.pelritec.commune.utils.image.ImageLoader
import com.pelritec.commune.utils.limitLength
import com.pelritec.commune.utils.maxNumber
import com.drake.brv.BindingAdapter

// 绑定评论的回复
class ArticleCommentReplyBinder(private val activity: ArticleActivity): (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val bean = holder.getModel<ReplayModel>()
        val viewBinding = ItemArticleCommentReplyBinding.bind(holder.itemView)
        ImageLoader.loadAvatar(viewBinding.shapeableImageView, bean.avatar)
        viewBinding.tvContent.text = bean.content
        viewBinding.tvPushTime.text = bean.cTimeFormat
        // The count is turned into text and passed through maxNumber(999) before it is shown.
        viewBinding.tvThumbsUpCount.text = bean.likeNum.toString().maxNumber(999)
        //显示点赞图标
        activity.setThumbsState(viewBinding.tvThumbsUpCount, bean.clickedByThisUser)

        // Visibility is set on both paths, so a reused row never keeps the previous item's target
        // name shown or hidden.
        viewBinding.tvReplyName.visibility = if (bean.isReply) View.VISIBLE else View.GONE
        if(bean.isReply) {
            // With two names on the row, each is cut with limitLength(8); a lone name on the else
            // path gets limitLength(15).
            viewBinding.tvName.text = bean.name.limitLength(8)
            viewBinding.tvReplyName.text = bean.targetName.limitLength(8)
        }
        else viewBinding.tvName.text = bean.name.limitLength(15)
    }
}
