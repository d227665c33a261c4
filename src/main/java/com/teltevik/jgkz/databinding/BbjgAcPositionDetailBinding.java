/*
 * Gives typed, final access to the views of the layout R.layout.bbjg_ac_position_detail, so
 * callers reach them without repeated id lookups. A caller either inflates the layout through one
 * of the two inflate methods, both of which end in bind, or calls bind on a root inflated
 * elsewhere. bind checks one id after another below the root and hands every view it found to the
 * private constructor in parameter order. The constructor stores those views, then fetches a
 * second set by id through requireView. A missing view in either stage throws a
 * NullPointerException that names its resource id, so a caller never gets a partly filled binding.
 */
package com.teltevik.jgkz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.widget.CollapsibleTextView;
import com.teltevik.jgkz.widget.JzvdStdTikTok;
import com.teltevik.jgkz.widget.PileLayoutTwo;
import com.teltevik.jgkz.widget.RecommendViewGroup;
import com.teltevik.jgkz.widget.TextBoldStyle;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * One final reference per bound view. Instances come only from bind, through the private
 * constructor, so every public field is set before any caller sees the object and never changes
 * after. The binding holds the root, so while it is reachable the whole inflated view tree is too.
 */
public final class BbjgAcPositionDetailBinding implements ViewBinding {
    /**
     * The inflated top view, cast to RelativeLayout in bind. Callers read it through getRoot. It
     * is the same object as bbjgAcMainReleaseTypeBobyFatherRl.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The first view bind looks up, from R.id.accurate_cpb_exchange_rate_calculator. If it is
     * absent, the error names this id even when later ids are absent too. It is a different view
     * from progressBar, which is also a CircularProgressBar but is found under R.id.progressBar.
     */
    @NonNull
    public final CircularProgressBar accurateCpbExchangeRateCalculator;
    /**
     * Found under R.id.accurate_tv_exchange_rate_info_calculator. It is the second lookup in bind,
     * so it runs only once the progress bar above exists.
     */
    @NonNull
    public final TextView accurateTvExchangeRateInfoCalculator;
    /**
     * A ShapeLinearLayout found under R.id.accurate_v_add. The layout view must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShapeLinearLayout accurateVAdd;
    /**
     * Found under R.id.accurate_v_logistics_calculator and declared as RelativeLayout, not
     * LinearLayout. Swapping the container type in the layout therefore breaks bind.
     */
    @NonNull
    public final RelativeLayout accurateVLogisticsCalculator;
    /**
     * Found under R.id.accurate_v_lower_part.
     */
    @NonNull
    public final LinearLayout accurateVLowerPart;
    /**
     * An ImageView found under R.id.accurate_v_network.
     */
    @NonNull
    public final ImageView accurateVNetwork;
    /**
     * An ImageView found under R.id.activation_code. Only ImageView methods are available on it
     * without a further cast.
     */
    @NonNull
    public final ImageView activationCode;
    /**
     * An ImageView found under R.id.alert_icon.
     */
    @NonNull
    public final ImageView alertIcon;
    /**
     * An ImageView found under R.id.authentication_img.
     */
    @NonNull
    public final ImageView authenticationImg;
    /**
     * An ImageView found under R.id.b_video_player, not a player widget. The two JzvdStdTikTok
     * fields are bbuyJzvdStdTt and videoPlayer.
     */
    @NonNull
    public final ImageView bVideoPlayer;
    /**
     * A ShapeLinearLayout found under R.id.banner_expandable_container. It is the last lookup
     * before the root cast in bind.
     */
    @NonNull
    public final ShapeLinearLayout bannerExpandableContainer;
    /**
     * Not looked up by id. bind casts the root itself into this field, so it is the object getRoot
     * returns, and changes made through either name act on one view.
     */
    @NonNull
    public final RelativeLayout bbjgAcMainReleaseTypeBobyFatherRl;
    /**
     * Declared as LinearLayoutCompat from AndroidX, found under R.id.bbjg_ac_main_type_body_ll. A
     * plain LinearLayout under that id would fail the cast in bind.
     */
    @NonNull
    public final LinearLayoutCompat bbjgAcMainTypeBodyLl;
    /**
     * A TextView found under R.id.bcfr_price.
     */
    @NonNull
    public final TextView bcfrPrice;
    /**
     * Also a LinearLayoutCompat, found under R.id.bottom_bar_no_login_two. Like every field, it is
     * required to exist, whatever its visibility in the layout.
     */
    @NonNull
    public final LinearLayoutCompat bottomBarNoLoginTwo;
    /**
     * Found under R.id.btn_cx and declared as LinearLayout, not a Button type. Any click handling
     * set on it applies to the container and whatever it holds.
     */
    @NonNull
    public final LinearLayout btnCx;

    /**
     * A LinearLayout found under R.id.btn_xe, looked up right after btnCx.
     */
    @NonNull
    public final LinearLayout btnXe;

    /**
     * A LinearLayout found under R.id.btn_yuding.
     */
    @NonNull
    public final LinearLayout btnYuding;

    /**
     * A LinearLayout found under R.id.btn_yz. It is the last of the four button containers bind
     * checks in a row.
     */
    @NonNull
    public final LinearLayout btnYz;

    /**
     * A ShapeLinearLayout found under R.id.button_group.
     */
    @NonNull
    public final ShapeLinearLayout buttonGroup;

