/*
 * Shows and edits step four of the user's résumé: skill tags, a visibility switch, school
 * experience and work experience. getInfo loads the résumé into Constants.vitaInfo, and dealView
 * copies it into the tag layout, the switch and the two lists. Adding or editing an entry opens a
 * child screen with request code 100 (school) or 101 (work), and selPosition records which entry
 * it is for. onActivityResult uses that index to replace, append or remove the entry, then
 * re-sorts the list and refreshes its adapter. dealSave gathers everything into a map, and
 * saveInfo encrypts it, posts it, and closes the page on success.
 */
package com.teltevik.jgkz.ui.vita

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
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
import com.teltevik.jgkz.bean.ClosePage
import com.teltevik.jgkz.bean.UserWorkLogBean
import com.teltevik.jgkz.bean.VitaInfoBean
import com.teltevik.jgkz.databinding.BbjgAcVitaStepFourBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DateUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * 个人简历完善
 */
class VitaStepFourActivity : BaseActivity<BbjgAcVitaStepFourBinding>(), View.OnClickListener {

    /**
     * Shows schoolList; its item clicks open the school editor for the tapped entry.
     */
    var schoolAdapter: ExperienceAdapter? = null
    private var workAdapter: ExperienceAdapter? = null
    var titleTv: TextView? = null
    var skillList = ArrayList<String>()
    var schoolList = ArrayList<UserWorkLogBean>()
    var workList = ArrayList<UserWorkLogBean>()
    /**
     * Index of the entry being edited, or -1 when a new one is being added. Both lists share it,
     * so it is set right before each startActivityForResult and read back in onActivityResult.
     */
    var selPosition = 0

