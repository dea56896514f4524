/*
 * Turns JSON response strings into bean objects with Gson. Every method follows one pattern:
 * create a fresh Gson, call fromJson for a fixed class, and on any exception print the stack trace
 * and return null. Callers therefore get either a populated bean or null and must check for null
 * before use; they cannot tell malformed JSON from null or empty input, which Gson also maps to
 * null. JSON keys with no matching field are ignored, and absent keys leave fields at their Java
 * defaults.
 */
package com.it.technician.utils;

import com.google.gson.Gson;
import com.it.technician.bean.AutoRegisterBean;
import com.it.technician.bean.BaseBean;
import com.it.technician.bean.CertListBean;
import com.it.technician.bean.ChainListBean;
import com.it.technician.bean.CommentBean;
import com.it.technician.bean.EditOrderBean;
import com.it.technician.bean.EnterpriseBean;
import com.it.technician.bean.EnterpriseGetBalanceBean;
import com.it.technician.bean.FixListBean;
import com.it.technician.bean.GoodsListBean;
import com.it.technician.bean.JoinBean;
import com.it.technician.bean.LocationAddressBean;
import com.it.technician.bean.OrderListBean;
import com.it.technician.bean.ProgressBean;
import com.it.technician.bean.ProjectListBean;
import com.it.technician.bean.RevenueApplyBillListBean;
import com.it.technician.bean.RevenueApplyCashBean;
import com.it.technician.bean.RevenueApplyCashListBean;
import com.it.technician.bean.RevenueBankListBean;
import com.it.technician.bean.RobBean;
import com.it.technician.bean.SubmitEnterpriseAuthResultBean;
import com.it.technician.bean.SubmitProgressReturnBean;
import com.it.technician.bean.TechListBean;
import com.it.technician.bean.UploadImageBean;
import com.it.technician.bean.UploadImagesBean;
import com.it.technician.bean.UsableCityBean;
import com.it.technician.bean.UserInfoBean;
import com.it.technician.bean.UserInfoItemBean;

