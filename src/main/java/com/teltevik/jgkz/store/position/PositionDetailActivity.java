/*
 * Shows the details of one shop job posting and lets its owner act on it. Setup reads the job id
 * from the launching intent and calls getDetail, which sends an encrypted, signed request and
 * passes the result to dealDate on the main thread to fill the views; dealDate also stores jobInfo
 * and template, which the later label lookups and button handlers read. The job's status decides
 * the two bottom button labels and the integer tag each carries, and a click goes through onClick
 * to dealBtn, which opens screens, shows confirm dialogs or calls changeJobStatus. Refreshing
 * takes two requests: requestRefresh fetches the remaining daily count, and confirming the dialog
 * calls confirmRefresh.
 */
package com.teltevik.jgkz.store.position;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.api.ApiBase;
import com.teltevik.jgkz.api.ApiUrl;
import com.teltevik.jgkz.api.ExceptionHandle;
import com.teltevik.jgkz.api.MySubscriber;
import com.teltevik.jgkz.api.ResponseTemplate;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.JobDataBean;
import com.teltevik.jgkz.bean.JobDetailBean;
import com.teltevik.jgkz.bean.JobRefreshBean;
import com.teltevik.jgkz.bean.JobRefreshMoneyBean;
import com.teltevik.jgkz.bean.SchoolBean;
import com.teltevik.jgkz.bean.TemplateBean;
import com.teltevik.jgkz.bean.TemplateCommonBean;
import com.teltevik.jgkz.databinding.BbjgAcPositionDetailStoreBinding;
import com.teltevik.jgkz.utils.MoneyUtils;
import com.teltevik.jgkz.utils.GenderUtils;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.DesParamCrypto;
import com.teltevik.jgkz.widget.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.teltevik.jgkz.listener.ConfirmListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 店铺职位详情页
 */
public class PositionDetailActivity extends BaseActivity<BbjgAcPositionDetailStoreBinding> implements  View.OnClickListener{

    /**
     * Read from the intent extra in initAllMembersView before getDetail runs; used as the id in
     * every request and passed to the edit screen.
     */
    String jobId;
    /**
     * Set by dealDate from the detail response; dealBtn's reason dialog reads its fail reason, so
     * that button relies on a detail response having arrived.
     */
    JobDataBean jobInfo;
    /**
     * Option lists from the detail response that lookLab uses to turn stored codes into display
     * labels.
     */
    TemplateBean template;

    /**
     * Maps a job status to the bottom button labels and tags; dealBtn later reads the tags back to
     * choose an action. It runs once from dealDate and again after each successful changeJobStatus
     * with the requested status, so the buttons follow the new state without reloading the
     * details. Cases 4, 5 and 6 change only text and tags and leave visibility as it was before.
     */
    private void dealBottomView(int status){

        switch (status){
            // Status 1 shows the more-actions area but hides both the more label and the action
            // buttons.
            case 1:
                binding.layoutMoreActions.setVisibility(View.VISIBLE);
                binding.tvMore.setVisibility(View.GONE);
                binding.layoutActionButtons.setVisibility(View.GONE);
                break;
            case 3:
                //只有修改和查看原因
                binding.layoutMoreActions.setVisibility(View.VISIBLE);
                binding.tvMore.setVisibility(View.GONE);

                // Tag 2 opens the edit flow and tag 3 shows the rejection reason dialog.
                binding.tvBottomAction1.setText("修改");
                binding.tvBottomAction1.setTag(2);
                binding.tvBottomAction2.setText("查看原因");
                binding.tvBottomAction2.setTag(3);
                break;
            // Tag 5 sends status 5 without a confirm dialog, and tag 6 asks before ending.
            case 4:
                binding.tvBottomAction1.setText("开始招聘");
                binding.tvBottomAction1.setTag(5);
                binding.tvBottomAction2.setText("结束招聘");
                binding.tvBottomAction2.setTag(6);
                break;
            // Example: status 5 shows "暂停" with tag 4, which asks before pausing, and "结束招聘" with
            // tag 6.
            case 5:
                binding.tvBottomAction1.setText("暂停");
                binding.tvBottomAction1.setTag(4);
                binding.tvBottomAction2.setText("结束招聘");
                binding.tvBottomAction2.setTag(6);
                break;
            case 6:
                //重新发布和删除
                binding.tvBottomAction1.setText("删除");
                // Tag 10 asks before deleting, and tag 7 reopens the edit flow, as tag 2 does.
                binding.tvBottomAction1.setTag(10);
                binding.tvBottomAction2.setText("重新发布");
                binding.tvBottomAction2.setTag(7);

                break;
            default:
                //组合的item都隐藏
                binding.layoutActionButtons.setVisibility(View.GONE);
        }

    }

