/*
 * Runs the third step of publishing or editing a job post. It loads the in-progress JobDetailBean
 * and TemplateBean from ShareDataStore, fills the form with location, schools, headcount, contact
 * channels and requirements, and lets dialogs update the activity's string fields. Sentinels such
 * as "-1", "不限" and "-2" mark choices that carry no limit. Both tvNext and wcPlace go through
 * sendJob: preview writes the fields back into the shared bean, and submit builds a parameter map,
 * first checking the SMS code through verifyCode when a mobile number is given and then calling
 * saveJobInfo. initAllMembersView must load the bean before initData, because almost every method
 * dereferences pbJobDetailBean with !!.
 */
package com.teltevik.jgkz.store.pb

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ClosePage
import com.teltevik.jgkz.bean.JobDetailBean
import com.teltevik.jgkz.bean.PlaceBean
import com.teltevik.jgkz.bean.SchoolBean
import com.teltevik.jgkz.bean.TemplateBean
import com.teltevik.jgkz.databinding.BbjgAcPbStepThreeBinding
import com.teltevik.jgkz.store.position.DetailPreviewActivity
import com.teltevik.jgkz.ui.city.model.City
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.GenderUtils
import com.teltevik.jgkz.utils.LabelUtils
import com.teltevik.jgkz.utils.ShareDataStore
import com.teltevik.jgkz.utils.VerifyCodeTimer
import com.teltevik.jgkz.widget.dialog.EducationDialog
import com.teltevik.jgkz.widget.dialog.RangePickerDialog
import com.teltevik.jgkz.widget.dialog.SelSchoolStoreDialog
import com.teltevik.jgkz.widget.dialog.SelectSexDialog
import com.teltevik.jgkz.widget.dialog.SinglePhotoTwoDialog
import com.teltevik.jgkz.widget.dialog.WorkPlaceDialog
import com.teltevik.jgkz.widget.dialog.WorkTimeDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import com.teltevik.jgkz.listener.ConfirmListener

/**
 * One onClick handles every view that initAllMembersView registers, and chooses what to do by view
 * id.
 */
