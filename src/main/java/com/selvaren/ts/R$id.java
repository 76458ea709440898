/*
 * Holds a fixed table of integer ID-resource values that other code reads as static fields and
 * passes to Android APIs, each declared as a public static final compile-time constant tagged with
 * the AndroidX @IdRes annotation. The class has no methods and no mutable state, so no call order
 * applies, and because the values are constant expressions the Java compiler copies them into
 * every caller at build time instead of reading this class at run time. The 1136 values rise by
 * exactly one per field, from 2131296256 on ALT to 2131297391 on zfb_view, in the order of the
 * field names sorted by character code. Nothing ties a value to the meaning of its name, so
 * callers must refer to the names and never to the raw numbers.
 */
package com.selvaren.ts;

import androidx.annotation.IdRes;

/**
 * Declares the fields on one final class whose only constructor is private, so it cannot be
 * subclassed or created from outside and every use is a static field read. Because '$' is a legal
 * identifier character, source code names this class R$id directly; a nested class id inside a
 * class R in this same package would compile to the same class-file name, so the two could not
 * both exist.
 */
public final class R$id {
  /**
   * ALT holds the lowest value, 2131296256, and is the base for the arithmetic that runs through
   * the whole table: a field's value equals 2131296256 plus its zero-based position. ALT is
   * position 0, and SYM, the twenty-second field, is 2131296256 + 21 = 2131296277.
   * Upper-case-initial names come first because the sort compares character codes, where 'A' to
   * 'Z' (65 to 90) precede 'a' to 'z' (97 to 122).
   */
  @IdRes
  public static final int ALT = 2131296256;

  /**
   * BOTTOM_END sorts ahead of BOTTOM_START because 'E' precedes 'S', which is the only reason END
   * gets 2131296257 and START gets 2131296258; value order follows spelling alone and carries no
   * meaning about direction or priority.
   */
  @IdRes
  public static final int BOTTOM_END = 2131296257;

  /**
   * Each field is a static final int initialised with a literal, so it is a constant expression
   * that can serve as a switch case label. The values strictly increase from one field to the
   * next, which makes them pairwise distinct, so any mix of these names in a single switch
   * compiles without a duplicate-label error.
   */
  @IdRes
  public static final int BOTTOM_START = 2131296258;

  /**
   * A changed literal here reaches a caller only after that caller is recompiled, because the
   * compiler has already copied the old number into it. Inserting a name that sorts earlier while
   * keeping the one-step sequence would shift every later value by one, so any raw number written
   * to storage or logs stops matching its name.
   */
  @IdRes
  public static final int CTRL = 2131296259;

  /**
   * FUNCTION precedes FixedBehind and FixedFront because its second character 'U' (85) is smaller
   * than 'i' (105); mixed-case names starting with the same capital therefore interleave with
   * all-capital ones, and code must not assume the all-capital names form one contiguous value
   * range.
   */
  @IdRes
  public static final int FUNCTION = 2131296260;

  @IdRes
  public static final int FixedBehind = 2131296261;

  @IdRes
  public static final int FixedFront = 2131296262;

  /**
   * No field in this table is spelled flashSaleGoodsDetailsFragment with a lower-case first
   * letter, so code needing this identifier must use the capitalised spelling; Java names are
   * case-sensitive and a lower-case reference would not compile.
   */
  @IdRes
  public static final int FlashSaleGoodsDetailsFragment = 2131296263;

  @IdRes
  public static final int META = 2131296264;

  @IdRes
  public static final int MatchLayout = 2131296265;

  @IdRes
  public static final int NO_DEBUG = 2131296266;

  /**
   * Within the Order_ prefix the refunding, to_be_consumed and to_be_paid names fall in
   * alphabetical order ('r' before 't', 'c' before 'p'), giving the six consecutive values
   * 2131296267 to 2131296272, with the image-style name before tip_num in each pair because 'i'
   * precedes 't'.
   */
  @IdRes
  public static final int Order_refunding_image = 2131296267;

  @IdRes
  public static final int Order_refunding_tip_num = 2131296268;

  @IdRes
  public static final int Order_to_be_consumed_image = 2131296269;

  @IdRes
  public static final int Order_to_be_consumed_tip_num = 2131296270;

  /**
   * This name must be written exactly as declared, letter for letter; its neighbours
   * Order_refunding_image and Order_to_be_consumed_image end differently, and a reference copied
   * from their pattern would not compile against this field.
   */
  @IdRes
  public static final int Order_to_be_paid_iamge = 2131296271;

  @IdRes
  public static final int Order_to_be_paid_tip_num = 2131296272;

  @IdRes
  public static final int SHIFT = 2131296273;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold the consecutive values 2131296274, 2131296275 and
   * 2131296276; SHOW_PATH precedes SHOW_PROGRESS because, after the shared SHOW_P, 'A' is smaller
   * than 'R'.
   */
  @IdRes
  public static final int SHOW_ALL = 2131296274;

  @IdRes
  public static final int SHOW_PATH = 2131296275;

  @IdRes
  public static final int SHOW_PROGRESS = 2131296276;

  @IdRes
  public static final int SYM = 2131296277;

  /**
   * Scale and the later scale are separate constants because Java identifiers are case-sensitive;
   * their values differ by 809 (2131296278 against 2131297087), so a lookup made with one never
   * matches a view tagged with the other.
   */
  @IdRes
  public static final int Scale = 2131296278;

  /**
   * Three distinct constants share these letters: ScrollView at 2131296279, scrollView at
   * 2131297096 and scrollview at 2131297098, with scrollable placed between the last two because
   * 'V' (86) sorts before 'a' (97), which sorts before 'v' (118). Exact capitalisation decides
   * which id a caller gets.
   */
  @IdRes
  public static final int ScrollView = 2131296279;

  /**
   * TOP_END and TOP_START follow the same E-before-S order as the BOTTOM_ pair and land at
   * 2131296280 and 2131296281; the gap of 23 from BOTTOM_END (2131296257) reflects only how many
   * names sort between them.
   */
  @IdRes
  public static final int TOP_END = 2131296280;

  @IdRes
  public static final int TOP_START = 2131296281;

  /**
   * The only Fragment-suffixed field with this stem starts with a capital T; the lower-case stem
   * appears only inside action_shopCenterFragment_to_totalTurnoverManagerFragment, which is a
   * separate constant with its own value, 2131296394.
   */
  @IdRes
  public static final int TotalTurnoverManagerFragment = 2131296282;

  /**
   * Translate has no lower-case twin here, unlike Scale, and sits at ALT + 27; upper-case-initial
   * names end two fields later, so no other upper-case-initial name sorts after it except the two
   * Wei-prefixed ones.
   */
  @IdRes
  public static final int Translate = 2131296283;

  /**
   * WeiNiGoodsTypeFragment precedes WeiniGoodsListFragment because 'N' (78) sorts before 'n' (110)
   * at the fifth character, even though 'L' would precede 'T' later on; only the first differing
   * character counts. Lower-case-initial relatives such as weiNiGoodsDetailsFragment and
   * weiNiSubmitOrderFragment sit near the end of the table at 2131297370 and 2131297371.
   */
  @IdRes
  public static final int WeiNiGoodsTypeFragment = 2131296284;

  /**
   * Action names such as action_weiNiGoodsTypeFragment_to_weiniGoodsListFragment spell this stem
   * with a lower-case first letter, but that text is only part of the action field's own name; no
   * field called weiniGoodsListFragment exists here, so a reference to this id must use the
   * capitalised field.
   */
  @IdRes
  public static final int WeiniGoodsListFragment = 2131296285;

  /**
   * aboutMeFragment is the first lower-case-initial field, at ALT + 30, and every field after it
   * also begins in lower case, so the 30 upper-case-initial fields form one leading block from
   * 2131296256 to 2131296285.
   */
  @IdRes
  public static final int aboutMeFragment = 2131296286;

  @IdRes
  public static final int accelerate = 2131296287;

  /**
   * accessibility_action_clickable_span sorts ahead of the whole custom-action series because 'a'
   * in action precedes 'c' in custom, so it takes 2131296288, one below
   * accessibility_custom_action_0.
   */
  @IdRes
  public static final int accessibility_action_clickable_span = 2131296288;

  /**
   * The 32 custom-action ids, suffixes 0 to 31, fill 2131296289 to 2131296320 in character order
   * rather than numeric order: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. A suffix n
   * cannot be turned into a value by adding n to this field; for example _2 is 2131296301, twelve
   * above _0, and _4 is 2131296315.
   */
  @IdRes
  public static final int accessibility_custom_action_0 = 2131296289;

  @IdRes
  public static final int accessibility_custom_action_1 = 2131296290;

  /**
   * _10 follows _1 directly (2131296291 after 2131296290) because _1 is a prefix of _10 and a name
   * that is a prefix of another always sorts first; the same rule later puts fill before
   * fill_horizontal.
   */
  @IdRes
  public static final int accessibility_custom_action_10 = 2131296291;

  @IdRes
  public static final int accessibility_custom_action_11 = 2131296292;

  @IdRes
  public static final int accessibility_custom_action_12 = 2131296293;

  @IdRes
  public static final int accessibility_custom_action_13 = 2131296294;

  @IdRes
  public static final int accessibility_custom_action_14 = 2131296295;

  @IdRes
  public static final int accessibility_custom_action_15 = 2131296296;

  @IdRes
  public static final int accessibility_custom_action_16 = 2131296297;

  @IdRes
  public static final int accessibility_custom_action_17 = 2131296298;

  @IdRes
  public static final int accessibility_custom_action_18 = 2131296299;

  @IdRes
  public static final int accessibility_custom_action_19 = 2131296300;

  /**
   * _2 comes after all of _10 to _19, at 2131296301, because '2' (50) exceeds '1' (49) at the
   * first differing character. Computing _0 + n gives the right field only for n of 0 or 1; n = 2
   * yields 2131296291, which is _10.
   */
  @IdRes
  public static final int accessibility_custom_action_2 = 2131296301;

  @IdRes
  public static final int accessibility_custom_action_20 = 2131296302;

  @IdRes
  public static final int accessibility_custom_action_21 = 2131296303;

  @IdRes
  public static final int accessibility_custom_action_22 = 2131296304;

  @IdRes
  public static final int accessibility_custom_action_23 = 2131296305;

  @IdRes
  public static final int accessibility_custom_action_24 = 2131296306;

  @IdRes
  public static final int accessibility_custom_action_25 = 2131296307;

  @IdRes
  public static final int accessibility_custom_action_26 = 2131296308;

  @IdRes
  public static final int accessibility_custom_action_27 = 2131296309;

  @IdRes
  public static final int accessibility_custom_action_28 = 2131296310;

  @IdRes
  public static final int accessibility_custom_action_29 = 2131296311;

  @IdRes
  public static final int accessibility_custom_action_3 = 2131296312;

  /**
   * _30 and _31 sit between _3 and _4, at 2131296313 and 2131296314, so the series' highest suffix
   * does not hold its highest value; _9 does, at 2131296320.
   */
  @IdRes
  public static final int accessibility_custom_action_30 = 2131296313;

  @IdRes
  public static final int accessibility_custom_action_31 = 2131296314;

  @IdRes
  public static final int accessibility_custom_action_4 = 2131296315;

  @IdRes
  public static final int accessibility_custom_action_5 = 2131296316;

  @IdRes
  public static final int accessibility_custom_action_6 = 2131296317;

  @IdRes
  public static final int accessibility_custom_action_7 = 2131296318;

  @IdRes
  public static final int accessibility_custom_action_8 = 2131296319;

  @IdRes
  public static final int accessibility_custom_action_9 = 2131296320;

  /**
   * action0 precedes action_bar because the digit '0' (48) sorts before '_' (95); it is ALT + 65,
   * and shares no value relationship with accessibility_custom_action_0 despite the similar
   * ending.
   */
  @IdRes
  public static final int action0 = 2131296321;

