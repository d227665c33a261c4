/*
 * Shows one publisher's storefront: a list of positions under a header with identity badge, follow
 * button, banner and company details. initAllMembersView wires the list, header and footer, then
 * getShopInfo fetches the shop for pubId with an encrypted, signed request, and initDate fills the
 * header and list on the main thread. The follow button runs option, which flips followed before
 * its request, flips it back on failure and lets dealFollow repaint the button only after a
 * successful reply. Both requests add their Disposable to the disposables collection from
 * BaseActivity.
 */
package com.teltevik.jgkz.ui.position

import io.reactivex.android.schedulers.AndroidSchedulers
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.CmpBean
import com.teltevik.jgkz.bean.ShopBean
import com.teltevik.jgkz.databinding.BbjgAcMyStoreBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.MediaUtils
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CompanyStoreActivity : BaseActivity<BbjgAcMyStoreBinding?>(), View.OnClickListener {

    var mAdapter: PositionAdapter? = null

    // 企业详情
    var llCompanySpace: View? = null
    /**
     * Hidden details block; btnShow reveals it once and cannot collapse it again.
     */
    var llCompanyDetail: View? = null
    var btnShow: View? = null

    // 实名状态
    var llCompanyInfo: View? = null
    var imgIdenty: ImageView? = null
    var imgUser: ImageView? = null
    var tvIdenty: TextView? = null
    var tvCmpName: TextView? = null
    var btnFollow: TextView? = null
    var img_banner: ImageView? = null

    // 职位数量
    var tvPositionNum: TextView? = null

    // 企业信息
    var tv_company_status: TextView? = null
    var tv_data: TextView? = null
    var tv_address: TextView? = null
    var tv_code: TextView? = null
    var tv_org_code: TextView? = null
    var tv_manage: TextView? = null
    /**
     * Set once in initAllMembersView and sent as pubId when loading the shop and as itemId when
     * following.
     */
    var pubId: String = ""

    //    0未关注
    var followed = 0
    /**
     * The header fields above stay null until this method has run, so getShopInfo is started only
     * at its end, once every view exists for initDate and onClick.
     */
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        immersionBartype = 1088
        // A missing extra still yields a non-null value here, because calling toString on a null
        // String? returns the text "null".
        pubId = intent.getStringExtra("pubId").toString()
        binding!!.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        //        adapter
        mAdapter = PositionAdapter()
        mAdapter!!.isShowCompany = false
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter!!.getItem(position)
            // A tap opens the position detail only for a real item and only when checkLogin lets
            // the user through.
            if (bean != null && CommonUtils.checkLogin(this)) {
                AppJumpHelper.openPositionDetail(this@CompanyStoreActivity, bean.id)
            }
        }
        binding!!.rv.adapter = mAdapter

        //        添加头部
        val mHeadView = LayoutInflater.from(this).inflate(R.layout.bbjg_ac_my_store_head, null)
        btnShow = mHeadView.findViewById(R.id.btn_show_more)
        llCompanyDetail = mHeadView.findViewById(R.id.ll_company_detail)
        llCompanyInfo = mHeadView.findViewById(R.id.ll_company_info)
        llCompanySpace = mHeadView.findViewById(R.id.ll_company_space)
        imgIdenty = mHeadView.findViewById(R.id.img_cmp_identy)
        tvIdenty = mHeadView.findViewById(R.id.tv_cmp_indenty)
        imgUser = mHeadView.findViewById(R.id.img_cmp_user)
        tvCmpName = mHeadView.findViewById(R.id.tv_cmp_name)
        btnFollow = mHeadView.findViewById(R.id.btn_follow)
        img_banner = mHeadView.findViewById(R.id.img_banner)
        tvPositionNum = mHeadView.findViewById(R.id.tv_position_num)
        tv_company_status = mHeadView.findViewById(R.id.tv_company_status)
        tv_data = mHeadView.findViewById(R.id.tv_data)
        tv_address = mHeadView.findViewById(R.id.tv_address)
        tv_code = mHeadView.findViewById(R.id.tv_code)
        tv_org_code = mHeadView.findViewById(R.id.tv_org_code)
        tv_manage = mHeadView.findViewById(R.id.tv_manage)
        btnShow!!.setOnClickListener(this)
        btnFollow!!.setOnClickListener(this)
        mAdapter!!.addHeaderView(mHeadView)

        //        添加尾部
        val mFootView = TextView(this)
        // The empty 82dp footer only adds blank space after the last position.
        mFootView.height = DeviceUtils.dpToPx(82f)
        mAdapter!!.addFooterView(mFootView)
        binding!!.btnBack.setOnClickListener(this)
        //        获取数据
        getShopInfo()
    }


    //    更新关注按钮显示状态
    private fun dealFollow() {
        // Only the value 1 counts as followed; 0 or any other value shows the follow prompt.
        if (followed == 1) {
            btnFollow!!.text = "已关注"
            btnFollow!!.background = resources.getDrawable(R.drawable.bbjg_dra_fff_stroke_fea5)
            btnFollow!!.setTextColor(Color.parseColor("#2c2c2f"))
        } else {
            btnFollow!!.text = "关注TA"
            btnFollow!!.background = resources.getDrawable(R.drawable.bbjg_dra_feab_circle_radius1)
            btnFollow!!.setTextColor(resources.getColor(R.color.bbjg_ff_text))
        }
    }


    //    获取店铺信息
    private fun getShopInfo() {
        val param: MutableMap<String, Any?> = HashMap()
        param["pubId"] = pubId
        val language = CommonUtils.buildAgentString()
        // The map is encrypted first, and the signature is built over that encrypted text together
        // with the endpoint constant and agent string, so all three values must come from the same
        // call.
        val desParam = DesParamCrypto.buildEncryptedParams(param)
        val sign = CommonUtils.buildSignature(desParam, ApiUrl.JOB_SUB_SHOP, language)
        ApiBase.getHttpService().getShopInfo(sign, language, desParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<ShopBean>>() {
                    // Load failures are ignored, so the header keeps its layout defaults and the
                    // list stays empty.
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {}

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<ShopBean>) {
                        // A response with no data returns early from initDate without touching the
                        // screen.
                        initDate(responseTemplate.data)
                    }
                })
    }

    //   初始化数据
    private fun initDate(bean: ShopBean?) {
        if (bean == null) return
        val userBean = bean.userItem
        // followed is taken from the server before dealFollow paints the button.
        followed = bean.followed
        if (userBean != null) {
            //        认证信息显示
            MediaUtils.loadImageDefault(this, userBean.ico, imgUser)
            // The company view needs both flags equal to 1; for example realNamed 1 with realCmped
            // 0 shows truename, hides the company rows and never calls showCmpInfo.
            if (userBean.realCmped == 1 && userBean.realNamed == 1) {
                tvCmpName!!.text = userBean.cmpName
                imgIdenty!!.setBackgroundResource(R.drawable.bbjg_shape_fea5_fdeb)
                tvIdenty!!.text = "已完成企业认证"
                llCompanyInfo!!.visibility = View.VISIBLE
                llCompanySpace!!.visibility = View.VISIBLE
                showCmpInfo(bean.cmpDto)
            } else {
                tvCmpName!!.text = userBean.truename
                imgIdenty!!.setBackgroundResource(R.drawable.bbjg_shape_fff_stroke_fea5)
                tvIdenty!!.text = "已完成个人实名认证"
                llCompanyInfo!!.visibility = View.GONE
                llCompanySpace!!.visibility = View.GONE
            }
        }

        //        关注操作
        dealFollow()

        //       职位信息
        val rsl = bean.jobResult
        if (rsl != null) {
            // The list is replaced even when items is null; the count label appears only for a
            // non-empty list, so three items read "在招职位 3".
            mAdapter!!.setNewData(rsl.items)
            if (rsl.items != null && rsl.items!!.isNotEmpty()) {
                tvPositionNum!!.visibility = View.VISIBLE
                tvPositionNum!!.text = "在招职位 " + rsl.items!!.size
            }
        }
        //banner
        MediaUtils.loadImageCrossFade(this, bean.bkgUrl, img_banner)
    }

    // 关注、未关注 0, 关注 1
    private fun option() {
        // 关注
        followed = if (followed == 0) {
            // The new state is set before the request: 0 becomes 1, while 1 or any other value
            // becomes 0.
            1
        } else {
            0
        }
        val param: MutableMap<String, Any?> = HashMap()
        param["itemId"] = pubId
        // flag sends the requested state, so the server receives the value just computed above.
        param["flag"] = followed
        param["opType"] = 2
        val language = CommonUtils.buildAgentString()
        val desParam = DesParamCrypto.buildEncryptedParams(param)
        val sign = CommonUtils.buildSignature(desParam, ApiUrl.JOB_RELS_OP, language)
        ApiBase.getHttpService().option(sign, language, desParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        // Failure reverses the toggle; the button was never repainted, so the
                        // screen still matches the restored value.
                        followed = if (followed == 0) 1 else 0
                        showMessage(responeThrowable.message)
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                        // A network failure also reverses the toggle but adds no message beyond
                        // what the superclass does.
                        followed = if (followed == 0) 1 else 0
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<*>) {
                        // The button is repainted only here, on success, and the message follows
                        // the new state.
                        dealFollow()
                        if (followed == 1) {
                            showMessage("关注成功")
                        } else {
                            showMessage("取消关注")
                        }
                    }
                })
    }

    /**
     * Called only on the verified company path; a null company object leaves the detail rows as
     * the layout set them.
     */
    private fun showCmpInfo(bean: CmpBean?) {
        if (bean == null) return
        tv_company_status!!.text = bean.companyStatus
        tv_data!!.text = bean.establishDate
        tv_address!!.text = bean.companyAddress
        tv_code!!.text = bean.creditNo
        tv_org_code!!.text = bean.orgCode
        tv_manage!!.text = bean.businessScope
    }

    override fun onClick(v: View?) {
        // Only the back button, follow button and show-more button register this listener, so
        // other ids fall to the empty branch.
        when (v!!.id) {
            R.id.btn_back -> finish()
            R.id.btn_follow -> {
                option()
            }

            // Expanding is one-way: the details stay visible and the button stays gone for the
            // life of the screen.
            R.id.btn_show_more -> {
                llCompanyDetail!!.visibility = View.VISIBLE
                btnShow!!.visibility = View.GONE
            }
            else -> {
            }
        }
    }


}