class PbStepThreeActivity : BaseActivity<BbjgAcPbStepThreeBinding>(),
    View.OnClickListener {

    /**
     * Each item position in this adapter is also an index into contactViewList, so tab N shows the
     * Nth contact input.
     */
    private var tabAdapter: TabContactAdapter? = null

    /**
     * contactType is the tab that was just chosen and oldPosition is the input currently shown;
     * both start at 0, the mobile row.
     */
    var contactType = 0
    var oldPosition = 0
    /**
     * pbType comes from the launching intent, defaulting to 0; when it equals Constants.optionOne,
     * sendJob adds the existing job id to the request.
     */
    var pbType = 0

    /**
     * wmethod 0 makes the work-time text a date range; any other value shows longTimeMethodName
     * instead of dates.
     */
    private var wmethod = 0
    /**
     * "-1" means no limit for gender, height and age; dealOld shows "不限" when both ages are "-1".
     */
    var genders = "-1"
    var education = "0"//学历
    var minHeight = "-1"
    var maxHeight = "-1"
    var minOld = "-1"
    var maxOld = "-1"
    /**
     * "不限" marks an unset date or time; dealWorkTimeShow checks each from/end pair for it
     * together.
     */
    var fromDate = "不限"
    private var endData = "不限"
    var fromTime = "不限"
    var endTime = "不限"
    /**
     * "-2" means no long-term method is chosen, and in that case sendJob leaves the longtimemethod
     * key out of the request.
     */
    var longTimeMethod = "-2"
    /**
     * Only the work-time dialog assigns this; initData does not restore it from the job info.
     */
    private var longTimeMethodName = ""
    /**
     * peopleCount is reread from the input box in sendJob before it is checked or sent.
     */
    var peopleCount = ""
    var peopleTypeId = ""
    /**
     * Starts from the job info and is replaced by the distance value that WorkPlaceDialog returns;
     * it is sent only when selPlace is non-null.
     */
    var transit = ""

    /**
     * A null value means no place is chosen; sendJob refuses to continue in that case unless the
     * job typeId is "2".
     */
    var selPlace: PlaceBean? = null //选择的工作地
    /**
     * The order must match the tab labels in initAdapter, because dealContact indexes this list
     * with the tab position.
     */
    var contactViewList: List<View>? = null
    var schoolList: ArrayList<SchoolBean>? = null //学校
    var timerUtils: VerifyCodeTimer? = null //计时器
    var pbJobDetailBean: JobDetailBean? = null
    var templateBean: TemplateBean? = null
    /**
     * Kept in a field so onActivityResult can pass a picked city back to the dialog that is open.
     */
    private var workPlaceDg: WorkPlaceDialog? = null

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        val intent = intent
        pbType = intent.getIntExtra(Constants.intentPbType, 0)
        findViewById<View>(R.id.back).setOnClickListener(this)
        findViewById<View>(R.id.tvContact).setOnClickListener(this)
        findViewById<View>(R.id.ivBack).setOnClickListener(this)
        binding.tvPbSchool.setOnClickListener(this)
        binding.wcPlace.setOnClickListener(this)
        binding.placeItem.setOnClickListener(this)
        binding.llEdu.setOnClickListener(this)
        binding.llSendCode.setOnClickListener(this)
        binding.chooseSex.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)
        binding.tvSendCode.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvPbWorkTime.setOnClickListener(this)
        binding.llOld.setOnClickListener(this)
        binding.tvPbWorkPlace.setOnClickListener(this)
        contactViewList = arrayListOf(
            binding.llMobile,
            binding.edWx,
            binding.edQq,
            binding.edGzh,
            binding.edGdPhone,
            binding.edDd,
            binding.edOther
        )
        // The shared stored bean is edited in place; saveData writes it back, and a successful
        // saveJobInfo clears it.
        pbJobDetailBean = ShareDataStore.getJobDetail()
        templateBean = ShareDataStore.getTemplate()
        // typeId "2" hides the place row; the place click handler and sendJob treat this type as
        // needing no location.
        if ("2" == pbJobDetailBean!!.jobInfo!!.typeId) {
            binding.llPlace.visibility = View.GONE
        }
        initAdapter()
        initData()
    }

    /**
     * Hides the input at oldPosition and shows the one at contactType. For example, moving from
     * tab 0 to tab 2 hides llMobile, shows edQq and sets oldPosition to 2. The method relies on
     * only the view at oldPosition being visible beforehand.
     */
    private fun dealContact() {
        if (oldPosition == contactType) {
            return
        }
        contactViewList!![oldPosition].visibility = View.GONE
        contactViewList!![contactType].visibility = View.VISIBLE
        oldPosition = contactType
    }

    /**
     * Builds the age label. For example, minOld "18" and maxOld "30" give "18 ~ 30 岁", and both
     * "-1" give "不限".
     */
    private fun dealOld() {
        val old = if (minOld == "-1" && maxOld == "-1") {
            "不限"
        } else {
            "$minOld ~ $maxOld 岁"
        }
        binding.tvOldRange.text = old
    }

    /** 处理班次 */
    private fun dealWorkTimeShow() {
        // With wmethod 0 the date part is "任意日期" when both dates are "不限", otherwise "from~end". A
        // comma and the time part follow, e.g. "任意日期，08:00~17:00". Other wmethod values put
        // longTimeMethodName first and then the time part.
        var text: String?
        if (wmethod == 0) {
            text = if ("不限" == fromDate && "不限" == endData) {
                "任意日期"
            } else {
                "$fromDate~$endData"
            }
            text += if ("不限" == fromTime && "不限" == endTime) {
                "，不限"
            } else {
                "，" + fromTime + "~" + endTime
            }
        } else {
            text = "" + longTimeMethodName
            text += if ("不限" == fromTime && "不限" == endTime) {
                "，不限"
            } else {
                "，" + fromTime + "~" + endTime
            }
        }
        if (!TextUtils.isEmpty(text)) {
            // Every "-" in the finished text becomes "/", so the date separators and any dash in
            // the method name are all rewritten.
            text = text!!.replace("-", "/")
        }
        binding.tvPbWorkTime.text = text
    }

    private fun initAdapter() {
        // Horizontal layout, so the seven contact tabs sit in one scrolling row.
        binding.rvContact.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = TabContactAdapter()
        binding.rvContact.adapter = tabAdapter
        // Label order here sets the index of each input in contactViewList: 0 mobile, 1 WeChat, 2
        // QQ, 3 official account, 4 landline, 5 DingTalk, 6 other.
        val list = object : ArrayList<String?>() {
            init {
                add("手机号")
                add("微信号")
                add("QQ号")
                add("公众号")
                add("固定电话")
                add("钉钉")
                add("其他")
            }
        }
        tabAdapter!!.setNewData(list)
        // Updates the adapter's selPosition for highlighting and refreshes the whole list, then
        // swaps the visible input through dealContact.
        tabAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            tabAdapter!!.selPosition = position
            tabAdapter!!.notifyDataSetChanged()
            contactType = position
            dealContact()
        }
    }

    /**
     * Copies the stored job info into fields and views, then runs the display helpers, which read
     * those fields.
     */
    private fun initData() {
        // String concatenation turns a null field into the text "null", so isEmpty does not catch
        // it. That is why area is compared against "null" below.
        val address = pbJobDetailBean!!.jobInfo!!.addInfo ?: ""
        val city = pbJobDetailBean!!.jobInfo!!.cityName ?: ""
        val area = "" + pbJobDetailBean!!.jobInfo!!.regionName
        // A place is rebuilt only when both address and city are non-empty; otherwise selPlace
        // stays null and the user must pick a place before submitting.
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(city)) {
            selPlace = PlaceBean()
            selPlace!!.latitude = pbJobDetailBean!!.jobInfo!!.lat
            selPlace!!.longitude = pbJobDetailBean!!.jobInfo!!.lng
            selPlace!!.address = address
            selPlace!!.poiName = pbJobDetailBean!!.jobInfo!!.positionName
            selPlace!!.city = city
            binding.tvAddress.text = selPlace!!.poiName
            if ("null" != area && !TextUtils.isEmpty(area)) {
                selPlace!!.regionName = area
            }
        }
        // The school list is taken from the bean itself, so picks made in the school dialog
        // replace this reference.
        transit = pbJobDetailBean!!.jobInfo!!.transit
        schoolList = pbJobDetailBean!!.schoolsList
        showSchool()
        // The headcount box is filled only when persons is non-empty, so an empty value leaves the
        // layout's default text.
        if (!TextUtils.isEmpty(pbJobDetailBean!!.jobInfo!!.persons)) {
            peopleCount = pbJobDetailBean!!.jobInfo!!.persons
            binding.tvPbPersonCount.setText(peopleCount)
        }
        binding.tvPhoneCode.setText(pbJobDetailBean!!.jobInfo!!.mobile)
        binding.edWx.setText(pbJobDetailBean!!.jobInfo!!.wx)
        binding.edQq.setText(pbJobDetailBean!!.jobInfo!!.qq)
        binding.edGzh.setText(pbJobDetailBean!!.jobInfo!!.wcpno)
        binding.edDd.setText(pbJobDetailBean!!.jobInfo!!.ddno)
        binding.edGdPhone.setText(pbJobDetailBean!!.jobInfo!!.telno)
        binding.edOther.setText(pbJobDetailBean!!.jobInfo!!.otherno)

        // 初始化
        education = pbJobDetailBean!!.jobInfo!!.education.toString()
        genders = pbJobDetailBean!!.jobInfo!!.genders
        minHeight = pbJobDetailBean!!.jobInfo!!.fromHeight.toString()
        maxHeight = pbJobDetailBean!!.jobInfo!!.maxHeight.toString()
        minOld = pbJobDetailBean!!.jobInfo!!.minAge.toString()
        maxOld = pbJobDetailBean!!.jobInfo!!.maxAge.toString()

        // wmethod is assigned before the dates and times, and dealWorkTimeShow below reads all of
        // them.
        wmethod = pbJobDetailBean!!.jobInfo!!.wmethod

        fromDate = pbJobDetailBean!!.jobInfo!!.fromDate.toString()
        endData = pbJobDetailBean!!.jobInfo!!.endDate.toString()
        fromTime = pbJobDetailBean!!.jobInfo!!.fromTime.toString()
        endTime = pbJobDetailBean!!.jobInfo!!.endTime.toString()
        longTimeMethod = pbJobDetailBean!!.jobInfo!!.longtimemethod.toString()

        dealWorkTimeShow()
        dealOld()
        binding.tvPbSex.text = GenderUtils.genderText(genders)
        // LabelUtils.lookLab maps the education value to a template label; an empty label or a
        // missing template shows "不限".
        val labName = if (templateBean != null) LabelUtils.lookLab(education, templateBean!!.education) else ""
        val showName = if (TextUtils.isEmpty(labName)) "不限" else labName
        binding.tvEdu.text = showName
        // peopleTypeId takes the typeId of the first template person item; an empty list leaves it
        // as "".
        if (templateBean != null) {
            val list = templateBean!!.personItems!!
            if (list.size > 0) {
                val personsBean = list[0]
                peopleTypeId = personsBean.typeId.toString()
            }
        }
    }

    /**
     * Joins school names with a full-width comma and removes the leading one. For example, names A
     * and B give "，A，B", which becomes "A，B". A null or empty list leaves the text view unchanged.
     */
    private fun showSchool() {
        if (schoolList == null) {
            return
        }
        if (schoolList!!.isEmpty()) {
            return
        }
        var schoolShowStr = ""
        for (str in schoolList!!) {
            schoolShowStr += "，" + str.name
        }
        schoolShowStr = schoolShowStr.replaceFirst("，".toRegex(), "")
        binding.tvPbSchool.text = schoolShowStr
    }

    /**
     * Same joining as showSchool but with ids and an ASCII comma. For example, ids 3 and 7 give
     * ",3,7", which becomes "3,7"; a null or empty list yields "".
     */
    private fun showSchoolId(): String {
        //处理剔除剩下的ids
        var pbSchoolStr = ""
        if (schoolList == null) {
            return pbSchoolStr
        }
        if (schoolList!!.isEmpty()) {
            return pbSchoolStr
        }
        var schoolShowStr = ""
        for (str in schoolList!!) {
            schoolShowStr += "," + str.id
        }
        pbSchoolStr = schoolShowStr.replaceFirst(",".toRegex(), "")
        return pbSchoolStr
    }

    /**
     * A null selPlace leaves the previous address text in place.
     */
    private fun showWorkPlace() {
        if (selPlace != null) {
            binding.tvAddress.text = selPlace!!.poiName
        }
    }

    //预览
    private fun saveData() {
        // Writes the form into the shared bean for DetailPreviewActivity. Location here covers
        // only address, city, latitude and longitude; positionName, regionName, transit, schools
        // and longTimeMethod are not written back.
        if (selPlace != null) {
            pbJobDetailBean!!.jobInfo!!.addInfo = selPlace!!.address
            pbJobDetailBean!!.jobInfo!!.cityName = selPlace!!.city
            pbJobDetailBean!!.jobInfo!!.lat = selPlace!!.latitude
            pbJobDetailBean!!.jobInfo!!.lng = selPlace!!.longitude
        }


        pbJobDetailBean!!.jobInfo!!.education = education
        pbJobDetailBean!!.jobInfo!!.fromHeight = minHeight
        pbJobDetailBean!!.jobInfo!!.maxHeight = maxHeight
        pbJobDetailBean!!.jobInfo!!.minAge = minOld
        pbJobDetailBean!!.jobInfo!!.maxAge = maxOld
        pbJobDetailBean!!.jobInfo!!.genders = genders
        // Contact inputs are trimmed in the same way as in sendJob, which has already checked that
        // at least one is non-empty.
        val phonestr = binding.tvPhoneCode.text.toString().trim()
        val weChat = binding.edWx.text.toString().trim()
        val qqstr = binding.edQq.text.toString().trim()
        val wcpno = binding.edGzh.text.toString().trim()
        val tel = binding.edGdPhone.text.toString().trim()
        val ddno = binding.edDd.text.toString().trim()
        val otherno = binding.edOther.text.toString().trim()
        pbJobDetailBean!!.jobInfo!!.mobile = phonestr
        pbJobDetailBean!!.jobInfo!!.qq = qqstr
        pbJobDetailBean!!.jobInfo!!.wx = weChat
        pbJobDetailBean!!.jobInfo!!.wcpno = wcpno
        pbJobDetailBean!!.jobInfo!!.telno = tel
        pbJobDetailBean!!.jobInfo!!.ddno = ddno
        pbJobDetailBean!!.jobInfo!!.otherno = otherno
        pbJobDetailBean!!.jobInfo!!.wmethod = wmethod
        pbJobDetailBean!!.jobInfo!!.fromDate = fromDate
        pbJobDetailBean!!.jobInfo!!.endDate = endData
        pbJobDetailBean!!.jobInfo!!.fromTime = fromTime
        pbJobDetailBean!!.jobInfo!!.endTime = endTime
        pbJobDetailBean!!.jobInfo!!.persons = peopleCount
        ShareDataStore.saveJobDetail(pbJobDetailBean)
        val intent = Intent(this, DetailPreviewActivity::class.java)
        startActivity(intent)
    }

    /**
     * Checks run in a fixed order: place (skipped for typeId "2"), headcount, then at least one
     * contact channel. Operation 2 then previews through saveData; any other value builds the
     * request map and submits it.
     */
    private fun sendJob(operation: Int) {
        if (selPlace == null) {
            if ("2" != pbJobDetailBean!!.jobInfo!!.typeId) {
                showMessage("请选择工作地点")
                return
            }
        }

        // Reread from the view here, so the value that is checked and sent is what the box holds
        // at this moment.
        peopleCount = binding.tvPbPersonCount.text.toString().trim()
        if (TextUtils.isEmpty(peopleCount)) {
            showMessage("请输入招聘人数")
            return
        }
        val phonestr = binding.tvPhoneCode.text.toString().trim()
        val weChat = binding.edWx.text.toString().trim()
        val qqstr = binding.edQq.text.toString().trim()
        val wcpno = binding.edGzh.text.toString().trim()
        val telnostr = binding.edGdPhone.text.toString().trim()
        val ddno = binding.edDd.text.toString().trim()
        val otherno = binding.edOther.text.toString().trim()
        // All seven channels count; any one non-empty channel, such as only QQ, passes this check.
        if (TextUtils.isEmpty(phonestr) && TextUtils.isEmpty(weChat) && TextUtils.isEmpty(qqstr)
            && TextUtils.isEmpty(wcpno) && TextUtils.isEmpty(telnostr) && TextUtils.isEmpty(ddno) && TextUtils.isEmpty(otherno)
        ) {
            showMessage("请输入联系方式")
            return
        }
        if (operation == 2) { //预览
            saveData()
            return
        }
        val jobmap: MutableMap<String, Any> = HashMap()
        // Location keys are added only with a place, so online jobs (typeId "2") send none of
        // them.
        if (selPlace != null) {
            jobmap["addInfo"] = selPlace!!.address
            jobmap["cityName"] = selPlace!!.city
            jobmap["lat"] = selPlace!!.latitude
            jobmap["lng"] = selPlace!!.longitude
            jobmap["positionName"] = selPlace!!.poiName
            jobmap["transit"] = transit
            jobmap["regionName"] = selPlace!!.regionName
        }
        jobmap["education"] = education
        jobmap["fromHeight"] = minHeight
        jobmap["maxHeight"] = maxHeight
        jobmap["minAge"] = minOld
        jobmap["maxAge"] = maxOld
        jobmap["genders"] = genders
        jobmap["jobenId"] = pbJobDetailBean!!.jobInfo!!.jobenId
        jobmap["jobType"] = pbJobDetailBean!!.jobInfo!!.jobType
        jobmap["typeId"] = pbJobDetailBean!!.jobInfo!!.typeId
        //联系方式
        jobmap["mobile"] = phonestr
        jobmap["qq"] = qqstr
        jobmap["wx"] = weChat
        jobmap["wcpno"] = wcpno
        jobmap["telno"] = telnostr
        jobmap["otherno"] = otherno
        jobmap["ddno"] = ddno
        jobmap["remarker"] = pbJobDetailBean!!.jobInfo!!.remarker
        jobmap["fratio"] = pbJobDetailBean!!.jobInfo!!.fratio
        jobmap["salaryCall"] = pbJobDetailBean!!.jobInfo!!.salaryCall
        jobmap["salaryMethod"] = pbJobDetailBean!!.jobInfo!!.salaryMethod
        // salaryMethod 0 sends a single salary; any other value sends the min/max pair instead.
        if (pbJobDetailBean!!.jobInfo!!.salaryMethod == 0) {
            jobmap["salary"] = pbJobDetailBean!!.jobInfo!!.salary
        } else {
            jobmap["minSalary"] = pbJobDetailBean!!.jobInfo!!.minSalary
            jobmap["maxSalary"] = pbJobDetailBean!!.jobInfo!!.maxSalary
        }
        jobmap["salaryunit"] = pbJobDetailBean!!.jobInfo!!.salaryunit
        // An empty school list sends schList as "".
        val schoolId = showSchoolId()
        jobmap["schList"] = schoolId //学校

        jobmap["settles"] = pbJobDetailBean!!.jobInfo!!.settles
        jobmap["wmethod"] = wmethod
        jobmap["fromDate"] = fromDate
        jobmap["endDate"] = endData
        jobmap["fromTime"] = fromTime
        jobmap["endTime"] = endTime
        // The long-term method is sent only after the dialog has set a value other than "-2".
        if ("-2" != longTimeMethod) {
            jobmap["longtimemethod"] = longTimeMethod //长期工作方式
        }
        jobmap["title"] = pbJobDetailBean!!.jobInfo!!.title
        jobmap["welfarelist"] = pbJobDetailBean!!.jobInfo!!.welfarelist
        jobmap["persons"] = peopleCount
        // acId is included only when Constants.defaultString is non-empty.
        if (!TextUtils.isEmpty(Constants.defaultString)) {
            jobmap["acId"] = Constants.defaultString
        }

        // Including id makes this request refer to the existing job, not a new one.
        if (pbType == Constants.optionOne) {
            jobmap["id"] = pbJobDetailBean!!.jobInfo!!.id
        }
        jobmap["version"] = 1

        jobmap["applytype"] = pbJobDetailBean!!.jobInfo!!.applytype
        // With a mobile number the request needs an 11-character number and a typed code;
        // verifyCode then submits after the code is confirmed. Without a mobile number the map is
        // saved at once. The length check counts characters only.
        if (!TextUtils.isEmpty(phonestr)) {
            val otherCode = binding.etOtherCode.text.toString().trim()
            if (phonestr.length != 11) {
                showMessage("请输入正确的手机号码")
            } else if (TextUtils.isEmpty(otherCode)) {
                showMessage("请输入验证码")
            } else {
                verifyCode(otherCode, jobmap) //验证码检查
            }
        } else {
            saveJobInfo(jobmap) //手机号不存在先保存
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back -> finish()
            R.id.ivBack -> finish()
            R.id.tvContact -> AppJumpHelper.openContact(this)
            R.id.tvPbWorkTime -> {
                val timeDg = WorkTimeDialog(this@PbStepThreeActivity)
                // The callback parameters share names with the fields, so this. picks the fields;
                // all seven values are replaced together before the text is redrawn.
                timeDg.setSelectListener { wm, fromDate, endData, fromTime, endTime, longTimeMethod, longTimeMethodName ->
                    wmethod = wm
                    this.fromTime = fromTime
                    this.endTime = endTime
                    this.fromDate = fromDate
                    this.endData = endData
                    this.longTimeMethod = longTimeMethod
                    this.longTimeMethodName = longTimeMethodName
                    dealWorkTimeShow()
                }
                timeDg.show()
            }

            // sendJob runs only when CommonUtils.isClickAllowed() returns true.
            R.id.tvNext -> if (CommonUtils.isClickAllowed()) {
                sendJob(1)
            }

            R.id.tvPbSchool -> {
                val schoolDg = SelSchoolStoreDialog(this@PbStepThreeActivity)
                // The current list is handed to the dialog so it can mark existing choices; the
                // callback replaces the list as a whole.
                schoolDg.setSelectedSchools(schoolList)
                schoolDg.setListener { list ->
                    schoolList = list
                    showSchool()
                }
                schoolDg.show()
            }

            R.id.llEdu -> {
                val educationDg = EducationDialog(this@PbStepThreeActivity)
                educationDg.setListener { bean ->
                    education = bean.value.toString()
                    binding.tvEdu.text = bean.label
                }
                educationDg.show()
            }

            R.id.llOld -> {
                val rangeDg = RangePickerDialog(this@PbStepThreeActivity)
                // A bound of 0 means no limit and is stored as "-1". For example, min 0 and max 0
                // give two "-1" values, and dealOld then shows "不限".
                rangeDg.setListener { min, max ->
                    minOld = if (min == 0) "-1"
                    else "" + min

                    maxOld = if (max == 0) "-1"
                    else "" + max
                    dealOld()
                }
                rangeDg.show()
            }

            // All three place views open the same dialog; typeId "2" stops here with a message,
            // and return leaves onClick.
            R.id.tvPbWorkPlace, R.id.place_item, R.id.tv_address -> {
                val pbJobBean = pbJobDetailBean!!.jobInfo
                val typeId = pbJobBean!!.typeId
                if ("2" == typeId) {
                    showMessage("线上兼职不需要选地点")
                    return
                }
                // A new dialog is created on each tap and stored so a later city result reaches
                // the latest one.
                workPlaceDg = WorkPlaceDialog(this@PbStepThreeActivity)
                workPlaceDg!!.setPlaceListener { place, distance ->
                    selPlace = place
                    transit = distance
                    showWorkPlace()
                }
                workPlaceDg!!.show()
            }

            // Preview goes through sendJob(2), so it passes the same place, headcount and contact
            // checks as submit.
            R.id.wcPlace -> sendJob(2)
            R.id.chooseSex -> {
                val sexDg = SelectSexDialog(this@PbStepThreeActivity)
                sexDg.setListener { bean ->
                    genders = bean.value.toString()
                    binding.tvPbSex.text = bean.label
                }
                sexDg.show()
            }

            // sendCode and the countdown start together without waiting for the response; a failed
            // send cancels the timer from sendCode's error handler.
            R.id.tvSendCode -> {
                val phonestr = binding.tvPhoneCode.text.toString().trim()
                if (TextUtils.isEmpty(phonestr) || phonestr.length != 11) {
                    showMessage("请输入正确的手机号码")
                } else {
                    sendCode(phonestr)
                    startTime()
                }
            }

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled; the extra is cast to City and forwarded
        // only if a place dialog has been created.
        if (resultCode == RESULT_OK && requestCode == 100) {
            val city = data!!.getSerializableExtra(Constants.intentData) as City
            if (workPlaceDg != null) {
                workPlaceDg!!.onCityPicked(city)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer updates tvSendCode after the activity is destroyed.
        if (timerUtils != null) {
            timerUtils!!.cancel()
            timerUtils = null
        }
    }

    /**
     * Encrypts the map with DesParamCrypto, signs it with the endpoint and agent string, sends on
     * the io scheduler and handles the result on the main thread. Loading starts here and is
     * dismissed in both onError and onNext.
     */
    fun saveJobInfo(map: Map<String, Any>) {
        showLoading()
        val request = ApiBase.getHttpService()
        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(map)
        val signature = CommonUtils.buildSignature(params, ApiUrl.JOB_PUB_SAVE_JOB_INFO, agent)
        request.saveJobInfo(signature, agent, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Adding the subscription to disposables ties it to the activity's disposables
                    // container.
                    if (disposables != null) {
                        disposables.add(d)
                    }
                }

                public override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    dismiss()
                    showMessage(responeThrowable.message)
                }

                public override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    dismiss()
                    // The success dialog offers two paths, and both post ClosePage, clear the
                    // stored job and finish. Cancel ("返回首页") posts 0 and sure ("继续发布") posts 1, so
                    // other pages can tell where to go.
                    SinglePhotoTwoDialog(this@PbStepThreeActivity)
                        .setTitleText("恭喜您，发布成功")
                        .setSubtitleText("返回首页")
                        .setMessageText("继续发布")
                        .setListener(object : ConfirmListener {
                            override fun cancel() {
                                // 返回首页
                                EventBus.getDefault().post(ClosePage(0))
                                pbJobDetailBean = null
                                ShareDataStore.clearJobDetail()
                                finish()
                            }

                            override fun sure() {
                                // 继续发布
                                EventBus.getDefault().post(ClosePage(1))
                                pbJobDetailBean = null
                                ShareDataStore.clearJobDetail()
                                finish()
                            }
                        })
                        .show()
                }
            })
    }

    /** 验证码检验 */
    private fun verifyCode(code: String, jobMap: Map<String, Any>) {
        // Repeats the length and empty checks and returns with no message when they fail, so a
        // caller that skips sendJob's checks sends nothing.
        val phonestr = binding.tvPhoneCode.text.toString()

        if (TextUtils.isEmpty(phonestr) || phonestr.length != 11) {
            return
        }
        if (TextUtils.isEmpty(code)) {
            return
        }

        // Only mobile and code are sent; the job map waits in this closure until the server
        // accepts the code.
        val p: MutableMap<String, Any> = HashMap()
        p["mobile"] = phonestr
        p["code"] = code
        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(p)
        val signature = CommonUtils.buildSignature(params, ApiUrl.SYS_SMS_VERIFYCODE, agent)
        ApiBase.getHttpService()
            .verifyCode(signature, agent, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables!!.add(d)
                    }
                }

                // When verification fails, only the error is shown and the job is not saved.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                @RequiresApi(api = Build.VERSION_CODES.O)
                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    // The job is submitted only after the code is confirmed, so it never goes out
                    // with an unchecked mobile number.
                    saveJobInfo(jobMap)
                }
            })
    }

    //获取验证码
    fun sendCode(mobile: String) {
        // Sends mobile and purpose 5 with the same encrypt-and-sign steps as the other requests.
        val p: MutableMap<String, Any> = HashMap()
        p["mobile"] = mobile
        p["purpose"] = 5
        val agent = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(p)
        val signature = CommonUtils.buildSignature(params, ApiUrl.SYS_SMS_SEND, agent)
        ApiBase.getHttpService()
            .sendSmsCode(signature, agent, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables!!.add(d)
                    }
                }

                // Cancelling and then calling onFinish ends the countdown early, so the send-code
                // button can be used again.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                    if (timerUtils != null) {
                        timerUtils!!.cancel()
                        timerUtils!!.onFinish()
                    }
                }

                // A successful send needs no action, because the countdown started when the button
                // was tapped.
                override fun onNext(responseTemplate: ResponseTemplate<*>) {

                }
            })
    }

    //计时器
    fun startTime() {
        // Counts down 60000 ms in 1000 ms ticks on tvSendCode; each tap makes a new timer and
        // stores it here for onDestroy and the send-error handler.
        timerUtils = VerifyCodeTimer(this, binding.tvSendCode, 60000, 1000)
        timerUtils!!.start()
    }
}