    /**
     * Found under R.id.collapsed_table_row1. The two row fields are separate lookups, and each is
     * required on its own.
     */
    @NonNull
    public final LinearLayout collapsedTableRow1;
    /**
     * Found under R.id.collapsed_table_row2.
     */
    @NonNull
    public final LinearLayout collapsedTableRow2;
    /**
     * A LinearLayout found under R.id.container_qq.
     */
    @NonNull
    public final LinearLayout containerQq;
    /**
     * A RelativeLayout found under R.id.conversation_input_wrapper.
     */
    @NonNull
    public final RelativeLayout conversationInputWrapper;
    /**
     * A NestedScrollView found under R.id.converted_frm. It is a different view from llScroll, the
     * NestedScrollView found under R.id.llScroll in the constructor.
     */
    @NonNull
    public final NestedScrollView convertedFrm;
    /**
     * A LinearLayout found under R.id.converted_frm_main. It is looked up from the root like every
     * other view, not from convertedFrm.
     */
    @NonNull
    public final LinearLayout convertedFrmMain;
    /**
     * Declared as RelativeLayout, not a list widget, and found under R.id.coupon_list.
     */
    @NonNull
    public final RelativeLayout couponList;
    /**
     * A LinearLayout found under R.id.create_root_rl.
     */
    @NonNull
    public final LinearLayout createRootRl;
    /**
     * A PileLayoutTwo found under R.id.customer_service_selector. It is a different view from
     * pileLayout, which comes from R.id.pileLayout.
     */
    @NonNull
    public final PileLayoutTwo customerServiceSelector;
    /**
     * A RecyclerView found under R.id.customer_service_texture_list. This class sets no adapter on
     * it, or on any other RecyclerView here.
     */
    @NonNull
    public final RecyclerView customerServiceTextureList;
    /**
     * A RecyclerView found under R.id.ddiv. It is checked right before ddivBaseKs.
     */
    @NonNull
    public final RecyclerView ddiv;

    /**
     * A RecommendViewGroup found under R.id.ddiv_base_ks. It is a different view from
     * recommendGroup, which is found under R.id.recommendGroup.
     */
    @NonNull
    public final RecommendViewGroup ddivBaseKs;

    /**
     * A TextView found under R.id.deal_color.
     */
    @NonNull
    public final TextView dealColor;

    /**
     * Declared as TextView, so the view under R.id.description_image_view must be a TextView or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView descriptionImageView;

    /**
     * The first of three designer fields, found under R.id.designer_name. Each of the three is
     * looked up on its own.
     */
    @NonNull
    public final TextView designerName;

    /**
     * A TextView found under R.id.designer_score. Any number shown there is plain text to this
     * class.
     */
    @NonNull
    public final TextView designerScore;

    /**
     * A TextView found under R.id.designer_services.
     */
    @NonNull
    public final TextView designerServices;

    /**
     * The first of three dispatch fields, found under R.id.dispatch_distance.
     */
    @NonNull
    public final TextView dispatchDistance;

    /**
     * A TextView found under R.id.dispatch_requests.
     */
    @NonNull
    public final TextView dispatchRequests;

    /**
     * A TextView found under R.id.dispatch_time.
     */
    @NonNull
    public final TextView dispatchTime;

    /**
     * Found under R.id.distance. It is a different view from distanceText and distanceSlope, which
     * bind finds right after it.
     */
    @NonNull
    public final TextView distance;

    /**
     * A TextView found under R.id.distance_slope.
     */
    @NonNull
    public final TextView distanceSlope;

    /**
     * A TextView found under R.id.distance_text.
     */
    @NonNull
    public final TextView distanceText;

    /**
     * A TextBoldStyle found under R.id.distribution_remark. The layout must use that class or a
     * subclass there.
     */
    @NonNull
    public final TextBoldStyle distributionRemark;

    /**
     * A ShapeTextView found under R.id.dktn.
     */
    @NonNull
    public final ShapeTextView dktn;

    /**
     * A TextView found under R.id.dlh.
     */
    @NonNull
    public final TextView dlh;

    /**
     * A TextView found under R.id.dscd.
     */
    @NonNull
    public final TextView dscd;

    /**
     * A TextView found under R.id.ecdzdd.
     */
    @NonNull
    public final TextView ecdzdd;

    /**
     * Declared as TextView and found under R.id.edit_cvc. Whatever the view is in the layout, only
     * TextView methods are reachable through this field.
     */
    @NonNull
    public final TextView editCvc;

    /**
     * A TextBoldStyle found under R.id.edit_number. It is the first of two adjacent TextBoldStyle
     * parameters, so their order in bind's call must be kept.
     */
    @NonNull
    public final TextBoldStyle editNumber;

    /**
     * A TextBoldStyle found under R.id.edit_pw.
     */
    @NonNull
    public final TextBoldStyle editPw;

    /**
     * A TextView found under R.id.epdi_bc_add_name.
     */
    @NonNull
    public final TextView epdiBcAddName;

    /**
     * Declared as TextView, found under R.id.et_address_num_img.
     */
    @NonNull
    public final TextView etAddressNumImg;

    /**
     * A TextBoldStyle found under R.id.et_cnct_remark.
     */
    @NonNull
    public final TextBoldStyle etCnctRemark;

