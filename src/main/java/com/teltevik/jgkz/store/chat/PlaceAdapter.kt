/*
 * Lists map points of interest, each showing its title and an address made by joining province,
 * city, district name and snippet. Only the item equal to selItem has sel_view shown, and every
 * other row has it hidden.
 */
package com.teltevik.jgkz.store.chat

import com.amap.api.services.core.PoiItem
import com.teltevik.jgkz.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PlaceAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.bbjg_map_list_item) {
    var selItem: PoiItem? = null
    override fun convert(helper: BaseViewHolder?, item: PoiItem?) {
        helper!!.setText(R.id.title_name_tv, item!!.title)
                .setText(R.id.tv_address, item.provinceName + item.cityName + item.adName + item.snippet)
        if (selItem == item) {
            helper.setGone(R.id.sel_view, true)
        } else {
            helper.setGone(R.id.sel_view, false)
        }
    }
}
