/*
 * Shows a read-only preview of the job detail held in ShareDataStore, filling the preview layout
 * once when the screen is set up. initAllMembersView configures the title bar and then calls
 * bindJobInfo. bindJobInfo reads the job info and the shared template, turns each stored code into
 * a label through lookLab, and either writes each text or hides its row. lookupWelfare and
 * bindCommission read the template field, which bindJobInfo assigns before it calls them. The back
 * area is the only control, and it closes the screen.
 */
package com.teltevik.jgkz.store.position;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.JobDataBean;
import com.teltevik.jgkz.bean.JobDetailBean;
import com.teltevik.jgkz.bean.TemplateBean;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.databinding.BbjgAcDetailPreviewBinding;
import com.teltevik.jgkz.utils.GenderUtils;
import com.teltevik.jgkz.utils.MoneyUtils;
import com.teltevik.jgkz.utils.ShareDataStore;

import java.util.List;

public class DetailPreviewActivity extends BaseActivity<BbjgAcDetailPreviewBinding> implements View.OnClickListener {

    /**
     * Shared template that holds the code-to-label lists, such as settles, salary units, welfare,
     * education and salary call; bindJobInfo sets it from ShareDataStore before any lookup uses
     * it.
     */
    TemplateBean template;

    // 按值在模板集合中查找标签
    private String lookLab(String code, List<TemplateCommonBean> list) {
        // Returns the label of the first item whose value, turned into a string, equals the code;
        // an empty code, a null or empty list, or no match gives an empty string, which callers
        // then show as is or replace.
        if (!TextUtils.isEmpty(code) && null != list && list.size() > 0) {
            for (TemplateCommonBean item : list) {
                if (code.equals(String.valueOf(item.getValue()))) {
                    return item.getLabel();
                }
            }
        }
        return "";
    }

    private void bindJobInfo(){
        JobDetailBean jobDetailBean = ShareDataStore.getJobDetail();
        // Nothing is bound when the job detail or its job info is null, so every view keeps its
        // layout default.
        if(null != jobDetailBean){
            JobDataBean jobInfo = jobDetailBean.getJobInfo();
            template = ShareDataStore.getTemplate();
            if(null != jobInfo){
                // 职位名称
                binding.tvJobTitle.setText(jobInfo.getTitle());
                // 职位信息
                String settleName = lookLab(jobInfo.getSettles(), template.getSettles());
                // Builds one line in the form type name/settle label/person count followed by 人;
                // if the settle code has no label, that part is left empty between the slashes.
                binding.tvJobDetail.setText("职位详述：" + jobDetailBean.getJobTypeName() + "/" + settleName + "/" + jobInfo.getPersons() + "人");

                // 职位福利
                String welfareName = lookupWelfare(jobInfo.getWelfarelist());
                // lookupWelfare has already joined the welfare codes into a 、-separated label
                // list; an empty result leaves only the prefix.
                binding.tvWelfare.setText("职位福利：" + welfareName);

                // 工作时间
                int wmethod = jobInfo.getWmethod();
                String startDate = jobInfo.getFromDate();
                String endDate = jobInfo.getEndDate();
                String startTime = jobInfo.getFromTime();
                String endTime = jobInfo.getEndTime();
                String timeString = "";
                // When wmethod is 0, the text shows a date range and then a time range; for any
                // other value, the date part is the long-term method label. A date or time pair
                // collapses to 任意日期 or 不限 only when both ends are 不限, so start 不限 with end 18:00
                // prints as 不限~18:00.
                if(wmethod == 0){
                    timeString += "工作时段：";
                    if("不限".equals(startDate) && "不限".equals(endDate)){
                        timeString += "任意日期";
                    } else {
                        timeString += (startDate + "~" + endDate);
                    }
                    if("不限".equals(startTime) && "不限".equals(endTime)){
                        timeString += "，不限";
                    } else {
                        timeString += ("，" + startTime + "~" + endTime);
                    }
                } else {
                    timeString += "工作时段：";
                    timeString += lookLab(jobInfo.getLongtimemethod(), template.getLongtimemethod());
                    if("不限".equals(startTime) && "不限".equals(endTime)){
                        timeString += "，不限";
                    } else {
                        timeString += ("，" + startTime + "~" + endTime);
                    }
                }
                binding.tvWorkTime.setText(timeString);

                // 职位薪资
                String salary = "";
                // Salary method 1 shows a min~max range and any other method shows the single
                // salary; each amount passes through MoneyUtils.centsToYuanLong, and the
                // salary-unit label is appended with no separator.
                if(jobInfo.getSalaryMethod() == 1){
                    salary += MoneyUtils.centsToYuanLong(jobInfo.getMinSalary())
                            + "~" + MoneyUtils.centsToYuanLong(jobInfo.getMaxSalary());
                }else{
                    salary += MoneyUtils.centsToYuanLong(jobInfo.getSalary());
                }
                salary += lookLab(jobInfo.getSalaryunit(), template.getSalaryunit());
                binding.tvSalary.setText(salary);
                // 补充说明
                if(!TextUtils.isEmpty(jobInfo.getAddInfo())){
                    // Only the extra-info text view is hidden when it is empty, while for the
                    // contact fields below the whole row layout is hidden.
                    binding.tvAddInfo.setText(jobInfo.getAddInfo());
                } else {
                    binding.tvAddInfo.setVisibility(View.GONE);
                }

                // 手机号
                String mobile = jobInfo.getMobile();
                // Each contact channel works the same way: a non-empty value fills its text view,
                // and an empty or null value hides the row's layout so no blank row shows.
                if(!TextUtils.isEmpty(jobInfo.getMobile())){
                    binding.tvMobile.setText(mobile);
                } else {
                    binding.layoutMobile.setVisibility(View.GONE);
                }
                // 微信
                String wx = jobInfo.getWx();
                if(!TextUtils.isEmpty(wx)){
                    binding.tvWx.setText(wx);
                } else {
                    binding.layoutWx.setVisibility(View.GONE);
                }
                // QQ
                String qq = jobInfo.getQq();
                if(!TextUtils.isEmpty(qq)){
                    binding.tvQq.setText(qq);
                } else {
                    binding.layoutQq.setVisibility(View.GONE);
                }
                String wcpno = jobInfo.getWcpno();
                if(!TextUtils.isEmpty(wcpno)){
                    binding.tvWcpno.setText(wcpno);
                } else {
                    binding.layoutWcpno.setVisibility(View.GONE);
                }
                // 座机
                String telno = jobInfo.getTelno();
                if(!TextUtils.isEmpty(telno)){
                    binding.tvTelno.setText(telno);
                } else {
                    binding.layoutTelno.setVisibility(View.GONE);
                }
                // 钉钉
                String ddno = jobInfo.getDdno();
                if(!TextUtils.isEmpty(ddno)){
                    binding.tvDdno.setText(ddno);
                } else {
                    binding.layoutDdno.setVisibility(View.GONE);
                }
                // 其它
                String otherno = jobInfo.getOtherno();
                if(!TextUtils.isEmpty(otherno)){
                    binding.tvOtherno.setText(otherno);
                } else {
                    binding.layoutOtherno.setVisibility(View.GONE);
                }

                // 备注
                binding.tvRemarker.setText(jobInfo.getRemarker());

                // 年龄
                String ages = "";
                // A minimum or maximum of "-1" marks the age range as open; for example, min 18
                // with max -1 prints 不限岁, and min 18 with max 30 prints 18 ~ 30岁.
                if("-1".equals(jobInfo.getMinAge()) || "-1".equals(jobInfo.getMaxAge())){
                    ages = "不限";
                } else {
                    ages = jobInfo.getMinAge() + " ~ " + jobInfo.getMaxAge();
                }
                binding.tvAge.setText(ages + "岁");

                // 性别
                String genders = GenderUtils.genderText(jobInfo.getGenders());
                binding.tvGender.setText(genders);

                // 学历
                String edu = lookLab(jobInfo.getEducation(), template.getEducation());
                // An education code with no matching label shows as 不限 instead of an empty field.
                edu = TextUtils.isEmpty(edu) ? "不限" : edu;
                binding.tvEducation.setText(edu);

                // 佣金比例
                bindCommission(jobInfo.getFratio(), jobInfo.getSalaryCall());
            }
        }
    }