    /**
     * A TextBoldStyle found under R.id.et_nri_web.
     */
    @NonNull
    public final TextBoldStyle etNriWeb;

    /**
     * A CollapsibleTextView found under R.id.extended_service_tags. It is a different view from
     * descriptionText, the other CollapsibleTextView.
     */
    @NonNull
    public final CollapsibleTextView extendedServiceTags;

    /**
     * A TextView found under R.id.frag_bbuy_detail_hi.
     */
    @NonNull
    public final TextView fragBbuyDetailHi;

    /**
     * A ShapeTextView found under R.id.ftsl.
     */
    @NonNull
    public final ShapeTextView ftsl;

    /**
     * A TextView found under R.id.gd_st. It is a different id from gdt below, so the two are
     * separate views.
     */
    @NonNull
    public final TextView gdSt;

    /**
     * A TextView found under R.id.gdt.
     */
    @NonNull
    public final TextView gdt;

    /**
     * A TextView found under R.id.gubs.
     */
    @NonNull
    public final TextView gubs;

    /**
     * A TextBoldStyle found under R.id.guide_title.
     */
    @NonNull
    public final TextBoldStyle guideTitle;

    /**
     * The last view bind checks, found under R.id.bbuy_jzvd_std_tt. Its lookup runs only when
     * every earlier id was found, so a failure names this id only when all the others exist. It is
     * a different player from videoPlayer.
     */
    @NonNull
    public final JzvdStdTikTok bbuyJzvdStdTt;

    // The views PositionDetailActivity reads, each under the R.id of its own name. They are looked
    // up in the constructor, after the fields above.
    @NonNull
    public final TextView actionButton;

    /**
     * Unlike the fields above, this one and those below are absent from the constructor's
     * parameters. Adding one means only a new field and a requireView line, not a change to bind.
     */
    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView boldInfoText;

    @NonNull
    public final TextView boldTagText;

    /**
     * A LinearLayout found under R.id.bottomShapeLayout. It is separate from topShapeLayout, which
     * requireView fetches near the end.
     */
    @NonNull
    public final LinearLayout bottomShapeLayout;

    /**
     * Declared as TextView, so any TextView subclass under R.id.buyButton passes the cast, a
     * Button included.
     */
    @NonNull
    public final TextView buyButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final LinearLayout customLayout;

    @NonNull
    public final TextView deliveryText;

    /**
     * A CollapsibleTextView, a different view from extendedServiceTags, since the two come from
     * different ids.
     */
    @NonNull
    public final CollapsibleTextView descriptionText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final LinearLayout extraLinearLayout;

    @NonNull
    public final LinearLayout fifthInfoLayout;

    @NonNull
    public final LinearLayout firstInfoLayout;

    /**
     * An ImageView. No firstImage field exists here, so the image fields do not run one to one
     * with the info layouts.
     */
    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final LinearLayout fourthInfoLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView highlightBoldText;

    @NonNull
    public final TextView infoBoldText;

    @NonNull
    public final TextView jobTypeText;

    @NonNull
    public final TextView labelThreeText;

    @NonNull
    public final TextView labelTwoText;

    @NonNull
    public final LinearLayout layoutTime;

    @NonNull
    public final LinearLayout llRout;

    /**
     * A NestedScrollView, a different view from convertedFrm, which bind finds under
     * R.id.converted_frm.
     */
    @NonNull
    public final NestedScrollView llScroll;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final TextView nameText;

    /**
     * A PileLayoutTwo, a different view from customerServiceSelector.
     */
    @NonNull
    public final PileLayoutTwo pileLayout;

    /**
     * A CircularProgressBar, a different view from accurateCpbExchangeRateCalculator.
     */
    @NonNull
    public final CircularProgressBar progressBar;

    @NonNull
    public final TextView ratingText;

    /**
     * A RecyclerView found under R.id.rcyTab. It is separate from both recyclerView and the two
     * RecyclerViews bind finds.
     */
    @NonNull
    public final RecyclerView rcyTab;

    /**
     * A RecommendViewGroup, a different view from ddivBaseKs.
     */
    @NonNull
    public final RecommendViewGroup recommendGroup;

    /**
     * Found under R.id.recyclerView. It is one of four RecyclerView fields, each from its own id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView salesText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout secondInfoLayout;

    @NonNull
    public final TextView shopText;

    @NonNull
    public final LinearLayout sixthInfoLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final LinearLayout thirdInfoLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleBoldText;

    @NonNull
    public final LinearLayout topShapeLayout;

    /**
     * A JzvdStdTikTok found under R.id.videoPlayer. It is the last required lookup and a different
     * player from bbuyJzvdStdTt.
     */
    @NonNull
    public final JzvdStdTikTok videoPlayer;

