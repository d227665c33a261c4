/*
 * Binds CardLabBean items to rows that show a title and an image loaded by resource id through
 * MediaUtils; a null holder or item throws.
 */
package com.teltevik.jgkz.store.adapter

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.CardLabBean
import com.teltevik.jgkz.utils.MediaUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MeHomeAdapter : BaseQuickAdapter<CardLabBean, BaseViewHolder>(R.layout.bbjg_item_me_head) {

    override fun convert(helper: BaseViewHolder?, item: CardLabBean?) {
        helper!!.setText(R.id.common_title, item!!.title)
        MediaUtils.loadResourceImage(mContext, item.imgRes, helper.getView(R.id.iv_head))
    }
}
