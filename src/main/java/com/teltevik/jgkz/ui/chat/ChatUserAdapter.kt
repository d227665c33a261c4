/*
 * Binds each UserBean to one grid cell. The cell shows an avatar loaded from ico, with a
 * placeholder chosen by type, and a description chosen by type.
 */
package com.teltevik.jgkz.ui.chat

import android.text.Html
import android.widget.ImageView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.UserBean
import com.teltevik.jgkz.utils.MediaUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ChatUserAdapter : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.bbjg_item_list_chat_user) {

    override fun convert(helper: BaseViewHolder, item: UserBean) {
        // A type of 0 gets the help placeholder, while a null type or any other value gets
        // notes_unknown.
        if (item.type == null || item.type != 0) {
            MediaUtils.loadImageWithPlaceholder(mContext, item.ico,
                    helper.getView<ImageView>(R.id.img_photo), R.mipmap.notes_unknown)
        } else {
            MediaUtils.loadImageWithPlaceholder(mContext, item.ico,
                    helper.getView<ImageView>(R.id.img_photo), R.mipmap.help)
        }
        // Types 1 and 2 format truename into a string resource that is parsed as HTML, so markup
        // in the resource is rendered. A null type, 0 and any other value get a fixed text prefix
        // joined to truename.
        if (item.type != null && item.type == 1) {
            helper.setText(R.id.tv_desc, Html.fromHtml(mContext.getString(R.string.bbuy_im_finance_assistant, item.truename)))
        } else if (item.type != null && item.type == 2) {
            helper.setText(R.id.tv_desc, Html.fromHtml(mContext.getString(R.string.bbuy_im_input_sales, item.truename)))
        } else {
            helper.setText(R.id.tv_desc, "示例平台" + item.truename)
        }
    }
}
