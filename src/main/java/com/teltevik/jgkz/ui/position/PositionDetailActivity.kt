/*
 * Shows one job's detail page and drives applying, paying, collecting and chatting for it. On
 * creation it reads the job id and reward extras, loads the detail and a related-job list, and
 * then renders one of three views: a template view built by CustomDetailView, an image view with
 * payment when the detail carries pay info with a positive id, or the regular text view. Applying
 * runs from userApply or showApply into applyJob and dealApply, and then either opens the success
 * page or asks for insurance info and ends in goSendMsg, which opens the chat and finishes this
 * page. Every request encrypts its params with DesParamCrypto, signs them with the endpoint path
 * and agent string, and adds its disposable to the shared disposables set. Fields such as
 * applyStatus, applyId, toUserId and jobPayBean carry state between network callbacks, EventBus
 * results and clicks.
 */
package com.teltevik.jgkz.ui.position

import android.app.Activity
import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.schedulers.Schedulers
import com.teltevik.jgkz.listener.ConfirmListener
import cn.jzvd.Jzvd
import com.alipay.sdk.app.PayTask
import com.amap.api.location.AMapLocation
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.ExceptionHandle.ResponeThrowable
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.CloseChatPage
import com.teltevik.jgkz.bean.JobBean
import com.teltevik.jgkz.bean.JobDetailBean
import com.teltevik.jgkz.bean.JobHomeBean
import com.teltevik.jgkz.bean.JobPayBean
import com.teltevik.jgkz.bean.OpenBxBean
import com.teltevik.jgkz.bean.PayResult
import com.teltevik.jgkz.bean.PayResultBean
import com.teltevik.jgkz.bean.SignSuccessBean
import com.teltevik.jgkz.bean.UpdateBean
import com.teltevik.jgkz.bean.WxPayBean
import com.teltevik.jgkz.bean.WxResultBean
import com.teltevik.jgkz.databinding.BbjgAcPositionDetailBinding
import com.teltevik.jgkz.ui.CommonWebActivity
import com.teltevik.jgkz.ui.chat.ChatActivity
import com.teltevik.jgkz.ui.person.SignResumeActivity
import com.teltevik.jgkz.ui.vita.VitaStepOneActivity
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.BxUtil
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.GenderUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.MoneyUtils
import com.teltevik.jgkz.utils.UmCountUtils
import com.teltevik.jgkz.utils.WxPayManager
import com.teltevik.jgkz.widget.RecommendJobDialog
import com.teltevik.jgkz.widget.dialog.CoinRewardDialog
import com.teltevik.jgkz.widget.dialog.ConfirmDialog
import com.teltevik.jgkz.widget.dialog.MealPayDialog
import com.teltevik.jgkz.widget.dialog.RewardCoinDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.gson.Gson
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import cn.jzvd.JZDataSource

