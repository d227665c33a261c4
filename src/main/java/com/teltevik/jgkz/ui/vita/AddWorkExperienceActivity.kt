/*
 * Collects one internship or work entry (company, position, start and end month, description) and
 * returns it to the caller as a UserWorkLogBean result. Setup wires the click handlers, the
 * description counter and a single month picker shared by both date labels. If a bean arrived in
 * the intent, setup then prefills every field. onClick stores in selTimeType which label opened
 * the picker, and the picker callback uses it to write either startDate or endDate. dealSave
 * validates in a fixed order and finishes with RESULT_OK, while the clear control finishes with
 * its own result code.
 */
package com.teltevik.jgkz.ui.vita

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.teltevik.jgkz.R
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.UserWorkLogBean
import com.teltevik.jgkz.databinding.BbjgAcAddWorkExperienceBinding
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DateUtils
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar
import com.bigkoo.pickerview.builder.TimePickerBuilder

class AddWorkExperienceActivity : BaseActivity<BbjgAcAddWorkExperienceBinding>(),
        View.OnClickListener {


    /**
     * Created once by initTimePicker and shared by both date labels; onClick dereferences it, so
     * setup must finish before those labels are tapped.
     */
    private var pvTime: TimePickerView? = null
    /**
     * A value of 1 sends the next pick to the end date; any other value sends it to the start
     * date.
     */
    var selTimeType = 0
    /**
     * Holds the full date string, never the shortened label text; an empty value means no date has
     * been chosen yet and blocks saving.
     */
    var startDate: String = ""
    var endDate: String = ""
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.ic_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_topTitle).text = "添加实习/工作经历"
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.bbjg_close)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.llClear.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.etJobDsc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val curInput = binding.etJobDsc.text.toString().trim()
                // The trimmed length is recomputed on each keystroke and shown against the fixed
                // text "200" through the string resource's two format arguments.
                binding.tvJobDscNum.text = Html.fromHtml(resources.getString(R.string.bbjg_education_num, curInput.length.toString(), "200"))
            }

        })
        initTimePicker()

        // When editing, the stored dates are copied unshortened, so they survive an unchanged
        // save; only the labels go through dealDate.
        intent.getSerializableExtra(Constants.intentData)?.let { dataSerializable ->
            val data = dataSerializable as UserWorkLogBean
            startDate = data.startDate.toString()
            endDate = data.endDate.toString()

            binding.etOrganizational.setText(data.name)
            binding.etPosition.setText(data.jobName)
            binding.etJobDsc.setText(data.remarker)
            // Shown only in edit mode, giving the caller a way to receive the clear result.
            binding.llClear.visibility = View.VISIBLE
            binding.tvStartTime.text = dealDate(startDate)
            binding.tvEndTime.text = dealDate(endDate)
        }

    }

    private fun initTimePicker() {
        val startCalendar = Calendar.getInstance()
        // Month 11 is December because Calendar months count from zero, so picks range from 31
        // December 1950 up to the moment the picker is built.
        startCalendar.set(1950, 11, 31)

        val endCalendar = Calendar.getInstance()

        //时间选择器
        pvTime = TimePickerBuilder(this) { date, v ->//选中事件回调
            val time: Long = date.time

            // selTimeType decides the target, so it must be set before show(); a stale value would
            // overwrite the other date.
            if (selTimeType == 1) {

                endDate = DateUtils.timeStamp2Date(time, DateUtils.date_format_type_1)
                binding.tvEndTime.text = dealDate(endDate)
            } else {
                startDate = DateUtils.timeStamp2Date(time, DateUtils.date_format_type_1)

                binding.tvStartTime.text = dealDate(startDate)
            }
        }
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .isDialog(true)
                .setRangeDate(startCalendar, endCalendar)
                .setDate(Calendar.getInstance())
                .build()
        // Turns the picker's dialog into a full-width bottom sheet: the container spans the width
        // at the bottom and the window gets a light dim.
        val dialog = pvTime!!.dialog
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime!!.dialogContainerLayout.layoutParams = params

        val dialogWindow = dialog!!.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.PickerView_dialogAnim)  //修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM)  //改成Bottom,底部显示
            dialogWindow.setDimAmount(0.1f)
        }
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ic_back -> finish()
            R.id.ll_clear->{
                // Finishes with result code 11 and no data, separate from the RESULT_OK used when
                // saving.
                setResult(11)
                finish()
            }
            R.id.tv_end_time -> {
                selTimeType = 1
                pvTime!!.show()
            }
            R.id.tv_start_time -> {
                selTimeType = 0
                pvTime!!.show()
            }

            R.id.tv_save -> {
                dealSave()
            }
            else -> {

            }
        }
    }

    /**
     * Returns at the first empty field (company, position, start, end, description, in that order)
     * with a prompt; otherwise it packs a new bean with typeId 1 into the result intent and
     * finishes.
     */
    private fun dealSave() {
        val organizational = binding.etOrganizational.text.toString().trim()
        val position = binding.etPosition.text.toString().trim()
        val jobDsc = binding.etJobDsc.text.toString().trim()

        if (TextUtils.isEmpty(organizational)) {
            showMessage("公司名称")
            return
        }
        if (TextUtils.isEmpty(position)) {
            showMessage("请输入职位")
            return
        }
        if (TextUtils.isEmpty(startDate)) {
            showMessage("请选择开始时间")
            return
        }
        if (TextUtils.isEmpty(endDate)) {
            showMessage("请选择结束时间")
            return
        }
        if (TextUtils.isEmpty(jobDsc)) {
            showMessage("请输入经历描述")
            return
        }
        val data = UserWorkLogBean()
        data.typeId = 1
        data.jobName = position
        data.name = organizational
        data.startDate = startDate
        data.endDate = endDate
        data.remarker = jobDsc

        val intent = Intent()
        intent.putExtra(Constants.intentData,data)
        setResult(RESULT_OK,intent)
        finish()

    }


    /**
     * Converts dashes to slashes and keeps 7 characters for the label, e.g. "2021-03-15" becomes
     * "2021/03"; empty input is returned as is.
     */
    private fun dealDate(date: String): String {

        var res = date
        if (!TextUtils.isEmpty(res)) {
            res = res.replace("-", "/")
            if (res.length > 7) {
                res = res.substring(0, 7)
            }
        }
        return res
    }

}
