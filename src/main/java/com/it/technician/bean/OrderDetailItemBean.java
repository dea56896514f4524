/*
 * Serves as one flat row model for several kinds of list rows: customer and car details, the
 * order's text, voice and image data, a map position, chosen service items, quotation options, fix
 * data and trace entries. A row fills only the fields its kind needs and leaves the rest at null
 * or 0, so a reader must check item_type before trusting any group of fields. All values are plain
 * strings or references that are set and read through accessors. Nothing is computed, parsed or
 * validated here, and no field is derived from another.
 */
package com.it.technician.bean;

import java.util.ArrayList;

/**
 * A row of the order detail and plan lists; item_type selects the row layout.
 */
public class OrderDetailItemBean {
    /**
     * Defaults to 0 until setItem_type is called, and the class keeps no list of valid values, so
     * any int is accepted.
     */
    private int item_type;
    /**
     * Customer fields: the user id, name, head URL, chat id and phone. All are strings stored as
     * given, and null is allowed.
     */
    private String userId;
    private String userName;
    private String userHeadUrl;
    private String chatId;
    private String phoneNumber;
    /**
     * Order and car fields. km, addTime and appTime are text, not numbers or dates, so any sorting
     * or arithmetic needs parsing by the caller.
     */
    private String orderType;
    private String carLogo;
    private String carName;
    private String carThirdName;
    private String km;
    private String addTime;
    private String appTime;
    /**
     * The order content with its voices and images, each kept as one String that the bean neither
     * splits nor checks.
     */
    private String content;
    private String voices;
    private String images;
    /**
     * Longitude and latitude are strings kept beside the address. The three are independent, so a
     * row may carry an address without coordinates, or the reverse.
     */
    private String lon;
    private String la;
    private String address;
    /**
     * Stored by reference, not copied, so changes made to the list or to the checked flags of its
     * ProjectItemBean objects after setFrItemList are seen through getFrItemList.
     */
    private ArrayList<ProjectItemBean> frItemList;
    private String itemId;
    /**
     * The option_ fields describe one quotation option: ids, a name, a goods id, name and price,
     * and a man price. All are unparsed strings, so any total must be computed by the caller.
     */
    private String option_qInfoId;
    private String option_id;
    private String option_name;
    private String option_goodsId;
    private String option_goodsName;
    private String option_goodsPrice;
    private String option_manPrice;
    private ProjectItemBean projectItemBean;
    /**
     * The FixListBean and FixItemBean references are held as given, and fixText is a separate
     * string that is not derived from them.
     */
    private FixListBean fixBean;
    private FixItemBean fixItemBean;
    private String fixText;
    private int leftArrayIndex;
    private int rightArrayIndex;
    /**
     * The trace fields describe one trace entry: a type, title, content, images and time, each a
     * plain string.
     */
    private String trace_type;
    private String trace_title;
    private String trace_content;
    private String trace_images;
    private String trace_time;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setCarLogo(String carLogo) {
        this.carLogo = carLogo;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarThirdName() {
        return carThirdName;
    }

    public void setCarThirdName(String carThirdName) {
        this.carThirdName = carThirdName;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoices() {
        return voices;
    }

    public void setVoices(String voices) {
        this.voices = voices;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLa() {
        return la;
    }

    public void setLa(String la) {
        this.la = la;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the same list instance that was set, or null if none was set.
     */
    public ArrayList<ProjectItemBean> getFrItemList() {
        return frItemList;
    }

    public void setFrItemList(ArrayList<ProjectItemBean> frItemList) {
        this.frItemList = frItemList;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOption_qInfoId() {
        return option_qInfoId;
    }

    public void setOption_qInfoId(String option_qInfoId) {
        this.option_qInfoId = option_qInfoId;
    }

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

    public String getOption_goodsId() {
        return option_goodsId;
    }

    public void setOption_goodsId(String option_goodsId) {
        this.option_goodsId = option_goodsId;
    }

    public String getOption_goodsName() {
        return option_goodsName;
    }

    public void setOption_goodsName(String option_goodsName) {
        this.option_goodsName = option_goodsName;
    }

    public String getOption_goodsPrice() {
        return option_goodsPrice;
    }

    public void setOption_goodsPrice(String option_goodsPrice) {
        this.option_goodsPrice = option_goodsPrice;
    }

    public String getOption_manPrice() {
        return option_manPrice;
    }

    public void setOption_manPrice(String option_manPrice) {
        this.option_manPrice = option_manPrice;
    }

    public ProjectItemBean getProjectItemBean() {
        return projectItemBean;
    }

    /**
     * Returns the stored reference itself, so the caller shares that FixListBean object with this
     * row.
     */
    public FixListBean getFixBean() {
        return fixBean;
    }

    public void setFixBean(FixListBean fixBean) {
        this.fixBean = fixBean;
    }

    public FixItemBean getFixItemBean() {
        return fixItemBean;
    }

    public void setFixItemBean(FixItemBean fixItemBean) {
        this.fixItemBean = fixItemBean;
    }

    public String getFixText() {
        return fixText;
    }

    public void setFixText(String fixText) {
        this.fixText = fixText;
    }

    public int getLeftArrayIndex() {
        return leftArrayIndex;
    }

    public int getRightArrayIndex() {
        return rightArrayIndex;
    }

    public void setTrace_type(String trace_type) {
        this.trace_type = trace_type;
    }

    public String getTrace_title() {
        return trace_title;
    }

    public void setTrace_title(String trace_title) {
        this.trace_title = trace_title;
    }

    public String getTrace_content() {
        return trace_content;
    }

    public void setTrace_content(String trace_content) {
        this.trace_content = trace_content;
    }

    public String getTrace_images() {
        return trace_images;
    }

    public void setTrace_images(String trace_images) {
        this.trace_images = trace_images;
    }

    public String getTrace_time() {
        return trace_time;
    }

    public void setTrace_time(String trace_time) {
        this.trace_time = trace_time;
    }
}
