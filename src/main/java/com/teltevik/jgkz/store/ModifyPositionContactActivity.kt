/*
 * Lets the user edit the contact details attached to one job, identified by the job id passed in
 * the starting intent. On start it loads the current values from the server, fills six
 * single-value fields and a list of WeChat entries, and a horizontal tab bar switches which of
 * seven layouts is visible. Single values are edited through ContactOtherDialog and are held only
 * in the on-screen text views until submit sends all six in one update request and closes the
 * screen. WeChat entries are instead saved, hidden or deleted one at a time with their own
 * requests, and a picked image is uploaded to OSS and handed to the open WeChat dialog as a QR
 * code address. Each request follows the same steps: build a parameter map, encrypt it, sign it
 * with the endpoint path and agent string, then subscribe on the IO scheduler and receive results
 * on the main thread.
 */
package com.teltevik.jgkz.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.oss.OSS
import com.teltevik.jgkz.R
import com.teltevik.jgkz.api.ApiBase
import com.teltevik.jgkz.api.ApiUrl
import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.bean.Credentials
import com.teltevik.jgkz.bean.PositionContactBean
import com.teltevik.jgkz.bean.WxContentBean
import com.teltevik.jgkz.databinding.BbjgAcModifyPositionContactBinding
import com.teltevik.jgkz.store.pb.TabContactAdapter
import com.teltevik.jgkz.utils.CommonUtils
import com.teltevik.jgkz.utils.Constants
import com.teltevik.jgkz.utils.DesParamCrypto
import com.teltevik.jgkz.utils.OssUploader
import com.teltevik.jgkz.utils.StoragePathUtil
import com.teltevik.jgkz.widget.dialog.ConfirmDialog
import com.teltevik.jgkz.widget.dialog.ContactOtherDialog
import com.teltevik.jgkz.widget.dialog.ContactWxDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.HashMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import com.teltevik.jgkz.listener.ConfirmListener
import com.teltevik.jgkz.listener.OssInitCallback
import com.teltevik.jgkz.listener.UploadCallback
import com.luck.picture.lib.PictureSelector

/**
 * Serves as the click listener for every add, modify and delete button and for the submit button,
 * with onClick choosing the action by view id.
 */
