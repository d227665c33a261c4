package com.teltevik.jgkz.ui.position

import android.graphics.Color
import android.text.TextUtils
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.PositionSignBean
import com.teltevik.jgkz.utils.MoneyUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Status and evpub choose the icon, state text, label and button for each row; isNoBtn can switch
 * the buttons back off after that.
 */
class PositionSignAdapter : BaseQuickAdapter<PositionSignBean, BaseViewHolder>(R.layout.item_position_sign) {

    var isNoBtn: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: PositionSignBean?) {
        helper!!.n(R.id.tvPsName,item!!.title)
        // If salaryMethod is 1, the text is minSalary~maxSalary; otherwise it is the single
        // salary. Either way, "/" plus salaryunit is added, giving "min~max/unit" or
        // "salary/unit".
        val salary = if(item.salaryMethod==1){
            MoneyUtils.centsToYuanBoxed(item.minSalary)+"~"+ MoneyUtils.centsToYuanBoxed(item.maxSalary)
        }else{
            MoneyUtils.centsToYuanBoxed(item.salary)
        }
        // The button and reason ids get false here before the status branch passes true for one of
        // them. Rows are recycled, so without this an earlier item's value would carry over.
        helper.n(R.id.tvPsName,item.title)
                .n(R.id.tvPsSalary,salary+"/"+item.salaryunit)
                .k(R.id.tvPsSign,false)
                .k(R.id.tvPsNo,false)
                .k(R.id.tvPsOk,false)
                .k(R.id.tvPsReason,false)
                .c(R.id.tvPsSign)
                .c(R.id.tvPsNo)
                .c(R.id.tvPsOk)
        //标签
        if(item.typeId!=null&& item.typeId ==2){
            helper.k(R.id.tvPsTag,false)
        }else{
            helper.n(R.id.tvPsTag,item.address)
                    .k(R.id.tvPsTag,true)
        }
        // Statuses 3 and 5 produce the same row.
        when(item.status){
            1->{//待录取
                helper.j(R.id.ivPsState, R.drawable.ic_sign)
                        .n(R.id.tvPsState,"待录取")
                        .o(R.id.tvPsState, Color.parseColor("#FF633F"))
                        .l(R.id.tvOccupation, R.string.sign_ok)
                        .k(R.id.tvPsNo,true)
            }
            3->{//未录取
                helper.j(R.id.ivPsState, R.drawable.ic_un_sign)
                        .n(R.id.tvPsState,"未录取")
                        .o(R.id.tvPsState, mContext.resources.getColor(R.color.color_99))
                        .l(R.id.tvOccupation, R.string.sign_no)
                        .k(R.id.tvPsSign,true)

                // The reason id gets true only when cancelReson is non-empty.
                if(!TextUtils.isEmpty(item.cancelReson)) helper.k(R.id.tvPsReason,true)
                        .n(R.id.tvPsReason,"原因："+item.cancelReson)
            }
            2->{//已放弃
                helper.j(R.id.ivPsState, R.drawable.ic_un_sign)
                        .n(R.id.tvPsState,"已放弃")
                        .o(R.id.tvPsState, mContext.resources.getColor(R.color.color_99))
                        .l(R.id.tvOccupation, R.string.sign_give_up)
                        .k(R.id.tvPsSign,true)
            }
            4->{//已录取
                helper.j(R.id.ivPsState, R.drawable.ic_sign_ok)
                        .n(R.id.tvPsState,"已录取")
                        .o(R.id.tvPsState, Color.parseColor("#12D67C"))
                        .l(R.id.tvOccupation, R.string.sign)
                        .k(R.id.tvPsNo,true)
            }
            6->{
                // With status 6, evpub 1 shows the evaluated state and any other value shows the
                // settled state.
                if(item.evpub==1){//已评价
                    helper.j(R.id.ivPsState, R.drawable.ic_sign_ok1)
                            .n(R.id.tvPsState,"已评价")
                            .o(R.id.tvPsState, Color.parseColor("#607BF1"))
                            .l(R.id.tvOccupation, R.string.sign_evaluated)
                            .k(R.id.tvPsSign,true)
                }else{//已结算
                    helper.j(R.id.ivPsState, R.drawable.ic_settled)
                            .n(R.id.tvPsState,"已结算")
                            .o(R.id.tvPsState, Color.parseColor("#17C6EB"))
                            .l(R.id.tvOccupation, R.string.sign_settled)
                            .k(R.id.tvPsOk,true)
                }

            }
            5->{//未录取
                helper.j(R.id.ivPsState, R.drawable.ic_un_sign)
                        .n(R.id.tvPsState,"未录取")
                        .o(R.id.tvPsState, mContext.resources.getColor(R.color.color_99))
                        .l(R.id.tvOccupation, R.string.sign_no)
                        .k(R.id.tvPsSign,true)
            }
        }


        // This comes after the status branch so that it overrides whatever button it turned on.
        if(isNoBtn){
            helper.k(R.id.tvPsSign,false)
                    .k(R.id.tvPsNo,false)
                    .k(R.id.tvPsOk,false)
        }

    }
}
