/*
 * Shows and submits a company identity verification form. On start it registers click handling,
 * fetches the existing record from the server, and fills the text fields, picture slots and submit
 * button from it. Tapping an upload button or an empty picture stores the slot in photoType and
 * starts a permission-checked picker. The picked file returns through onActivityResult, is
 * uploaded to OSS, and the returned URL is saved in that slot's field and shown. Submit checks the
 * required URLs and fields, sends them encrypted and signed, and closes the screen on success.
 */
package com.teltevik.jgkz.store.identy

import android.app.Activity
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
import com.teltevik.jgkz.bean.Credentials
import com.teltevik.jgkz.databinding.BbjgAcArtificialIndentyBinding
import com.teltevik.jgkz.utils.ApplyPhotoPermissionUtil
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.OssUploader
import com.teltevik.jgkz.utils.StoragePathUtil
import com.teltevik.jgkz.widget.PreviewPictureDialog

import java.util.ArrayList
import java.util.HashMap

import io.reactivex.disposables.Disposable
import com.teltevik.jgkz.listener.OssInitCallback
import com.teltevik.jgkz.listener.UploadCallback
import com.luck.picture.lib.PictureSelector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implements View.OnClickListener itself, so a single onClick dispatches by view id for every view
 * registered in initAllMembersView.
 */
class ArtificialIndentyActivity : BaseActivity<BbjgAcArtificialIndentyBinding>(), View.OnClickListener {
    var indentyStatus = 0
    var applyUtil: ApplyPhotoPermissionUtil?= null
    /**
     * Slot that the next picked picture belongs to. onClick sets it before calling changeLogo, and
     * upLoadPic reads it when a file comes back. It stays 0 until a slot is chosen, and 0 matches
     * no branch in dealImg.
     */
    var photoType: Int = 0
    /**
     * Slot codes compared in dealImg, showImg and onClick; any other value falls through those
     * branches and does nothing.
     */
    private val PHOTO_TYPE_COMPANY=1
    private val PHOTO_TYPE_LEGAL=3
    private val PHOTO_TYPE_ADMIN=4
    private val PHOTO_TYPE_GRANT=5
    /**
     * Passed to loadTransformedImage for the document pictures; the logo uses loadCircleImage or
     * loadImage instead.
     */
    private val roundValue=5
    /**
     * One URL per slot. An empty string means no picture, which is what the submit checks, showImg
     * and showDel test with TextUtils.isEmpty.
     */
    private var companyLogoUrl=""
    private var businessUlr=""
    private var legalUlr=""
    private var adminUlr=""
    private var grantUlr=""
    /**
     * Review state from the server record. In this class 1 disables submit, 2 hides it, 3 shows
     * the failure reason, and 3 or 4 shows delete buttons; 0 means no record was loaded and
     * changes nothing.
     */
    var subStatus=0

    /**
     * change logo with Compress
     * @param isCompress
     */
    private fun changeLogo(isCompress: Boolean){
        // Created lazily and kept, so onRequestPermissionsResult can pass the permission answer to
        // the same instance that asked for it.
        if(applyUtil==null){
            applyUtil= ApplyPhotoPermissionUtil()
        }
        applyUtil!!.getPermission(this, 1 , isCompress)
    }

    private fun dealCommitBtn(){
        // Any other value leaves the button as the layout defines it. This must run after initCmp
        // sets subStatus, which is why initCmp calls it last.
        if (subStatus == 2) {
            binding!!.btnSubmit.visibility = View.GONE
        } else if (subStatus == 1) {
            binding!!.btnSubmit.isEnabled=false
            binding!!.btnSubmit.text="审核中"
            binding!!.btnSubmit.background=resources.getDrawable(R.drawable.bbjg_btn_gray_bg)
        }
    }

    /**
     * Shows the uploaded picture for the current photo type
     * @param url
     */
    fun dealImg(url: String) {
        // Reads photoType at the time of the call. upLoadPic does not use this overload; it passes
        // the type it captured before the upload started.
        dealImg(url, photoType)
    }