//职位详情
class PositionDetailActivity : BaseActivity<BbjgAcPositionDetailBinding>(), View.OnClickListener {
    /**
     * Set from the detail only on the text-view path, so it stays 0 for template and image views;
     * 2 skips the sign dialog, hides the route row, adds concatWx to the chat intent and changes
     * insurance handling.
     */
    var typeid = 0
    /**
     * Flipped before the collect request is sent and flipped back if it fails, so it can differ
     * from the server until the response arrives.
     */
    var collected = 0//0 收藏 1 已收藏
    var mAdapter: PositionAdapter?=null
    /**
     * Null until the first detail response with data; showApply dereferences it, so applying needs
     * a loaded detail.
     */
    private var jobDetailBean: JobDetailBean?=null
    /**
     * Open flag from the type-0 insurance query; any non-zero value makes isShowBx show the bottom
     * sheet.
     */
    var isOpenBx = 0
    var jobId = ""//岗位id
    private var pubId = ""//商户id
    /**
     * Comes from the detail and is replaced by the new subId after a successful apply; it is
     * passed on to the sign-detail and chat pages.
     */
    var applyId = ""//报名id
    /**
     * Empty until the detail names a publisher, and while it is empty the chat button does
     * nothing.
     */
    var toUserId = ""//发布者id
    private var rewardDg: RewardCoinDialog? = null
    private var coinRewardDialog: CoinRewardDialog? = null
    private var rcommendList: List<JobBean>?= null
    var location: AMapLocation?=null
    /**
     * Non-null with a positive id marks the image view; its amount decides whether applying first
     * needs payment.
     */
    private var jobPayBean: JobPayBean? = null
    /**
     * Registered during creation; a RESULT_OK from the info page passes its message to
     * queryExtendsJobs.
     */
    var userInfoIntent: ActivityResultLauncher<Intent>? = null
    private var welfarelistname: String? = ""//福利
    private var addInfo: String? = ""//地址详情
    var ageStr = ""//年龄
    private var workDateStr = ""//工作日期
    private var workTime = ""//工作时间
    /**
     * -1 means not yet applied and starts the apply flow; values above 0 switch the button to
     * "查看报名".
     */
    private var applyStatus = 0//报名状态
    var rewardId = ""  //抵用券id
    var rewardType = -1 //-1不是抵用券id  1普通抵用券  3 金币
    private var moneyStr = ""
    /**
     * Forwarded to the chat and success pages and shown by CoinRewardDialog.
     */
    private var rewardCoin = 0 //抵用券 领取的金币
    private var channelName = "" //渠道
    /**
     * 1 or 2 makes the reward claim use cmpNewHdView; any other value uses cmpJobView.
     */
    var accountType = -1
    /**
     * Reward countdown; onDestroy cancels it so onFinish cannot send a claim after the page is
     * gone.
     */
    private var timer: CountDownTimer? = null
    /**
     * When non-empty it is sent as jobPushLogId when applying, forwarded to the info page, and
     * makes a successful apply post CloseChatPage.
     */
    private var pushLogId: String? = "" //群聊推送
    /**
     * True skips the insurance query that initDate would otherwise run on the first load.
     */
    private var isNoOpenBx = false
    private var isRecordApply = false//是否是在报名记录来的
    /**
     * Set just before launching the info page and cleared when its SignSuccessBean is taken.
     */
    private var isSignResume = false//报名信息页是从这里打开的
    /**
     * Vertical list of related jobs; tapping a non-null row opens that job's detail by its id.
     */
    fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = PositionAdapter()
        binding.recyclerView.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            val item = mAdapter!!.getItem(position)
            if (item != null) {
                AppJumpHelper.openPositionDetail(this@PositionDetailActivity, item.id)
            }
        }
    }
    /**
     * The extras must be read before getDetail, queryJobList and showRewardCoin, because those use
     * jobId, rewardId and rewardType; channelName is only read later, in dealApply.
     */
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        immersionBartype = 1091
        binding.fourthInfoLayout.setOnClickListener(this)
        binding.headerLayout.setOnClickListener(this)
        binding.secondImage.setOnClickListener(this)
        binding.statusText.setOnClickListener(this)
        binding.topShapeLayout.setOnClickListener(this)
        binding.llRout.setOnClickListener(this)
        binding.extraLinearLayout.setOnClickListener(this)
        binding.sixthInfoLayout.setOnClickListener(this)
        binding.labelTwoText.setOnClickListener(this)
        binding.labelTwoText.text = Html.fromHtml(resources.getString(R.string.bbjg_position_compliant))
        // A missing extra becomes the text "null", which is why rewardId is compared with "null"
        // later on.
        jobId = intent.getStringExtra(Constants.intentJobId).toString()
        // An absent reward id becomes the text "null", which applyJob and showRewardCoin both
        // treat as no reward.
        rewardId = intent.getStringExtra(Constants.intentRewardId) ?: "null"
        rewardType = intent.getIntExtra(Constants.intentRewardType, -1)
        rewardCoin = intent.getIntExtra(Constants.intentRewardCoin, 0)
        accountType = intent.getIntExtra(Constants.intentAccountType, -1)
        isNoOpenBx=intent.getBooleanExtra("isNoOpenBx", false)
        isRecordApply=intent.getBooleanExtra("isRecordApply", false)
        pushLogId = intent.getStringExtra(Constants.intentJobMsgId)
        initAdapter()
        // false marks a normal first render, not the reload that follows a payment.
        getDetail(false)
        queryJobList()
        // Paired with the unregister in onDestroy; it receives apply results and WeChat pay
        // results.
        EventBus.getDefault().register(this)
        UmCountUtils.countKey(this, "position_detail")
        showRewardCoin()
        // The Activity Result API needs this registration while the activity is being created,
        // before it starts.
        userInfoIntent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                var msg = ""
                if (result.data != null) {
                    // toString turns a missing extra into "null"; queryExtendsJobs shows this
                    // message whether its own request succeeds or fails.
                    msg = result.data!!.getStringExtra(Constants.intentData).toString()
                }
                queryExtendsJobs(msg)
            }

        }
        channelName = CommonUtils.getChannelName()
    }

    /**
     * Chat, collect, apply and customer service clicks are gated by CommonUtils.checkLogin; the
     * store, safety page, route, expand and back clicks are not.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.topShapeLayout -> {
                if (CommonUtils.checkLogin(this) && !TextUtils.isEmpty(toUserId)) {
                    // When the user has not applied, the chat button offers free applying instead;
                    // otherwise it goes straight to chat, which finishes this page.
                    if (applyStatus == -1) {
                        ConfirmDialog(this).setTitleText("温馨提示")
                            .setMessageText("报名兼职后才能发起沟通，了解兼职详情，是否立即报名？")
                            .setSureText("免费报名").setCancelText("取消")
                            .setConfirmListener(object : ConfirmListener {
                                override fun cancel() {}
                                override fun sure() {
                                    showApply()
                                }
                            }).show()
                        return
                    }
                    goSendMsg(null)
                }
            }
            R.id.secondImage -> {
                if (CommonUtils.checkLogin(this)) {
                    option()
                }
            }
            R.id.statusText -> {
                //报名
                UmCountUtils.countKey(this, "detail_apply")
                if (CommonUtils.checkLogin(this)) {
                    userApply()
                }
            }
            R.id.headerLayout -> {
                val intent = Intent(this, CompanyStoreActivity::class.java)
                // pubId stays empty if the detail has not loaded or had no publisher info.
                intent.putExtra("pubId", pubId)
                startActivity(intent)
            }
            R.id.extraLinearLayout -> {
                val intent = Intent(this, CommonWebActivity::class.java)
                intent.putExtra(Constants.intentTitle, "职位安心保障")
                intent.putExtra(Constants.intentType, 6)
                startActivity(intent)
            }
            R.id.sixthInfoLayout -> {
                // This row is only made visible when the description listener reports a value
                // above 10 in initDate.
                binding.sixthInfoLayout.visibility = View.GONE
                binding.descriptionText.setExpanded(true)
            }
            R.id.llRout -> {
                //点击导航
                if (this.jobDetailBean != null) {
                    AppJumpHelper.openMap(
                        this,
                        jobDetailBean!!.lat,
                        jobDetailBean!!.lng,
                        jobDetailBean!!.addinfo
                    )
                }
            }
            R.id.labelTwoText -> {
                if (CommonUtils.checkLogin(this)) {
                    AppJumpHelper.openCustomerService(this)
                }
            }
            R.id.fourthInfoLayout -> {
                // This layout acts as the back button.
                finish()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Releases every Jzvd player, including the one started in playVideo.
        Jzvd.releaseAllVideos()
        timer?.cancel()
        timer=null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the playing video while the page is in the background.
        Jzvd.goOnPlayOnPause()
    }

    //页面处理
    private fun changeLayout(imgDs: Boolean) {
        // Exactly one of the two layouts stays visible: the second for image detail, the first for
        // the text detail.
        if (imgDs) {
            binding.secondInfoLayout.visibility = View.VISIBLE
            binding.firstInfoLayout.visibility = View.GONE
        } else {
            binding.secondInfoLayout.visibility = View.GONE
            binding.firstInfoLayout.visibility = View.VISIBLE
        }
    }

    //处理视频播放
    private fun playVideo(url: String?) {
        // A null or empty URL leaves the player hidden; otherwise it is shown and starts playing
        // at once.
        if (!TextUtils.isEmpty(url)) {
            binding.videoPlayer.visibility = View.VISIBLE
            val jzDataSource = JZDataSource(url, "")
            binding.videoPlayer.setUp(jzDataSource, 0)
            binding.videoPlayer.startVideo()
        }
    }

    //获取详情
    private fun getDetail(isPayReLoad: Boolean) {
        // The loading indicator is dismissed in both onNext and onError, so a failed request does
        // not leave it on screen.
        showLoading()
        val params: MutableMap<String, Any> = HashMap()
        params["jobId"] = jobId
        val buildAgent = CommonUtils.getBuildAgentString()
        val baseParam = DesParamCrypto.buildEncryptedParams(params)
        val getSign = CommonUtils.buildSignature(baseParam, ApiUrl.JOB_SUB_DETAIL, buildAgent)
        // The request runs on the io scheduler and results come back on the main thread, because
        // initDate writes views.
        ApiBase.getHttpService().getDetail(getSign, buildAgent, baseParam).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : MySubscriber<ResponseTemplate<JobDetailBean?>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onNext(item: ResponseTemplate<JobDetailBean?>) {
                    dismiss()
                    // isPayReLoad is passed through so initDate can tell a post-payment refresh
                    // from the first render.
                    initDate(item.data, isPayReLoad)
                }

                override fun onError(ex: ExceptionHandle.ResponeThrowable) {
                    dismiss()
                }
            })
    }

    /**
     * A null item leaves the page unchanged. Shared state, the publisher, the age text and the
     * money text are always set first, and then exactly one of these runs: the template view, the
     * post-payment hand-off to chat, the image view or the text view.
     */
    private fun initDate(item: JobDetailBean?, isPayReLoad: Boolean) {
        if (item != null) {
            jobDetailBean=item
            jobPayBean = item.jobPayinfo
            this.applyId = item.applyId
            this.applyStatus = item.applyStatus
            // Runs before the view is chosen, so the button label reflects the new jobPayBean even
            // on the template and reload paths.
            dealApplyStatus()
            val pubInfo = item.pubInfo
            if (pubInfo != null) {
                toUserId = pubInfo.id
                binding.boldTagText.text = pubInfo.truename
                // Only when both the company and real-name flags are 1 does the header show the
                // company name and company badge; otherwise it shows the true name and personal
                // badge.
                if (pubInfo.realCmped == 1 && pubInfo.realNamed == 1) {
                    binding.ratingText.text = "已完成企业认证"
                    binding.thirdImage.setImageResource(R.mipmap.bbjg_position_com_ren)
                    binding.boldTagText.text = pubInfo.cmpName

                } else {
                    binding.ratingText.text = "已完成个人实名认证"
                    binding.thirdImage.setImageResource(R.mipmap.bbjg_position_name_ren)
                    binding.boldTagText.text = pubInfo.truename
                }
                pubId = pubInfo.id
            }
            // "-1" marks an open bound. For example, min "18" and max "-1" gives "18岁以上", min "-1"
            // and max "30" gives "30岁以内", and both "-1" keeps "不限".
            ageStr = "不限"
            if ("-1" != item.minAge && "-1" != item.maxAge) {
                ageStr = item.minAge + " ~ " + item.maxAge + "岁"
            } else if ("-1" == item.minAge && "-1" != item.maxAge) {
                ageStr = item.maxAge + "岁以内"
            } else if ("-1" != item.minAge && "-1" == item.maxAge) {
                ageStr = item.minAge + "岁以上"
            }
            var sex = GenderUtils.getSex(item.genders)
            val cultural = item.education
            //钱
            moneyStr = when (item.salaryMethod) {
                1 -> {
                    MoneyUtils.centsToYuanLong(item.minsalary) + "~" + MoneyUtils.centsToYuanLong(
                        item.maxsalary
                    )
                }
                else -> {
                    MoneyUtils.centsToYuanLong(item.salary)
                }
            }
            // salaryMethod 1 gives a range such as "min~max", and any other method gives the
            // single salary; the unit is then appended as "元/" plus salaryunit.
            moneyStr = moneyStr + "元/" + item.salaryunit
            val tplData = item.tplData
            // A non-empty template hides both standard layouts and hands rendering to
            // CustomDetailView; the early return means collect state, welfare tags and the
            // insurance query are never set up for such jobs.
            if (!TextUtils.isEmpty(tplData)) {
                binding.firstInfoLayout.visibility = View.GONE
                binding.secondInfoLayout.visibility = View.GONE
                binding.labelThreeText.text = "培训详情"
                binding.titleBoldText.setPadding(0, 0, DeviceUtils.dpToPx(15F), 0)
                dealTime(jobDetailBean!!)
                val height = DeviceUtils.dpToPx(1F)
                val lineParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                lineParams.setMargins(
                    DeviceUtils.dpToPx(15F),
                    DeviceUtils.dpToPx(18F),
                    DeviceUtils.dpToPx(15F),
                    0
                )
                binding.subtitleText.layoutParams = lineParams
                CustomDetailView(
                    this, binding.customLayout, tplData, item,
                    binding.rcyTab, binding.llScroll, binding.llTab
                )
                return
            }
            // After a payment the refreshed state is kept and the user goes straight to chat;
            // template jobs returned above, so they stay on the page.
            if (isPayReLoad) {
                goSendMsg(null)
                return
            }
            playVideo(item.videoUrl)
            val isImgDs = isImgDetail()
            changeLayout(isImgDs)
            var msgStr=""
            // The image path returns before the insurance check at the end, so only the text view
            // can start the type-0 insurance query.
            if (isImgDs) {
                //图片详情
                dealImgDetail()
                binding.infoBoldText.text = item.title
                //要求：性别，年龄，学历
                if ("不限" == ageStr && "不限" == sex && "不限" == cultural) {
                    binding.deliveryText.visibility = View.GONE
                } else {
                    // Parts that are not "不限" are joined with " | ", for example "18 ~ 30岁 | "
                    // plus the sex text; if all three are "不限" the line is hidden instead.
                    if ("不限" != ageStr) {
                        msgStr = ageStr
                    }
                    if ("不限" != sex) {
                        msgStr += if (!TextUtils.isEmpty(msgStr)) " | $sex" else sex
                    }
                    if ("不限" != cultural) {
                        msgStr += if (!TextUtils.isEmpty(msgStr)) " | $cultural" else cultural
                    }
                    binding.deliveryText.text = msgStr
                    binding.deliveryText.visibility = View.VISIBLE
                }
                return
            } else {
                if (item.safetips == 1) {
                    binding.extraLinearLayout.visibility = View.VISIBLE
                }
                binding.titleBoldText.text = item.title
                binding.addressText.text = item.settles
                binding.nameText.text = item.persons + "人"
                binding.boldInfoText.text = moneyStr
                binding.jobTypeText.text = item.jobtypename
                // The bonus text is shown only when fratio is non-empty; salarycall is appended as
                // a suffix unless it is "自定义".
                if (TextUtils.isEmpty(item.fratio)) {
                    binding.stockText.visibility = View.GONE
                } else {
                    binding.stockText.visibility = View.VISIBLE
                }
                if ("自定义" == item.salarycall) {
                    binding.stockText.text = "+" + item.fratio
                } else {
                    binding.stockText.text = "+" + item.fratio + item.salarycall
                }
                // The same requirement parts as the image view, here joined with "/" and prefixed
                // with "要求：".
                if ("不限" == ageStr && "不限" == sex && "不限" == item.education) {
                    binding.salesText.visibility = View.GONE
                } else {
                    binding.salesText.visibility = View.VISIBLE
                    if ("不限" != ageStr) {
                        msgStr = ageStr
                    }
                    if ("不限" != sex) {
                        msgStr = if (!TextUtils.isEmpty(msgStr)) "$msgStr/$sex" else sex
                    }
                    if ("不限" != item.education) {
                        msgStr = if (TextUtils.isEmpty(msgStr)) {
                            item.education.toString()
                        } else {
                            "$msgStr/" + item.education
                        }
                    }
                    binding.salesText.text = "要求：$msgStr"
                }
                dealTime(jobDetailBean!!)
                // The route row is hidden for typeid 2, and when the date row is also hidden
                // (because the date is "任意日期") the whole bottom block is hidden.
                if (item.typeid == 2) {
                    binding.llRout.visibility = View.GONE
                }
                binding.shopText.text = workDateStr
                binding.detailText.text = workTime
                if ("任意日期" == workDateStr) {
                    binding.layoutTime.visibility = View.GONE
                }
                if (binding.layoutTime.visibility == View.GONE && binding.llRout.visibility == View.GONE) {
                    binding.bottomShapeLayout.visibility = View.GONE
                }
                binding.countText.text = item.positionName
                binding.discountText.text = item.addinfo
                addInfo = item.addinfo
                // The expand row appears only when descriptionText reports a value above 10;
                // clicking that row expands the text and hides the row again.
                binding.descriptionText.setListener {
                    if (it > 10) {
                        binding.sixthInfoLayout.visibility = View.VISIBLE
                    }
                }
                binding.descriptionText.setFullString(item.remarker)

                welfarelistname = item.welfarelistname
                // A null welfare list is treated as empty, which hides the tag group.
                dealWelfare(item.welfarelistname ?: "")
                this.collected = item.collected
                showCollect()
                applyStatus = item.applyStatus
                dealApplyStatus()
                typeid=item.typeid
                // 人数
                if (item.applyCount > 0) {
                    // With no applicants the count button is hidden rather than showing "0人已报名".
                    binding.buyButton.text = item.applyCount.toString() + "人已报名"
                    binding.buyButton.visibility = View.VISIBLE
                } else {
                    binding.buyButton.visibility = View.GONE
                }
                val trained = item.trained
                if (trained != null && trained == 1) {
                    binding.highlightBoldText.text = "课程详情"
                }
            }
            // Runs only on the first text-view render, when the job has insurance open and the
            // opener did not pass isNoOpenBx; type 0 means display only.
            if (item.openInsure == 1 && !isPayReLoad && !isNoOpenBx) {
                //需要获取一下保险信息
                getInsureOpen(0, null)
            }

        }
    }

    /**
     * Claims the browsing reward for account types other than 1 and 2, sending rewardId as "id".
     * Success shows the coin dialogs, and failure shows the server message and hides the countdown
     * row.
     */
    fun cmpJobView(){
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = rewardId
        val buildAgent = CommonUtils.getBuildAgentString()
        val baseParam = DesParamCrypto.buildEncryptedParams(params)
        val getSign = CommonUtils.buildSignature(baseParam, "/user/signnew/cmpJobView", buildAgent)
        ApiBase.getHttpService().cmpJobView(getSign, buildAgent, baseParam).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : MySubscriber<ResponseTemplate<*>>(){
            override fun onError(ex: ResponeThrowable) {
                showMessage(ex.message)
                binding.fifthInfoLayout.visibility=View.GONE
            }

            override fun onNext(t: ResponseTemplate<*>) {
                showCoinReward()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposables.add(d);
            }

        })
    }

    /**
     * Claim request for account types 1 and 2; it also sends the job id and current user id, and
     * handles results the same way as cmpJobView.
     */
    fun cmpNewHdView(){
        val params: MutableMap<String, Any> = HashMap()
        params["detailId"] = rewardId
        params["jobId"] = jobId
        params["userId"] = CommonUtils.getUserId()
        val buildAgent = CommonUtils.getBuildAgentString()
        val baseParam = DesParamCrypto.buildEncryptedParams(params)
        val getSign = CommonUtils.buildSignature(baseParam, "/user/ac2/cmpView", buildAgent)
        ApiBase.getHttpService().cmpView(getSign, buildAgent, baseParam).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : MySubscriber<ResponseTemplate<*>>(){
            override fun onError(ex: ResponeThrowable) {
                showMessage(ex.message)
                binding.fifthInfoLayout.visibility=View.GONE
            }

            override fun onNext(t: ResponseTemplate<*>) {
                showCoinReward()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposables.add(d);
            }

        })
    }

    //处理时间
    private fun dealTime(item: JobDetailBean) {
        // wmethod 0 builds the date as "start~end", or "任意日期" when both ends are "不限"; other
        // methods append longtimemethod to the workTime field. In both cases the time becomes "不限"
        // when both ends are "不限", else "start~end".
        val wmethod = item.wmethod
        val startDate = item.fromDate
        val endDate = item.endDate
        val startTime = item.fromTime
        val endTime = item.endTime
        if (wmethod == 0) {
            workDateStr = if ("不限" == startDate && "不限" == endDate) {
                "任意日期"
            } else {
                "$startDate~$endDate"
            }
            //工作时间
            workTime = if ("不限" == startTime && "不限" == endTime) {
                "不限"
            } else {
                "$startTime~$endTime"
            }
        } else {
            workDateStr = workTime + item.longtimemethod
            //工作时间
            workTime = if ("不限" == startTime && "不限" == endTime) {
                "不限"
            } else {
                "$startTime~$endTime"
            }
        }
    }

    private fun dealWelfare(welfareStr: String) {
        // An empty string hides the tag group and adds nothing.
        if (TextUtils.isEmpty(welfareStr)) {
            binding.recommendGroup.visibility = View.GONE
            return
        }
        var welfares: MutableList<String> = ArrayList()
        // A comma-separated string such as "a,b" gives two tags; a string with no comma becomes
        // one tag holding the whole text.
        welfares = if (welfareStr.indexOf(",") > -1) {
            welfareStr.split(",").toMutableList()
        } else {
            ArrayList()
        }
        if (welfares.isEmpty()) {
            welfares.add(welfareStr)
        }
        for (welfare in welfares) {
            // One chip view per tag is appended to the group; existing children are not cleared
            // first.
            val welfareView = LayoutInflater.from(this).inflate(R.layout.bbjg_item_lab_ds, null)
            val welfareText: TextView = welfareView.findViewById(R.id.browseText)
            welfareText.text = welfare
            binding.recommendGroup.addView(welfareView)
        }
    }      //收藏

    /**
     * Optimistic toggle: the new value is sent as flag with opType 1, and the icon only changes
     * after the server accepts it.
     */
    private fun option() {
        this.collected = if (collected == 0) 1 else 0
        val params: MutableMap<String, Any?> = HashMap()
        params["itemId"] = jobId
        params["flag"] = collected
        params["opType"] = 1
        val buildAgent = CommonUtils.getBuildAgentString()
        val baseParam = DesParamCrypto.buildEncryptedParams(params)
        val getSign = CommonUtils.buildSignature(baseParam, ApiUrl.JOB_RELS_OP, buildAgent)
        ApiBase.getHttpService().option(getSign, buildAgent, baseParam).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d);
                }

                override fun onNext(item: ResponseTemplate<*>) {
                    // collected already holds the new value here, so 1 means it was just
                    // collected.
                    if (collected != 1) {
                        showMessage("取消收藏")
                    } else {
                        showMessage("收藏成功")
                    }
                    showCollect()
                }

                override fun onError(ex: ResponeThrowable) {
                    // Restores the previous value; the icon was never changed, so it already
                    // matches.
                    collected = if (collected == 0) 1 else 0
                    showMessage(ex.message)
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                    // Network failures come through this separate callback and also undo the
                    // toggle.
                    collected = if (collected == 0) 1 else 0
                }
            })

    }
    private fun showCollect() {
        if (collected == 1) {
            binding.secondImage.setImageResource(R.mipmap.bbjg_position_collect)
        } else {
            binding.secondImage.setImageResource(R.mipmap.bbjg_position_cancel_collect)
        }
    }

    //报名
    private fun userApply() {
        // applyStatus -1 starts applying; any other status opens the sign detail, but only when an
        // applyId is known, so otherwise the tap does nothing.
        if (CommonUtils.checkLogin(this)) {
            if (applyStatus == -1) {
                showApply()
            } else {
                if (!TextUtils.isEmpty(applyId)) {
                    val intent = Intent(this, SignDetailActivity::class.java)
                    intent.putExtra(Constants.intentSubId, applyId)
                    intent.putExtra(Constants.intentJobId, jobId)
                    startActivity(intent)
                }
            }
        }
    }

    private fun dealApplyStatus() {
        // The image view labels the button with the pay info's btnName and the text view with
        // "免费报名"; any status above 0 overrides both with "查看报名".
        val str = if (isImgDetail()) jobPayBean!!.btnName else "免费报名"
        binding.statusText.text = if (applyStatus > 0) "查看报名" else str
    }

    //处理报名结果
    private fun dealApply(item: SignSuccessBean?) {
        // A response without data changes nothing, so the page stays in its not-applied state.
        if (item == null) {
            return
        }
        this.applyStatus = 1
        dealApplyStatus()
        applyId = item.subId
        delApplyJob()
        // Reward type 1 posts an UpdateBean of type 2; opening from the apply record also posts
        // type 3 with this job id.
        if (rewardType == 1) {
            val updateBean = UpdateBean()
            updateBean.type = 2
            EventBus.getDefault().post(updateBean)
        }
        if(isRecordApply){
            val updateBean = UpdateBean()
            updateBean.type = 3
            updateBean.jobId=jobId
            EventBus.getDefault().post(updateBean)
        }
        if(!TextUtils.isEmpty(pushLogId)){
            EventBus.getDefault().post(CloseChatPage())
        }
        // A WeChat contact on fv 2, outside the Vivo and Oppo channels, goes to the success page
        // and closes this one; every other result continues through the type-1 insurance query.
        if (item.fv == 2 && !TextUtils.isEmpty(item.concatWx) &&
            "Vivo" != channelName && "Oppo" != channelName
        ) {
            val intent = Intent(this@PositionDetailActivity, ApplySuccessActivity::class.java)
            intent.putExtra(Constants.intentJobId, jobId)
            intent.putExtra(Constants.intentSubId, item.subId)
            intent.putExtra(Constants.intentUserId, toUserId)
            intent.putExtra(Constants.encryptedKey, item.concatWx)
            intent.putExtra(Constants.intentRewardType, rewardType)
            intent.putExtra(Constants.intentRewardId, rewardId)
            intent.putExtra(Constants.intentRewardCoin, rewardCoin)
            intent.putExtra(Constants.intentAccountType, accountType)
            startActivity(intent)
            finish()
        } else {
            getInsureOpen(1, item)
        }
    }

    //去版聊天
    private fun goSendMsg(item: SignSuccessBean?) {
        // Always finishes this page after starting the chat, so actions that end here leave the
        // detail.
        val intent = Intent(this@PositionDetailActivity, ChatActivity::class.java)
        intent.putExtra(Constants.intentJobId, jobId)
        intent.putExtra(Constants.intentSubId, applyId)
        intent.putExtra(Constants.intentUserId, toUserId)
        intent.putExtra(Constants.intentRewardType, rewardType)
        intent.putExtra(Constants.intentRewardId, rewardId)
        intent.putExtra(Constants.intentRewardCoin, rewardCoin)
        intent.putExtra(Constants.intentAccountType, accountType)
        // The WeChat contact is forwarded only when there is an apply result with concatWx and the
        // job is typeid 2.
        if (item != null && !TextUtils.isEmpty(item.concatWx) && typeid==2) {
            intent.putExtra(Constants.encryptedKey, item.concatWx)
        }
        startActivity(intent)
        finish()
    }
    private fun delApplyJob() {
        // Sent through LocalBroadcastManager, so only receivers in this app process get the
        // applied job id.
        val intent = Intent()
        intent.putExtra(Constants.intentJobId, jobId)
        intent.action = Constants.applyJobFilterAction
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    //保险
    private fun getInsureOpen(type: Int, item: SignSuccessBean?) {
        // Type 0 marks the display check at load, and type 1 marks the check after applying. The
        // early return can only hit a non-1 type, so the after-apply path always reaches chat or
        // the insurance dialog.
        if(!BxUtil.isShowBx() && typeid==2 && type!=1){
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        val deviceId = DeviceUtils.getDeviceId()
        params["deviceId"] = deviceId
        params["jobId"] = jobId
        params["type"] = type.toString()
        val buildAgent = CommonUtils.getBuildAgentString()
        val baseParam = DesParamCrypto.buildEncryptedParams(params)
        val getSign = CommonUtils.buildSignature(baseParam, "/file/insure/getInsureOpen", buildAgent)
        ApiBase.getHttpService().getInsureOpen(getSign, buildAgent, baseParam).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<OpenBxBean>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d);
                }

                override fun onNext(item2: ResponseTemplate<OpenBxBean>) {
                    val open = item2.data.open
                    // After applying, open 1 with fv other than 2 shows the centre insurance
                    // dialog, which leads to chat when dismissed; anything else goes straight to
                    // chat.
                    if (type == 1) {
                        if (open == 1 && item!!.fv != 2) {
                            showCenterBx(item)
                        } else {
                            goSendMsg(item)
                        }
                    } else {
                        // Display check: the flag is stored and the bottom sheet is shown only
                        // when it is non-zero.
                        isOpenBx = open
                        isShowBx()
                    }
                }

                override fun onError(ex: ResponeThrowable) {
                    // A failed type-1 query still opens chat, so a successful apply is never left
                    // without a next page; type-0 failures are ignored.
                    if (type == 1) {
                        goSendMsg(item)
                    }
                }
            })
    }


    //报名对话框
    private fun showApply() {
        // The image view needs payment first when its amount is above 0; it never shows the sign
        // dialog.
        if (isImgDetail()) {
            //图片要看是不是需要支付
            if (jobPayBean!!.amount > 0) {
                showPayDg()
            } else {
                applyJob()
            }
            return
        }
        // Non-image jobs with typeid 2 apply at once; others confirm through SignDialog filled
        // with the date, time, position, address and couponText, and only its sure button applies.
        if (jobDetailBean!!.typeid == 2) {
            applyJob()
        } else {
            val signDialog = SignDialog(this@PositionDetailActivity)
            signDialog.setHeader(workDateStr, workTime)
            signDialog.setInfo(jobDetailBean!!.positionName, addInfo)
            signDialog.setMode(typeid)
            signDialog.setRemark(binding.couponText.text.toString())
            signDialog.setListener(object : ConfirmListener {
                override fun cancel() {}
                override fun sure() {
                    applyJob()
                }
            })
            signDialog.show()
        }
    }

    /**
     * Loads the first page of up to 10 jobs related to this job into the list; failures are
     * ignored and leave the list empty.
     */
    fun queryJobList(){
        val params: MutableMap<String, Any> = HashMap()
        params["page"] = 1
        params["pageSize"] = 10
        params["jobId"] = jobId
        val buildAgent = CommonUtils.getBuildAgentString()
        val baseParam = DesParamCrypto.buildEncryptedParams(params)
        val getSign = CommonUtils.buildSignature(baseParam, ApiUrl.JOB_SUB_QUERY_JOB, buildAgent)
        ApiBase.getHttpService().queryJobList(getSign, buildAgent, baseParam).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : MySubscriber<ResponseTemplate<JobHomeBean?>>() {
            override fun onError(ex: ResponeThrowable) {

            }

            override fun onNext(t: ResponseTemplate<JobHomeBean?>) {
                dealData(t.data)
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposables.add(d)
            }

        })
    }

    private fun dealData(listBean: JobHomeBean?){
        // Also returns if the adapter is not set yet, so a response that arrives before
        // initAdapter has no effect.
        if (listBean == null || mAdapter==null) {
            return
        }
        this.rcommendList = listBean.items
        // A null or empty list installs an empty-state view; setNewData still runs with that list.
        if (rcommendList == null || rcommendList!!.isEmpty()) {
            val nullHeaderView = LayoutInflater.from(this).inflate(R.layout.bbjg_empty_common, null)
            val textView = nullHeaderView.findViewById<TextView>(R.id.labelTwoText)
            textView.text = "暂无相关数据哦～"
            val imageView: ImageView = nullHeaderView.findViewById(R.id.nullImage)
            imageView.setImageResource(R.mipmap.bbjg_null_address)
            mAdapter!!.setEmptyView(nullHeaderView)
        }
        mAdapter!!.setNewData(rcommendList)

    }

    /**
     * The reward id goes along as detailId only for a type-1 coupon with a real id, excluding
     * empty and "null".
     */
    private fun applyJob() {
        val params: MutableMap<String, Any> = HashMap()
        params["jobId"] = jobId
        if (!TextUtils.isEmpty(rewardId) && rewardId != "null" && rewardType == 1) {
            params["detailId"] = rewardId
        }
        if(!TextUtils.isEmpty(pushLogId)){
            params["jobPushLogId"] = pushLogId!!
        }
        val buildAgent = CommonUtils.getBuildAgentString()
        val baseParam = DesParamCrypto.buildEncryptedParams(params)
        val getSign = CommonUtils.buildSignature(baseParam, ApiUrl.JOB_SUB_APPLY, buildAgent)
        ApiBase.getHttpService().applyJob(getSign, buildAgent, baseParam).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                MySubscriber<ResponseTemplate<SignSuccessBean?>>() {
                override fun onNext(t: ResponseTemplate<SignSuccessBean?>) {
                    dealApply(t.data)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d);
                }

                override fun onError(ex: ResponeThrowable) {
                    //大部分是跳到填信息页面去的
                    if (ex.errorCode == 1000 || ex.errorCode == 1001 || ex.errorCode == 1003 || ex.errorCode == 1002) {
                        // Codes 1000 to 1003 open the info page through the launcher. isNeedBirth
                        // is true when the age is restricted, 1001 adds isOnlyBirth, and the
                        // server message goes along as tips.
                        val intent = Intent(this@PositionDetailActivity, SignResumeActivity::class.java)
                        intent.putExtra(Constants.intentJobId, jobId)
                        intent.putExtra("isNeedBirth", "不限" != ageStr)
                        if (ex.errorCode == 1001) {
                            intent.putExtra("isOnlyBirth", true)
                        }
                        intent.putExtra("tips", ex.message)
                        intent.putExtra("errorCode", ex.errorCode)
                        intent.putExtra(Constants.intentRewardId, rewardId)
                        intent.putExtra(Constants.intentRewardType, rewardType)
                        if(!TextUtils.isEmpty(pushLogId)){
                            intent.putExtra(Constants.intentJobMsgId, pushLogId) //群聊
                        }
                        // Set before launching so getEventBusData accepts the SignSuccessBean that
                        // the info page posts.
                        isSignResume = true
                        userInfoIntent!!.launch(intent)
                    } else {
                        showMessage(ex.message)
                    }
                }
            })

    }

    /**
     * Shows the job title and money text; its sure button re-enters userApply, so it either
     * applies or opens the sign detail depending on the current status.
     */
    private fun rewardCoin(){
        rewardDg = RewardCoinDialog(this)
        rewardDg!!.setHeading(binding.titleBoldText.text.toString())
        rewardDg!!.setHint("")
        rewardDg!!.setBody(moneyStr)
        rewardDg!!.setListener(object : ConfirmListener {
            override fun cancel() {
            }

            override fun sure() {
                userApply()
            }

        })
        rewardDg!!.show()
    }

    //图片详情
    private fun dealImgDetail() {
        // Shows applicant avatars and the count, or hides the count row at 0, and loads pic0
        // scaled to the image width.
        if (this.jobDetailBean == null) {
            return
        }
        addUserHeader(jobDetailBean!!.icoList)
        if (jobDetailBean!!.applyCount > 0) {
            binding.timeText.text = jobDetailBean!!.applyCount.toString() + "人已报名"
        } else {
            binding.thirdInfoLayout.visibility = View.GONE
        }
        MediaUtils.loadBitmapFitWidth(this, jobPayBean!!.pic0, binding.fourthImage)
    }

    private fun addUserHeader(userHeaders: List<String>?) {
        // Avatars are only set while the page is in image view.
        if (isImgDetail()) {
            binding.pileLayout.setHeaders(userHeaders)
        }
    }

    private fun isImgDetail(): Boolean {
        // True only when pay info exists with a positive id; this single test chooses the layout,
        // the button label and the apply path.
        return if (jobPayBean != null && jobPayBean!!.id > 0) {
            true
        } else {
            false
        }
    }

    //看保险
    private fun isShowBx() {
        // A zero flag shows nothing. For typeid 2 a shown sheet is recorded with
        // BxUtil.saveLookBx, and getInsureOpen checks BxUtil.isShowBx for such jobs.
        if (isOpenBx == 0) {
            return
        }
        val bxDialog = BxBottomDg(this, jobId)
        bxDialog.show()
        if(typeid==2){
            BxUtil.saveLookBx()
        }
    }

    //支付逻辑
    private fun showPayDg() {
        // The dialog shows btnName and the amount and passes the chosen pay type to jobPay.
        val payDialog = MealPayDialog(this)
        payDialog.setHeading(jobPayBean!!.btnName)
        payDialog.setAmount(jobPayBean!!.amount)
        payDialog.setListener { type: Int -> jobPay(type) }
        payDialog.show()
    }

    /**
     * The order is created with type 1; a null data response does nothing, and errors go to
     * dealPayError.
     */
    private fun jobPay(payMethod: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["payMethod"] = payMethod
        params["jobId"] = jobId
        params["type"] = 1
        val buildAgent = CommonUtils.getBuildAgentString()
        val baseParam = DesParamCrypto.buildEncryptedParams(params)
        val getSign = CommonUtils.buildSignature(baseParam, ApiUrl.ACCOUT_JOB_PAY, buildAgent)
        ApiBase.getHttpService().jobPay(getSign, buildAgent, baseParam).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<PayResultBean?>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d);
                }

                override fun onNext(item: ResponseTemplate<PayResultBean?>) {
                    val data = item.data
                    if (data != null) {
                        dealPay(payMethod, data)
                    }
                }

                override fun onError(ex: ResponeThrowable) {
                    dealPayError(ex)
                }
            })
    }

    private fun dealPay(type: Int, data: PayResultBean) {
        // Constants.typeTwo selects WeChat; every other pay method is sent to Alipay with the same
        // payString.
        if (type == Constants.typeTwo) {
            wxPay(data)
        } else {
            zfbPay(data.payString)
        }
    }

    private fun dealPayError(ex: ResponeThrowable) {
        showMessage(ex.message)
        val errorMsg = ex.message
        if (!TextUtils.isEmpty(errorMsg)) {
            // Besides the toast, an error message containing "完善简历" opens the first resume step
            // with isStepOne.
            if (errorMsg.indexOf("完善简历") != -1) {
                val intent = Intent(this, VitaStepOneActivity::class.java)
                intent.putExtra("isStepOne", true)
                startActivity(intent)
            }
        }
    }

    /**
     * Both outcomes end on the main thread: success reloads the detail through dealPayResult, and
     * any other status shows "支付失败".
     */
    private fun zfbPay(orderInfo: String) {
        val observable = Observable.create { subscriber: ObservableEmitter<String> ->
            val alipay = PayTask(this)
            // payV2 is called inside Observable.create, which is subscribed on the io scheduler,
            // keeping it off the main thread.
            val result = alipay.payV2(orderInfo, true)
            val payResult = PayResult(result)
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                subscriber.onNext("支付成功")
            } else {
                // Every non-success status becomes an error, so the observer shows the failure
                // toast.
                subscriber.onError(Throwable())
            }
        }
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(result: String) {
                    dealPayResult()
                }

                override fun onError(e: Throwable) {
                    showMessage("支付失败")
                }

                override fun onComplete() {
                }
            })

    }

    private fun wxPay(data: PayResultBean) {
        // An empty pay string is ignored. Otherwise it is parsed as JSON into WxPayBean, and the
        // outcome comes back later as a WxResultBean event.
        if (TextUtils.isEmpty(data.payString)) {
            return
        }
        val gson = Gson()
        val bean = gson.fromJson(data.payString, WxPayBean::class.java)
        WxPayManager.getInstance().pay(this, bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusData(item: SignSuccessBean?) {
        // Only the page that opened the info page takes its apply result; other detail pages
        // (a recommended job opens one over this) stay as they are.
        if (item != null && isSignResume) {
            // Cleared before dealApply, so a second delivery of the same result is ignored.
            isSignResume = false
            dealApply(item)
        }
    }

    //微信的支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusData(resultBean: WxResultBean?) {
        // Code 0 reloads the detail as paid; any other code only shows "支付失败"; a null bean is
        // ignored.
        if (resultBean != null) {
            if (resultBean.code == 0) {
                //成功
                dealPayResult()
            } else {
                showMessage("支付失败")
            }
        }
    }

    //处理完支付后
    private fun dealPayResult() {
        // Passing true makes initDate open chat once the refreshed detail arrives, except for
        // template jobs.
        getDetail(true)
    }

    //金币抵用券
    private fun showRewardCoin(){
        // Only a type-3 reward with a real id (not empty, "null" or "-1") starts the countdown and
        // shows its row.
        if (!TextUtils.isEmpty(rewardId) && rewardId != "null" && rewardId != "-1" && rewardType==3) {
            binding.fifthInfoLayout.visibility=View.VISIBLE
            binding.progressBar.progressMax = 15f
            // 15500 ms with 1000 ms ticks gives roughly one tick per second over about 15.5 s,
            // matching the progress maximum of 15.
            timer=object : CountDownTimer(15500, 1000) {
                // 倒计时过程中回调
                override fun onTick(l: Long) {
                    // Each tick adds 1 to the bar's progress. For example, progress 3 makes the
                    // label read "浏览12s"; the clamp at 15 keeps the label from going below 0s.
                    var progress=binding.progressBar.progress+1f
                    binding.progressBar.progress = progress
                    if(progress>15){
                        progress=15f
                    }
                    binding.actionButton.text = "浏览" + (15 - progress.toInt()) + "s"
                }

                // 倒计时完成后回调
                override fun onFinish() {
                    // When the countdown ends, the claim request is chosen by account type.
                    if(accountType==1 || accountType==2){
                        cmpNewHdView()
                    }else{
                        cmpJobView()
                    }
                }
            }
            timer!!.start() // 开始计时

        }
    }

    //领取到金币后
    private fun showCoinReward(){
        // Shows the apply dialog and the coin dialog together and hides the countdown row.
        rewardCoin()
        binding.fifthInfoLayout.visibility = View.GONE
        // One CoinRewardDialog is created and reused; a showing instance is dismissed before it is
        // shown again.
        if (coinRewardDialog == null) {
            coinRewardDialog = CoinRewardDialog(this ,rewardCoin, accountType)
        }

        if (coinRewardDialog!!.isShowing) {
            coinRewardDialog!!.dismiss()
        }
        coinRewardDialog!!.show()

        // Posts an UpdateBean carrying only this job id, after the dialogs are up.
        upLook()//数据刷新
    }

    private fun upLook() {
        // The type field is left at its default, unlike the type-2 and type-3 beans posted from
        // dealApply.
        val updateBean = UpdateBean()
        updateBean.jobId = jobId
        EventBus.getDefault().post(updateBean)
    }

    /**
     * Runs after the info page returns OK. On success it offers a recommended job and then shows
     * errorMsg; on failure it only shows errorMsg.
     */
    private fun queryExtendsJobs(errorMsg: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = jobId
        val buildAgent = CommonUtils.getBuildAgentString()
        val baseParam = DesParamCrypto.buildEncryptedParams(params)
        val getSign = CommonUtils.buildSignature(baseParam, "/job/sub/queryExtendsJobs", buildAgent)
        ApiBase.getHttpService().queryExtendsJobs(getSign, buildAgent, baseParam).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(object : MySubscriber<ResponseTemplate<JobHomeBean?>>(){
            override fun onError(ex: ResponeThrowable) {
                showMessage(errorMsg)
            }

            override fun onNext(t: ResponseTemplate<JobHomeBean?>) {
                showRecommendDg(t.data)
                showMessage(errorMsg)
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposables.add(d)
            }

        })
    }

    //推荐兼职
    private fun showRecommendDg(item: JobHomeBean?){
        // The response can arrive after the page started finishing, for example after goSendMsg;
        // no dialog is shown then.
        if (isFinishing) {
            return
        }
        if (item == null) {
            return
        }
        // Only the first returned job is offered, and a null or empty list shows nothing.
        if (item.items != null && !item.items!!.isEmpty()) {
            val jobBean: JobBean = item.items!![0]
            val recommendJobDialog = RecommendJobDialog(this, jobBean)
            recommendJobDialog.setCgTitle(true)
            recommendJobDialog.show()
        }
    }

    /**
     * The chat opens when this dialog is dismissed for any reason, so closing the insurance offer
     * still continues the apply flow.
     */
    private fun showCenterBx(item: SignSuccessBean?){
        val confirmDialog = BXCenterDg(this, jobId, applyId, toUserId)
        confirmDialog.setOnDismissListener(OnDismissListener { dialog: DialogInterface? ->
            goSendMsg(item)
        })
        confirmDialog.show()
    }
}
