/*
 * Binds City items to bbjg_city_item cells laid out three to a row and marks each cell selected
 * from City.isSel. cancelSel clears every selection except the item whose id is "-1"; it only
 * changes the data, so the caller must refresh the list to see the change.
 */
package com.teltevik.jgkz.ui.position

import android.widget.LinearLayout
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.ui.city.model.City
import com.teltevik.jgkz.utils.DeviceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AreaAdapter : BaseQuickAdapter<City, BaseViewHolder>(R.layout.bbjg_city_item) {

    /**
     * Built on the first bind and shared by every cell afterward.
     */
    var layoutParams : LinearLayout.LayoutParams? = null

    fun cancelSel(){
        if( data != null && data.size > 0){
            for(  city in data){
                if( city.isSel && city.id != "-1"){
                    city.isSel = false
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: City?) {

        // Three items per row, sized once from the screen width
        if( layoutParams == null ){
            // For example, a 1080 px screen at density 3 gives (1080 − 180) / 3 = 300 px wide and
            // 144 px tall.
            var width = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx( 60f ) ) / 3
            layoutParams = LinearLayout.LayoutParams( width ,DeviceUtils.dpToPx( 48f ))
        }
        (helper!!.getView(R.id.name) as TextView).layoutParams = layoutParams
        helper.setText(R.id.name, item!!.name)
        (helper.getView(R.id.name) as TextView).isSelected = item.isSel


    }
}
