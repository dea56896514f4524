// Stand-in for the app's backend (the api.php/<Controller>/<action> calls of ApiClient, UpLoadTool and the update
// check) and for the AMap reverse-geocode call: a loopback HTTP server whose state lives in memory, seeded from
// stubs/server/seed.json. Every answer is worked out from that state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer implements HttpHandler {
    private static String base;
    /** Calls answered without a session. */
    private static final Set<String> OPEN = new HashSet<String>(Arrays.asList("Login/getSToken", "Login/autoReg",
            "Login/autoLogin", "ApiBase/sendPhoneVcode", "Login/regTechnician", "Login/loginByPwd", "Login/setPassword",
            "Common/usableCityList", "Common/upkeepItemList", "Common/fixItemList", "Common/facialItemList",
            "Common/refitItemList", "Common/goodsList", "Common/getCarBrandList", "Common/getItemList",
            "Common/checkUpdate", "Common/userAdvise", "v3/geocode/regeo", "__test/reset", "__test/vcode", "__test/order"));
    /** Calls that need a session of any user (also the auto-registered device user); all others need a technician. */
    private static final Set<String> ANY = new HashSet<String>(Arrays.asList("Order/waitOrderList", "Lbs/poiReport",
            "Order/showOrder", "Order/getOrderTrace", "Order/getOrderGrade", "User/getUserInfoByChatId"));
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private JsonObject db;
    private int seq;
    private final Map<String, String> sessions = new HashMap<String, String>();
    private final Set<String> devTokens = new HashSet<String>();
    private final Map<String, String> vcodes = new HashMap<String, String>();
    private File upDir;
    private final Random random = new Random();

    /** Starts the server once per JVM on a free loopback port and points serverUrl/amapUrl at it. */
    public static synchronized String ensureStarted() {
        if (base != null) {
            return base;
        }
        // Another class loader (e.g. a test sandbox) of this JVM may have started it already.
        if (System.getProperty("stubserver") != null) {
            return base = System.getProperty("stubserver");
        }
        try {
            StubServer s = new StubServer();
            s.reset();
            s.upDir = Files.createTempDirectory("stubserver-upload").toFile();
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            h.createContext("/", s);
            h.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
            Thread starter = new Thread(h::start); // the dispatcher thread inherits daemon: no JVM is kept alive
            starter.setDaemon(true);
            starter.start();
            starter.join();
            base = "http://127.0.0.1:" + h.getAddress().getPort() + "/";
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("stubserver", base);
        System.setProperty("serverUrl", base);
        System.setProperty("amapUrl", base);
        return base;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("stub server at " + ensureStarted());
        Thread.currentThread().join();
    }

    private void reset() throws IOException {
        InputStreamReader in = new InputStreamReader(new FileInputStream(seedFile()), StandardCharsets.UTF_8);
        try {
            db = JsonParser.parseReader(in).getAsJsonObject();
        } finally {
            in.close();
        }
        seq = 10000;
        sessions.clear();
        vcodes.clear();
    }

    /** stubs/server/seed.json, looked up from the working dir and from where this class was loaded, upwards. */
    private static File seedFile() throws IOException {
        List<File> starts = new ArrayList<File>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: the working dir has to do
        }
        for (File start : starts) {
            for (File d = start; d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/server/seed.json");
                if (f.isFile()) {
                    return f;
                }
            }
        }
        throw new FileNotFoundException("stubs/server/seed.json");
    }

    @Override
    public void handle(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        form(x.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(x.getRequestBody());
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.toLowerCase().startsWith("multipart/") && ct.contains("boundary=")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9), p, files);
        } else {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        String path = x.getRequestURI().getPath();
        String key = path.contains("api.php/") ? path.substring(path.indexOf("api.php/") + 8) : path.substring(1);
        JsonObject r;
        int code = 200;
        synchronized (this) {
            try {
                r = route(key, p, files, x);
            } catch (RuntimeException e) {
                r = no("参数错误");
            }
        }
        if (r == null) {
            code = 404;
            r = no("接口不存在");
        }
        byte[] out = r.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(code, out.length);
        OutputStream os = x.getResponseBody();
        os.write(out);
        os.close();
    }

    private JsonObject route(String k, Map<String, String> p, Map<String, byte[]> files, HttpExchange x) throws IOException {
        String uid = sessions.get(sid(x));
        JsonObject me = uid == null ? null : find("users", "userId", uid);
        String my = me == null ? "" : uid;
        if (!OPEN.contains(k) && (me == null || !ANY.contains(k) && !isTech(me))) {
            return res("-1", "请先登录");
        }
        JsonObject o, q, c, u, r;
        switch (k) {
        // ---- test hooks ----
        case "__test/reset":
            reset();
            return ok();
        case "__test/vcode":
            return with(ok(), "vcode", new JsonPrimitive(str(vcodes.get(param(p, "phone")))));
        case "__test/order": // the customer's side: move an order to a state (choosing the first quotation for >= 1)
            o = find("orders", "orderId", param(p, "orderId"));
            if (o == null) {
                return no("订单不存在");
            }
            o.addProperty("state", Integer.parseInt(param(p, "state")) + "");
            List<JsonObject> qs = all("quotations", "orderId", text(o, "orderId"));
            if (state(o) >= 1 && text(o, "techId").isEmpty() && !qs.isEmpty()) {
                o.addProperty("techId", text(qs.get(0), "techId"));
                qs.get(0).addProperty("state", "1");
            }
            return ok();
        // ---- login ----
        case "Login/getSToken":
            String t = md5(UUID.randomUUID().toString());
            devTokens.add(t);
            return with(ok(), "token", new JsonPrimitive(t));
        case "Login/autoReg":
            if (param(p, "device").isEmpty()) {
                return no("设备信息错误");
            }
            u = obj("userId", id(), "type", param(p, "type"), "device", param(p, "device"));
            table("users").add(u);
            return login(x, u);
        case "Login/autoLogin":
            u = find("users", "userId", param(p, "userId"));
            if (u == null) {
                return no("用户不存在");
            }
            if (text(u, "token").isEmpty() || !signed(param(p, "token"), text(u, "token"), true)) {
                return no("登录验证失败");
            }
            return login(x, u);
        case "ApiBase/sendPhoneVcode":
            if (!param(p, "phone").matches("1\\d{10}")) {
                return no("手机号格式不正确");
            }
            if (!signed(param(p, "sign"), param(p, "phone"), true)) {
                return no("签名错误");
            }
            vcodes.put(param(p, "phone"), String.valueOf(1000 + random.nextInt(9000)));
            return res("1", "验证码已发送");
        case "Login/regTechnician":
            if (!param(p, "phone").matches("1\\d{10}")) {
                return no("手机号格式不正确");
            }
            if (param(p, "vcode").isEmpty() || !param(p, "vcode").equals(vcodes.get(param(p, "phone")))) {
                return no("验证码错误");
            }
            if (param(p, "password").isEmpty()) {
                return no("请输入密码");
            }
            if (tech(param(p, "phone")) != null) {
                return no("该手机号已注册");
            }
            u = obj("userId", id(), "type", "2", "name", "", "nickName", "", "headImg", "", "chatId", "", "perAuthImgs", "",
                    "comId", "", "phone", param(p, "phone"), "cityId", "23", "perAuth", "0", "grade", "1", "pwdEnc", param(p, "password"));
            table("users").add(u);
            vcodes.remove(param(p, "phone"));
            return login(x, u);
        case "Login/loginByPwd":
            u = tech(param(p, "phone"));
            if (u == null) {
                return no("该手机号未注册");
            }
            boolean good;
            if (u.has("pwd")) {
                good = signed(param(p, "password"), text(u, "pwd"), false);
            } else if (!u.has("pin")) { // registered through the app: the first login fixes the hash
                u.addProperty("pin", param(p, "password"));
                good = !param(p, "password").isEmpty();
            } else {
                good = text(u, "pin").equals(param(p, "password"));
            }
            return good ? login(x, u) : no("手机号或密码错误");
        case "Login/setPassword":
            u = tech(param(p, "phone"));
            if (u == null) {
                return no("该手机号未注册");
            }
            if (param(p, "vcode").isEmpty() || !param(p, "vcode").equals(vcodes.get(param(p, "phone")))) {
                return no("验证码错误");
            }
            u.remove("pwd");
            u.remove("pin");
            u.addProperty("pwdEnc", param(p, "password"));
            vcodes.remove(param(p, "phone"));
            return ok();
        // ---- user ----
        case "User/getUserInfo":
            return with(ok(), "userInfo", userOut(me));
        case "User/initChat":
            if (param(p, "chatId").isEmpty()) {
                return no("聊天账号为空");
            }
            me.addProperty("chatId", param(p, "chatId"));
            return ok();
        case "User/editUser":
            if (find("cities", "cityId", param(p, "cityId")) == null) {
                return no("城市不存在");
            }
            me.addProperty("cityId", param(p, "cityId"));
            return ok();
        case "User/uploadHeadImg":
            if (files.isEmpty()) {
                return no("没有上传文件");
            }
            String hk = files.containsKey("image") ? "image" : files.keySet().iterator().next();
            me.addProperty("headImg", save(files.get(hk), param(p, hk)));
            return with(res("1", "上传成功"), "imgUrl", me.get("headImg"));
        case "User/getUserInfoByChatId":
            JsonArray cl = new JsonArray();
            List<String> chats = Arrays.asList(param(p, "chatIdList").split(","));
            for (JsonElement e : table("users")) {
                u = e.getAsJsonObject();
                if (!text(u, "chatId").isEmpty() && chats.contains(text(u, "chatId"))) {
                    cl.add(obj("chatId", text(u, "chatId"), "nickName", text(u, "nickName").isEmpty() ? text(u, "name") : text(u, "nickName"),
                            "headImg", text(u, "headImg")));
                }
            }
            return with(ok(), "list", cl);
        // ---- technician: authentication and certificates ----
        case "Technician/setPerAuth":
            if (param(p, "name").isEmpty()) {
                return no("请输入真实姓名");
            }
            if (param(p, "perAuthImgs").isEmpty()) {
                return no("请上传身份证照片");
            }
            me.addProperty("name", param(p, "name"));
            me.addProperty("perAuthImgs", param(p, "perAuthImgs"));
            if (!param(p, "cityId").isEmpty()) {
                me.addProperty("cityId", param(p, "cityId"));
            }
            me.addProperty("perAuth", "1");
            return ok();
        case "Technician/addTechCert":
            if (param(p, "certName").isEmpty()) {
                return no("请输入证书名称");
            }
            table("certs").add(copy(obj("certId", id(), "userId", my, "isAuth", "0"), p, "certName", "imgs"));
            return ok();
        case "Technician/techCertList":
            return with(ok(), "list", arr(all("certs", "userId", param(p, "userId").isEmpty() ? my : param(p, "userId"))));
        case "Technician/editTechCert":
        case "Technician/delTechCert":
            c = find("certs", "certId", param(p, "certId"));
            if (c == null || !text(c, "userId").equals(my)) {
                return no("证书不存在");
            }
            if (k.endsWith("delTechCert")) {
                table("certs").remove(c);
                return ok();
            }
            if (param(p, "certName").isEmpty()) {
                return no("请输入证书名称");
            }
            copy(c, p, "certName", "imgs").addProperty("isAuth", "0");
            return ok();
        // ---- technician: enterprise ----
        case "Technician/addCom":
            if (!text(me, "comId").isEmpty()) {
                return no("您已加入企业");
            }
            if (param(p, "comName").isEmpty()) {
                return no("请输入企业名称");
            }
            String cid = id();
            c = copy(obj("comId", cid, "comNo", "CQ" + cid, "logo", "", "showImgs", "", "intro", "", "regTime", "", "placeArea", "",
                    "workers", "", "mainBrands", "", "mainBusiness", "", "cityId", param(p, "cityId").isEmpty() ? text(me, "cityId") : param(p, "cityId"),
                    "isAuth", "1", "adminId", my, "chain", new JsonArray()), p, "comName", "shortName", "comType", "linkman",
                    "telephone", "address", "authImgs", "longititude", "latitude");
            table("companies").add(c);
            me.addProperty("comId", cid);
            return with(ok(), "comInfo", comOut(c));
        case "Technician/getComInfo":
        case "Technician/getComByNo":
            c = k.endsWith("Info") ? find("companies", "comId", param(p, "comId")) : find("companies", "comNo", param(p, "comNo"));
            return c == null ? no("没有找到该企业") : with(ok(), "comInfo", comOut(c));
        case "Technician/getComTechList":
            JsonArray tl = new JsonArray();
            for (JsonObject m : all("users", "comId", param(p, "comId"))) {
                tl.add(userOut(m));
            }
            return with(ok(), "techList", tl);
        case "Technician/editCom":
            c = find("companies", "comId", param(p, "comId"));
            if (c == null || !text(c, "adminId").equals(my)) {
                return no("您不是该企业的管理员");
            }
            for (String f : new String[]{"logo", "intro", "regTime", "mainBrands", "mainBusiness", "workers", "placeArea",
                    "qualification", "showImgs"}) {
                if (p.containsKey(f)) {
                    // the app sends the registration date as yyyy-MM-dd and reads it back as a server time
                    c.addProperty(f, f.equals("regTime") && param(p, f).matches("\\d{4}-\\d{2}-\\d{2}") ? param(p, f) + " 00:00:00" : param(p, f));
                }
            }
            return ok();
        case "Technician/joinCom":
            c = find("companies", "comId", param(p, "comId"));
            if (c == null) {
                return no("没有找到该企业");
            }
            if (!text(me, "comId").isEmpty()) {
                return no("您已加入企业");
            }
            if (join("1", my, param(p, "comId")) != null) {
                return no("已提交申请，请等待审核");
            }
            addJoin("1", my, "", param(p, "comId"));
            return res("1", "申请已提交");
        case "Technician/getJoinComList":
            JsonArray jl = new JsonArray();
            c = adminOf(me);
            for (JsonObject j : c == null ? new ArrayList<JsonObject>() : all("joins", "comId", text(c, "comId"))) {
                r = j.deepCopy();
                if ("2".equals(text(j, "joinType"))) {
                    r.add("comInfo", comOut(find("companies", "comId", text(j, "reqComId"))));
                } else {
                    r.add("userInfo", userOut(find("users", "userId", text(j, "userId"))));
                }
                jl.add(r);
            }
            return with(ok(), "list", jl);
        case "Technician/handleJoinCom":
            c = adminOf(me);
            if (c == null) {
                return no("您不是企业管理员");
            }
            u = find("users", "userId", param(p, "joinUserId"));
            JsonObject j = join("1", param(p, "joinUserId"), text(c, "comId"));
            if (j != null) {
                table("joins").remove(j);
                if ("1".equals(param(p, "agree")) && text(u, "comId").isEmpty()) {
                    u.addProperty("comId", text(c, "comId"));
                }
                return ok();
            }
            if (u != null && u != me && "0".equals(param(p, "agree")) && text(u, "comId").equals(text(c, "comId"))) {
                u.addProperty("comId", "");
                return ok();
            }
            return no("没有该申请");
        case "Technician/transferComMain":
            c = adminOf(me);
            u = find("users", "userId", param(p, "doneeUserId"));
            if (c == null) {
                return no("您不是企业管理员");
            }
            if (u == null || u == me || !text(u, "comId").equals(text(c, "comId"))) {
                return no("该技师不是本企业成员");
            }
            c.addProperty("adminId", text(u, "userId"));
            return ok();
        case "Technician/getComChain":
            c = find("companies", "comId", param(p, "comId"));
            if (c == null) {
                return no("没有找到该企业");
            }
            JsonArray ch = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("chain")) {
                ch.add(comOut(find("companies", "comId", e.getAsString())));
            }
            return with(ok(), "chainInfo", ch);
        case "Technician/joinChain":
            c = adminOf(me);
            if (c == null) {
                return no("您不是企业管理员");
            }
            if (find("companies", "comId", param(p, "comId")) == null || param(p, "comId").equals(text(c, "comId"))) {
                return no("没有找到该企业");
            }
            if (c.getAsJsonArray("chain").contains(new JsonPrimitive(param(p, "comId")))) {
                return no("已是连锁企业");
            }
            if (chainReq(text(c, "comId"), param(p, "comId")) != null) {
                return no("已提交申请，请等待审核");
            }
            addJoin("2", my, text(c, "comId"), param(p, "comId"));
            return res("1", "申请已提交");
        case "Technician/handleJoinChain":
            c = adminOf(me);
            j = c == null ? null : chainReq(param(p, "joinComId"), text(c, "comId"));
            if (j == null) {
                return no("没有该申请");
            }
            table("joins").remove(j);
            if ("1".equals(param(p, "agree"))) {
                c.getAsJsonArray("chain").add(param(p, "joinComId"));
                find("companies", "comId", param(p, "joinComId")).getAsJsonArray("chain").add(text(c, "comId"));
            }
            return ok();
        // ---- orders ----
        case "Order/waitOrderList":
            String city = !param(p, "cityId").isEmpty() ? param(p, "cityId") : !text(me, "cityId").isEmpty() ? text(me, "cityId") : "23";
            JsonObject cy = find("cities", "cityId", city);
            if (cy == null || !cy.get("usable").getAsBoolean()) {
                return no("该城市暂未开通服务");
            }
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonObject e : all("orders", "cityId", city)) {
                if (state(e) == 0 && quote(e, my) == null) {
                    l.add(e);
                }
            }
            return orders(l, my, p);
        case "Order/techWaitOrderList":
        case "Order/techOrderList":
            List<String> states = Arrays.asList(k.endsWith("techWaitOrderList") ? new String[]{"0"} : param(p, "stateList").split(","));
            l = new ArrayList<JsonObject>();
            for (JsonElement e : table("orders")) {
                o = e.getAsJsonObject();
                if (states.contains(text(o, "state")) && (my.equals(text(o, "techId")) || state(o) == 0 && quote(o, my) != null)) {
                    l.add(o);
                }
            }
            return orders(l, my, p);
        case "Order/showOrder":
            o = find("orders", "orderId", param(p, "orderId"));
            return o == null ? no("订单不存在") : with(ok(), "orderInfo", orderOut(o, my));
        case "Order/addQuotation":
            o = find("orders", "orderId", param(p, "orderId"));
            if (o == null) {
                return no("订单不存在");
            }
            if (state(o) != 0) {
                return no("该订单已被抢走");
            }
            if (quote(o, my) != null) {
                return no("您已抢过该订单");
            }
            JsonObject act = o.getAsJsonObject("sellActivityInfo");
            if ("99".equals(text(o, "orderType")) && act != null
                    && !Arrays.asList(text(act, "comIds").split(",")).contains(text(me, "comId"))) {
                return res("-2", "你所在的企业未参与本套餐活动");
            }
            String as = param(p, "assess").isEmpty() ? "0" : param(p, "assess");
            q = copy(obj("quotId", id(), "orderId", text(o, "orderId"), "techId", my, "assess", as, "total", as, "state", "0",
                    "itemInfo", new JsonArray()), p, "earnest", "details");
            table("quotations").add(q);
            return with(res("1", "抢单成功"), "quotId", q.get("quotId"));
        case "Order/editQuotation":
        case "Order/delQuotation":
            q = find("quotations", "quotId", param(p, "quotId"));
            if (q == null || !text(q, "techId").equals(my)) {
                return no("报价不存在");
            }
            if (state(find("orders", "orderId", text(q, "orderId"))) != 0) {
                return no("客户已选定报价，不能再修改");
            }
            if (k.endsWith("delQuotation")) {
                table("quotations").remove(q);
                return ok();
            }
            copy(q, p, "earnest", "assess", "details");
            return ok();
        case "Order/crdQuotItem":
            return planItems(p, my);
        case "Order/addOrderInfo": // the car is taken in: plate, VIN, photos, notes, voice
            o = mine(p, my);
            if (o == null || state(o) != 1) {
                return no("订单当前状态不能接车");
            }
            if (param(p, "imgs").isEmpty()) {
                return no("请上传车辆照片");
            }
            o.addProperty("plate", param(p, "carPlate"));
            o.addProperty("VIN", param(p, "VIN"));
            if (!param(p, "odometer").isEmpty()) {
                o.addProperty("odometer", param(p, "odometer"));
            }
            o.addProperty("state", "2");
            trace(o, "0", param(p, "remark"), param(p, "imgs")).addProperty("voice", param(p, "voice"));
            return ok();
        case "Order/addOrderTrace":
            o = mine(p, my);
            String tt = param(p, "traceType").isEmpty() ? "2" : param(p, "traceType");
            if (o == null) {
                return no("订单不存在");
            }
            if (!Arrays.asList("1", "2", "5", "6").contains(tt)) {
                return no("追踪类型错误");
            }
            boolean begun = false;
            for (JsonObject e : all("traces", "orderId", text(o, "orderId"))) {
                begun |= "1".equals(text(e, "traceType"));
            }
            if (("1".equals(tt) || "5".equals(tt)) ? state(o) != 2 : state(o) < 2 || state(o) > 5) {
                return no("订单当前状态不能进行此操作");
            }
            if ("1".equals(tt) && begun) {
                return no("已开始施工");
            }
            if ("1".equals(tt) && num(param(p, "duration")).signum() <= 0) {
                return no("请选择预估完成时间");
            }
            if (("2".equals(tt) || "6".equals(tt)) && param(p, "content").isEmpty() && param(p, "imgs").isEmpty()) {
                return no("请输入内容");
            }
            JsonObject tr = trace(o, tt, param(p, "content"), param(p, "imgs"));
            tr.addProperty("duration", param(p, "duration"));
            tr.addProperty("nowTotal", param(p, "nowTotal"));
            if (!param(p, "traceTime").isEmpty()) {
                tr.addProperty("traceTime", param(p, "traceTime"));
            }
            if ("5".equals(tt)) {
                o.addProperty("state", "3");
                q = quote(o, my);
                if (q != null && !param(p, "nowTotal").isEmpty()) {
                    q.addProperty("total", money(num(param(p, "nowTotal"))));
                }
            }
            return with(ok(), "trace", tr);
        case "Order/getOrderTrace":
            return with(ok(), "traceList", arr(all("traces", "orderId", param(p, "orderId"))));
        case "Order/getOrderGrade":
            o = find("orders", "orderId", param(p, "orderId"));
            return o == null || !o.has("comment") ? no("暂无评价") : with(ok(), "info", o.get("comment"));
        case "Order/explainGradeOrder":
            o = mine(p, my);
            if (o == null || !o.has("comment")) {
                return no("暂无评价");
            }
            if (param(p, "explainText").isEmpty()) {
                return no("请输入回复内容");
            }
            c = o.getAsJsonObject("comment");
            if (!text(c, "explainTime").isEmpty()) {
                return no("已回复过该评价");
            }
            c.addProperty("explainText", param(p, "explainText"));
            c.addProperty("explainTime", now());
            return ok();
        // ---- common ----
        case "Common/usableCityList":
            JsonArray uc = new JsonArray();
            for (JsonElement e : table("cities")) {
                if (e.getAsJsonObject().get("usable").getAsBoolean()) {
                    uc.add(obj("cityId", e.getAsJsonObject().get("cityId"), "city", e.getAsJsonObject().get("city")));
                }
            }
            return with(ok(), "list", uc);
        case "Common/upkeepItemList":
        case "Common/fixItemList":
        case "Common/facialItemList":
        case "Common/refitItemList":
            return with(ok(), "list", db.get(k.substring(7, k.length() - 8) + "Items"));
        case "Common/getItemList":
            String[] kinds = {"upkeep", "fix", "facial", "refit"};
            int ty = Integer.parseInt(param(p, "type"));
            JsonArray il = new JsonArray();
            for (JsonElement e : table(kinds[ty] + "Items")) {
                if (ty == 1) {
                    il.addAll(e.getAsJsonObject().getAsJsonArray("value"));
                } else {
                    il.add(e);
                }
            }
            return with(ok(), "list", il);
        case "Common/goodsList":
            return with(ok(), "list", arr(all("goods", "itemId", param(p, "itemId"))));
        case "Common/getCarBrandList":
            return with(ok(), "list", db.get("brands"));
        case "Common/checkUpdate":
            r = db.getAsJsonObject("update").deepCopy();
            if (System.getProperty("updateVersionCode") != null) {
                r.addProperty("versionCode", Integer.parseInt(System.getProperty("updateVersionCode")));
            }
            r.addProperty("status", "1");
            return r;
        case "Common/userAdvise":
            if (param(p, "advise").isEmpty()) {
                return no("请输入反馈内容");
            }
            table("feedback").add(copy(obj("userId", my, "time", now()), p, "advise", "imgs", "appType", "version", "platform", "channel"));
            return res("1", "提交成功，感谢您的反馈");
        case "Common/uploadFile":
            if (files.isEmpty()) {
                return no("没有上传文件");
            }
            JsonObject fo = new JsonObject();
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                fo.addProperty(e.getKey(), save(e.getValue(), param(p, e.getKey())));
            }
            return with(res("1", "上传成功"), "files", fo);
        // ---- location ----
        case "Lbs/poiReport":
        case "v3/geocode/regeo":
            String[] ll = (k.startsWith("Lbs") ? param(p, "lng") + "," + param(p, "lat") : param(p, "location")).split(",");
            double lng = Double.parseDouble(ll[0]), lat = Double.parseDouble(ll[1]);
            JsonObject near = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : table("places")) {
                JsonObject pl = e.getAsJsonObject();
                double dx = pl.get("lng").getAsDouble() - lng, dy = pl.get("lat").getAsDouble() - lat;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    near = pl;
                }
            }
            // No key is checked and only formatted_address is returned, taken from the seeded
            // place nearest the location; the AMap reverse-geocode service requires a key and also
            // returns address components and more.
            if (k.startsWith("v3")) {
                return with(with(res("1", "OK"), "info", new JsonPrimitive("OK")), "regeocode", obj("formatted_address", text(near, "address")));
            }
            me.addProperty("lng", lng);
            me.addProperty("lat", lat);
            r = with(ok(), "cityId", near.get("cityId"));
            return with(r, "city", find("cities", "cityId", text(near, "cityId")).get("city"));
        // ---- revenue ----
        case "Technician/getBalance":
            r = dep(me).deepCopy();
            for (String f : new String[]{"depositId", "techId"}) {
                r.addProperty(f, my);
            }
            r.addProperty("comId", text(me, "comId"));
            r.addProperty("cityId", text(me, "cityId"));
            for (JsonObject b : all("banks", "techId", my)) {
                if (b.get("isDefault").getAsBoolean()) {
                    r.add("defaultBankCard", obj("id", b.get("id"), "bank", b.get("bank"), "cardNo", b.get("cardNo")));
                }
            }
            return with(ok(), "info", r);
        case "Technician/getBankCard":
            return with(ok(), "list", arr(all("banks", "techId", my)));
        case "Technician/addBankCard":
            if (param(p, "cardNo").isEmpty() || param(p, "bank").isEmpty() || param(p, "bankAccount").isEmpty()) {
                return no("请完善银行卡信息");
            }
            List<JsonObject> mineCards = all("banks", "techId", my);
            for (JsonObject b : mineCards) {
                if (text(b, "cardNo").equals(param(p, "cardNo"))) {
                    return no("该银行卡已添加");
                }
            }
            // a new card waits for review (isAuth "0"); the first card becomes the default one
            table("banks").add(copy(obj("id", id(), "techId", my, "comId", text(me, "comId"), "isAuth", "0", "isDefault", mineCards.isEmpty()),
                    p, "cardNo", "bank", "area", "bankOfDeposit", "bankAccount", "papersImgs"));
            return ok();
        case "Technician/setDefaultBankCard":
            c = find("banks", "id", param(p, "cardId"));
            if (c == null || !text(c, "techId").equals(my) || !"1".equals(text(c, "isAuth"))) {
                return no("该银行卡未审核通过");
            }
            for (JsonObject b : all("banks", "techId", my)) {
                b.addProperty("isDefault", b == c);
            }
            return ok();
        case "Technician/applyWithdrawal":
            c = find("banks", "id", param(p, "cardId"));
            if (c == null || !text(c, "techId").equals(my) || !"1".equals(text(c, "isAuth"))) {
                return no("请选择已审核通过的银行卡");
            }
            BigDecimal m = num(param(p, "money"));
            String fld = "1".equals(param(p, "type")) ? "subsidy" : "balance";
            JsonObject d = dep(me);
            if (m.signum() <= 0 || m.compareTo(num(text(d, fld))) > 0) {
                return no("提现金额不正确");
            }
            d.addProperty(fld, money(num(text(d, fld)).subtract(m)));
            d.addProperty("withdrawal", money(num(text(d, "withdrawal")).add(m)));
            d.addProperty("nonArrival", money(num(text(d, "nonArrival")).add(m)));
            r = obj("id", id(), "techId", my, "cardId", text(c, "id"), "type", "1".equals(param(p, "type")) ? "1" : "0", "cash", money(m),
                    "applyTime", now(), "state", "0");
            table("withdrawals").add(r);
            return with(ok(), "info", r);
        case "Technician/withdrawalList":
            l = all("withdrawals", "techId", my);
            Collections.reverse(l);
            return page(l, p);
        case "Technician/billList":
            l = new ArrayList<JsonObject>();
            String who = param(p, "techId").isEmpty() ? my : param(p, "techId");
            for (JsonObject e : sorted(all("orders", "techId", who))) {
                String bs = state(e) >= 5 ? "2" : "1";
                if (state(e) >= 3 && (param(p, "stateList").isEmpty() || "0".equals(param(p, "stateList"))
                        || Arrays.asList(param(p, "stateList").split(",")).contains(bs))) {
                    q = quote(e, who);
                    u = find("users", "userId", who);
                    l.add(obj("orderId", text(e, "orderId"), "techInfo", obj("headImg", text(u, "headImg"), "name", text(u, "name")),
                            "orderType", text(e, "orderType"), "payTime", text(e, "payTime"), "state", bs, "totalMoney", text(q, "assess"),
                            "payMoney", text(q, "total")));
                }
            }
            return page(l, p);
        default:
            return null;
        }
    }

    /** crdQuotItem: json is a list of plan rows with action "0" add, "1" change, "2" delete; total is the offered price. */
    private JsonObject planItems(Map<String, String> p, String my) {
        JsonObject q = find("quotations", "quotId", param(p, "quotId"));
        if (q == null || !text(q, "techId").equals(my)) {
            return no("报价不存在");
        }
        JsonObject o = find("orders", "orderId", text(q, "orderId"));
        if (state(o) > 2) {
            return no("订单已完成，不能修改方案");
        }
        JsonArray rows = JsonParser.parseString(param(p, "json")).getAsJsonArray();
        JsonArray info = q.getAsJsonArray("itemInfo");
        for (JsonElement e : rows) { // check everything before changing anything
            JsonObject it = e.getAsJsonObject();
            String act = text(it, "action");
            if (!Arrays.asList("0", "1", "2").contains(act) || !"0".equals(act) && item(info, text(it, "qInfoId")) == null) {
                return no("方案项不存在");
            }
            num(text(it, "goodsPrice")).add(num(text(it, "manHourCost")));
        }
        List<JsonObject> traces = new ArrayList<JsonObject>();
        for (JsonElement e : rows) {
            JsonObject it = e.getAsJsonObject(), row;
            String act = text(it, "action");
            if ("0".equals(act)) {
                row = new JsonObject();
                row.addProperty("qInfoId", id());
                info.add(row);
            } else {
                row = item(info, text(it, "qInfoId"));
            }
            row.addProperty("type", act);
            if (!"2".equals(act)) {
                for (String f : new String[]{"itemId", "itemName", "goodsId", "goodsName", "goodsPrice", "manHourCost"}) {
                    row.addProperty(f, text(it, f));
                }
                JsonObject g = find("goods", "goodsId", text(it, "goodsId"));
                if (g != null) {
                    row.addProperty("goodsName", text(g, "name"));
                }
            }
            if (state(o) == 2 && !"1".equals(act)) { // added or removed while the car is being worked on
                BigDecimal add = num(text(row, "goodsPrice")).add(num(text(row, "manHourCost")));
                JsonObject t = trace(o, "0".equals(act) ? "3" : "4",
                        text(row, "itemName").isEmpty() ? text(row, "goodsName") : text(row, "itemName"), "");
                t.addProperty("addPrice", money("0".equals(act) ? add : add.negate()));
                traces.add(t);
            }
        }
        BigDecimal assess = BigDecimal.ZERO;
        for (JsonElement e : info) {
            JsonObject row = e.getAsJsonObject();
            if (!"2".equals(text(row, "type"))) {
                assess = assess.add(num(text(row, "goodsPrice"))).add(num(text(row, "manHourCost")));
            }
        }
        q.addProperty("assess", money(assess));
        q.addProperty("total", param(p, "total").isEmpty() ? money(assess) : money(num(param(p, "total"))));
        for (JsonObject t : traces) {
            t.addProperty("nowAssess", text(q, "assess"));
            t.addProperty("nowTotal", text(q, "total"));
        }
        return ok();
    }

    // ---- answers ----

    private JsonObject login(HttpExchange x, JsonObject u) {
        if (text(u, "token").isEmpty()) {
            u.addProperty("token", md5(UUID.randomUUID().toString()));
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, text(u, "userId"));
        x.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + sid + "; path=/");
        JsonObject r = res("1", "登录成功");
        r.add("userId", u.get("userId"));
        r.add("token", u.get("token"));
        return r;
    }

    private JsonObject orders(List<JsonObject> l, String my, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : sorted(l)) {
            out.add(orderOut(o, my));
        }
        return page(out, p);
    }

    private JsonObject orderOut(JsonObject o, String my) {
        JsonObject r = o.deepCopy();
        for (String f : new String[]{"showVoice", "showImgs", "plate", "VIN", "techId", "payTime"}) {
            if (!r.has(f)) {
                r.addProperty(f, "");
            }
        }
        r.add("userInfo", userOut(find("users", "userId", text(o, "userId"))));
        r.addProperty("carName", text(o, "brandName"));
        r.addProperty("carLogo", text(o, "brandLogo"));
        JsonObject q = quote(o, my);
        if (q != null) {
            q = q.deepCopy();
            q.addProperty("userId", text(o, "userId"));
            q.addProperty("comId", text(find("users", "userId", my), "comId"));
            r.add("myQuotInfo", q);
        }
        List<JsonObject> ts = all("traces", "orderId", text(o, "orderId"));
        JsonObject last = ts.isEmpty() ? null : ts.get(ts.size() - 1);
        r.add("msg", obj("text", last == null || text(last, "content").isEmpty() ? text(o, "content") : text(last, "content"),
                "time", last == null ? text(o, "addTime") : text(last, "atTime")));
        return r;
    }

    private JsonObject userOut(JsonObject u) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"userId", "phone", "name", "nickName", "headImg", "chatId", "cityId", "perAuth",
                "perAuthImgs", "comId", "grade"}) {
            r.addProperty(f, text(u, f));
        }
        JsonObject c = find("companies", "comId", text(u, "comId"));
        r.addProperty("comName", text(c, "comName"));
        r.addProperty("comAuth", text(c, "isAuth"));
        r.addProperty("comAdmin", c != null && text(c, "adminId").equals(text(u, "userId")));
        return r;
    }

    private JsonObject comOut(JsonObject c) {
        JsonObject r = c.deepCopy();
        r.remove("chain");
        r.remove("adminId");
        JsonArray brands = new JsonArray();
        List<String> ids = Arrays.asList(text(c, "mainBrands").split(","));
        for (JsonElement b : table("brands")) {
            if (ids.contains(text(b.getAsJsonObject(), "id"))) {
                brands.add(b);
            }
        }
        r.add("mainBrandList", brands);
        return r;
    }

    private JsonObject trace(JsonObject o, String type, String content, String imgs) {
        JsonObject t = obj("id", id(), "orderId", text(o, "orderId"), "quotId", text(quote(o, text(o, "techId")), "quotId"), "atTime", now(),
                "traceTime", now(), "content", content, "imgs", imgs, "traceType", type, "senderUserType", "2");
        table("traces").add(t);
        return t;
    }

    // ---- state lookups ----

    private JsonArray table(String k) {
        return db.getAsJsonArray(k);
    }

    private JsonObject find(String k, String f, String v) {
        List<JsonObject> l = v == null || v.isEmpty() ? new ArrayList<JsonObject>() : all(k, f, v);
        return l.isEmpty() ? null : l.get(0);
    }

    private List<JsonObject> all(String k, String f, String v) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonElement e : table(k)) {
            if (text(e.getAsJsonObject(), f).equals(v)) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    private static boolean isTech(JsonObject u) {
        return "2".equals(text(u, "type")) && !text(u, "phone").isEmpty();
    }

    private JsonObject tech(String phone) {
        for (JsonObject u : all("users", "phone", phone)) {
            if (isTech(u)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject quote(JsonObject o, String techId) {
        for (JsonObject q : all("quotations", "orderId", text(o, "orderId"))) {
            if (!techId.isEmpty() && text(q, "techId").equals(techId)) {
                return q;
            }
        }
        return null;
    }

    /** The order named by the orderId param when this technician is the one working on it. */
    private JsonObject mine(Map<String, String> p, String my) {
        JsonObject o = find("orders", "orderId", param(p, "orderId"));
        return o != null && text(o, "techId").equals(my) ? o : null;
    }

    private JsonObject adminOf(JsonObject me) {
        JsonObject c = find("companies", "comId", text(me, "comId"));
        return c != null && text(c, "adminId").equals(text(me, "userId")) ? c : null;
    }

    private JsonObject join(String type, String userId, String comId) {
        for (JsonObject j : all("joins", "comId", comId)) {
            if (type.equals(text(j, "joinType")) && text(j, "userId").equals(userId)) {
                return j;
            }
        }
        return null;
    }

    private JsonObject chainReq(String fromCom, String toCom) {
        for (JsonObject j : all("joins", "reqComId", fromCom)) {
            if ("2".equals(text(j, "joinType")) && text(j, "comId").equals(toCom)) {
                return j;
            }
        }
        return null;
    }

    private void addJoin(String type, String userId, String reqComId, String comId) {
        table("joins").add(obj("id", id(), "userId", userId, "reqComId", reqComId, "comId", comId, "reqTime", now(), "joinType", type));
    }

    private static JsonObject item(JsonArray info, String qInfoId) {
        for (JsonElement e : info) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "qInfoId").equals(qInfoId) && !"2".equals(text(row, "type"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject dep(JsonObject me) {
        if (!me.has("deposit")) {
            JsonObject d = new JsonObject();
            for (String f : new String[]{"balance", "subsidy", "historyTotal", "withdrawal", "historySubsidy", "nonArrival"}) {
                d.addProperty(f, "0.00");
            }
            me.add("deposit", d);
        }
        return me.getAsJsonObject("deposit");
    }

    private static int state(JsonObject o) {
        return Integer.parseInt(text(o, "state"));
    }

    /** Newest first by addTime. */
    private static List<JsonObject> sorted(List<JsonObject> l) {
        List<JsonObject> r = new ArrayList<JsonObject>(l);
        Collections.sort(r, (x, y) -> text(y, "addTime").compareTo(text(x, "addTime")));
        return r;
    }

    private static JsonObject page(List<JsonObject> l, Map<String, String> p) {
        int pg = Math.max(1, param(p, "page").isEmpty() ? 1 : Integer.parseInt(param(p, "page")));
        int row = Math.max(1, param(p, "row").isEmpty() ? 10 : Integer.parseInt(param(p, "row")));
        JsonArray out = new JsonArray();
        for (int i = (pg - 1) * row; i < l.size() && i < pg * row; i++) {
            out.add(l.get(i));
        }
        return with(ok(), "list", out);
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray r = new JsonArray();
        for (JsonObject o : l) {
            r.add(o);
        }
        return r;
    }

    // ---- small helpers ----

    private String id() {
        return String.valueOf(++seq);
    }

    /** True when sent is md5(deviceToken + suffix) for a device token this server issued (lowercasing the input if asked). */
    private boolean signed(String sent, String suffix, boolean lower) {
        for (String dt : devTokens) {
            String in = dt + suffix;
            if (md5(lower ? in.toLowerCase() : in).equalsIgnoreCase(sent)) {
                return true;
            }
        }
        return false;
    }

    private String save(byte[] data, String fileName) throws IOException {
        String f = str(fileName), ext = f.lastIndexOf('.') < 0 ? "" : f.substring(f.lastIndexOf('.')).replaceAll("[^.\\w]", "");
        String name = Long.toHexString(System.nanoTime()) + (ext.length() > 1 ? ext : ".jpg");
        Files.write(new File(upDir, name).toPath(), data);
        return "upload/" + name;
    }

    private static String sid(HttpExchange x) {
        List<String> cookies = x.getRequestHeaders().get("Cookie");
        for (String c : cookies == null ? new ArrayList<String>() : cookies) {
            for (String part : c.split(";")) {
                part = part.trim();
                if (part.startsWith("PHPSESSID=")) {
                    return part.substring(10);
                } else if (!part.contains("=") && !part.isEmpty()) {
                    return part;
                }
            }
        }
        return "";
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart body: file parts go to files (their file name to p), text parts to p. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        String b = boundary.replace("\"", "").split(";")[0].trim();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(h < 0 ? "" : part.substring(0, h));
            if (!n.find()) {
                continue;
            }
            String head = part.substring(0, h), data = part.substring(h + 4);
            byte[] bytes = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
            Matcher f = FILE.matcher(head);
            boolean named = f.find();
            String lower = head.toLowerCase();
            if (named || lower.contains("content-type") && !lower.contains("text/plain")) {
                files.put(n.group(1), bytes);
                p.put(n.group(1), named ? f.group(1) : "");
            } else {
                p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String param(Map<String, String> p, String k) {
        return str(p.get(k)).trim();
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static BigDecimal num(String s) {
        return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject res(String status, String mesage) {
        return obj("status", status, "mesage", mesage);
    }

    private static JsonObject ok() {
        return res("1", "操作成功");
    }

    private static JsonObject no(String mesage) {
        return res("0", mesage);
    }

    /** An object from key/value pairs; values are JSON elements, booleans or text. */
    private static JsonObject obj(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof JsonElement) {
                r.add((String) kv[i], (JsonElement) kv[i + 1]);
            } else if (kv[i + 1] instanceof Boolean) {
                r.addProperty((String) kv[i], (Boolean) kv[i + 1]);
            } else {
                r.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
            }
        }
        return r;
    }

    /** Copies the named params into o. */
    private static JsonObject copy(JsonObject o, Map<String, String> p, String... names) {
        for (String f : names) {
            o.addProperty(f, param(p, f));
        }
        return o;
    }

    private static JsonObject with(JsonObject r, String k, JsonElement v) {
        r.add(k, v);
        return r;
    }
}