  /**
   * action_bar and its six underscore-extended names take the consecutive values 2131296322 to
   * 2131296328, the bare prefix first and the rest ordered by their next word: activity_content,
   * container, root, spinner, subtitle, title.
   */
  @IdRes
  public static final int action_bar = 2131296322;

  @IdRes
  public static final int action_bar_activity_content = 2131296323;

  @IdRes
  public static final int action_bar_container = 2131296324;

  @IdRes
  public static final int action_bar_root = 2131296325;

  @IdRes
  public static final int action_bar_spinner = 2131296326;

  @IdRes
  public static final int action_bar_subtitle = 2131296327;

  @IdRes
  public static final int action_bar_title = 2131296328;

  @IdRes
  public static final int action_container = 2131296329;

  @IdRes
  public static final int action_context_bar = 2131296330;

  @IdRes
  public static final int action_divider = 2131296331;

  /**
   * Names that begin action_ and contain _to_ are interleaved with unrelated ids, because
   * placement depends only on spelling: action_divider at 2131296331 sits directly before this run
   * and action_image at 2131296343 interrupts it, so the action_ names cannot be treated as a
   * single value range.
   */
  @IdRes
  public static final int action_editProfileFragment_to_changeNiceNameFragment = 2131296332;

  @IdRes
  public static final int action_editProfileFragment_to_changePasswordFragment = 2131296333;

  @IdRes
  public static final int action_editProfileFragment_to_receviceAddressFragment = 2131296334;

  @IdRes
  public static final int action_exchangeSuccessFragment_to_mainPageFragment = 2131296335;

  @IdRes
  public static final int action_flashSaleFragment_to_goodsDetailsFragment = 2131296336;

  /**
   * This value is distinct from mainPageFragment (2131296811), 474 lower; the two names are
   * separate ids, and passing one where the other is expected selects a different entry.
   */
  @IdRes
  public static final int action_global_mainPageFragment = 2131296337;

  @IdRes
  public static final int action_goodsDetailsFragment_to_submitOrderFragment = 2131296338;

  @IdRes
  public static final int action_groupBuyingFragment_to_groupBuyingGoodsDetailsFragment = 2131296339;

  /**
   * Two fields share the action_groupBuyingGoodsDetailsFragment_to_ prefix and differ only in the
   * target stem, groupBuyingSubmitOrderFragment here at 2131296340 and submitOrderFragment next at
   * 2131296341; 'g' sorts before 's', and callers must pick the exact name because the values
   * differ.
   */
  @IdRes
  public static final int action_groupBuyingGoodsDetailsFragment_to_groupBuyingSubmitOrderFragment = 2131296340;

  @IdRes
  public static final int action_groupBuyingGoodsDetailsFragment_to_submitOrderFragment = 2131296341;

  @IdRes
  public static final int action_groupBuyingSubmitOrderFragment_to_paySuccessFragment = 2131296342;

  @IdRes
  public static final int action_image = 2131296343;

  @IdRes
  public static final int action_integralFragment_to_integralGoodsDetailsFragment = 2131296344;

  @IdRes
  public static final int action_integralFragment_to_integralRecordFragment = 2131296345;

  @IdRes
  public static final int action_integralFragment_to_integralRuleFragment = 2131296346;

  @IdRes
  public static final int action_integralGoodsDetailsFragment_to_submitIntegralOrderFragment = 2131296347;

  @IdRes
  public static final int action_loginFragment_to_webDocumentFragment = 2131296348;

  @IdRes
  public static final int action_logisticsListFragment_to_logisticsDetailsFragment = 2131296349;

  /**
   * The mainPageFragment_new stem sorts ahead of every action_mainPageFragment_to_ name because
   * 'n' (110) precedes 't' (116); the run that follows, 2131296351 to 2131296359, lists the to_
   * targets alphabetically from flashSaleFragment to travelSojournFragment.
   */
  @IdRes
  public static final int action_mainPageFragment_new_to_weiNiGoodsDetailsFragment = 2131296350;

  @IdRes
  public static final int action_mainPageFragment_to_flashSaleFragment = 2131296351;

  @IdRes
  public static final int action_mainPageFragment_to_groupBuyingFragment = 2131296352;

  @IdRes
  public static final int action_mainPageFragment_to_mallFragment = 2131296353;

  @IdRes
  public static final int action_mainPageFragment_to_newsListFragment = 2131296354;

  @IdRes
  public static final int action_mainPageFragment_to_panicBuyingFragment = 2131296355;

  @IdRes
  public static final int action_mainPageFragment_to_searchFragment = 2131296356;

  @IdRes
  public static final int action_mainPageFragment_to_ticketFragment = 2131296357;

  @IdRes
  public static final int action_mainPageFragment_to_travelLineFragment = 2131296358;

  @IdRes
  public static final int action_mainPageFragment_to_travelSojournFragment = 2131296359;

  @IdRes
  public static final int action_mallFragment_to_mallSearchFragment = 2131296360;

  @IdRes
  public static final int action_memberInfoFragment_to_myInvitationFragment = 2131296361;

  @IdRes
  public static final int action_menu_divider = 2131296362;

  @IdRes
  public static final int action_menu_presenter = 2131296363;

  @IdRes
  public static final int action_messageCenterFragment_to_discountActivityListFragment = 2131296364;

  @IdRes
  public static final int action_messageCenterFragment_to_logisticsListFragment = 2131296365;

  /**
   * Among the action_mineFragment_ names, _self sorts first because 's' precedes 't' of _to_, so
   * it is 2131296366 and the eleven _to_ names run 2131296367 to 2131296377.
   */
  @IdRes
  public static final int action_mineFragment_self = 2131296366;

  @IdRes
  public static final int action_mineFragment_to_aboutMeFragment = 2131296367;

  @IdRes
  public static final int action_mineFragment_to_collectionInfoFragment = 2131296368;

  @IdRes
  public static final int action_mineFragment_to_couponRootFragment = 2131296369;

  @IdRes
  public static final int action_mineFragment_to_editProfileFragment = 2131296370;

  @IdRes
  public static final int action_mineFragment_to_groupBuyingOrderDetailsFragment = 2131296371;

  @IdRes
  public static final int action_mineFragment_to_integralFragment = 2131296372;

  @IdRes
  public static final int action_mineFragment_to_messageCenterFragment = 2131296373;

  @IdRes
  public static final int action_mineFragment_to_opinionFeedbackDetailsFragment = 2131296374;

  @IdRes
  public static final int action_mineFragment_to_orderInfoFragment = 2131296375;

  @IdRes
  public static final int action_mineFragment_to_panicBuyingOrderDetailsFragment = 2131296376;

  @IdRes
  public static final int action_mineFragment_to_realVerifyListFragment = 2131296377;

  @IdRes
  public static final int action_mode_bar = 2131296378;

  @IdRes
  public static final int action_mode_bar_stub = 2131296379;

  @IdRes
  public static final int action_mode_close_button = 2131296380;

  @IdRes
  public static final int action_newsListFragment_to_newsDetailsFragment = 2131296381;

  @IdRes
  public static final int action_normalGoodsDetailsFragment_to_submitOrderFragment = 2131296382;

  @IdRes
  public static final int action_panicBuyingFragment_to_panicBuyingGoodsDetailsFragment = 2131296383;

  @IdRes
  public static final int action_panicBuyingGoodsDetailsFragment_to_submitOrderFragment = 2131296384;

  @IdRes
  public static final int action_paySuccessFragment_to_groupBuyingInviteFragment = 2131296385;

  @IdRes
  public static final int action_paySuccessFragment_to_mainPageFragment = 2131296386;

  /**
   * action_realVerifyFragment_to_realVerifyListFragment and
   * action_realVerifyListFragment_to_realVerifyFragment name the same two stems in opposite order
   * and are different ids, 2131296387 and 2131296388; swapping them at a call site still compiles,
   * so only the name text guards against mixing them up.
   */
  @IdRes
  public static final int action_realVerifyFragment_to_realVerifyListFragment = 2131296387;

  @IdRes
  public static final int action_realVerifyListFragment_to_realVerifyFragment = 2131296388;

  @IdRes
  public static final int action_receviceAddressFragment_to_addNewAddressFragment = 2131296389;

  /**
   * The seven action_shopCenterFragment_to_ ids are consecutive, 2131296390 to 2131296396, ordered
   * by target from flashSaleManagerFragment to walletFragment; the target fields themselves, such
   * as walletFragment at 2131297365, carry unrelated numbers.
   */
  @IdRes
  public static final int action_shopCenterFragment_to_flashSaleManagerFragment = 2131296390;

  @IdRes
  public static final int action_shopCenterFragment_to_groupBuyingManagerFragment = 2131296391;

  @IdRes
  public static final int action_shopCenterFragment_to_panicBuyingManagerFragment = 2131296392;

  @IdRes
  public static final int action_shopCenterFragment_to_refundOrderManagerFragment = 2131296393;

  @IdRes
  public static final int action_shopCenterFragment_to_totalTurnoverManagerFragment = 2131296394;

  @IdRes
  public static final int action_shopCenterFragment_to_transactionOrderManagerFragment = 2131296395;

  @IdRes
  public static final int action_shopCenterFragment_to_walletFragment = 2131296396;

  @IdRes
  public static final int action_submitIntegralOrderFragment_to_exchangeSuccessFragment = 2131296397;

  /**
   * Five fields end in _to_paySuccessFragment, each with a different source stem:
   * groupBuyingSubmitOrderFragment (2131296342), submitOrderFragment (2131296398),
   * submitTicketOrderFragment (2131296399), submitTravelSojournOrderFragment (2131296400) and
   * weiNiSubmitOrderFragment (2131296409). None of them equals paySuccessFragment itself, which is
   * 2131296960.
   */
  @IdRes
  public static final int action_submitOrderFragment_to_paySuccessFragment = 2131296398;

  @IdRes
  public static final int action_submitTicketOrderFragment_to_paySuccessFragment = 2131296399;

  @IdRes
  public static final int action_submitTravelSojournOrderFragment_to_paySuccessFragment = 2131296400;

  @IdRes
  public static final int action_text = 2131296401;

  @IdRes
  public static final int action_ticketDetailsFragment_to_submitTicketOrderFragment = 2131296402;

  @IdRes
  public static final int action_ticketFragment_to_ticketDetailsFragment = 2131296403;

  /**
   * The target stem here is travelSojurnDetailsFragment, matching the field of that name at
   * 2131297304, while the source stem is travelSojournFragment at 2131297303; each spelling must
   * be copied exactly, since the two differ by one letter and both compile only as written.
   */
  @IdRes
  public static final int action_travelSojournFragment_to_travelSojurnDetailsFragment = 2131296404;

  @IdRes
  public static final int action_travelSojurnDetailsFragment_to_submitTravelSojournOrderFragment = 2131296405;

  @IdRes
  public static final int action_walletFragment_to_cashOutRecordFragment = 2131296406;

  @IdRes
  public static final int action_weiNiGoodsDetailsFragment_to_weiNiSubmitOrderFragment = 2131296407;

  @IdRes
  public static final int action_weiNiGoodsTypeFragment_to_weiniGoodsListFragment = 2131296408;

  @IdRes
  public static final int action_weiNiSubmitOrderFragment_to_paySuccessFragment = 2131296409;

  @IdRes
  public static final int action_weiniGoodsListFragment_to_weiNiGoodsDetailsFragment = 2131296410;

  /**
   * actionbarLayoutId sorts after every action_ name because lower-case 'b' (98) exceeds '_' (95),
   * and actions follows it since 'b' precedes 's'; that places 2131296411 and 2131296412 right
   * after the last action_ field at 2131296410.
   */
  @IdRes
  public static final int actionbarLayoutId = 2131296411;

  @IdRes
  public static final int actions = 2131296412;

  @IdRes
  public static final int activity_chooser_view_content = 2131296413;

  @IdRes
  public static final int add = 2131296414;

  /**
   * addNewAddressFragment (2131296415) and add_new_address (2131296416) are distinct ids even
   * though they name the same words; the camel-case one comes first because 'N' (78) is below '_'
   * (95).
   */
  @IdRes
  public static final int addNewAddressFragment = 2131296415;

