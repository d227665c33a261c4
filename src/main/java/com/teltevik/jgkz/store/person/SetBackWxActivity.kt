/*
 * Lets a store user set one WeChat contact, either a WeChat ID typed into a dialog or a QR code
 * picture chosen from the image picker. Both kinds are saved under the same contact code "backvx".
 * The single field wxStr holds whichever value is current, and a value that contains "http" is
 * treated as an image URL. A typed ID goes from the dialog straight to saveConcatWX. A picture
 * goes through onActivityResult, then upLoadPic (OSS setup, then upload), then upWxLogo, and then
 * saveConcatWX. Only a successful save replaces wxStr and calls showView again.
 */
package com.teltevik.jgkz.store.person

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.sdk.android.oss.OSS
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.Credentials
import com.teltevik.jgkz.databinding.BbjgAcModifyContactBinding
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.OssUploader
import com.teltevik.jgkz.utils.StoragePathUtil
import com.teltevik.jgkz.widget.SetStoreBackWxDialog
import io.reactivex.disposables.Disposable
import com.luck.picture.lib.PictureSelector
import com.teltevik.jgkz.listener.OssInitCallback
import com.teltevik.jgkz.listener.UploadCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 设置微信号，二维码
 */
class SetBackWxActivity : BaseActivity<BbjgAcModifyContactBinding>() {
    /**
     * One field holds either an ID or an image URL, so saving one kind replaces the other.
     */
    private var wxStr: String? = ""

    override fun initAllMembersView(savedInstanceState: Bundle?) {
        // This is null when the extra is missing, and showView then leaves the layout's default
        // texts in place.
        wxStr = intent.getStringExtra(Constants.encryptedKey)
        binding!!.tvModifyWx.setOnClickListener { modifyWx() }
        binding!!.tvModifyQr.setOnClickListener {
            MediaUtils.openImagePicker(this, 1)
        }
        showView()
    }

    private fun modifyWx() {
        var wx = ""
        // The dialog is pre-filled only when the current value is an ID. When it is empty or an
        // image URL (contains "http"), the dialog starts blank.
        if (!wxStr.isNullOrEmpty() && wxStr!!.indexOf("http") == -1) {
            wx = wxStr!!
        }

        SetStoreBackWxDialog(this).apply {
            setWxContext(wx)
            setListener {
                // wxStr is set in onNext once the request succeeds, so showView displays the
                // value that was just saved.
                val fieldMap: MutableMap<String, Any?> = HashMap()
                fieldMap["fvalue"] = it
                saveConcatWX(fieldMap)
            }

        }.show()
    }

    /**
     * Callers put only "fvalue" into the map. The contact code and "fpublic" = 1 are added here
     * for both IDs and pictures. savedValue is read before encryption so that onNext can store the
     * plain value. The signature is computed over the encrypted map, the path "/user/saveConcat"
     * and the agent string, so it must come after buildEncryptedParams.
     */
    private fun saveConcatWX(fieldMap: MutableMap<String, Any?>) {
        val savedValue = fieldMap["fvalue"]?.toString()
        val type = "backvx"
        fieldMap["code"] = type
        fieldMap["fpublic"] = 1
        val agentStr: String = CommonUtils.buildAgentString()
        val fieldMap1: Map<String, String> =
            DesParamCrypto.buildEncryptedParams(fieldMap)
        val signatureStr: String =
            CommonUtils.buildSignature(fieldMap1, "/user/saveConcat", agentStr)
        ApiBase.getHttpService()
            .saveConcat(signatureStr, agentStr, fieldMap1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                // On failure only a message is shown, and wxStr and the screen keep the previous
                // value.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    wxStr = savedValue
                    showView()
                }
            })
    }

    /**
     * When wxStr is null or empty, nothing changes. For example, "abc123" shows "微信号：abc123" and
     * hides the image, while any value containing "http" is loaded into ivQr and hides the text.
     * The two button labels swap between add and modify to match.
     */
    private fun showView() {
        if (!TextUtils.isEmpty(wxStr)) {
            if (wxStr!!.indexOf("http") != -1) {
                binding!!.tvModifyWx.setText("添加微信号")
                binding!!.tvModifyQr.setText("修改微信二维码")
                MediaUtils.loadImage(this, wxStr!!, binding!!.ivQr)
                binding!!.tvWx.visibility = View.GONE
                binding!!.ivQr.visibility = View.VISIBLE
            } else {
                binding!!.tvModifyWx.setText("修改微信号")
                binding!!.tvModifyQr.setText("添加微信二维码")
                binding!!.tvWx.setText("微信号：$wxStr")
                binding!!.tvWx.visibility = View.VISIBLE
                binding!!.ivQr.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188: image picker result
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.isNotEmpty()) {
                val imgUrl = StoragePathUtil.getPathUrl(selectList[0])
                upLoadPic(imgUrl)
            }
        }
    }

    /**
     * Uploading is two asynchronous steps: get OSS credentials, then upload the file. A failure at
     * either step shows a message and leaves wxStr unchanged. A failed setup also calls dismiss().
     */
    private fun upLoadPic(imgUrl: String) {
        OssUploader.initOss(this, object : OssInitCallback {
            override fun initOssFail() {
                showMessage("图片配置获取失败")
                dismiss()
            }

            override fun initOssSuccess(oss: OSS?, credentials: Credentials?) {
                OssUploader.uploadImage(imgUrl, oss, credentials, object : UploadCallback {
                    override fun fail(msg: String?) {
                        showMessage("上传失败")
                    }

                    override fun uploadSuccess(url: String) {
                        // The uploaded file's URL becomes the saved value, which makes showView
                        // treat it as a picture.
                        upWxLogo(url)
                    }

                })
            }
        })
    }

    internal fun upWxLogo(imgUrl: String) {
        // uploadSuccess goes through runOnUiThread, so the save starts on the main thread; wxStr
        // takes the picture once the save succeeds.
        runOnUiThread {
            val fieldMap: MutableMap<String, Any?> = HashMap()
            fieldMap["fvalue"] = imgUrl
            saveConcatWX(fieldMap)
        }
    }
}
