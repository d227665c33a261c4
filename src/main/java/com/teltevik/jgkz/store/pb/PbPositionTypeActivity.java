/*
 * Activity form of the position-kind chooser, with the same three kind taps, codes and permission
 * check as the fragment, plus close buttons and a ClosePage event that can end the screen. It
 * registers with EventBus when its views are set up and unregisters in onDestroy. It also copies
 * the intent's acId extra into a shared static field for later screens.
 */
package com.teltevik.jgkz.store.pb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.bean.ClosePage;
import com.teltevik.jgkz.databinding.BbjgAcPbPositionTypeBinding;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.Constants;
import com.teltevik.jgkz.utils.PublishPermissionChecker;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import com.teltevik.jgkz.R;

public class PbPositionTypeActivity extends BaseActivity<BbjgAcPbPositionTypeBinding> implements View.OnClickListener {


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_type_parttime:
			launchPositionSelect(0);
			break;
		case R.id.ll_type_internship:
			launchPositionSelect(2);
			break;
		case R.id.ll_type_job:
			launchPositionSelect(1);
			break;
		case R.id.tv_service://客服
			AppJumpHelper.openCustomerService(this);
			break;
		case R.id.btn_close:
		case R.id.e_close:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Mirrors the fragment: codes above 0 become userType 2, code 0 becomes 1, and the next screen
	 * opens only from onCertified.
	 */
	private void launchPositionSelect(int type) {
		PublishPermissionChecker publishPermissionChecker = new PublishPermissionChecker(this);
		int userType = type > 0 ? 2 : 1;
		publishPermissionChecker.setListener(new PublishPermissionChecker.OnCertifiedListener() {
			@Override
			public void onCertified() {
				Intent intent = new Intent(PbPositionTypeActivity.this, PbSelPositionActivity.class);
				intent.putExtra(Constants.intentType, type);
				startActivity(intent);
			}
		});
		publishPermissionChecker.setUserTypeAndCheck(userType);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getEventBusData(ClosePage closeBean) {
		// ClosePage events of type 1 leave this screen open; any other type finishes it, which
		// lets a later step close the chain of screens.
		if (closeBean.getType() == 1) {
			return;
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void initAllMembersView(Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		setmImmersionBar(1086);
		binding.llTypeParttime.setOnClickListener(this);
		binding.llTypeInternship.setOnClickListener(this);
		binding.llTypeJob.setOnClickListener(this);
		binding.tvService.setOnClickListener(this);
    // Overwrites the global Constants.defaultString every time this screen sets up, and sets it to
    // null when the acId extra is absent.
    Constants.defaultString=getIntent().getStringExtra(Constants.acId);
	}
}
