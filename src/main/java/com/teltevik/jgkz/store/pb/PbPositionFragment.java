/*
 * Fragment offering three kinds of position to publish, plus a customer-service link. Each kind
 * tap runs a PublishPermissionChecker and opens PbSelPositionActivity with that kind's code, but
 * only once the checker reports the user as certified.
 */
package com.teltevik.jgkz.store.pb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltevik.jgkz.base.BaseFragment;
import com.teltevik.jgkz.databinding.BbjgAcPbPositionTypeBinding;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.PublishPermissionChecker;
import com.teltevik.jgkz.R;

public class PbPositionFragment extends BaseFragment<BbjgAcPbPositionTypeBinding> implements View.OnClickListener {
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        binding.llTypeParttime.setOnClickListener(this);
        binding.llTypeInternship.setOnClickListener(this);
        binding.llTypeJob.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Kind codes are part-time 0, job 1 and internship 2; the same codes travel on as the
        // intentType extra.
        switch (v.getId()) {
            case R.id.ll_type_internship:
                launchPositionSelect(2);
                break;
            case R.id.ll_type_job:
                launchPositionSelect(1);
                break;
            case R.id.ll_type_parttime:
                launchPositionSelect(0);
                break;
            case R.id.tv_service://客服
                AppJumpHelper.openCustomerService(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * A fresh checker is built for each tap. The derived userType is 1 for code 0 and 2 for codes
     * 1 and 2; for example, internship (2) gives 2. The listener is attached before
     * setUserTypeAndCheck so the callback is in place when the check completes; if it never
     * reports certified, nothing opens.
     */
    private void launchPositionSelect(int type) {
        PublishPermissionChecker publishPermissionChecker = new PublishPermissionChecker(getActivity());
        int userType = type > 0 ? 2 : 1;
        publishPermissionChecker.setListener(new PublishPermissionChecker.OnCertifiedListener() {
            @Override
            public void onCertified() {
                Intent intent = new Intent(getActivity(), PbSelPositionActivity.class);
                intent.putExtra(Constants.intentType, type);
                startActivity(intent);
            }
        });
        publishPermissionChecker.setUserTypeAndCheck(userType);
    }
}
