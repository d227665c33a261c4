/*
 * Builds a job-detail page at runtime from a JSON list of template blocks, inflating one view per
 * recognised block type and appending each to rootView in list order. The init block parses
 * tplData, sends each block to a create method by its type, then calls initAdapter, so the anchor
 * list is complete before the tab strip is set up. Title blocks flagged as anchors, up to three,
 * are collected in tagItems. When there are at least two, a horizontal tab RecyclerView jumps to a
 * title on tap, and a NestedScrollView listener highlights the tab of the last title scrolled
 * past, using offsets measured on the first scroll and cached in oneHeight, twoHeight and
 * threeHeight.
 */
package com.teltevik.jgkz.ui.position

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.JZDataSource

import com.teltevik.jgkz.R
import com.teltevik.jgkz.bean.CustomDesBean
import com.teltevik.jgkz.bean.CustomDesLabBean
import com.teltevik.jgkz.bean.CustomTagBean
import com.teltevik.jgkz.bean.JobDetailBean
import com.teltevik.jgkz.utils.DeviceUtils
import com.teltevik.jgkz.utils.LogUtils
import com.teltevik.jgkz.utils.MediaUtils
import com.teltevik.jgkz.widget.JzvdStdTikTok
import com.teltevik.jgkz.widget.PileLayoutTwo
import com.teltevik.jgkz.widget.RecommendViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import com.google.gson.Gson

import java.lang.reflect.Type