  @IdRes
  public static final int add_new_address = 2131296416;

  @IdRes
  public static final int address = 2131296417;

  @IdRes
  public static final int address_recycleview = 2131296418;

  @IdRes
  public static final int agentweb_webview_id = 2131296419;

  @IdRes
  public static final int agree = 2131296420;

  @IdRes
  public static final int agreement_is_readed = 2131296421;

  @IdRes
  public static final int alertTitle = 2131296422;

  @IdRes
  public static final int ali_check_mark = 2131296423;

  @IdRes
  public static final int align = 2131296424;

  @IdRes
  public static final int aligned = 2131296425;

  @IdRes
  public static final int all = 2131296426;

  @IdRes
  public static final int all_cash_out_num = 2131296427;

  @IdRes
  public static final int all_order = 2131296428;

  @IdRes
  public static final int all_ubtotal = 2131296429;

  @IdRes
  public static final int always = 2131296430;

  @IdRes
  public static final int animateToEnd = 2131296431;

  @IdRes
  public static final int animateToStart = 2131296432;

  @IdRes
  public static final int aplash_imageview = 2131296433;

  @IdRes
  public static final int appname_View = 2131296434;

  @IdRes
  public static final int area_tv = 2131296435;

  @IdRes
  public static final int asConfigured = 2131296436;

  @IdRes
  public static final int async = 2131296437;

  @IdRes
  public static final int attachPopupContainer = 2131296438;

  @IdRes
  public static final int auto = 2131296439;

  @IdRes
  public static final int autoComplete = 2131296440;

  @IdRes
  public static final int autoCompleteToEnd = 2131296441;

  @IdRes
  public static final int autoCompleteToStart = 2131296442;

  /**
   * avatar and avatar1 to avatar4 are consecutive, 2131296443 to 2131296447; with single-digit
   * suffixes numeric and character orders agree, so avatarN equals avatar + N here, unlike the
   * two-digit accessibility_custom_action_ series.
   */
  @IdRes
  public static final int avatar = 2131296443;

  @IdRes
  public static final int avatar1 = 2131296444;

  @IdRes
  public static final int avatar2 = 2131296445;

  @IdRes
  public static final int avatar3 = 2131296446;

  @IdRes
  public static final int avatar4 = 2131296447;

  @IdRes
  public static final int back = 2131296448;

  @IdRes
  public static final int back_right = 2131296449;

  @IdRes
  public static final int back_view = 2131296450;

  @IdRes
  public static final int back_view_delete = 2131296451;

  @IdRes
  public static final int balance = 2131296452;

  /**
   * The banner_ names run 2131296454 to 2131296460 directly after banner itself, because a bare
   * prefix sorts first; banner_image likewise precedes banner_image_only.
   */
  @IdRes
  public static final int banner = 2131296453;

  @IdRes
  public static final int banner_body = 2131296454;

  @IdRes
  public static final int banner_content_root = 2131296455;

  @IdRes
  public static final int banner_image = 2131296456;

  @IdRes
  public static final int banner_image_only = 2131296457;

  @IdRes
  public static final int banner_root = 2131296458;

  @IdRes
  public static final int banner_text_container = 2131296459;

  @IdRes
  public static final int banner_title = 2131296460;

  /**
   * bargaaining_recyclerView sorts ahead of bargaining because its sixth letter 'a' precedes 'i';
   * a search for the bargaining_ prefix will not find it, so references must use this exact
   * spelling.
   */
  @IdRes
  public static final int bargaaining_recyclerView = 2131296461;

  @IdRes
  public static final int bargaining = 2131296462;

  @IdRes
  public static final int bargaining_body = 2131296463;

  @IdRes
  public static final int bargaining_more = 2131296464;

  @IdRes
  public static final int bargaining_price_body = 2131296465;

  @IdRes
  public static final int bargaining_sale = 2131296466;

  @IdRes
  public static final int barrier = 2131296467;

  @IdRes
  public static final int baseline = 2131296468;

  @IdRes
  public static final int beginOnFirstDraw = 2131296469;

  @IdRes
  public static final int beginning = 2131296470;

  @IdRes
  public static final int bind_phone_root_view = 2131296471;

  @IdRes
  public static final int blocking = 2131296472;

  @IdRes
  public static final int bmapView = 2131296473;

  @IdRes
  public static final int bottom = 2131296474;

  /**
   * bottomMenu (2131296475) and bottomPopupContainer (2131296476) sort before bottom_nav_view
   * (2131296477) and bottom_navigation (2131296478) because 'M' and 'P' are below '_';
   * bottom_nav_view in turn precedes bottom_navigation since '_' (95) is below 'i' (105). All four
   * are separate ids.
   */
  @IdRes
  public static final int bottomMenu = 2131296475;

  @IdRes
  public static final int bottomPopupContainer = 2131296476;

  @IdRes
  public static final int bottom_nav_view = 2131296477;

  @IdRes
  public static final int bottom_navigation = 2131296478;

  @IdRes
  public static final int bounce = 2131296479;

  @IdRes
  public static final int brand = 2131296480;

  @IdRes
  public static final int btn_signin_login = 2131296481;

  @IdRes
  public static final int btn_sku_quantity_minus = 2131296482;

  @IdRes
  public static final int btn_sku_quantity_plus = 2131296483;

  /**
   * businessTime (2131296484) and business_time (2131296486) are separate constants with
   * business_alliance between them; a lookup with the wrong one matches a different id, and
   * Android's findViewById returns null when no view in the searched tree carries it.
   */
  @IdRes
  public static final int businessTime = 2131296484;

  @IdRes
  public static final int business_alliance = 2131296485;

  @IdRes
  public static final int business_time = 2131296486;

  @IdRes
  public static final int buttonPanel = 2131296487;

  @IdRes
  public static final int buy_tip = 2131296488;

  @IdRes
  public static final int cache_measures = 2131296489;

  @IdRes
  public static final int call_shop = 2131296490;

  @IdRes
  public static final int cancel = 2131296491;

  @IdRes
  public static final int cancel_action = 2131296492;

  @IdRes
  public static final int cancel_button = 2131296493;

  /**
   * cashOutRecordFragment (2131296494) and cash_out_record (2131296498) name the same words yet
   * are unrelated ids four apart; the camel-case one sorts first because 'O' is below '_'.
   */
  @IdRes
  public static final int cashOutRecordFragment = 2131296494;

  @IdRes
  public static final int cash_account = 2131296495;

  @IdRes
  public static final int cash_all = 2131296496;

  @IdRes
  public static final int cash_num = 2131296497;

  @IdRes
  public static final int cash_out_record = 2131296498;

  @IdRes
  public static final int cash_out_wallet = 2131296499;

  @IdRes
  public static final int cash_out_wallet_num = 2131296500;

  @IdRes
  public static final int cashed = 2131296501;

  @IdRes
  public static final int cashing = 2131296502;

  @IdRes
  public static final int category_btn = 2131296503;

  @IdRes
  public static final int center = 2131296504;

  @IdRes
  public static final int centerPopupContainer = 2131296505;

  @IdRes
  public static final int center_horizontal = 2131296506;

  @IdRes
  public static final int center_vertical = 2131296507;

  @IdRes
  public static final int chain = 2131296508;

  @IdRes
  public static final int chains = 2131296509;

  @IdRes
  public static final int changeNiceNameFragment = 2131296510;

  @IdRes
  public static final int changePasswordFragment = 2131296511;

  @IdRes
  public static final int check_tip = 2131296512;

  @IdRes
  public static final int check_view = 2131296513;

  @IdRes
  public static final int checkbox = 2131296514;

  @IdRes
  public static final int checked = 2131296515;

  @IdRes
  public static final int checkedTextViewCustom = 2131296516;

  /**
   * chip, chip1, chip2, chip3 and chip_group take 2131296517 to 2131296521; chip_group comes last
   * because '_' (95) sorts after the digits '1' to '3' (49 to 51).
   */
  @IdRes
  public static final int chip = 2131296517;

  @IdRes
  public static final int chip1 = 2131296518;

  @IdRes
  public static final int chip2 = 2131296519;

  @IdRes
  public static final int chip3 = 2131296520;

  @IdRes
  public static final int chip_group = 2131296521;

  @IdRes
  public static final int choose_tab = 2131296522;

  @IdRes
  public static final int chronometer = 2131296523;

  @IdRes
  public static final int circular = 2131296524;

  @IdRes
  public static final int city_listview = 2131296525;

  @IdRes
  public static final int city_tv = 2131296526;

  @IdRes
  public static final int clear_text = 2131296527;

  @IdRes
  public static final int clip_horizontal = 2131296528;

  @IdRes
  public static final int clip_vertical = 2131296529;

  @IdRes
  public static final int close_img = 2131296530;

  @IdRes
  public static final int collapseActionView = 2131296531;

  @IdRes
  public static final int collectionInfoFragment = 2131296532;

  @IdRes
  public static final int colon_after_hour = 2131296533;

  @IdRes
  public static final int colon_after_minute = 2131296534;

  @IdRes
  public static final int comment = 2131296535;

  @IdRes
  public static final int confirm_button = 2131296536;

  @IdRes
  public static final int confirm_cash = 2131296537;

  @IdRes
  public static final int constrain = 2131296538;

  @IdRes
  public static final int contact_number = 2131296539;

  @IdRes
  public static final int container = 2131296540;

  @IdRes
  public static final int content = 2131296541;

  @IdRes
  public static final int contentPanel = 2131296542;

  @IdRes
  public static final int content_tv = 2131296543;

  @IdRes
  public static final int content_view = 2131296544;

  @IdRes
  public static final int continue_to_pay = 2131296545;

  @IdRes
  public static final int coordinator = 2131296546;

  @IdRes
  public static final int copy_express_number = 2131296547;

  @IdRes
  public static final int copy_name = 2131296548;

  @IdRes
  public static final int cos = 2131296549;

  @IdRes
  public static final int count_down_tip_body = 2131296550;

  @IdRes
  public static final int country = 2131296551;

  @IdRes
  public static final int coupon = 2131296552;

  @IdRes
  public static final int couponRootFragment = 2131296553;

  @IdRes
  public static final int coupon_content = 2131296554;

  @IdRes
  public static final int coupon_num = 2131296555;

  @IdRes
  public static final int coupon_time = 2131296556;

  @IdRes
  public static final int custom = 2131296557;

  @IdRes
  public static final int customPanel = 2131296558;

  @IdRes
  public static final int cut = 2131296559;

  @IdRes
  public static final int dataBinding = 2131296560;

  @IdRes
  public static final int date_picker_actions = 2131296561;

  @IdRes
  public static final int day = 2131296562;

  @IdRes
  public static final int daynum = 2131296563;

  @IdRes
  public static final int decelerate = 2131296564;

  @IdRes
  public static final int decelerateAndComplete = 2131296565;

  @IdRes
  public static final int decor_content_parent = 2131296566;

  @IdRes
  public static final int deduct_amount = 2131296567;

  @IdRes
  public static final int deduct_amount_currency = 2131296568;

  @IdRes
  public static final int default_activity_button = 2131296569;

  @IdRes
  public static final int delete = 2131296570;

  @IdRes
  public static final int delivery_city = 2131296571;

  @IdRes
  public static final int delivery_place = 2131296572;

  @IdRes
  public static final int delivery_root_view = 2131296573;

  @IdRes
  public static final int deltaRelative = 2131296574;

  @IdRes
  public static final int dependency_ordering = 2131296575;

  @IdRes
  public static final int desc = 2131296576;

  @IdRes
  public static final int description = 2131296577;

  @IdRes
  public static final int design_bottom_sheet = 2131296578;

  @IdRes
  public static final int design_menu_item_action_area = 2131296579;

  @IdRes
  public static final int design_menu_item_action_area_stub = 2131296580;

  @IdRes
  public static final int design_menu_item_text = 2131296581;

  @IdRes
  public static final int design_navigation_view = 2131296582;

  @IdRes
  public static final int details = 2131296583;

