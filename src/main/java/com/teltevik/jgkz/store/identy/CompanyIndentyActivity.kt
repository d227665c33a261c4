/*
 * Runs the company verification screen: it uploads a business licence image or a company logo, has
 * the licence read by the server, and submits the result. On start, getCmpIdentity fills the
 * screen from any identity the server already holds. Tapping the licence or logo sets isSelLogo
 * and then opens the photo picker through ApplyPhotoPermissionUtil. The picked file is uploaded to
 * OSS in upLoadPic, and dealImg sends the returned URL to either the logo or the licence. A
 * licence URL triggers realCompany, which sets realSuccess. The submit button relies on selImgUrl,
 * realSuccess and indentyStatus, calls verifyLp, and then moves on to PersonRealActivity.
 */
package com.teltevik.jgkz.store.identy

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.sdk.android.oss.OSS
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.CompanyIndentityBean
import com.teltevik.jgkz.bean.CompanyInfoBean
import com.teltevik.jgkz.bean.Credentials
import com.teltevik.jgkz.databinding.BbjgAcCompanyIndentyBinding
import com.teltevik.jgkz.utils.ApplyPhotoPermissionUtil
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.OssUploader
import com.teltevik.jgkz.utils.StoragePathUtil
import com.teltevik.jgkz.widget.PreviewPictureDialog
import io.reactivex.disposables.Disposable
import com.luck.picture.lib.PictureSelector
import com.teltevik.jgkz.listener.OssInitCallback
import com.teltevik.jgkz.listener.UploadCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The activity is its own click listener, so every view registered in initAllMembersView is
 * handled by the single when block in onClick.
 */
class CompanyIndentyActivity : BaseActivity<BbjgAcCompanyIndentyBinding?>(), View.OnClickListener {
    

    /**
     * An empty value means no licence is present, and onClick uses that to choose between
     * previewing and picking a new image.
     */
    var selImgUrl: String = "" //选择的营业执照图片,上传完成URL
    var companyLogoUrl: String = "" //公司logo
    /**
     * Decides whether the next uploaded URL becomes the logo or the licence, so onClick must set
     * it before calling changeLogo.
     */
    var isSelLogo = false

    /**
     * Stays 0 unless getCmpIdentity returns a positive status, and becomes 2 after verifyLp
     * succeeds. At 2 the submit button skips every check, and tapping the licence no longer opens
     * the picker.
     */
    var indentyStatus = 0
    /**
     * Gates submission: it is true only after recognition returns both a name and an ID, or after
     * the server reports an existing identity.
     */
    var realSuccess = false
    var faceStatus = 0
    var realNamed = 0

    /**
     * Created lazily and kept, so onRequestPermissionsResult can pass permission results back to
     * the same instance that asked for them.
     */
    var applyUtil: ApplyPhotoPermissionUtil? = null

