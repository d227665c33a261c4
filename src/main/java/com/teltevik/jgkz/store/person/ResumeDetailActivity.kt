/*
 * Loads one person's resume from the server and fills a detail screen with it, and lets the viewer
 * attach a short sign note to that person. On creation the activity reads the user id from the
 * intent, wires the back and sign clicks, builds the two experience lists and then requests the
 * resume. The request runs on an IO thread and its reply is handled on the main thread. dealData
 * passes the returned bean to helpers that each fill or hide one section, and the numeric status
 * drives both the progress bar and the bottom buttons. toUserId is filled from the response and
 * later handed to the sign dialog, so it stays empty until the data has arrived.
 */
package com.teltevik.jgkz.store.person

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.UserEduInfoBean
import com.teltevik.jgkz.bean.UserWorkLogBean
import com.teltevik.jgkz.bean.VitaInfoBean
import com.teltevik.jgkz.databinding.BbjgAcResumeDetailBinding
import com.teltevik.jgkz.ui.person.ExperienceAdapter
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.GenderUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.widget.dialog.SignResumeDialog
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ResumeDetailActivity : BaseActivity<BbjgAcResumeDetailBinding>(), View.OnClickListener {
    var isChatEnt = false
    var schoolAdapter: ExperienceAdapter? = null
    private var workAdapter: ExperienceAdapter? = null
    var sendId = ""
    /**
     * Starts empty and is set from userBaseInfo.id in dealData; onClick passes it to
     * SignResumeDialog.
     */
    var toUserId: String? = ""
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        // If the extra is missing, toString on the null result yields the text "null", and that
        // text is what getResume sends as userId.
        sendId = intent.getStringExtra(Constants.intentUserId).toString()
        isChatEnt = intent.getBooleanExtra(Constants.isChatEnt, false)
        val view = findViewById<ImageView>(R.id.iv_back)
        view.setImageResource(R.mipmap.bbjg_sl_menu_back)
        val tvTitle =findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "简历详情"
        val leftLayout = findViewById<View>(R.id.left_layout)

        leftLayout.setOnClickListener(this)
        binding.btnSign.setOnClickListener(this)
        // initAdapter must run before getResume, because dealExperience dereferences both adapters
        // with !! once the response arrives.
        initAdapter()
        getResume()
    }

    override fun onClick(v: View?) {
        // Only left_layout and btnSign are registered with this listener, so v is one of those two
        // views here.
        when (v!!.id) {
            R.id.left_layout -> {
                finish()
            }
            R.id.btn_sign -> {
                val dialog = SignResumeDialog(this)
                // Text chosen in the dialog goes through the same dealSign path as the label from
                // the server, which shows signLayout and hides the sign button.
                dialog.setListener { it: String? ->
                    dealSign(it)
                }
                dialog.setUserId(toUserId)
                dialog.show()
            }
        }
    }

    /**
     * Status 1 shows the bar with its layout styling. Status 4 also grays step two, and status 6
     * grays steps two and three. Any other value hides the bar.
     */
    private fun dealBar(status: Int) {
        when (status) {
            1 -> { // 报名

                binding.progressLayout.visibility = View.VISIBLE

            }
            4 -> {
                binding.progressLayout.visibility = View.VISIBLE
                binding.tvStepTwo.setTextColor(resources.getColor(R.color.bbjg_color_sl_gray_5e))
                binding.viewStepTwo.background = resources.getDrawable(R.drawable.bbjg_ch_gray_bg)
                binding.tvStepTwoDesc.setTextColor(resources.getColor(R.color.bbjg_color_sl_gray_9f))
            }
            6 -> {
                binding.progressLayout.visibility = View.VISIBLE

                binding.tvStepTwo.setTextColor(resources.getColor(R.color.bbjg_color_sl_gray_5e))
                binding.viewStepTwo.background = resources.getDrawable(R.drawable.bbjg_ch_gray_bg)
                binding.tvStepTwoDesc.setTextColor(resources.getColor(R.color.bbjg_color_sl_gray_9f))

                binding.tvStepThree.setTextColor(resources.getColor(R.color.bbjg_color_sl_gray_5e))
                binding.viewStepThree.background = resources.getDrawable(R.drawable.bbjg_ch_gray_bg)
                binding.tvStepThreeDesc.setTextColor(resources.getColor(R.color.bbjg_color_sl_gray_9f))

            }
            else -> {
                binding.progressLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Statuses 1 and 4 reuse the same two buttons with different labels. Other statuses hide
     * bottomLayout and bottomLine rather than buttonLayout.
     */
    private fun dealBottomView(status: Int) {
        when (status) {
            1 -> {
                binding.buttonLayout.visibility = View.VISIBLE
                binding.btnNegative.text = "放弃TA"
                binding.btnPositive.text = "录取TA"
            }

            4 -> {
                binding.buttonLayout.visibility = View.VISIBLE
                binding.btnNegative.text = "取消录取"
                binding.btnPositive.text = "工作完结"
            }
            else -> {
                binding.bottomLayout.visibility = View.GONE
                binding.bottomLine.visibility = View.GONE
            }
        }
    }

    private fun dealData(item: VitaInfoBean?) {
        // A null body returns before any view changes, so every section keeps its layout defaults.
        if (item == null)
            return

        dealStatus(item.status)
        val userBaseInfo = item.userBaseInfo
        dealSign(item.label)
        if (userBaseInfo != null) {
            var genSex: String = GenderUtils.genderText(userBaseInfo.gender)
            if (!TextUtils.isEmpty(userBaseInfo.label)) {
                // Joins the gender text and the label with a middle dot; gender text "X" with
                // label "Y" gives "X·Y".
                genSex += "·" + userBaseInfo.label
            }
            binding.tvGender.text = genSex
            binding.tvName.text = userBaseInfo.truename
            toUserId = userBaseInfo.id
            val birthday = userBaseInfo.birthDay
            // The age is set only on API 26 and above, where java.time exists. calculateAge
            // returns -1 when parsing fails and can return 0, and both cases leave tvAge
            // untouched.
            if (!TextUtils.isEmpty(birthday) && birthday.length > 7) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val age = calculateAge(birthday)
                    if (age > 0) {
                        binding.tvAge.text = age.toString() + "岁"
                    }
                }
            }
            MediaUtils.loadImageDefault(this@ResumeDetailActivity,userBaseInfo.ico,binding.ivAvatar)

            // 教育经历
            dealEduInfo(userBaseInfo.userEduInfos)
            // 工作与学校经历
            dealExperience(userBaseInfo.worklogs, userBaseInfo.schlogs)
            // 技能证书
            dealSkill(userBaseInfo.skillCerts)

            // The traits line is built only when a self description exists.
            if (!TextUtils.isEmpty(userBaseInfo.simpleInfo)) {
                var label = ""
                if (!TextUtils.isEmpty(userBaseInfo.dispositions))
                    label = userBaseInfo.dispositions
                if (!TextUtils.isEmpty(userBaseInfo.skills))
                    label += "/" + userBaseInfo.skills
                if (!TextUtils.isEmpty(userBaseInfo.appearances))
                    label += "/" + userBaseInfo.appearances

                // The three fields are joined with "/" and then their inner commas become "/" too.
                // For example, dispositions "a,b", empty skills and appearances "c" give "a,b/c",
                // which becomes "a/b/c".
                label = label.replace(",", "/")
                if (!TextUtils.isEmpty(label)) {
                    label = "个人特质：$label"
                    binding.tvTraits.text = label
                } else {
                    binding.tvTraits.visibility = View.GONE
                }

                binding.tvSelfDesc.text = "自我描述：" + userBaseInfo.simpleInfo
            } else {
                // Without a self description, the button row is hidden even if dealBottomView just
                // showed it.
                binding.buttonLayout.visibility = View.GONE
            }
            // 爽约 评分
            binding.tvUnpromise.text = userBaseInfo.unpromise.toString() + "次"
            binding.tvScore.text = userBaseInfo.score.toString() + "分"
            // This requires score to be non-null; the !! throws otherwise.
            binding.ratingBar.setStar(userBaseInfo.score!!.toFloat())
        }

    }

    /**
     * Only the first education entry is shown, even when the list holds more.
     */
    private fun dealEduInfo(userEduInfos: List<UserEduInfoBean>?) {
        if (!userEduInfos.isNullOrEmpty()) {
            binding.eduLayout.visibility = View.VISIBLE
            val workBean = userEduInfos[0]
            if (workBean != null) {
                binding.tvSchoolName.text = workBean.schoolName
                binding.tvEduDate.text = workBean.cmpDate
                binding.tvMajor.text = workBean.major
                binding.tvEduType.text = workBean.eduTypeName
            }
        } else {
            binding.eduLayout.visibility = View.GONE
        }

    }

    /**
     * Each list is filled through its adapter. An empty or null list hides its whole section
     * instead.
     */
    private fun dealExperience(worklogs: List<UserWorkLogBean>?, schlogs: List<UserWorkLogBean>?) {
        if (!worklogs.isNullOrEmpty()) {
            workAdapter!!.setNewData(worklogs)
        } else {
            binding.workExpLayout.visibility = View.GONE
        }

        if (!schlogs.isNullOrEmpty()) {
            schoolAdapter!!.setNewData(schlogs)
        } else {
            binding.schoolExpLayout.visibility = View.GONE
        }
    }

    /**
     * A comma-separated string becomes one chip per piece: "A,B" adds two chips and "A" adds one.
     */
    private fun dealSkill(skillCerts: String?) {
        if (!TextUtils.isEmpty(skillCerts)) {
            if (!TextUtils.isEmpty(skillCerts)) {
                if (skillCerts!!.indexOf(",") != -1) {
                    val certLi = skillCerts.split(",".toRegex()) as ArrayList<String>?
                    if (!certLi.isNullOrEmpty()) {
                        // The container is never cleared here, so each call appends to any chips
                        // already present.
                        for (bean in certLi) {

                            addSkill(bean)
                        }
                    }
                } else {
                    addSkill(skillCerts)
                }
            }
        } else {
            binding.skillLayout.visibility = View.GONE
        }
    }

    /**
     * The bottom buttons and the progress bar are set independently from the same status value.
     */
    private fun dealStatus(status: Int) {
        //报名按钮显示
        dealBottomView(status)
        dealBar(status)
    }


    /**
     * Both lists are vertical with arrows turned off, and the adapters start with no data until
     * dealExperience supplies it.
     */
    private fun initAdapter() {
        binding.rvSchool.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL,
            false
        )
        schoolAdapter = ExperienceAdapter()
        schoolAdapter!!.isArrow = false
        binding.rvSchool.adapter = schoolAdapter
        binding.rvWork.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL,
            false
        )
        workAdapter = ExperienceAdapter()
        workAdapter!!.isArrow = false
        binding.rvWork.adapter = workAdapter
    }

    fun addSkill(labStr: String) {
        // The view is inflated with a null parent, so its root layout parameters from XML are
        // dropped and addView gives it the container's default parameters.
        val view = LayoutInflater.from(this).inflate(R.layout.item_vita_skill_lab_store, null)
        val name = view.findViewById<TextView>(R.id.tv_name)
        name.text = labStr
        binding.skillContainer.addView(view)
    }


    /**
     * Parses a yyyy-MM-dd string and returns whole years up to today. A birth date one day short
     * of its 30th anniversary gives 29. Any parse error returns -1.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun calculateAge(birthDateStr: String): Int {
        return try {
            // 1. 解析日期
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val birthDate: LocalDate = LocalDate.parse(birthDateStr, formatter)

            // 2. 获取当前日期
            val currentDate: LocalDate = LocalDate.now()

            // 3. 计算年龄差
            val period: Period = Period.between(birthDate, currentDate)
            period.getYears() // 直接获取周岁

        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Non-empty text shows the note and hides the sign button; null or empty text does the
     * reverse.
     */
    fun dealSign(signText: String?) {
        if (!TextUtils.isEmpty(signText)) {
            binding.signLayout.visibility = View.VISIBLE
            binding.btnSign.visibility = View.GONE
            binding.tvSign.text = signText
        } else {
            binding.signLayout.visibility = View.GONE
            binding.btnSign.visibility = View.VISIBLE
        }
    }

    fun getResume() {
        // The only parameter is userId.
        val paramsMap = java.util.HashMap<String, Any>()
        paramsMap["userId"] = sendId
        val agentS = CommonUtils.buildAgentString()
        // The map is encrypted first, and the signature is then built from the encrypted string,
        // the endpoint constant and the agent string. The same agent and encrypted values are sent
        // along with the signature.
        val encrypt = DesParamCrypto.buildEncryptedParams(paramsMap)
        val sign = CommonUtils.buildSignature(encrypt, ApiUrl.JOB_PUB_RESUME, agentS)
        ApiBase.getHttpService().getResume(
            sign,
            agentS,
            encrypt
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<VitaInfoBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    // Errors are shown as a toast and the screen keeps its layout defaults.
                    CommonUtils.showToast(responeThrowable.message)
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(model: ResponseTemplate<VitaInfoBean>) {
                    // model.data may be null, and dealData returns early in that case.
                    dealData(model.data)
                }
            })
    }
}