    /**
     * Fills every section of the page from one detail response. A null bean or null job info
     * returns early and leaves the views as laid out. Labels come from lookLab against the
     * template lists, so a code with no matching option shows as an empty segment.
     */
    private void dealDate(JobDetailBean jobDetailBean){

        if(jobDetailBean == null){
            return;
        }

        // Stored before the null check so that later handlers see the most recent response.
        jobInfo = jobDetailBean.getJobInfo();
        template = jobDetailBean.getJobInfoTplDetail();

        if(jobInfo == null){
            return;
        }

        binding.tvJobTitle.setText(jobInfo.getTitle());

        //职位描述
        String settles = lookLab(jobInfo.getSettles(),template.getSettles());
        // Example: type name A, settles label B and 3 persons give "职位详述：A/B/3人".
        binding.tvJobDetail.setText("职位详述：" + jobDetailBean.getJobTypeName() + "/" + settles + "/" + jobInfo.getPersons() + "人");

        //职位福利
        String welfarelist = jobInfo.getWelfarelist();
        // The codes are comma separated, and joinWelfareLabels turns them into labels joined by 、.
        welfarelist = joinWelfareLabels(welfarelist);
        binding.tvWelfare.setText("职位福利：" + welfarelist);


        //工作时间
        int wmethod = jobInfo.getWmethod();
        String fromDate = jobInfo.getFromDate();
        String endDate = jobInfo.getEndDate();
        String fromTime = jobInfo.getFromTime();
        String endTime = jobInfo.getEndTime();

        String workTime = "";

        // When wmethod is 0 the date range is shown; any other value shows the longtimemethod
        // label instead. Both branches then append the hours in the same way.
        if(wmethod == 0) {

            // Dates collapse to "任意日期" only when both ends are "不限"; if only one end is, the
            // literal text appears, for example "不限~2024-..." style output built from the raw
            // strings.
            if("不限".equals(fromDate) && "不限".equals(endDate)){
                workTime = "工作时间：" + "任意日期";
            }else {
                workTime = "工作时间：" + fromDate + "~" +endDate;
            }
            //时间
            if("不限".equals(fromTime) && "不限".equals(endTime)){
                // Example: fromTime "09:00" and endTime "18:00" with both dates "不限" give
                // "工作时间：任意日期，09:00~18:00".
                workTime = workTime + "，不限";
            }else {
                workTime = workTime + "，" + fromTime + "~" +endTime;
            }

        }else {
            // An unmatched longtimemethod code leaves only "工作时间：" before the hours.
            String longTimeLab = lookLab(jobInfo.getLongtimemethod(), template.getLongtimemethod());
            workTime = "工作时间：" +  longTimeLab;
            //时间
            if("不限".equals(fromTime) && "不限".equals(endTime)){
                workTime = workTime + "，不限";
            }else {
                workTime = workTime + "，" + fromTime + "~" +endTime;
            }
        }
        binding.tvWorkTime.setText(workTime);

        //薪资
        String salary;
        // salaryMethod 1 shows a min~max range and any other value shows a single amount;
        // MoneyUtils.centsToYuanLong converts each stored value from cents, and the unit label is
        // added after "元/".
        if(jobInfo.getSalaryMethod() == 1){
            salary = MoneyUtils.centsToYuanLong(jobInfo.getMinSalary()) + "~" + MoneyUtils.centsToYuanLong(jobInfo.getMaxSalary());
        }else {
            salary = MoneyUtils.centsToYuanLong(jobInfo.getSalary());
        }
        String salaryunit = lookLab(jobInfo.getSalaryunit(), template.getSalaryunit());
        binding.tvSalary.setText(salary + "元/" + salaryunit);


        // An empty address marks the job as online, so the icon and text are swapped for the
        // online placeholder.
        if(!TextUtils.isEmpty(jobInfo.getAddInfo())){
            binding.tvAddInfo.setText(jobInfo.getAddInfo());
        }else {
            binding.ivAddInfo.setImageResource(R.mipmap.bbjg_img_dt_online);
            binding.tvAddInfo.setText("线上兼职");
        }


        //院校限制
        String schoolStr = joinSchoolNames(jobDetailBean.getSchoolsList());
        binding.tvSchools.setText(schoolStr);
        //没有的隐藏
        if(!TextUtils.isEmpty(schoolStr)) {
            // The schools row is shown only when at least one school name was joined.
            binding.layoutSchools.setVisibility(View.VISIBLE);
        }else {
            binding.layoutSchools.setVisibility(View.GONE);
        }

        //手机
        String mobile = jobInfo.getMobile();
        // Each contact row below follows the same rule: its text is set when the value is
        // non-empty, and otherwise its whole row is hidden. Rows are only hidden here and never
        // shown again.
        if(!TextUtils.isEmpty(jobInfo.getMobile())){
            binding.tvMobile.setText(mobile);
        }else {
            binding.layoutMobile.setVisibility(View.GONE);
        }

        //微信
        String wx = jobInfo.getWx();
        if(!TextUtils.isEmpty(wx)){
            binding.tvWx.setText(wx);
        }else {
            binding.layoutWx.setVisibility(View.GONE);
        }

        //qq
        String qq = jobInfo.getQq();
        if(!TextUtils.isEmpty(qq)){
            binding.tvQq.setText(qq);
        }else {
            binding.layoutQq.setVisibility(View.GONE);
        }

        String wcpno = jobInfo.getWcpno();
        if(!TextUtils.isEmpty(wcpno)){
            binding.tvWcpno.setText(wcpno);
        }else {
            binding.layoutWcpno.setVisibility(View.GONE);
        }

        //座机号码
        String telno = jobInfo.getTelno();
        if(!TextUtils.isEmpty(telno)){
            binding.tvTelno.setText(telno);
        }else {
            binding.layoutTelno.setVisibility(View.GONE);
        }

        String ddno = jobInfo.getDdno();
        if(!TextUtils.isEmpty(ddno)){
            binding.tvDdno.setText(ddno);
        }else {
            binding.layoutDdno.setVisibility(View.GONE);
        }

        String otherno = jobInfo.getOtherno();
        if(!TextUtils.isEmpty(otherno)){
            binding.tvOtherno.setText(otherno);
        }else {
            binding.layoutOtherno.setVisibility(View.GONE);
        }

        //备注
        binding.tvRemarker.setText(jobInfo.getRemarker());

        //报名人数
        binding.tvApplyCount.setText(jobDetailBean.getFapplys()+"");
        //通过人数
        binding.tvAdmissionCount.setText(jobDetailBean.getAdmissions().toString());
        // Admissions and cmpCount are numeric objects rendered with toString; they also feed the
        // progress count below.
        binding.tvCmpCount.setText(jobDetailBean.getCmpCount().toString());



        //年龄
        String ageStr = "";
        // "-1" at either end means no age limit, so the row reads "不限"; for example, min "18" and
        // max "25" give "18 ~ 25岁".
        if(!"-1".equals(jobInfo.getMinAge()) && !"-1".equals(jobInfo.getMaxAge())){
            ageStr = jobInfo.getMinAge() +" ~ " + jobInfo.getMaxAge()+"岁";
        }else {
            ageStr = "不限";
        }
        binding.tvAge.setText(ageStr);

        String genderText = GenderUtils.genderText(jobInfo.getGenders());
        binding.tvGender.setText(genderText);

        String eduText = lookLab(jobInfo.getEducation(), template.getEducation());
        // Education falls back to "不限" when its code matches no template option.
        if(TextUtils.isEmpty(eduText)){
            eduText = "不限";
        }
        binding.tvEducation.setText(eduText);

        //三个都不限时隐藏
        if("不限".equals(ageStr) && "不限".equals(genderText) && "不限".equals(eduText)){
            // The requirements block is hidden only when age, gender and education all read "不限".
            binding.layoutRequirements.setVisibility(View.GONE);
        }

        // The progress maximum is the number of persons wanted, and the progress is the sum of
        // cmpCount and admissions.
        binding.progressPersons.setProgressMax(Float.valueOf(jobInfo.getPersons()));
        // Example: 10 persons, cmpCount 2 and admissions 3 give 5 of 10.
        int num = jobDetailBean.getCmpCount().intValue()+jobDetailBean.getAdmissions().intValue();
        binding.progressPersons.setProgress(num);

        // The string resource is formatted with the filled and wanted counts and rendered through
        // Html.fromHtml, so the resource may carry markup.
        binding.tvProgress.setText(Html.fromHtml(getResources().getString(R.string.position_progress_persons,num+"", String.valueOf(jobInfo.getPersons()))));

        dealBottomView(jobInfo.getStatus());

        // The fee shown next to the salary comes from fratio, and its suffix label comes from the
        // salaryCall template.
        showSalaryCall(jobInfo.getFratio(),jobInfo.getSalaryCall(), template.getSalaryCall());
    }

