/*
 * Settings screen for push and notification switches, agreement, privacy and SDK pages, logout,
 * and account cancellation. initAllMembersView wires the click targets to onClick or inline
 * lambdas, restores the push switch from ShareDataStore, and hides the account rows when there is
 * no token. Logout and cancellation each send a signed request, and on success they go through
 * dealLogout, which stops push, clears the stored login object and token, and closes the screen.
 * onResume re-syncs the notification switch with the system setting, because the user changes that
 * setting outside the app. queryUserConfig fills phoneItem and wxItem from the server's contact
 * list.
 */
package com.teltevik.jgkz.ui.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.UserConcatBean
import com.teltevik.jgkz.bean.UserConcatInfoBean
import com.teltevik.jgkz.cim.CIMPushManager
import com.teltevik.jgkz.databinding.BbjgAcPersonSetBinding
import com.teltevik.jgkz.push.PushHelper
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.ShareDataStore
import com.teltevik.jgkz.widget.VerifyCodeDialog
import com.teltevik.jgkz.widget.dialog.ConfirmDialog
import com.teltevik.jgkz.listener.ConfirmListener
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PersonSetActivity : BaseActivity<BbjgAcPersonSetBinding>(), View.OnClickListener {
    /**
     * Contact entries from the last queryUserConfig response, one with code "mobile" and one with
     * code "wx"; each stays null until a matching entry arrives.
     */
    private var phoneItem: UserConcatBean? = null
    private var wxItem: UserConcatBean? = null
    /**
     * Preference key for the push switch: 1 means on, 0 means off, and a missing value reads as 1.
     */
    private val IS_PUSH = "is_push"

    private fun dealNotice() {
        val enable: Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // The switch only mirrors the system setting and is changed only when the two differ. The
        // change is posted 100 ms later on a Handler bound to the calling thread's looper.
        if (enable != binding.switchNotice.isChecked) {
            Handler().postDelayed(Runnable { binding.switchNotice.setChecked(enable) }, 100)
        }
    }

    /**
     * 用户注销
     */
    private fun userCancel(phone: String) {
        val params: MutableMap<String, Any> = HashMap()
        // The phone number is encrypted on its own with encryptDes, and then the whole map goes
        // through buildEncryptedParams. The signature covers that encrypted string, the endpoint
        // and the agent string.
        params["smobile"] = DesParamCrypto.encryptDes(phone)
        params["userId"] = CommonUtils.getUserId().toString()
        val agent = CommonUtils.buildAgentString()
        val desStr = DesParamCrypto.buildEncryptedParams(params)
        val signature = CommonUtils.buildSignature(desStr, ApiUrl.USER_CANCLE, agent)
        val api = ApiBase.getHttpService().cancleUser(signature, agent, desStr)
        api.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    // Any successful response runs the logout cleanup with a success message.
                    // Errors only show the server message, and the user stays signed in.
                    dealLogout("注销成功")
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }
            })
    }

    /**
     * A later entry with the same code overwrites an earlier one. A null or empty list leaves both
     * fields as they were, so values from an earlier response remain.
     */
    fun dealData(bean: UserConcatInfoBean?) {
        if (bean != null && bean.userConcats != null && !bean.userConcats!!.isEmpty()) {
            for (userConcatBean in bean.userConcats!!) {
                if ("mobile".equals(userConcatBean.code)) {
                    phoneItem = userConcatBean
                } else if ("wx".equals(userConcatBean.code)) {
                    wxItem = userConcatBean
                }
            }
        }
    }

    /**
     * Stops the push connection, unbinds the alias "tm" plus the user id, stores null under
     * "loginInfo", empties the token preference and closes the screen. Logout passes an empty
     * message here.
     */
    fun dealLogout(message: String) {
        showMessage(message)
        CIMPushManager.stop(this)
        PushHelper.unBindAlias(this, "tm" + CommonUtils.getUserId())
        CommonUtils.saveObject(this, null, "loginInfo")
        ShareDataStore.putStringPref(Constants.tokenKey, "")
        finish()
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        val tvTitle = findViewById<TextView>(R.id.title_name)
        tvTitle.text = "设置"
        val ivIcon: ImageView = findViewById<ImageView>(R.id.title_icon)
        ivIcon.setImageResource(R.drawable.bbjg_ic_logo)
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        binding.layoutCancel.setOnClickListener(this)
        binding.layoutLogout.setOnClickListener(this)
        binding.layoutAgreement.setOnClickListener(this)
        binding.layoutPrivacy.setOnClickListener(this)
        binding.layoutAbout.setOnClickListener(this)
        binding.layoutCancelXy.setOnClickListener(this)
        binding.layoutSetNotify.setOnClickListener(this)
        // The listener toggles the switch itself from its current checked state and stores the new
        // state as 1 or 0 under IS_PUSH.
        binding.switchPush.setOnClickListener { v ->
            val isChecked = !binding.switchPush.isChecked
            binding.switchPush.setChecked(isChecked)
            if (isChecked) {
                ShareDataStore.putIntPref(IS_PUSH, 1)
            } else {
                ShareDataStore.putIntPref(IS_PUSH, 0)
            }
        }
        // With a default of 1, push counts as on until the user turns it off; the off state is
        // applied to the switch after a 100 ms delay.
        val pref = ShareDataStore.getIntPref(IS_PUSH, 1)
        if (pref == 0) {
            Handler().postDelayed(Runnable { binding.switchPush.setChecked(false) }, 100)
        }
        // The notice switch opens the system notification settings instead of toggling, and
        // dealNotice in onResume then shows whatever the user chose there.
        binding.switchNotice.setOnClickListener({ v -> AppJumpHelper.openNotificationSettings(this) })
        // Without a token, the cancellation and logout rows and their divider lines are hidden.
        if (!CommonUtils.hasToken()) {
            binding.layoutCancel.visibility = View.GONE
            binding.layoutLogout.visibility = View.GONE
            binding.lineCancel.visibility = View.GONE
            binding.lineLogout.visibility = View.GONE
        }
        binding.layoutSdkList.setOnClickListener { v -> AppJumpHelper.openSdkList(this) }
        binding.layoutInfoCollect.setOnClickListener { v -> AppJumpHelper.openInfoCollectList(this) }
        // Closes this screen when CancelXYActivity returns RESULT_OK; any other result keeps it
        // open.
        cancelXYIntent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }
    }

    fun logout() {
        val agent = CommonUtils.buildAgentString()
        // Logout has no parameters, so the signature is built from null instead of an encrypted
        // parameter string.
        val signature = CommonUtils.buildSignature(null, ApiUrl.USER_LOGOUT, agent)
        val api = ApiBase.getHttpService().logout(signature, agent)
        api.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    dealLogout("")
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }
            })
    }

    override fun onClick(v: View) {
        // Dispatches by view id; an id not listed here does nothing.
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_cancel_xy -> {
                // Starts the screen through the launcher so its result reaches the callback
                // registered in initAllMembersView.
                cancelXYIntent!!.launch(Intent(this, CancelXYActivity::class.java))
            }
            R.id.mAbout -> {
                startActivity(Intent(this, AboutActivity::class.java))
            }
            R.id.tv_cancel -> {
                // The dialog collects the phone number, and the number it returns is passed to
                // userCancel.
                VerifyCodeDialog(this)
                    .withCodeListener { phone -> userCancel(phone) }
                    .withTitle("温馨提示").show()
            }
            R.id.tv_set_notify -> {
                AppJumpHelper.openAppSettings(this, "com.teltevik.jgkz")
            }
            R.id.tv_logout -> {
                // Logout runs only after the user confirms; cancel does nothing.
                ConfirmDialog(this).withListener(object : ConfirmListener {
                    override fun sure() {
                        logout()
                    }

                    override fun cancel() {}
                }).withTitle("温馨提示").withMessage("您确定退出该账号吗?").withSureText("确定").withCancelText("取消").show()
            }
        }
    }

    /**
     * Assigned in initAllMembersView; onClick dereferences it with !!, so it must be set before
     * that branch runs.
     */
    private var cancelXYIntent: ActivityResultLauncher<Intent>? = null

    override fun onResume() {
        super.onResume()
        dealNotice()
    }

    fun queryUserConfig() {
        // With no stored token, no request is sent and phoneItem and wxItem stay as they are.
        if (!CommonUtils.hasToken()) {
            return
        }
        val agent = CommonUtils.buildAgentString()
        val signature =
            CommonUtils.buildSignature(null, ApiUrl.USER_QUERY_USER_CONFIG, agent)
        val api =
            ApiBase.getHttpService().queryUserConfig(signature, agent)
        api.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<UserConcatInfoBean>>() {
                override fun onNext(responseTemplate: ResponseTemplate<UserConcatInfoBean>) {
                    dealData(responseTemplate.data)
                }

                // Failures are ignored here, so the existing contact fields are kept.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {}
                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables?.add(d)
                }
            })
    }
}