    /**
     * The logo path passes true and the licence path passes false for isCompress.
     */
    private fun changeLogo(isCompress: Boolean) {
        if (applyUtil == null) {
            applyUtil = ApplyPhotoPermissionUtil()
        }
        applyUtil!!.getPermission(this, 1, isCompress)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are forwarded only if a picker was ever requested. Otherwise applyUtil is still
        // null and the results are ignored.
        if (applyUtil != null) {
            applyUtil!!.dealRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            // Only the picker result with request code 188 is handled, and only the first selected
            // item is uploaded.
            if (requestCode == 188) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null && selectList.size > 0) {
                    val comprassPath = StoragePathUtil.getPathUrl(selectList[0])
                    upLoadPic(comprassPath)
                }
            }
        }
    }

    private fun upLoadPic(comprassPath: String) {
        // Copies the flag into a local that the callbacks capture, so the upload target is fixed
        // at pick time even if the user taps the other button before the upload finishes.
        val selLogo = isSelLogo
        OssUploader.initOss(this, object : OssInitCallback {
            override fun initOssFail() {
                // On an OSS init failure the loading indicator is dismissed here, while an upload
                // failure below only shows a message.
                showMessage("图片配置获取失败")
                dismiss()
            }

            override fun initOssSuccess(oss: OSS?, credentials: Credentials?) {
                OssUploader.uploadImage(
                    comprassPath, oss, credentials, object : UploadCallback {
                        override fun fail(msg: String?) {
                            showMessage("上传失败")
                        }

                        override fun uploadSuccess(ulr: String) {
                            // This callback may not run on the main thread, which is why dealImg
                            // switches to the UI thread before touching views.
                            dealImg(ulr, selLogo)
                        }
                    }
                )
            }
        })
    }

    /**
     * 上传完成后处理图片地址
     */
    fun dealImg(url: String, selLogo: Boolean = isSelLogo) {
        // A null binding makes binding!! throw NullPointerException, which is caught and printed
        // instead of crashing the app.
        runOnUiThread {
            try {
                if (selLogo) {
                    companyLogoUrl = url
                    MediaUtils.loadCircleImage(this, companyLogoUrl, binding!!.ivLogoImg, 0)


                    binding!!.ivLogoImg.visibility = View.VISIBLE
                    binding!!.ivDelLogo.visibility = View.VISIBLE
                } else {
                    selImgUrl = url
                    loadImg()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    fun loadImg() {
        // Resetting this blocks submission until the new recognition request has succeeded.
        realSuccess = false

        binding!!.ivLicence.visibility = View.VISIBLE
        binding!!.ivDel.visibility = View.VISIBLE

        MediaUtils.loadTransformedImage(this, selImgUrl, binding!!.ivLicence, 5)
        binding!!.tvCompanyName.text = "识别中"
        binding!!.tvCreditNo.text = "识别中"
        realCompany()
    }

    /**
     * 实名公司
     */
    private fun realCompany() {
        // The loading indicator shown here is dismissed in both onNext and onError.
        showLoading()
        val mapPost: MutableMap<String, Any> = HashMap()
        mapPost["url"] = selImgUrl

        // The logo is sent only if one has already been uploaded, and version is always 2.
        if (!TextUtils.isEmpty(companyLogoUrl)) {
            mapPost["cmplogo"] = companyLogoUrl
        }

        mapPost["version"] = 2
        val agentInfo = CommonUtils.buildAgentString()
        // Parameters are encrypted first, and the signature is then built over the encrypted
        // payload, the endpoint constant and the agent string. verifyLp follows the same steps,
        // and getCmpIdentity signs null because it sends no body.
        val encryptedParam = DesParamCrypto.buildEncryptedParams(mapPost)
        val sign =
            CommonUtils.buildSignature(encryptedParam, ApiUrl.USER_IDENTITY_GETBUSINESS, agentInfo)
        ApiBase.getHttpService().getBusiness(sign, agentInfo, encryptedParam)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<CompanyInfoBean>>() {
                override fun onNext(responseTemplate: ResponseTemplate<CompanyInfoBean>) {
                    dismiss()
                    val item = responseTemplate.data
                    dealCompanyData(item)
                }

                // Adds the subscription to the inherited disposables collection when that
                // collection is non-null.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables!!.add(d)
                    }
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    dismiss()
                    showMessage(responeThrowable.message)
                }
            })
    }

    /**
     * A null item leaves the "识别中" placeholders in place and realSuccess false. If the name is
     * present but enterpriseId is empty, both texts are shown but realSuccess stays false, so
     * submitting shows the re-upload message.
     */
    fun dealCompanyData(item: CompanyInfoBean?) {
        if (item != null) {
            binding!!.tvCompanyName.text = item.enterprise_name_ch
            binding!!.tvCreditNo.text = item.enterpriseId
            if (!TextUtils.isEmpty(item.enterprise_name_ch) && !TextUtils.isEmpty(item.enterpriseId)) realSuccess =
                true
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_back -> finish()  //返回键
            R.id.ll_lp -> {
                // The checks run in order: status 2 goes straight on, then a missing image is
                // reported, then a failed recognition.
                if (indentyStatus == 2) {
                    goReal()
                } else if (TextUtils.isEmpty(selImgUrl)) {
                    showMessage("请上传营业执照")
                } else if (!realSuccess) {
                    showMessage("营业执照还未识别成功，请重新上传")
                } else {
                    val mapPost = HashMap<String, Any>()
                    if (!TextUtils.isEmpty(companyLogoUrl)) {
                        mapPost["cmplogo"] = companyLogoUrl
                    }
                    // The short name is trimmed, and a blank result is left out of the request
                    // entirely.
                    val simpleName = binding!!.etSimpleName.text.toString().trim()
                    if (!TextUtils.isEmpty(simpleName)) {
                        mapPost["simpleName"] = simpleName
                    }

                    mapPost["version"] = 2
                    verifyLp(mapPost)
                }
            }

            // With a licence present, a tap only previews it. Without one, and unless status is 2,
            // the picker opens in licence mode without compression.
            R.id.iv_lp -> if (!TextUtils.isEmpty(selImgUrl)) {
                showImg(selImgUrl)
            } else if (indentyStatus != 2) {
                isSelLogo = false
                changeLogo(false)
            }

            R.id.iv_del -> {
                // Clearing the licence also drops realSuccess and puts the "等待识别" placeholders
                // back. indentyStatus is left unchanged.
                realSuccess = false
                binding!!.ivDel.visibility = View.GONE
                binding!!.tvCompanyName.text = "等待识别"
                binding!!.tvCreditNo.text = "等待识别"
                binding!!.ivLicence.visibility = View.GONE
                selImgUrl = ""
            }

            // If a logo exists, a tap previews it. Otherwise the picker opens in logo mode with
            // compression.
            R.id.iv_logo -> if (!TextUtils.isEmpty(companyLogoUrl)) {
                showImg(companyLogoUrl)
            } else {
                isSelLogo = true
                changeLogo(true)
            }

            R.id.iv_delLogo -> {
                binding!!.ivDelLogo.visibility = View.GONE
                companyLogoUrl = ""
                binding!!.ivLogoImg.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * 预览图片
     */
    private fun showImg(imgUrl: String) {
        // Wraps the URL in a one-item list and opens the preview at index 0.
        if (!TextUtils.isEmpty(imgUrl)) {
            val images: MutableList<String> = ArrayList()
            images.add(imgUrl)
            val previewPictureDialog = PreviewPictureDialog(this)
            previewPictureDialog.showImages(images, 0)
            previewPictureDialog.show()
        }
    }

    /**
     * 验证营业执照
     */
    private fun verifyLp(mapPost: MutableMap<String, Any>) {
        showLoading()
        val agentInfo = CommonUtils.buildAgentString()
        val encryptedParam = DesParamCrypto.buildEncryptedParams(mapPost)
        val sign =
            CommonUtils.buildSignature(encryptedParam, ApiUrl.USER_IDENTITY_VERIFYLP, agentInfo)
        ApiBase.getHttpService().verifyLp(sign, agentInfo, encryptedParam)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                // The response body is ignored, so any onNext counts as success. The status is set
                // to 2 before leaving the screen.
                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    dismiss()
                    indentyStatus = 2
                    goReal()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables!!.add(d)
                    }
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    dismiss()
                    showMessage(responeThrowable.message)
                }
            })
    }

    /**
     * Passes intentType 1 and finishes this activity, so going back from PersonRealActivity does
     * not return here.
     */
    private fun goReal() {
        val intent = Intent(this, PersonRealActivity::class.java)
        intent.putExtra(Constants.intentType, 1)
        startActivity(intent)
        finish()
    }

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        (findViewById<View>(R.id.tv_common_title) as TextView).text = "企业认证"
        (findViewById<View>(R.id.iv_common_more) as ImageView).setImageResource(R.drawable.ic_scan)
        findViewById<View>(R.id.tv_back).setOnClickListener(this)
        // The explanatory strings are HTML-formatted resources, so they are parsed with
        // Html.fromHtml before being shown.
        binding!!.tvCompanyS1.text = Html.fromHtml(resources.getString(R.string.company_s1))
        binding!!.ivLp.setOnClickListener(this)
        binding!!.ivLogo.setOnClickListener(this)
        binding!!.llLp.setOnClickListener(this)
        binding!!.ivDelLogo.setOnClickListener(this)
        binding!!.ivDel.setOnClickListener(this)
        binding!!.tvCompanyS2.text = Html.fromHtml(resources.getString(R.string.company_s2))

        // Loads any existing verification so the screen opens prefilled.
        getCmpIdentity()
    }

    //公司认证信息
    private fun getCmpIdentity() {
        val agentInfo = CommonUtils.buildAgentString()
        val sign =
            CommonUtils.buildSignature(null, ApiUrl.USER_IDENTITY_CMPIDENTITY, agentInfo)
        ApiBase.getHttpService().getCmpIdentity(sign, agentInfo).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                MySubscriber<ResponseTemplate<CompanyIndentityBean>>() {
                override fun onNext(responseTemplate: ResponseTemplate<CompanyIndentityBean>) {
                    val item = responseTemplate.data
                    if (item != null) realNamed = item.realNamed
                    // Only a positive status restores state. Setting realSuccess to true lets the
                    // user submit without re-recognising the stored licence.
                    if (item != null && item.status > 0) {
                        indentyStatus = item.status
                        realSuccess = true
                        binding!!.tvCompanyName.text = item.companyName
                        binding!!.tvCreditNo.text = item.creditNo
                        selImgUrl = item.imgUrl
                        binding!!.etSimpleName.setText(item.simpleName)
                        MediaUtils.loadImage(this@CompanyIndentyActivity, selImgUrl, binding!!.ivLicence)
                        // The delete buttons appear only at status 1. At other statuses the
                        // restored images cannot be removed from this screen.
                        if (indentyStatus == 1) {
                            binding!!.ivDel.visibility = View.VISIBLE
                        }
                        if (indentyStatus == 1 && !TextUtils.isEmpty(item.cmplogo)) binding!!.ivDelLogo.visibility =
                            View.VISIBLE
                        if (!TextUtils.isEmpty(item.cmplogo)) {
                            MediaUtils.loadImageDefault(
                                this@CompanyIndentyActivity,
                                item.cmplogo, binding!!.ivLogoImg
                            )
                            companyLogoUrl = item.cmplogo
                        }

                        if (indentyStatus == 2) companyLogoUrl = item.cmplogo
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables!!.add(d)
                    }
                }

                // Nothing needs dismissing here because this request never shows the loading
                // indicator.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }
            })
    }
}
