/*
 * Shows the signed-in user's settings: avatar, phone and WeChat contact entries, push and
 * notification switches, and actions to log out or cancel the account. Every time the screen
 * resumes, queryUserConfig fetches the user's config, and dealData copies the matching contact
 * entries into phoneItem, wxItem and backWxItem. onClick later reads those fields to prefill the
 * edit screens. A picker result with request code 188 flows through onActivityResult, then
 * upLoadPic (OSS init, then upload), then updateInfo, which saves the URL as the avatar. Every
 * network call builds an agent string, encrypted params and a signature, then adds its
 * subscription to the base class's disposables.
 */
package com.teltevik.jgkz.store.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat

import com.alibaba.sdk.android.oss.OSS
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.ClosePage
import com.teltevik.jgkz.bean.Credentials
import com.teltevik.jgkz.bean.UserConcatBean
import com.teltevik.jgkz.bean.UserConcatInfoBean
import com.teltevik.jgkz.cim.CIMPushManager
import com.teltevik.jgkz.databinding.BbjgAcPersonSetStroreBinding
import com.teltevik.jgkz.push.PushHelper
import com.teltevik.jgkz.ui.person.AboutActivity
import com.teltevik.jgkz.utils.AppJumpHelper
import com.teltevik.jgkz.utils.ApplyPhotoPermissionUtil
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.GlideImageLoader
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.OssUploader
import com.teltevik.jgkz.utils.ShareDataStore
import com.teltevik.jgkz.utils.StoragePathUtil
import com.teltevik.jgkz.widget.VerifyCodeDialog
import com.teltevik.jgkz.widget.dialog.ConfirmDialog
import com.luck.picture.lib.entity.LocalMedia

import io.reactivex.disposables.Disposable
import com.teltevik.jgkz.listener.ConfirmListener
import com.teltevik.jgkz.listener.OssInitCallback
import com.teltevik.jgkz.listener.UploadCallback

import com.luck.picture.lib.PictureSelector

import java.util.HashMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import com.luck.picture.lib.config.PictureMimeType

class PersonSetActivity: BaseActivity<BbjgAcPersonSetStroreBinding>(), View.OnClickListener {
    /**
     * Created on the first avatar tap and kept afterwards; onRequestPermissionsResult forwards to
     * it, so permission results that arrive while it is null are dropped.
     */
    var applyUtil: ApplyPhotoPermissionUtil? = null
    /**
     * The contact entry with code "mobile", filled by dealData and read by onClick to prefill
     * SetPhoneInfoActivity.
     */
    var phoneItem: UserConcatBean? = null
    /**
     * The contact entry with code "wx", filled by dealData and read by onClick to prefill
     * SetWxInfoActivity.
     */
    var wxItem: UserConcatBean? = null
    /**
     * The contact entry with code "backvx"; the screen only shows that it exists ("已设置"), and its
     * fvalue goes to SetBackWxActivity under Constants.encryptedKey.
     */
    private var backWxItem: UserConcatBean? = null

    /**
     * Preference key holding 1 for push on and 0 for off; reads default to 1 when nothing is
     * stored.
     */
    private val IS_PUSH = "is_push"
    /**
     * Reuses one ApplyPhotoPermissionUtil instance so that the permission callback reaches the
     * same object that made the request.
     */
    private fun changeLogo() {
        if (null == applyUtil) {
            applyUtil  = ApplyPhotoPermissionUtil()
        }
        applyUtil?.getPermission(this, 1, true)
    }

    // Keeps the notice switch in sync with the system notification setting
    private fun dealNotice(){
        // Read on every onResume, so the switch follows a change the user made in system settings
        // while away from the screen.
        val isEnable = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (isEnable != binding.switchNotice.isChecked) {
            // The switch is set only when it disagrees with the system, and the value is applied
            // 100 ms later on the current thread's looper rather than at once.
            Handler().postDelayed({ binding.switchNotice.setChecked(isEnable)}, 100)
        }
    }