    /**
     * With RESULT_OK and data, request code 100 updates the school list and any other code updates
     * the work list. Result code 10 deletes from the school list and 11 deletes from the work
     * list. A deletion happens only when the list is longer than selPosition.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val workLogBean = data.getSerializableExtra(Constants.intentData) as UserWorkLogBean
            if (requestCode == 100) {
                if (schoolList == null) {
                    schoolList = ArrayList()
                }
                // Example: tapping the third row sets selPosition to 2, so the returned bean
                // replaces index 2. The add buttons set -1, so the bean is appended and the
                // re-sort places it.
                if (selPosition > -1) {
                    schoolList!!.set(selPosition, workLogBean)
                } else {
                    schoolList!!.add(workLogBean)
                }
                // Sorts and rebinds the same list, so adapter positions stay equal to list indices
                // for the next edit.
                schoolExperienceView()
            } else {
                if (workList == null) {
                    workList = ArrayList()
                }
                if (selPosition > -1) {
                    workList!!.set(selPosition, workLogBean)
                } else {
                    workList!!.add(workLogBean)
                }
                workExperienceView()
            }
        } else if (resultCode == 10) {
            // 删除学习经历
            if (schoolList != null && schoolList!!.size > selPosition) {
                schoolList!!.removeAt(selPosition)
                schoolExperienceView()
            }
        } else if (resultCode == 11) {
            // 删除工作经历
            if (workList != null && workList!!.size > selPosition) {
                workList!!.removeAt(selPosition)
                workExperienceView()
            }
        }
    }

    /**
     * initAdapter must run before getInfo, because dealView dereferences both adapters with !!.
     */
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        val back = findViewById<ImageView>(R.id.back)
        back.setImageResource(R.mipmap.bbjg_ic_close)
        findViewById<View>(R.id.title_back).setOnClickListener(this)
        titleTv = findViewById<TextView>(R.id.text_title)
        titleTv!!.text = "简历完善"
        binding.btNext.setOnClickListener(this)
        binding.addSkill.setOnClickListener(this)
        binding.schoolGoEdit.setOnClickListener(this)
        binding.workGoEdit.setOnClickListener(this)
        binding.rlRight.setOnClickListener(this)
        binding.workRlRight.setOnClickListener(this)
        initAdapter()
        getInfo()
    }

    /**
     * A non-empty list shows the header add button and the list and hides the empty-state entry;
     * an empty list does the reverse. The list is sorted in place, then that same instance is
     * handed to the adapter.
     */
    private fun schoolExperienceView() {
        if (schoolList.isNotEmpty()) {
            binding.rlRight.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            binding.schoolGoEdit.visibility = View.GONE
        } else {
            binding.rlRight.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.schoolGoEdit.visibility = View.VISIBLE
        }
        orderList(schoolList)
        schoolAdapter!!.setNewData(schoolList)
    }

    private fun workExperienceView() {
        if (workList.isNotEmpty()) {
            binding.workRlRight.visibility = View.VISIBLE
            binding.workRecyclerView.visibility = View.VISIBLE
            binding.workGoEdit.visibility = View.GONE
        } else {
            binding.workRlRight.visibility = View.GONE
            binding.workRecyclerView.visibility = View.GONE
            binding.workGoEdit.visibility = View.VISIBLE
        }
        orderList(workList)
        workAdapter!!.setNewData(workList)
    }

    /**
     * A comma-separated skillCerts value such as "A,B" becomes the tags "A" and "B", and skillList
     * is cleared first in that branch. A value with no comma becomes a single tag.
     */
    private fun dealView() {
        val skillCerts = Constants.vitaInfo.skillCerts
        if (!TextUtils.isEmpty(skillCerts)) {
            if (skillCerts!!.indexOf(",") != -1) {
                val certList = skillCerts.split(",".toRegex()) as ArrayList<String>
                if (!certList.isNullOrEmpty()) {
                    skillList.clear()
                    for (item in certList) {
                        addSkill(item)
                    }
                }
            } else {
                addSkill(skillCerts)
            }
        }
        val opened = Constants.vitaInfo.opened
        // Only an opened value of exactly 0 unchecks the switch, 100 ms later. Null or any other
        // value leaves the switch as the layout set it.
        if (opened != null && opened == 0) {
            Handler().postDelayed(
                {
                    binding.openSwitch.setChecked(false)
                },
                100
            )
        }
        // These are the same list objects held in Constants.vitaInfo, so later edits and sorting
        // also change vitaInfo's lists.
        schoolList = Constants.vitaInfo.schlogs as ArrayList<UserWorkLogBean>
        workList = Constants.vitaInfo.worklogs as ArrayList<UserWorkLogBean>
        schoolExperienceView()
        workExperienceView()
        // Shows the completion percentage from stepStatus, e.g. 80 gives the title text with
        // "80%".
        titleTv!!.text = "简历完善度" + Constants.vitaInfo.stepStatus + "%"
    }

    /**
     * Both lists get vertical layouts. An item click stores its position and opens the matching
     * editor with the bean, using request code 100 for school and 101 for work.
     */
    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        schoolAdapter = ExperienceAdapter()
        binding.recyclerView.adapter = schoolAdapter
        schoolAdapter!!.setOnItemClickListener { adapter, view, position ->
            selPosition = position
            val bean = schoolAdapter!!.getItem(position) as UserWorkLogBean
            val intent = Intent(this@VitaStepFourActivity, AddSchoolExperienceActivity::class.java)
            intent.putExtra(Constants.intentData, bean)
            startActivityForResult(intent, 100)
        }

        binding.workRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        workAdapter = ExperienceAdapter()
        binding.workRecyclerView.adapter = workAdapter

        workAdapter!!.setOnItemClickListener { adapter, view, position ->
            selPosition = position
            val bean = workAdapter!!.getItem(position) as UserWorkLogBean
            val intent = Intent(this@VitaStepFourActivity, AddWorkExperienceActivity::class.java)
            intent.putExtra(Constants.intentData, bean)
            startActivityForResult(intent, 101)
        }
    }

    /**
     * Inflates one tag view, adds it to skillLayout and appends the label to skillList. Tapping
     * the tag removes that view and the first equal string from skillList, so with duplicate
     * labels each tap removes one entry.
     */
    fun addSkill(labStr: String) {
        val contentView = LayoutInflater.from(this@VitaStepFourActivity).inflate(R.layout.bbjg_item_vita_skill_lab, null)
        val lab = contentView.findViewById<TextView>(R.id.skill_lab)
        lab.setText(labStr)
        lab.setOnClickListener {
            binding.skillLayout.removeView(contentView)
            skillList.remove(labStr)
            dealSkillView()
        }
        binding.skillLayout.addView(contentView)
        skillList.add(labStr)
        dealSkillView()
    }

    /**
     * Hides the tag area whenever skillList is empty, for example after the last tag is tapped
     * away.
     */
    fun dealSkillView() {
        if (!skillList.isEmpty()) {
            binding.skillLayout.visibility = View.VISIBLE
        } else {
            binding.skillLayout.visibility = View.GONE
        }
    }

    /**
     * 获取简历信息
     */
    fun getInfo() {
        // The signature is built with null params for the USER_BASE_INFO endpoint. On success the
        // response data becomes Constants.vitaInfo before dealView reads it. On error the message
        // is shown and the page closes, since it has nothing to display.
        val agentString = CommonUtils.buildAgentString()
        val desParams = CommonUtils.buildSignature(null, ApiUrl.USER_BASE_INFO, agentString)
        ApiBase.getHttpService().getInfo(desParams, agentString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<VitaInfoBean>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                    finish()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Collects the subscription in the base class's disposables, when that
                    // collection is present.
                    disposables?.add(d)
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onNext(responseTemplate: ResponseTemplate<VitaInfoBean>) {
                    Constants.vitaInfo = responseTemplate.data
                    dealView()
                }
            })
    }

    /**
     * 保存简历
     */
    fun saveInfo(map: Map<String, Any>) {
        // The map is encrypted first, and the signature is computed over the encrypted params.
        // Both are sent along with the agent string.
        val agentString = CommonUtils.buildAgentString()
        val desParams = DesParamCrypto.buildEncryptedParams(map)
        val signature = CommonUtils.buildSignature(desParams, ApiUrl.USER_BASE_SAVE_INFO, agentString)
        ApiBase.getHttpService().saveInfo(signature, agentString, desParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    // The page stays open on failure, so the user can press save again.
                    showMessage(responeThrowable.message)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    showMessage("保存成功")
                    // Broadcasts ClosePage(0) on the default EventBus to any subscribers before
                    // this page finishes.
                    EventBus.getDefault().post(ClosePage(0))
                    finish()
                }
            })
    }

    /**
     * Bubble sort with the latest startDate first, parsed with DateUtils.dateFormatDay. Example:
     * start times 1000 and 2000 are swapped to 2000, 1000. Equal times are not swapped, so their
     * order is kept. Null lists and lists of fewer than two entries are left as they are.
     */
    private fun orderList(list: ArrayList<UserWorkLogBean>?) {
        if (list == null || list.size < 2) {
            return
        }
        // After pass i, the last i+1 positions hold the earliest starts, so the inner loop stops
        // before them.
        for (i in list.indices) {
            for (j in 0 until list.size - i - 1) {
                val leftObj = list.get(j)
                val rightObj = list.get(j + 1)
                val leftStartTime = DateUtils.parseDateToMillis(leftObj.startDate, DateUtils.dateFormatDay)
                val rightStartTime = DateUtils.parseDateToMillis(rightObj.startDate, DateUtils.dateFormatDay)
                if (leftStartTime < rightStartTime) {
                    val temp = list.get(j + 1)
                    list.set(j + 1, list.get(j))
                    list.set(j, temp)
                }
            }
        }
    }

    /**
     * 添加学校经历
     */
    private fun goAddSchoolExperience() {
        // -1 tells onActivityResult to append the returned entry instead of replacing one.
        selPosition = -1
        startActivityForResult(Intent(this, AddSchoolExperienceActivity::class.java), 100)
    }

    /**
     * 添加工作经历
     */
    private fun goAddWorkExperience() {
        selPosition = -1
        startActivityForResult(Intent(this, AddWorkExperienceActivity::class.java), 101)
    }

    fun goNext() {
    }

    override fun onClick(v: View?) {
        // The header add button and the empty-state entry both start a new school entry; the two
        // work controls do the same for work.
        when (v!!.id) {
            R.id.title_back -> {
                finish()
            }
            R.id.rl_right -> {
                goAddSchoolExperience()
            }
            R.id.add_skill -> {
                // Each result the dialog passes back becomes a new tag through addSkill.
                val dialog = AddSkillDialog(this@VitaStepFourActivity)
                dialog.setListener { result ->
                    addSkill(result)
                }
                dialog.show()
            }
            R.id.school_go_edit -> {
                goAddSchoolExperience()
            }
            R.id.work_rl_right -> {
                goAddWorkExperience()
            }
            R.id.work_go_edit -> {
                goAddWorkExperience()
            }
            R.id.bt_next -> {
                dealSave()
            }
        }
    }

    /**
     * Joins the tags with commas: ["A","B"] builds ",A,B", and dropping the first comma gives
     * "A,B". No tags gives "". This is the format dealView splits on load.
     */
    fun getSkillCert(): String {
        var result = ""
        if (skillList.isNotEmpty()) {
            for (item in skillList) {
                result += "," + item
            }
            result = result.replaceFirst(",", "")
        }
        return result
    }

    /**
     * Sends step 4, the joined skills, and opened as 1 or 0 from the switch. A list is added only
     * when it is non-empty, so an empty list sends no key at all.
     */
    fun dealSave() {
        val params = HashMap<String, Any>()
        params.put("step", 4)
        params.put("skillCerts", getSkillCert())
        params.put("opened", if (binding.openSwitch.isChecked) 1 else 0)
        if (schoolList.isNotEmpty()) {
            params.put("schlogs", schoolList)
        }
        if (workList.isNotEmpty()) {
            params.put("worklogs", workList)
        }
        saveInfo(params)
    }
}