    /**
     * Linear search that compares data with String.valueOf of each option value; for example, data
     * "2" matches an option whose value is 2. It returns "" on empty data, on a null or empty
     * list, or when nothing matches, and when values repeat the first match wins.
     */
    private String lookLab(String data, List<TemplateCommonBean> list){

        if(TextUtils.isEmpty(data) || list == null || list.size() <= 0){
            return "";
        }

        for(TemplateCommonBean temp : list){
            if(data.equals(String.valueOf(temp.getValue()))){
                return temp.getLabel();
            }
        }
        return "";
    }

    /**
     * 显示金额和 salaryCall 对应的标签，标签为“自定义”时只显示金额；任一为空时隐藏
     * @param fee
     * @param salaryCall
     * @param salaryCallTemplate
     */
    private void showSalaryCall(String fee,String salaryCall,List<TemplateCommonBean> salaryCallTemplate){

        if(TextUtils.isEmpty(fee) || TextUtils.isEmpty(salaryCall)){
            binding.tvSalaryCall.setVisibility(View.GONE);
            return;
        }

        binding.tvSalaryCall.setVisibility(View.VISIBLE);

        String salaryCallLab = lookLab(salaryCall, salaryCallTemplate);

        // With the label "自定义" the text is the bare fee. Otherwise, for example, fee "5" and label
        // L give "+5L", and an unmatched code gives just "+5".
        String salaryCallStr = fee;

        if(!"自定义".equals(salaryCallLab)){
            salaryCallStr = "+" + fee + salaryCallLab;
        }

        binding.tvSalaryCall.setText(salaryCallStr);
    }

