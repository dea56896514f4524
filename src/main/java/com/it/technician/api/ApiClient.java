/*
 * Wraps every server call the app makes behind one shared instance. Each method builds a
 * string-keyed parameter map, sends it through WebUtils (mostly POST, a few GET), and turns the
 * JSON reply into a bean through ParseUtils. CacheManager is the shared state: the sign-in methods
 * write the user id, register token and profile fields into it, and later calls read ids such as
 * the enterprise id and city id back out of it instead of taking them as arguments. Device
 * identity comes first: reportDevice, autoRegister and autoLogin set up a register token, and
 * getOrderList runs reportDevice itself whenever that token is blank.
 */
package com.it.technician.api;

import com.it.technician.app.MyApplication;
import com.it.technician.bean.AutoRegisterBean;
import com.it.technician.bean.BaseBean;
import com.it.technician.bean.CarBrandListBean;
import com.it.technician.bean.CertListBean;
import com.it.technician.bean.CertListItemBean;
import com.it.technician.bean.ChainListBean;
import com.it.technician.bean.CommentBean;
import com.it.technician.bean.EditOrderBean;
import com.it.technician.bean.EditOrderItemBean;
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
import com.it.technician.bean.UsableCityBean;
import com.it.technician.bean.UserInfoBean;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.MD5;
import com.it.technician.utils.ParseUtils;
import com.it.technician.utils.RSAHelper;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.Utils;
import com.it.technician.utils.WebUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api客户端
 */
public class ApiClient {
	/**
	 * Lazily created single instance. getInstance creates it on first use and then always returns
	 * the same object. ApiClient has no instance fields of its own, so all per-user state lives in
	 * CacheManager and survives whichever caller obtained the instance.
	 */
	private static ApiClient instance = null;

	/**
	 * 获取实例
	 * @return
	 */
	public static ApiClient getInstance() {
		// The outer check skips locking once the instance exists. The inner check runs while the
		// class lock is held, so two threads that both saw null cannot each create an instance.
		if (instance == null) {
			synchronized (ApiClient.class) {
				if (instance == null) {
					instance = new ApiClient();
				}
			}
		}
		return instance;
	}

	/**
	 * 判断是否成功
	 * @param baseBean
	 * @return
	 */
	public boolean isSuccess(BaseBean baseBean) {
		// Success means a parsed bean whose status is exactly the string "1". A null bean, from an
		// empty or unparseable reply, counts as failure. Callers check this before dereferencing a
		// bean. Because of it, the methods that return getStatus() on success always return "1"
		// then, which is how their callers can tell success apart from a server message or an
		// empty string.
		return baseBean != null && "1".equals(baseBean.getStatus());
	}

	/**
	 * 上报设备信息
	 * 
	 * @return 空字符串
	 */
	public String reportDevice() {
		// Reads the device token straight from WebUtils rather than through getDeviceToken, so a
		// token already cached in CacheManager is not used here. When no token can be fetched, no
		// request is sent at all.
		String token = WebUtils.fetchToken(Constants.DEVICE_TOKEN_KEY);
		if (!StringUtils.isBlank(token)) {
			// Picks the call from the cached ids. A signed-in user id wins and leads to autoLogin.
			// Without one, an id saved by an earlier automatic registration also leads to
			// autoLogin. With neither, the device is registered anew. For example, a blank user id
			// and an auto user id of "57" give autoLogin("57", device, "2").
			String userId = CacheManager.getInstance().getUserId();
			String device = encryptDeviceId(token);
			if (!StringUtils.isBlank(userId)) {
				autoLogin(userId, device, "2");
			} else {
				userId = CacheManager.getInstance().getAutoUserId();
				if (StringUtils.isBlank(userId)) {
					autoRegister(device, "2");
				}else{
					autoLogin(userId, device, "2");
				}
			}
		}
		// The response of autoLogin or autoRegister is dropped. Their effect is the register token
		// and ids they store in CacheManager, which getOrderList checks before it fetches orders.
		return "";
	}

    public String getDeviceToken(){
		// Prefers the token cached in CacheManager and fetches one from WebUtils only when the
		// cached one is blank. The result can still be blank. The sign-in, verify-code and reset
		// methods then send nothing and return an empty string.
		String token = CacheManager.getInstance().getToken();
		if(StringUtils.isBlank(token)){
			token = WebUtils.fetchToken(Constants.DEVICE_TOKEN_KEY);
		}
        return token;
    }