class CustomDetailView(
    mContext: Context,
    rootView: LinearLayout,
    tplData: String?,
    jobItem: JobDetailBean?,
    rcyTab: RecyclerView,
    scroll: NestedScrollView,
    tabView: View
) {
    var mContext: Context? = null
    var rootView: LinearLayout? = null
    var item: JobDetailBean? = null
    var tplData: String? = null
    var rcyTab: RecyclerView? = null
    var scroll: NestedScrollView? = null
    var tabView: View? = null
    /**
     * Anchor titles in creation order; created only when the template parses to a non-empty list,
     * so it stays null otherwise.
     */
    var tagItems: ArrayList<CustomTagBean>? = null
    /**
     * Set once dealScroll has cached the anchor offsets; after that the offsets are not measured
     * again, even if the layout changes.
     */
    var isInitHeight = false

    /**
     * Scroll offsets at which tabs 0, 1 and 2 become active, each an anchor view's top minus 50dp;
     * a value of zero or less is never treated as reached, so its tab is never chosen by
     * scrolling.
     */
    var oneHeight = 0
    var twoHeight = 0
    var threeHeight = 0
    /**
     * Index of the highlighted tab, shared by tab taps and scroll tracking so that changeTab can
     * skip a repeated selection.
     */
    var selPosition = 0
    var tabAdapter: CustomTagAdapter? = null
    /**
     * Next anchor index handed out by createTitle, so it stays equal to the number of entries in
     * tagItems.
     */
    var position = 0

    /**
     * 改变选中的item
     */
    private fun changeTab(position: Int) {
        // The strip is shown before the early return, because dealScroll may have hidden it while
        // the index stayed the same.
        tabView!!.visibility = View.VISIBLE
        if (selPosition == position) {
            return
        }
        selPosition = position
        tabAdapter!!.setSelIndex(position)
    }

    /**
     * 横向滚动的type
     */
    private fun createAdapter(items: List<CustomDesLabBean>?) {
        if (items == null || items.isEmpty()) {
            return
        }
        // Inflated with a null parent, so the layout root's layout_* attributes are not applied
        // and addView gives the view rootView's default params.
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_custom_rc, null)
        val rc_custom = inflate as RecyclerView
        rc_custom.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val adapter = CustomRcAdapter()
        rc_custom.adapter = adapter
        adapter.setNewData(items)
        rootView!!.addView(rc_custom)
    }

    /**
     * 报名人数
     */
    private fun createApply(userHeaders: List<String?>?, applyCount: Int) {
        // The whole block is omitted for a count of zero or less; e.g. applyCount 12 yields
        // "12人已报名" next to the avatar pile.
        if (applyCount > 0) {
            val apply = "${applyCount}人已报名"
            val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_custom_applytype, null)
            val pl_persons = inflate.findViewById<PileLayoutTwo>(R.id.pl_persons)
            val tv_apply = inflate.findViewById<TextView>(R.id.tv_apply)
            pl_persons.setHeaders(userHeaders)
            tv_apply.text = apply
            rootView!!.addView(inflate)
        }
    }

    /**
     * 工作需求
     */
    private fun createCause(items: List<CustomDesLabBean>?) {
        if (items == null || items.isEmpty()) {
            return
        }
        var i = 0
        val size = items.size
        while (i < size) {
            val callable = items[i]
            val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_custom_cause, null)
            val tv_pro_info_title = inflate.findViewById<TextView>(R.id.tv_title)
            val tv_line = inflate.findViewById<View>(R.id.tv_line)
            tv_pro_info_title.text = callable.content
            // The divider under the last entry is hidden, so with three items only the first two
            // show a line.
            if (items.size == i + 1) {
                tv_line.visibility = View.GONE
            }
            rootView!!.addView(inflate)
            i++
        }
    }

    /**
     * 图片
     */
    private fun createImg(item: CustomDesBean) {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_custom_img, null)
        val iv_img = inflate as ImageView
        val height = item.height
        val width = item.width
        // Only portrait images with a known width get an explicit height; e.g. 600x900 gives a
        // ratio of 1.5, so on a 1080px-wide screen the view is 1620px tall. Other images keep
        // default params.
        if (height > width && width > 0) {
            val radio = height.toDouble() / width
            val imgWidth = DeviceUtils.getScreenWidth()
            val imgHeight = (imgWidth * radio).toInt()
            iv_img.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                imgHeight
            )
        }
        MediaUtils.loadImage(mContext, item.content, iv_img)
        rootView!!.addView(iv_img)
    }

    /**
     * 分割项
     */
    private fun createLine(item: CustomDesBean) {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_custom_splitline, null)
        val view = inflate.findViewById<View>(R.id.view)
        val pxHeight = DeviceUtils.dpToPx((item.height).toFloat())
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pxHeight)
        params.setMargins(0, DeviceUtils.dpToPx(16.toFloat()), 0, 0)
        view.layoutParams = params
        rootView!!.addView(inflate)
    }

    /**
     * 机构信息
     */
    private fun createOrgan(item: CustomDesBean) {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_custom_organ, null)
        val tv_type = inflate.findViewById<TextView>(R.id.tv_type)
        val tv_welfare = inflate.findViewById<TextView>(R.id.tv_label)
        val tv_intro = inflate.findViewById<TextView>(R.id.tv_intro)
        val iv_img = inflate.findViewById<ImageView>(R.id.iv_img)
        val iv_cert = inflate.findViewById<ImageView>(R.id.iv_cert)
        tv_type.text = item.labelTit
        tv_welfare.text = item.label
        tv_intro.text = item.desc
        MediaUtils.loadImageDefault(mContext, item.img, iv_img)
        // The badge always shows the bundled logo resource with corner radius 3, whatever the item
        // data.
        MediaUtils.loadRoundedResourceCorners(
            mContext,
            R.drawable.ic_qylogo,
            iv_cert,
            3
        )
        rootView!!.addView(inflate)
    }

    /**
     * 文本
     */
    private fun createText(item: CustomDesBean) {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_custom_text, null)
        val tv_text = inflate as TextView
        tv_text.text = item.content
        rootView!!.addView(tv_text)
    }

    /**
     * 标题类型
     */
    private fun createTitle(item: CustomDesBean) {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_custom_title, null)
        val tv_title = inflate as TextView
        tv_title.text = item.content
        rootView!!.addView(tv_title)
        // Compared with true so that a null flag counts as not an anchor; tagItems is non-null
        // here because init creates it before any block is built.
        if (item.isAnchor == true) {
            //锚点
            if (tagItems!!.size < 3) {
                // Only the first three anchors become tabs, matching the three offsets dealScroll
                // caches; any later anchored title is shown only as a plain title.
                val customTagBean = CustomTagBean()
                customTagBean.name = item.content
                customTagBean.view = tv_title
                customTagBean.position = position
                tagItems!!.add(customTagBean)
                position++
            }
        }
    }

    /**
     * 视频控件
     */
    private fun createVideo(videoUrl: String?) {
        if (!TextUtils.isEmpty(videoUrl)) {
            val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_custom_video, null)
            val jzvideo = inflate.findViewById<JzvdStdTikTok>(R.id.jzvideo)
            // Playback starts at once, before the view is added to rootView.
            jzvideo.setUp(
                JZDataSource(videoUrl, ""),
                0
            )
            jzvideo.startVideo()
            rootView!!.addView(inflate)
        }
    }

    /**
     * 福利
     */
    private fun createWelfare(welfareStr: String?) {
        if (TextUtils.isEmpty(welfareStr)) {
            return
        }
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_custom_welfare, null)
        val rvg_recommend = inflate.findViewById<RecommendViewGroup>(R.id.rvg_recommend)
        var list = ArrayList<String>()
        // The text comes from jobItem, not from the block; "a,b,c" becomes three tags, and a
        // string without commas becomes one tag.
        if (welfareStr!!.indexOf(",") > -1) {
            // 按逗号分割福利标签
            list = Regex(",").split(welfareStr, 0) as ArrayList<String>
        } else {
            list.add(welfareStr)
        }
        var count = 0
        val size = list.size
        for (i in 0 until size) {
            val welfare = list[i]
            val view = LayoutInflater.from(mContext).inflate(R.layout.bbjg_item_lab_ds, null)
            val tv_welfare = view.findViewById<TextView>(R.id.tv_welfare)
            tv_welfare.text = welfare
            // Tag styles repeat every three: indexes 0 and 3 use the first background and colour,
            // 1 and 4 the second, 2 and 5 the third.
            count = i % 3
            when (count) {
                0 -> {
                    tv_welfare.background = mContext!!.resources.getDrawable(R.drawable.shap_get_welfare1)
                    tv_welfare.setTextColor(Color.parseColor("#5745EC"))
                }
                1 -> {
                    tv_welfare.background = mContext!!.resources.getDrawable(R.drawable.shap_get_welfare2)
                    tv_welfare.setTextColor(Color.parseColor("#FFA200"))
                }
                2 -> {
                    tv_welfare.background = mContext!!.resources.getDrawable(R.drawable.shap_get_welfare3)
                    tv_welfare.setTextColor(Color.parseColor("#41B8F1"))
                }
            }
            rvg_recommend.addView(view)
        }
        rootView!!.addView(inflate)
    }

    /**
     * 滚动锚点
     */
    private fun dealScroll(scrollY: Int) {
        try {
            // Offsets are read on the first scroll event, not at build time, because a view's top
            // is only set after layout.
            if (!isInitHeight) {
                for (i in tagItems!!.indices) {
                    val callable = tagItems!![i]
                    val view = callable.view
                    callable.height = view!!.top
                    when (i) {
                        // The 50dp subtracted here matches the position scrollTag scrolls to, so
                        // after a tap the scroll callback finds that same threshold reached
                        // (threshold <= scrollY).
                        0 -> oneHeight = callable.height - DeviceUtils.dpToPx(50.toFloat())
                        1 -> twoHeight = callable.height - DeviceUtils.dpToPx(50.toFloat())
                        2 -> threeHeight = callable.height - DeviceUtils.dpToPx(50.toFloat())
                    }
                }
                isInitHeight = true
            }
            // Checked from the deepest anchor upward so that the last anchor passed wins; e.g.
            // offsets 300, 900 and 1500 with scrollY 1000 select tab 1, and scrollY 200 hides the
            // strip.
            if (threeHeight > 0 && threeHeight <= scrollY) {
                changeTab(2)
                return
            }
            if (twoHeight > 0 && twoHeight <= scrollY) {
                changeTab(1)
                return
            }
            if (oneHeight > 0 && oneHeight <= scrollY) {
                changeTab(0)
                return
            }
            tabView!!.visibility = View.GONE
        } catch (t: NullPointerException) {
            // A NullPointerException, e.g. from a missing tabView or anchor view, is printed and
            // that scroll event is ignored.
            t.printStackTrace()
        }
    }

    /**
     * 初始化类型
     */
    private fun initAdapter() {
        // Tabs and scroll tracking are set up only with two or more anchors; with zero or one
        // anchor, rcyTab and the scroll listener are left untouched.
        if (tagItems != null && tagItems!!.isNotEmpty() && tagItems!!.size > 1) {
            tabAdapter = CustomTagAdapter()
            rcyTab!!.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            rcyTab!!.adapter = tabAdapter
            tabAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                selPosition = position
                // selPosition is set before scrolling, so a changeTab call from the scroll that
                // follows does not apply the same index again.
                tabAdapter!!.setSelIndex(position)
                scrollTag(tabAdapter!!.getItem(position))
            })
            tabAdapter!!.setNewData(tagItems)
            scroll!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (tagItems == null || tagItems!!.isEmpty() || tagItems!!.size <= 1) {
                    return@OnScrollChangeListener
                }
                dealScroll(scrollY)
            })
        }
    }

    /**
     * 滚动到标签
     */
    private fun scrollTag(item: CustomTagBean?) {
        if (item == null || item.view == null) {
            return
        }
        val tagView = item.view
        var top = item.height
        // A height of zero means not yet measured, so the view's current top is read and stored
        // for later taps.
        if (top == 0) {
            top = tagView!!.top
            item.height = top
        }
        LogUtils.logDebug("CustomDetailView", "CustomDetailView==scrollY=$top")
        // Sets scrollY directly, without animation, to 50dp above the title's top.
        scroll!!.scrollY = top - DeviceUtils.dpToPx(50.toFloat())
    }

    init {
        this.mContext = mContext
        this.rootView = rootView
        this.rcyTab = rcyTab
        this.scroll = scroll
        this.tabView = tabView
        // Only JsonParseException is caught. Any other exception escapes the constructor.
        try {
            val listType: Type =
                object : TypeToken<List<CustomDesBean?>?>() {}.type
            // A null or empty tplData makes fromJson return null, so no block is built and
            // initAdapter finds no anchors.
            val items: List<CustomDesBean>? = Gson().fromJson(tplData, listType)
            if (items != null && items.isNotEmpty()) {
                tagItems = ArrayList()
                // Reset so that anchor indexes start at 0 and match positions in tagItems.
                position = 0
                // Unknown types are skipped. The welfare and applyNumber blocks read jobItem, so
                // jobItem must be non-null whenever the template contains them.
                for (callable in items) {
                    when (callable.type) {
                        "text" -> createText(callable)
                        "image" -> createImg(callable)
                        "video" -> createVideo(callable.content)
                        "cardGroup" -> createAdapter(callable.children)
                        "olGroup" -> createCause(callable.children)
                        "welfare" -> createWelfare(jobItem!!.welfarelistname)
                        "applyNumber" -> createApply(jobItem!!.icoList, jobItem.applyCount)
                        "orgCard" -> createOrgan(callable)
                        "splitLine" -> createLine(callable)
                        "title" -> createTitle(callable)
                    }
                }
            }
            // Called only after every block is built, so tagItems already holds every anchor.
            initAdapter()
        } catch (t: JsonParseException) {
            t.printStackTrace()
        }
    }
}
