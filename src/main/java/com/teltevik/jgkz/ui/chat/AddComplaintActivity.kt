/*
 * Lets the user write a complaint (or, when the isStore extra is set, an appeal) with photos or a
 * video, and sends it as a chat message. On start it reads the ids and reason from the intent,
 * builds a three-column image grid, and loads the job header through queryJobList. Picked media
 * goes to OSS first, and the returned URLs are added to the adapter's data. That data is later
 * read by getPicList. On commit, when isStart is true, starSession creates a session and then
 * calls sendMsg. Otherwise sendMsg posts straight into the sessionId it received.
 */
package com.teltevik.jgkz.ui.chat

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.teltevik.jgkz.listener.OssInitCallback
import com.teltevik.jgkz.listener.UploadCallback

import com.alibaba.sdk.android.oss.OSS
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.Credentials
import com.teltevik.jgkz.bean.MsgProBean
import com.teltevik.jgkz.bean.SignDetailBean
import com.teltevik.jgkz.databinding.BbjgAcAddComplaintBinding
import com.teltevik.jgkz.ui.PlayVideoWbActivity
import com.teltevik.jgkz.utils.ApplyPhotoPermissionUtil
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.utils.MoneyUtils
import com.teltevik.jgkz.utils.OssUploader
import com.teltevik.jgkz.utils.StoragePathUtil
import com.teltevik.jgkz.widget.PreviewPictureDialog

import io.reactivex.disposables.Disposable

import com.luck.picture.lib.PictureSelector
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The activity handles its own clicks on the back area and the commit button. The adapter's data
 * list holds both uploaded URLs and fixed marker strings, so every handler has to tell them apart
 * by value.
 */
class AddComplaintActivity : BaseActivity<BbjgAcAddComplaintBinding>(), View.OnClickListener {
    /**
     * Replaced by the server's sessionId in starSession before sendMsg reads it. For this reason
     * the new-session path depends on that ordering.
     */
    var sessionId: String = ""
    var applyId: String = ""
    var isStart = false
    var jobId: String = ""
    var toUserId: String = ""
    var reasonStr: String = ""
    var reasonCode: String = ""
    var mAdapter: ComplaintImgAdapter? = null
    var applyUtil: ApplyPhotoPermissionUtil? = null
    /**
     * Blocks a second video pick and mirrors adapter.hasVideo. It is set only after a video upload
     * succeeds and cleared when the video item is deleted.
     */
    var isSelVideo: Boolean = false
    /**
     * Filled as a side effect of getPicList, so it is only valid after that method runs in
     * onClick.
     */
    var video: String = ""
    /**
     * Total grid capacity passed to the adapter and used to work out how many more photos may be
     * picked.
     */
    var maxCount = 9
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        if (intent.getBooleanExtra(Constants.isStore, false)) {
            findViewById<TextView>(R.id.bbjg_title).text = "添加申诉理由"
        } else {
            findViewById<TextView>(R.id.bbjg_title).text = "添加投诉理由"
        }
        findViewById<View>(R.id.rl_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_right).setImageResource(R.mipmap.bbjg_img_back)
        binding.btnCommit.setOnClickListener(this)
        // Calling toString() on a nullable String turns a missing extra into the text "null", not
        // an empty string. The same happens for each extra read below.
        sessionId = (intent.getStringExtra(Constants.intentSessionId) as String?).toString()
        applyId = (intent.getStringExtra(Constants.intentSubId) as String?).toString()
        isStart = intent.getBooleanExtra("isStart", false)
        jobId = (intent.getStringExtra(Constants.intentJobId) as String?).toString()
        toUserId = (intent.getStringExtra(Constants.intentUserId) as String?).toString()
        reasonStr = (intent.getStringExtra("reasonStr") as String?).toString()
        reasonCode = (intent.getStringExtra("reasonCode") as String?).toString()
        mAdapter = ComplaintImgAdapter()
        binding.rvPics.layoutManager = GridLayoutManager(this, 3)
        binding.rvPics.adapter = mAdapter
        mAdapter?.maxCount = maxCount
        // Must run after maxCount is assigned, since the adapter may use it to decide which
        // default entries to show.
        mAdapter?.addDefaultItems()

