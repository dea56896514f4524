/*
 * Describes one join record: the identifiers id, userId, reqComId and comId, a reqTime and a
 * joinType kept as strings, and nested UserInfoItemBean and EnterpriseItemBean objects. It extends
 * BaseBean itself, so each entry in a JoinBean list also carries BaseBean's members.
 */
package com.it.technician.bean;

public class JoinItemBean extends BaseBean {
    private String id;
    private String userId;
    /**
     * reqComId and comId are separate fields, and no rule here ties one to the other.
     */
    private String reqComId;
    private String comId;
    /**
     * reqTime and joinType stay raw strings, and this class neither parses them nor checks them
     * against allowed values.
     */
    private String reqTime;
    private String joinType;

    /**
     * Both nested objects default to null and are returned by reference, not copied.
     */
    private UserInfoItemBean userInfo;

    private EnterpriseItemBean comInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReqComId() {
        return reqComId;
    }

    public void setReqComId(String reqComId) {
        this.reqComId = reqComId;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getReqTime() {
        return reqTime;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public String getJoinType() {
        return joinType;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public UserInfoItemBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoItemBean userInfo) {
        this.userInfo = userInfo;
    }

    public EnterpriseItemBean getComInfo() {
        return comInfo;
    }

    public void setComInfo(EnterpriseItemBean comInfo) {
        this.comInfo = comInfo;
    }
}