    /**
     * 查看刷新次数
     */
    private void showRefreshConfirm(JobRefreshBean jobRefreshBean, String jobId){

        // A null refresh payload shows no dialog.
        if(jobRefreshBean == null){
            return;
        }

        // A positive daily count offers a confirm dialog showing that count, while zero or less
        // offers a link to customer service. Cancelling either dialog does nothing.
        if(jobRefreshBean.getDailyTimes() > 0){
            //显示刷新次数
           new ConfirmDialog(this)
                    .setHeading("温馨提示")
                    .setContent("是否确认刷新此岗位？\n当前剩余刷新次数：" + jobRefreshBean.getDailyTimes())
                    .setSureText("确认刷新")
                    .setCentered(true)
                    .setListener(new ConfirmListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure() {
                            // The same id passed to requestRefresh goes to the confirming request.
                            confirmRefresh(jobId);
                        }
                    }).show();
        }else {
            //刷新的次数已经用完
            new ConfirmDialog(this)
                    .setHeading("温馨提示")
                    .setContent("你的刷新次数已用完，需要购买才能刷新此职位。去联系客服？")
                    .setListener(new ConfirmListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure() {
                            AppJumpHelper.openCustomerService(PositionDetailActivity.this);
                        }
                    }).show();
        }


    }

    /**
     * 将学校组装成字符串
     * @param schoolsList
     * @return
     */
    private String joinSchoolNames(List<SchoolBean> schoolsList){
        // Each name is prefixed with 、 and the first 、 is then removed; for example, A and B
        // become "、A、B" and then "A、B". A null or empty list gives "".
        String result = "";
        if(schoolsList == null || schoolsList.isEmpty()){
            return result;
        }
        for(SchoolBean temp: schoolsList){
            result += ("、"+temp.getName());
        }
        result = result.replaceFirst("、", "");
        return result;
    }

    /**
     * 将职位福利数据组装成字符串
     * @param welfarelist
     */
    private String joinWelfareLabels(String welfarelist) {

        // Reads the template field, so it returns "" until a detail response has supplied one, and
        // also for an empty input.
        if(TextUtils.isEmpty(welfarelist) || template == null){
            return "";
        }

        // A single code without a comma is looked up directly; a comma-separated list is looked up
        // code by code.
        if(welfarelist.indexOf(",")!=-1){

            String[] split = welfarelist.split(",");

            if(split == null || split.length <=0){
                return "";
            }

            StringBuilder sb = new StringBuilder();
            for (String s : split) {
                // Codes that match no welfare option are skipped rather than leaving empty gaps;
                // for example, "1,3" with only 1 known yields one label.
                String s1 = lookLab(s,template.getWelfarelist());

                if(!TextUtils.isEmpty(s1)){
                    sb.append("、").append(s1);
                }
            }
            // Removes the leading separator; 、 has no special meaning in the regex that
            // replaceFirst uses.
            return sb.toString().replaceFirst("、", "");
        }else {
            return lookLab(welfarelist, template.getWelfarelist());
        }
    }

    /**
     * Dispatches on the Integer tag set by dealBottomView, and ignores views without an Integer
     * tag. Tags 4, 5, 6 and 10 send the same number as the new status to changeJobStatus, and on
     * success it redraws the buttons for that status. Tags 2 and 7 open the edit flow, and tag 8
     * starts the refresh exchange.
     */
    public void dealBtn(View view){
        Object tag = view.getTag();

        if(tag instanceof  Integer){
            switch ((Integer)tag ){

                case 2:
                    //进入修改
                    AppJumpHelper.openPbStepOne(this, jobId);
                    break;
                // In the reason dialog the cancel button leads to customer service and the confirm
                // button leads to editing, so both buttons lead somewhere.
                case 3:
                    //查看原因
                    new ConfirmDialog(this)
                            .setHeading("职位被驳回")
                            .setContent(jobInfo.getFailReason())
                            .setCancelText("咨询客服")
                            .setCancelTextColor(getResources().getColor(R.color.bbjg_dialog_cancel_text))
                            .setCancelBackground(R.drawable.bbjg_btn_cancel_bg)
                            .setSureText("修改")
                            .setListener(new ConfirmListener() {
                                @Override
                                public void cancel() {
                                    AppJumpHelper.openCustomerService(PositionDetailActivity.this);
                                }

                                @Override
                                public void sure() {
                                    AppJumpHelper.openPbStepOne(PositionDetailActivity.this, jobId);
                                }
                            }).show();


                    break;
                // Pausing asks first and then sends status 4.
                case 4:
                    //暂停招聘
                    new ConfirmDialog(this)
                            .setHeading("暂停招聘")
                            .setContent("暂停招聘后，兼职将停止招聘，是否确认暂停？")
                            .setSureText("确定")
                            .setListener(new ConfirmListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void sure() {
                                    changeJobStatus(jobId, 4);
                                }
                            }).show();
                    break;
                case 5:
                    changeJobStatus(jobId, 5);
                    break;
                // Ending asks first and then sends status 6.
                case 6:
                    //结束招聘
                    new ConfirmDialog(this)
                            .setHeading("结束招聘")
                            .setContent("结束招聘后，职位将暂时下线，请确认招聘已完成哦！")
                            .setSureText("确定")
                            .setListener(new ConfirmListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void sure() {
                                    changeJobStatus(jobId, 6);
                                }
                            }).show();
                    break;
                case 7:
                    //重新发布
                   AppJumpHelper.openPbStepOne(this, jobId);
                    break;
                // Fetches the remaining refresh count first; the actual refresh happens only after
                // the user confirms in showRefreshConfirm.
                case 8:
                    //刷新
                    requestRefresh(jobId);
                    break;
                case 10:
                    //删除招聘
                    new ConfirmDialog(this)
                            .setHeading("删除招聘")
                            .setContent("删除招聘后，职位将无法恢复，确认是否删除？")
                            .setSureText("确定")
                            .setListener(new ConfirmListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void sure() {
                                    changeJobStatus(jobId, 10);
                                }
                            }).show();
                    break;
            }

        }

    }


    /**
     * Loads the job details by jobId. The id map is encrypted by DesParamCrypto and signed with
     * the agent string and the detail URL constant; the same three values go to the HTTP call.
     * Work runs on the io scheduler and results are observed on the main thread, so dealDate can
     * touch views. Errors are swallowed here, which leaves the page as laid out.
     */
    public void getDetail(){
        Map<String, Object> map = new HashMap<>();
        map.put("id",jobId);
        String publickKeyData = CommonUtils.buildAgentString();
        Map<String, String> encrypt = DesParamCrypto.buildEncryptedParams(map);
        String sign = CommonUtils.buildSignature(encrypt, ApiUrl.JOB_PUB_DETAIL, publickKeyData);

        ApiBase.getHttpService().getPbDetail(sign,publickKeyData,encrypt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<JobDetailBean>>(){

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        // The disposable is kept only when the collection exists, so the request
                        // can be disposed with the screen's other requests.
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onNext(ResponseTemplate<JobDetailBean> response) {
                        // The data may be null; dealDate returns early in that case.
                        dealDate(response.getData());

                    }
                });


    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        findViewById(R.id.llBack).setOnClickListener(this);
        ((ImageView)findViewById(R.id.ivBackWhite)).setImageResource(R.mipmap.bbjg_img_back);
        ((TextView)findViewById(R.id.tvTitle)).setText("职位详情");

        binding.tvMore.setOnClickListener(this);
        // The id must be read before getDetail below, because the request sends it.
        jobId = getIntent().getStringExtra(Constants.intentJobId);

        // Both bottom buttons share this listener; their current tags decide the action.
        binding.tvBottomAction1.setOnClickListener(this);
        binding.tvBottomAction2.setOnClickListener(this);

        getDetail();
    }


    /**
     * The two bottom buttons go to dealBtn, the back area closes the screen, and the iv_weixin
     * view reveals the more-actions area.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_bottom_action1:
            case R.id.tv_bottom_action2:
                dealBtn(v);
                break;
            case R.id.iv_weixin:
                binding.layoutMoreActions.setVisibility(View.VISIBLE);
                binding.tvMore.setVisibility(View.GONE);
                break;
            case R.id.llBack:
                finish();
                break;
        }
    }

    /**
     * Requests the job's remaining daily refresh count with version 1, then hands the result and
     * the same id to showRefreshConfirm on the main thread. Request errors are shown as a toast.
     */
    public void requestRefresh(String id){

        Map<String, Object> map = new HashMap<>();
        map.put("jobId",id);
        map.put("version",1);
        String publickKeyData = CommonUtils.buildAgentString();
        Map<String, String> encrypt = DesParamCrypto.buildEncryptedParams(map);

        String sign = CommonUtils.buildSignature(encrypt, ApiUrl.JOB_REFRESH_DATA, publickKeyData);

        ApiBase.getHttpService().getData(sign,publickKeyData,encrypt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<JobRefreshBean>>(){
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        CommonUtils.showToast(e.message);
                    }
                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }
                    @Override
                    public void onNext(ResponseTemplate<JobRefreshBean> response) {
                        JobRefreshBean data = response.getData();
                        showRefreshConfirm(data, id);
                    }
                });
    }

    /**
     * Sends the new status for the job. The response body is ignored, and success only redraws the
     * bottom buttons with the status that was requested, since the captured argument is used
     * rather than a value read back. Request errors are shown as a toast and leave the buttons
     * unchanged.
     */
    public void changeJobStatus(String id, int status){
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("status",status);
        String publickKeyData = CommonUtils.buildAgentString();
        Map<String, String> encrypt = DesParamCrypto.buildEncryptedParams(map);

        String sign = CommonUtils.buildSignature(encrypt, ApiUrl.JOB_PUB_OPJOB, publickKeyData);

        ApiBase.getHttpService().opJob(sign,publickKeyData,encrypt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate>(){

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {

                        CommonUtils.showToast(e.message);
                    }

                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }

                    @Override
                    public void onNext(ResponseTemplate templateBean) {
                        dealBottomView(status);
                    }
                });
    }

    /**
     * Performs the refresh after the user confirmed, sending the same jobId and version as
     * requestRefresh but signed for the confirm URL. Success shows a toast and does not reload the
     * details.
     */
    public void confirmRefresh(String id){
        Map<String, Object> map = new HashMap<>();
        map.put("jobId",id);
        map.put("version",1);
        String publickKeyData = CommonUtils.buildAgentString();
        Map<String, String> encrypt = DesParamCrypto.buildEncryptedParams(map);

        String sign = CommonUtils.buildSignature(encrypt, ApiUrl.JOB_REFRESH_CONFIRM, publickKeyData);

        ApiBase.getHttpService().refreshConfirm(sign,publickKeyData,encrypt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseTemplate<JobRefreshMoneyBean>>(){
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        CommonUtils.showToast(e.message);
                    }
                    @Override
                    public void onNetWorkError() {
                        super.onNetWorkError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (disposables != null) {
                            disposables.add(d);
                        }
                    }
                    @Override
                    public void onNext(ResponseTemplate<JobRefreshMoneyBean> response) {
                        CommonUtils.showToast("刷新成功");
                    }
                });
    }
}