    private fun dealImg(url: String, type: Int) {
        // The upload callback can arrive off the main thread, so every view change runs through
        // runOnUiThread. The slot is the type passed in by the caller.
        runOnUiThread(Runnable {
            // Each branch stores url in the slot field first, so a later submit or preview uses
            // the new picture, then loads the image and shows it with its delete button.
            if (type == PHOTO_TYPE_COMPANY) {
                companyLogoUrl = url
                MediaUtils.loadCircleImage(this,companyLogoUrl,binding!!.ivCompanyLogo,0)
                binding!!.ivCompanyLogo.visibility = View.VISIBLE
                binding!!.ivCompanyDel.visibility = View.VISIBLE
            } else if (type == PHOTO_TYPE_LEGAL) {
                legalUlr = url
                MediaUtils.loadTransformedImage(this,legalUlr,binding!!.ivLegal,roundValue)
                binding!!.ivLegalDel.visibility = View.VISIBLE
                binding!!.ivLegal.visibility = View.VISIBLE
            } else if (type == PHOTO_TYPE_ADMIN) {
                adminUlr = url
                MediaUtils.loadTransformedImage(this,adminUlr,binding!!.ivAdmin,roundValue)
                binding!!.ivAdminDel.visibility = View.VISIBLE
                binding!!.ivAdmin.visibility = View.VISIBLE
            } else if (type == PHOTO_TYPE_GRANT) {
                grantUlr = url
                binding!!.ivGrant.visibility= View.VISIBLE
                binding!!.ivGrantDel.visibility= View.VISIBLE
                MediaUtils.loadTransformedImage(this,grantUlr,binding!!.ivGrant,roundValue)
            }
        })
    }

