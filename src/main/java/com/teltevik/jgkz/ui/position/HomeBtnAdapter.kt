/*
 * Binds home-screen buttons, each with an icon loaded by Glide and a title. Every icon shares one
 * lazily built LayoutParams, about a third of the screen width and 68dp tall. A '*' in the name
 * becomes a line break in the title.
 */
package com.teltevik.jgkz.ui.position

import android.widget.ImageView
import android.widget.RelativeLayout
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.BannerBean
import com.teltevik.jgkz.utils.DeviceUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeBtnAdapter : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.bbjg_item_home_btn) {

    /**
     * Built on the first bind and reused for every row afterwards; it is never recomputed.
     */
    var layoutParams: RelativeLayout.LayoutParams? = null

    var width = 0

    override fun convert(helper: BaseViewHolder?, item: BannerBean?) {
        if (null == layoutParams) {
            // Removes 25dp from the screen width and divides by three. On a 1080px screen where
            // dpToPx(25f) returns 75, width is (1080 - 75) / 3 = 335px.
            width = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(25f)) / 3
            layoutParams = RelativeLayout.LayoutParams(width, DeviceUtils.dpToPx(68f))
            layoutParams?.setMargins(0, 0, DeviceUtils.dpToPx(5f), 0)
        }

        (helper!!.getView<ImageView>(R.id.ivHomeIco) as ImageView).setLayoutParams(layoutParams)
        Glide.with(mContext).load(item!!.ico).centerCrop()
            .into(helper.getView<ImageView>(R.id.ivHomeIco) as ImageView)
        // Each '*' in the name becomes a newline, so "A*B" shows on two lines. The !! requires
        // name to be non-null.
        helper.setText(R.id.tvTitle, item.name!!.replace("*", "\n"))
    }


}