class ModifyPositionContactActivity : BaseActivity<BbjgAcModifyPositionContactBinding>(),
    View.OnClickListener {

    /**
     * Index of the selected tab, from 0 to 6, matching both the tab titles and the order of
     * contactViewList; the tab click listener sets it before dealContact runs.
     */
    var contactType = 0 // 中间部分 的tabBar的类型
    /**
     * Filled from the intent in initAllMembersView and sent as the id of the load, list and update
     * requests, and as jobId when saving a WeChat entry.
     */
    var jobId = ""
    private var tabAdapter: TabContactAdapter? = null
    // one layout per tab, in tab order
    var contactViewList: List<View>? = null
    /**
     * Starting at 0 means the code treats the phone layout as the one visible at start, and
     * dealContact keeps this equal to contactType after each switch.
     */
    var oldPosition = 0 // 底部显示区域的index赋值
    private var wxAdapter: ContactWxAdapter? = null
    /**
     * Kept so that an uploaded image address can be passed to the most recently opened WeChat
     * dialog; it stays null until modifyWx first runs.
     */
    private var wxDg: ContactWxDialog? = null

    /**
     * initAdapter runs before getData so that wxAdapter exists when the loaded WeChat list reaches
     * initData, which dereferences it with !!.
     */
    override fun initAllMembersView(savedInstanceState: Bundle?) {
        initAdapter()
        // A missing extra gives the text "null" here, because in Kotlin toString on a null String?
        // returns that text.
        jobId = intent.getStringExtra(Constants.intentJobId).toString()
        getData()
        // All buttons share this activity as their listener, so a new button also needs its own
        // branch in onClick.
        binding.submitTxt.setOnClickListener(this)

        binding.wxTxtAddTxt.setOnClickListener(this)
        binding.wxButAddWxTxt.setOnClickListener(this)

        binding.phoneDelTxt.setOnClickListener(this)
        binding.phoneModifyTxt.setOnClickListener(this)
        binding.phoneNumberAddTxt.setOnClickListener(this)

        binding.qqDelTxt.setOnClickListener(this)
        binding.qqModifyTxt.setOnClickListener(this)
        binding.qqTxtAddTxt.setOnClickListener(this)

        binding.gzhDelTxt.setOnClickListener(this)
        binding.gzhModifyTxt.setOnClickListener(this)
        binding.gzhAddTxt.setOnClickListener(this)

        binding.telDelTxt.setOnClickListener(this)
        binding.telModifyTxt.setOnClickListener(this)
        binding.telAddTxt.setOnClickListener(this)

        binding.ddDelTxt.setOnClickListener(this)
        binding.ddModifyTxt.setOnClickListener(this)
        binding.ddAddTxt.setOnClickListener(this)

        binding.otherDelTxt.setOnClickListener(this)
        binding.otherModifyTxt.setOnClickListener(this)
        binding.otherAddTxt.setOnClickListener(this)

    }

    private fun initAdapter() {
        binding.tabRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = TabContactAdapter()
        binding.tabRv.adapter = tabAdapter
        // The title order must match contactViewList below, because a tab position is used
        // directly as an index into that list.
        val listTitles: MutableList<String> = arrayListOf("手机号", "微信号", "QQ号",
            "公众号", "固定电话", "钉钉", "其他")
        tabAdapter!!.setNewData(listTitles)
        // Marks the tapped tab, redraws the tab bar, then swaps the visible layout.
        tabAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            tabAdapter!!.selPosition = position
            tabAdapter!!.notifyDataSetChanged()
            contactType = position
            dealContact()
        }

        // There are seven layouts, so valid indexes are 0 to 6, the same range the seven tab
        // titles give.
        contactViewList = arrayListOf(binding.phoneLayout, binding.wxLayout,
            binding.qqLayout,
            binding.gzhLayout,
            binding.telLayout,
            binding.ddLayout,
            binding.otherLayout)

        wxAdapter = ContactWxAdapter()
        binding.wxRv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.wxRv.adapter = wxAdapter
        // On child clicks, the delete view asks for confirmation first, while the hide view flips
        // the entry's status and saves it at once.
        wxAdapter!!.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            val item = wxAdapter!!.getItem(position) as WxContentBean?
            if (view.id == R.id.delTxt) {
                ConfirmDialog(this@ModifyPositionContactActivity)
                    .setHeading("温馨提示")
                    .setContent("确认删除该微信")
                    .setCancelText("取消")
                    .setSureText("删除")
                    .setListener(object : ConfirmListener {
                        override fun cancel() {}
                        override fun sure() {
                            // The request is sent and the row is removed from the adapter without
                            // waiting for the reply, so a failed delete only shows a message while
                            // the row stays gone until the list is reloaded.
                            delConcatWX(item!!.id)
                            wxAdapter!!.remove(position)
                        }
                    })
                    .show()
            } else if (view.id == R.id.hide) {
                // A status of 1 becomes 0 and any other value becomes 1; for example, an entry
                // with status 0 is saved with status 1, and the successful reply triggers a list
                // reload.
                val status = if (item!!.status == 1) 0 else 1
                saveConcatWX(item, status)
            }
        }

        wxAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            var contactType = 0
            var typeTitle = "微信号"
            val contact = wxAdapter!!.getItem(position) as WxContentBean?
            // a value holding a link is a QR code image
            if (!TextUtils.isEmpty(contact!!.value) && contact.value.indexOf("http") > -1) {
                contactType = 1
                typeTitle = "微信二维码"
            }
            // Passing the list position, rather than -1, makes modifyWx title the dialog as an
            // edit instead of an add.
            modifyWx(contactType, position, contact, typeTitle)
        }
    }


    /**
     * Loads the saved contact details for jobId; the reply is what fills the fields and the WeChat
     * list through initData.
     */
    private fun getData() {
        val paramsHashMap = HashMap<String, Any>()
        paramsHashMap["id"] = jobId
        val userAgent: String = CommonUtils.buildAgentString()
        val encryptParam: Map<String, String> = DesParamCrypto.buildEncryptedParams(paramsHashMap)
        val sign: String = CommonUtils.buildSignature(encryptParam, ApiUrl.JOB_BACK_CONCAT_INFO, userAgent)
        val observable = ApiBase.getHttpService()
            .getConcatInfo(sign, userAgent, encryptParam)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<PositionContactBean?>>() {
                // The subscription is stored in the activity's disposables when that container is
                // non-null, the same pattern every request below uses.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables!!.add(d)
                    }
                }

                // A failed load shows the error and closes the screen.
                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                    finish()
                }

                override fun onNext(responseTemplate: ResponseTemplate<PositionContactBean?>) {
                    // data may be null, and in that case initData leaves every field as it is.
                    initData(responseTemplate.data)
                }
            })
    }

    /**
     * For each single value the text is always set, but the add button is hidden and the content
     * row shown only when the value is non-empty; an empty value leaves whatever visibility the
     * layout starts with.
     */
    private fun initData(item: PositionContactBean?) {
        if (item != null) {
            binding.phoneTxt.setText(item.mobile)
            if (!TextUtils.isEmpty(item.mobile)) {
                binding.phoneNumberAddTxt.visibility = View.GONE
                binding.phoneContentLayout.visibility = View.VISIBLE
            }
            binding.qqTxt.setText(item.qq)
            if (!TextUtils.isEmpty(item.qq)) {
                binding.qqTxtAddTxt.visibility = View.GONE
                binding.qqContentLayout.visibility = View.VISIBLE
            }
            binding.gzhTxt.setText(item.wcpno)
            if (!TextUtils.isEmpty(item.wcpno)) {
                binding.gzhAddTxt.visibility = View.GONE
                binding.gzhContentLayout.visibility = View.VISIBLE
            }
            binding.ddTxt.setText(item.ddno)
            if (!TextUtils.isEmpty(item.ddno)) {
                binding.ddAddTxt.visibility = View.GONE
                binding.ddContentLayout.visibility = View.VISIBLE
            }

            binding.telTxt.setText(item.telno)
            if (!TextUtils.isEmpty(item.telno)) {
                binding.telAddTxt.visibility = View.GONE
                binding.telContentLayout.visibility = View.VISIBLE
            }
            binding.otherTxt.setText(item.otherno)
            if (!TextUtils.isEmpty(item.otherno)) {
                binding.otherAddTxt.visibility = View.GONE
                binding.otherContentLayout.visibility = View.VISIBLE
            }

            // Replaces the WeChat list with the server's list; the adapter must already exist, and
            // the call order in initAllMembersView ensures that.
            wxAdapter!!.setNewData(item.wxList)
        }
    }

    /**
     * v is taken as non-null, and each id gets exactly one branch.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.submitTxt) {
            // Submit reads all six single values from the text views, trimmed, so a field cleared
            // by its delete button is sent as an empty string; WeChat entries are not part of this
            // request.
            val phoneNumber = binding.phoneTxt.text.toString().trim()
            val qqNumber = binding.qqTxt.text.toString().trim()
            val weixinNumber = binding.gzhTxt.text.toString().trim()
            val telNumber = binding.telTxt.text.toString().trim()
            val ddNumber = binding.ddTxt.text.toString().trim()
            val otherNumber = binding.otherTxt.text.toString().trim()
            val paramsHashMap = HashMap<String, Any>()
            paramsHashMap["mobile"] = phoneNumber
            paramsHashMap["qq"] = qqNumber
            // The public account field is sent under the key wcpno, the same property initData
            // reads it from.
            paramsHashMap["wcpno"] = weixinNumber
            paramsHashMap["otherno"] = otherNumber
            paramsHashMap["ddno"] = ddNumber
            paramsHashMap["telno"] = telNumber
            updateContact(paramsHashMap)
        } else if (v.id == R.id.wxTxtAddTxt) {
            // Position -1 marks a new entry, with mode 0 for a plain ID and mode 1 for a QR image,
            // the same modes chosen when an existing entry is tapped.
            modifyWx(0, -1, null, "微信号")
        } else if (v.id == R.id.wxButAddWxTxt) {
            modifyWx(1, -1, null, "微信二维码")
        } else if (v.id == R.id.phoneNumberAddTxt) {
            modifyPhone(false)
        } else if (v.id == R.id.phoneModifyTxt) {
            modifyPhone(true)
        } else if (v.id == R.id.phoneDelTxt) {
            // Delete buttons only clear the local text and bring back the add button; nothing is
            // sent until submit.
            binding.phoneContentLayout.visibility = View.GONE
            binding.phoneTxt.setText("")
            binding.phoneNumberAddTxt.visibility = View.VISIBLE
        } else if (v.id == R.id.qqTxtAddTxt) {
            modifyQQ(false)
        } else if (v.id == R.id.qqModifyTxt) {
            modifyQQ(true)
        } else if (v.id == R.id.qqDelTxt) {
            binding.qqContentLayout.visibility = View.GONE
            binding.qqTxt.setText("")
            binding.qqTxtAddTxt.visibility = View.VISIBLE
        } else if (v.id == R.id.gzhAddTxt) {
            modifyGzh(false)
        } else if (v.id == R.id.gzhModifyTxt) {
            modifyGzh(true)
        } else if (v.id == R.id.gzhDelTxt) {
            binding.gzhContentLayout.visibility = View.GONE
            binding.gzhTxt.setText("")
            binding.gzhAddTxt.visibility = View.VISIBLE
        } else if (v.id == R.id.telAddTxt) {
            modifyGdPhone(false)
        } else if (v.id == R.id.telModifyTxt) {
            modifyGdPhone(true)
        } else if (v.id == R.id.telDelTxt) {
            binding.telContentLayout.visibility = View.GONE
            binding.telTxt.setText("")
            binding.telAddTxt.visibility = View.VISIBLE
        } else if (v.id == R.id.ddAddTxt) {
            modifyDd(false)
        } else if (v.id == R.id.ddModifyTxt) {
            modifyDd(true)
        } else if (v.id == R.id.ddDelTxt) {
            binding.ddContentLayout.visibility = View.GONE
            binding.ddTxt.setText("")
            binding.ddAddTxt.visibility = View.VISIBLE
        } else if (v.id == R.id.otherAddTxt) {
            modifyOther(false)
        } else if (v.id == R.id.otherModifyTxt) {
            modifyOther(true)
        } else if (v.id == R.id.otherDelTxt) {
            binding.otherContentLayout.visibility = View.GONE
            binding.otherTxt.setText("")
            binding.otherAddTxt.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the layout at oldPosition and shows the one at contactType, returning early when they
     * are equal. Example: moving from tab 0 to tab 2 hides phoneLayout, shows qqLayout and sets
     * oldPosition to 2.
     */
    private fun dealContact() {
        if (oldPosition == contactType) return
        contactViewList!![oldPosition].visibility = View.GONE
        contactViewList!![contactType].visibility = View.VISIBLE
        oldPosition = contactType
    }

    private fun modifyWx(type: Int, position: Int, source: WxContentBean?, typeTxt: String) {
        // Position -1 means add and any other value means edit; for example, typeTxt 微信二维码 with
        // position 3 gives the title 修改微信二维码.
        val title = if (position == -1) {
            "添加$typeTxt"
        } else {
            "修改$typeTxt"
        }
        // The dialog is kept in wxDg so that upWxLogo can reach it later, and its listener reloads
        // the whole list from the server instead of patching one row.
        wxDg = ContactWxDialog(this, jobId)
        wxDg!!.setTitleText(title)
            .setSourceType(position)
            .setContent(source)
            .setMode(type)
            .setListener { queryJobWxList() }.show()
    }

    /**
     * modify only changes the title; in both cases the dialog is prefilled with the current text,
     * and confirming sets the text, shows the content row and hides the add button.
     */
    private fun modifyPhone(modify: Boolean) {
        val title = if (modify) "修改手机号" else "添加手机号"
        ContactOtherDialog(this)
            .setTitleText(title)
            .setNumbersOnly(true)
            .setHintText("请输入手机号码")
            .setInputText(binding.phoneTxt.text.toString())
            .setListener { text: String? ->
                binding.phoneContentLayout.visibility = View.VISIBLE
                binding.phoneTxt.setText(text)
                binding.phoneNumberAddTxt.visibility = View.GONE
            }.show()
    }

    /**
     * Same flow as modifyPhone, without the digits-only setting.
     */
    private fun modifyQQ(modify: Boolean) {
        val title = if (modify) "修改QQ" else "添加QQ"
        ContactOtherDialog(this)
            .setTitleText(title)
            .setHintText("请输入QQ号码")
            .setInputText(binding.qqTxt.text.toString())
            .setListener { text: String? ->
                binding.qqContentLayout.visibility = View.VISIBLE
                binding.qqTxt.setText(text)
                binding.qqTxtAddTxt.visibility = View.GONE
            }.show()
    }

    /**
     * Same flow as modifyPhone for the public account field, with free text input.
     */
    private fun modifyGzh(modify: Boolean) {
        val title = if (modify) "修改公众号" else "添加公众号"
        ContactOtherDialog(this)
            .setTitleText(title)
            .setHintText("请输入公众号")
            .setInputText(binding.gzhTxt.text.toString())
            .setListener { text: String? ->
                binding.gzhContentLayout.visibility = View.VISIBLE
                binding.gzhTxt.setText(text)
                binding.gzhAddTxt.visibility = View.GONE
            }.show()
    }

    /**
     * Same flow as modifyPhone for the landline field, also limited to digits.
     */
    private fun modifyGdPhone(modify: Boolean) {
        val title = if (modify) "修改固定电话" else "添加固定电话"
        ContactOtherDialog(this)
            .setTitleText(title)
            .setNumbersOnly(true)
            .setHintText("请输入固定电话")
            .setInputText(binding.telTxt.text.toString())
            .setListener { text: String? ->
                binding.telContentLayout.visibility = View.VISIBLE
                binding.telTxt.setText(text)
                binding.telAddTxt.visibility = View.GONE
            }.show()
    }

    /**
     * Same flow as modifyPhone for the DingTalk field, with free text input.
     */
    private fun modifyDd(modify: Boolean) {
        val title = if (modify) "修改钉钉" else "添加钉钉"
        ContactOtherDialog(this)
            .setTitleText(title)
            .setHintText("请输入钉钉号")
            .setInputText(binding.ddTxt.text.toString())
            .setListener { text: String? ->
                binding.ddContentLayout.visibility = View.VISIBLE
                binding.ddTxt.setText(text)
                binding.ddAddTxt.visibility = View.GONE
            }.show()
    }

    /**
     * Same flow as modifyPhone for the free-form other field.
     */
    private fun modifyOther(modify: Boolean) {
        val title = if (modify) "修改其他" else "添加其他"
        ContactOtherDialog(this)
            .setTitleText(title)
            .setHintText("请输入内容")
            .setInputText(binding.otherTxt.text.toString())
            .setListener { text: String? ->
                binding.otherContentLayout.visibility = View.VISIBLE
                binding.otherTxt.setText(text)
                binding.otherAddTxt.visibility = View.GONE
            }.show()
    }

    /**
     * Fetches the WeChat entries for jobId and replaces the adapter data; it runs after a dialog
     * save and after a status change, and a failure only shows a message and keeps the current
     * list.
     */
    private fun queryJobWxList() {
        val paramsHashMap = HashMap<String, Any>()
        paramsHashMap["id"] = jobId
        val userAgent: String = CommonUtils.buildAgentString()
        val encryptParam: Map<String, String> = DesParamCrypto.buildEncryptedParams(paramsHashMap)
        // This request signs with a literal path, while getData and updateContact use ApiUrl
        // constants; in each case the path passed to buildSignature is one of the signature's
        // inputs.
        val sign: String = CommonUtils.buildSignature(encryptParam, "/job/pub/queryJobWxList", userAgent)
        val observable = ApiBase.getHttpService()
            .queryJobWxList(sign, userAgent, encryptParam)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<MutableList<WxContentBean>?>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables!!.add(d)
                    }
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNext(responseTemplate: ResponseTemplate<MutableList<WxContentBean>?>) {
                    if (wxAdapter != null) {
                        // Null data is passed straight to the adapter.
                        wxAdapter!!.setNewData(responseTemplate.data)
                    }
                }
            })
    }

    /**
     * Sends the entry's id, value and remarker with the new status and jobId; the map allows null
     * values because these are copied from the bean unchecked, and a successful reply reloads the
     * list from the server.
     */
    private fun saveConcatWX(param: WxContentBean, status: Int) {
        val paramsHashMap = HashMap<String, Any?>()
        paramsHashMap["jobId"] = this.jobId
        paramsHashMap["remarker"] = param.remarker
        paramsHashMap["status"] = status
        paramsHashMap["value"] = param.value
        paramsHashMap["id"] = param.id
        val userAgent: String = CommonUtils.buildAgentString()
        val encryptParam: Map<String, String> = DesParamCrypto.buildEncryptedParams(paramsHashMap)
        val sign: String = CommonUtils.buildSignature(encryptParam, "/job/pub/saveConcatWX", userAgent)
        val observable = ApiBase.getHttpService()
            .saveConcatWX(sign, userAgent, encryptParam)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables!!.add(d)
                    }
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    queryJobWxList()
                }
            })
    }

    /**
     * Deletes one WeChat entry by id; the caller has already removed the adapter row, so the reply
     * needs no handling and a failure only shows a message.
     */
    private fun delConcatWX(id: Long) {
        val paramsHashMap = HashMap<String, Any>()
        paramsHashMap["id"] = id
        val userAgent: String = CommonUtils.buildAgentString()
        val encryptParam: Map<String, String> = DesParamCrypto.buildEncryptedParams(paramsHashMap)
        val sign: String = CommonUtils.buildSignature(encryptParam, "/job/pub/delConcatWX", userAgent)
        val observable = ApiBase.getHttpService()
            .delConcatWX(sign, userAgent, encryptParam)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables!!.add(d)
                    }
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                }
            })
    }

    /**
     * Asks before changing an entry's status: status 1 gets the text for bringing the WeChat
     * online and any other value the text for taking it offline, and confirming saves with that
     * status.
     */
    private fun showTip(param: WxContentBean, status: Int) {
        val content = if (status == 1) "确定上线微信?" else "确定下线微信?"
        ConfirmDialog(this@ModifyPositionContactActivity)
            .setHeading("温馨提示")
            .setContent(content)
            .setCancelText("取消")
            .setCancelText("确定")
            .setListener(object : ConfirmListener {
                override fun cancel() {}
                override fun sure() {
                    saveConcatWX(param, status)
                }
            })
            .show()
    }

    /**
     * Handles only a RESULT_OK result for request code 188; of the picked media only the first
     * item is uploaded, and an empty or null result does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            val list = PictureSelector.obtainMultipleResult(data)
            if (list != null && list.size > 0) {
                val mediaPath: String = StoragePathUtil.getPathUrl(list[0])
                upLoadPic(mediaPath)
            }
        }
    }

    /**
     * Runs two steps in order, since OSS must be initialised to get a client and credentials
     * before uploadImage can run; a failed init shows a message and calls dismiss, and a failed
     * upload only shows a message.
     */
    private fun upLoadPic(imgUrl: String) {
        OssUploader.initOss(this, object : OssInitCallback{
            override fun initOssFail() {
                showMessage("图片配置获取失败")
                dismiss()
            }

            override fun initOssSuccess(oss: OSS?, credentials: Credentials?) {
                OssUploader.uploadImage(imgUrl, oss, credentials, object : UploadCallback{
                    override fun uploadSuccess(ulr: String) {
                        upWxLogo(ulr)
                    }

                    override fun fail(msg: String?) {
                        showMessage("上传失败")
                    }

                })
            }

        })
    }

    /**
     * Posts to the UI thread so the dialog is touched there, whatever thread the upload callback
     * runs on; if no dialog has been opened yet, the address is dropped.
     */
    private fun upWxLogo(imgUrl: String) {
        runOnUiThread {
            if (wxDg != null) wxDg!!.setQrUrl(imgUrl)
        }
    }

    /**
     * Adds the job id to the caller's map, which this mutates, then sends all fields in one
     * update; success shows a message and closes the screen, and failure keeps it open with the
     * edits in place.
     */
    private fun updateContact(paramsHashMap: MutableMap<String, Any>) {
        paramsHashMap["id"] = this.jobId;
        val userAgent: String =
            CommonUtils.buildAgentString()
        val encryptParam: Map<String, String> =
            DesParamCrypto.buildEncryptedParams(paramsHashMap)
        val sign: String = CommonUtils.buildSignature(encryptParam,
            ApiUrl.JOB_UPDATE_CONCAT, userAgent)
        val observable = ApiBase.getHttpService()
            .updateConcatInfo(sign, userAgent, encryptParam)
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MySubscriber<ResponseTemplate<*>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    if (disposables != null) {
                        disposables!!.add(d)
                    }
                }

                override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {
                    showMessage(responeThrowable.message)
                }

                override fun onNext(responseTemplate: ResponseTemplate<*>) {
                    showMessage("修改成功")
                    finish()
                }

            })
    }
}