  @IdRes
  public static final int details_address = 2131296584;

  @IdRes
  public static final int dialog_button = 2131296585;

  @IdRes
  public static final int diet = 2131296586;

  @IdRes
  public static final int dimensions = 2131296587;

  @IdRes
  public static final int direct = 2131296588;

  @IdRes
  public static final int disableHome = 2131296589;

  @IdRes
  public static final int disablePostScroll = 2131296590;

  @IdRes
  public static final int disableScroll = 2131296591;

  @IdRes
  public static final int discountActivityFragment = 2131296592;

  @IdRes
  public static final int display = 2131296593;

  @IdRes
  public static final int distance = 2131296594;

  /**
   * doBuy (2131296595), do_buy (2131296596) and dobuy (2131296601) are three different ids,
   * ordered by the third character 'B' (66), '_' (95), 'b' (98); do_buy_text, do_make_group,
   * do_make_group_body and do_use sort between the last two, putting dobuy five above do_buy.
   */
  @IdRes
  public static final int doBuy = 2131296595;

  @IdRes
  public static final int do_buy = 2131296596;

  @IdRes
  public static final int do_buy_text = 2131296597;

  @IdRes
  public static final int do_make_group = 2131296598;

  @IdRes
  public static final int do_make_group_body = 2131296599;

  @IdRes
  public static final int do_use = 2131296600;

  @IdRes
  public static final int dobuy = 2131296601;

  /**
   * The six drag ids run 2131296602 to 2131296607 in the order Down, End, Left, Right, Start, Up,
   * which is alphabetical and not grouped by axis; code mapping them to directions must name each
   * field rather than rely on adjacent values.
   */
  @IdRes
  public static final int dragDown = 2131296602;

  @IdRes
  public static final int dragEnd = 2131296603;

  @IdRes
  public static final int dragLeft = 2131296604;

  @IdRes
  public static final int dragRight = 2131296605;

  @IdRes
  public static final int dragStart = 2131296606;

  @IdRes
  public static final int dragUp = 2131296607;

  @IdRes
  public static final int drawerContentContainer = 2131296608;

  @IdRes
  public static final int drawerLayout = 2131296609;

  @IdRes
  public static final int dropDownMenu = 2131296610;

  @IdRes
  public static final int dropdown_menu = 2131296611;

  @IdRes
  public static final int dynamic = 2131296612;

  /**
   * easeIn, easeInOut and easeOut take 2131296613 to 2131296615; easeIn precedes easeInOut because
   * it is a prefix of it, and easeInOut precedes easeOut because 'I' sorts before 'O'.
   */
  @IdRes
  public static final int easeIn = 2131296613;

  @IdRes
  public static final int easeInOut = 2131296614;

  @IdRes
  public static final int easeOut = 2131296615;

  @IdRes
  public static final int edit = 2131296616;

  @IdRes
  public static final int editProfileFragment = 2131296617;

  @IdRes
  public static final int edit_query = 2131296618;

  @IdRes
  public static final int empty_view = 2131296619;

  @IdRes
  public static final int end = 2131296620;

  @IdRes
  public static final int end_padder = 2131296621;

  @IdRes
  public static final int enterAlways = 2131296622;

  @IdRes
  public static final int enterAlwaysCollapsed = 2131296623;

  @IdRes
  public static final int enter_nickname = 2131296624;

  @IdRes
  public static final int enter_password = 2131296625;

  @IdRes
  public static final int enter_password_again = 2131296626;

  @IdRes
  public static final int enter_validate_code = 2131296627;

  @IdRes
  public static final int error_view = 2131296628;

  @IdRes
  public static final int et_input = 2131296629;

  @IdRes
  public static final int et_sku_quantity_input = 2131296630;

  @IdRes
  public static final int event = 2131296631;

  @IdRes
  public static final int exchangeSuccessFragment = 2131296632;

  @IdRes
  public static final int exitUntilCollapsed = 2131296633;

  @IdRes
  public static final int expand_activities_button = 2131296634;

  @IdRes
  public static final int expanded_menu = 2131296635;

  @IdRes
  public static final int fade = 2131296636;

  @IdRes
  public static final int favorites = 2131296637;

  @IdRes
  public static final int favorites_image = 2131296638;

  /**
   * fill (2131296639), fill_horizontal (2131296640), fill_vertical (2131296641) and filled
   * (2131296642) show both tie rules at once: a name that is a prefix of another sorts first, and
   * '_' (95) sorts before 'e' (101).
   */
  @IdRes
  public static final int fill = 2131296639;

  @IdRes
  public static final int fill_horizontal = 2131296640;

  @IdRes
  public static final int fill_vertical = 2131296641;

  @IdRes
  public static final int filled = 2131296642;

  @IdRes
  public static final int fitToContents = 2131296643;

  @IdRes
  public static final int fixed = 2131296644;

  @IdRes
  public static final int flashSaleFragment = 2131296645;

  @IdRes
  public static final int flashSaleManagerFragment = 2131296646;

  @IdRes
  public static final int flash_sale = 2131296647;

  @IdRes
  public static final int flash_sale_and_make_group_view_body = 2131296648;

  @IdRes
  public static final int flash_sale_management = 2131296649;

  @IdRes
  public static final int flash_sale_num = 2131296650;

  @IdRes
  public static final int flip = 2131296651;

  @IdRes
  public static final int floating = 2131296652;

  @IdRes
  public static final int flow_tab_layout_item_text = 2131296653;

  @IdRes
  public static final int foot_view = 2131296654;

  @IdRes
  public static final int forever = 2131296655;

  @IdRes
  public static final int fragment_container_view_tag = 2131296656;

  @IdRes
  public static final int fragment_main = 2131296657;

  @IdRes
  public static final int front_view = 2131296658;

  @IdRes
  public static final int front_view_delete = 2131296659;

  @IdRes
  public static final int fullWebView = 2131296660;

  @IdRes
  public static final int full_screen_tab = 2131296661;

  @IdRes
  public static final int get_validate_code = 2131296662;

  @IdRes
  public static final int getmore = 2131296663;

  @IdRes
  public static final int ghost_view = 2131296664;

  @IdRes
  public static final int ghost_view_holder = 2131296665;

  @IdRes
  public static final int glide_custom_view_target_tag = 2131296666;

  /**
   * gone, invisible and visible are id values here, at 2131296667, 2131296749 and 2131297363; they
   * are not the View.GONE, View.INVISIBLE or View.VISIBLE flags, which are separate constants of
   * the View class, and should not be compared with a view's visibility.
   */
  @IdRes
  public static final int gone = 2131296667;

  @IdRes
  public static final int good_desc = 2131296668;

  @IdRes
  public static final int good_detail = 2131296669;

  /**
   * good_detail (2131296669) and good_details (2131296670) are separate ids differing by one
   * trailing letter, and the good_ and goods_ stems also differ: good_name is 2131296671 but
   * goods_name is 2131296675, and good_stock is 2131296673 but goods_stock is 2131296682.
   */
  @IdRes
  public static final int good_details = 2131296670;

  @IdRes
  public static final int good_name = 2131296671;

  @IdRes
  public static final int good_product_panic_buying = 2131296672;

  @IdRes
  public static final int good_stock = 2131296673;

  @IdRes
  public static final int goods_image = 2131296674;

  @IdRes
  public static final int goods_name = 2131296675;

  @IdRes
  public static final int goods_no = 2131296676;

  @IdRes
  public static final int goods_num = 2131296677;

  @IdRes
  public static final int goods_sale = 2131296678;

  @IdRes
  public static final int goods_secondary_recyclerview = 2131296679;

  @IdRes
  public static final int goods_spec = 2131296680;

  @IdRes
  public static final int goods_status = 2131296681;

  @IdRes
  public static final int goods_stock = 2131296682;

  @IdRes
  public static final int goods_total_price = 2131296683;

  @IdRes
  public static final int goods_type_first_recyclerview = 2131296684;

  @IdRes
  public static final int goods_type_group = 2131296685;

  @IdRes
  public static final int graph = 2131296686;

  @IdRes
  public static final int graph_wrap = 2131296687;

  @IdRes
  public static final int group = 2131296688;

  @IdRes
  public static final int groupBuyingFragment = 2131296689;

  @IdRes
  public static final int groupBuyingGoodsDetailsFragment = 2131296690;

  @IdRes
  public static final int groupBuyingInviteFragment = 2131296691;

  @IdRes
  public static final int groupBuyingManagerFragment = 2131296692;

  @IdRes
  public static final int groupBuyingOrderDetailsFragment = 2131296693;

  @IdRes
  public static final int groupBuyingSubmitOrderFragment = 2131296694;

  @IdRes
  public static final int group_buying = 2131296695;

  @IdRes
  public static final int group_buying_body = 2131296696;

  @IdRes
  public static final int group_buying_details = 2131296697;

  @IdRes
  public static final int group_buying_groups = 2131296698;

  @IdRes
  public static final int group_buying_management = 2131296699;

  @IdRes
  public static final int group_buying_more = 2131296700;

  @IdRes
  public static final int group_buying_num = 2131296701;

  @IdRes
  public static final int group_buying_recyclerView = 2131296702;

  @IdRes
  public static final int group_buying_sale = 2131296703;

  @IdRes
  public static final int group_divider = 2131296704;

  @IdRes
  public static final int grouping = 2131296705;

  @IdRes
  public static final int groups = 2131296706;

  @IdRes
  public static final int have_next = 2131296707;

  @IdRes
  public static final int header_view = 2131296708;

  @IdRes
  public static final int hideable = 2131296709;

  @IdRes
  public static final int home = 2131296710;

  @IdRes
  public static final int homeAsUp = 2131296711;

  @IdRes
  public static final int honorRequest = 2131296712;

  @IdRes
  public static final int horizontal = 2131296713;

  @IdRes
  public static final int hot_goods_recyclerView = 2131296714;

  @IdRes
  public static final int hot_reco_refresh = 2131296715;

  @IdRes
  public static final int hot_reco_refresh_icon = 2131296716;

  @IdRes
  public static final int hot_search = 2131296717;

  /**
   * hot_search_one, hot_search_three and hot_search_two take 2131296718, 2131296719 and
   * 2131296720, so spelled-out numbers sort alphabetically and two lands after three; code that
   * walks them by index must list the fields by name in the intended order.
   */
  @IdRes
  public static final int hot_search_one = 2131296718;

  @IdRes
  public static final int hot_search_three = 2131296719;

  @IdRes
  public static final int hot_search_two = 2131296720;

  @IdRes
  public static final int hour = 2131296721;

  @IdRes
  public static final int hvp_photo_picker_preview_content = 2131296722;

  @IdRes
  public static final int hvp_photo_preview_content = 2131296723;

  @IdRes
  public static final int iamge_tip = 2131296724;

  @IdRes
  public static final int icon = 2131296725;

  @IdRes
  public static final int icon_group = 2131296726;

  @IdRes
  public static final int id_card_body = 2131296727;

  @IdRes
  public static final int id_num = 2131296728;

  @IdRes
  public static final int id_num_delete = 2131296729;

  @IdRes
  public static final int ifRoom = 2131296730;

  @IdRes
  public static final int ignore = 2131296731;

  @IdRes
  public static final int ignoreRequest = 2131296732;

  /**
   * image (2131296733), imageView (2131296734) and images (2131296735) are distinct ids; imageView
   * precedes images because 'V' (86) is below 's' (115).
   */
  @IdRes
  public static final int image = 2131296733;

  @IdRes
  public static final int imageView = 2131296734;

  @IdRes
  public static final int images = 2131296735;

  @IdRes
  public static final int imgBack = 2131296736;

  @IdRes
  public static final int imgRichpushBtnBack = 2131296737;

  @IdRes
  public static final int imgView = 2131296738;

  @IdRes
  public static final int info = 2131296739;

  /**
   * integral (2131296740) and intergral (2131296748) are two different ids with different
   * spellings, and the integralFragment through integral_rule names sort between them, so a
   * reference must match the intended spelling exactly.
   */
  @IdRes
  public static final int integral = 2131296740;