    /**
     * Stores each view bind found, then fetches the remaining views itself. The parameters are
     * positional and many neighbours share a type, so passing two TextViews in swapped order still
     * compiles but binds each field to the other's view. bind's call must follow exactly this
     * order. The first and thirteenth parameters receive the same root object.
     */
    private BbjgAcPositionDetailBinding(@NonNull RelativeLayout rootView, @NonNull CircularProgressBar accurateCpbExchangeRateCalculator, @NonNull TextView accurateTvExchangeRateInfoCalculator, @NonNull ShapeLinearLayout accurateVAdd, @NonNull RelativeLayout accurateVLogisticsCalculator, @NonNull LinearLayout accurateVLowerPart, @NonNull ImageView accurateVNetwork, @NonNull ImageView activationCode, @NonNull ImageView alertIcon, @NonNull ImageView authenticationImg, @NonNull ImageView bVideoPlayer, @NonNull ShapeLinearLayout bannerExpandableContainer, @NonNull RelativeLayout bbjgAcMainReleaseTypeBobyFatherRl, @NonNull LinearLayoutCompat bbjgAcMainTypeBodyLl, @NonNull TextView bcfrPrice, @NonNull LinearLayoutCompat bottomBarNoLoginTwo, @NonNull LinearLayout btnCx, @NonNull LinearLayout btnXe, @NonNull LinearLayout btnYuding, @NonNull LinearLayout btnYz, @NonNull ShapeLinearLayout buttonGroup, @NonNull LinearLayout collapsedTableRow1, @NonNull LinearLayout collapsedTableRow2, @NonNull LinearLayout containerQq, @NonNull RelativeLayout conversationInputWrapper, @NonNull NestedScrollView convertedFrm, @NonNull LinearLayout convertedFrmMain, @NonNull RelativeLayout couponList, @NonNull LinearLayout createRootRl, @NonNull PileLayoutTwo customerServiceSelector, @NonNull RecyclerView customerServiceTextureList, @NonNull RecyclerView ddiv, @NonNull RecommendViewGroup ddivBaseKs, @NonNull TextView dealColor, @NonNull TextView descriptionImageView, @NonNull TextView designerName, @NonNull TextView designerScore, @NonNull TextView designerServices, @NonNull TextView dispatchDistance, @NonNull TextView dispatchRequests, @NonNull TextView dispatchTime, @NonNull TextView distance, @NonNull TextView distanceSlope, @NonNull TextView distanceText, @NonNull TextBoldStyle distributionRemark, @NonNull ShapeTextView dktn, @NonNull TextView dlh, @NonNull TextView dscd, @NonNull TextView ecdzdd, @NonNull TextView editCvc, @NonNull TextBoldStyle editNumber, @NonNull TextBoldStyle editPw, @NonNull TextView epdiBcAddName, @NonNull TextView etAddressNumImg, @NonNull TextBoldStyle etCnctRemark, @NonNull TextBoldStyle etNriWeb, @NonNull CollapsibleTextView extendedServiceTags, @NonNull TextView fragBbuyDetailHi, @NonNull ShapeTextView ftsl, @NonNull TextView gdSt, @NonNull TextView gdt, @NonNull TextView gubs, @NonNull TextBoldStyle guideTitle, @NonNull JzvdStdTikTok bbuyJzvdStdTt) {
        // Only bind calls this, and it passes the cast root here, so this field and
        // bbjgAcMainReleaseTypeBobyFatherRl hold one object.
        this.rootView = rootView;
        this.accurateCpbExchangeRateCalculator = accurateCpbExchangeRateCalculator;
        this.accurateTvExchangeRateInfoCalculator = accurateTvExchangeRateInfoCalculator;
        this.accurateVAdd = accurateVAdd;
        this.accurateVLogisticsCalculator = accurateVLogisticsCalculator;
        this.accurateVLowerPart = accurateVLowerPart;
        this.accurateVNetwork = accurateVNetwork;
        this.activationCode = activationCode;
        this.alertIcon = alertIcon;
        this.authenticationImg = authenticationImg;
        this.bVideoPlayer = bVideoPlayer;
        this.bannerExpandableContainer = bannerExpandableContainer;
        this.bbjgAcMainReleaseTypeBobyFatherRl = bbjgAcMainReleaseTypeBobyFatherRl;
        this.bbjgAcMainTypeBodyLl = bbjgAcMainTypeBodyLl;
        this.bcfrPrice = bcfrPrice;
        this.bottomBarNoLoginTwo = bottomBarNoLoginTwo;
        this.btnCx = btnCx;
        this.btnXe = btnXe;
        this.btnYuding = btnYuding;
        this.btnYz = btnYz;
        this.buttonGroup = buttonGroup;
        this.collapsedTableRow1 = collapsedTableRow1;
        this.collapsedTableRow2 = collapsedTableRow2;
        this.containerQq = containerQq;
        this.conversationInputWrapper = conversationInputWrapper;
        this.convertedFrm = convertedFrm;
        this.convertedFrmMain = convertedFrmMain;
        this.couponList = couponList;
        this.createRootRl = createRootRl;
        this.customerServiceSelector = customerServiceSelector;
        this.customerServiceTextureList = customerServiceTextureList;
        this.ddiv = ddiv;
        this.ddivBaseKs = ddivBaseKs;
        this.dealColor = dealColor;
        this.descriptionImageView = descriptionImageView;
        this.designerName = designerName;
        this.designerScore = designerScore;
        this.designerServices = designerServices;
        this.dispatchDistance = dispatchDistance;
        this.dispatchRequests = dispatchRequests;
        this.dispatchTime = dispatchTime;
        this.distance = distance;
        this.distanceSlope = distanceSlope;
        this.distanceText = distanceText;
        this.distributionRemark = distributionRemark;
        this.dktn = dktn;
        this.dlh = dlh;
        this.dscd = dscd;
        this.ecdzdd = ecdzdd;
        this.editCvc = editCvc;
        this.editNumber = editNumber;
        this.editPw = editPw;
        this.epdiBcAddName = epdiBcAddName;
        this.etAddressNumImg = etAddressNumImg;
        this.etCnctRemark = etCnctRemark;
        this.etNriWeb = etNriWeb;
        this.extendedServiceTags = extendedServiceTags;
        this.fragBbuyDetailHi = fragBbuyDetailHi;
        this.ftsl = ftsl;
        this.gdSt = gdSt;
        this.gdt = gdt;
        this.gubs = gubs;
        this.guideTitle = guideTitle;
        // The last assignment from bind's results. Every stored view is non-null, because bind
        // returns before construction if any lookup failed.
        this.bbuyJzvdStdTt = bbuyJzvdStdTt;
        // From here on, views are fetched from the rootView parameter rather than passed in. These
        // lookups run only after all of bind's lookups succeeded, so if ids from both stages are
        // absent, bind's id is the one reported. Any throw here aborts the constructor, so no
        // partly filled binding escapes.
        this.actionButton = requireView(rootView, R.id.actionButton);
        this.addressText = requireView(rootView, R.id.addressText);
        this.boldInfoText = requireView(rootView, R.id.boldInfoText);
        this.boldTagText = requireView(rootView, R.id.boldTagText);
        this.bottomShapeLayout = requireView(rootView, R.id.bottomShapeLayout);
        this.buyButton = requireView(rootView, R.id.buyButton);
        this.countText = requireView(rootView, R.id.countText);
        this.couponText = requireView(rootView, R.id.couponText);
        this.customLayout = requireView(rootView, R.id.customLayout);
        this.deliveryText = requireView(rootView, R.id.deliveryText);
        this.descriptionText = requireView(rootView, R.id.descriptionText);
        this.detailText = requireView(rootView, R.id.detailText);
        this.discountText = requireView(rootView, R.id.discountText);
        this.extraLinearLayout = requireView(rootView, R.id.extraLinearLayout);
        this.fifthInfoLayout = requireView(rootView, R.id.fifthInfoLayout);
        this.firstInfoLayout = requireView(rootView, R.id.firstInfoLayout);
        this.fourthImage = requireView(rootView, R.id.fourthImage);
        this.fourthInfoLayout = requireView(rootView, R.id.fourthInfoLayout);
        this.headerLayout = requireView(rootView, R.id.headerLayout);
        this.highlightBoldText = requireView(rootView, R.id.highlightBoldText);
        this.infoBoldText = requireView(rootView, R.id.infoBoldText);
        this.jobTypeText = requireView(rootView, R.id.jobTypeText);
        this.labelThreeText = requireView(rootView, R.id.labelThreeText);
        this.labelTwoText = requireView(rootView, R.id.labelTwoText);
        this.layoutTime = requireView(rootView, R.id.layoutTime);
        this.llRout = requireView(rootView, R.id.llRout);
        this.llScroll = requireView(rootView, R.id.llScroll);
        this.llTab = requireView(rootView, R.id.llTab);
        this.nameText = requireView(rootView, R.id.nameText);
        this.pileLayout = requireView(rootView, R.id.pileLayout);
        this.progressBar = requireView(rootView, R.id.progressBar);
        this.ratingText = requireView(rootView, R.id.ratingText);
        this.rcyTab = requireView(rootView, R.id.rcyTab);
        this.recommendGroup = requireView(rootView, R.id.recommendGroup);
        this.recyclerView = requireView(rootView, R.id.recyclerView);
        this.salesText = requireView(rootView, R.id.salesText);
        this.secondImage = requireView(rootView, R.id.secondImage);
        this.secondInfoLayout = requireView(rootView, R.id.secondInfoLayout);
        this.shopText = requireView(rootView, R.id.shopText);
        this.sixthInfoLayout = requireView(rootView, R.id.sixthInfoLayout);
        this.statusText = requireView(rootView, R.id.statusText);
        this.stockText = requireView(rootView, R.id.stockText);
        this.subtitleText = requireView(rootView, R.id.subtitleText);
        this.thirdImage = requireView(rootView, R.id.thirdImage);
        this.thirdInfoLayout = requireView(rootView, R.id.thirdInfoLayout);
        this.timeText = requireView(rootView, R.id.timeText);
        this.titleBoldText = requireView(rootView, R.id.titleBoldText);
        this.topShapeLayout = requireView(rootView, R.id.topShapeLayout);
        // The final required lookup. When only R.id.videoPlayer is absent, every other lookup in
        // bind and in this constructor has already run before the exception.
        this.videoPlayer = requireView(rootView, R.id.videoPlayer);
    }

