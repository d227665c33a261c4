/*
 * Binds each PositionSignBean to an item_position_sign row, showing its title, salary, an address
 * tag and a status badge with at most one action button. convert first hides every button and the
 * reason line and registers their clicks. The status branch then reveals the button that fits, and
 * isNoBtn can hide all of them again afterwards. Because rows are recycled, each bind must reset
 * these views before choosing what to show.
 */
package com.teltevik.jgkz.ui.position

import android.graphics.Color
import android.text.TextUtils
import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.PositionSignBean
import com.teltevik.jgkz.utils.MoneyUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PositionSignAdapter : BaseQuickAdapter<PositionSignBean, BaseViewHolder>(R.layout.item_position_sign) {

    /**
     * When true, every action button stays hidden whatever the status; it is read on each bind, so
     * a change shows only on rows bound afterwards.
     */
    var isNoBtn: Boolean = false

    override fun convert(helper: BaseViewHolder?, item: PositionSignBean?) {
        helper!!.setText(R.id.tvPsName,item!!.title)
        // salaryMethod 1 means a range: min and max each go through MoneyUtils.centsToYuanBoxed
        // and are joined with '~', then '/' and salaryunit are appended, giving 'min~max/unit'.
        // Any other value gives 'salary/unit'.
        val salary = if(item.salaryMethod==1){
            MoneyUtils.centsToYuanBoxed(item.minSalary)+"~"+ MoneyUtils.centsToYuanBoxed(item.maxSalary)
        }else{
            MoneyUtils.centsToYuanBoxed(item.salary)
        }
        // setGone(id, false) hides the view; hiding the three buttons and the reason here clears
        // what the recycled row last showed, so only the branches below decide what becomes
        // visible.
        helper.setText(R.id.tvPsName,item.title)
                .setText(R.id.tvPsSalary,salary+"/"+item.salaryunit)
                .setGone(R.id.tvPsSign,false)
                .setGone(R.id.tvPsNo,false)
                .setGone(R.id.tvPsOk,false)
                .setGone(R.id.tvPsReason,false)
                .addOnClickListener(R.id.tvPsSign)
                .addOnClickListener(R.id.tvPsNo)
                .addOnClickListener(R.id.tvPsOk)
        //标签
        if(item.typeId!=null&& item.typeId ==2){
            // typeId 2 hides the tag; any other typeId, including null, shows the address in it.
            helper.setGone(R.id.tvPsTag,false)
        }else{
            helper.setText(R.id.tvPsTag,item.address)
                    .setGone(R.id.tvPsTag,true)
        }
        // Each known status sets the badge icon, state text, state color and tvOccupation string,
        // then reveals one button: tvPsNo for 1 and 4, tvPsSign for 2, 3, 5 and evaluated 6, and
        // tvPsOk for settled 6. Any other status leaves all buttons hidden.
        when(item.status){
            1->{//待录取
                helper.setBackgroundRes(R.id.ivPsState, R.drawable.ic_sign)
                        .setText(R.id.tvPsState,"待录取")
                        .setTextColor(R.id.tvPsState, Color.parseColor("#FF633F"))
                        .setText(R.id.tvOccupation, R.string.sign_ok)
                        .setGone(R.id.tvPsNo,true)
            }
            3->{//未录取
                helper.setBackgroundRes(R.id.ivPsState, R.drawable.ic_un_sign)
                        .setText(R.id.tvPsState,"未录取")
                        .setTextColor(R.id.tvPsState, mContext.resources.getColor(R.color.color_99))
                        .setText(R.id.tvOccupation, R.string.sign_no)
                        .setGone(R.id.tvPsSign,true)

                // The if has no braces, but the chained setText is part of the same expression, so
                // the reason line is shown and filled only when cancelReson is non-empty;
                // otherwise it stays hidden from the reset above.
                if(!TextUtils.isEmpty(item.cancelReson)) helper.setGone(R.id.tvPsReason,true)
                        .setText(R.id.tvPsReason,"原因："+item.cancelReson)
            }
            2->{//已放弃
                helper.setBackgroundRes(R.id.ivPsState, R.drawable.ic_un_sign)
                        .setText(R.id.tvPsState,"已放弃")
                        .setTextColor(R.id.tvPsState, mContext.resources.getColor(R.color.color_99))
                        .setText(R.id.tvOccupation, R.string.sign_give_up)
                        .setGone(R.id.tvPsSign,true)
            }
            4->{//已录取
                helper.setBackgroundRes(R.id.ivPsState, R.drawable.ic_sign_ok)
                        .setText(R.id.tvPsState,"已录取")
                        .setTextColor(R.id.tvPsState, Color.parseColor("#12D67C"))
                        .setText(R.id.tvOccupation, R.string.sign)
                        .setGone(R.id.tvPsNo,true)
            }
            6->{
                // Status 6 splits on evpub: 1 shows the evaluated badge, and any other value shows
                // the settled badge.
                if(item.evpub==1){//已评价
                    helper.setBackgroundRes(R.id.ivPsState, R.drawable.ic_sign_ok1)
                            .setText(R.id.tvPsState,"已评价")
                            .setTextColor(R.id.tvPsState, Color.parseColor("#607BF1"))
                            .setText(R.id.tvOccupation, R.string.sign_evaluated)
                            .setGone(R.id.tvPsSign,true)
                }else{//已结算
                    helper.setBackgroundRes(R.id.ivPsState, R.drawable.ic_settled)
                            .setText(R.id.tvPsState,"已结算")
                            .setTextColor(R.id.tvPsState, Color.parseColor("#17C6EB"))
                            .setText(R.id.tvOccupation, R.string.sign_settled)
                            .setGone(R.id.tvPsOk,true)
                }

            }
            5->{//未录取
                helper.setBackgroundRes(R.id.ivPsState, R.drawable.ic_un_sign)
                        .setText(R.id.tvPsState,"未录取")
                        .setTextColor(R.id.tvPsState, mContext.resources.getColor(R.color.color_99))
                        .setText(R.id.tvOccupation, R.string.sign_no)
                        .setGone(R.id.tvPsSign,true)
            }
        }


        // Runs after the status branch so it overrides any button that branch revealed; the reason
        // line is left as it is.
        if(isNoBtn){
            helper.setGone(R.id.tvPsSign,false)
                    .setGone(R.id.tvPsNo,false)
                    .setGone(R.id.tvPsOk,false)
        }

    }
}