  @IdRes
  public static final int integralFragment = 2131296741;

  @IdRes
  public static final int integralGoodsDetailsFragment = 2131296742;

  @IdRes
  public static final int integralRecordFragment = 2131296743;

  @IdRes
  public static final int integralRuleFragment = 2131296744;

  @IdRes
  public static final int integral_buy = 2131296745;

  @IdRes
  public static final int integral_record = 2131296746;

  @IdRes
  public static final int integral_rule = 2131296747;

  @IdRes
  public static final int intergral = 2131296748;

  @IdRes
  public static final int invisible = 2131296749;

  @IdRes
  public static final int is_default = 2131296750;

  @IdRes
  public static final int is_have = 2131296751;

  @IdRes
  public static final int is_hide_new_password = 2131296752;

  @IdRes
  public static final int is_hide_new_password_again = 2131296753;

  @IdRes
  public static final int is_loading = 2131296754;

  @IdRes
  public static final int is_show_rule = 2131296755;

  @IdRes
  public static final int is_show_rule_icon = 2131296756;

  @IdRes
  public static final int italic = 2131296757;

  @IdRes
  public static final int item_photo_picker_preview_title = 2131296758;

  @IdRes
  public static final int item_photo_picker_title = 2131296759;

  @IdRes
  public static final int item_photo_preview_title = 2131296760;

  @IdRes
  public static final int item_touch_helper_previous_elevation = 2131296761;

  @IdRes
  public static final int iv_bga_adapter_empty_view_icon = 2131296762;

  @IdRes
  public static final int iv_image = 2131296763;

  @IdRes
  public static final int iv_item_nine_photo_flag = 2131296764;

  @IdRes
  public static final int iv_item_nine_photo_photo = 2131296765;

  @IdRes
  public static final int iv_item_photo_camera_camera = 2131296766;

  @IdRes
  public static final int iv_item_photo_folder_photo = 2131296767;

  @IdRes
  public static final int iv_item_photo_picker_flag = 2131296768;

  @IdRes
  public static final int iv_item_photo_picker_photo = 2131296769;

  @IdRes
  public static final int iv_photo_picker_arrow = 2131296770;

  @IdRes
  public static final int iv_photo_preview_download = 2131296771;

  @IdRes
  public static final int jumpToEnd = 2131296772;

  @IdRes
  public static final int jumpToStart = 2131296773;

  @IdRes
  public static final int keep_info = 2131296774;

  @IdRes
  public static final int labeled = 2131296775;

  @IdRes
  public static final int largeLabel = 2131296776;

  @IdRes
  public static final int last_goods_status_description = 2131296777;

  @IdRes
  public static final int last_goods_status_description_text = 2131296778;

  @IdRes
  public static final int layout = 2131296779;

  @IdRes
  public static final int layout_version_2 = 2131296780;

  @IdRes
  public static final int left = 2131296781;

  @IdRes
  public static final int less = 2131296782;

  @IdRes
  public static final int liaison_man = 2131296783;

  @IdRes
  public static final int limit = 2131296784;

  /**
   * line1 and line3 hold adjacent values, 2131296785 and 2131296786, and no line2 field exists; a
   * gap in name suffixes leaves no gap in values, so a suffix never predicts a value.
   */
  @IdRes
  public static final int line1 = 2131296785;

  @IdRes
  public static final int line3 = 2131296786;

  @IdRes
  public static final int linear = 2131296787;

  @IdRes
  public static final int linearLayout = 2131296788;

  @IdRes
  public static final int listMode = 2131296789;

  @IdRes
  public static final int list_item = 2131296790;

  @IdRes
  public static final int ll_bga_adapter_empty_view_root = 2131296791;

  @IdRes
  public static final int ll_content = 2131296792;

  @IdRes
  public static final int ll_count = 2131296793;

  @IdRes
  public static final int ll_num = 2131296794;

  @IdRes
  public static final int ll_photo_folder_root = 2131296795;

  @IdRes
  public static final int ll_unit = 2131296796;

  @IdRes
  public static final int ll_validDay = 2131296797;

  @IdRes
  public static final int loading_view = 2131296798;

  @IdRes
  public static final int location = 2131296799;

  @IdRes
  public static final int loginFragment = 2131296800;

  @IdRes
  public static final int login_by_code = 2131296801;

  @IdRes
  public static final int login_by_password = 2131296802;

  @IdRes
  public static final int logistics = 2131296803;

  @IdRes
  public static final int logisticsDetailsFragment = 2131296804;

  @IdRes
  public static final int logisticsListFragment = 2131296805;

  @IdRes
  public static final int logistics_address = 2131296806;

  @IdRes
  public static final int logistics_content = 2131296807;

  @IdRes
  public static final int logistics_name = 2131296808;

  @IdRes
  public static final int logistics_num = 2131296809;

  @IdRes
  public static final int logistics_time = 2131296810;

  /**
   * mainPageFragment (2131296811) and mainPageFragment_new (2131296812) are separate ids, the
   * shorter name first; action_global_mainPageFragment at 2131296337 is a third, unrelated value.
   */
  @IdRes
  public static final int mainPageFragment = 2131296811;

  @IdRes
  public static final int mainPageFragment_new = 2131296812;

  @IdRes
  public static final int mainframe_error_container_id = 2131296813;

  @IdRes
  public static final int mainframe_error_viewsub_id = 2131296814;

  @IdRes
  public static final int mainpage_btn = 2131296815;

  @IdRes
  public static final int make_group = 2131296816;

  @IdRes
  public static final int mallFragment = 2131296817;

  @IdRes
  public static final int mallSearchFragment = 2131296818;

  /**
   * mapView (2131296819) and map_view (2131296820) are two ids side by side, and bmapView at
   * 2131296473 is a third; each matches only a view declared with that exact name.
   */
  @IdRes
  public static final int mapView = 2131296819;

  @IdRes
  public static final int map_view = 2131296820;

  @IdRes
  public static final int marqueen_view = 2131296821;

  @IdRes
  public static final int mask_view = 2131296822;

  @IdRes
  public static final int masked = 2131296823;

  @IdRes
  public static final int masonry_image = 2131296824;

  @IdRes
  public static final int media_actions = 2131296825;

  @IdRes
  public static final int memberInfoFragment = 2131296826;

  @IdRes
  public static final int member_activity_tip = 2131296827;

  @IdRes
  public static final int member_info = 2131296828;

  @IdRes
  public static final int member_level_text = 2131296829;

  @IdRes
  public static final int memberinfo_btn = 2131296830;

  @IdRes
  public static final int menu_hint = 2131296831;

  @IdRes
  public static final int menu_icon = 2131296832;

  @IdRes
  public static final int menu_text = 2131296833;

  @IdRes
  public static final int message = 2131296834;

  @IdRes
  public static final int messageCenterFragment = 2131296835;

  @IdRes
  public static final int message_center = 2131296836;

  @IdRes
  public static final int middle = 2131296837;

  @IdRes
  public static final int mineFragment = 2131296838;

  @IdRes
  public static final int mine_btn = 2131296839;

  @IdRes
  public static final int mine_info = 2131296840;

  @IdRes
  public static final int mini = 2131296841;

  @IdRes
  public static final int minute = 2131296842;

  @IdRes
  public static final int month_grid = 2131296843;

  @IdRes
  public static final int month_navigation_bar = 2131296844;

  @IdRes
  public static final int month_navigation_fragment_toggle = 2131296845;

  @IdRes
  public static final int month_navigation_next = 2131296846;

  @IdRes
  public static final int month_navigation_previous = 2131296847;

  @IdRes
  public static final int month_title = 2131296848;

  @IdRes
  public static final int more = 2131296849;

  @IdRes
  public static final int motion_base = 2131296850;

  /**
   * The 21 mtrl_-prefixed fields are consecutive, 2131296851 to 2131296871, and are ordinary
   * entries of this table with no reserved range of their own.
   */
  @IdRes
  public static final int mtrl_calendar_day_selector_frame = 2131296851;

  @IdRes
  public static final int mtrl_calendar_days_of_week = 2131296852;

  @IdRes
  public static final int mtrl_calendar_frame = 2131296853;

  @IdRes
  public static final int mtrl_calendar_main_pane = 2131296854;

  @IdRes
  public static final int mtrl_calendar_months = 2131296855;

  @IdRes
  public static final int mtrl_calendar_selection_frame = 2131296856;

  @IdRes
  public static final int mtrl_calendar_text_input_frame = 2131296857;

  @IdRes
  public static final int mtrl_calendar_year_selector_frame = 2131296858;

  @IdRes
  public static final int mtrl_card_checked_layer_id = 2131296859;

  @IdRes
  public static final int mtrl_child_content_container = 2131296860;

  @IdRes
  public static final int mtrl_internal_children_alpha_tag = 2131296861;

  @IdRes
  public static final int mtrl_motion_snapshot_view = 2131296862;

  @IdRes
  public static final int mtrl_picker_fullscreen = 2131296863;

  @IdRes
  public static final int mtrl_picker_header = 2131296864;

  @IdRes
  public static final int mtrl_picker_header_selection_text = 2131296865;

  @IdRes
  public static final int mtrl_picker_header_title_and_selection = 2131296866;

  @IdRes
  public static final int mtrl_picker_header_toggle = 2131296867;

  @IdRes
  public static final int mtrl_picker_text_input_date = 2131296868;

  @IdRes
  public static final int mtrl_picker_text_input_range_end = 2131296869;

  @IdRes
  public static final int mtrl_picker_text_input_range_start = 2131296870;

  @IdRes
  public static final int mtrl_picker_title_text = 2131296871;

  @IdRes
  public static final int multi = 2131296872;

  @IdRes
  public static final int multiply = 2131296873;

  @IdRes
  public static final int myInvitationFragment = 2131296874;

  /**
   * The my_coupon, my_integral and my_wallet groups each follow the same suffix pattern _hit,
   * _icon, _next, _text, so each group's bare id plus 1 to 4 gives those members in that order;
   * for example my_wallet is 2131296888 and my_wallet_text is 2131296892.
   */
  @IdRes
  public static final int my_coupon = 2131296875;

  @IdRes
  public static final int my_coupon_hit = 2131296876;

  @IdRes
  public static final int my_coupon_icon = 2131296877;

  @IdRes
  public static final int my_coupon_next = 2131296878;

  @IdRes
  public static final int my_coupon_text = 2131296879;

  @IdRes
  public static final int my_group_buying = 2131296880;

  @IdRes
  public static final int my_integral = 2131296881;

  @IdRes
  public static final int my_integral_hit = 2131296882;

  @IdRes
  public static final int my_integral_icon = 2131296883;

  @IdRes
  public static final int my_integral_next = 2131296884;

  @IdRes
  public static final int my_integral_text = 2131296885;

  @IdRes
  public static final int my_panic_buying = 2131296886;

  @IdRes
  public static final int my_share = 2131296887;

  @IdRes
  public static final int my_wallet = 2131296888;

  @IdRes
  public static final int my_wallet_hit = 2131296889;

  @IdRes
  public static final int my_wallet_icon = 2131296890;

  @IdRes
  public static final int my_wallet_next = 2131296891;

  @IdRes
  public static final int my_wallet_text = 2131296892;

  /**
   * name (2131296893), nameView (2131296894) and name_delete (2131296895) are three distinct ids;
   * camel-case 'V' sorts before '_', so nameView sits between the other two.
   */
  @IdRes
  public static final int name = 2131296893;

  @IdRes
  public static final int nameView = 2131296894;

  @IdRes
  public static final int name_delete = 2131296895;

  @IdRes
  public static final int nav_controller_view_tag = 2131296896;

  @IdRes
  public static final int nav_host_fragment_container = 2131296897;

  @IdRes
  public static final int navigation_header_container = 2131296898;

  @IdRes
  public static final int navigation_mainactivity = 2131296899;

  @IdRes
  public static final int nestedScrollView = 2131296900;

  @IdRes
  public static final int never = 2131296901;