    /**
     * Returns the root as RelativeLayout, narrowing the View return type of ViewBinding.getRoot. A
     * caller can therefore hand it to setContentView, or use RelativeLayout methods, without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The same object as the public field bbjgAcMainReleaseTypeBobyFatherRl.
        return rootView;
    }

    /**
     * Inflates with no parent. LayoutInflater then has no parent to build layout params from, so
     * the layout_width and layout_height of the layout's root are not applied until the view is
     * added to a parent.
     */
    @NonNull
    public static BbjgAcPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false with a null parent keeps the addView branch from running, so this overload
        // cannot hit the null-parent case.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. parent may be null only when attachToParent is
     * false. The result always comes from bind, so a layout lacking a required id throws here just
     * as bind would.
     */
    @NonNull
    public static BbjgAcPositionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false. LayoutInflater.inflate then returns the inflated root, not parent,
        // and uses parent only to build the root's layout params. With true it would return
        // parent, which bind could not use as this layout's root.
        View root = inflater.inflate(R.layout.bbjg_ac_position_detail, parent, false);
        // With attachToParent true and a null parent, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            // addView runs before bind, so if bind throws, the root is still a child of parent.
            parent.addView(root);
        }
        // bind throws if the root is not a RelativeLayout or if any required id is absent.
        return bind(root);
    }

    /**
     * Works on a root already inflated from this layout, by either inflate method or by other
     * code. Each lookup is nested inside the success of the one before, so the first null stops
     * the chain with id still holding that lookup's id. Each generic result is cast to its local's
     * type, so a view of another class under a correct id throws ClassCastException instead of
     * being reported as missing.
     */
    @NonNull
    public static BbjgAcPositionDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After the labelled block, it is the id that was
        // not found, and it builds the message.
        int id;
        // A labelled block. Apart from return, the only way out is falling through to break, which
        // happens only when some lookup returned null.
        missingId: {
            // id is set before every lookup so that, on a failure, it names the view that failed.
            // Moving a lookup above its id assignment would report the previous view's id instead.
            id = R.id.accurate_cpb_exchange_rate_calculator;
            // As the first check, this id is reported when the layout lacks both it and any later
            // view.
            CircularProgressBar accurateCpbExchangeRateCalculator = ViewBindings.findChildViewById(rootView, id);
            if (accurateCpbExchangeRateCalculator != null) {
                id = R.id.accurate_tv_exchange_rate_info_calculator;
                TextView accurateTvExchangeRateInfoCalculator = ViewBindings.findChildViewById(rootView, id);
                if (accurateTvExchangeRateInfoCalculator != null) {
                    id = R.id.accurate_v_add;
                    ShapeLinearLayout accurateVAdd = ViewBindings.findChildViewById(rootView, id);
                    if (accurateVAdd != null) {
                        id = R.id.accurate_v_logistics_calculator;
                        RelativeLayout accurateVLogisticsCalculator = ViewBindings.findChildViewById(rootView, id);
                        if (accurateVLogisticsCalculator != null) {
                            id = R.id.accurate_v_lower_part;
                            LinearLayout accurateVLowerPart = ViewBindings.findChildViewById(rootView, id);
                            if (accurateVLowerPart != null) {
                                id = R.id.accurate_v_network;
                                ImageView accurateVNetwork = ViewBindings.findChildViewById(rootView, id);
                                if (accurateVNetwork != null) {
                                    id = R.id.activation_code;
                                    ImageView activationCode = ViewBindings.findChildViewById(rootView, id);
                                    if (activationCode != null) {
                                        id = R.id.alert_icon;
                                        ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (alertIcon != null) {
                                            id = R.id.authentication_img;
                                            ImageView authenticationImg = ViewBindings.findChildViewById(rootView, id);
                                            if (authenticationImg != null) {
                                                id = R.id.b_video_player;
                                                ImageView bVideoPlayer = ViewBindings.findChildViewById(rootView, id);
                                                if (bVideoPlayer != null) {
                                                    id = R.id.banner_expandable_container;
                                                    ShapeLinearLayout bannerExpandableContainer = ViewBindings.findChildViewById(rootView, id);
                                                    // The eleventh lookup. Past it, the root is taken
                                                    // without any id check.
                                                    if (bannerExpandableContainer != null) {
                                                        // the root view itself also fills this field
                                                        RelativeLayout bbjgAcMainReleaseTypeBobyFatherRl = (RelativeLayout) rootView;
                                                        // The cast just above uses no id, so a root of
                                                        // another class fails with ClassCastException, not
                                                        // the missing-id message, and only after the eleven
                                                        // lookups before it succeeded.
                                                        id = R.id.bbjg_ac_main_type_body_ll;
                                                        LinearLayoutCompat bbjgAcMainTypeBodyLl = ViewBindings.findChildViewById(rootView, id);
                                                        if (bbjgAcMainTypeBodyLl != null) {
                                                            id = R.id.bcfr_price;
                                                            TextView bcfrPrice = ViewBindings.findChildViewById(rootView, id);
                                                            if (bcfrPrice != null) {
                                                                id = R.id.bottom_bar_no_login_two;
                                                                LinearLayoutCompat bottomBarNoLoginTwo = ViewBindings.findChildViewById(rootView, id);
                                                                if (bottomBarNoLoginTwo != null) {
                                                                    id = R.id.btn_cx;
                                                                    LinearLayout btnCx = ViewBindings.findChildViewById(rootView, id);
                                                                    if (btnCx != null) {
                                                                        id = R.id.btn_xe;
                                                                        LinearLayout btnXe = ViewBindings.findChildViewById(rootView, id);
                                                                        if (btnXe != null) {
                                                                            id = R.id.btn_yuding;
                                                                            LinearLayout btnYuding = ViewBindings.findChildViewById(rootView, id);
                                                                            if (btnYuding != null) {
                                                                                id = R.id.btn_yz;
                                                                                LinearLayout btnYz = ViewBindings.findChildViewById(rootView, id);
                                                                                if (btnYz != null) {
                                                                                    id = R.id.button_group;
                                                                                    ShapeLinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (buttonGroup != null) {
                                                                                        // The two row lookups sit one inside the other, so
                                                                                        // if both ids are absent, only
                                                                                        // R.id.collapsed_table_row1 is reported.
                                                                                        id = R.id.collapsed_table_row1;
                                                                                        LinearLayout collapsedTableRow1 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (collapsedTableRow1 != null) {
                                                                                            id = R.id.collapsed_table_row2;
                                                                                            LinearLayout collapsedTableRow2 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (collapsedTableRow2 != null) {
                                                                                                id = R.id.container_qq;
                                                                                                LinearLayout containerQq = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (containerQq != null) {
                                                                                                    id = R.id.conversation_input_wrapper;
                                                                                                    RelativeLayout conversationInputWrapper = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (conversationInputWrapper != null) {
                                                                                                        id = R.id.converted_frm;
                                                                                                        NestedScrollView convertedFrm = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (convertedFrm != null) {
                                                                                                            id = R.id.converted_frm_main;
                                                                                                            LinearLayout convertedFrmMain = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (convertedFrmMain != null) {
                                                                                                                id = R.id.coupon_list;
                                                                                                                RelativeLayout couponList = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (couponList != null) {
                                                                                                                    id = R.id.create_root_rl;
                                                                                                                    LinearLayout createRootRl = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (createRootRl != null) {
                                                                                                                        id = R.id.customer_service_selector;
                                                                                                                        PileLayoutTwo customerServiceSelector = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (customerServiceSelector != null) {
                                                                                                                            id = R.id.customer_service_texture_list;
                                                                                                                            RecyclerView customerServiceTextureList = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (customerServiceTextureList != null) {
                                                                                                                                // R.id.ddiv is looked up from the root, not from the
                                                                                                                                // RecyclerView just found, as every lookup in this
                                                                                                                                // method is.
                                                                                                                                id = R.id.ddiv;
                                                                                                                                RecyclerView ddiv = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (ddiv != null) {
                                                                                                                                    id = R.id.ddiv_base_ks;
                                                                                                                                    RecommendViewGroup ddivBaseKs = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (ddivBaseKs != null) {
                                                                                                                                        id = R.id.deal_color;
                                                                                                                                        TextView dealColor = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (dealColor != null) {
                                                                                                                                            id = R.id.description_image_view;
                                                                                                                                            TextView descriptionImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (descriptionImageView != null) {
                                                                                                                                                id = R.id.designer_name;
                                                                                                                                                TextView designerName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (designerName != null) {
                                                                                                                                                    id = R.id.designer_score;
                                                                                                                                                    TextView designerScore = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (designerScore != null) {
                                                                                                                                                        id = R.id.designer_services;
                                                                                                                                                        TextView designerServices = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (designerServices != null) {
                                                                                                                                                            id = R.id.dispatch_distance;
                                                                                                                                                            TextView dispatchDistance = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (dispatchDistance != null) {
                                                                                                                                                                id = R.id.dispatch_requests;
                                                                                                                                                                TextView dispatchRequests = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (dispatchRequests != null) {
                                                                                                                                                                    id = R.id.dispatch_time;
                                                                                                                                                                    TextView dispatchTime = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (dispatchTime != null) {
                                                                                                                                                                        // The layout needs distance, distance_slope and
                                                                                                                                                                        // distance_text all present; the chain reports only
                                                                                                                                                                        // the first of them that is missing.
                                                                                                                                                                        id = R.id.distance;
                                                                                                                                                                        TextView distance = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (distance != null) {
                                                                                                                                                                            id = R.id.distance_slope;
                                                                                                                                                                            TextView distanceSlope = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (distanceSlope != null) {
                                                                                                                                                                                id = R.id.distance_text;
                                                                                                                                                                                TextView distanceText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (distanceText != null) {
                                                                                                                                                                                    id = R.id.distribution_remark;
                                                                                                                                                                                    // The cast to TextBoldStyle happens on this
                                                                                                                                                                                    // assignment, so a plain TextView under
                                                                                                                                                                                    // R.id.distribution_remark throws ClassCastException
                                                                                                                                                                                    // here.
                                                                                                                                                                                    TextBoldStyle distributionRemark = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (distributionRemark != null) {
                                                                                                                                                                                        id = R.id.dktn;
                                                                                                                                                                                        ShapeTextView dktn = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (dktn != null) {
                                                                                                                                                                                            id = R.id.dlh;
                                                                                                                                                                                            TextView dlh = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (dlh != null) {
                                                                                                                                                                                                id = R.id.dscd;
                                                                                                                                                                                                TextView dscd = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (dscd != null) {
                                                                                                                                                                                                    id = R.id.ecdzdd;
                                                                                                                                                                                                    TextView ecdzdd = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (ecdzdd != null) {
                                                                                                                                                                                                        id = R.id.edit_cvc;
                                                                                                                                                                                                        TextView editCvc = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (editCvc != null) {
                                                                                                                                                                                                            id = R.id.edit_number;
                                                                                                                                                                                                            // Like distributionRemark, edit_number and edit_pw
                                                                                                                                                                                                            // must be TextBoldStyle views in the layout, not
                                                                                                                                                                                                            // plain TextViews.
                                                                                                                                                                                                            TextBoldStyle editNumber = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (editNumber != null) {
                                                                                                                                                                                                                id = R.id.edit_pw;
                                                                                                                                                                                                                TextBoldStyle editPw = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (editPw != null) {
                                                                                                                                                                                                                    id = R.id.epdi_bc_add_name;
                                                                                                                                                                                                                    TextView epdiBcAddName = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (epdiBcAddName != null) {
                                                                                                                                                                                                                        id = R.id.et_address_num_img;
                                                                                                                                                                                                                        TextView etAddressNumImg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (etAddressNumImg != null) {
                                                                                                                                                                                                                            id = R.id.et_cnct_remark;
                                                                                                                                                                                                                            TextBoldStyle etCnctRemark = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (etCnctRemark != null) {
                                                                                                                                                                                                                                id = R.id.et_nri_web;
                                                                                                                                                                                                                                TextBoldStyle etNriWeb = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (etNriWeb != null) {
                                                                                                                                                                                                                                    id = R.id.extended_service_tags;
                                                                                                                                                                                                                                    CollapsibleTextView extendedServiceTags = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (extendedServiceTags != null) {
                                                                                                                                                                                                                                        id = R.id.frag_bbuy_detail_hi;
                                                                                                                                                                                                                                        TextView fragBbuyDetailHi = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (fragBbuyDetailHi != null) {
                                                                                                                                                                                                                                            id = R.id.ftsl;
                                                                                                                                                                                                                                            ShapeTextView ftsl = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (ftsl != null) {
                                                                                                                                                                                                                                                id = R.id.gd_st;
                                                                                                                                                                                                                                                TextView gdSt = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (gdSt != null) {
                                                                                                                                                                                                                                                    id = R.id.gdt;
                                                                                                                                                                                                                                                    TextView gdt = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (gdt != null) {
                                                                                                                                                                                                                                                        id = R.id.gubs;
                                                                                                                                                                                                                                                        TextView gubs = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (gubs != null) {
                                                                                                                                                                                                                                                            id = R.id.guide_title;
                                                                                                                                                                                                                                                            TextBoldStyle guideTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (guideTitle != null) {
                                                                                                                                                                                                                                                                // The last lookup in bind. Reaching it means every
                                                                                                                                                                                                                                                                // earlier id was found and the root cast succeeded.
                                                                                                                                                                                                                                                                id = R.id.bbuy_jzvd_std_tt;
                                                                                                                                                                                                                                                                JzvdStdTikTok bbuyJzvdStdTt = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (bbuyJzvdStdTt != null) {
                                                                                                                                                                                                                                                                    // The root appears twice, first as rootView and then
                                                                                                                                                                                                                                                                    // as bbjgAcMainReleaseTypeBobyFatherRl in the
                                                                                                                                                                                                                                                                    // thirteenth position. The argument order must match
                                                                                                                                                                                                                                                                    // the constructor's parameters exactly.
                                                                                                                                                                                                                                                                    return new BbjgAcPositionDetailBinding(bbjgAcMainReleaseTypeBobyFatherRl, accurateCpbExchangeRateCalculator, accurateTvExchangeRateInfoCalculator, accurateVAdd, accurateVLogisticsCalculator, accurateVLowerPart, accurateVNetwork, activationCode, alertIcon, authenticationImg, bVideoPlayer, bannerExpandableContainer, bbjgAcMainReleaseTypeBobyFatherRl, bbjgAcMainTypeBodyLl, bcfrPrice, bottomBarNoLoginTwo, btnCx, btnXe, btnYuding, btnYz, buttonGroup, collapsedTableRow1, collapsedTableRow2, containerQq, conversationInputWrapper, convertedFrm, convertedFrmMain, couponList, createRootRl, customerServiceSelector, customerServiceTextureList, ddiv, ddivBaseKs, dealColor, descriptionImageView, designerName, designerScore, designerServices, dispatchDistance, dispatchRequests, dispatchTime, distance, distanceSlope, distanceText, distributionRemark, dktn, dlh, dscd, ecdzdd, editCvc, editNumber, editPw, epdiBcAddName, etAddressNumImg, etCnctRemark, etNriWeb, extendedServiceTags, fragBbuyDetailHi, ftsl, gdSt, gdt, gubs, guideTitle, bbuyJzvdStdTt);
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a failed lookup, because the innermost success returns. Leaving
            // the block here carries id, still set to the absent view's id, to the error below.
            break missingId;
        }
        // getResourceName turns the int id back into its full name, in the form package:id/entry.
        // For example, when R.id.gubs is the first absent id, the name ends in id/gubs.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type and message prefix as requireView, so one catch covers a missing
        // view in either stage.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Looks up a required child by id; a missing view throws the same NullPointerException as
     * bind does.
     */
    @NonNull
    private static <T extends View> T requireView(@NonNull View rootView, int id) {
        // The cast to T happens at the assignment in the constructor, not here, so a view of the
        // wrong class throws ClassCastException at that call site.
        T view = ViewBindings.findChildViewById(rootView, id);
        // A null here means no descendant of rootView carries this id, so the constructor cannot
        // finish.
        if (view == null) {
            // The message is built exactly as bind builds it, so missing views from either stage
            // read the same.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Never null at this point, which keeps the @NonNull fields assigned from this method
        // non-null.
        return view;
    }
}
