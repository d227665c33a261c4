/*
 * Binds each PlaceBean to a list row that shows its POI name and address.
 */
package com.teltevik.jgkz.store.pb

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.PlaceBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PlaceAdapter : BaseQuickAdapter<PlaceBean,  BaseViewHolder  >(R.layout.bbjg_view_posi_place_item) {
    override fun convert(helper: BaseViewHolder?, item: PlaceBean?) {
        helper!!.setText(R.id.title_tv, item!!.poiName)
                .setText(R.id.desc_tv, item.address)
        // The state icon shows only for the entry flagged as the current position.
        helper.setVisible(R.id.state_iv, item.isCurPosition)
    }
}