  @IdRes
  public static final int new_sale_price_more = 2131296902;

  @IdRes
  public static final int new_user_tip = 2131296903;

  @IdRes
  public static final int newsDetailsFragment = 2131296904;

  @IdRes
  public static final int newsListFragment = 2131296905;

  @IdRes
  public static final int news_more = 2131296906;

  @IdRes
  public static final int news_tag = 2131296907;

  @IdRes
  public static final int news_time = 2131296908;

  @IdRes
  public static final int news_title = 2131296909;

  @IdRes
  public static final int next_icon = 2131296910;

  @IdRes
  public static final int nicheng = 2131296911;

  @IdRes
  public static final int nick_name = 2131296912;

  @IdRes
  public static final int night_num = 2131296913;

  @IdRes
  public static final int noScroll = 2131296914;

  @IdRes
  public static final int no_data_tip = 2131296915;

  @IdRes
  public static final int no_network_view = 2131296916;

  @IdRes
  public static final int none = 2131296917;

  @IdRes
  public static final int normal = 2131296918;

  @IdRes
  public static final int normalGoodsDetailsFragment = 2131296919;

  @IdRes
  public static final int notification_background = 2131296920;

  @IdRes
  public static final int notification_main_column = 2131296921;

  @IdRes
  public static final int notification_main_column_container = 2131296922;

  @IdRes
  public static final int now_price = 2131296923;

  @IdRes
  public static final int num = 2131296924;

  @IdRes
  public static final int num_body = 2131296925;

  @IdRes
  public static final int off = 2131296926;

  /**
   * oldPrice (2131296927), old_price (2131296928) and outdatedPrice (2131296935) are three
   * separate ids; the first two name the same words and differ only in case style, which alone
   * decides which view a lookup matches.
   */
  @IdRes
  public static final int oldPrice = 2131296927;

  @IdRes
  public static final int old_price = 2131296928;

  @IdRes
  public static final int on = 2131296929;

  @IdRes
  public static final int onAttachStateChangeListener = 2131296930;

  @IdRes
  public static final int onDateChanged = 2131296931;

  @IdRes
  public static final int opinionFeedbackDetailsFragment = 2131296932;

  @IdRes
  public static final int orderInfoFragment = 2131296933;

  /**
   * order_status (2131296934) is unrelated to the capitalised Order_ fields at the start of the
   * table; the upper- or lower-case first letter places it 667 above Order_refunding_image.
   */
  @IdRes
  public static final int order_status = 2131296934;

  @IdRes
  public static final int outdatedPrice = 2131296935;

  @IdRes
  public static final int outline = 2131296936;

  @IdRes
  public static final int packed = 2131296937;

  @IdRes
  public static final int pager = 2131296938;

  @IdRes
  public static final int panicBuyingFragment = 2131296939;

  @IdRes
  public static final int panicBuyingGoodsDetailsFragment = 2131296940;

  @IdRes
  public static final int panicBuyingManagerFragment = 2131296941;

  @IdRes
  public static final int panicBuyingOrderDetailsFragment = 2131296942;

  @IdRes
  public static final int panic_buying_body = 2131296943;

  @IdRes
  public static final int panic_buying_management = 2131296944;

  @IdRes
  public static final int panic_buying_more = 2131296945;

  @IdRes
  public static final int panic_buying_num = 2131296946;

  @IdRes
  public static final int panic_buying_recyclerView = 2131296947;

  @IdRes
  public static final int panic_buying_sale = 2131296948;

  @IdRes
  public static final int parallax = 2131296949;

  @IdRes
  public static final int param_body = 2131296950;

  @IdRes
  public static final int params_name = 2131296951;

  @IdRes
  public static final int params_type_name = 2131296952;

  @IdRes
  public static final int parent = 2131296953;

  @IdRes
  public static final int parentPanel = 2131296954;

  @IdRes
  public static final int parentRelative = 2131296955;

  @IdRes
  public static final int parent_matrix = 2131296956;

  @IdRes
  public static final int password_toggle = 2131296957;

  @IdRes
  public static final int path = 2131296958;

  @IdRes
  public static final int pathRelative = 2131296959;

  @IdRes
  public static final int paySuccessFragment = 2131296960;

  @IdRes
  public static final int pay_price = 2131296961;

  @IdRes
  public static final int pay_way_icon = 2131296962;

  @IdRes
  public static final int peekHeight = 2131296963;

  @IdRes
  public static final int percent = 2131296964;

  @IdRes
  public static final int phone = 2131296965;

  /**
   * phoneNum (2131296966) and phone_num (2131296968) are separate ids with phone_edit between
   * them, and phone at 2131296965 is a fourth; the exact name decides which one a lookup uses.
   */
  @IdRes
  public static final int phoneNum = 2131296966;

  @IdRes
  public static final int phone_edit = 2131296967;

  @IdRes
  public static final int phone_num = 2131296968;

  @IdRes
  public static final int phone_tip = 2131296969;

  @IdRes
  public static final int photoViewContainer = 2131296970;

  @IdRes
  public static final int pic_num = 2131296971;

  @IdRes
  public static final int pin = 2131296972;

  @IdRes
  public static final int placeholder = 2131296973;

  @IdRes
  public static final int placeholderView = 2131296974;

  @IdRes
  public static final int placeholder_two = 2131296975;

  @IdRes
  public static final int popLayoutId = 2131296976;

  @IdRes
  public static final int popup_btn_signin_login = 2131296977;

  @IdRes
  public static final int popup_phone_edit = 2131296978;

  @IdRes
  public static final int popup_validate_code_count_down = 2131296979;

  @IdRes
  public static final int popup_validate_code_edit = 2131296980;

  @IdRes
  public static final int position = 2131296981;

  @IdRes
  public static final int postLayout = 2131296982;

  @IdRes
  public static final int pressed = 2131296983;

  @IdRes
  public static final int price = 2131296984;

  @IdRes
  public static final int price_body = 2131296985;

  @IdRes
  public static final int price_buy = 2131296986;

  @IdRes
  public static final int primary_type = 2131296987;

  @IdRes
  public static final int privacy_agreement = 2131296988;

  @IdRes
  public static final int product_list_recyclerView = 2131296989;

  @IdRes
  public static final int progress_circular = 2131296990;

  @IdRes
  public static final int progress_horizontal = 2131296991;

  @IdRes
  public static final int progressbar = 2131296992;

  @IdRes
  public static final int province_tv = 2131296993;

  @IdRes
  public static final int purchaseInfo = 2131296994;

  @IdRes
  public static final int purchaseInfo_suffix = 2131296995;

  /**
   * pushPrograssBar (2131296996) sorts before every push_notification_ field because 'P' (80)
   * precedes '_' (95); the 31 push_notification_ names then run 2131296997 to 2131297027.
   */
  @IdRes
  public static final int pushPrograssBar = 2131296996;

  @IdRes
  public static final int push_notification_banner_icon = 2131296997;

  @IdRes
  public static final int push_notification_banner_img = 2131296998;

  @IdRes
  public static final int push_notification_banner_layout = 2131296999;

  @IdRes
  public static final int push_notification_big_icon = 2131297000;

  @IdRes
  public static final int push_notification_content = 2131297001;

  @IdRes
  public static final int push_notification_content_one_line = 2131297002;

  @IdRes
  public static final int push_notification_date = 2131297003;

  @IdRes
  public static final int push_notification_dot = 2131297004;

  @IdRes
  public static final int push_notification_fb_content = 2131297005;

  /**
   * The four no_like suffixes 1 to 4 take 2131297006 to 2131297009, directly after
   * push_notification_fb_content; with single digits, no_likeN equals push_notification_fb_content
   * + N.
   */
  @IdRes
  public static final int push_notification_fb_content_no_like1 = 2131297006;

  @IdRes
  public static final int push_notification_fb_content_no_like2 = 2131297007;

  @IdRes
  public static final int push_notification_fb_content_no_like3 = 2131297008;

  @IdRes
  public static final int push_notification_fb_content_no_like4 = 2131297009;

  @IdRes
  public static final int push_notification_for_bottom_margin = 2131297010;

  @IdRes
  public static final int push_notification_header_expand = 2131297011;

  @IdRes
  public static final int push_notification_header_neg_fb = 2131297012;

  @IdRes
  public static final int push_notification_layout_lefttop = 2131297013;

  @IdRes
  public static final int push_notification_layout_time = 2131297014;

  @IdRes
  public static final int push_notification_main_layout = 2131297015;

  @IdRes
  public static final int push_notification_null = 2131297016;

  @IdRes
  public static final int push_notification_small_icon = 2131297017;

  /**
   * Fields extending push_notification_style_1 follow it directly, 2131297019 to 2131297024, and
   * push_notification_style_default comes next at 2131297025 because '1' (49) sorts before 'd'
   * (100).
   */
  @IdRes
  public static final int push_notification_style_1 = 2131297018;

  @IdRes
  public static final int push_notification_style_1_banner_icon = 2131297019;

  @IdRes
  public static final int push_notification_style_1_big_icon = 2131297020;

  @IdRes
  public static final int push_notification_style_1_content = 2131297021;

  @IdRes
  public static final int push_notification_style_1_date = 2131297022;

  @IdRes
  public static final int push_notification_style_1_main_layout = 2131297023;

  @IdRes
  public static final int push_notification_style_1_title = 2131297024;

  @IdRes
  public static final int push_notification_style_default = 2131297025;

  @IdRes
  public static final int push_notification_sub_title = 2131297026;

  @IdRes
  public static final int push_notification_title = 2131297027;

  @IdRes
  public static final int push_root_view = 2131297028;

  @IdRes
  public static final int query_address = 2131297029;

  @IdRes
  public static final int query_address_text = 2131297030;

  @IdRes
  public static final int radio = 2131297031;

  @IdRes
  public static final int ratingBar = 2131297032;

  @IdRes
  public static final int ratio = 2131297033;

  @IdRes
  public static final int realVerifyFragment = 2131297034;

  @IdRes
  public static final int realVerifyListFragment = 2131297035;

  @IdRes
  public static final int real_name = 2131297036;

  @IdRes
  public static final int real_verify_root_view = 2131297037;

  @IdRes
  public static final int real_verify_select = 2131297038;

  @IdRes
  public static final int receiver = 2131297039;

  @IdRes
  public static final int receiver_name = 2131297040;

  /**
   * receviceAddressFragment (2131297041) sorts before the recevice_ names because 'A' precedes
   * '_', and after receiver and receiver_name since 'i' precedes 'v'; the same stem appears inside
   * two action_ names and must be matched exactly.
   */
  @IdRes
  public static final int receviceAddressFragment = 2131297041;

  @IdRes
  public static final int recevice_address = 2131297042;

  @IdRes
  public static final int recevice_address_content = 2131297043;

  @IdRes
  public static final int recevice_address_image = 2131297044;

  @IdRes
  public static final int recevice_address_name = 2131297045;

  @IdRes
  public static final int recevice_address_phone = 2131297046;

  @IdRes
  public static final int recevice_address_root_view = 2131297047;

  @IdRes
  public static final int recommend = 2131297048;

  @IdRes
  public static final int rectangles = 2131297049;

  @IdRes
  public static final int recyclerView = 2131297050;

  @IdRes
  public static final int recyclerView_body = 2131297051;

  @IdRes
  public static final int refresh = 2131297052;

  @IdRes
  public static final int refreshLayout = 2131297053;

  @IdRes
  public static final int refundOrderManagerFragment = 2131297054;

  @IdRes
  public static final int refund_order = 2131297055;

  @IdRes
  public static final int refund_order_num = 2131297056;

  @IdRes
  public static final int refund_order_today_num = 2131297057;

  @IdRes
  public static final int refund_order_yesterday_num = 2131297058;

  @IdRes
  public static final int remanent = 2131297059;

  @IdRes
  public static final int remarks = 2131297060;

  @IdRes
  public static final int remove = 2131297061;

  @IdRes
  public static final int request_refund = 2131297062;

  @IdRes
  public static final int return_mainpage = 2131297063;

