/*
 * About screen that shows a fixed version label and a rounded launcher icon. initAllMembersView
 * wires five rows to one onClick switch. That switch opens the agreement pages, company info, the
 * version list, or runs a version check.
 */
package com.teltevik.jgkz.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.databinding.BbjgAcAboutUsBinding;
import com.teltevik.jgkz.utils.AppJumpHelper;
import com.teltevik.jgkz.utils.MediaUtils;

import update.VersionChecker;

public class AboutActivity extends BaseActivity<BbjgAcAboutUsBinding> implements View.OnClickListener  {
    /**
     * Replaced with a new instance on each tv_logout tap.
     */
    VersionChecker versionChecker;
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The label is a fixed string, not read from the installed package.
        binding.tvVersion.setText("v1.4.3");
        binding.rlAgreement.setOnClickListener(this);
        binding.rlUserAgreement.setOnClickListener(this);
        binding.rlVersions.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.rlContactUs.setOnClickListener(this);
        MediaUtils.loadRoundedResourceImage(this,R.mipmap.bbjg_ic_launcher,binding.imgLogo,10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_agreement:
                AppJumpHelper.openUvAgreement(this);
                break;
            case R.id.rl_user_agreement:
                AppJumpHelper.openUserAgreement(this);
                break;
            case R.id.rl_contact_us:
                startActivity(new Intent(this, CompanyInfoActivity.class));
                break;
            case R.id.rl_versions:
                Intent intent = new Intent(this, VersionListActivity.class);
                startActivity(intent);
                break;
            // This row runs a version check; it does not log out.
            case R.id.tv_logout:
                versionChecker = new VersionChecker();
                versionChecker.check(this, new VersionChecker.Callback() {
                    @Override
                    public void onVersionChecked(int versionCode) {
                        // Codes up to 43 count as current and show the message. A higher code,
                        // e.g. 44, shows nothing from this callback.
                        if (versionCode<=43){
                            showMessage("已是最新版本");
                        }
                    }

                    @Override
                    public void onCheckFinished() {

                    }
                }, false);
                break;
        }
    }
}