public class ParseUtils
{
    /**
     * Parses into BaseBean; a body such as {"a":} fails Gson's syntax check, so the catch below
     * returns null.
     */
    public static BaseBean parseBaseBean(String json)
    {
        BaseBean bean = null;
        try {
            Gson g = new Gson();
            // By default Gson matches keys to fields by field name, so a key spelled differently
            // leaves its field unset rather than failing.
            bean = g.fromJson(json, BaseBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        // Null here means either rejected input or a null, empty or literal "null" json string;
        // the caller sees no difference.
        return bean;
    }

    /**
     * Untyped variant: the raw Class accepts any target, but the caller must cast the Object
     * result, and a wrong cast fails at the caller, not here.
     */
    public static Object parseObject(String json, Class clazz)
    {
        Object object = null;
        try {
            Gson g = new Gson();
            // Text with trailing data, such as {}{}, is rejected because fromJson requires the
            // whole string to be consumed.
            object = g.fromJson(json, clazz);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Parses into AutoRegisterBean; like every method here it builds a new Gson per call and
     * shares no state.
     */
    public static AutoRegisterBean parseAutoRegisterBean(String json)
    {
        AutoRegisterBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, AutoRegisterBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into UserInfoBean; a JSON array where an object is expected throws, and null is
     * returned.
     */
    public static UserInfoBean parseUserInfoBean(String json)
    {
        UserInfoBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, UserInfoBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into UploadImageBean; a failed parse is only logged through printStackTrace, never
     * rethrown.
     */
    public static UploadImageBean parseUploadImageBean(String json)
    {
        UploadImageBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, UploadImageBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into UploadImagesBean, a distinct class from UploadImageBean, so each response shape
     * has its own method.
     */
    public static UploadImagesBean parseUploadImagesBean(String json)
    {
        UploadImagesBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, UploadImagesBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into CertListBean; if a field is declared as a list and the JSON holds an object
     * there, parsing fails and null is returned.
     */
    public static CertListBean parseCertListBean(String json)
    {
        CertListBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, CertListBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into SubmitEnterpriseAuthResultBean with the same null-on-failure contract.
     */
    public static SubmitEnterpriseAuthResultBean parseSubmitEnterpriseAuthResultBean(String json)
    {
        SubmitEnterpriseAuthResultBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, SubmitEnterpriseAuthResultBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into EnterpriseBean; an empty object {} still succeeds and yields a bean whose fields
     * are all defaults, not null.
     */
    public static EnterpriseBean parseEnterpriseBean(String json)
    {
        EnterpriseBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, EnterpriseBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into JoinBean; callers should test for null before reading any field.
     */
    public static JoinBean parseJoinBean(String json)
    {
        JoinBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, JoinBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into TechListBean; nested objects are built recursively from the bean's own field
     * types.
     */
    public static TechListBean parseTechListBean(String json)
    {
        TechListBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, TechListBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into ChainListBean using the same try, log, return-null sequence.
     */
    public static ChainListBean parseChainListBean(String json)
    {
        ChainListBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, ChainListBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into OrderListBean; if a bean field is an int and the JSON holds 3.5 there, Gson
     * throws and this returns null.
     */
    public static OrderListBean parseOrderListBean(String json)
    {
        OrderListBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, OrderListBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into EditOrderBean; a string that is not JSON at all, such as abc, is caught and
     * yields null.
     */
    public static EditOrderBean parseEditOrderBean(String json)
    {
        EditOrderBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, EditOrderBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into ProgressBean; an exception anywhere in fromJson leaves bean at its initial null.
     */
    public static ProgressBean parseProgressBean(String json)
    {
        ProgressBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, ProgressBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into SubmitProgressReturnBean, a separate class from ProgressBean with its own
     * method.
     */
    public static SubmitProgressReturnBean parseSubmitProgressReturnBean(String json)
    {
        SubmitProgressReturnBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, SubmitProgressReturnBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into UserInfoItemBean; distinct from parseUserInfoBean, which targets UserInfoBean.
     */
    public static UserInfoItemBean parseUserInfoItemBean(String json)
    {
        UserInfoItemBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, UserInfoItemBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into LocationAddressBean; unknown keys in the payload do not cause a failure.
     */
    public static LocationAddressBean parseLocationAddressBean(String json)
    {
        LocationAddressBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, LocationAddressBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into ProjectListBean under the same rules as the other typed parsers.
     */
    public static ProjectListBean parseProjectListBean(String json)
    {
        ProjectListBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, ProjectListBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into FixListBean; a missing key leaves its field null for objects and zero or false
     * for primitives.
     */
    public static FixListBean parseFixListBean(String json)
    {
        FixListBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, FixListBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into GoodsListBean; a null json argument returns null without reaching the catch.
     */
    public static GoodsListBean parseGoodsListBean(String json)
    {
        GoodsListBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, GoodsListBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into RobBean; the stack trace goes to standard error and nothing reaches the caller
     * but null.
     */
    public static RobBean parseRobBean(String json)
    {
        RobBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, RobBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into CommentBean with the shared null-on-failure contract.
     */
    public static CommentBean parseCommentBean(String json)
    {
        CommentBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, CommentBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into EnterpriseGetBalanceBean; number fields accept JSON numbers and, by Gson's
     * default leniency, numeric strings such as "12".
     */
    public static EnterpriseGetBalanceBean parseEnterpriseGetBalanceBean(String json)
    {
        EnterpriseGetBalanceBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, EnterpriseGetBalanceBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into RevenueBankListBean under the same rules as above.
     */
    public static RevenueBankListBean parseRevenueBankListBean(String json)
    {
        RevenueBankListBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, RevenueBankListBean.class);
        } catch (Exception e) {// 只要json有一点格式不对的地方 就会抛出异常
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into RevenueApplyCashBean; its catch has no note but behaves the same, printing the
     * trace and returning null.
     */
    public static RevenueApplyCashBean parseRevenueApplyCashBean(String json)
    {
        RevenueApplyCashBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, RevenueApplyCashBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into RevenueApplyCashListBean, a distinct class from RevenueApplyCashBean.
     */
    public static RevenueApplyCashListBean parseRevenueApplyCashListBean(String json)
    {
        RevenueApplyCashListBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, RevenueApplyCashListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into RevenueApplyBillListBean with the same null-on-failure contract.
     */
    public static RevenueApplyBillListBean parseRevenueApplyBillListBean(String json)
    {
        RevenueApplyBillListBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, RevenueApplyBillListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Parses into UsableCityBean; a malformed body yields null and no exception reaches the
     * caller.
     */
    public static UsableCityBean parseUsableCityBean(String json)
    {
        UsableCityBean bean = null;
        try {
            Gson g = new Gson();
            bean = g.fromJson(json, UsableCityBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Generic form of the methods above: parseTyped(json, UserInfoBean.class) gives the same
     * result as parseUserInfoBean(json).
     */
    public static <T> T parseTyped(String json, Class<T> clazz)
    {
        T t = null;
        try {
            Gson g = new Gson();
            // T is fixed by clazz, so the result needs no cast, and a target mismatch is caught at
            // compile time, unlike with parseObject.
            t = g.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As with the typed methods, null signals either failure or null or empty input.
        return t;
    }

    
}
