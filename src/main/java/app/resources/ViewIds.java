/*
 * Gives each of 885 names a distinct int value, and the values run consecutively from 2131361792
 * to 2131362676 in the same order as the names sorted by character code. A constant's value is
 * therefore the first value plus its position in the list. The class holds only these public
 * static final fields and declares no methods and no mutable state, so other code can only read
 * the numbers. Because every initializer is an int literal, each field is a compile-time constant
 * that the Java compiler copies into any class that reads it, and a changed value reaches such a
 * class only after that class is recompiled.
 */
package app.resources;

/** View id resource constants. */
public final class ViewIds {
    /**
     * Base of the sequence, at position 0. Every later constant equals 2131361792 plus the number
     * of names listed before it; for example, wrap_reverse at position 884 gets 2131361792 + 884 =
     * 2131362676. Keeping this run free of gaps means that a name inserted in the middle would
     * need every following value raised by one. Giving it the next free value instead would make
     * two names share one number.
     */
    public static final int ALT = 2131361792;
    /**
     * CTRL comes before ChasingDots, Circle and CubeGrid because ordering compares raw character
     * codes and its second character 'T' (84) is below every lowercase letter (97 to 122). That
     * gives CTRL 2131361793 and ChasingDots 2131361794.
     */
    public static final int CTRL = 2131361793;
    public static final int ChasingDots = 2131361794;
    public static final int Circle = 2131361795;
    public static final int CubeGrid = 2131361796;
    public static final int DoubleBounce = 2131361797;
    /**
     * FUNCTION precedes FadingCircle because at the second character 'U' is 85 and 'a' is 97, not
     * because of any case-insensitive alphabet order. So FUNCTION takes offset 6 (2131361798) and
     * FadingCircle takes offset 7 (2131361799).
     */
    public static final int FUNCTION = 2131361798;
    public static final int FadingCircle = 2131361799;
    public static final int FoldingCube = 2131361800;
    public static final int META = 2131361801;
    public static final int MultiplePulse = 2131361802;
    public static final int MultiplePulseRing = 2131361803;
    public static final int NO_DEBUG = 2131361804;
    public static final int Pulse = 2131361805;
    public static final int PulseRing = 2131361806;
    public static final int RotatingCircle = 2131361807;
    public static final int RotatingPlane = 2131361808;
    public static final int SHIFT = 2131361809;
    /**
     * The three SHOW_ names sit together at 2131361810 to 2131361812 and order among themselves by
     * the letter after the underscore ('A' 65, then 'P' 80 with PATH before PROGRESS on 'A' below
     * 'R'). SYM follows at 2131361813 because 'Y' is above 'H'.
     */
    public static final int SHOW_ALL = 2131361810;
    public static final int SHOW_PATH = 2131361811;
    public static final int SHOW_PROGRESS = 2131361812;
    public static final int SYM = 2131361813;
    public static final int ThreeBounce = 2131361814;
    public static final int WanderingCubes = 2131361815;
    /**
     * Last of the 25 names that begin with an uppercase letter, at offset 24. All of them come
     * before any name that begins with a lowercase letter, because every uppercase code (65 to 90)
     * is below every lowercase code (97 to 122).
     */
    public static final int Wave = 2131361816;
    /**
     * First name that begins with a lowercase letter, so it takes offset 25 (2131361792 + 25 =
     * 2131361817). From here to the end every name starts with a lowercase letter, and the same
     * character-code ordering continues.
     */
    public static final int accelerate = 2131361817;
    public static final int accessibility_action_clickable_span = 2131361818;
    /**
     * The 32 accessibility_custom_action_ names, with suffixes 0 to 31, fill 2131361819 through
     * 2131361850 with no other name between them. Their order follows the suffix as text, not as a
     * number.
     */
    public static final int accessibility_custom_action_0 = 2131361819;
    public static final int accessibility_custom_action_1 = 2131361820;
    /**
     * _10 comes directly after _1 because a name that extends another sorts right behind it. That
     * makes _1 2131361820 and _10 2131361821, while _2 appears much later.
     */
    public static final int accessibility_custom_action_10 = 2131361821;
    public static final int accessibility_custom_action_11 = 2131361822;
    public static final int accessibility_custom_action_12 = 2131361823;
    public static final int accessibility_custom_action_13 = 2131361824;
    public static final int accessibility_custom_action_14 = 2131361825;
    public static final int accessibility_custom_action_15 = 2131361826;
    public static final int accessibility_custom_action_16 = 2131361827;
    public static final int accessibility_custom_action_17 = 2131361828;
    public static final int accessibility_custom_action_18 = 2131361829;
    public static final int accessibility_custom_action_19 = 2131361830;
    /**
     * _2 lands at 2131361831, after _19 at 2131361830, because '2' (50) is above '1' (49) at the
     * first differing character. Code cannot compute action n as 2131361819 + n: n = 2 would give
     * 2131361821, which is _10.
     */
    public static final int accessibility_custom_action_2 = 2131361831;
    public static final int accessibility_custom_action_20 = 2131361832;
    public static final int accessibility_custom_action_21 = 2131361833;
    public static final int accessibility_custom_action_22 = 2131361834;
    public static final int accessibility_custom_action_23 = 2131361835;
    public static final int accessibility_custom_action_24 = 2131361836;
    public static final int accessibility_custom_action_25 = 2131361837;
    public static final int accessibility_custom_action_26 = 2131361838;
    public static final int accessibility_custom_action_27 = 2131361839;
    public static final int accessibility_custom_action_28 = 2131361840;
    public static final int accessibility_custom_action_29 = 2131361841;
    public static final int accessibility_custom_action_3 = 2131361842;
    /**
     * _30 and _31 (2131361843, 2131361844) directly follow _3 (2131361842) by the same prefix
     * rule. Only after them do _4 to _9 resume, at 2131361845 through 2131361850.
     */
    public static final int accessibility_custom_action_30 = 2131361843;
    public static final int accessibility_custom_action_31 = 2131361844;
    public static final int accessibility_custom_action_4 = 2131361845;
    public static final int accessibility_custom_action_5 = 2131361846;
    public static final int accessibility_custom_action_6 = 2131361847;
    public static final int accessibility_custom_action_7 = 2131361848;
    public static final int accessibility_custom_action_8 = 2131361849;
    public static final int accessibility_custom_action_9 = 2131361850;
    /**
     * action0 sorts before action_bar because '0' (48) is below '_' (95). That gives it
     * 2131361851, right after the last accessibility constant. The action names as a whole follow
     * the accessibility names because 't' (116) is above 'c' (99) at the third character.
     */
    public static final int action0 = 2131361851;
    public static final int action_bar = 2131361852;
    public static final int action_bar_activity_content = 2131361853;
    public static final int action_bar_container = 2131361854;
    public static final int action_bar_root = 2131361855;
    public static final int action_bar_spinner = 2131361856;
    public static final int action_bar_subtitle = 2131361857;
    public static final int action_bar_title = 2131361858;
    public static final int action_container = 2131361859;
    public static final int action_context_bar = 2131361860;
    public static final int action_divider = 2131361861;
    public static final int action_image = 2131361862;
    public static final int action_logout = 2131361863;
    public static final int action_menu_divider = 2131361864;
    public static final int action_menu_presenter = 2131361865;
    public static final int action_mode_bar = 2131361866;
    public static final int action_mode_bar_stub = 2131361867;
    public static final int action_mode_close_button = 2131361868;
    /**
     * Because all 885 values differ, any group of these constants can appear together as case
     * labels in one switch statement without a duplicate-label compile error. As compile-time
     * constants they are also allowed as case labels at all.
     */
    public static final int action_settings = 2131361869;
    public static final int action_text = 2131361870;
    /**
     * actions follows action_text rather than preceding the action_ names, because at the seventh
     * character 's' (115) is above '_' (95).
     */
    public static final int actions = 2131361871;
    public static final int activity_chooser_view_content = 2131361872;
    public static final int add = 2131361873;
    public static final int address_delivery = 2131361874;
    public static final int address_type = 2131361875;
    public static final int adjust_height = 2131361876;
    public static final int adjust_width = 2131361877;
    public static final int alertTitle = 2131361878;
    public static final int aligned = 2131361879;
    public static final int all = 2131361880;
    public static final int always = 2131361881;
    public static final int animateToEnd = 2131361882;
    public static final int animateToStart = 2131361883;
    public static final int asConfigured = 2131361884;
    public static final int async = 2131361885;
    /**
     * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart run 2131361886 to 2131361889.
     * Each longer name follows the name it extends, and the two suffixed forms order on 'E' (69)
     * being below 'S' (83).
     */
    public static final int auto = 2131361886;
    public static final int autoComplete = 2131361887;
    public static final int autoCompleteToEnd = 2131361888;
    public static final int autoCompleteToStart = 2131361889;
    public static final int barrier = 2131361890;
    public static final int baseline = 2131361891;
    public static final int beginOnFirstDraw = 2131361892;
    public static final int beginning = 2131361893;
    /**
     * billing_address, billing_address_delivery and billing_address_type take three consecutive
     * values, 2131361894 to 2131361896. They are ordered by the prefix rule and then by 'd' being
     * below 't'.
     */
    public static final int billing_address = 2131361894;
    public static final int billing_address_delivery = 2131361895;
    public static final int billing_address_type = 2131361896;
    public static final int blocking = 2131361897;
    public static final int bold = 2131361898;
    public static final int bottom = 2131361899;
    public static final int bottom_navigation = 2131361900;
    public static final int bounce = 2131361901;
    /**
     * bt_submit (2131361902) precedes every btn_ name because '_' (95) is below 'n' (110) at the
     * third character. The btn_ run then spans 2131361903 to 2131361933, which is 31 values.
     */
    public static final int bt_submit = 2131361902;
    public static final int btn_activate = 2131361903;
    public static final int btn_activate_now = 2131361904;
    public static final int btn_add = 2131361905;
    public static final int btn_back = 2131361906;
    public static final int btn_buynow = 2131361907;
    public static final int btn_cancel = 2131361908;
    /**
     * A name that extends another sorts right after it, so btn_cancel is 2131361908 and
     * btn_cancel1 is 2131361909. The same rule places dist_spinner1, edt_email1 and state_spinner1
     * directly after their shorter forms.
     */
    public static final int btn_cancel1 = 2131361909;
    public static final int btn_categories = 2131361910;
    public static final int btn_change_number = 2131361911;
    public static final int btn_change_password = 2131361912;
    public static final int btn_check = 2131361913;
    public static final int btn_confirm = 2131361914;
    public static final int btn_continue_shopping = 2131361915;
    public static final int btn_edit = 2131361916;
    /**
     * The btn_ names made of number words order by their letters, not by the quantity the words
     * name. btn_five_hundred (2131361917) and btn_five_thousand (2131361918) come first, and
     * btn_ten_thousand, btn_thousand, btn_twenty_five_thousand and btn_two_thousand follow at
     * 2131361927, 2131361928, 2131361930 and 2131361931.
     */
    public static final int btn_five_hundred = 2131361917;
    public static final int btn_five_thousand = 2131361918;
    public static final int btn_img = 2131361919;
    public static final int btn_login = 2131361920;
    public static final int btn_logout = 2131361921;
    public static final int btn_ok = 2131361922;
    public static final int btn_refer_more = 2131361923;
    public static final int btn_register = 2131361924;
    public static final int btn_save = 2131361925;
    public static final int btn_submit = 2131361926;
    public static final int btn_ten_thousand = 2131361927;
    public static final int btn_thousand = 2131361928;
    public static final int btn_track_order = 2131361929;
    public static final int btn_twenty_five_thousand = 2131361930;
    public static final int btn_two_thousand = 2131361931;
    public static final int btn_update_profile = 2131361932;
    public static final int btn_verify = 2131361933;
    /**
     * buttonPanel follows the whole btn_ run because at the second character 'u' (117) is above
     * 't' (116). It takes 2131361934.
     */
    public static final int buttonPanel = 2131361934;
    public static final int cancel_action = 2131361935;
    public static final int card = 2131361936;
    public static final int card_payment_option = 2131361937;
    public static final int cart_lay = 2131361938;
    public static final int cart_lay_des = 2131361939;
    public static final int cart_line = 2131361940;
    public static final int cart_order_price = 2131361941;
    public static final int cart_price = 2131361942;
    public static final int cart_size = 2131361943;
    /**
     * center, center_horizontal, center_vertical and center_view take 2131361944 to 2131361947.
     * center_vertical comes before center_view because at the second letter after the underscore
     * 'e' is below 'i'.
     */
    public static final int center = 2131361944;
    public static final int center_horizontal = 2131361945;
    public static final int center_vertical = 2131361946;
    public static final int center_view = 2131361947;
    public static final int chain = 2131361948;
    public static final int chains = 2131361949;
    public static final int change_address = 2131361950;
    public static final int change_billing_address = 2131361951;
    public static final int check_box_terms = 2131361952;
    public static final int checkbox = 2131361953;
    public static final int checked = 2131361954;
    public static final int chronometer = 2131361955;
    public static final int clip_horizontal = 2131361956;
    public static final int clip_vertical = 2131361957;
    public static final int collapseActionView = 2131361958;
    public static final int column = 2131361959;
    public static final int column_reverse = 2131361960;
    public static final int cons_category = 2131361961;
    public static final int const_lay = 2131361962;
    public static final int const_lay_cart = 2131361963;
    public static final int const_search_lay = 2131361964;
    public static final int container = 2131361965;
    public static final int content = 2131361966;
    public static final int contentPanel = 2131361967;
    public static final int coordinator = 2131361968;
    /**
     * cos comes after coordinator because at the third character 's' (115) is above 'o' (111). It
     * takes 2131361969.
     */
    public static final int cos = 2131361969;
    public static final int credit = 2131361970;
    public static final int custom = 2131361971;
    public static final int customPanel = 2131361972;
    /**
     * Start of the 29 cv_ names, running from 2131361973 through cv_whatsapp at 2131362001. They
     * come after customPanel because 'v' (118) is above 'u' (117) at the second character.
     */
    public static final int cv_balance = 2131361973;
    public static final int cv_category_image = 2131361974;
    public static final int cv_confirm_password = 2131361975;
    public static final int cv_dist = 2131361976;
    public static final int cv_edt_amount = 2131361977;
    public static final int cv_email = 2131361978;
    public static final int cv_facebook = 2131361979;
    public static final int cv_home_product = 2131361980;
    public static final int cv_lay_title_withdrawal_request = 2131361981;
    public static final int cv_messenger = 2131361982;
    public static final int cv_mobile = 2131361983;
    public static final int cv_my_matrix = 2131361984;
    public static final int cv_my_points = 2131361985;
    public static final int cv_my_referral = 2131361986;
    public static final int cv_my_wallet = 2131361987;
    public static final int cv_password = 2131361988;
    public static final int cv_product_price = 2131361989;
    public static final int cv_profile = 2131361990;
    public static final int cv_refferal = 2131361991;
    public static final int cv_shop_by_category = 2131361992;
    public static final int cv_shop_image = 2131361993;
    public static final int cv_sms = 2131361994;
    public static final int cv_state = 2131361995;
    public static final int cv_title_point = 2131361996;
    public static final int cv_title_wallet = 2131361997;
    public static final int cv_transaction_pin = 2131361998;
    public static final int cv_twitter = 2131361999;
    /**
     * cv_username holds 2131362000, offset 208 from the base. Subtracting 2131361792 from any
     * value in this class gives its zero-based position in the list.
     */
    public static final int cv_username = 2131362000;
    public static final int cv_whatsapp = 2131362001;
    public static final int dark = 2131362002;
    public static final int date = 2131362003;
    public static final int decelerate = 2131362004;
    public static final int decelerateAndComplete = 2131362005;
    public static final int decor_content_parent = 2131362006;
    public static final int default_activity_button = 2131362007;
    public static final int delivery_address = 2131362008;
    public static final int deltaRelative = 2131362009;
    public static final int design_bottom_sheet = 2131362010;
    public static final int design_menu_item_action_area = 2131362011;
    public static final int design_menu_item_action_area_stub = 2131362012;
    public static final int design_menu_item_text = 2131362013;
    public static final int design_navigation_view = 2131362014;
    public static final int dialog_button = 2131362015;
    public static final int dimensions = 2131362016;
    public static final int direct = 2131362017;
    public static final int disableHome = 2131362018;
    public static final int disablePostScroll = 2131362019;
    public static final int disableScroll = 2131362020;
    public static final int dist_spinner = 2131362021;
    public static final int dist_spinner1 = 2131362022;
    public static final int dragDown = 2131362023;
    public static final int dragEnd = 2131362024;
    public static final int dragLeft = 2131362025;
    public static final int dragRight = 2131362026;
    public static final int dragStart = 2131362027;
    public static final int dragUp = 2131362028;
    public static final int drawer_layout = 2131362029;
    /**
     * easeIn, easeInOut and easeOut take 2131362030 to 2131362032. easeInOut follows its prefix
     * easeIn, and the pair precedes easeOut because 'I' (73) is below 'O' (79).
     */
    public static final int easeIn = 2131362030;
    public static final int easeInOut = 2131362031;
    public static final int easeOut = 2131362032;
    /**
     * ed_1 through ed_4 (2131362033 to 2131362036) sort before edit_query because '_' (95) is
     * below 'i' (105) at the third character. edit_query in turn precedes edt_1 because 'i' is
     * below 't'.
     */
    public static final int ed_1 = 2131362033;
    public static final int ed_2 = 2131362034;
    public static final int ed_3 = 2131362035;
    public static final int ed_4 = 2131362036;
    public static final int edit_query = 2131362037;
    /**
     * Opens the 35 edt_ names, running from 2131362038 through edt_village at 2131362072. The
     * edt_1 to edt_4 names with digit suffixes lead the run because digits (48 to 57) sort before
     * every lowercase letter.
     */
    public static final int edt_1 = 2131362038;
    public static final int edt_2 = 2131362039;
    public static final int edt_3 = 2131362040;
    public static final int edt_4 = 2131362041;
    public static final int edt_aadhar_number = 2131362042;
    public static final int edt_account_code = 2131362043;
    public static final int edt_account_code1 = 2131362044;
    public static final int edt_betting_money = 2131362045;
    public static final int edt_city = 2131362046;
    public static final int edt_confirm_new_password = 2131362047;
    public static final int edt_confirm_password = 2131362048;
    public static final int edt_description = 2131362049;
    public static final int edt_door_no = 2131362050;
    public static final int edt_email = 2131362051;
    public static final int edt_email1 = 2131362052;
    public static final int edt_mobile = 2131362053;
    public static final int edt_mobile1 = 2131362054;
    public static final int edt_mobile_number = 2131362055;
    public static final int edt_name = 2131362056;
    public static final int edt_new_password = 2131362057;
    public static final int edt_old_password = 2131362058;
    public static final int edt_otp = 2131362059;
    public static final int edt_pan_card_number = 2131362060;
    public static final int edt_pan_name = 2131362061;
    public static final int edt_password = 2131362062;
    public static final int edt_pincode = 2131362063;
    public static final int edt_referal_code = 2131362064;
    public static final int edt_search_products = 2131362065;
    public static final int edt_selected_amount = 2131362066;
    public static final int edt_title = 2131362067;
    public static final int edt_transaction_pin = 2131362068;
    public static final int edt_user_id = 2131362069;
    public static final int edt_user_id1 = 2131362070;
    public static final int edt_username = 2131362071;
    public static final int edt_village = 2131362072;
    public static final int empty_gif = 2131362073;
    public static final int end = 2131362074;
    public static final int end_padder = 2131362075;
    public static final int enterAlways = 2131362076;
    public static final int enterAlwaysCollapsed = 2131362077;
    public static final int exitUntilCollapsed = 2131362078;
    public static final int expand_activities_button = 2131362079;
    public static final int expanded_menu = 2131362080;
    public static final int fade = 2131362081;
    public static final int fill = 2131362082;
    public static final int fill_horizontal = 2131362083;
    public static final int fill_vertical = 2131362084;
    public static final int filled = 2131362085;
    public static final int fixed = 2131362086;
    public static final int flex_end = 2131362087;
    public static final int flex_start = 2131362088;
    public static final int flip = 2131362089;
    public static final int forever = 2131362090;
    public static final int fragment_container = 2131362091;
    public static final int ghost_view = 2131362092;
    public static final int gif_empty = 2131362093;
    public static final int gif_red = 2131362094;
    public static final int glide_custom_view_target_tag = 2131362095;
    public static final int gone = 2131362096;
    public static final int graph = 2131362097;
    public static final int graph_wrap = 2131362098;
    /**
     * The group_ names repeat the text ordering of the accessibility names. group_1 is 2131362099,
     * group_10 to group_14 follow at 2131362100 to 2131362104, and group_2 appears only at
     * 2131362105.
     */
    public static final int group_1 = 2131362099;
    public static final int group_10 = 2131362100;
    public static final int group_11 = 2131362101;
    public static final int group_12 = 2131362102;
    public static final int group_13 = 2131362103;
    public static final int group_14 = 2131362104;
    public static final int group_2 = 2131362105;
    public static final int group_3 = 2131362106;
    public static final int group_4 = 2131362107;
    public static final int group_5 = 2131362108;
    public static final int group_6 = 2131362109;
    public static final int group_7 = 2131362110;
    public static final int group_8 = 2131362111;
    public static final int group_9 = 2131362112;
    /**
     * group_divider sorts after group_9 because 'd' (100) is above '9' (57). groups follows it
     * because 's' (115) is above '_' (95) at the sixth character.
     */
    public static final int group_divider = 2131362113;
    public static final int groups = 2131362114;
    public static final int home = 2131362115;
    public static final int homeAsUp = 2131362116;
    public static final int honorRequest = 2131362117;
    public static final int icon = 2131362118;
    public static final int icon_group = 2131362119;
    public static final int icon_only = 2131362120;
    public static final int icon_view = 2131362121;
    public static final int ifRoom = 2131362122;
    public static final int ignore = 2131362123;
    public static final int ignoreRequest = 2131362124;
    public static final int image = 2131362125;
    /**
     * imageView2 (2131362126) precedes image_bg (2131362127) because uppercase 'V' (86) is below
     * '_' (95). Because case is not ignored, neighbouring names here do not follow dictionary
     * order.
     */
    public static final int imageView2 = 2131362126;
    public static final int image_bg = 2131362127;
    /**
     * First of the 36 img_ names, running from 2131362128 through img_wallet at 2131362163. They
     * follow image_bg because at the third character 'g' (103) is above 'a' (97).
     */
    public static final int img_aadhar_back = 2131362128;
    public static final int img_aadhar_front = 2131362129;
    public static final int img_account_code = 2131362130;
    public static final int img_add_address = 2131362131;
    public static final int img_bank = 2131362132;
    public static final int img_box = 2131362133;
    public static final int img_cart = 2131362134;
    public static final int img_category = 2131362135;
    public static final int img_check = 2131362136;
    public static final int img_close = 2131362137;
    public static final int img_confirm_password = 2131362138;
    public static final int img_copy_text = 2131362139;
    public static final int img_credit_card = 2131362140;
    public static final int img_delete = 2131362141;
    public static final int img_edit = 2131362142;
    public static final int img_email = 2131362143;
    public static final int img_home_products = 2131362144;
    public static final int img_icon = 2131362145;
    public static final int img_logo = 2131362146;
    public static final int img_minus = 2131362147;
    public static final int img_mobile = 2131362148;
    public static final int img_offers = 2131362149;
    public static final int img_old_password = 2131362150;
    public static final int img_order_product = 2131362151;
    public static final int img_otp = 2131362152;
    public static final int img_pancard = 2131362153;
    public static final int img_password = 2131362154;
    public static final int img_pin = 2131362155;
    public static final int img_plus = 2131362156;
    public static final int img_product = 2131362157;
    public static final int img_search = 2131362158;
    public static final int img_shop = 2131362159;
    public static final int img_upi = 2131362160;
    public static final int img_user_id = 2131362161;
    public static final int img_user_name = 2131362162;
    public static final int img_wallet = 2131362163;
    public static final int info = 2131362164;
    public static final int invisible = 2131362165;
    public static final int issuse_type = 2131362166;
    public static final int italic = 2131362167;
    public static final int item_touch_helper_previous_elevation = 2131362168;
    public static final int iv_refer_earn = 2131362169;
    public static final int jumpToEnd = 2131362170;
    public static final int jumpToStart = 2131362171;
    public static final int labeled = 2131362172;
    public static final int largeLabel = 2131362173;
    /**
     * Start of the 66 lay_ names, which form the longest run with one prefix after tv_. They run
     * from 2131362174 to lay_yellow_circle at 2131362239.
     */
    public static final int lay_aadhar_back = 2131362174;
    public static final int lay_aadhar_front = 2131362175;
    public static final int lay_account_code = 2131362176;
    public static final int lay_add_address = 2131362177;
    public static final int lay_address = 2131362178;
    public static final int lay_address_adapter = 2131362179;
    public static final int lay_arise_wallet = 2131362180;
    public static final int lay_back = 2131362181;
    public static final int lay_btns_confirm_cancel = 2131362182;
    public static final int lay_buynow_btn = 2131362183;
    public static final int lay_cart_fragment = 2131362184;
    public static final int lay_change_password = 2131362185;
    public static final int lay_check = 2131362186;
    public static final int lay_check_edit = 2131362187;
    public static final int lay_confirm_change_password = 2131362188;
    public static final int lay_confirm_password = 2131362189;
    public static final int lay_contract_money_btn = 2131362190;
    public static final int lay_date_members = 2131362191;
    public static final int lay_discount_point_balance = 2131362192;
    public static final int lay_dist_spinner = 2131362193;
    public static final int lay_dist_spinner1 = 2131362194;
    public static final int lay_edt_betting = 2131362195;
    public static final int lay_email = 2131362196;
    public static final int lay_green_circle = 2131362197;
    public static final int lay_inactive_members = 2131362198;
    public static final int lay_level = 2131362199;
    public static final int lay_logout_btn = 2131362200;
    public static final int lay_mobile = 2131362201;
    public static final int lay_mobile_number = 2131362202;
    public static final int lay_old_password = 2131362203;
    public static final int lay_order_datails = 2131362204;
    public static final int lay_order_products = 2131362205;
    public static final int lay_pan_card = 2131362206;
    public static final int lay_password = 2131362207;
    public static final int lay_product_image = 2131362208;
    public static final int lay_profile = 2131362209;
    public static final int lay_razor_pay_card = 2131362210;
    public static final int lay_razor_pay_netbanking = 2131362211;
    public static final int lay_razor_pay_upi = 2131362212;
    public static final int lay_red_circle = 2131362213;
    public static final int lay_referal_code = 2131362214;
    public static final int lay_referesh = 2131362215;
    public static final int lay_register_kyc = 2131362216;
    public static final int lay_resend = 2131362217;
    public static final int lay_search_product = 2131362218;
    public static final int lay_second = 2131362219;
    public static final int lay_social_media = 2131362220;
    public static final int lay_spinner = 2131362221;
    public static final int lay_state_spinner = 2131362222;
    public static final int lay_state_spinner1 = 2131362223;
    public static final int lay_submit_btn = 2131362224;
    public static final int lay_submit_cancel = 2131362225;
    public static final int lay_terms = 2131362226;
    public static final int lay_title_five_level_result = 2131362227;
    public static final int lay_title_points_table = 2131362228;
    public static final int lay_title_userid = 2131362229;
    public static final int lay_title_wallet_table = 2131362230;
    public static final int lay_total_change_password_lay = 2131362231;
    /**
     * lay_transilation, lay_transilation_pin and lay_transilation_pin1 occupy three consecutive
     * values, 2131362232 to 2131362234. Each name extends the one before it.
     */
    public static final int lay_transilation = 2131362232;
    public static final int lay_transilation_pin = 2131362233;
    public static final int lay_transilation_pin1 = 2131362234;
    public static final int lay_update_profile = 2131362235;
    public static final int lay_upi_payment = 2131362236;
    public static final int lay_user_id = 2131362237;
    public static final int lay_username = 2131362238;
    public static final int lay_yellow_circle = 2131362239;
    /**
     * layout comes after every lay_ name instead of among them, because its fourth character 'o'
     * (111) is above '_' (95).
     */
    public static final int layout = 2131362240;
    public static final int left = 2131362241;
    public static final int light = 2131362242;
    /**
     * line1 and line3 (2131362243, 2131362244) sit before linear because digits sort below
     * letters. The digits inside the names need not be consecutive; only the values are.
     */
    public static final int line1 = 2131362243;
    public static final int line3 = 2131362244;
    public static final int linear = 2131362245;
    public static final int linear_address = 2131362246;
    public static final int linear_billing_address = 2131362247;
    public static final int linear_credit = 2131362248;
    public static final int linear_lay_commission = 2131362249;
    public static final int linear_lay_points = 2131362250;
    public static final int linear_lay_refer = 2131362251;
    public static final int linear_netbanking = 2131362252;
    public static final int linear_total = 2131362253;
    public static final int linear_upi = 2131362254;
    public static final int linear_wallet = 2131362255;
    /**
     * liner_1 follows linear_wallet instead of preceding the linear names, because at the fifth
     * character 'r' (114) is above 'a' (97).
     */
    public static final int liner_1 = 2131362256;
    public static final int listMode = 2131362257;
    public static final int list_item = 2131362258;
    public static final int ll_loader = 2131362259;
    public static final int ll_payment_method_label = 2131362260;
    public static final int logout = 2131362261;
    public static final int lottie_layer_name = 2131362262;
    public static final int main_lay = 2131362263;
    public static final int main_lay_des = 2131362264;
    public static final int masked = 2131362265;
    public static final int media_actions = 2131362266;
    public static final int message = 2131362267;
    public static final int middle = 2131362268;
    public static final int mini = 2131362269;
    public static final int motion_base = 2131362270;
    public static final int mtrl_child_content_container = 2131362271;
    public static final int mtrl_internal_children_alpha_tag = 2131362272;
    public static final int multiply = 2131362273;
    /**
     * Opens the 18 nav_ names, running from 2131362274 through nav_wallet at 2131362291. nav_order
     * and nav_orders sit side by side at 2131362284 and 2131362285 under the prefix rule, so a
     * value that is off by one between them selects the other name.
     */
    public static final int nav_account = 2131362274;
    public static final int nav_activate_members = 2131362275;
    public static final int nav_address = 2131362276;
    public static final int nav_cart = 2131362277;
    public static final int nav_customer_support = 2131362278;
    public static final int nav_home = 2131362279;
    public static final int nav_inactivate_members = 2131362280;
    public static final int nav_kyc_verification = 2131362281;
    public static final int nav_matrix_tree = 2131362282;
    public static final int nav_my_points_history = 2131362283;
    public static final int nav_order = 2131362284;
    public static final int nav_orders = 2131362285;
    public static final int nav_privacy_policy = 2131362286;
    public static final int nav_profile = 2131362287;
    public static final int nav_refer = 2131362288;
    public static final int nav_refer_matrix = 2131362289;
    public static final int nav_view = 2131362290;
    public static final int nav_wallet = 2131362291;
    /**
     * Placed after nav_wallet because '_' (95) is below 'i' (105) at the fourth character, which
     * puts the whole nav_ run ahead of this name.
     */
    public static final int navigation_header_container = 2131362292;
    public static final int nested_scroll = 2131362293;
    public static final int net_banking = 2131362294;
    public static final int never = 2131362295;
    public static final int none = 2131362296;
    public static final int normal = 2131362297;
    public static final int notification_background = 2131362298;
    public static final int notification_main_column = 2131362299;
    public static final int notification_main_column_container = 2131362300;
    public static final int nowrap = 2131362301;
    public static final int off = 2131362302;
    public static final int on = 2131362303;
    public static final int other_wallet = 2131362304;
    public static final int outline = 2131362305;
    public static final int packed = 2131362306;
    public static final int parallax = 2131362307;
    public static final int parent = 2131362308;
    public static final int parentPanel = 2131362309;
    public static final int parentRelative = 2131362310;
    public static final int parent_lay = 2131362311;
    public static final int parent_matrix = 2131362312;
    public static final int path = 2131362313;
    public static final int pathRelative = 2131362314;
    public static final int pay_now = 2131362315;
    public static final int percent = 2131362316;
    public static final int pin = 2131362317;
    public static final int points_rec = 2131362318;
    public static final int position = 2131362319;
    public static final int postLayout = 2131362320;
    /**
     * pro_btn_add and pro_btn_add1 (2131362321, 2131362322) precede product_cons because at the
     * fourth character '_' (95) is below 'd' (100).
     */
    public static final int pro_btn_add = 2131362321;
    public static final int pro_btn_add1 = 2131362322;
    public static final int product_cons = 2131362323;
    public static final int product_search = 2131362324;
    /**
     * progressBar (2131362325) comes before progress_circular and progress_horizontal because
     * uppercase 'B' (66) is below '_' (95).
     */
    public static final int progressBar = 2131362325;
    public static final int progress_circular = 2131362326;
    public static final int progress_horizontal = 2131362327;
    public static final int radio = 2131362328;
    public static final int radio_card = 2131362329;
    public static final int radio_net_banking = 2131362330;
    public static final int radio_upi = 2131362331;
    public static final int radio_upi_payment = 2131362332;
    public static final int radio_wallet = 2131362333;
    public static final int ratio = 2131362334;
    /**
     * The 17 rcv_ names run from 2131362335 to rcv_wallet_history at 2131362351. They follow ratio
     * because at the second character 'c' (99) is above 'a' (97).
     */
    public static final int rcv_activate_members = 2131362335;
    public static final int rcv_activation = 2131362336;
    public static final int rcv_address = 2131362337;
    public static final int rcv_all_address = 2131362338;
    public static final int rcv_all_products = 2131362339;
    public static final int rcv_cart_products = 2131362340;
    public static final int rcv_categories = 2131362341;
    public static final int rcv_home_products = 2131362342;
    public static final int rcv_matrix_commission = 2131362343;
    public static final int rcv_offers = 2131362344;
    public static final int rcv_ordered_products = 2131362345;
    public static final int rcv_orders = 2131362346;
    public static final int rcv_points_history = 2131362347;
    public static final int rcv_product_description = 2131362348;
    public static final int rcv_products = 2131362349;
    public static final int rcv_shop_by_category = 2131362350;
    public static final int rcv_wallet_history = 2131362351;
    public static final int rectangles = 2131362352;
    public static final int recycle_vendor = 2131362353;
    public static final int rel_videocontrols = 2131362354;
    public static final int resetPin = 2131362355;
    public static final int restart = 2131362356;
    public static final int reverse = 2131362357;
    public static final int reverseSawtooth = 2131362358;
    public static final int right = 2131362359;
    public static final int right_icon = 2131362360;
    public static final int right_side = 2131362361;
    public static final int round = 2131362362;
    public static final int row = 2131362363;
    public static final int row_reverse = 2131362364;
    public static final int rv_ticket_history = 2131362365;
    /**
     * The four rzp_ names take 2131362366 to 2131362369. rzp_theMainMagicView comes last despite
     * its inner capitals, because the order is already decided at 't' against 's'.
     */
    public static final int rzp_innerbox = 2131362366;
    public static final int rzp_outerbox = 2131362367;
    public static final int rzp_securedpayments = 2131362368;
    public static final int rzp_theMainMagicView = 2131362369;
    public static final int save_image_matrix = 2131362370;
    public static final int save_non_transition_alpha = 2131362371;
    public static final int save_scale_type = 2131362372;
    public static final int sawtooth = 2131362373;
    public static final int screen = 2131362374;
    public static final int scroll = 2131362375;
    /**
     * scroll, scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable run 2131362375 to
     * 2131362379. scrollView precedes scrollable because 'V' (86) is below 'a' (97).
     */
    public static final int scrollIndicatorDown = 2131362376;
    public static final int scrollIndicatorUp = 2131362377;
    public static final int scrollView = 2131362378;
    public static final int scrollable = 2131362379;
    public static final int search_badge = 2131362380;
    public static final int search_bar = 2131362381;
    public static final int search_button = 2131362382;
    public static final int search_close_btn = 2131362383;
    public static final int search_edit_frame = 2131362384;
    public static final int search_go_btn = 2131362385;
    public static final int search_mag_icon = 2131362386;
    public static final int search_plate = 2131362387;
    public static final int search_src_text = 2131362388;
    public static final int search_voice_btn = 2131362389;
    /**
     * searchview follows all ten search_ names (2131362380 to 2131362389) because 'v' (118) is
     * above '_' (95) at the seventh character.
     */
    public static final int searchview = 2131362390;
    public static final int select_dialog_listview = 2131362391;
    public static final int selected = 2131362392;
    public static final int shortcut = 2131362393;
    public static final int showCustom = 2131362394;
    public static final int showHome = 2131362395;
    public static final int showTitle = 2131362396;
    public static final int sin = 2131362397;
    public static final int slide = 2131362398;
    public static final int smallLabel = 2131362399;
    public static final int snackbar_action = 2131362400;
    public static final int snackbar_text = 2131362401;
    public static final int snap = 2131362402;
    public static final int snapMargins = 2131362403;
    public static final int space_around = 2131362404;
    public static final int space_between = 2131362405;
    public static final int space_evenly = 2131362406;
    public static final int spacer = 2131362407;
    /**
     * spin_kit (2131362408) precedes spinner because '_' (95) is below 'n' (110) at the fifth
     * character.
     */
    public static final int spin_kit = 2131362408;
    public static final int spinner = 2131362409;
    public static final int spline = 2131362410;
    public static final int split_action_bar = 2131362411;
    public static final int spread = 2131362412;
    public static final int spread_inside = 2131362413;
    public static final int square = 2131362414;
    public static final int src_atop = 2131362415;
    public static final int src_in = 2131362416;
    public static final int src_over = 2131362417;
    public static final int standard = 2131362418;
    /**
     * start, startHorizontal and startVertical take 2131362419 to 2131362421. The two longer names
     * follow their prefix and order on 'H' (72) being below 'V' (86).
     */
    public static final int start = 2131362419;
    public static final int startHorizontal = 2131362420;
    public static final int startVertical = 2131362421;
    public static final int state_spinner = 2131362422;
    public static final int state_spinner1 = 2131362423;
    public static final int staticLayout = 2131362424;
    public static final int staticPostLayout = 2131362425;
    public static final int status = 2131362426;
    public static final int status_bar_latest_event_content = 2131362427;
    public static final int stepper = 2131362428;
    public static final int stepper_des = 2131362429;
    public static final int stop = 2131362430;
    public static final int stretch = 2131362431;
    public static final int submenuarrow = 2131362432;
    public static final int submit_area = 2131362433;
    public static final int symbol_1 = 2131362434;
    public static final int symbol_2 = 2131362435;
    public static final int tabMode = 2131362436;
    public static final int tab_layout = 2131362437;
    public static final int tab_with_id = 2131362438;
    /**
     * The eight tag_ names occupy 2131362439 through 2131362446. tax follows them because at the
     * third character 'x' (120) is above 'g' (103).
     */
    public static final int tag_accessibility_actions = 2131362439;
    public static final int tag_accessibility_clickable_spans = 2131362440;
    public static final int tag_accessibility_heading = 2131362441;
    public static final int tag_accessibility_pane_title = 2131362442;
    public static final int tag_screen_reader_focusable = 2131362443;
    public static final int tag_transition_group = 2131362444;
    public static final int tag_unhandled_key_event_manager = 2131362445;
    public static final int tag_unhandled_key_listeners = 2131362446;
    public static final int tax = 2131362447;
    public static final int text = 2131362448;
    public static final int text2 = 2131362449;
    public static final int textSpacerNoButtons = 2131362450;
    public static final int textSpacerNoTitle = 2131362451;
    public static final int textStart = 2131362452;
    public static final int text_input_password_toggle = 2131362453;
    public static final int text_view = 2131362454;
    public static final int textinput_counter = 2131362455;
    public static final int textinput_error = 2131362456;
    public static final int textinput_helper_text = 2131362457;
    public static final int time = 2131362458;
    /**
     * titleDividerNoCustom (2131362460) precedes title_order_price (2131362461) because 'D' (68)
     * is below '_' (95). tittle lands after title_template because 'l' is below 't' at the fourth
     * character.
     */
    public static final int title = 2131362459;
    public static final int titleDividerNoCustom = 2131362460;
    public static final int title_order_price = 2131362461;
    public static final int title_template = 2131362462;
    public static final int tittle = 2131362463;
    public static final int toggle = 2131362464;
    public static final int toolbar = 2131362465;
    public static final int toolbar_kyc = 2131362466;
    public static final int top = 2131362467;
    public static final int topPanel = 2131362468;
    public static final int total_lay = 2131362469;
    public static final int total_lay_logout = 2131362470;
    public static final int total_price = 2131362471;
    public static final int total_reffer_lay = 2131362472;
    public static final int touch_outside = 2131362473;
    public static final int transitionToEnd = 2131362474;
    public static final int transitionToStart = 2131362475;
    public static final int transition_current_scene = 2131362476;
    public static final int transition_layout_save = 2131362477;
    public static final int transition_position = 2131362478;
    public static final int transition_scene_layoutid_cache = 2131362479;
    public static final int transition_transform = 2131362480;
    public static final int triangle = 2131362481;
    /**
     * Opens the largest block, 161 tv_ names running from 2131362482 to tv_want_edit at
     * 2131362642, which is offset 690 to 850 from the base.
     */
    public static final int tv_aadhar_back = 2131362482;
    public static final int tv_aadhar_front = 2131362483;
    public static final int tv_account_code = 2131362484;
    public static final int tv_account_details = 2131362485;
    public static final int tv_activate = 2131362486;
    public static final int tv_activation_date = 2131362487;
    public static final int tv_actual_price = 2131362488;
    public static final int tv_acw_discount_points = 2131362489;
    public static final int tv_acw_point = 2131362490;
    public static final int tv_acw_points = 2131362491;
    public static final int tv_address = 2131362492;
    public static final int tv_already_activated = 2131362493;
    public static final int tv_available_unit = 2131362494;
    public static final int tv_balance = 2131362495;
    public static final int tv_bank = 2131362496;
    public static final int tv_block_message = 2131362497;
    public static final int tv_booking_date = 2131362498;
    public static final int tv_cancel = 2131362499;
    public static final int tv_category_name = 2131362500;
    public static final int tv_change = 2131362501;
    public static final int tv_confirm_password = 2131362502;
    public static final int tv_confirm_title_password = 2131362503;
    public static final int tv_credit = 2131362504;
    public static final int tv_credit_card = 2131362505;
    public static final int tv_date = 2131362506;
    public static final int tv_days = 2131362507;
    public static final int tv_debit = 2131362508;
    public static final int tv_delivery_charge = 2131362509;
    public static final int tv_description = 2131362510;
    public static final int tv_description1 = 2131362511;
    /**
     * tv_discont_price (2131362512) precedes tv_discount (2131362513) because the two agree up to
     * 'discon' and then 't' (116) is below 'u' (117).
     */
    public static final int tv_discont_price = 2131362512;
    public static final int tv_discount = 2131362513;
    public static final int tv_discount_percentage = 2131362514;
    public static final int tv_email = 2131362515;
    public static final int tv_forgot_password = 2131362516;
    public static final int tv_gallery = 2131362517;
    public static final int tv_gst = 2131362518;
    public static final int tv_inactive_member_account_code = 2131362519;
    public static final int tv_inactive_member_mobile = 2131362520;
    public static final int tv_inactive_member_name = 2131362521;
    public static final int tv_invite_friend = 2131362522;
    public static final int tv_kyc = 2131362523;
    public static final int tv_kyc_message = 2131362524;
    public static final int tv_kyc_status = 2131362525;
    public static final int tv_level = 2131362526;
    public static final int tv_login = 2131362527;
    public static final int tv_logout = 2131362528;
    public static final int tv_low_balance = 2131362529;
    public static final int tv_member_ship = 2131362530;
    public static final int tv_member_status = 2131362531;
    public static final int tv_members = 2131362532;
    public static final int tv_minus = 2131362533;
    public static final int tv_mobile = 2131362534;
    public static final int tv_mobile_number = 2131362535;
    public static final int tv_mrp = 2131362536;
    public static final int tv_mrp_price = 2131362537;
    public static final int tv_new_password = 2131362538;
    public static final int tv_no_of_members = 2131362539;
    public static final int tv_notes = 2131362540;
    public static final int tv_offer_percentage = 2131362541;
    public static final int tv_offer_price = 2131362542;
    public static final int tv_offer_price1 = 2131362543;
    public static final int tv_ok = 2131362544;
    public static final int tv_order_id1 = 2131362545;
    public static final int tv_order_product_name = 2131362546;
    public static final int tv_order_status = 2131362547;
    public static final int tv_original_price = 2131362548;
    public static final int tv_original_price1 = 2131362549;
    public static final int tv_otp = 2131362550;
    public static final int tv_pan_card = 2131362551;
    public static final int tv_password = 2131362552;
    public static final int tv_payment_method_label = 2131362553;
    public static final int tv_payment_success = 2131362554;
    public static final int tv_pending = 2131362555;
    public static final int tv_point_balance = 2131362556;
    public static final int tv_price = 2131362557;
    public static final int tv_product_name = 2131362558;
    public static final int tv_product_name1 = 2131362559;
    public static final int tv_product_price = 2131362560;
    public static final int tv_product_title = 2131362561;
    public static final int tv_product_type_title = 2131362562;
    public static final int tv_profile = 2131362563;
    public static final int tv_qty = 2131362564;
    /**
     * tv_referal_code, tv_referral_code and tv_refferal_code are three separate fields with the
     * values 2131362565, 2131362566 and 2131362567. Choosing a different spelling yields a
     * different number.
     */
    public static final int tv_referal_code = 2131362565;
    public static final int tv_referral_code = 2131362566;
    public static final int tv_refferal_code = 2131362567;
    public static final int tv_refresh = 2131362568;
    public static final int tv_resend = 2131362569;
    public static final int tv_reset_password = 2131362570;
    public static final int tv_saved_amount = 2131362571;
    public static final int tv_shop_name = 2131362572;
    public static final int tv_sign_up = 2131362573;
    public static final int tv_skip = 2131362574;
    public static final int tv_status = 2131362575;
    public static final int tv_stock = 2131362576;
    public static final int tv_sub_message_invite_friend = 2131362577;
    public static final int tv_sub_total = 2131362578;
    public static final int tv_take_photo = 2131362579;
    public static final int tv_terms = 2131362580;
    public static final int tv_text_tracking = 2131362581;
    public static final int tv_time = 2131362582;
    public static final int tv_timer = 2131362583;
    /**
     * Starts the 46 tv_title_ names, running from 2131362584 through 2131362629 inside the tv_
     * run. They follow tv_timer because at the second letter after tv_ 't' (116) is above 'm'
     * (109).
     */
    public static final int tv_title_account_code = 2131362584;
    public static final int tv_title_activation = 2131362585;
    public static final int tv_title_add_bet_money = 2131362586;
    public static final int tv_title_address = 2131362587;
    public static final int tv_title_booking_date = 2131362588;
    public static final int tv_title_complete = 2131362589;
    public static final int tv_title_creat_ticket = 2131362590;
    public static final int tv_title_delivery_charge = 2131362591;
    public static final int tv_title_description = 2131362592;
    public static final int tv_title_discount_points = 2131362593;
    public static final int tv_title_discount_price = 2131362594;
    public static final int tv_title_email = 2131362595;
    public static final int tv_title_invite_now = 2131362596;
    public static final int tv_title_logout = 2131362597;
    public static final int tv_title_mobile = 2131362598;
    public static final int tv_title_mrp = 2131362599;
    public static final int tv_title_offers = 2131362600;
    public static final int tv_title_old_password = 2131362601;
    public static final int tv_title_order_id = 2131362602;
    public static final int tv_title_order_status = 2131362603;
    public static final int tv_title_original_price = 2131362604;
    public static final int tv_title_otp = 2131362605;
    public static final int tv_title_password = 2131362606;
    public static final int tv_title_payment_options = 2131362607;
    public static final int tv_title_point = 2131362608;
    public static final int tv_title_price = 2131362609;
    public static final int tv_title_products_discount = 2131362610;
    public static final int tv_title_referral_pointss_statement = 2131362611;
    public static final int tv_title_referrel_program = 2131362612;
    public static final int tv_title_remaining = 2131362613;
    public static final int tv_title_save = 2131362614;
    public static final int tv_title_selling_price = 2131362615;
    public static final int tv_title_status = 2131362616;
    public static final int tv_title_sub_total = 2131362617;
    public static final int tv_title_take = 2131362618;
    public static final int tv_title_ticket_history = 2131362619;
    public static final int tv_title_total_commission = 2131362620;
    public static final int tv_title_transilation_pin = 2131362621;
    public static final int tv_title_unit = 2131362622;
    public static final int tv_title_user_id = 2131362623;
    public static final int tv_title_user_name = 2131362624;
    public static final int tv_title_username = 2131362625;
    public static final int tv_title_verify_number = 2131362626;
    public static final int tv_title_wallet_balance = 2131362627;
    public static final int tv_title_wallet_history = 2131362628;
    public static final int tv_title_your_referral_code = 2131362629;
    /**
     * tv_total_commission comes after the whole tv_title_ run because 'o' (111) is above 'i' (105)
     * at the fifth character. It takes 2131362630.
     */
    public static final int tv_total_commission = 2131362630;
    public static final int tv_total_members = 2131362631;
    public static final int tv_total_points = 2131362632;
    public static final int tv_transaction_pin = 2131362633;
    public static final int tv_unit = 2131362634;
    public static final int tv_upi = 2131362635;
    public static final int tv_user_id = 2131362636;
    public static final int tv_user_name = 2131362637;
    public static final int tv_userid_text = 2131362638;
    public static final int tv_username = 2131362639;
    public static final int tv_wallet = 2131362640;
    public static final int tv_wallet_balance = 2131362641;
    public static final int tv_want_edit = 2131362642;
    /**
     * The four txt_ names, from 2131362643 to 2131362646, follow every tv_ name because 'x' (120)
     * is above 'v' (118) at the second character.
     */
    public static final int txt_card = 2131362643;
    public static final int txt_count = 2131362644;
    public static final int txt_title = 2131362645;
    public static final int txt_upi = 2131362646;
    public static final int unchecked = 2131362647;
    public static final int uniform = 2131362648;
    public static final int unlabeled = 2131362649;
    public static final int up = 2131362650;
    public static final int upi = 2131362651;
    public static final int useLogo = 2131362652;
    /**
     * The five vcv_ names take 2131362653 to 2131362657. They precede view because 'c' (99) is
     * below 'i' (105) at the second character.
     */
    public static final int vcv_img_fullscreen = 2131362653;
    public static final int vcv_img_play = 2131362654;
    public static final int vcv_seekbar = 2131362655;
    public static final int vcv_txt_elapsed = 2131362656;
    public static final int vcv_txt_total = 2131362657;
    public static final int view = 2131362658;
    /**
     * view_1, view_cart, view_offset_helper and view_pager (2131362659 to 2131362662) all precede
     * viewpager at 2131362663, because '_' (95) is below 'p' (112) at the fifth character.
     */
    public static final int view_1 = 2131362659;
    public static final int view_cart = 2131362660;
    public static final int view_offset_helper = 2131362661;
    public static final int view_pager = 2131362662;
    public static final int viewpager = 2131362663;
    public static final int visible = 2131362664;
    public static final int wallet = 2131362665;
    public static final int wallet_price = 2131362666;
    /**
     * Three spellings of webview get three values. webView is 2131362667, webView_matrix is
     * 2131362668 under the prefix rule, and webview comes only at 2131362669 because uppercase 'V'
     * (86) sorts below lowercase 'v' (118). Java identifiers are case-sensitive, so these are
     * distinct fields.
     */
    public static final int webView = 2131362667;
    public static final int webView_matrix = 2131362668;
    public static final int webview = 2131362669;
    public static final int webview_track = 2131362670;
    public static final int wide = 2131362671;
    /**
     * withText (2131362672) precedes withdraw because uppercase 'T' (84) is below lowercase 'd'
     * (100) at the fifth character.
     */
    public static final int withText = 2131362672;
    public static final int withdraw = 2131362673;
    public static final int wrap = 2131362674;
    public static final int wrap_content = 2131362675;
    /**
     * Final constant, at 2131362676 and offset 884, so the range holds 885 values. It is 16120971
     * below Integer.MAX_VALUE (2147483647), so the consecutive values can grow that much further
     * before any of them overflows an int.
     */
    public static final int wrap_reverse = 2131362676;
}
