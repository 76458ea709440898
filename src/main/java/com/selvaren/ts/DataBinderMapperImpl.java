/*
 * Turns a layout resource id and its inflated root view into the matching binding object for this
 * app module. A static SparseIntArray, filled once during class initialization, translates each
 * R.layout id into a small local index. getDataBinder looks that index up, requires the root view
 * to carry a tag, and splits the index into groups of fifty. It then passes the index to one of
 * two switch helpers, each of which compares the tag with its layout's expected string and either
 * constructs the binding implementation or throws. Layout ids missing from the map produce null
 * rather than an exception. The remaining overrides resolve two BR ids to names, answer every tag
 * lookup with 0, and list four further mappers from library and base packages.
 */
package com.selvaren.ts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.databinding.ActivityDocumentBindingImpl;
import com.selvaren.ts.databinding.ActivityMainBindingImpl;
import com.selvaren.ts.databinding.ActivitySplashBindingImpl;
import com.selvaren.ts.databinding.ActivityWebBindingImpl;
import com.selvaren.ts.databinding.FragmentAboutMeBindingImpl;
import com.selvaren.ts.databinding.FragmentAddNewAddressBindingImpl;
import com.selvaren.ts.databinding.FragmentBusinessVolegateBindingImpl;
import com.selvaren.ts.databinding.FragmentCashOutRecordBindingImpl;
import com.selvaren.ts.databinding.FragmentChangeNicknameBindingImpl;
import com.selvaren.ts.databinding.FragmentChangePasswordBindingImpl;
import com.selvaren.ts.databinding.FragmentCollectionDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentCouponListBindingImpl;
import com.selvaren.ts.databinding.FragmentDiscountActivityListBindingImpl;
import com.selvaren.ts.databinding.FragmentEditProfileBindingImpl;
import com.selvaren.ts.databinding.FragmentExchangeSuccessBindingImpl;
import com.selvaren.ts.databinding.FragmentFlashSaleGoodsDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentFlashSaleListBindingImpl;
import com.selvaren.ts.databinding.FragmentGoodsManagerBindingImpl;
import com.selvaren.ts.databinding.FragmentGroupBuyingGoodsDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentGroupBuyingInviteBindingImpl;
import com.selvaren.ts.databinding.FragmentGroupBuyingListBindingImpl;
import com.selvaren.ts.databinding.FragmentIntegralGoodsDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentIntegralListBindingImpl;
import com.selvaren.ts.databinding.FragmentIntegralRecordBindingImpl;
import com.selvaren.ts.databinding.FragmentIntegralRuleBindingImpl;
import com.selvaren.ts.databinding.FragmentLoginBindingImpl;
import com.selvaren.ts.databinding.FragmentLogisticsDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentLogisticsListBindingImpl;
import com.selvaren.ts.databinding.FragmentMainpageBindingImpl;
import com.selvaren.ts.databinding.FragmentMainpageNewBindingImpl;
import com.selvaren.ts.databinding.FragmentMallListBindingImpl;
import com.selvaren.ts.databinding.FragmentMemberInfoBindingImpl;
import com.selvaren.ts.databinding.FragmentMessageCenterBindingImpl;
import com.selvaren.ts.databinding.FragmentMineBindingImpl;
import com.selvaren.ts.databinding.FragmentMineItemOpinionFeedbackBindingImpl;
import com.selvaren.ts.databinding.FragmentMyInvitationListBindingImpl;
import com.selvaren.ts.databinding.FragmentNewsDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentNewsListBindingImpl;
import com.selvaren.ts.databinding.FragmentNormalGoodsDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentOrderDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentPanicBuyingGoodsDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentPanicBuyingListBindingImpl;
import com.selvaren.ts.databinding.FragmentPaySuccessBindingImpl;
import com.selvaren.ts.databinding.FragmentRealVerifyBindingImpl;
import com.selvaren.ts.databinding.FragmentRealVerifyListBindingImpl;
import com.selvaren.ts.databinding.FragmentReceviceAddressBindingImpl;
import com.selvaren.ts.databinding.FragmentSearchListBindingImpl;
import com.selvaren.ts.databinding.FragmentShopBindingImpl;
import com.selvaren.ts.databinding.FragmentShopCenterBindingImpl;
import com.selvaren.ts.databinding.FragmentShopSettleBindingImpl;
import com.selvaren.ts.databinding.FragmentSubmitIntegralOrderBindingImpl;
import com.selvaren.ts.databinding.FragmentSubmitOrderBindingImpl;
import com.selvaren.ts.databinding.FragmentSubmitOrderForGroupBuyingBindingImpl;
import com.selvaren.ts.databinding.FragmentSubmitTicketOrderBindingImpl;
import com.selvaren.ts.databinding.FragmentSubmitTravelSojournOrderBindingImpl;
import com.selvaren.ts.databinding.FragmentTicketDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentTicketListBindingImpl;
import com.selvaren.ts.databinding.FragmentTravelLineDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentTravelLineListBindingImpl;
import com.selvaren.ts.databinding.FragmentTravelLineListContentViewBindingImpl;
import com.selvaren.ts.databinding.FragmentTravelSojournDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentTravelSojournListBindingImpl;
import com.selvaren.ts.databinding.FragmentViewpageRootViewBindingImpl;
import com.selvaren.ts.databinding.FragmentWalletBindingImpl;
import com.selvaren.ts.databinding.FragmentWebDocumentBindingImpl;
import com.selvaren.ts.databinding.FragmentWeiNiGoodsDetailsBindingImpl;
import com.selvaren.ts.databinding.FragmentWeiNiGoodsListBindingImpl;
import com.selvaren.ts.databinding.FragmentWeiNiSubmitOrderBindingImpl;
import com.selvaren.ts.databinding.FragmentWeiniGoodsTypeBindingImpl;
import com.selvaren.ts.databinding.MsvLayoutContentViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: the map and the index constants are static, and the map is only read
 * after the static block runs. Any number of instances therefore behave identically, and no method
 * needs to be called in a particular order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes for every layout this mapper binds. They run from 1 to 76, with gaps where an
   * unused layout's entry was dropped, in the same order as the puts in the static block and the cases of the two group helpers. 0 is never
   * used because layoutIdMap reports a missing key as 0. A new layout needs the next free number,
   * a put in the static block, and a case in the helper that (index - 1) / 50 selects. An index of
   * 101 or more would also need a new group branch in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYDOCUMENT = 1;

  /**
   * (2 - 1) / 50 = 0, so activity_main is resolved by getDataBinderGroup0, as is every index from
   * 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 2;

  /**
   * Index 3 for activity_splash; (3 - 1) / 50 = 0 places it in group 0 like its neighbours.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  /**
   * No constant holds 5, so 6 follows 4. A lookup can never yield 5, because every value put into
   * layoutIdMap is one of these constants.
   */
  private static final int LAYOUT_ACTIVITYWEB = 4;

  /**
   * Index 6; its case in getDataBinderGroup0 matches this exact value, so skipping 5 affects
   * neither the switch nor the group split.
   */
  private static final int LAYOUT_FRAGMENTABOUTME = 6;

  /**
   * No constant holds 8; the next index is 9, and neither helper has a case for 8.
   */
  private static final int LAYOUT_FRAGMENTADDNEWADDRESS = 7;

  /**
   * Index 9; (9 - 1) / 50 = 0. The spelling "volegate" in the constant, the layout name and the
   * tag string must all stay consistent with each other for the lookup and tag check to agree.
   */
  private static final int LAYOUT_FRAGMENTBUSINESSVOLEGATE = 9;

  private static final int LAYOUT_FRAGMENTCASHOUTRECORD = 10;

  private static final int LAYOUT_FRAGMENTCHANGENICKNAME = 11;

  /**
   * Every constant here must differ from every other constant in the same helper, because Java
   * rejects duplicate case labels. A copied value would stop the class from compiling rather than
   * silently shadowing a layout.
   */
  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 12;

  private static final int LAYOUT_FRAGMENTCOLLECTIONDETAILS = 13;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 14;

  private static final int LAYOUT_FRAGMENTDISCOUNTACTIVITYLIST = 15;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 16;

  private static final int LAYOUT_FRAGMENTEXCHANGESUCCESS = 17;

  private static final int LAYOUT_FRAGMENTFLASHSALEGOODSDETAILS = 18;

  private static final int LAYOUT_FRAGMENTFLASHSALELIST = 19;

  /**
   * Index 20; (20 - 1) / 50 = 0, so group 0.
   */
  private static final int LAYOUT_FRAGMENTGOODSMANAGER = 20;

  private static final int LAYOUT_FRAGMENTGROUPBUYINGGOODSDETAILS = 21;

  private static final int LAYOUT_FRAGMENTGROUPBUYINGINVITE = 22;

  private static final int LAYOUT_FRAGMENTGROUPBUYINGLIST = 23;

  private static final int LAYOUT_FRAGMENTINTEGRALGOODSDETAILS = 24;

  private static final int LAYOUT_FRAGMENTINTEGRALLIST = 25;

  private static final int LAYOUT_FRAGMENTINTEGRALRECORD = 26;

  private static final int LAYOUT_FRAGMENTINTEGRALRULE = 27;

  /**
   * Index 28 for fragment_login; (28 - 1) / 50 = 0, so its case lives in getDataBinderGroup0.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 28;

  private static final int LAYOUT_FRAGMENTLOGISTICSDETAILS = 29;

  private static final int LAYOUT_FRAGMENTLOGISTICSLIST = 30;

  /**
   * fragment_mainpage and fragment_mainpage_new (next) get separate indexes 31 and 32 and separate
   * cases, even though one name is a prefix of the other.
   */
  private static final int LAYOUT_FRAGMENTMAINPAGE = 31;

  private static final int LAYOUT_FRAGMENTMAINPAGENEW = 32;

  private static final int LAYOUT_FRAGMENTMALLLIST = 33;

  private static final int LAYOUT_FRAGMENTMEMBERINFO = 34;

  private static final int LAYOUT_FRAGMENTMESSAGECENTER = 35;

  private static final int LAYOUT_FRAGMENTMINE = 36;

  private static final int LAYOUT_FRAGMENTMINEITEMOPINIONFEEDBACK = 37;

  private static final int LAYOUT_FRAGMENTMYINVITATIONLIST = 38;

  private static final int LAYOUT_FRAGMENTNEWSDETAILS = 39;

  private static final int LAYOUT_FRAGMENTNEWSLIST = 40;

  private static final int LAYOUT_FRAGMENTNORMALGOODSDETAILS = 41;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 42;

  private static final int LAYOUT_FRAGMENTPANICBUYINGGOODSDETAILS = 43;

  /**
   * Index 44; integer division gives (44 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTPANICBUYINGLIST = 44;

  private static final int LAYOUT_FRAGMENTPAYSUCCESS = 45;

  private static final int LAYOUT_FRAGMENTREALVERIFY = 46;

  private static final int LAYOUT_FRAGMENTREALVERIFYLIST = 47;

  private static final int LAYOUT_FRAGMENTRECEVICEADDRESS = 48;

  private static final int LAYOUT_FRAGMENTSEARCHLIST = 49;

  /**
   * (50 - 1) / 50 = 0, so 50 is the highest index group 0 can receive, and fragment_shop is the
   * last case in getDataBinderGroup0.
   */
  private static final int LAYOUT_FRAGMENTSHOP = 50;

  /**
   * (51 - 1) / 50 = 1, so 51 is the first index routed to getDataBinderGroup1, even though it
   * follows 50 directly in value.
   */
  private static final int LAYOUT_FRAGMENTSHOPCENTER = 51;

  /**
   * No constant holds 52, 53 or 54. The values need not be contiguous, because each switch matches
   * exact constants and the group depends only on which range of fifty a value falls in.
   */
  private static final int LAYOUT_FRAGMENTSHOPSETTLE = 55;

  private static final int LAYOUT_FRAGMENTSUBMITINTEGRALORDER = 56;

  private static final int LAYOUT_FRAGMENTSUBMITORDER = 57;

  private static final int LAYOUT_FRAGMENTSUBMITORDERFORGROUPBUYING = 58;

  private static final int LAYOUT_FRAGMENTSUBMITTICKETORDER = 59;

  private static final int LAYOUT_FRAGMENTSUBMITTRAVELSOJOURNORDER = 60;

  /**
   * Index 61; no constant holds 62, so fragment_ticket_list below takes 63.
   */
  private static final int LAYOUT_FRAGMENTTICKETDETAILS = 61;

  /**
   * (63 - 1) / 50 = 1, so group 1.
   */
  private static final int LAYOUT_FRAGMENTTICKETLIST = 63;

  private static final int LAYOUT_FRAGMENTTRAVELLINEDETAILS = 64;

  private static final int LAYOUT_FRAGMENTTRAVELLINELIST = 65;

  private static final int LAYOUT_FRAGMENTTRAVELLINELISTCONTENTVIEW = 66;

  private static final int LAYOUT_FRAGMENTTRAVELSOJOURNDETAILS = 67;

  private static final int LAYOUT_FRAGMENTTRAVELSOJOURNLIST = 68;

  /**
   * Index 69 for fragment_viewpage_root_view; (69 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTVIEWPAGEROOTVIEW = 69;

  /**
   * Index 70; this is the value traced in the getDataBinder example for fragment_wallet.
   */
  private static final int LAYOUT_FRAGMENTWALLET = 70;

  private static final int LAYOUT_FRAGMENTWEBDOCUMENT = 71;

  private static final int LAYOUT_FRAGMENTWEINIGOODSDETAILS = 72;

  private static final int LAYOUT_FRAGMENTWEINIGOODSLIST = 73;

  private static final int LAYOUT_FRAGMENTWEINISUBMITORDER = 74;

  /**
   * Index 75; its layout name uses "weini" while the three constants above come from "wei_ni"
   * layouts, so each keeps its own distinct tag string below.
   */
  private static final int LAYOUT_FRAGMENTWEINIGOODSTYPE = 75;

  /**
   * (76 - 1) / 50 = 1. 76 is the highest index in use, and group 1 accepts indexes up to 100.
   */
  private static final int LAYOUT_MSVLAYOUTCONTENTVIEW = 76;

  /**
   * Sized for up to 76 entries put below, so filling it needs no regrowth; SparseIntArray still
   * grows if more are added. Keys are R.layout resource ids and values are the local indexes
   * above. If the same key is put twice, only the later index is kept. The map is written only in
   * the static initializer and only read afterwards.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(76);

  static {
    // The key is whatever integer the R class assigns to the layout; only the value is chosen
    // here. The map turns those arbitrary resource ids into the compact indexes the switches use.
    layoutIdMap.put(R.layout.activity_document, LAYOUT_ACTIVITYDOCUMENT);
    layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdMap.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIdMap.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    // Maps fragment_about_me to 6. No put uses 5, which is why 5 can never come out of
    // layoutIdMap.get.
    layoutIdMap.put(R.layout.fragment_about_me, LAYOUT_FRAGMENTABOUTME);
    layoutIdMap.put(R.layout.fragment_add_new_address, LAYOUT_FRAGMENTADDNEWADDRESS);
    // Maps to 9; no put uses 8.
    layoutIdMap.put(R.layout.fragment_business_volegate, LAYOUT_FRAGMENTBUSINESSVOLEGATE);
    layoutIdMap.put(R.layout.fragment_cash_out_record, LAYOUT_FRAGMENTCASHOUTRECORD);
    layoutIdMap.put(R.layout.fragment_change_nickname, LAYOUT_FRAGMENTCHANGENICKNAME);
    layoutIdMap.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    layoutIdMap.put(R.layout.fragment_collection_details, LAYOUT_FRAGMENTCOLLECTIONDETAILS);
    layoutIdMap.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    layoutIdMap.put(R.layout.fragment_discount_activity_list, LAYOUT_FRAGMENTDISCOUNTACTIVITYLIST);
    layoutIdMap.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    layoutIdMap.put(R.layout.fragment_exchange_success, LAYOUT_FRAGMENTEXCHANGESUCCESS);
    layoutIdMap.put(R.layout.fragment_flash_sale_goods_details, LAYOUT_FRAGMENTFLASHSALEGOODSDETAILS);
    layoutIdMap.put(R.layout.fragment_flash_sale_list, LAYOUT_FRAGMENTFLASHSALELIST);
    layoutIdMap.put(R.layout.fragment_goods_manager, LAYOUT_FRAGMENTGOODSMANAGER);
    layoutIdMap.put(R.layout.fragment_group_buying_goods_details, LAYOUT_FRAGMENTGROUPBUYINGGOODSDETAILS);
    layoutIdMap.put(R.layout.fragment_group_buying_invite, LAYOUT_FRAGMENTGROUPBUYINGINVITE);
    layoutIdMap.put(R.layout.fragment_group_buying_list, LAYOUT_FRAGMENTGROUPBUYINGLIST);
    layoutIdMap.put(R.layout.fragment_integral_goods_details, LAYOUT_FRAGMENTINTEGRALGOODSDETAILS);
    layoutIdMap.put(R.layout.fragment_integral_list, LAYOUT_FRAGMENTINTEGRALLIST);
    layoutIdMap.put(R.layout.fragment_integral_record, LAYOUT_FRAGMENTINTEGRALRECORD);
    layoutIdMap.put(R.layout.fragment_integral_rule, LAYOUT_FRAGMENTINTEGRALRULE);
    // Maps fragment_login to 28; getDataBinder then resolves it to group 0 and to the case
    // comparing against "layout/fragment_login_0".
    layoutIdMap.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIdMap.put(R.layout.fragment_logistics_details, LAYOUT_FRAGMENTLOGISTICSDETAILS);
    layoutIdMap.put(R.layout.fragment_logistics_list, LAYOUT_FRAGMENTLOGISTICSLIST);
    // The two mainpage layouts are separate resources with separate keys, so putting them in
    // either order leaves both entries intact.
    layoutIdMap.put(R.layout.fragment_mainpage, LAYOUT_FRAGMENTMAINPAGE);
    // Maps fragment_mainpage_new to 32, distinct from fragment_mainpage's 31 on the line above.
    layoutIdMap.put(R.layout.fragment_mainpage_new, LAYOUT_FRAGMENTMAINPAGENEW);
    layoutIdMap.put(R.layout.fragment_mall_list, LAYOUT_FRAGMENTMALLLIST);
    layoutIdMap.put(R.layout.fragment_member_info, LAYOUT_FRAGMENTMEMBERINFO);
    layoutIdMap.put(R.layout.fragment_message_center, LAYOUT_FRAGMENTMESSAGECENTER);
    layoutIdMap.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIdMap.put(R.layout.fragment_mine_item_opinion_feedback, LAYOUT_FRAGMENTMINEITEMOPINIONFEEDBACK);
    layoutIdMap.put(R.layout.fragment_my_invitation_list, LAYOUT_FRAGMENTMYINVITATIONLIST);
    layoutIdMap.put(R.layout.fragment_news_details, LAYOUT_FRAGMENTNEWSDETAILS);
    layoutIdMap.put(R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    layoutIdMap.put(R.layout.fragment_normal_goods_details, LAYOUT_FRAGMENTNORMALGOODSDETAILS);
    layoutIdMap.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    layoutIdMap.put(R.layout.fragment_panic_buying_goods_details, LAYOUT_FRAGMENTPANICBUYINGGOODSDETAILS);
    layoutIdMap.put(R.layout.fragment_panic_buying_list, LAYOUT_FRAGMENTPANICBUYINGLIST);
    layoutIdMap.put(R.layout.fragment_pay_success, LAYOUT_FRAGMENTPAYSUCCESS);
    layoutIdMap.put(R.layout.fragment_real_verify, LAYOUT_FRAGMENTREALVERIFY);
    layoutIdMap.put(R.layout.fragment_real_verify_list, LAYOUT_FRAGMENTREALVERIFYLIST);
    layoutIdMap.put(R.layout.fragment_recevice_address, LAYOUT_FRAGMENTRECEVICEADDRESS);
    layoutIdMap.put(R.layout.fragment_search_list, LAYOUT_FRAGMENTSEARCHLIST);
    // Maps fragment_shop to 50, the last index handled by getDataBinderGroup0.
    layoutIdMap.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    // Maps fragment_shop_center to 51, the first index handled by getDataBinderGroup1.
    layoutIdMap.put(R.layout.fragment_shop_center, LAYOUT_FRAGMENTSHOPCENTER);
    // Maps to 55; no put uses 52 to 54.
    layoutIdMap.put(R.layout.fragment_shop_settle, LAYOUT_FRAGMENTSHOPSETTLE);
    layoutIdMap.put(R.layout.fragment_submit_integral_order, LAYOUT_FRAGMENTSUBMITINTEGRALORDER);
    layoutIdMap.put(R.layout.fragment_submit_order, LAYOUT_FRAGMENTSUBMITORDER);
    layoutIdMap.put(R.layout.fragment_submit_order_for_group_buying, LAYOUT_FRAGMENTSUBMITORDERFORGROUPBUYING);
    layoutIdMap.put(R.layout.fragment_submit_ticket_order, LAYOUT_FRAGMENTSUBMITTICKETORDER);
    layoutIdMap.put(R.layout.fragment_submit_travel_sojourn_order, LAYOUT_FRAGMENTSUBMITTRAVELSOJOURNORDER);
    layoutIdMap.put(R.layout.fragment_ticket_details, LAYOUT_FRAGMENTTICKETDETAILS);
    // Maps fragment_ticket_list to 63; no put uses 62.
    layoutIdMap.put(R.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    layoutIdMap.put(R.layout.fragment_travel_line_details, LAYOUT_FRAGMENTTRAVELLINEDETAILS);
    layoutIdMap.put(R.layout.fragment_travel_line_list, LAYOUT_FRAGMENTTRAVELLINELIST);
    layoutIdMap.put(R.layout.fragment_travel_line_list_content_view, LAYOUT_FRAGMENTTRAVELLINELISTCONTENTVIEW);
    layoutIdMap.put(R.layout.fragment_travel_sojourn_details, LAYOUT_FRAGMENTTRAVELSOJOURNDETAILS);
    layoutIdMap.put(R.layout.fragment_travel_sojourn_list, LAYOUT_FRAGMENTTRAVELSOJOURNLIST);
    layoutIdMap.put(R.layout.fragment_viewpage_root_view, LAYOUT_FRAGMENTVIEWPAGEROOTVIEW);
    // Maps fragment_wallet to 70.
    layoutIdMap.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    layoutIdMap.put(R.layout.fragment_web_document, LAYOUT_FRAGMENTWEBDOCUMENT);
    layoutIdMap.put(R.layout.fragment_wei_ni_goods_details, LAYOUT_FRAGMENTWEINIGOODSDETAILS);
    layoutIdMap.put(R.layout.fragment_wei_ni_goods_list, LAYOUT_FRAGMENTWEINIGOODSLIST);
    layoutIdMap.put(R.layout.fragment_wei_ni_submit_order, LAYOUT_FRAGMENTWEINISUBMITORDER);
    // Maps fragment_weini_goods_type to 75.
    layoutIdMap.put(R.layout.fragment_weini_goods_type, LAYOUT_FRAGMENTWEINIGOODSTYPE);
    // If a layout keeps its constant and case but loses its put, its lookup returns 0, so
    // getDataBinder returns null for it without even checking its tag.
    layoutIdMap.put(R.layout.msv_layout_content_view, LAYOUT_MSVLAYOUTCONTENTVIEW);
  }

  /**
   * Resolves a single root view. For example, a fragment_wallet root yields 70 from the map; (70 -
   * 1) / 50 = 1, so getDataBinderGroup1 compares the tag with "layout/fragment_wallet_0" and
   * returns a new FragmentWalletBindingImpl. Layouts this mapper does not know return null before
   * the tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any layout id not put in the static block
    // becomes 0 here.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Every value put is at least 1, so this test amounts to asking whether the layout belongs to
    // this mapper; unknown layouts skip all tag checks.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, which compares it with a String literal. A
      // non-String tag is not rejected here; it fails later in the helper's equals test.
      final Object tag = view.getTag();
      // Checked before dispatch, so a missing tag raises this RuntimeException for every mapped
      // layout. A tag that is present but wrong gets the helper's layout-specific
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per helper method
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Indexes 1 to 50 give 0 here. For index 50, 49 / 50 truncates to 0.
      if(groupIndex == 0) {
        return getDataBinderGroup0(component, view, localizedLayoutId, tag);
      }
      // Indexes 51 to 100 give 1. No branch exists for group 2 or higher, so a larger index would
      // fall through to null.
      if(groupIndex == 1) {
        return getDataBinderGroup1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unmapped layouts and for any group index other than 0 or 1.
    return null;
  }

  /**
   * Handles indexes 1 to 50. Each case accepts only the exact tag string for its layout and
   * otherwise throws. A root inflated from one layout but passed with another layout's id
   * therefore fails instead of being wrapped in the wrong binding class. The tag is never null
   * here, because getDataBinder throws first.
   */
  private final ViewDataBinding getDataBinderGroup0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Case order does not matter, since the switch jumps straight to the matching constant. Every
    // case ends in return or throw, so none falls through into the next.
    switch(localizedLayoutId) {
      // The literal is the receiver of equals, so a tag of another type, such as an Integer,
      // compares false and reaches the throw.
      case  LAYOUT_ACTIVITYDOCUMENT: {
        if ("layout/activity_document_0".equals(tag)) {
          return new ActivityDocumentBindingImpl(component, view);
        }
        // The received tag is concatenated into the message, so the exception shows what the view
        // actually carried next to the expected layout name.
        throw new IllegalArgumentException("The tag for activity_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Index 6. Index 5 has no case, so such a value would skip this switch and reach the final
      // return null.
      case  LAYOUT_FRAGMENTABOUTME: {
        if ("layout/fragment_about_me_0".equals(tag)) {
          return new FragmentAboutMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNEWADDRESS: {
        if ("layout/fragment_add_new_address_0".equals(tag)) {
          return new FragmentAddNewAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_new_address is invalid. Received: " + tag);
      }
      // Index 9; the tag must be exactly "layout/fragment_business_volegate_0" with the same
      // spelling as the layout.
      case  LAYOUT_FRAGMENTBUSINESSVOLEGATE: {
        if ("layout/fragment_business_volegate_0".equals(tag)) {
          return new FragmentBusinessVolegateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_business_volegate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHOUTRECORD: {
        if ("layout/fragment_cash_out_record_0".equals(tag)) {
          return new FragmentCashOutRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_out_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGENICKNAME: {
        if ("layout/fragment_change_nickname_0".equals(tag)) {
          return new FragmentChangeNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTIONDETAILS: {
        if ("layout/fragment_collection_details_0".equals(tag)) {
          return new FragmentCollectionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collection_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONLIST: {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new FragmentCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOUNTACTIVITYLIST: {
        if ("layout/fragment_discount_activity_list_0".equals(tag)) {
          return new FragmentDiscountActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_activity_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXCHANGESUCCESS: {
        if ("layout/fragment_exchange_success_0".equals(tag)) {
          return new FragmentExchangeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exchange_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLASHSALEGOODSDETAILS: {
        if ("layout/fragment_flash_sale_goods_details_0".equals(tag)) {
          return new FragmentFlashSaleGoodsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flash_sale_goods_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLASHSALELIST: {
        if ("layout/fragment_flash_sale_list_0".equals(tag)) {
          return new FragmentFlashSaleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flash_sale_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOODSMANAGER: {
        if ("layout/fragment_goods_manager_0".equals(tag)) {
          return new FragmentGoodsManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPBUYINGGOODSDETAILS: {
        if ("layout/fragment_group_buying_goods_details_0".equals(tag)) {
          return new FragmentGroupBuyingGoodsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_buying_goods_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPBUYINGINVITE: {
        if ("layout/fragment_group_buying_invite_0".equals(tag)) {
          return new FragmentGroupBuyingInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_buying_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPBUYINGLIST: {
        if ("layout/fragment_group_buying_list_0".equals(tag)) {
          return new FragmentGroupBuyingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_buying_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTEGRALGOODSDETAILS: {
        if ("layout/fragment_integral_goods_details_0".equals(tag)) {
          return new FragmentIntegralGoodsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_integral_goods_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTEGRALLIST: {
        if ("layout/fragment_integral_list_0".equals(tag)) {
          return new FragmentIntegralListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_integral_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTEGRALRECORD: {
        if ("layout/fragment_integral_record_0".equals(tag)) {
          return new FragmentIntegralRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_integral_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTEGRALRULE: {
        if ("layout/fragment_integral_rule_0".equals(tag)) {
          return new FragmentIntegralRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_integral_rule is invalid. Received: " + tag);
      }
      // Reached for index 28; the tag check rejects, for example, a root tagged
      // "layout/fragment_mine_0", which throws with that tag in the message.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGISTICSDETAILS: {
        if ("layout/fragment_logistics_details_0".equals(tag)) {
          return new FragmentLogisticsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logistics_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGISTICSLIST: {
        if ("layout/fragment_logistics_list_0".equals(tag)) {
          return new FragmentLogisticsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logistics_list is invalid. Received: " + tag);
      }
      // equals requires an exact match, so a root tagged "layout/fragment_mainpage_new_0" fails
      // here even though it starts with "layout/fragment_mainpage"; that root must arrive with
      // fragment_mainpage_new's id to reach the next case.
      case  LAYOUT_FRAGMENTMAINPAGE: {
        if ("layout/fragment_mainpage_0".equals(tag)) {
          return new FragmentMainpageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mainpage is invalid. Received: " + tag);
      }
      // Index 32; accepts only the "_new" tag, never the shorter fragment_mainpage tag.
      case  LAYOUT_FRAGMENTMAINPAGENEW: {
        if ("layout/fragment_mainpage_new_0".equals(tag)) {
          return new FragmentMainpageNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mainpage_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALLLIST: {
        if ("layout/fragment_mall_list_0".equals(tag)) {
          return new FragmentMallListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERINFO: {
        if ("layout/fragment_member_info_0".equals(tag)) {
          return new FragmentMemberInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGECENTER: {
        if ("layout/fragment_message_center_0".equals(tag)) {
          return new FragmentMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_center is invalid. Received: " + tag);
      }
      // Index 36; fragment_mine and fragment_mine_item_opinion_feedback below have separate cases
      // and tags, so neither can produce the other's binding.
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEITEMOPINIONFEEDBACK: {
        if ("layout/fragment_mine_item_opinion_feedback_0".equals(tag)) {
          return new FragmentMineItemOpinionFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_item_opinion_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYINVITATIONLIST: {
        if ("layout/fragment_my_invitation_list_0".equals(tag)) {
          return new FragmentMyInvitationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_invitation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSDETAILS: {
        if ("layout/fragment_news_details_0".equals(tag)) {
          return new FragmentNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSLIST: {
        if ("layout/fragment_news_list_0".equals(tag)) {
          return new FragmentNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNORMALGOODSDETAILS: {
        if ("layout/fragment_normal_goods_details_0".equals(tag)) {
          return new FragmentNormalGoodsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_normal_goods_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILS: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new FragmentOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPANICBUYINGGOODSDETAILS: {
        if ("layout/fragment_panic_buying_goods_details_0".equals(tag)) {
          return new FragmentPanicBuyingGoodsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_panic_buying_goods_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPANICBUYINGLIST: {
        if ("layout/fragment_panic_buying_list_0".equals(tag)) {
          return new FragmentPanicBuyingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_panic_buying_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYSUCCESS: {
        if ("layout/fragment_pay_success_0".equals(tag)) {
          return new FragmentPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREALVERIFY: {
        if ("layout/fragment_real_verify_0".equals(tag)) {
          return new FragmentRealVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREALVERIFYLIST: {
        if ("layout/fragment_real_verify_list_0".equals(tag)) {
          return new FragmentRealVerifyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_verify_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECEVICEADDRESS: {
        if ("layout/fragment_recevice_address_0".equals(tag)) {
          return new FragmentReceviceAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recevice_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHLIST: {
        if ("layout/fragment_search_list_0".equals(tag)) {
          return new FragmentSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
      }
      // Index 50, the last value this helper can receive; (50 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new FragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
    }
    // Reached only for a local index with no case in this helper (a dropped entry's gap).
    return null;
  }

  /**
   * Handles indexes 51 to 100 under the same tag rule as getDataBinderGroup0. Only the constants
   * from 51 to 76 have cases here.
   */
  private final ViewDataBinding getDataBinderGroup1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51 is routed here rather than to group 0 because (51 - 1) / 50 = 1. A case for it in
      // getDataBinderGroup0 would never be reached.
      case  LAYOUT_FRAGMENTSHOPCENTER: {
        if ("layout/fragment_shop_center_0".equals(tag)) {
          return new FragmentShopCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_center is invalid. Received: " + tag);
      }
      // Index 55; 52 to 54 have no case and would reach the return null below.
      case  LAYOUT_FRAGMENTSHOPSETTLE: {
        if ("layout/fragment_shop_settle_0".equals(tag)) {
          return new FragmentShopSettleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_settle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMITINTEGRALORDER: {
        if ("layout/fragment_submit_integral_order_0".equals(tag)) {
          return new FragmentSubmitIntegralOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_integral_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMITORDER: {
        if ("layout/fragment_submit_order_0".equals(tag)) {
          return new FragmentSubmitOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMITORDERFORGROUPBUYING: {
        if ("layout/fragment_submit_order_for_group_buying_0".equals(tag)) {
          return new FragmentSubmitOrderForGroupBuyingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_order_for_group_buying is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMITTICKETORDER: {
        if ("layout/fragment_submit_ticket_order_0".equals(tag)) {
          return new FragmentSubmitTicketOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_ticket_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMITTRAVELSOJOURNORDER: {
        if ("layout/fragment_submit_travel_sojourn_order_0".equals(tag)) {
          return new FragmentSubmitTravelSojournOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_submit_travel_sojourn_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETDETAILS: {
        if ("layout/fragment_ticket_details_0".equals(tag)) {
          return new FragmentTicketDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_details is invalid. Received: " + tag);
      }
      // Index 63; (63 - 1) / 50 = 1. Index 62 has no case.
      case  LAYOUT_FRAGMENTTICKETLIST: {
        if ("layout/fragment_ticket_list_0".equals(tag)) {
          return new FragmentTicketListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAVELLINEDETAILS: {
        if ("layout/fragment_travel_line_details_0".equals(tag)) {
          return new FragmentTravelLineDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_line_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAVELLINELIST: {
        if ("layout/fragment_travel_line_list_0".equals(tag)) {
          return new FragmentTravelLineListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_line_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAVELLINELISTCONTENTVIEW: {
        if ("layout/fragment_travel_line_list_content_view_0".equals(tag)) {
          return new FragmentTravelLineListContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_line_list_content_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAVELSOJOURNDETAILS: {
        if ("layout/fragment_travel_sojourn_details_0".equals(tag)) {
          return new FragmentTravelSojournDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_sojourn_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAVELSOJOURNLIST: {
        if ("layout/fragment_travel_sojourn_list_0".equals(tag)) {
          return new FragmentTravelSojournListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_sojourn_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPAGEROOTVIEW: {
        if ("layout/fragment_viewpage_root_view_0".equals(tag)) {
          return new FragmentViewpageRootViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewpage_root_view is invalid. Received: " + tag);
      }
      // Index 70, the end of the fragment_wallet trace: the tag must be "layout/fragment_wallet_0"
      // for the binding to be built.
      case  LAYOUT_FRAGMENTWALLET: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new FragmentWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBDOCUMENT: {
        if ("layout/fragment_web_document_0".equals(tag)) {
          return new FragmentWebDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_document is invalid. Received: " + tag);
      }
      // This tag and the next two spell "wei_ni", matching their layout names; the goods-type case
      // below uses "weini". Each case accepts only its own spelling.
      case  LAYOUT_FRAGMENTWEINIGOODSDETAILS: {
        if ("layout/fragment_wei_ni_goods_details_0".equals(tag)) {
          return new FragmentWeiNiGoodsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wei_ni_goods_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEINIGOODSLIST: {
        if ("layout/fragment_wei_ni_goods_list_0".equals(tag)) {
          return new FragmentWeiNiGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wei_ni_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEINISUBMITORDER: {
        if ("layout/fragment_wei_ni_submit_order_0".equals(tag)) {
          return new FragmentWeiNiSubmitOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wei_ni_submit_order is invalid. Received: " + tag);
      }
      // Index 75; a root tagged "layout/fragment_wei_ni_goods_type_0" would not match this literal
      // and would throw.
      case  LAYOUT_FRAGMENTWEINIGOODSTYPE: {
        if ("layout/fragment_weini_goods_type_0".equals(tag)) {
          return new FragmentWeiniGoodsTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weini_goods_type is invalid. Received: " + tag);
      }
      // Index 76, the highest index in use; (76 - 1) / 50 = 1.
      case  LAYOUT_MSVLAYOUTCONTENTVIEW: {
        if ("layout/msv_layout_content_view_0".equals(tag)) {
          return new MsvLayoutContentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msv_layout_content_view is invalid. Received: " + tag);
      }
    }
    // Returned for an index between 51 and 100 that has no case, such as 52 or 62.
    return null;
  }

  /**
   * Takes a layout given as several root views. Returns null for a null or empty array, and throws
   * when the layout is mapped and the first view has no tag. In every other path it returns null;
   * no path here constructs a binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested first so that views[0] below never indexes an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: 0 from the map means unmapped, and only the first
    // view's tag is inspected.
    if(layoutIdMap.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a BR field id back into its name. Only BR._all and BR.viewmodel are recognised; every
   * other id, including ids from other packages' BR classes, yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR._all ? "_all" : localId == BR.viewmodel ? "viewmodel" : null;
  }

  /**
   * Answers 0 for every tag, including null, which is the same value layoutIdMap.get uses for an
   * absent key.
   */
  @Override
  public int getLayoutId(String tag) {
    // No layout here includes another, so no tag needs resolving.
    return 0;
  }

  /**
   * Builds a fresh list on each call, so a caller can modify the returned list without affecting
   * later calls. Each mapper in it is a new instance, and they appear in the order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of adds below, so the list never regrows while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper is added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next two mappers come from third-party library packages, each constructed with no
    // arguments.
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    // The mapper of this app's own baselibrary package is added last, making the list four entries
    // long.
    result.add(new com.selvaren.ts.baselibrary.DataBinderMapperImpl());
    return result;
  }
}
