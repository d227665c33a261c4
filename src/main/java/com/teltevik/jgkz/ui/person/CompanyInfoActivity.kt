/*
 * Screen bound to BbjgAcCompanyInfoBinding whose initAllMembersView setup hook is empty, so
 * nothing is configured here.
 */
package com.teltevik.jgkz.ui.person

import android.os.Bundle
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.databinding.BbjgAcCompanyInfoBinding

class CompanyInfoActivity : BaseActivity<BbjgAcCompanyInfoBinding>() {

    override fun initAllMembersView(savedInstanceState: Bundle?) {

    }
}