  @IdRes
  public static final int return_text = 2131297064;

  @IdRes
  public static final int reverseSawtooth = 2131297065;

  @IdRes
  public static final int right = 2131297066;

  @IdRes
  public static final int right_icon = 2131297067;

  @IdRes
  public static final int right_side = 2131297068;

  @IdRes
  public static final int ripple = 2131297069;

  @IdRes
  public static final int rlRichpushTitleBar = 2131297070;

  @IdRes
  public static final int rl_photo_picker_preview_choose = 2131297071;

  @IdRes
  public static final int root_bg = 2131297072;

  @IdRes
  public static final int root_view = 2131297073;

  @IdRes
  public static final int rounded = 2131297074;

  @IdRes
  public static final int row_index_key = 2131297075;

  @IdRes
  public static final int rule = 2131297076;

  @IdRes
  public static final int rvNews = 2131297077;

  @IdRes
  public static final int rv_photo_folder_content = 2131297078;

  @IdRes
  public static final int rv_photo_picker_content = 2131297079;

  @IdRes
  public static final int sale = 2131297080;

  @IdRes
  public static final int sale_price_body = 2131297081;

  @IdRes
  public static final int sales = 2131297082;

  @IdRes
  public static final int save = 2131297083;

  @IdRes
  public static final int save_non_transition_alpha = 2131297084;

  @IdRes
  public static final int save_overlay_view = 2131297085;

  @IdRes
  public static final int sawtooth = 2131297086;

  @IdRes
  public static final int scale = 2131297087;

  @IdRes
  public static final int scenic = 2131297088;

  @IdRes
  public static final int scenicStatus = 2131297089;

  @IdRes
  public static final int scenic_details = 2131297090;

  @IdRes
  public static final int scenic_reco_cycler_view = 2131297091;

  @IdRes
  public static final int screen = 2131297092;

  @IdRes
  public static final int scroll = 2131297093;

  @IdRes
  public static final int scrollIndicatorDown = 2131297094;

  @IdRes
  public static final int scrollIndicatorUp = 2131297095;

  @IdRes
  public static final int scrollView = 2131297096;

  @IdRes
  public static final int scrollable = 2131297097;

  @IdRes
  public static final int scrollview = 2131297098;

  @IdRes
  public static final int searchFragment = 2131297099;

  /**
   * searchView (2131297100) and search_view (2131297112) are twelve apart, with the search_ names
   * from search_badge to search_voice_btn between them apart from search_view itself; a reference
   * must use the intended case style.
   */
  @IdRes
  public static final int searchView = 2131297100;

  @IdRes
  public static final int search_badge = 2131297101;

  @IdRes
  public static final int search_bar = 2131297102;

  @IdRes
  public static final int search_button = 2131297103;

  @IdRes
  public static final int search_close_btn = 2131297104;

  @IdRes
  public static final int search_edit = 2131297105;

  @IdRes
  public static final int search_edit_frame = 2131297106;

  @IdRes
  public static final int search_go_btn = 2131297107;

  @IdRes
  public static final int search_mag_icon = 2131297108;

  @IdRes
  public static final int search_plate = 2131297109;

  @IdRes
  public static final int search_src_text = 2131297110;

  @IdRes
  public static final int search_start = 2131297111;

  @IdRes
  public static final int search_view = 2131297112;

  @IdRes
  public static final int search_voice_btn = 2131297113;

  @IdRes
  public static final int second = 2131297114;

  @IdRes
  public static final int selectImg = 2131297115;

  @IdRes
  public static final int select_ali = 2131297116;

  @IdRes
  public static final int select_dialog_listview = 2131297117;

  @IdRes
  public static final int select_location = 2131297118;

  @IdRes
  public static final int select_num = 2131297119;

  @IdRes
  public static final int select_weixin = 2131297120;

  @IdRes
  public static final int selected = 2131297121;

  @IdRes
  public static final int selected_line = 2131297122;

  @IdRes
  public static final int shape_id = 2131297123;

  @IdRes
  public static final int share = 2131297124;

  @IdRes
  public static final int ship_cost = 2131297125;

  @IdRes
  public static final int shop = 2131297126;

  @IdRes
  public static final int shopCenterFragment = 2131297127;

  /**
   * shopName (2131297128), shop_name (2131297136) and shopname (2131297141) are three different
   * ids, ordered by the character after shop: 'N' (78), '_' (95), 'n' (110).
   */
  @IdRes
  public static final int shopName = 2131297128;

  @IdRes
  public static final int shopSettleFragment = 2131297129;

  @IdRes
  public static final int shop_address = 2131297130;

  @IdRes
  public static final int shop_comment = 2131297131;

  @IdRes
  public static final int shop_detail = 2131297132;

  @IdRes
  public static final int shop_image = 2131297133;

  @IdRes
  public static final int shop_introduction = 2131297134;

  @IdRes
  public static final int shop_logo = 2131297135;

  @IdRes
  public static final int shop_name = 2131297136;

  @IdRes
  public static final int shop_phone = 2131297137;

  @IdRes
  public static final int shop_reco_productre_cyclerView = 2131297138;

  @IdRes
  public static final int shop_reco_recyclerView = 2131297139;

  @IdRes
  public static final int shop_type_group = 2131297140;

  @IdRes
  public static final int shopname = 2131297141;

  @IdRes
  public static final int shortcut = 2131297142;

  @IdRes
  public static final int showCustom = 2131297143;

  @IdRes
  public static final int showHome = 2131297144;

  @IdRes
  public static final int showTitle = 2131297145;

  @IdRes
  public static final int show_pay_way = 2131297146;

  @IdRes
  public static final int sin = 2131297147;

  @IdRes
  public static final int single = 2131297148;

  @IdRes
  public static final int skipCollapsed = 2131297149;

  @IdRes
  public static final int sku_price = 2131297150;

  @IdRes
  public static final int sku_price_body = 2131297151;

  @IdRes
  public static final int sku_price_unit = 2131297152;

  @IdRes
  public static final int sku_quantity = 2131297153;

  @IdRes
  public static final int sku_quantity_label = 2131297154;

  @IdRes
  public static final int sku_selected_info = 2131297155;

  @IdRes
  public static final int slide = 2131297156;

  @IdRes
  public static final int smallLabel = 2131297157;

  @IdRes
  public static final int smoothScrollLayout = 2131297158;

  @IdRes
  public static final int snackbar_action = 2131297159;

  @IdRes
  public static final int snackbar_text = 2131297160;

  @IdRes
  public static final int snap = 2131297161;

  @IdRes
  public static final int snapMargins = 2131297162;

  @IdRes
  public static final int snpl_moment_business_license = 2131297163;

  @IdRes
  public static final int snpl_moment_logo = 2131297164;

  @IdRes
  public static final int snpl_moment_other_documents = 2131297165;

  @IdRes
  public static final int spacer = 2131297166;

  @IdRes
  public static final int spec = 2131297167;

  @IdRes
  public static final int specification = 2131297168;

  @IdRes
  public static final int spline = 2131297169;

  @IdRes
  public static final int split_action_bar = 2131297170;

  @IdRes
  public static final int spread = 2131297171;

  @IdRes
  public static final int spread_inside = 2131297172;

  @IdRes
  public static final int square = 2131297173;

  @IdRes
  public static final int src_atop = 2131297174;

  @IdRes
  public static final int src_in = 2131297175;

  @IdRes
  public static final int src_over = 2131297176;

  @IdRes
  public static final int srl_classics_arrow = 2131297177;

  @IdRes
  public static final int srl_classics_center = 2131297178;

  @IdRes
  public static final int srl_classics_progress = 2131297179;

  @IdRes
  public static final int srl_classics_title = 2131297180;

  @IdRes
  public static final int srl_classics_update = 2131297181;

  @IdRes
  public static final int srl_tag = 2131297182;

  @IdRes
  public static final int standard = 2131297183;

  @IdRes
  public static final int start = 2131297184;

  @IdRes
  public static final int startHorizontal = 2131297185;

  @IdRes
  public static final int startVertical = 2131297186;

  @IdRes
  public static final int staticLayout = 2131297187;

  @IdRes
  public static final int staticPostLayout = 2131297188;

  @IdRes
  public static final int status = 2131297189;

  @IdRes
  public static final int status_bar_latest_event_content = 2131297190;

  @IdRes
  public static final int status_view = 2131297191;

  @IdRes
  public static final int statusbarutil_fake_status_bar_view = 2131297192;

  @IdRes
  public static final int statusbarutil_translucent_view = 2131297193;

  @IdRes
  public static final int stock = 2131297194;

  @IdRes
  public static final int stop = 2131297195;

  @IdRes
  public static final int stretch = 2131297196;

  @IdRes
  public static final int subTitle = 2131297197;

  @IdRes
  public static final int submenuarrow = 2131297198;

  @IdRes
  public static final int submit = 2131297199;

  /**
   * The four submit…Fragment fields are consecutive, 2131297200 to 2131297203, ordered Integral,
   * Order, Ticket, TravelSojourn; their values are unrelated to the action_ fields that name them.
   */
  @IdRes
  public static final int submitIntegralOrderFragment = 2131297200;

  @IdRes
  public static final int submitOrderFragment = 2131297201;

  @IdRes
  public static final int submitTicketOrderFragment = 2131297202;

  @IdRes
  public static final int submitTravelSojournOrderFragment = 2131297203;

  @IdRes
  public static final int submit_area = 2131297204;

  @IdRes
  public static final int submit_order = 2131297205;

  @IdRes
  public static final int submit_params = 2131297206;

  @IdRes
  public static final int subsidy = 2131297207;

  @IdRes
  public static final int subsidy_tip_text = 2131297208;

  @IdRes
  public static final int synopsis = 2131297209;

  @IdRes
  public static final int tabMode = 2131297210;

  /**
   * The thirteen tab_ fields run 2131297211 to 2131297223 in alphabetical order, so names like
   * tab_body, tab_group and tab_layout interleave with the rest, and no tab_ value can be derived
   * from its position in a user-facing tab list.
   */
  @IdRes
  public static final int tab_bargaining = 2131297211;

  @IdRes
  public static final int tab_body = 2131297212;

  @IdRes
  public static final int tab_flash_sale = 2131297213;

  @IdRes
  public static final int tab_group = 2131297214;

  @IdRes
  public static final int tab_group_buying = 2131297215;

  @IdRes
  public static final int tab_information = 2131297216;

  @IdRes
  public static final int tab_integral = 2131297217;

  @IdRes
  public static final int tab_layout = 2131297218;

  @IdRes
  public static final int tab_mall = 2131297219;

  @IdRes
  public static final int tab_panic_buying = 2131297220;

  @IdRes
  public static final int tab_ticket = 2131297221;

  @IdRes
  public static final int tab_travel_line = 2131297222;

  @IdRes
  public static final int tab_travel_sojourn = 2131297223;

  @IdRes
  public static final int tag_accessibility_actions = 2131297224;

  @IdRes
  public static final int tag_accessibility_clickable_spans = 2131297225;

  @IdRes
  public static final int tag_accessibility_heading = 2131297226;

  @IdRes
  public static final int tag_accessibility_pane_title = 2131297227;

  @IdRes
  public static final int tag_screen_reader_focusable = 2131297228;

  @IdRes
  public static final int tag_transition_group = 2131297229;

  @IdRes
  public static final int tag_unhandled_key_event_manager = 2131297230;

  @IdRes
  public static final int tag_unhandled_key_listeners = 2131297231;

  @IdRes
  public static final int taxes = 2131297232;

  /**
   * team_member_four, one, three and two take 2131297233 to 2131297236 in that alphabetical order,
   * so value order does not follow member number; four is lowest and two is highest.
   */
  @IdRes
  public static final int team_member_four = 2131297233;

  @IdRes
  public static final int team_member_one = 2131297234;

  @IdRes
  public static final int team_member_three = 2131297235;

  @IdRes
  public static final int team_member_two = 2131297236;

  @IdRes
  public static final int test_checkbox_android_button_tint = 2131297237;