    /**
     *  method for getting identity
     */
    private fun getCmpIdentity(){
        // Time stamp and signature are built for the identity URL with no parameters, and the same
        // pair is sent as the request arguments.
        val timeStamp = CommonUtils.buildAgentString()
        val sign = CommonUtils.buildSignature(null, ApiUrl.USER_IDENTITY_CMPIDENTITY, timeStamp)

        // The request runs on the io scheduler and results arrive on the main thread, so initCmp
        // can change views directly.
        ApiBase.getHttpService().getCmpIdentity(sign, timeStamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<CompanyIndentityBean>>(){
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        showMessage(responeThrowable.message)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Adding the Disposable to the inherited collection lets the base class
                        // cancel it; if disposables is null, the subscription is not tracked.
                        disposables?.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<CompanyIndentityBean>) {
                        // If data is null, initCmp does nothing and the form stays empty.
                        initCmp(responseTemplate.data)
                    }

                })
    }

    /**
     * init data
     * @param cmp
     */
    private fun initCmp(cmp: CompanyIndentityBean?) {
        // Every URL field is overwritten from the record, so a later submit sends the stored URLs
        // unless the user deletes or replaces them. In this class businessUlr is assigned only
        // here, so the submit check on it passes only when the record has a business picture.
        if (cmp != null) {
            subStatus = cmp.subStatus
            companyLogoUrl = cmp.logoUrl
            binding!!.tvLegalPerson.setText(cmp.legalPerson)
            binding!!.etMobile.setText(cmp.lpMobile)
            binding!!.etIdNo.setText(cmp.lpIdNo)
            MediaUtils.loadImage(this,companyLogoUrl, binding!!.ivCompanyLogo)

            businessUlr = cmp.imgUrl
            MediaUtils.loadTransformedImage(this,businessUlr,binding!!.ivBusiness,roundValue)

            grantUlr = cmp.certificateUrl
            MediaUtils.loadTransformedImage(this,grantUlr,binding!!.ivGrant,roundValue)

            legalUlr = cmp.lpIdurl
            MediaUtils.loadTransformedImage(this,legalUlr,binding!!.ivLegal,roundValue)

            adminUlr = cmp.adminUrl
            MediaUtils.loadTransformedImage(this,adminUlr,binding!!.ivAdmin,roundValue)

            binding!!.etSimpleName.setText(cmp.simpleName)
            binding!!.tvCompanyName.setText(cmp.companyName)
            binding!!.tvCreditNo.setText(cmp.creditNo)
            // The failure reason row appears only for state 3 with a non-empty reason; for
            // example, state 3 with an empty reason keeps the row hidden.
            if (subStatus == 3 && !TextUtils.isEmpty(cmp.failreason)) {
                binding!!.llFailReason.visibility = View.VISIBLE
                binding!!.tvFailReason.setText(cmp.failreason)
            }
            // showDel runs after subStatus and the URL fields are set, because it reads both.
            showDel(cmp)
            dealCommitBtn()
        }
    }

    /**
     * Shows the delete buttons of the uploaded pictures when the data may be edited again
     * @param cmp
     */
    private fun showDel(cmp: CompanyIndentityBean?) {
        // Only states 3 and 4 allow deleting. The logo test reads the field, while the others read
        // the record. Each button is only ever made visible here, never hidden.
        if (subStatus == 3 || subStatus == 4) {
            if (!TextUtils.isEmpty(companyLogoUrl)) {
                binding!!.ivCompanyDel.visibility = View.VISIBLE
            }

            if (cmp != null) {
                if (!TextUtils.isEmpty(cmp.certificateUrl)) {
                    binding!!.ivGrantDel.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(cmp.lpIdurl)) {
                    binding!!.ivLegalDel.visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(cmp.adminUrl)) {
                    binding!!.ivAdminDel.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * show pic
     * @param type
     */
    private fun showImg(type: Int) {
        // An unknown type leaves url empty, so no dialog opens.
        var url = ""
        if (type == PHOTO_TYPE_COMPANY) {
            url = companyLogoUrl
        } else if (type == PHOTO_TYPE_LEGAL) {
            url = legalUlr
        } else if (type == PHOTO_TYPE_ADMIN) {
            url = adminUlr
        } else if (type == PHOTO_TYPE_GRANT) {
            url = grantUlr
        }
        if (!TextUtils.isEmpty(url)) {
            val pictures = ArrayList<String>()
            pictures.add(url)
            // The dialog gets a one-item list and starts at index 0.
            val previewDiaog = PreviewPictureDialog(this)
            previewDiaog.showPictures(pictures, 0)
            previewDiaog.show()
        }

    }

    /**
     * 提交审核
     */
    private fun submitCmp(map: MutableMap<String,Any>) {
        // The loading indicator shown here is closed by dismiss in both onError and onNext.
        showLoading()
        val timeStamp = CommonUtils.buildAgentString()
        // The map is encrypted first, and the signature is built over the encrypted form together
        // with the submit URL and time stamp, so the params sent must be exactly this value.
        val params = DesParamCrypto.buildEncryptedParams(map)
        val sign = CommonUtils.buildSignature(params, ApiUrl.USER_IDENTITY_SUBMITCMP, timeStamp)
        ApiBase.getHttpService().submitCmp(sign, timeStamp, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : MySubscriber<ResponseTemplate<*>>(){
                    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                        dismiss()
                        showMessage(responeThrowable.message)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables?.add(d)
                    }

                    override fun onNext(responseTemplate: ResponseTemplate<*>) {
                        dismiss()
                        showMessage("提交成功")
                        // On success the message is shown and the activity finishes; the response
                        // body is not read.
                        finish()
                    }
                })
    }

    /**
     * upload pictures
     */
    private fun upLoadPic(imgUrl: String) {
        // Captured now because the upload finishes later and photoType may change in the meantime.
        // For example, if a logo (1) is picked and the grant button is tapped before the upload
        // ends, the URL still goes to the logo slot.
        val type = photoType
        // Works in two steps: first get the OSS client and credentials, then upload with them. The
        // resulting URL goes to dealImg, which moves to the UI thread on its own.
        OssUploader.initOss(this, object : OssInitCallback {
            override fun initOssSuccess(oss: OSS?, bean: Credentials?) {
                OssUploader.uploadImage(imgUrl, oss, bean, object : UploadCallback {
                    override fun uploadSuccess(ulr: String) {
                        dealImg(ulr, type)
                    }

                    // A failed upload only shows a message; the slot keeps its previous URL and
                    // picture.
                    override fun fail(msg: String?) {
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
     * Registers this activity as the listener for every clickable view, sets the header text and
     * icon, and renders the field titles from HTML string resources before loading the record.
     */
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text="企业认证"
        findViewById<ImageView>(R.id.iv_function).setImageResource(R.mipmap.bbjg_img_back)

        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        binding!!.btnUploadLegal.setOnClickListener(this)
        binding!!.btnSubmit.setOnClickListener(this)
        binding!!.btnUploadBusiness.setOnClickListener(this)
        binding!!.ivCompanyDel.setOnClickListener(this)
        binding!!.btnUploadGrant.setOnClickListener(this)
        binding!!.ivLegalDel.setOnClickListener(this)
        binding!!.btnUploadAdmin.setOnClickListener(this)
        binding!!.ivAdminDel.setOnClickListener(this)
        binding!!.btnDownload.setOnClickListener(this)
        binding!!.ivGrantDel.setOnClickListener(this)
        binding!!.btnUploadCompany.setOnClickListener(this)
        binding!!.ivAdmin.setOnClickListener(this)
        binding!!.ivLegal.setOnClickListener(this)
        binding!!.ivGrant.setOnClickListener(this)
        binding!!.ivBusiness.setOnClickListener(this)
        binding!!.ivCompanyLogo.setOnClickListener(this)

        binding!!.tvCompanyNameTitle.text = Html.fromHtml(resources.getString(R.string.artificial_s5))
        binding!!.tvLegalNameTitle.text = Html.fromHtml(resources.getString(R.string.artificial_s2))
        binding!!.tvMobileTitle.text = Html.fromHtml(resources.getString(R.string.artificial_s3))
        binding!!.tvSimpleNameTitle.text = Html.fromHtml(resources.getString(R.string.artificial_s1))

        // The fetch comes last, so views and listeners exist before initCmp fills them.
        getCmpIdentity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 188 is handled here; anything else goes only to
        // super.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val medias = PictureSelector.obtainMultipleResult(data)
            // Only the first picked item is uploaded; a null or empty result does nothing.
            if (medias!= null && medias.isNotEmpty()) {
                val picPath = StoragePathUtil.getPathUrl(medias[0])
               upLoadPic(picPath)
            }
        }
    }

    override fun onClick(v: View?) {
        // A single handler serves every registered view; ids not listed fall to the empty else
        // branch.
        when (v!!.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_download-> {
                showMessage("正在下载...")
                // Shows a message first, then asks MediaUtils to save a fixed remote image.
                MediaUtils.saveImageFromUrl(this,"https://www.store.example/public/sqs.png")
            }
            R.id.btn_submit -> {
                // Checks run in order and stop at the first failure, so only one message shows.
                // For example, with no grant picture and no mobile number, only the grant message
                // appears.
                if (TextUtils.isEmpty(businessUlr)) {
                    showMessage("请上传营业执照")
                    return
                } else if (TextUtils.isEmpty(grantUlr)) {
                    showMessage("请上传授权书")
                    return
                } else if (TextUtils.isEmpty(legalUlr)) {
                    showMessage("请上传法人身份证")
                    return
                } else if (TextUtils.isEmpty(adminUlr)) {
                    showMessage("请上传管理员身份证")
                    return
                }
                // Text is trimmed, so input that is only whitespace counts as empty.
                val corp = binding!!.tvCreditNo.text.toString().trim()
                val SimpleName = binding!!.etSimpleName.text.toString().trim()
                val mobile = binding!!.etMobile.text.toString().trim()
                val idNo = binding!!.etIdNo.text.toString().trim()

                if (TextUtils.isEmpty(mobile)) {
                    showMessage("请输入法人手机号码")
                    return
                } else if (TextUtils.isEmpty(idNo)) {
                    showMessage("请输入法人身份证号码")
                    return
                }
                // Keys are the field names sent to the server. logoUrl and simpleName are added
                // only when non-empty, while creditNo is always added, even if empty.
                val map= HashMap<String,Any>()
                map["adminUrl"] = adminUlr
                map["certificateUrl"] = grantUlr
                map["imgUrl"] = businessUlr
                map["lpIdurl"] = legalUlr
                map["mobile"] = mobile
                map["idNo"] = idNo
                if (!TextUtils.isEmpty(companyLogoUrl)) {
                    map["logoUrl"] = companyLogoUrl
                }
                map["creditNo"] = corp
                if (!TextUtils.isEmpty(SimpleName)) {
                    map["simpleName"] = SimpleName
                }
                submitCmp(map)
            }
            // Each upload button sets the slot and then requests permission with compression
            // turned on; the picked file comes back through onActivityResult.
            R.id.btn_upload_company -> {
                photoType = PHOTO_TYPE_COMPANY
                changeLogo(true)
            }
            // Deleting clears the URL and hides the picture and its delete button. Nothing is sent
            // to the server until the next submit.
            R.id.iv_company_del -> {
                companyLogoUrl=""
                binding!!.ivCompanyDel.visibility=View.GONE
                binding!!.ivCompanyLogo.visibility=View.GONE
            }
            // Tapping a picture opens the picker when the slot is empty and previews the picture
            // otherwise; the grant, legal and admin pictures follow the same rule.
            R.id.iv_company_logo-> {
                if (TextUtils.isEmpty(companyLogoUrl)) {
                    photoType = PHOTO_TYPE_COMPANY
                    changeLogo(true)
                } else {
                    showImg(PHOTO_TYPE_COMPANY)
                }
            }
            R.id.btn_upload_grant -> {
                photoType = PHOTO_TYPE_GRANT
                changeLogo(true)
            }
            R.id.iv_grant_del -> {
                grantUlr=""
                binding!!.ivGrantDel.visibility=View.GONE
                binding!!.ivGrant.visibility=View.GONE
            }
            R.id.iv_grant -> {
                if (TextUtils.isEmpty(grantUlr)) {
                    photoType = PHOTO_TYPE_GRANT
                    changeLogo(true)
                } else {
                    showImg(PHOTO_TYPE_GRANT)
                }
            }
            R.id.btn_upload_legal -> {
                photoType = PHOTO_TYPE_LEGAL
                changeLogo(true)
            }
            R.id.iv_legal_del -> {
                legalUlr = ""
                binding!!.ivLegalDel.visibility=View.GONE
                binding!!.ivLegal.visibility=View.GONE
            }
            R.id.iv_legal -> {
                if (TextUtils.isEmpty(legalUlr)) {
                    photoType = PHOTO_TYPE_LEGAL
                    changeLogo(true)
                } else {
                    showImg(PHOTO_TYPE_LEGAL)
                }
            }
            R.id.btn_upload_admin -> {
                photoType = PHOTO_TYPE_ADMIN
                changeLogo(true)
            }
            R.id.iv_admin_del -> {
                adminUlr = ""
                binding!!.ivAdminDel.visibility=View.GONE
                binding!!.ivAdmin.visibility=View.GONE
            }
            R.id.iv_admin -> {
                if (TextUtils.isEmpty(adminUlr)) {
                    photoType = PHOTO_TYPE_ADMIN
                    changeLogo(true)
                } else {
                    showImg(PHOTO_TYPE_ADMIN)
                }
            }
            else -> {
            }

        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded only if changeLogo has already created the helper; otherwise
        // only super handles it.
        if(applyUtil!=null){
            applyUtil!!.dealRequestPermissionsResult(requestCode,permissions,grantResults)
        }
    }

}
