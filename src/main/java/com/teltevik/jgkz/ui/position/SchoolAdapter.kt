/*
 * Shows schools in item_school rows and keeps a separate list of selected schools, matched by id,
 * which drives each row's selection icon. dealSelItem toggles entries in that list and convert
 * reads it through isSelItem, so each toggle redraws the whole list.
 */
package com.teltevik.jgkz.ui.position

import android.text.TextUtils
import android.widget.ImageView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.SchoolBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SchoolAdapter: BaseQuickAdapter<SchoolBean, BaseViewHolder>(R.layout.item_school) {
    var selItems:ArrayList<SchoolBean> = ArrayList()

    /**
     * A selected bean with a non-empty, equal id is removed, otherwise the item is added. The
     * break stops iteration right after removal, since iterating an ArrayList further after
     * changing it would throw. Beans with an empty id never match, so toggling one again adds a
     * duplicate.
     */
    fun dealSelItem(item:SchoolBean){
        if(selItems!=null){
            if(selItems.isEmpty()){
                selItems.add(item)
            }else{
                var isContain = false
                for(bean in selItems){
                    if(!TextUtils.isEmpty(bean.id)&&bean.id.equals(item.id)){
                        isContain =true
                        selItems.remove(bean)
                        break
                    }
                }
                if(!isContain) selItems.add(item)

            }

        }
        notifyDataSetChanged()
    }

    fun isSelItem(item:SchoolBean):Boolean{
        if(selItems!=null){
            if(!selItems.isEmpty()){
                for(bean in selItems){
                    if(!TextUtils.isEmpty(bean.id)&&bean.id.equals(item.id)){
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Removes by SchoolBean equality rather than by id, and redraws only when the list was
     * non-empty.
     */
    fun removeItem(item: SchoolBean){
        if(selItems!=null){
            if(!selItems.isEmpty()){
                selItems.remove(item)
                notifyDataSetChanged()
            }
        }


    }



    override fun convert(helper: BaseViewHolder?, item: SchoolBean?) {
        helper!!.setText(R.id.tvPsName, item!!.name)
                .setText(R.id.tvSchoolPro, item.addinfo)
        // The selection is recomputed on every bind so that a recycled row does not keep the
        // previous row's icon.
        var ivSelect = helper.getView(R.id.ivSchoolSel) as ImageView
        ivSelect.isSelected = isSelItem(item)
    }
}
