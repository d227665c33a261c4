/*
 * Lists map POI search results with a title and an address line built from the province, city and
 * district names plus the snippet, and shows a check icon on the row equal to selItem.
 */
package com.teltevik.jgkz.ui.chat

import com.amap.api.services.core.PoiItem
import com.teltevik.jgkz.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PlaceAdapter
    : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.bbjg_item_search_place) {

    var selItem: PoiItem? = null

    override fun convert(helper: BaseViewHolder?, item: PoiItem?) {
        helper!!.setText(R.id.tv_title, item!!.title)
            .setText(R.id.tv_remark, item.provinceName + item.cityName + item.adName + item.snippet)
        // BaseQuickAdapter's setGone(id, true) makes the view visible. The check therefore shows
        // only on the selected row, and changing selItem needs a notify call before rows rebind.
        if (selItem == item) {
            helper.setGone(R.id.iv_select, true)
        } else {
            helper.setGone(R.id.iv_select, false)
        }
    }

}