    private void bindCommission(String ratio, String settle){
        // The commission line shows only when both the ratio and the settle code are non-empty,
        // and it is hidden otherwise. The settle code is looked up in the template's salary-call
        // list.
        if(!TextUtils.isEmpty(ratio) && !TextUtils.isEmpty(settle)){
            binding.tvCommission.setVisibility(View.VISIBLE);

            String settleLabel = lookLab(settle, template.getSalaryCall());
            StringBuffer sb = new StringBuffer();
            // A 自定义 label shows the ratio alone; any other label gives a plus sign, then the
            // ratio, then the label, so ratio 10 with label X prints +10X.
            if("自定义".equals(settleLabel)){
                sb.append(ratio);
            } else {
                sb.append("+");
                sb.append(ratio);
                sb.append(settleLabel);
            }
            String commission = sb.toString();
            binding.tvCommission.setText(commission);
        } else {
            binding.tvCommission.setVisibility(View.GONE);
        }
    }

    // 返回可读的福利字符串
    private String lookupWelfare(String welfare) {
        String result = "";

        // Returns an empty string when the welfare text is empty or no template is loaded;
        // otherwise each comma-separated code is looked up in the template's welfare list.
        if (!TextUtils.isEmpty(welfare) && null != template) {
            // Codes that have no label are skipped, and each label found gets a leading 、. For
            // "1,3" with labels A and C, the loop builds 、A、C, and replaceFirst removes the first
            // mark to give A、C.
            if (welfare.indexOf(",") != -1) {
                String[] array = welfare.split(",");
                if (array != null && array.length > 0) {
                    for (String item : array) {
                        String label = lookLab(item, template.getWelfarelist());
                        if(!TextUtils.isEmpty(label)){
                            result += ("、" + label);
                        }
                    }
                    result = result.replaceFirst("、", "");
                }
            } else {
                // A single code with no comma is looked up directly, so an unknown code gives an
                // empty string.
                result = lookLab(welfare, template.getWelfarelist());
            }
        }
        return result;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        findViewById(R.id.layTitleBack).setOnClickListener(this);
        ((ImageView) findViewById(R.id.ivTitleIcon)).setImageResource(R.mipmap.qp_jttc_byq);
        ((TextView) findViewById(R.id.tvTitleName)).setText("预览");

        // Binding runs after the title bar setup and only once, so later changes in ShareDataStore
        // are not reflected on this screen.
        bindJobInfo();
    }


    // region 事件处理
    @Override
    public void onClick(View view) {
        // Only the back area is handled, and it closes the preview.
        switch (view.getId()) {
            case R.id.layTitleBack:
                finish();
                break;
        }
    } // endregion
}