	/**
	 * 加密设备信息
	 * @param token
	 * @return
	 */
    public String encryptDeviceId(String token){
        // 加密后的token
        String encryptToken = "";
        // The plain text is the cached device id and the token joined by an @ sign. For example,
        // device id "abc" and token "t9" give "abc@t9", which is then encrypted with the RSA
        // public key from Constants.
        String content = CacheManager.getInstance().getDeviceId() + "@" + token;
        try {
            // If encryption throws, the stack trace is printed and the empty string set above is
            // returned. Callers then send an empty device value instead of failing.
            encryptToken = RSAHelper.encryptWithPublicKey(content, Constants.rsaPublicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptToken;
    }

	/**
	 * 自动注册
	 * @param token
	 * @param type
	 * @return
	 */
	public String autoRegister(String token, String type) {
		// Sends the already encrypted device value, the type code and the device details JSON from
		// MyApplication. The raw response string is returned whatever the outcome, so a caller
		// that needs the result must parse it again.
		Map<String, String> params = new HashMap<String, String>();
		params.put("device", token);
		params.put("type", type);
		params.put("ext", MyApplication.getInstance().getDeviceInfoJson());
		String result = WebUtils.httpPost(Constants.autoRegUrl, null, params);
		// 解析数据
		AutoRegisterBean autoRegisterBean = ParseUtils.parseAutoRegisterBean(result);
        Utils.logDebug("自动注册返回：" + (autoRegisterBean != null ? autoRegisterBean.getStatus() : ""));
		// The new user id and token are stored only on success. The id goes into the auto user id
		// slot, not the signed-in user id slot, and that is how reportDevice later tells an
		// automatic account from a real sign-in.
		if (isSuccess(autoRegisterBean)) {
			String userId = autoRegisterBean.getUserId();
			String registerToken = autoRegisterBean.getToken();
			// 保存注册信息
			CacheManager.getInstance().setAutoUserId(userId);
			CacheManager.getInstance().setRegisterToken(registerToken);
		}
		return result;
	}

	/**
	 * 自动登录
	 * @param userId
	 * @param device
	 * @param type
	 * @return
	 */
	public String autoLogin(String userId, String device, String type) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("device", device);
		// The login token comes from two cached values. The cached token and the auth token are
		// concatenated, lower-cased, MD5-hashed and lower-cased again. For example, "Ab" and "Cd"
		// become the lower-case MD5 of "abcd".
		String destToken = CacheManager.getInstance().getToken() + CacheManager.getInstance().getAuthToken();
		String token = MD5.encode(destToken.toLowerCase()).toLowerCase();
		params.put("token", token);
		params.put("type", type);
		params.put("ext", MyApplication.getInstance().getDeviceInfoJson());
		String result = WebUtils.httpPost(Constants.autoLoginUrl, null, params);
		// 解析数据
		AutoRegisterBean autoLoginBean = ParseUtils.parseAutoRegisterBean(result);
		// On success only the register token is replaced and the push alias is set to the given
		// user id. The cached user ids are left as they were.
		if (isSuccess(autoLoginBean)) {
			String registerToken = autoLoginBean.getToken();
			// 保存注册信息
			CacheManager.getInstance().setRegisterToken(registerToken);
			MyApplication.setPushAlias(userId);
		}
		Utils.logDebug("自动登录返回：" + (autoLoginBean != null ? autoLoginBean.getStatus() : ""));
		return result;
	}

	/**
	 * 发送手机验证码
	 * @param phoneNumber
	 * @return 发送结果
	 */
	public String sendVerifyCode(String phoneNumber) {
		String result = "";
		// Without a device token no request is sent, and the empty string is returned.
		String device = getDeviceToken();
		if (!StringUtils.isBlank(device)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", phoneNumber);
			// The sign is the MD5 of the device token followed by the phone number, lower-cased
			// before hashing. For example, token "T1" and phone "123" hash the string "t1123".
			String token = MD5.encode((device + phoneNumber).toLowerCase());
			params.put("sign", token);
			String returnStr = WebUtils.httpPost(Constants.sendVcodeUrl,
					null, params);
			// 解析数据
			BaseBean baseBean = ParseUtils
					.parseBaseBean(returnStr);
			// A failure reply yields an empty string here, not the server message, so callers see
			// the same result for a rejected request and an unparseable reply.
			if (isSuccess(baseBean)) {
				result = baseBean.getStatus();
			}
		}
		return result;
	}

	/**
	 * 注册
	 * @param phone
	 * @param verifyCode
	 * @param pwd
	 * @return 注册返回码
	 */
	public String registerWithVerifyCode(String phone, String verifyCode,
			String pwd) {
		String result = "";
		String token = getDeviceToken();
		if (!StringUtils.isBlank(token)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", phone);
			params.put("vcode", verifyCode);
			String encryptPassword = "";
			// The password is MD5-hashed and then RSA-encrypted with the public key from
			// Constants. If either step throws, the method returns an empty string before any
			// request is made.
			try {
				String md5Pwd = MD5.encode(pwd);
				encryptPassword = RSAHelper.encryptWithPublicKey(md5Pwd, Constants.rsaPublicKey);
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
			params.put("password", encryptPassword);
			// The device field is the encrypted device-id@token pair from encryptDeviceId. It is
			// built from the same token checked above, so it is never built from a blank token.
			params.put("device", encryptDeviceId(token));
			params.put("type", "2");
			params.put("ext", MyApplication.getInstance().getDeviceInfoJson());
			String responseStr = WebUtils.httpPost(Constants.regTechnicianUrl,
					null, params);
			// 解析数据
			AutoRegisterBean autoRegisterBean = ParseUtils
					.parseAutoRegisterBean(responseStr);
            Utils.logDebug("注册返回：" + (autoRegisterBean != null ? autoRegisterBean.getStatus() : ""));
			// On success the user is signed in locally: the user id, phone number and register
			// token are cached, the push alias is set, and "1" is returned. A failure reply
			// returns its message, and an unparseable reply leaves the empty string.
			if (isSuccess(autoRegisterBean)) {
				CacheManager.getInstance().setUserId(
						autoRegisterBean.getUserId());
				CacheManager.getInstance().setPhoneNumber(phone);
				CacheManager.getInstance().setRegisterToken(
						autoRegisterBean.getToken());
				// 设置推送别名
				MyApplication.setPushAlias(autoRegisterBean.getUserId());
				result = autoRegisterBean.getStatus();
			} else if (autoRegisterBean != null) {
				result = autoRegisterBean.getMesage();
			}
		}
		return result;
	}

	/**
	 * 登录
	 * @param phone
	 * @param pwd
	 * @return 返回码
	 */
	public String loginByPassword(String phone, String pwd) {
		String result = "";
		String token = getDeviceToken();
		if (!StringUtils.isBlank(token)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", phone);
			String encryptPassword = "";
			// The password is not RSA-encrypted here but salted with the device token: it is the
			// upper-case MD5 of the token followed by the lower-case MD5 of the password. For
			// example, token "t" and a password hash "h" send the upper-cased MD5 of "th".
			try {
				String md5Pwd = MD5.encode(pwd).toLowerCase();
				// 拼成字符串
				String beforeMD5Str = token + md5Pwd;
				encryptPassword = MD5.encode(beforeMD5Str).toUpperCase();
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
			params.put("password", encryptPassword);
			params.put("device", encryptDeviceId(token));
			params.put("type", "2");
			params.put("ext", MyApplication.getInstance().getDeviceInfoJson());
			String responseStr = WebUtils.httpPost(Constants.loginByPwdUrl, null,
					params);
			// 解析数据
			AutoRegisterBean autoRegisterBean = ParseUtils
					.parseAutoRegisterBean(responseStr);
            Utils.logDebug("登录返回：" + (autoRegisterBean != null ? autoRegisterBean.getStatus() : ""));
			// Caches the user id and register token and sets the push alias. The phone number is
			// not stored here, unlike in registerWithVerifyCode; fetchUserInfo is what writes it.
			if (isSuccess(autoRegisterBean)) {
				CacheManager.getInstance().setUserId(
						autoRegisterBean.getUserId());
				CacheManager.getInstance().setRegisterToken(
						autoRegisterBean.getToken());
				// 设置推送别名
				MyApplication.setPushAlias(autoRegisterBean.getUserId());
				result = autoRegisterBean.getStatus();
			} else if (autoRegisterBean != null) {
				result = autoRegisterBean.getMesage();
			}
		}
		return result;
	}

	/**
	 * 获取用户信息
	 * @return
	 */
	public UserInfoBean fetchUserInfo() {
		// The user id comes from CacheManager, so this call depends on an earlier sign-in or
		// registration. The bean is returned even on failure, so callers must check it with
		// isSuccess themselves.
		String userId = CacheManager.getInstance().getUserId();
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("type", "2");
		String responseStr = WebUtils.httpPost(Constants.getUserInfoUrl, null,
				params);
		// 解析数据
        Utils.logDebug("获取用户信息返回：" + responseStr);
		UserInfoBean userInfoBean = ParseUtils
				.parseUserInfoBean(responseStr);
		// On success, the profile fields that this class reads later are copied into CacheManager.
		// They include the enterprise id used by the enterprise calls, the chat id used by
		// bindChat, and the city id used by the authentication calls.
		if (isSuccess(userInfoBean) && userInfoBean.getUserInfo() != null) {
			UserInfoItemBean userInfoItemBean = userInfoBean
					.getUserInfo();
			
			CacheManager.getInstance().setUserId(
					userInfoItemBean.getUserId()); // 用户ID
			CacheManager.getInstance().setPhoneNumber(
					userInfoItemBean.getPhone()); // 手机号
			CacheManager.getInstance().setRealName(
					userInfoItemBean.getName()); // 姓名
			CacheManager.getInstance().setHeadUrl(
					userInfoItemBean.getHeadImg()); // 头像地址
			CacheManager.getInstance().setChatId(
					userInfoItemBean.getChatId()); // 聊天ID
			String cityId = userInfoItemBean.getCityId(); // 城市ID
			// A blank city id or "0" is replaced by "23" before caching, so the cached city id is
			// never blank after a successful fetch. For example, a reply with cityId "0" caches
			// "23", while "12" is cached as is.
			if(StringUtils.isBlank(cityId) || cityId.equals("0")){
				cityId = "23";
			}
			CacheManager.getInstance().setCityId(cityId); // 城市ID
			CacheManager.getInstance().setPerAuthState(
					userInfoItemBean.getPerAuth()); // 个人认证状态
			CacheManager.getInstance().setPerAuthIdentityImg(
					userInfoItemBean.getPerAuthImgs()); // 身份证扫描件
			CacheManager.getInstance().setEnterpriseId(
					userInfoItemBean.getComId()); // 企业ID
			CacheManager.getInstance().setEnterpriseName(
					userInfoItemBean.getComName()); // 企业名称
			CacheManager.getInstance().setEnterpriseAuthState(
					userInfoItemBean.getComAuth()); // 企业认证状态

            // The admin flag is rewritten from the server's value on every successful fetch. That
            // replaces the true set locally by submitEnterpriseAuth.
            CacheManager.getInstance().setAdmin(userInfoItemBean.isComAdmin());// 植入管理员标志
		}
		return userInfoBean;
	}

	/**
	 * 绑定聊天账号
	 * @return
	 */
	public String bindChat() {
		Map<String, String> params = new HashMap<String, String>();
		// Both ids are sent as cached, so this call relies on fetchUserInfo having stored the chat
		// id first.
		params.put("userId", CacheManager.getInstance().getUserId());
		params.put("chatId", CacheManager.getInstance().getChatId());
		String responseStr = WebUtils.httpPost(Constants.initChatUrl, null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils
				.parseBaseBean(responseStr);
		String result = "";
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 选择城市
	 * @param cityId
	 * @param cityName
	 * @return 返回选择结果
	 */
	public String selectCity(String cityId, String cityName) {
		String result = "";
		// Only the city id is sent, and nothing is written to CacheManager on success. The cached
		// city id changes only at the next fetchUserInfo.
		Map<String, String> params = new HashMap<String, String>();
		params.put("cityId", cityId);
		String responseStr = WebUtils.httpPost(Constants.editUserUrl, null,
				params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 提交个人认证
	 * @param realName
	 *            真实姓名
	 * @param identityUrl
	 *            身份证扫描件
	 * @return 提交结果
	 */
	public String submitPersonalAuth(String realName, String identityUrl) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// 城市编号
		params.put("cityId", CacheManager.getInstance().getCityId());
		params.put("name", realName);
		params.put("perAuthImgs", identityUrl);
		String responseStr = WebUtils.httpPost(Constants.setPerAuthUrl, null,
				params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		// On success the real name and a personal auth state of "1" are cached at once. The cached
		// state therefore changes without another fetchUserInfo.
		if (isSuccess(baseBean)) {
			CacheManager.getInstance().setRealName(realName);
			CacheManager.getInstance().setPerAuthState("1");
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 添加证书
	 * @param certName
	 *            证书名称
	 * @param certImgUrl
	 *            证书扫描件
	 * @return 返回添加结果
	 */
	public String addCertificate(String certName, String certImgUrl) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// The name goes under certName and the image URL under imgs; updateCertificate uses the
		// same two keys.
		params.put("certName", certName);
		params.put("imgs", certImgUrl);
		String responseStr = WebUtils.httpPost(
				Constants.addTechCertUrl, null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 获取证书列表
	 * @param technicianId
	 * @return
	 */
	public List<CertListItemBean> getCertList(String technicianId) {
		// Returns null both when the request fails and when the list is empty. A non-null result
		// therefore always holds at least one certificate.
		List<CertListItemBean> certList = null;
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", technicianId);
		String responseStr = WebUtils.httpPost(Constants.techCertListUrl,
				null, params);
		// 解析数据
		CertListBean certListBean = ParseUtils
				.parseCertListBean(responseStr);
		if (isSuccess(certListBean)) {
			// 判空
			if (certListBean.getList() != null
					&& certListBean.getList().size() > 0) {
				certList = certListBean.getList();
			}
		}
		return certList;
	}

	/**
	 * 删除证书
	 * @param certId
	 * @return
	 */
	public String deleteCertificate(String certId) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// Only the certificate id is sent. The result follows the usual pattern: "1", the server
		// message, or an empty string for an unparseable reply.
		params.put("certId", certId);
		String responseStr = WebUtils.httpPost(
				Constants.delTechCertUrl, null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 修改证书
	 * @param certId
	 *            证书ID
	 * @param certName
	 *            证书名称
	 * @param certImgUrl
	 *            证书扫描件
	 * @return 修改结果
	 */
	public String updateCertificate(String certId, String certName,
			String certImgUrl) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// The certificate id selects the record. The name and image use the same keys that
		// addCertificate sends.
		params.put("certId", certId);
		params.put("certName", certName);
		params.put("imgs", certImgUrl);
		String responseStr = WebUtils.httpPost(
				Constants.editTechCertUrl, null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 提交企业认证
	 * @param enterpriseName
	 * @param enterpriseAbbr
	 * @param contactsPersonName
	 * @param contactsPersonPhone
	 * @param address
	 * @param enterpriseProperty
	 * @param licenseUrls
	 * @param longitude
	 * @param latitude
	 * @return 返回提交结果
	 */
	public String submitEnterpriseAuth(String enterpriseName,
			String enterpriseAbbr, String contactsPersonName,
			String contactsPersonPhone, String address,
			String enterpriseProperty, String licenseUrls, String longitude,
			String latitude) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// 城市编号
		params.put("cityId", CacheManager.getInstance().getCityId());
		params.put("comName", enterpriseName);
		params.put("shortName", enterpriseAbbr);
		params.put("linkman", contactsPersonName);
		params.put("telephone", contactsPersonPhone);
		params.put("address", address);
		params.put("comType", enterpriseProperty);
		// The longitude goes under the key longititude, spelled as written. Both coordinates are
		// sent as the caller's strings without conversion.
		params.put("longititude", longitude);
		params.put("latitude", latitude);
		params.put("authImgs", licenseUrls);
		params.put("authPublicImgs", "");
		String responseStr = WebUtils.httpPost(Constants.addComUrl,
				null, params);
		// 解析数据
		SubmitEnterpriseAuthResultBean resultBean = ParseUtils
				.parseSubmitEnterpriseAuthResultBean(responseStr);
		// On success, the new enterprise id from the reply, the submitted name and an admin flag
		// of true are cached. Later enterprise calls read the enterprise id from CacheManager, so
		// they then target this enterprise.
		if (isSuccess(resultBean)) {
			CacheManager.getInstance().setEnterpriseId(
					resultBean.getComInfo().getComId());
			CacheManager.getInstance().setEnterpriseName(enterpriseName);
            CacheManager.getInstance().setAdmin(true);// 植入管理员标志
			result = resultBean.getStatus();
		} else if (resultBean != null) {
			result = resultBean.getMesage();
		}
		return result;
	}

	/**
	 * 获取企业信息
	 * @return
	 */
	public EnterpriseBean getEnterpriseInfo() {
		EnterpriseBean enterpriseBean = null;
		Map<String, String> params = new HashMap<String, String>();
		// Uses the enterprise id cached by fetchUserInfo or submitEnterpriseAuth. The parsed bean
		// is returned without a status check.
		params.put("comId", CacheManager.getInstance().getEnterpriseId());
		String responseStr = WebUtils.httpPost(
				Constants.getComInfoUrl, null, params);
		// 解析数据
		enterpriseBean = ParseUtils.parseEnterpriseBean(responseStr);
		return enterpriseBean;
	}

	/**
	 * 获取技师列表
	 * @param enterpriseId
	 * @return
	 */
	public TechListBean getTechList(String enterpriseId) {
		TechListBean techListBean = null;
		Map<String, String> params = new HashMap<String, String>();
		// Unlike getEnterpriseInfo, the enterprise id is an argument, so technicians of an
		// enterprise other than the cached one can be listed.
		params.put("comId", enterpriseId);
		String responseStr = WebUtils.httpPost(
				Constants.getComTechListUrl, null, params);
		// 解析数据
		techListBean = ParseUtils.parseTechListBean(responseStr);
		return techListBean;
	}

	/**
	 * 根据企业编码获取企业信息
	 * @param entCode
	 * @return
	 */
	public EnterpriseBean getEnterpriseByNo(String entCode) {
		EnterpriseBean enterpriseBean = null;
		Map<String, String> params = new HashMap<String, String>();
		// Looks the enterprise up by its number rather than its id, and returns the bean without a
		// status check.
		params.put("comNo", entCode);
		String responseStr = WebUtils.httpPost(
				Constants.getComByNoUrl, null, params);
		// 解析数据
		enterpriseBean = ParseUtils.parseEnterpriseBean(responseStr);
		return enterpriseBean;
	}

	/**
	 * 修改企业信息
	 * @param logoUrl
	 * @param intro
	 * @param regTime
	 * @param brands
	 * @param main
	 * @param personCount
	 * @param yards
	 * @return
	 */
	public String updateEnterpriseInfo(String logoUrl, String intro,
			String regTime, String brands, String main, String personCount,
			String yards) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// Sends every editable field with qualification always empty. updateShowImgs posts to the
		// same URL with only the id and the images.
		params.put("comId", CacheManager.getInstance().getEnterpriseId());
		params.put("logo", logoUrl);
		params.put("intro", intro);
		params.put("regTime", regTime);
		params.put("mainBrands", brands);
		params.put("mainBusiness", main);
		params.put("workers", personCount);
		params.put("placeArea", yards);
		params.put("qualification", "");
		String responseStr = WebUtils.httpPost(
				Constants.editComUrl, null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			// Only the logo URL is cached on success; the other fields are not kept locally.
			CacheManager.getInstance().setEnterpriseLogoUrl(logoUrl);
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 修改场地展示图
	 *
	 * @param imgs
	 * @return
	 */
	public BaseBean updateShowImgs(String imgs) {
		Map<String, String> params = new HashMap<String, String>();
		// Posts to the same edit URL as updateEnterpriseInfo, but only with the enterprise id and
		// the show images. The parsed bean goes back to the caller, who must check it with
		// isSuccess.
		params.put("comId", CacheManager.getInstance().getEnterpriseId());
		params.put("showImgs", imgs);
		String result = WebUtils.httpPost(Constants.editComUrl,
				null, params);

		return ParseUtils.parseBaseBean(result);
	}

	/**
	 * 申请加入企业
	 * @param enterpriseId
	 * @return
	 */
	public String applyJoinEnterprise(String enterpriseId) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// The request names only the target enterprise; no user id is added here.
		params.put("comId", enterpriseId);
		String responseStr = WebUtils.httpPost(Constants.joinComUrl,
				null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 获取待加入申请列表
	 * @return
	 */
	public JoinBean getJoinList() {
		JoinBean joinBean = null;
		// Posts with no parameters at all and returns the bean without a status check.
		String responseStr = WebUtils.httpPost(Constants.getJoinComListUrl, null,
				null);
		// 解析数据
		joinBean = ParseUtils.parseJoinBean(responseStr);
		return joinBean;
	}

	/**
	 * 处理加入请求
	 * @param joinUserId
	 * @param agree
	 * @return
	 */
	public String handleJoinRequest(String joinUserId, String agree) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// agree is passed through as given. This method does not check or limit its value.
		params.put("joinUserId", joinUserId);
		params.put("agree", agree);
		String responseStr = WebUtils.httpPost(Constants.handleJoinComUrl,
				null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * Hands management to another technician through the doneeUserId key. The cached admin flag is
	 * left as it is here; fetchUserInfo is what rewrites it.
	 */
	public String transferManager(String technicianId) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("doneeUserId", technicianId);
		String responseStr = WebUtils.httpPost(
				Constants.transferComMainUrl, null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * Fetches the chain list of the given enterprise and returns the parsed bean without checking
	 * its status.
	 */
	public ChainListBean getChainList(String enterpriseId) {
		ChainListBean chainListBean = null;
		Map<String, String> params = new HashMap<String, String>();
		params.put("comId", enterpriseId);
		String responseStr = WebUtils.httpPost(Constants.getComChainUrl,
				null, params);
		// 解析数据
		chainListBean = ParseUtils.parseChainListBean(responseStr);
		return chainListBean;
	}

	/**
	 * 申请加入连锁
	 * @param enterpriseId
	 * @return
	 */
	public String joinChain(String enterpriseId) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// The enterprise id of the chain to join is the only parameter. The result is "1", the
		// server message, or an empty string.
		params.put("comId", enterpriseId);
		String responseStr = WebUtils.httpPost(Constants.joinChainUrl, null,
				params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 处理连锁请求
	 * @param enterpriseId
	 * @param agree
	 * @return
	 */
	public String handleChainJoin(String enterpriseId, String agree) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// The enterprise asking to join goes under joinComId, in the same way that
		// handleJoinRequest uses joinUserId for people.
		params.put("joinComId", enterpriseId);
		params.put("agree", agree);
		String responseStr = WebUtils.httpPost(Constants.handleJoinChainUrl,
				null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * When no register token is cached, reportDevice runs first and synchronously, so this call
	 * may make one or two extra requests before the list request. The city sent is the usable city
	 * code, not the city id from fetchUserInfo. Page and row are sent as decimal strings: page 2
	 * and row 20 become "2" and "20".
	 */
	public OrderListBean getOrderList(int page, int row){
        if(StringUtils.isBlank(CacheManager.getInstance().getRegisterToken())){
            reportDevice();
        }
        OrderListBean orderListBean = null;
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", "" + page);
		params.put("row", "" + row);
		params.put("cityId", CacheManager.getInstance().getUsableCityCode());
		String responseStr = WebUtils.httpPost(Constants.waitOrderListUrl, null,
                params);
		// 解析数据
        orderListBean = ParseUtils.parseOrderListBean(responseStr);
		return orderListBean;
	}

	/**
	 * 抢单
	 * @param orderId
	 * @param earnest
	 * @param assess
	 * @param details
	 * @return
	 */
	public RobBean robOrder(String orderId, String earnest, String assess,
			String details) {
		// Sends the quote fields for an order and returns the parsed reply without a check.
		// submitQuote sends the same three fields keyed by quotId to edit an existing quote.
		RobBean robBean = null;
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("earnest", earnest);
		params.put("assess", assess);
		params.put("details", details);
		String responseStr = WebUtils.httpPost(Constants.addQuotationUrl, null,
				params);
		// 解析数据
		robBean = ParseUtils.parseRobBean(responseStr);
		return robBean;
	}

	/**
	 * 获取公开订单列表
	 * @param page
	 * @param row
	 * @return
	 */
	public OrderListBean getPublicOrderList(int page, int row) {
		// Uses the same paging as getOrderList, but sends no city and does not check the register
		// token.
		OrderListBean orderListBean = null;
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", "" + page);
		params.put("row", "" + row);
		String responseStr = WebUtils.httpPost(
				Constants.techWaitOrderListUrl, null, params);
		// 解析数据
		orderListBean = ParseUtils.parseOrderListBean(responseStr);
		return orderListBean;
	}

	/**
	 * 获取订单详情
	 * @param orderId
	 * @return
	 */
	public EditOrderItemBean getOrderDetail(String orderId) {
		EditOrderItemBean editOrderItemBean = null;
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		String responseStr = WebUtils.httpPost(Constants.showOrderUrl, null,
				params);
		// 解析数据
		EditOrderBean editOrderBean = ParseUtils.parseEditOrderBean(responseStr);
		// Returns only the inner order info, and only on success. A failure or an unparseable
		// reply gives null.
		if (isSuccess(editOrderBean)) {
			editOrderItemBean = editOrderBean.getOrderInfo();
		}
		return editOrderItemBean;
	}

	/**
	 * 提交报价单
	 * @param quotId
	 * @param earnest
	 * @param assess
	 * @param details
	 * @return 报价提交结果
	 */
	public String submitQuote(String quotId, String earnest, String assess,
			String details) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("quotId", quotId);
		params.put("earnest", earnest);
		params.put("assess", assess);
		params.put("details", details);
		String responseStr = WebUtils.httpPost(Constants.editQuotationUrl, null,
				params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 根据订单状态获取订单列表
	 * @param orderStateList  订单状态集合
	 * @param page  页码
	 * @param row  行数
	 * @return
	 */
	public OrderListBean getOrdersByState(String orderStateList, String page,
			String row) {
		OrderListBean orderListBean = null;
		Map<String, String> params = new HashMap<String, String>();
		// stateList is a comma-separated list of order states built by the wrappers below. Page
		// and row are already strings here, unlike in getOrderList.
		params.put("stateList", orderStateList);
		params.put("page", page);
		params.put("row", row);
		String responseStr = WebUtils.httpPost(Constants.techOrderListUrl,
				null, params);
		// 解析数据
		orderListBean = ParseUtils.parseOrderListBean(responseStr);
		return orderListBean;
	}

	/**
	 * 获取已报价订单
	 * @param page
	 * @param row
	 * @return
	 */
	public OrderListBean getSelectedOfferOrders(int page, int row) {
		// A single state, so the list has no comma.
		return getOrdersByState(Constants.OrderState.SELECTED_OFFER.toString(), ""
				+ page, "" + row);
	}

	/**
	 * 获取维修中订单
	 * @param page
	 * @param row
	 * @return
	 */
	public OrderListBean getFixingOrders(int page, int row) {
		// Three states joined in the order FIXING, BALANCE, PAY, with commas and no spaces.
		return getOrdersByState(Constants.OrderState.FIXING.toString() + ","
                + Constants.OrderState.BALANCE.toString() + ","
				+ Constants.OrderState.PAY.toString(), "" + page, "" + row);
	}

	/**
	 * 获取待评价订单
	 * @param page
	 * @param row
	 * @return
	 */
	public OrderListBean getGradeOrders(int page, int row) {
		return getOrdersByState(Constants.OrderState.GRADE.toString(), "" + page, ""
				+ row);
	}

	/**
	 * 获取全部状态订单
	 * @param page
	 * @param row
	 * @return
	 */
	public OrderListBean getActiveOrders(int page, int row) {
        // Seven states from WAIT_OFFER through END. This is the only wrapper here that lists both
        // ongoing and ended orders in one request.
        return getOrdersByState(Constants.OrderState.WAIT_OFFER.toString() + ","
                + Constants.OrderState.SELECTED_OFFER.toString() + ","
                + Constants.OrderState.FIXING.toString() + ","
                + Constants.OrderState.BALANCE.toString()
                + "," + Constants.OrderState.PAY.toString()
				+ "," + Constants.OrderState.GRADE.toString()
                + "," + Constants.OrderState.END.toString()
				, "" + page, "" + row);
	}

    /**
     * Same list as getActiveOrders without END, so ended orders are left out.
     */
    public OrderListBean getOngoingOrders(int page, int row){
        return getOrdersByState(Constants.OrderState.WAIT_OFFER.toString() + ","
                + Constants.OrderState.SELECTED_OFFER.toString() + ","
                + Constants.OrderState.FIXING.toString() + ","
                + Constants.OrderState.BALANCE.toString() + ","
                + Constants.OrderState.PAY.toString() + ","
                + Constants.OrderState.GRADE.toString()
                , "" + page, "" + row);
    }

	/**
	 * 获取已结束订单
	 * @param page
	 * @param row
	 * @return
	 */
	public OrderListBean getEndedOrders(int page, int row) {
		// END alone, which is the one state among these seven that getOngoingOrders leaves out.
		return getOrdersByState(Constants.OrderState.END.toString(), "" + page, "" + row);
	}

	/**
	 * 获取维修进度列表
	 * @param orderId
	 * @return
	 */
	public ProgressBean getProgress(String orderId) {
		ProgressBean progressBean = null;
		Map<String, String> params = new HashMap<String, String>();
		// Only the order id is sent, and the trace list bean is returned without a status check.
		params.put("orderId", orderId);
		String responseStr = WebUtils.httpPost(Constants.getOrderTraceUrl,
				null, params);
		// 解析数据
		progressBean = ParseUtils.parseProgressBean(responseStr);
		return progressBean;
	}

	/**
	 * 维修进度上传
	 * @param orderId
	 * @param content
	 * @param traceType
	 * @param imgs
	 * @param nowTotal
	 * @return
	 */
	public SubmitProgressReturnBean submitProgress(String orderId,
			String content, String traceType, String imgs, String nowTotal) {
		// Posts to the same trace URL as submitWorkDuration. traceTime is always sent empty and no
		// duration key is sent, while submitWorkDuration fixes the trace type at "1" and sends
		// only the duration.
		SubmitProgressReturnBean submitProgressReturnBean = null;
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("traceType", traceType);
		params.put("nowTotal", nowTotal);
		params.put("content", content);
		params.put("imgs", imgs);
		params.put("traceTime", "");
		String responseStr = WebUtils.httpPost(Constants.addOrderTraceUrl, null,
				params);
		// 解析数据
		submitProgressReturnBean = ParseUtils
				.parseSubmitProgressReturnBean(responseStr);
		return submitProgressReturnBean;
	}

	/**
	 * 获取聊天对象信息
	 * @param chatIdList
	 * @return
	 */
	public String getChatInfo(String chatIdList) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("chatIdList", chatIdList);
        // The type is fixed at "1" and the raw reply string is returned, so the caller does the
        // parsing.
        params.put("type", "1");
		return WebUtils.httpPost(Constants.getUserInfoByChatIdUrl, null, params);
	}

	/**
	 * 重置密码
	 * @param phone
	 * @param vcode
	 * @param password
	 * @return 重置返回码
	 */
	public String resetPassword(String phone, String vcode, String password) {
		String result = "";
		// Uses the same blank-token guard and password encryption as registerWithVerifyCode, but
		// sends no device details and caches nothing on success.
		String token = getDeviceToken();
		if (!StringUtils.isBlank(token)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", phone);
			params.put("vcode", vcode);
			String encryptPassword = "";
			try {
				String md5Pwd = MD5.encode(password);
				encryptPassword = RSAHelper.encryptWithPublicKey(md5Pwd, Constants.rsaPublicKey);
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
			params.put("password", encryptPassword);
			params.put("device", encryptDeviceId(token));
			params.put("type", "2");
			String responseStr = WebUtils.httpPost(
					Constants.setPasswordUrl, null, params);
			// 解析数据
			BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
			if (isSuccess(baseBean)) {
				result = baseBean.getStatus();
			} else if (baseBean != null) {
				result = baseBean.getMesage();
			}
		}
		return result;
	}

	/**
	 * 获取所在城市信息
	 * @param lng
	 * @param lat
	 * @return
	 */
	public String getLocationInfo(double lng, double lat) {
		Map<String, String> params = new HashMap<String, String>();
		// The coordinates become strings through Java's default double formatting, and the raw
		// response string is returned.
		params.put("lng", lng + "");
		params.put("lat", lat + "");
		return WebUtils.httpPost(Constants.poiReportUrl, null, params);
	}

	/**
	 * 获取地址信息
	 * @param lng
	 * @param lat
	 * @return
	 */
	public String getAddress(double lng, double lat) {
		String result = "";
		// The [LOCATION] placeholder gets latitude first, then longitude. For example, lng 116.4
		// and lat 39.9 give "39.9,116.4", which is the reverse of the parameter order.
		String url = Constants.amapRegeoUrl
				.replace("[LOCATION]", lat + "," + lng);
		String jsonStr = WebUtils.httpGet(url, null, null);
		LocationAddressBean locationAddressBean = ParseUtils
				.parseLocationAddressBean(jsonStr);
		// A formatted address is returned only when the reply has status "1", a regeocode object
		// and a non-blank address. Every other case, including a failed request, gives an empty
		// string.
		if (locationAddressBean != null && "1".equals(locationAddressBean.getStatus())
				&& locationAddressBean.getRegeocode() != null
				&& !StringUtils.isBlank(locationAddressBean.getRegeocode()
						.getFormatted_address())) {
			result = locationAddressBean.getRegeocode()
					.getFormatted_address();
		}
		return result;
	}

	/**
	 * 获取项目列表
	 * @return
	 */
	public ProjectListBean getProjectList() {
		ProjectListBean projectListBean = null;
		// Posts with no parameters and returns the project list bean without a status check.
		String responseStr = WebUtils.httpPost(Constants.upkeepItemListUrl,
				null, null);
		// 解析数据
		projectListBean = ParseUtils.parseProjectListBean(responseStr);
		return projectListBean;
	}

	/**
	 * 获取维修项目列表
	 * @return
	 */
	public FixListBean getFixList() {
		FixListBean fixListBean = null;
		// Like getProjectList, but against the fix item URL and parsed as a fix list.
		String responseStr = WebUtils.httpPost(Constants.fixItemListUrl, null,
				null);
		// 解析数据
		fixListBean = ParseUtils.parseFixListBean(responseStr);
		return fixListBean;
	}

	/**
	 * 获取物料列表
	 * @param quoteId
	 * @return
	 */
	public GoodsListBean getGoodsList(String quoteId) {
		GoodsListBean goodsListBean = null;
		Map<String, String> params = new HashMap<String, String>();
		// The quote id is sent under the key itemId.
		params.put("itemId", quoteId);
		String responseStr = WebUtils.httpPost(Constants.goodsListUrl, null,
				params);
		// 解析数据
		goodsListBean = ParseUtils.parseGoodsListBean(responseStr);
		return goodsListBean;
	}

	/**
	 * 提交工时
	 * @param quoteId
	 * @param workTimes
	 * @param partAmount
	 * @return
	 */
	public String submitWorkTimes(String quoteId, String workTimes,
			String partAmount) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// The work-time data is sent under the json key and partAmount under total, both exactly
		// as passed in.
		params.put("quotId", quoteId);
		params.put("json", workTimes);
		params.put("total", partAmount);
		String responseStr = WebUtils.httpPost(
				Constants.crdQuotItemUrl, null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 进店登记
	 * @param orderId
	 * @param licenseNumber
	 * @param vin
	 * @param remark
	 * @param images
	 * @param voice
	 * @return
	 */
	public String submitGoIntoShop(String orderId, String licenseNumber, String vin,
			String remark, String images, String voice) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		params.put("carPlate", licenseNumber);
		// EN, odometer and duration are always sent empty; the remaining fields come from the
		// arguments.
		params.put("EN", "");
		params.put("VIN", vin);
		params.put("remark", remark);
		params.put("imgs", images);
		params.put("voice", voice);
		params.put("odometer", "");
		params.put("duration", "");
		String responseStr = WebUtils.httpPost(
				Constants.addOrderInfoUrl, null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 提交工时
	 * @param orderId
	 * @param duration
	 * @return
	 */
	public String submitWorkDuration(String orderId, String duration) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		// 订单号
		params.put("orderId", orderId);
		// 添加类型固定为1
		params.put("traceType", "1");
		// 当前进度固定为空字符串
		params.put("nowTotal", "");
		// 提交的消息固定为空字符串
		params.put("content", "");
		// 图片链接固定为空字符串
		params.put("imgs", "");
		// 时间设置为空
		params.put("traceTime", "");
		// 时长
		params.put("duration", duration);

		// Unlike submitProgress, this returns only "1", the server message, or an empty string
		// rather than the parsed bean.
		String responseStr = WebUtils.httpPost(Constants.addOrderTraceUrl, null,
				params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 解释说明
	 * @param orderId
	 * @param explainText
	 * @return
	 */
	public String submitExplain(String orderId, String explainText) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", orderId);
		// The order id and the explanation text are the only fields. The result follows the usual
		// status-or-message pattern.
		params.put("explainText", explainText);
		String responseStr = WebUtils.httpPost(Constants.explainGradeOrderUrl,
				null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * 获取评价详情
	 * @param orderId
	 * @return
	 */
	public CommentBean getComment(String orderId) {
		CommentBean commentBean = null;
		Map<String, String> params = new HashMap<String, String>();
		// Returns the comment bean without a status check, so the caller must test it with
		// isSuccess.
		params.put("orderId", orderId);
		String responseStr = WebUtils.httpPost(Constants.getOrderGradeUrl, null,
				params);
		// 解析数据
		commentBean = ParseUtils.parseCommentBean(responseStr);
		return commentBean;
	}

	/**
	 * 提交反馈
	 * @param content
	 * @param imageUrls
	 * @param version
	 * @param channel
	 * @return
	 */
	public String submitFeedback(String content, String imageUrls,
			String version, String channel) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("advise", content);
		params.put("imgs", imageUrls);
		// appType "1" and platform "Android" are fixed; version and channel come from the caller.
		params.put("appType", "1");
		params.put("version", version);
		params.put("platform", "Android");
		params.put("channel", channel);
		String responseStr = WebUtils
				.httpPost(Constants.userAdviseUrl, null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * Uses GET with no parameters and returns the parsed balance bean without a status check.
	 */
	public EnterpriseGetBalanceBean getBalance() {
		String str = WebUtils.httpGet(Constants.getBalanceUrl,
				null, null);
		return ParseUtils.parseEnterpriseGetBalanceBean(str);
	}

	/**
	 * POST without parameters. Callers check the returned bank list bean themselves.
	 */
	public RevenueBankListBean getBankList() {
		String str = WebUtils.httpPost(Constants.getBankCardUrl,
				null, null);
		return ParseUtils.parseRevenueBankListBean(str);
	}

	/**
	 * The argument names differ from the keys: idCard goes as cardNo, branchName as area and
	 * bankCard as bankAccount. The method returns "1", the server message, or an empty string,
	 * like the other write calls.
	 */
	public String addBankCard(String idCard, String bankName, String branchName,
			String bankOfDeposit, String bankCard, String cardPic) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("cardNo", idCard);
		params.put("bank", bankName);
		params.put("area", branchName);
		params.put("bankOfDeposit", bankOfDeposit);
		params.put("bankAccount", bankCard);
		params.put("papersImgs", cardPic);
		String responseStr = WebUtils.httpPost(Constants.addBankCardUrl,
				null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * The bank card id goes under cardId. Money and type are passed through unchanged, and the
	 * parsed bean is returned for the caller to check.
	 */
	public RevenueApplyCashBean applyCash(String bankId, String money,
			String type) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cardId", bankId);
		params.put("money", money);
		params.put("type", type);
		String str = WebUtils.httpPost(Constants.applyWithdrawalUrl,
				null, params);
		// 解析数据
		return ParseUtils.parseRevenueApplyCashBean(str);
	}

	/**
	 * Page and row are strings passed straight through. The withdrawal list bean is returned
	 * without a status check.
	 */
	public RevenueApplyCashListBean getCashList(String page, String row) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", page);
		params.put("row", row);
		String str = WebUtils.httpPost(Constants.withdrawalListUrl,
				null, params);
		// 解析数据
		return ParseUtils.parseRevenueApplyCashListBean(str);
	}

	/**
	 * The user id goes under techId and orderState under stateList, the same key that
	 * getOrdersByState uses for its comma-separated states.
	 */
	public RevenueApplyBillListBean getBillList(String userId, String page,
			String row, String orderState) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("techId", userId);
		params.put("page", page);
		params.put("row", row);
		params.put("stateList", orderState);
		String str = WebUtils.httpPost(Constants.billListUrl,
				null, params);
		// 解析数据
		return ParseUtils.parseRevenueApplyBillListBean(str);
	}

	/**
	 * Deletes a quote by id and returns "1", the server message, or an empty string.
	 */
	public String cancelQuote(String quotId) {
		String result = "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("quotId", quotId);
		String responseStr = WebUtils.httpPost(
				Constants.delQuotationUrl, null, params);
		// 解析数据
		BaseBean baseBean = ParseUtils.parseBaseBean(responseStr);
		if (isSuccess(baseBean)) {
			result = baseBean.getStatus();
		} else if (baseBean != null) {
			result = baseBean.getMesage();
		}
		return result;
	}

	/**
	 * GET with no parameters. The reply is parsed as a usable-city list and returned without a
	 * check.
	 */
	public UsableCityBean getUsableCities() {
		String str = WebUtils.httpGet(Constants.usableCityListUrl,
				null, null);
		return ParseUtils.parseUsableCityBean(str);
	}

	/**
	 * The raw reply is logged before parsing, so it shows in debug output even when it cannot be
	 * parsed.
	 */
	public BaseBean setDefaultBankCard(String bankId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cardId", bankId);
		String str = WebUtils.httpPost(Constants.setDefaultBankCardUrl,
				null, params);
		Utils.logDebug("默认提现银行卡" + str);
		return ParseUtils.parseBaseBean(str);
	}

	/**
	 * The generic parseObject call needs a cast to ProjectListBean. getRefitProjects does the same
	 * against its own URL.
	 */
	public ProjectListBean getFacialProjects() {
		String str = WebUtils.httpGet(Constants.facialItemListUrl,
				null, null);
		return (ProjectListBean) ParseUtils.parseObject(str, ProjectListBean.class);
	}

	public ProjectListBean getRefitProjects() {
		String str = WebUtils.httpGet(Constants.refitItemListUrl,
				null, null);
		return (ProjectListBean) ParseUtils.parseObject(str, ProjectListBean.class);
	}

	/**
	 * parseTyped takes the target class and returns that type, so no cast is needed here.
	 */
	public CarBrandListBean getCarBrands() {
		String str = WebUtils.httpPost(Constants.getCarBrandListUrl, null,
				null);
		return ParseUtils.parseTyped(str, CarBrandListBean.class);
	}

	/**
	 * The reply is parsed only as a BaseBean, so the caller sees just the shared fields of the
	 * reply, such as status and message.
	 */
	public BaseBean queryByType(String type) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", type);
		String str = WebUtils.httpPost(Constants.getItemListUrl, null, params);
		return ParseUtils.parseBaseBean(str);
	}

}