    /**
     * Both branches ask for one image, cropped to 200x200 with a fixed frame, compressed with a
     * minimum size of 100, and delivered under request code 188. The gallery branch adds a
     * 4-column grid and excludes GIFs.
     */
    private fun selPhoto(isCamera: Boolean) {
        if (isCamera) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideImageLoader.getInstance())
                    .isCamera(isCamera)
                    .maxSelectNum(1)
                    .previewEggs(true)
                    .isCompress(true)
                    .minimumCompressSize(100)
                    .isPreviewImage(true)
                    .enableCrop(true)
                    .showCropFrame(true)
                    .showCropGrid(false)
                    .isDragFrame(true)
                    .cropImageWideHigh(200, 200)
                    .selectionMode(1)
                    .isAndroidQTransform(true)
                    .forResult(188)
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageLoader.getInstance())
                    .isCamera(isCamera)
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .isGif(false)
                    .previewEggs(true)
                    .isCompress(true)
                    .minimumCompressSize(100)
                    .isPreviewImage(true)
                    .enableCrop(true)
                    .cropImageWideHigh(200, 200)
                    .showCropFrame(true)
                    .showCropGrid(false)
                    .isDragFrame(true)
                    .selectionMode(1)
                    .isAndroidQTransform(true)
                    .forResult(188)
        }
    }

    /**
     * Runs in two async steps: OSS init supplies the client and credentials, then the upload runs,
     * and only the resulting URL reaches updateInfo. An init failure shows a message and calls
     * dismiss(); an upload failure only shows a message.
     */
    private fun upLoadPic(imgUrl: String) {
        OssUploader.initOss(this, object: OssInitCallback{
            override fun initOssSuccess(oss: OSS?, credentials: Credentials?) {
                OssUploader.uploadImage(imgUrl, oss, credentials, object: UploadCallback{
                    override fun uploadSuccess(ulr: String) {
                        updateInfo(ulr)
                    }

                    override fun fail(errorMsg: String?) {
                        showMessage("上传失败")
                    }

                })
            }

            override fun initOssFail() {
                showMessage("图片配置获取失败")
                dismiss()
            }
        })
    }

    /**
     * Sends the single field "ico". The map is encrypted first, and the signature covers the
     * encrypted params, the endpoint path and the agent string, the same pattern the other
     * requests use.
     */
    fun updateInfo(imgUlr: String) {
        val params = HashMap<String, Any>()
        params["ico"] = imgUlr
        val agent = CommonUtils.buildAgentString()
        val reqParams = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(reqParams, ApiUrl.USER_UPDATE_INFO, agent )
        ApiBase.getHttpService().updateInfo(sign, agent, reqParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>(){
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Adds the subscription to the base class's shared disposables so it can
                        // be disposed together with the others; the ?. call skips this when that
                        // collection is null.
                        disposables?.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<*>) {
                        // The avatar is redrawn from the uploaded remote URL, and only after the
                        // server accepts the update; a failed update leaves the old picture.
                        MediaUtils.loadImage(this@PersonSetActivity, imgUlr, binding!!.ivLogo)
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }
                })
    }

    /**
     * The phone number is DES-encrypted on its own and then encrypted again as part of the whole
     * map. The user id is sent as a string.
     */
    private fun userCancel(phone: String) {
        val params = HashMap<String, Any>()
        val smobile = DesParamCrypto.encryptDes(phone)
        params["smobile"] = smobile
        params["userId"] = CommonUtils.getUserId().toString()
        val agent = CommonUtils.buildAgentString()
        val reqParams = DesParamCrypto.buildEncryptedParams(params)
        val sign = CommonUtils.buildSignature(reqParams, ApiUrl.USER_CANCLE, agent )
        ApiBase.getHttpService().cancleUser(sign, agent, reqParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>(){
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables?.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<*>) {
                        // A successful cancellation runs the same local cleanup as logout, passing
                        // a success message to show.
                        dealLogout("注销成功")
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }
                })
    }

    /**
     * A null item does nothing. Each contact is matched by its code string, so a later entry with
     * the same code overwrites an earlier one, and unknown codes are ignored. The fields are never
     * cleared, so an entry loaded earlier stays if a new response lacks that code.
     */
    fun dealData(item: UserConcatInfoBean?) {
        item?.let {
            MediaUtils.loadImage(this@PersonSetActivity, it.ico, binding.ivLogo)
            if (!it.userConcats.isNullOrEmpty()) {
                // This loop variable shadows the outer item; inside the loop, item means one
                // contact entry.
                for (item in it.userConcats!!){
                    if ("mobile" == item.code) {
                        phoneItem = item
                    }else if ("wx" == item.code) {
                        wxItem = item
                    }else if ("backvx" == item.code) {
                        backWxItem = item
                    }
                }
                // Labels change only for entries that were found; the other labels keep their
                // current text.
                phoneItem?.let {
                    binding.tvPhone.text = it.fvalue
                }
                wxItem?.let {
                    binding.tvWx.text = it.fvalue
                }
                backWxItem?.let {
                    binding.tvBackWx.text = "已设置"
                }

            }
        }
    }

    /**
     * Always runs the full cleanup, even when msg is empty (the logout path). The push alias is
     * "tm" plus the user id, so user 42 unbinds "tm42", and it is built before the saved login
     * info is overwritten with null.
     */
    fun dealLogout(msg: String) {
        showMessage(msg)
        CIMPushManager.stop(this)
        PushHelper.unBindAlias(this, "tm" + CommonUtils.getUserId())
        CommonUtils.saveObject(this, null, "loginInfo")
        ShareDataStore.putStringPref(Constants.tokenKey, "")
        // Posted before the login screen starts, so subscribers listening for ClosePage(3) can
        // close their pages; then this activity finishes too.
        EventBus.getDefault().post(ClosePage(3))
        AppJumpHelper.startLoginIfAllowed(this)
        finish()
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.actionbar_title).text = "设置"
        findViewById<ImageView>(R.id.actionbar_back).setImageResource(R.drawable.bbjg_back_char)
        findViewById<View>(R.id.actionbar_layout).setOnClickListener(this)
        binding.llSetLogo.setOnClickListener(this)
        binding.llSetRegister.setOnClickListener(this)
        binding.llSetMyWx.setOnClickListener(this)
        binding.llSetHideWx.setOnClickListener(this)
        binding.llSetMyPsw.setOnClickListener(this)
        binding.llSetLogOut.setOnClickListener(this)
        binding.tvSetLogOut.setOnClickListener(this)
        binding.aboutVersion.setOnClickListener(this)
        binding.applyPhotoPermission.setOnClickListener(this)
        // The handler sets the switch to the opposite of its current state, then stores 1 or 0 to
        // match.
        binding.switchPush.setOnClickListener {
            val isChecked = !binding.switchPush.isChecked
            binding.switchPush.setChecked(isChecked)
            if (isChecked) {
                ShareDataStore.putIntPref(IS_PUSH, 1)
            } else {
                ShareDataStore.putIntPref(IS_PUSH, 0)
            }
        }
        // Only the off case is applied at startup, after a 100 ms delay. A stored 1 or no stored
        // value leaves the switch as the layout defines it.
        val isPushPer = ShareDataStore.getIntPref(IS_PUSH, 1)
        if (isPushPer == 0) {
            android.os.Handler().postDelayed({ binding.switchPush.setChecked(false)}, 100)
        }
        // Tapping the notice switch opens the system notification settings instead of toggling
        // anything. dealNotice in onResume then aligns the switch with the real setting.
        binding.switchNotice.setOnClickListener(View.OnClickListener {
            AppJumpHelper.openNotificationSettings(this)
        })
    }

    /**
     * Sends no params, so the signature is built from null params. Local state is cleared only
     * after the server replies with success; an error shows a message and keeps the session.
     */
    fun logout() {
        val agent = CommonUtils.buildAgentString()
        val reqParams = null
        val sign = CommonUtils.buildSignature(reqParams, ApiUrl.USER_LOGOUT, agent)
        ApiBase.getHttpService().logout(sign, agent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables?.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<*>) {
                        dealLogout("")
                    }

                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }
                })
    }
    /**
     * Handles only request code 188 with RESULT_OK. Just the first selected item is uploaded, and
     * a null or empty list is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (selectList != null) {
                if (selectList.size > 0) {
                    val path = StoragePathUtil.getPathUrl(selectList[0])
                    upLoadPic(path)
                }
            }
        }
    }

    /**
     * Assumes a non-null view.
     */
    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.actionbar_layout -> finish()
            R.id.ll_set_logo -> changeLogo()
            R.id.ll_set_register -> {
                // Extras are added only when phoneItem has been loaded; before the first config
                // response, the screen opens with none.
                startActivity(Intent(this, SetPhoneInfoActivity::class.java).apply {
                    phoneItem?.let {
                        putExtra(Constants.intentData, it.fvalue)
                        putExtra(Constants.intentType, phoneItem!!.fpublic)
                    }
                })
            }
            R.id.ll_set_my_wx -> {
                // Like the phone row, WeChat extras are added only when wxItem has been loaded.
                startActivity(Intent(this, SetWxInfoActivity::class.java).apply {
                    wxItem?.let {
                        putExtra(Constants.intentData, it.fvalue)
                        putExtra(Constants.intentType, wxItem!!.fpublic)
                    }
                })
            }
            R.id.ll_set_hide_wx -> {
                startActivity(Intent(this, SetBackWxActivity::class.java).apply {
                    backWxItem?.let {
                        putExtra(Constants.encryptedKey, it.fvalue)
                    }
                })
            }
            R.id.ll_set_my_psw -> {
                startActivity(Intent(this, SetPswActivity::class.java))
            }
            // Logging out needs a confirmation. Only "sure" calls logout, and cancel does nothing.
            R.id.ll_set_log_out -> {
                ConfirmDialog(this)
                        .setListener(object : ConfirmListener {
                            override fun sure() {
                                logout()
                            }

                            override fun cancel() {}
                        })
                        .setHeading("温馨提示")
                        .setContent("您确定退出该账号吗?")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .show()
            }
            // Account cancellation goes through VerifyCodeDialog, which passes the phone number it
            // collects to userCancel.
            R.id.tv_set_log_out -> {
                VerifyCodeDialog(this).setOnCodeListener {
                    phone -> userCancel(phone)
                }.setHeading("温馨提示")
                        .show()
            }
            R.id.about_version -> {
                startActivity(Intent(this, AboutActivity::class.java))
            }
            R.id.applyPhotoPermission -> {
                // Opens the system app-details settings for the package name given here as a
                // literal.
                AppJumpHelper.openAppSettings(this, "com.teltevik.jgkz")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded only when applyUtil exists, that is, after the avatar row has been tapped at
        // least once.
        applyUtil?.dealRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Re-queried on every resume, so values saved on the edit screens show up when the user
        // returns here.
        queryUserConfig()
        dealNotice()
    }

    /**
     * Signed with null params like logout, and its result feeds dealData.
     */
    fun queryUserConfig() {
        val agent = CommonUtils.buildAgentString()
        val reqParams = null
        val sign = CommonUtils.buildSignature(reqParams, ApiUrl.USER_QUERY_USER_CONFIG, agent)
        ApiBase.getHttpService().queryUserConfig(sign, agent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<UserConcatInfoBean>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables?.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<UserConcatInfoBean>) {
                        dealData(responseTemplate.data)
                    }

                    // Errors are ignored, so a failed query silently leaves the fields and labels
                    // as they were.
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    }

                    override fun onNetWorkError() {
                        super.onNetWorkError()
                    }
                })
    }
}
