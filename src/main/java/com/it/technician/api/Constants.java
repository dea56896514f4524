/*
 * Holds the client's fixed configuration: server and asset base addresses, every API endpoint
 * path, paging and request-code numbers, repair category tables, shared image-loader display
 * options, and enums whose toString yields a numeric code. All endpoint strings are built once in
 * the static block from serverUrl, which the serverUrl system property can override before the
 * class first loads. Nothing recomputes them afterwards, so changing serverUrl or siteUrl at run
 * time moves no endpoint.
 */
package com.it.technician.api;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class Constants
{
  /**
   * Read only in the static block to pick the default server; being private and false, it leaves
   * the main server as the default unless the serverUrl system property is set.
   */
  private static boolean isTestServer = false;
  public static final String addBankCardUrl;
  public static final String addBaoYangUrl;
  public static final String addCarTypeUrl;
  public static final String addComUrl;
  public static final String addCommentUrl;
  public static final String addOrderInfoUrl;
  public static final String addOrderTraceUrl;
  public static final String addQuotationUrl;
  public static final String addTechCertUrl;
  /**
   * The base comes from the amapUrl system property when present and is read when the class loads;
   * the [LOCATION] token stays literal, so this string is a template rather than a complete
   * request.
   */
  public static final String amapRegeoUrl = System.getProperty("amapUrl", "https://restapi.amap.com/") + "v3/geocode/regeo?location=[LOCATION]&extensions=base&output=json&&key=YOUR_AMAP_KEY";
  /**
   * Every endpoint below is apiUrl followed by a controller/action path.
   */
  public static final String apiUrl;
  /**
   * Has leading and trailing slashes, so it fits between a root and a file name without extra
   * separators.
   */
  public static final String appDir = "/it/technician/";
  public static final String applyWithdrawalUrl;
  public static final String autoLoginUrl;
  public static final String autoRegUrl;
  public static final String beginFixUrl;
  public static final String billListUrl;
  public static final String copyrightUrl = "http://main.autoservice.example/Public/banquan.html";
  public static final String crdQuotItemUrl;
  public static final boolean debugEnabled = false;
  public static final String defaultPostcode = "500050";
  public static final DisplayImageOptions defaultEnOptions;
  public static final DisplayImageOptions defaultGoodsOptions;
  public static final String DEVICE_TOKEN_KEY = "technician";
  public static final String delOrderUrl;
  public static final String delQuotationUrl;
  public static final String delTechCertUrl;
  public static final String deleteMyCarTypeUrl;
  public static final String editComUrl;
  public static final String editQuotationUrl;
  public static final String editTechCertUrl;
  public static final String editUserUrl;
  public static final String explainGradeOrderUrl;
  public static final String facialItemListUrl;
  public static final int firstRequestCode = 273;
  public static final String fixItemListUrl;
  public static final String getBalanceUrl;
  public static final String getBankCardUrl;
  public static final String getCarBrandListUrl;
  public static final String getComByNoUrl;
  public static final String getComChainUrl;
  public static final String getComInfoUrl;
  public static final String getComTechListUrl;
  public static final String getItemListUrl;
  public static final String getJoinComListUrl;
  public static final String getOrderGradeUrl;
  public static final String getOrderTraceUrl;
  public static final String getSTokenUrl;
  public static final String getUserInfoByChatIdUrl;
  public static final String getUserInfoUrl;
  public static final String goodsListUrl;
  public static final String handleJoinChainUrl;
  public static final String handleJoinComUrl;
  public static final DisplayImageOptions headImageOptions;
  public static final String hotCarTypeUrl;
  public static final String imgBaseUrl = "http://img.autoservice.example/";
  public static final String initChatUrl;
  public static final String joinChainUrl;
  public static final String joinComUrl;
  public static final DisplayImageOptions loadingOptions;
  public static final DisplayImageOptions loadingPicOptions;
  public static final String loginByPwdUrl;
  public static final String muserAddUrl;
  public static final DisplayImageOptions noImageOptions;
  /**
   * Items requested per page; WaitEnsureAdapter passes it together with the page index when
   * fetching orders.
   */
  public static final int pageSize = 10;
  public static final String placeOrderUrl;
  public static final String poiReportUrl;
  /**
   * Same [LOCATION] template form as amapRegeoUrl, but a compile-time constant with no property
   * override.
   */
  public static final String qqGeocodeUrl = "https://apis.map.qq.com/ws/geocoder/v1/?location=[LOCATION]&key=YOUR_QQ_MAP_KEY&get_poi=0";
  public static final String refitItemListUrl;
  public static final String regTechnicianUrl;
  /**
   * repairCategories and repairItemCategories are parallel: the item list for category i is
   * repairItemCategories[i], so both arrays must keep five entries in the same order.
   */
  public static final String[][] repairItemCategories;
  public static final String[] repairCategories;
  public static final String resBaseUrl = "http://res.autoservice.example/";
  /**
   * Kept as one line, with the PEM header and footer inside the string and no line breaks.
   */
  public static final String rsaPublicKey = "-----BEGIN PUBLIC KEY-----MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCz6HcIPVV17gqj9ViTWCNcIYNe4plaahEa6BFSy2vBTXg3Q09zJLTPQIhuuYR759257CEGc86KK67gXzrSRq1TNZqxE2erfpbFYzpaleYkgrZZigTDnCiEp/grBz3dk2CprRY3zwptBK7h8a1mnotGU8v5Ob1yakU9J0mTtpva0wIDAQAB-----END PUBLIC KEY-----";
  public static final int secondRequestCode = 546;
  public static final String sendVcodeUrl;
  /**
   * Not final, but read only once, in the static block; a later write changes this field alone.
   */
  public static String serverUrl;
  public static final String setDefaultBankCardUrl;
  public static final String setPasswordUrl;
  public static final String setPerAuthUrl;
  public static final String showAllMyOrderUrl;
  public static final String showMyCarTypeUrl;
  public static final String showMyOrderUrl;
  public static final String showOrderDetailUrl;
  public static final String showOrderUrl;
  public static final String showRollInfoUrl;
  public static final String showUserOrderUrl;
  public static String siteUrl;
  /**
   * Mutable and static, so any code that sets it changes the value seen everywhere.
   */
  public static String imageFilePath = "";
  public static final String techCertListUrl;
  public static final String techHelpUrl = "http://main.autoservice.example/Public/tech.html";
  public static final String techOrderListUrl;
  public static final String techWaitOrderListUrl;
  public static final int thirdRequestCode = 819;
  public static final String transferComMainUrl;
  public static final String updateBaoYangUrl;
  public static final String updateMuserUrl;
  public static final String updateMyCarTypeStateUrl;
  public static final String updateOrderInfoUrl;
  public static final String upkeepItemListUrl;
  public static final String uploadFileUrl;
  public static final String uploadHeadImgUrl;
  public static final String usableCityListUrl;
  public static final String userAdviseUrl;
  public static final String userInfoUrl;
  public static final String waitOrderListUrl;
  public static final String withdrawalListUrl;
  
  /**
   * Runs once on first use of the class, after the field initializers above in textual order, so
   * isTestServer is already set when serverUrl is chosen. apiUrl must be assigned before the
   * endpoint lines, because Java rejects reading a blank final field before its assignment.
   */
  static
  {
    // siteUrl is fixed here and never follows the serverUrl property.
    siteUrl = "http://main.autoservice.example/";
    // The serverUrl property wins when present; otherwise the test or main server is chosen from
    // isTestServer.
    serverUrl = System.getProperty("serverUrl", isTestServer ? "http://test.autoservice.example/" : "http://main.autoservice.example/");
    // E.g. with serverUrl S, apiUrl is S + "api.php" and getSTokenUrl becomes S +
    // "api.php/Login/getSToken", so serverUrl needs its trailing slash.
    apiUrl = serverUrl + "api.php";
    getSTokenUrl = apiUrl + "/Login/getSToken";
    autoRegUrl = apiUrl + "/Login/autoReg";
    autoLoginUrl = apiUrl + "/Login/autoLogin";
    sendVcodeUrl = apiUrl + "/ApiBase/sendPhoneVcode";
    userInfoUrl = apiUrl + "/UserInfo/userInfo";
    getUserInfoUrl = apiUrl + "/User/getUserInfo";
    uploadHeadImgUrl = apiUrl + "/User/uploadHeadImg";
    regTechnicianUrl = apiUrl + "/Login/regTechnician";
    loginByPwdUrl = apiUrl + "/Login/loginByPwd";
    initChatUrl = apiUrl + "/User/initChat";
    editUserUrl = apiUrl + "/User/editUser";
    setPerAuthUrl = apiUrl + "/Technician/setPerAuth";
    uploadFileUrl = apiUrl + "/Common/uploadFile";
    addTechCertUrl = apiUrl + "/Technician/addTechCert";
    techCertListUrl = apiUrl + "/Technician/techCertList";
    editTechCertUrl = apiUrl + "/Technician/editTechCert";
    delTechCertUrl = apiUrl + "/Technician/delTechCert";
    waitOrderListUrl = apiUrl + "/Order/waitOrderList";
    addComUrl = apiUrl + "/Technician/addCom";
    editComUrl = apiUrl + "/Technician/editCom";
    getComInfoUrl = apiUrl + "/Technician/getComInfo";
    getComTechListUrl = apiUrl + "/Technician/getComTechList";
    getComByNoUrl = apiUrl + "/Technician/getComByNo";
    joinComUrl = apiUrl + "/Technician/joinCom";
    getJoinComListUrl = apiUrl + "/Technician/getJoinComList";
    handleJoinComUrl = apiUrl + "/Technician/handleJoinCom";
    handleJoinChainUrl = apiUrl + "/Technician/handleJoinChain";
    transferComMainUrl = apiUrl + "/Technician/transferComMain";
    getComChainUrl = apiUrl + "/Technician/getComChain";
    joinChainUrl = apiUrl + "/Technician/joinChain";
    addQuotationUrl = apiUrl + "/Order/addQuotation";
    techWaitOrderListUrl = apiUrl + "/Order/techWaitOrderList";
    showOrderUrl = apiUrl + "/Order/showOrder";
    editQuotationUrl = apiUrl + "/Order/editQuotation";
    techOrderListUrl = apiUrl + "/Order/techOrderList";
    getOrderTraceUrl = apiUrl + "/Order/getOrderTrace";
    addOrderTraceUrl = apiUrl + "/Order/addOrderTrace";
    getUserInfoByChatIdUrl = apiUrl + "/User/getUserInfoByChatId";
    setPasswordUrl = apiUrl + "/Login/setPassword";
    poiReportUrl = apiUrl + "/Lbs/poiReport";
    upkeepItemListUrl = apiUrl + "/Common/upkeepItemList";
    fixItemListUrl = apiUrl + "/Common/fixItemList";
    goodsListUrl = apiUrl + "/Common/goodsList";
    crdQuotItemUrl = apiUrl + "/Order/crdQuotItem";
    beginFixUrl = apiUrl + "/Order/beginFix";
    explainGradeOrderUrl = apiUrl + "/Order/explainGradeOrder";
    getOrderGradeUrl = apiUrl + "/Order/getOrderGrade";
    userAdviseUrl = apiUrl + "/Common/userAdvise";
    getBalanceUrl = apiUrl + "/Technician/getBalance";
    getBankCardUrl = apiUrl + "/Technician/getBankCard";
    addBankCardUrl = apiUrl + "/Technician/addBankCard";
    applyWithdrawalUrl = apiUrl + "/Technician/applyWithdrawal";
    withdrawalListUrl = apiUrl + "/Technician/withdrawalList";
    billListUrl = apiUrl + "/Technician/billList";
    delQuotationUrl = apiUrl + "/Order/delQuotation";
    usableCityListUrl = apiUrl + "/Common/usableCityList";
    setDefaultBankCardUrl = apiUrl + "/Technician/setDefaultBankCard";
    facialItemListUrl = apiUrl + "/Common/facialItemList";
    refitItemListUrl = apiUrl + "/Common/refitItemList";
    muserAddUrl = apiUrl + "/Muser/muserAdd";
    updateMuserUrl = apiUrl + "/Muser/updateMuser";
    hotCarTypeUrl = apiUrl + "/HotCarType/hotCarType";
    addCarTypeUrl = apiUrl + "/HotCarType/addCarType";
    showMyCarTypeUrl = apiUrl + "/HotCarType/showMyCarType";
    deleteMyCarTypeUrl = apiUrl + "/HotCarType/deleteMyCarType";
    updateMyCarTypeStateUrl = apiUrl + "/HotCarType/updateMyCarTypeState";
    addBaoYangUrl = apiUrl + "/Order/addBaoYang";
    updateBaoYangUrl = apiUrl + "/Order/updateBaoYang";
    showAllMyOrderUrl = apiUrl + "/UserInfo/showAllMyOrder";
    addOrderInfoUrl = apiUrl + "/Order/addOrderInfo";
    updateOrderInfoUrl = apiUrl + "/Order/updateOrderInfo";
    showUserOrderUrl = apiUrl + "/Order/showUserOrder";
    showMyOrderUrl = apiUrl + "/Order/showMyOrder";
    placeOrderUrl = apiUrl + "/Order/placeOrder";
    showRollInfoUrl = apiUrl + "/UserInfo/showRollInfo";
    addCommentUrl = apiUrl + "/Comment/addComment";
    delOrderUrl = apiUrl + "/Order/delOrder";
    // Built from the same path as showOrderUrl, so the two names always hold equal strings.
    showOrderDetailUrl = apiUrl + "/Order/showOrder";
    getCarBrandListUrl = apiUrl + "/Common/getCarBrandList";
    getItemListUrl = apiUrl + "/Common/getItemList";
    repairCategories = new String[] { "完成", "发动机", "底盘", "车身", "电气设备" };
    // Row 0 pairs with the first category and holds a single entry, so every row has at least one
    // element.
    repairItemCategories = new String[5][];
    repairItemCategories[0] = new String[] { "" };
    repairItemCategories[1] = new String[] { "曲柄连杆机构", "启动系统", "点火系统", "润滑系统", "冷却系统", "燃料供给系统", "配气机构", "排气系统" };
    repairItemCategories[2] = new String[] { "传动系统", "行驶系统", "转向系统", "制动系统" };
    repairItemCategories[3] = new String[] { "车窗", "车门", "驾驶舱", "乘客舱", "发动机舱", "行李舱", "车身装备" };
    repairItemCategories[4] = new String[] { "蓄电池", "调节器", "发动机", "仪表", "照明", "雨刷", "空调系统", "音响系统", "导航系统", "通讯系统" };
    // All display options share one recipe: cache in memory and on disk, honour EXIF orientation,
    // decode as RGB_565 (2 bytes per pixel, no alpha), and fade in over 300 ms for images from the
    // network or disk but not from the memory cache; only the placeholder drawable differs.
    headImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(com.it.technician.R.drawable.head).showImageForEmptyUri(com.it.technician.R.drawable.head).showImageOnFail(com.it.technician.R.drawable.head).cacheInMemory(true).displayer(new FadeInBitmapDisplayer(300, true, true, false)).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    loadingOptions = new DisplayImageOptions.Builder().showImageOnLoading(com.it.technician.R.drawable.on_loading_pic).showImageForEmptyUri(com.it.technician.R.drawable.on_loading_pic).showImageOnFail(com.it.technician.R.drawable.on_loading_pic).cacheInMemory(true).displayer(new FadeInBitmapDisplayer(300, true, true, false)).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    // Built with exactly the same settings as loadingOptions, so the two behave identically.
    loadingPicOptions = new DisplayImageOptions.Builder().showImageOnLoading(com.it.technician.R.drawable.on_loading_pic).showImageForEmptyUri(com.it.technician.R.drawable.on_loading_pic).showImageOnFail(com.it.technician.R.drawable.on_loading_pic).cacheInMemory(true).displayer(new FadeInBitmapDisplayer(300, true, true, false)).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    defaultEnOptions = new DisplayImageOptions.Builder().showImageOnLoading(com.it.technician.R.drawable.ic_default_en).showImageForEmptyUri(com.it.technician.R.drawable.ic_default_en).showImageOnFail(com.it.technician.R.drawable.ic_default_en).cacheInMemory(true).displayer(new FadeInBitmapDisplayer(300, true, true, false)).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    defaultGoodsOptions = new DisplayImageOptions.Builder().showImageOnLoading(com.it.technician.R.drawable.ic_default_goods).showImageForEmptyUri(com.it.technician.R.drawable.ic_default_goods).showImageOnFail(com.it.technician.R.drawable.ic_default_goods).cacheInMemory(true).displayer(new FadeInBitmapDisplayer(300, true, true, false)).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    // Passes null for all three placeholders, so no substitute image is configured for loading,
    // empty URIs or failures.
    noImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(null).showImageForEmptyUri(null).showImageOnFail(null).cacheInMemory(true).displayer(new FadeInBitmapDisplayer(300, true, true, false)).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
  }
  
  /**
   * Order lifecycle states; toString returns the numeric code rather than the constant name, while
   * name() and valueOf still work with names.
   */
  public static enum OrderState
  {
    WAIT_OFFER(0),
    SELECTED_OFFER(1),
    FIXING(2),
    BALANCE(3),
    PAY(4),
    GRADE(5),
    END(6),
    /**
     * CANCELED jumps to 99, so ordinal() (7) cannot stand in for the code.
     */
    CANCELED(99);
    
    /**
     * Numeric value each state carries, assigned by the constructor.
     */
    public int code;
    
    private OrderState(int code)
    {
      this.code = code;
    }
    
    /**
     * String concatenation calls toString, so FIXING gives "2".
     */
    public String getStateCode()
    {
      return "" + this;
    }
    
    /**
     * Appends a comma, e.g. PAY gives "4,"; joining several results leaves a trailing comma, as in
     * "0,1,".
     */
    public String getStateCodeList()
    {
      return this.toString() + ",";
    }
    
    public String toString()
    {
      return String.valueOf(this.code);
    }
  }
  
  /**
   * Push message kinds, also printed as their code; codes run 0 to 12 without gaps, which is the
   * only reason they equal the ordinals.
   */
  public static enum PushMsgType
  {
    NORMAL(0),
    NEW_ORDER(1),
    NEW_QUOT(2),
    TECH_JOIN_REQ(3),
    TECH_JOIN_COM(4),
    COM_JOIN_REQ(5),
    COM_JOIN_CHAIN(6),
    CHOOSE_QUOT(7),
    EDIT_QUOT(8),
    DEL_QUOT(9),
    BEGIN_FIX(10),
    NEW_ORDER_TRACE(11),
    ORDER_GRADE(12);
    
    public int code;
    
    private PushMsgType(int code)
    {
      this.code = code;
    }
    
    public String toString()
    {
      return String.valueOf(this.code);
    }
  }
  
  /**
   * Trace entry kinds with their own numbering: TraceType.BEGIN_FIX is 1 while
   * PushMsgType.BEGIN_FIX is 10, so a code from one enum must not be looked up in another.
   */
  public static enum TraceType
  {
    ACCEPT_CAR(0),
    BEGIN_FIX(1),
    NORMAL(2),
    ADD_ITEM(3),
    DEL_ITEM(4),
    END(5),
    SUGGEST(6);
    
    public int code;
    
    private TraceType(int code)
    {
      this.code = code;
    }
    
    /**
     * Returns the code as text, e.g. SUGGEST gives "6".
     */
    public String toString()
    {
      return String.valueOf(this.code);
    }
  }
}