  @IdRes
  public static final int test_checkbox_app_button_tint = 2131297238;

  @IdRes
  public static final int test_radiobutton_android_button_tint = 2131297239;

  @IdRes
  public static final int test_radiobutton_app_button_tint = 2131297240;

  /**
   * text, text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart, textView, textView2,
   * textView3 and textWatcher are consecutive from 2131297241 to 2131297250; text2 precedes
   * textEnd because digits sort before capitals, and text_input_end_icon follows them all since
   * '_' exceeds any capital.
   */
  @IdRes
  public static final int text = 2131297241;

  @IdRes
  public static final int text2 = 2131297242;

  @IdRes
  public static final int textEnd = 2131297243;

  @IdRes
  public static final int textSpacerNoButtons = 2131297244;

  @IdRes
  public static final int textSpacerNoTitle = 2131297245;

  @IdRes
  public static final int textStart = 2131297246;

  @IdRes
  public static final int textView = 2131297247;

  @IdRes
  public static final int textView2 = 2131297248;

  @IdRes
  public static final int textView3 = 2131297249;

  @IdRes
  public static final int textWatcher = 2131297250;

  @IdRes
  public static final int text_input_end_icon = 2131297251;

  @IdRes
  public static final int text_input_start_icon = 2131297252;

  @IdRes
  public static final int text_num = 2131297253;

  @IdRes
  public static final int textinput_counter = 2131297254;

  @IdRes
  public static final int textinput_error = 2131297255;

  @IdRes
  public static final int textinput_helper_text = 2131297256;

  @IdRes
  public static final int textinput_placeholder = 2131297257;

  @IdRes
  public static final int textinput_prefix_text = 2131297258;

  @IdRes
  public static final int textinput_suffix_text = 2131297259;

  @IdRes
  public static final int ticketDetailsFragment = 2131297260;

  @IdRes
  public static final int ticketFragment = 2131297261;

  @IdRes
  public static final int ticket_hot_reco_recycler_view = 2131297262;

  @IdRes
  public static final int ticket_name = 2131297263;

  @IdRes
  public static final int time = 2131297264;

  @IdRes
  public static final int time_body = 2131297265;

  /**
   * time_h_m_s (2131297266) and time_y_m_d (2131297268) are split by time_view (2131297267)
   * because 'h' < 'v' < 'y'; the two formats are not adjacent ids.
   */
  @IdRes
  public static final int time_h_m_s = 2131297266;

  @IdRes
  public static final int time_view = 2131297267;

  @IdRes
  public static final int time_y_m_d = 2131297268;

  @IdRes
  public static final int tip = 2131297269;

  @IdRes
  public static final int tip_btn = 2131297270;

  @IdRes
  public static final int tip_text = 2131297271;

  @IdRes
  public static final int tip_text_view = 2131297272;

  @IdRes
  public static final int tip_view = 2131297273;

  @IdRes
  public static final int title = 2131297274;

  @IdRes
  public static final int titleDividerNoCustom = 2131297275;

  @IdRes
  public static final int title_list = 2131297276;

  @IdRes
  public static final int title_template = 2131297277;

  @IdRes
  public static final int toggle = 2131297278;

  @IdRes
  public static final int toolbar = 2131297279;

  @IdRes
  public static final int top = 2131297280;

  @IdRes
  public static final int topPanel = 2131297281;

  @IdRes
  public static final int top_navigation = 2131297282;

  @IdRes
  public static final int total_price = 2131297283;

  @IdRes
  public static final int total_taxes = 2131297284;

  /**
   * total_turnover, refund_order and transaction_order each form a family of bare name, _num,
   * _today_num and _yesterday_num with consecutive values; for example total_turnover is
   * 2131297285 and total_turnover_yesterday_num is 2131297288.
   */
  @IdRes
  public static final int total_turnover = 2131297285;

  @IdRes
  public static final int total_turnover_num = 2131297286;

  @IdRes
  public static final int total_turnover_today_num = 2131297287;

  @IdRes
  public static final int total_turnover_yesterday_num = 2131297288;

  @IdRes
  public static final int touch_outside = 2131297289;

  @IdRes
  public static final int transactionOrderManagerFragment = 2131297290;

  @IdRes
  public static final int transaction_order = 2131297291;

  @IdRes
  public static final int transaction_order_num = 2131297292;

  @IdRes
  public static final int transaction_order_today_num = 2131297293;

  @IdRes
  public static final int transaction_order_yesterday_num = 2131297294;

  @IdRes
  public static final int transitionToEnd = 2131297295;

  @IdRes
  public static final int transitionToStart = 2131297296;

  @IdRes
  public static final int transition_current_scene = 2131297297;

  @IdRes
  public static final int transition_layout_save = 2131297298;

  @IdRes
  public static final int transition_position = 2131297299;

  @IdRes
  public static final int transition_scene_layoutid_cache = 2131297300;

  @IdRes
  public static final int transition_transform = 2131297301;

  @IdRes
  public static final int travelLineFragment = 2131297302;

  @IdRes
  public static final int travelSojournFragment = 2131297303;

  @IdRes
  public static final int travelSojurnDetailsFragment = 2131297304;

  @IdRes
  public static final int travel_line_content = 2131297305;

  @IdRes
  public static final int triangle = 2131297306;

  /**
   * tvRichpushTitle (2131297307) sorts before all tv_ names because 'R' (82) is below '_' (95), so
   * the tv_ family starts at 2131297308.
   */
  @IdRes
  public static final int tvRichpushTitle = 2131297307;

  @IdRes
  public static final int tv_bga_adapter_empty_view_msg = 2131297308;

  @IdRes
  public static final int tv_cancel = 2131297309;

  @IdRes
  public static final int tv_confirm = 2131297310;

  @IdRes
  public static final int tv_content = 2131297311;

  @IdRes
  public static final int tv_expand_remain_mask = 2131297312;

  @IdRes
  public static final int tv_item_photo_folder_count = 2131297313;

  @IdRes
  public static final int tv_item_photo_folder_name = 2131297314;

  @IdRes
  public static final int tv_item_photo_picker_tip = 2131297315;

  @IdRes
  public static final int tv_num_tip = 2131297316;

  @IdRes
  public static final int tv_pager_indicator = 2131297317;

  @IdRes
  public static final int tv_photo_picker_preview_choose = 2131297318;

  @IdRes
  public static final int tv_photo_picker_preview_submit = 2131297319;

  @IdRes
  public static final int tv_photo_picker_preview_title = 2131297320;

  @IdRes
  public static final int tv_photo_picker_submit = 2131297321;

  @IdRes
  public static final int tv_photo_picker_title = 2131297322;

  @IdRes
  public static final int tv_photo_preview_title = 2131297323;

  @IdRes
  public static final int tv_save = 2131297324;

  @IdRes
  public static final int tv_text = 2131297325;

  @IdRes
  public static final int tv_title = 2131297326;

  @IdRes
  public static final int type = 2131297327;

  @IdRes
  public static final int typeText = 2131297328;

  @IdRes
  public static final int type_body = 2131297329;

  @IdRes
  public static final int type_text = 2131297330;

  @IdRes
  public static final int type_title = 2131297331;

  @IdRes
  public static final int type_type_image = 2131297332;

  @IdRes
  public static final int type_type_title = 2131297333;

  @IdRes
  public static final int ubtotal = 2131297334;

  @IdRes
  public static final int unchecked = 2131297335;

  /**
   * As with hot_search_, the spelled-out underline_ suffixes sort alphabetically: underline_group,
   * one, three, two at 2131297336 to 2131297339, so two is last.
   */
  @IdRes
  public static final int underline_group = 2131297336;

  @IdRes
  public static final int underline_one = 2131297337;

  @IdRes
  public static final int underline_three = 2131297338;

  @IdRes
  public static final int underline_two = 2131297339;

  @IdRes
  public static final int uniform = 2131297340;

  @IdRes
  public static final int unit = 2131297341;

  @IdRes
  public static final int unlabeled = 2131297342;

  @IdRes
  public static final int up = 2131297343;

  @IdRes
  public static final int useLogo = 2131297344;

  @IdRes
  public static final int user_agreement = 2131297345;

  @IdRes
  public static final int user_image = 2131297346;

  @IdRes
  public static final int user_name = 2131297347;

  @IdRes
  public static final int user_phone = 2131297348;

  @IdRes
  public static final int utvBottomIconView = 2131297349;

  @IdRes
  public static final int utvLeftIconView = 2131297350;

  @IdRes
  public static final int utvRightIconView = 2131297351;

  @IdRes
  public static final int utvTopIconView = 2131297352;

  @IdRes
  public static final int v21 = 2131297353;

  @IdRes
  public static final int validDay = 2131297354;

  @IdRes
  public static final int validate_code_count_down = 2131297355;

  @IdRes
  public static final int validate_code_or_password_edit = 2131297356;

  @IdRes
  public static final int version = 2131297357;

  @IdRes
  public static final int vertical = 2131297358;

  @IdRes
  public static final int viewStub = 2131297359;

  @IdRes
  public static final int view_body = 2131297360;

  @IdRes
  public static final int view_offset_helper = 2131297361;

  @IdRes
  public static final int view_pager = 2131297362;

  @IdRes
  public static final int visible = 2131297363;

  @IdRes
  public static final int visible_removing_fragment_view_tag = 2131297364;

  @IdRes
  public static final int walletFragment = 2131297365;

  @IdRes
  public static final int webDocumentFragment = 2131297366;

  @IdRes
  public static final int web_body = 2131297367;

  @IdRes
  public static final int web_parent = 2131297368;

  @IdRes
  public static final int web_parent_layout_id = 2131297369;

  @IdRes
  public static final int weiNiGoodsDetailsFragment = 2131297370;

  @IdRes
  public static final int weiNiSubmitOrderFragment = 2131297371;

  @IdRes
  public static final int weixin_check_mark = 2131297372;

  @IdRes
  public static final int weixin_login = 2131297373;

  @IdRes
  public static final int withText = 2131297374;

  @IdRes
  public static final int withinBounds = 2131297375;

  /**
   * The wodeqianggou_ and wodetuangou_ families each hold _menu_hint, _menu_icon, _menu_text and
   * _next_icon in that order, four consecutive values per family: 2131297376 to 2131297379 and
   * 2131297380 to 2131297383.
   */
  @IdRes
  public static final int wodeqianggou_menu_hint = 2131297376;

  @IdRes
  public static final int wodeqianggou_menu_icon = 2131297377;

  @IdRes
  public static final int wodeqianggou_menu_text = 2131297378;

  @IdRes
  public static final int wodeqianggou_next_icon = 2131297379;

  @IdRes
  public static final int wodetuangou_menu_hint = 2131297380;

  @IdRes
  public static final int wodetuangou_menu_icon = 2131297381;

  @IdRes
  public static final int wodetuangou_menu_text = 2131297382;

  @IdRes
  public static final int wodetuangou_next_icon = 2131297383;

  @IdRes
  public static final int wrap = 2131297384;

  @IdRes
  public static final int wrap_content = 2131297385;

  @IdRes
  public static final int wvPopwin = 2131297386;

  /**
   * xpopup_divider, xpopup_divider1 and xpopup_divider2 take 2131297387 to 2131297389; the bare
   * name sorts first as a prefix of the other two.
   */
  @IdRes
  public static final int xpopup_divider = 2131297387;

  @IdRes
  public static final int xpopup_divider1 = 2131297388;

  @IdRes
  public static final int xpopup_divider2 = 2131297389;

  @IdRes
  public static final int zero_corner_chip = 2131297390;

  /**
   * zfb_view holds the highest value, 2131297391, which is ALT + 1135 and lies 16186256 below
   * Integer.MAX_VALUE (2147483647); every value here is therefore a positive int, and none equals
   * View.NO_ID (-1).
   */
  @IdRes
  public static final int zfb_view = 2131297391;

  /**
   * The private constructor blocks construction from any other class; the class has no instance
   * fields, so an instance would hold nothing and every field is reached through the class name.
   */
  private R$id() {}
}