        mAdapter!!.setOnItemClickListener { adapter, view, i ->
            val item = mAdapter!!.getItem(i) as String?
            if ("default_add" == item) {
                // Remaining photo slots are computed as maxCount minus itemCount plus 2. With only
                // the two trailing entries present this gives 9 - 2 + 2 = 9. After four photos
                // have been added it gives 9 - 6 + 2 = 5.
                changeLogo(false, maxCount - mAdapter!!.itemCount + 2)
            } else if ("ADD_VIDEO" == item) {
                if (!isSelVideo) {
                    changeLogo(true, 1)
                } else {
                    showMessage("只能上传一个视频")
                }
            } else {
                // Any other item is an uploaded URL. A ".mp4" anywhere in it marks it as the
                // video, which is played in a web player. Anything else is previewed as a single
                // picture.
                if (item!!.indexOf(".mp4") > -1) {
                    val intent = Intent(this, PlayVideoWbActivity::class.java)
                    intent.putExtra(Constants.intentWebUrl, item)
                    startActivity(intent)
                } else {
                    val picList: MutableList<String> = ArrayList()
                    picList.add(item)
                    val picDialog = PreviewPictureDialog(this)
                    picDialog.setPictures(picList, 0)
                    picDialog.show()
                }
            }
        }
        // After a delete, the video flag is cleared only when the removed entry was the ".mp4"
        // item. addDefaultItems is then called again so the adapter can restore its entries after
        // the removal.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_del) {
                val item = mAdapter!!.getItem(position) as String?
                if (!TextUtils.isEmpty(item) && item!!.indexOf(".mp4") > -1) {
                    isSelVideo = false
                    mAdapter!!.hasVideo = isSelVideo
                }
                mAdapter!!.remove(position)
                mAdapter!!.addDefaultItems()
            }
        }

        queryJobList() //请求申请
    }

    /**
     * Runs on the UI thread because OSS callbacks may arrive off it. The new URLs go in before the
     * last two entries, which keeps those trailing entries at the end. For example, a list of size
     * 2 receives the URLs at index 0. An empty list is left unchanged.
     */
    fun addImgList(imgList: MutableList<String>) {
        runOnUiThread {
            val dataList: MutableList<String> = mAdapter!!.data
            if (dataList.isNotEmpty()) {
                dataList.addAll(dataList.size - 2, imgList)
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Inserts the single video URL before the last two entries in the same way as addImgList. It
     * flags the video only when both the list and the URL are non-empty, so an empty result leaves
     * isSelVideo false.
     */
    fun addVideoList(videoUrl: String) {
        runOnUiThread {
            val dataList: MutableList<String> = mAdapter!!.data
            if (dataList.isNotEmpty() && !TextUtils.isEmpty(videoUrl)) {
                dataList.add(dataList.size - 2, videoUrl)
                mAdapter!!.hasVideo = true
                mAdapter!!.notifyDataSetChanged()
                isSelVideo = true
            }
        }
    }

    /**
     * The permission helper is created lazily and kept, so the later permission callback can be
     * forwarded to the same instance.
     */
    private fun changeLogo(isSelVideo: Boolean, photoCount: Int) {
        if (applyUtil == null) {
            applyUtil = ApplyPhotoPermissionUtil()
        }
        if (isSelVideo) {
            applyUtil?.selVideo(this)
        } else {
            applyUtil?.getPermission(this, photoCount, true)
        }

    }

    /**
     * Request code 273 is treated as the video pick result and 188 as the photo pick result. Other
     * codes, or a result that is not RESULT_OK, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 结果回调
        if (resultCode == RESULT_OK && requestCode == 273) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList?.isNotEmpty() == true) {
                // Only the first selected item is used. The path falls back step by step:
                // compressed path first, then androidQToPath on Android Q and later (path on older
                // versions), and finally realPath.
                val media = selectList[0]
                var videoUrl = media.compressPath
                if (TextUtils.isEmpty(videoUrl)) {
                    videoUrl =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            media.androidQToPath
                        else
                            media.path
                }
                if (TextUtils.isEmpty(videoUrl)) {
                    videoUrl = media.realPath
                }
                upLoadVideo(videoUrl)
            }
        } else if (resultCode == RESULT_OK && requestCode == 188) {// 图片选择结果回调
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList?.isNotEmpty() == true) {
                val picUrls = ArrayList<String>()
                // Every picked image is resolved to a local path through StoragePathUtil, and the
                // whole batch is uploaded together.
                for (media in selectList) {
                    val imgPath = StoragePathUtil.getMediaPath(media)
                    picUrls.add(imgPath)
                }
                picUrls.let { upLoadPic(it) }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_commit -> {
                // Validation runs in this order: the trimmed text must be non-empty and at least
                // 10 characters long. After that, at least one photo or a video must be present.
                val message = binding.etReason.text.toString().trim()
                if (TextUtils.isEmpty(message)) {
                    showMessage("请输入文字详细描述投诉理由")
                    return
                }
                if (message.length<10) {
                    showMessage("投诉理由至少10字")
                    return
                }
                // getPicList must run before the video check below, because it resets and refills
                // the video field from the adapter data.
                val picList = getPicList()
                val customerMap = java.util.HashMap<String, Any>()
                customerMap["txt"] = message
                // With no photos, the submission is still allowed if a video exists. In that case
                // no picList key is sent.
                if (picList.isNullOrEmpty()) {
                    if (TextUtils.isEmpty(video)) {
                        showMessage("请添加投诉图片")
                        return
                    }
                } else {
                    customerMap["picList"] = picList
                }
                if (!TextUtils.isEmpty(video)) {
                    customerMap["video"] = video
                }
                val paramsMap: MutableMap<String, Any> = java.util.HashMap()
                // The complaint text and media are nested under "content". sendMsg later adds
                // msgType and sessionId at the top level.
                paramsMap["content"] = customerMap
                showLoading()
                if (isStart) {
                    starSession(paramsMap)
                } else {
                    sendMsg(paramsMap)
                }

            }
            R.id.rl_back -> {
                finish()
            }
        }
    }

    /**
     * The result is forwarded to applyUtil, which exists only if a picker was opened, so it may be
     * null here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        applyUtil?.dealRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Fills the job header. For example, with salaryMethod 1 the text is minSalary "~" maxSalary
     * then "/" and salaryunit. Otherwise it is the single salary then "/" and salaryunit. A null
     * item leaves the header unchanged.
     */
    private fun dealData(item: SignDetailBean?) {
        if (item != null) {
            binding.tvJobTitle.text = item.title
            val salary: String = if (item.salaryMethod == 1) {
                MoneyUtils.centsToYuanBoxed(item.minSalary) + "~" + MoneyUtils.centsToYuanBoxed(
                    item.maxSalary
                )
            } else {
                MoneyUtils.centsToYuanBoxed(item.salary)
            }
            binding.tvSalary.text = salary + "/" + item.salaryunit
            MediaUtils.loadImageDefault(this, item.ico, binding.ivJobLogo)
            binding.tvShopName.text = item.shopName
        }
    }


    /**
     * Returns null only when there is no adapter. Otherwise it returns every entry except
     * "default_add", "ADD_VIDEO" and ".mp4" items. If several ".mp4" items existed, the last one
     * would end up in video.
     */
    private fun getPicList(): java.util.ArrayList<String>? {
        if (null == mAdapter) {
            return null
        }
        val list: MutableList<String> = mAdapter!!.data
        val picList = java.util.ArrayList<String>()
        video = ""
        if (list.size > 0) {
            for (pic in list) {
                if (pic == "default_add" || pic == "ADD_VIDEO" || pic.indexOf(".mp4") != -1) {
                    if (pic.indexOf(".mp4") > -1) {
                        video = pic
                        continue
                    }
                    continue
                }
                picList.add(pic)
            }
        }
        return picList

    }

    /*------------------------------------OSS-----------------------------------------------------*/
    private fun upLoadPic(imgUrl: MutableList<String>) {
        // No loading indicator is shown for photo uploads. Both failures report a message, and on
        // success the URLs reach addImgList, which switches to the UI thread itself.
        OssUploader.initOss(this, object : OssInitCallback {
            override fun initOssFail() {
                showMessage("图片配置获取失败")
                dismiss()
            }

            override fun initOssSuccess(oss: OSS?, credentials: Credentials?) {
                OssUploader.uploadImages(
                    imgUrl,
                    oss,
                    credentials,
                    object : OssUploader.UploadCallback {
                        override fun uploadFail() {
                            runOnUiThread { showMessage("图片上传失败") }
                        }

                        override fun uploadSuccess(ulr: MutableList<String>) {
                            addImgList(ulr)
                        }
                    })
            }
        })
    }

    private fun upLoadVideo(videoUrl: String) {
        // A loading indicator covers the whole video upload. It is dismissed on config failure, on
        // upload failure and on success.
        showLoading()
        OssUploader.initOss(this, object : OssInitCallback {
            override fun initOssFail() {
                showMessage("图片配置获取失败")
                dismiss()
            }

            override fun initOssSuccess(oss: OSS?, credentials: Credentials?) {
                OssUploader.uploadVideo(videoUrl, oss, credentials, object : UploadCallback {
                    override fun fail(msg: String?) {
                        // An upload failure only dismisses the loading indicator and shows no
                        // message.
                        runOnUiThread { dismiss() }
                    }

                    override fun uploadSuccess(ulr: String) {
                        runOnUiThread {
                            dismiss()
                            addVideoList(ulr)
                        }
                    }
                })
            }
        })
    }
    /*------------------------------------OSS end-------------------------------------------------*/

    /*------------------------------------Http-----------------------------------------------------*/
    fun queryJobList() {
        // The job detail is looked up by applyId. The same sequence is used for each request here:
        // build the params map, encrypt it, then sign it with the endpoint path and the agent
        // string.
        val paramsMap: MutableMap<String, Any> = java.util.HashMap()
        paramsMap["id"] = applyId

        val path = ApiUrl.JOB_SUB_APPLY_DETAIL
        //请求agent字符串
        val agentStr = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(paramsMap)
        val sign = CommonUtils.buildSignature(params, path, agentStr)
        ApiBase.getHttpService().getApplyDetail(sign, agentStr, params).subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : MySubscriber<ResponseTemplate<SignDetailBean>>() {
                // Errors are ignored, so the header simply stays empty if this request fails.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {

                }

                override fun onNetWorkError() {
                    super.onNetWorkError()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Subscriptions are collected in disposables. This lets the base activity
                    // dispose of them.
                    disposables?.add(d)
                }

                override fun onNext(responseTemplate: ResponseTemplate<SignDetailBean>) {
                    dealData(responseTemplate.data)
                }
            })
    }


    private fun starSession(mapComplaint: MutableMap<String, Any>) {
        // Opens the session that the complaint will be posted into. The complaint content itself
        // is held back and sent by sendMsg only after this call succeeds.
        val parmsMap = HashMap<String, Any>()
        parmsMap["applyId"] = applyId
        parmsMap["jobId"] = jobId
        parmsMap["sessionType"] = 3
        parmsMap["toId"] = toUserId
        parmsMap["reason"] = reasonStr
        parmsMap["complaintTypeId"] = reasonCode
        val path = ApiUrl.IM_SESSION_RESULT
        //请求agent字符串
        val agentStr = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(parmsMap)
        val sign = CommonUtils.buildSignature(params, path, agentStr)
        ApiBase.getHttpService().sessionResult(sign, agentStr, params).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : MySubscriber<ResponseTemplate<MsgProBean>>() {
            override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                dismiss()
                showMessage(responeThrowable.message)
            }

            override fun onNetWorkError() {
                super.onNetWorkError()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposables.add(d)
            }

            // The loading indicator shown in onClick stays visible here. It is dismissed only by
            // sendMsg's callbacks or by this request's onError.
            override fun onNext(responseTemplate: ResponseTemplate<MsgProBean>) {
                sessionId = responseTemplate.data.sessionId
                sendMsg(mapComplaint)
            }
        })
    }


    /**
     * Adds msgType and sessionId into the caller's map in place. The same map is then encrypted
     * and signed against ApiUrl.IM_SEND_MSG.
     */
    private fun sendMsg(map: MutableMap<String, Any>) {
        map["msgType"] = 20
        map["sessionId"] = sessionId
        //请求agent字符串
        val agentStr = CommonUtils.buildAgentString()
        val params = DesParamCrypto.buildEncryptedParams(map)
        val sign = CommonUtils.buildSignature(params, ApiUrl.IM_SEND_MSG, agentStr)
        ApiBase.getHttpService().sendMsg(sign, agentStr, params).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : MySubscriber<ResponseTemplate<*>>() {
            override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                dismiss()
                showMessage(responeThrowable.message)
            }

            override fun onNetWorkError() {
                super.onNetWorkError()
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposables.add(d)
            }

            // On success the screen closes in both cases. A new session first opens its chat
            // screen, while an existing one returns RESULT_OK to the caller.
            override fun onNext(responseTemplate: ResponseTemplate<*>) {
                dismiss()
                if (isStart) {//新建投诉
                    goComplaint()
                } else {
                    setResult(RESULT_OK)
                }
                finish()
            }
        })
    }

    /**
     * Opens the chat for the session just created by starSession, with isStore set to false.
     */
    private fun goComplaint() {
        val sessionIntent = Intent(this, ComplaintChatActivity::class.java)
        sessionIntent.putExtra(Constants.intentSessionId, sessionId)
        sessionIntent.putExtra(Constants.isStore, false)
        startActivity(sessionIntent)
    }

}
