// State and request handlers of the app's server replacement (see AppServer). Everything lives in
// memory, seeded from server-data.json: courses with lessons, categories, banners, users and their
// sessions (new_key), orders, teams, bank cards, withdrawals, live rooms. Replies use the app's
// envelope {"status":…,"errorMsg":…,"msg":…}; pay requests answer WeChat app-pay parameters.
// Billing is a stand-in: orders stay unpaid (only a test may mark one paid); a paid open-store
// order makes its user a store.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ServerState {

    interface Handler {
        Object handle(Map<String, String> p);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final JSONObject settings;
    private final JSONArray categories;
    private final JSONArray banners;
    private final JSONArray hotKeywords;
    private final JSONArray courses;
    private final JSONArray posters;
    private final JSONObject experienceCard;
    private final JSONObject partner;
    private final List<JSONObject> users = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> team = new ArrayList<>();
    private final List<JSONObject> recordings = new ArrayList<>();
    private final List<JSONObject> rooms = new ArrayList<>();
    /** new_key → user; seeded users keep their key from the data file, logins add new keys. */
    private final Map<String, JSONObject> sessions = new HashMap<>();
    /** phone → {code, expiry millis}: SMS codes sent and not yet used. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Random random = new SecureRandom();
    private int nextUid = 10000;
    private int nextCardId = 1;
    private int orderSeq;
    private String lastOrderId;

    ServerState(JSONObject data) {
        settings = data.getJSONObject("settings");
        categories = data.getJSONArray("categories");
        banners = data.getJSONArray("banners");
        hotKeywords = data.getJSONArray("hot_keywords");
        courses = data.getJSONArray("courses");
        posters = data.getJSONArray("posters");
        experienceCard = data.getJSONObject("experience_card");
        partner = data.getJSONObject("partner");
        addAll(users, data.getJSONArray("users"));
        addAll(orders, data.getJSONArray("orders"));
        addAll(team, data.getJSONArray("team"));
        addAll(recordings, data.getJSONArray("recordings"));
        addAll(rooms, data.getJSONArray("rooms"));
        for (JSONObject u : users) {
            sessions.put(u.getString("new_key"), u);
            nextUid = Math.max(nextUid, Integer.parseInt(u.getString("uid")) + 1);
            for (JSONObject card : list(u, "bank_cards")) {
                nextCardId = Math.max(nextCardId, Integer.parseInt(card.getString("id")) + 1);
            }
        }
        routes();
    }

    private void routes() {
        // login and account
        routes.put("Yun/apiTestVersion", this::testVersion);
        routes.put("Yun/apiUpdateVersion", this::updateVersion);
        routes.put("Yun/weixinLogin", this::weixinLogin);
        routes.put("Yun/phoneLogin", this::phoneLogin);
        routes.put("Index/apiSendBindingPhone", this::sendBindingCode);
        routes.put("Yun/apiVerifyBindingPhone", this::verifyBindingPhone);
        routes.put("Index/apiSendNewKeyPhone", this::sendCardCode);
        routes.put("YunkePay/apiSendUserPhoneLogin", this::sendStoreCode);
        routes.put("Index/apiSendUserPhoneLogin", this::sendStoreCode);
        routes.put("Index/apiVerifyUserPhoneLogin", this::verifyPhoneLogin);
        routes.put("Yun/index", this::storeHeader);
        routes.put("User/apiMyCommission", this::myCommission);
        // catalogue
        routes.put("App/CourseTopBanner", p -> ok("", banners));
        routes.put("App/homeTopBanner", p -> ok("", banners));
        routes.put("Group/apiCourseCat", p -> ok("", categories));
        routes.put("Group/apiCourseGroupList", this::courseGroupList);
        routes.put("Group/homeGroupCourseList", this::homeGroupCourseList);
        routes.put("Search/getKeywords", this::keywords);
        routes.put("Search/apiSearchKeywords", this::search);
        // course page and player
        routes.put("Yun/groupCourseDetail", this::courseDetail);
        routes.put("Yun/apiIfUserCollect", this::ifCollect);
        routes.put("Yun/collect", this::collect);
        routes.put("Yun/apiUserIfGroup", this::ifBought);
        routes.put("Yun/videoUrlPlaySingle", this::playSingle);
        routes.put("Yun/history_recording", this::history);
        // orders, team, store
        routes.put("Yun/group_order_list", this::groupOrderList);
        routes.put("Yun/recommend_order", this::recommendOrder);
        routes.put("Yun/order_user_list", this::orderUserList);
        routes.put("Yun/subordinate_user_list", this::subordinates);
        routes.put("Yun/is_yun_store", this::isStore);
        routes.put("Yun/myindex", this::storePage);
        routes.put("Yun/ApiPartnerRechargeDataArray", p -> ok("", partner));
        routes.put("Yun/apiUserSuperiorInfo", this::superiorInfo);
        routes.put("Yun/ApiTogetherShareMultiplePoster", this::posters);
        routes.put("Yun/apiReceiveExperienceCardDetailsData", this::cardDetails);
        routes.put("Yun/apiSendUserExperienceCard", this::claimCard);
        // payment (stand-in: unpaid orders + pay parameters)
        routes.put("YunkePay/prepay", this::prepay);
        routes.put("YunkePay/apiRechargeNumber", this::recharge);
        routes.put("YunkePay/apiOpenShopStore", this::openStore);
        // balance and bank cards
        routes.put("User/apiUserwithDrawIndex", this::balance);
        routes.put("User/aipBankCardList", this::cardList);
        routes.put("User/aipBankAdd", this::addCard);
        routes.put("User/apiUserDelBank", this::deleteCard);
        routes.put("User/apiWithdrawTest", this::withdraw);
        routes.put("User/apiWithdrawDetail", this::withdrawals);
        // live
        routes.put("Zhibo/ApiImUserSig", this::userSig);
        routes.put("Zhibo/create_room", this::createRoom);
        routes.put("Zhibo/apiObtainOnlineList", this::onlineList);
        routes.put("Zhibo/ApiLiveRecordList", this::recordList);
    }

    /** The reply for c/a, or null when there is no such call. */
    synchronized Object dispatch(String c, String a, Map<String, String> p) {
        openPaidStores();
        Handler h = routes.get(c + "/" + a);
        return h == null ? null : h.handle(p);
    }

    // ---- hooks for tests ----

    /** The order_id of the order created last (prepay, recharge or open-store), or null. */
    public synchronized String lastOrderId() {
        return lastOrderId;
    }

    /**
     * An order record by order_id, or null. Billing is a stand-in: nothing here marks an order
     * paid; a test may set its "paid" as WeChat's payment notice would.
     */
    public synchronized JSONObject order(String orderId) {
        for (JSONObject o : orders) {
            if (o.getString("order_id").equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** A course's lessons (what the course page and the players are answered from), or null. */
    public synchronized JSONArray lessons(String groupId) {
        JSONObject c = course(groupId);
        return c == null ? null : c.getJSONArray("lessons");
    }

    /** Opens or closes password login (the answer of apiTestVersion); only tests call this. */
    public synchronized void setPhoneLogin(boolean open) {
        settings.put("phone_login", open);
    }

    /** Publishes a new app version (what apiUpdateVersion compares the app's version with). */
    public synchronized void releaseVersion(String version) {
        settings.put("current_version", version);
    }

    /** The SMS code last sent to phone and not yet used (what the user would read), or null. */
    public synchronized String smsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    // ---- login and account ----

    private Object testVersion(Map<String, String> p) {
        return settings.getBooleanValue("phone_login") ? ok("", null) : fail(403, "暂未开放手机号登录");
    }

    private Object updateVersion(Map<String, String> p) {
        String version = arg(p, "version");
        if (version.isEmpty()) {
            return fail(400, "缺少版本号");
        }
        if (compareVersions(version, settings.getString("current_version")) < 0) {
            return ok("", obj("status", 0, "info", settings.getString("update_info"),
                    "data", settings.getJSONArray("update_notes"), "url", settings.getString("update_url")));
        }
        return ok("", obj("status", 1, "info", "已是最新版本", "data", new JSONArray(), "url", ""));
    }

    private Object weixinLogin(Map<String, String> p) {
        String openid = arg(p, "openid");
        String unionid = arg(p, "union_id");
        if (openid.isEmpty()) {
            return fail(400, "微信授权信息不完整");
        }
        JSONObject u = null;
        for (JSONObject x : users) {
            if (openid.equals(x.getString("openid")) || !unionid.isEmpty() && unionid.equals(x.getString("unionid"))) {
                u = x;
            }
        }
        if (u == null) {
            u = newUser("", openid, unionid);
        }
        if (!arg(p, "nickname").isEmpty()) {
            u.put("nickname", arg(p, "nickname"));
        }
        if (!arg(p, "avatar").isEmpty()) {
            u.put("avatar", arg(p, "avatar"));
        }
        return login(u);
    }

    private Object phoneLogin(Map<String, String> p) {
        String phone = arg(p, "phone");
        String password = arg(p, "password");
        if (phone.isEmpty() || password.isEmpty()) {
            return fail(400, "请输入手机号和密码");
        }
        JSONObject u = userByPhone(phone);
        if (u == null || !password.equals(u.getString("password"))) {
            return fail(400, "手机号或密码错误");
        }
        return login(u);
    }

    /** Code login (注册/登录): the code sent to phone logs its user in; a new phone becomes a new user. */
    private Object verifyPhoneLogin(Map<String, String> p) {
        String phone = arg(p, "phone");
        if (!isMobile(phone)) {
            return fail(400, "请正确填写手机号");
        }
        if (!checkCode(phone, arg(p, "verify_code"))) {
            return fail(400, "验证码错误或已过期");
        }
        JSONObject u = userByPhone(phone);
        return login(u != null ? u : newUser(phone, "", ""));
    }

    private JSONObject newUser(String phone, String openid, String unionid) {
        JSONObject u = obj("uid", String.valueOf(nextUid++), "new_key", "", "phone", phone, "password", "",
                "nickname", "", "avatar", "", "openid", openid, "unionid", unionid, "is_store", "0",
                "distribution_id", "", "father_distribution", "", "superior_uid", "", "store_name", "",
                "store_avatar", "", "distribute_money", "0.00", "collects", new JSONArray(),
                "bank_cards", new JSONArray(), "withdrawals", new JSONArray());
        users.add(u);
        return u;
    }

    /** Issues a new session key and answers the user's fields (no tel when no phone is bound). */
    private Object login(JSONObject u) {
        String key = hex(32);
        sessions.put(key, u);
        String phone = u.getString("phone");
        return ok("登录成功", obj("uid", u.getString("uid"), "new_key", key, "tel", "".equals(phone) ? null : phone,
                "is_store", u.getString("is_store"), "father_code", u.getString("superior_uid"),
                "distribution_id", u.getString("distribution_id"),
                "father_distribution", u.getString("father_distribution"),
                "nickname", u.getString("nickname"), "avatar", u.getString("avatar")));
    }

    private Object sendBindingCode(Map<String, String> p) {
        JSONObject u = user(p);
        String phone = arg(p, "phone");
        if (u == null) {
            return fail(401, "请先登录");
        }
        if (!isMobile(phone)) {
            return fail(400, "请正确填写手机号");
        }
        if (phoneTaken(phone, u)) {
            return fail(400, "该手机号已被绑定");
        }
        sendCode(phone);
        return ok("发送成功", null);
    }

    private Object verifyBindingPhone(Map<String, String> p) {
        JSONObject u = user(p);
        String phone = arg(p, "phone");
        if (u == null) {
            return fail(401, "请先登录");
        }
        if (!isMobile(phone)) {
            return fail(400, "请正确填写手机号");
        }
        if (phoneTaken(phone, u)) {
            return fail(400, "该手机号已被绑定");
        }
        if (!checkCode(phone, arg(p, "verify_code"))) {
            return fail(400, "验证码错误或已过期");
        }
        u.put("phone", phone);
        return ok("绑定成功", null);
    }

    private Object sendCardCode(Map<String, String> p) {
        if (user(p) == null) {
            return fail(401, "请先登录");
        }
        return sendStoreCode(p);
    }

    private Object sendStoreCode(Map<String, String> p) {
        String phone = arg(p, "phone");
        if (!isMobile(phone)) {
            return fail(400, "请正确填写手机号");
        }
        sendCode(phone);
        return ok("发送成功", null);
    }

    /** Header of the home tab: the user's own store, else the store the user belongs to. */
    private Object storeHeader(Map<String, String> p) {
        JSONObject u = user(p);
        JSONObject store = u == null ? null : isStore(u) ? u : storeByDistribution(u.getString("father_distribution"));
        JSONObject info = store == null ? null : obj("avatar", store.getString("store_avatar"), "name", store.getString("store_name"));
        return ok("", obj("user_base_info", info));
    }

    /** Mine tab: the user's commission income from store orders and from partner/store orders. */
    private Object myCommission(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        JSONArray income = new JSONArray();
        JSONArray vip = new JSONArray();
        for (JSONObject o : paidOrdersOf(u.getString("distribution_id"))) {
            if ("course".equals(o.getString("type"))) {
                income.add(obj("nickname", o.getString("nickname"), "avatar", o.getString("avatar"),
                        "xia_store", u.getString("store_name"), "pay_time", o.getString("pay_time"),
                        "order_name", courseName(o.getString("group_id")), "distribution_money", fmt(commission(o))));
            } else {
                boolean store = "open_store".equals(o.getString("type"));
                String kind = store ? "云店" : tierName(o.getString("type_n"));
                vip.add(obj("nickname", o.getString("nickname"), "avatar", o.getString("avatar"),
                        "xia_store_name", o.getString("name") == null ? "" : o.getString("name"),
                        "xia_store_type", kind, "pay_time", o.getString("pay_time"),
                        "order_name", store ? "开通云店" : "充值" + kind, "distribution_money", fmt(commission(o))));
            }
        }
        return ok("", obj("order_all", income, "yunke_vip_order", vip));
    }

    // ---- catalogue ----

    private Object courseGroupList(Map<String, String> p) {
        String cat = arg(p, "cat_url");
        JSONArray list = new JSONArray();
        for (JSONObject c : courses()) {
            if (cat.isEmpty() ? "1".equals(c.getString("index_tui")) : cat.equals(c.getString("cat_url"))) {
                JSONObject row = pick(c, "group_id", "s_name", "group_name", "index_tui", "list_pic", "fit_age");
                row.put("virtual_num", c.getIntValue("virtual_num"));
                list.add(row);
            }
        }
        return ok("", list);
    }

    /** Home sections; each course names the sections it shows in ("home" in the data). */
    private Object homeGroupCourseList(Map<String, String> p) {
        JSONObject msg = obj("list_new", new JSONArray(), "parents_group", new JSONArray(),
                "learn_group", new JSONArray(), "new_group_lists", new JSONArray());
        for (JSONObject c : courses()) {
            for (Object section : c.getJSONArray("home")) {
                JSONObject row = pick(c, "group_id", "s_name", "group_name", "list_pic", "price", "virtual_num", "fit_age");
                row.put("count_video", String.valueOf(c.getJSONArray("lessons").size()));
                msg.getJSONArray((String) section).add(row);
            }
        }
        return ok("", msg);
    }

    private Object keywords(Map<String, String> p) {
        JSONArray list = new JSONArray();
        for (Object k : hotKeywords) {
            list.add(obj("name", k));
        }
        return ok("", list);
    }

    /** Courses whose name holds the keyword (any case), the hit wrapped in <em>…</em>. */
    private Object search(Map<String, String> p) {
        String keyword = arg(p, "keywords");
        if (keyword.isEmpty()) {
            return fail(400, "请输入搜索内容");
        }
        Pattern hit = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        JSONArray list = new JSONArray();
        for (JSONObject c : courses()) {
            Matcher m = hit.matcher(c.getString("group_name"));
            if (m.find()) {
                JSONObject row = pick(c, "group_id", "list_pic", "price", "sale_count");
                row.put("group_name", m.replaceAll("<em>$0</em>"));
                list.add(row);
            }
        }
        return list.isEmpty() ? obj("status", 404, "errorMsg", "没有找到相关课程", "msg", list) : ok("", list);
    }

    // ---- course page and player ----

    private Object courseDetail(Map<String, String> p) {
        JSONObject c = course(arg(p, "group_id"));
        if (c == null) {
            return fail(404, "该课程不存在");
        }
        JSONObject msg = new JSONObject(true);
        for (Map.Entry<String, Object> e : c.entrySet()) {
            if (e.getValue() instanceof String) {
                msg.put(e.getKey(), e.getValue());
            }
        }
        JSONArray buyers = new JSONArray();
        int buyNum = 0;
        for (JSONObject o : orders) {
            if (o.getBooleanValue("paid") && c.getString("group_id").equals(o.getString("group_id"))) {
                buyNum++;
                buyers.add(obj("avatar", o.getString("avatar")));
            }
        }
        JSONArray lessons = new JSONArray();
        for (JSONObject l : list(c, "lessons")) {
            JSONObject row = JSON.parseObject(l.toJSONString());
            row.put("group_id", c.getString("group_id"));
            lessons.add(row);
        }
        msg.put("buy_num", buyNum);
        msg.put("count_video", lessons.size());
        msg.put("user_buy_list", buyers);
        msg.put("videolist_new", lessons);
        // the store the page is seen through: the user's own, else the user's store, else the platform's
        JSONObject u = user(p);
        JSONObject store = u == null ? null : isStore(u) ? u : storeByDistribution(u.getString("father_distribution"));
        msg.put("store_list", store == null ? settings.getJSONObject("store_list")
                : obj("name", store.getString("store_name"), "weixin_image", store.getString("store_weixin_image")));
        return ok("", msg);
    }

    private Object ifCollect(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return obj("status", 401, "errorMsg", "请先登录", "info", "请先登录");
        }
        boolean on = u.getJSONArray("collects").contains(arg(p, "group_id"));
        return obj("status", on ? 1 : 0, "errorMsg", on ? "已关注" : "未关注", "info", on ? "已关注" : "未关注");
    }

    private Object collect(Map<String, String> p) {
        JSONObject u = user(p);
        String groupId = arg(p, "group_id");
        if (u == null) {
            return obj("status", 401, "errorMsg", "请先登录", "info", "请先登录");
        }
        if (course(groupId) == null) {
            return obj("status", 404, "errorMsg", "该课程不存在", "info", "该课程不存在");
        }
        JSONArray collects = u.getJSONArray("collects");
        boolean on = !collects.remove(groupId);
        if (on) {
            collects.add(groupId);
        }
        String info = on ? "关注成功" : "已取消关注";
        return obj("status", 200, "errorMsg", info, "info", info);
    }

    private Object ifBought(Map<String, String> p) {
        JSONObject u = user(p);
        String groupId = arg(p, "group_id");
        if (u == null) {
            return fail(401, "请先登录");
        }
        if (course(groupId) == null) {
            return fail(404, "该课程不存在");
        }
        return ok("", obj("res", bought(u, groupId) ? "1" : "0"));
    }

    /** A lesson's media: given when the lesson is free, bought, or the user owns a store. */
    private Object playSingle(Map<String, String> p) {
        JSONObject c = course(arg(p, "group_id"));
        JSONObject lesson = null;
        for (JSONObject l : c == null ? new ArrayList<JSONObject>() : list(c, "lessons")) {
            if (l.getString("id").equals(arg(p, "vid"))) {
                lesson = l;
            }
        }
        if (lesson == null) {
            return fail(404, "该课程不存在");
        }
        if (!"1".equals(lesson.getString("isfree"))) {
            JSONObject u = user(p);
            if (u == null) {
                return fail(401, "请先登录APP");
            }
            if (!isStore(u) && !bought(u, c.getString("group_id"))) {
                return fail(403, "购买课程后才能收看");
            }
        }
        return ok("", pick(lesson, "id", "title", "cover", "videourl", "audiourl", "shichang"));
    }

    private Object history(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        if (course(arg(p, "group_id")) == null) {
            return fail(404, "该课程不存在");
        }
        if (u.getJSONArray("history") == null) {
            u.put("history", new JSONArray());
        }
        u.getJSONArray("history").add(obj("group_id", arg(p, "group_id"), "time", now()));
        return ok("记录成功", null);
    }

    // ---- orders, team, store ----

    /**
     * The user's bought courses (collect=1: followed courses; pin=1: group-buy orders) in
     * order_list (absent when there are none), and courses not yet bought in new_group_lists.
     */
    private Object groupOrderList(Map<String, String> p) {
        JSONObject u = user(p);
        boolean pin = "1".equals(arg(p, "pin"));
        JSONArray rows = new JSONArray();
        if (u != null && "1".equals(arg(p, "collect"))) {
            for (Object id : u.getJSONArray("collects")) {
                rows.add(groupCard(course((String) id)));
            }
        } else if (u != null) {
            for (JSONObject o : orders) {
                if (o.getBooleanValue("paid") && "course".equals(o.getString("type"))
                        && u.getString("uid").equals(o.getString("uid")) && o.getBooleanValue("pin") == pin) {
                    rows.add(orderRow(o));
                }
            }
        }
        JSONArray others = new JSONArray();
        for (JSONObject c : courses()) {
            if (u == null || !bought(u, c.getString("group_id"))) {
                others.add(groupCard(c));
            }
        }
        return ok("", obj("order_list", rows, "new_group_lists", others));
    }

    /** Orders others paid through the user's store: plain ones and group-buy ones. */
    private Object recommendOrder(Map<String, String> p) {
        JSONObject u = user(p);
        JSONArray in = new JSONArray();
        JSONArray pin = new JSONArray();
        for (JSONObject o : u == null ? new ArrayList<JSONObject>() : paidOrdersOf(u.getString("distribution_id"))) {
            if (!"course".equals(o.getString("type")) || u.getString("uid").equals(o.getString("uid"))) {
                continue;
            }
            String pic = course(o.getString("group_id")).getString("list_pic");
            if (o.getBooleanValue("pin")) {
                pin.add(obj("list_pic", pic, "order_name", courseName(o.getString("group_id")),
                        "pay_time", o.getString("pay_time"), "group_id", o.getString("group_id")));
            } else {
                in.add(obj("list_pic", pic, "nickname", o.getString("nickname"), "phone", o.getString("phone"),
                        "pay_time", o.getString("pay_time"), "group_id", o.getString("group_id")));
            }
        }
        return ok("", obj("yunke_order_in", in, "yunke_order_pin", pin));
    }

    /** Buyers through the user's store, each once, with the time of their first purchase. */
    private Object orderUserList(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        Map<String, JSONObject> buyers = new LinkedHashMap<>();
        for (JSONObject o : paidOrdersOf(u.getString("distribution_id"))) {
            if (!buyers.containsKey(o.getString("uid"))) {
                buyers.put(o.getString("uid"), obj("nickname", o.getString("nickname"), "avatar", o.getString("avatar"),
                        "phone", o.getString("phone"), "is_time", o.getString("pay_time")));
            }
        }
        return ok("", obj("user_list", new JSONArray(new ArrayList<Object>(buyers.values()))));
    }

    /** Team: seeded members plus users who joined with this user's invitation code. */
    private Object subordinates(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        JSONArray all = new JSONArray();
        JSONArray vip = new JSONArray();
        List<JSONObject> members = new ArrayList<>();
        for (JSONObject t : team) {
            if (u.getString("uid").equals(t.getString("owner_uid"))) {
                members.add(t);
            }
        }
        for (JSONObject x : users) {
            if (u.getString("uid").equals(x.getString("superior_uid"))) {
                members.add(obj("nickname", x.getString("nickname"), "avatar", x.getString("avatar"),
                        "yunke_money", fmt(money(x.getString("distribute_money"))),
                        "xia_user_num", String.valueOf(countInvited(x.getString("uid"))),
                        "yunke_vip_type", isStore(x) ? "2" : "1"));
            }
        }
        for (JSONObject m : members) {
            all.add(pick(m, "nickname", "avatar", "yunke_money", "xia_user_num", "yunke_vip_type"));
            if ("2".equals(m.getString("yunke_vip_type"))) {
                vip.add(pick(m, "nickname", "avatar", "yunke_money", "xia_user_num"));
            }
        }
        // with no members the lists are left out: the app shows "暂无团队信息" only for a missing list
        return ok("", obj("user_list", all.isEmpty() ? null : all, "one_list", vip.isEmpty() ? null : vip));
    }

    /** msg.status 1 when the user owns a store, 0 when not. */
    private Object isStore(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        return ok("", obj("status", isStore(u) ? 1 : 0));
    }

    /** The user's store page (HTML): the store's name and avatar and the courses it sells. */
    private Object storePage(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null || !isStore(u)) {
            return fail(403, "您还没有开通云店");
        }
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(html(u.getString("store_name"))).append("</title></head><body><img src=\"")
                .append(html(u.getString("store_avatar"))).append("\"><h1>").append(html(u.getString("store_name")))
                .append("</h1><ul>");
        for (JSONObject c : courses()) {
            page.append("<li><img src=\"").append(html(c.getString("list_pic"))).append("\">")
                    .append(html(c.getString("group_name"))).append(" ¥").append(c.getString("price")).append("</li>");
        }
        return page.append("</ul></body></html>").toString();
    }

    private Object superiorInfo(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        JSONObject sup = userByUid(u.getString("superior_uid"));
        return ok("", obj("distribution_id_s", sup == null ? "" : sup.getString("distribution_id"),
                "distribution_user_id", sup == null ? "" : sup.getString("uid")));
    }

    private Object posters(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return obj("status", 401, "errorMsg", "请先登录", "msg", new JSONArray());
        }
        JSONArray list = new JSONArray();
        for (int i = 0; i < posters.size(); i++) {
            JSONObject row = JSON.parseObject(posters.getJSONObject(i).toJSONString());
            row.put("qr_code", settings.getString("qr_url") + u.getString("distribution_id"));
            list.add(row);
        }
        return ok("", list);
    }

    private Object cardDetails(Map<String, String> p) {
        JSONObject u = user(p);
        JSONObject msg = new JSONObject(true);
        for (Map.Entry<String, Object> e : experienceCard.entrySet()) {
            if (e.getValue() instanceof String) {
                msg.put(e.getKey(), e.getValue());
            }
        }
        JSONArray group = new JSONArray();
        for (Object id : experienceCard.getJSONArray("group")) {
            group.add(obj("group_id", id, "img", course((String) id).getString("list_pic")));
        }
        msg.put("group", group);
        msg.put("is_superior", u != null && !u.getString("superior_uid").isEmpty());
        msg.put("is_phone", u != null && !u.getString("phone").isEmpty());
        return u == null ? fail(401, "请先登录") : ok("", msg);
    }

    /** Claims the experience card, binding the phone (with its SMS code) and the inviter when missing. */
    private Object claimCard(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        if (u.getString("experience_card") != null) {
            return fail(400, "您已领取过体验卡");
        }
        String phone = arg(p, "phone");
        boolean needPhone = u.getString("phone").isEmpty();
        JSONObject inviter = userByUid(arg(p, "distribution_id_s"));
        boolean needInviter = u.getString("superior_uid").isEmpty();
        if (needPhone && !isMobile(phone)) {
            return fail(400, "请正确填写手机号");
        }
        if (needPhone && phoneTaken(phone, u)) {
            return fail(400, "该手机号已被绑定");
        }
        if (needInviter && (inviter == null || inviter == u)) {
            return fail(400, "邀约码无效");
        }
        if (needPhone && !checkCode(phone, arg(p, "yanzheng"))) {
            return fail(400, "验证码错误或已过期");
        }
        if (needPhone) {
            u.put("phone", phone);
        }
        if (needInviter) {
            joinInviter(u, inviter);
        }
        u.put("experience_card", now());
        return ok("领取成功", null);
    }

    // ---- payment ----

    private Object prepay(Map<String, String> p) {
        JSONObject u = user(p);
        JSONObject c = course(arg(p, "group_id"));
        if (u == null) {
            return payFail(401, "请先登录");
        }
        if (c == null) {
            return payFail(404, "该课程不存在");
        }
        if (bought(u, c.getString("group_id"))) {
            return payFail(400, "您已购买过该课程");
        }
        int num = arg(p, "num").matches("[1-9][0-9]{0,2}") ? Integer.parseInt(arg(p, "num")) : 1;
        JSONObject o = newOrder(u, "course", money(c.getString("price")).multiply(BigDecimal.valueOf(num)));
        o.put("group_id", c.getString("group_id"));
        o.put("num", String.valueOf(num));
        o.put("phone", p.containsKey("phone") ? arg(p, "phone") : u.getString("phone"));
        o.put("distribution_id", arg(p, "distribution_id"));
        return payParams(o);
    }

    /** Partner recharge; the form variant (phone given) also checks name, SMS code and inviter. */
    private Object recharge(Map<String, String> p) {
        JSONObject u = user(p);
        JSONObject tier = null;
        for (JSONObject t : list(partner, "select_card")) {
            if (t.getString("type_n").equals(arg(p, "type_n"))) {
                tier = t;
            }
        }
        if (u == null) {
            return payFail(401, "请先登录");
        }
        if (tier == null) {
            return payFail(400, "请选择充值档位");
        }
        JSONObject inviter = userByUid(arg(p, "distribution_id_s"));
        if (p.containsKey("phone")) {
            Object bad = storeForm(p, u, inviter, !arg(p, "distribution_id_s").isEmpty());
            if (bad != null) {
                return bad;
            }
        }
        JSONObject o = newOrder(u, "recharge", money(tier.getString("money")));
        o.put("type_n", tier.getString("type_n"));
        o.put("name", arg(p, "name").isEmpty() ? u.getString("store_name") : arg(p, "name"));
        o.put("phone", p.containsKey("phone") ? arg(p, "phone") : u.getString("phone"));
        o.put("distribution_id", inviter != null ? inviter.getString("distribution_id") : u.getString("father_distribution"));
        o.put("invite_uid", inviter == null ? "" : inviter.getString("uid"));
        return payParams(o);
    }

    private Object openStore(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return payFail(401, "请先登录");
        }
        if (isStore(u)) {
            return payFail(400, "您已开通云店");
        }
        JSONObject inviter = userByUid(arg(p, "distribution_id_s"));
        Object bad = storeForm(p, u, inviter, true);
        if (bad != null) {
            return bad;
        }
        JSONObject o = newOrder(u, "open_store", money(settings.getString("open_store_price")));
        o.put("name", arg(p, "name"));
        o.put("phone", arg(p, "phone"));
        o.put("distribution_id", inviter.getString("distribution_id"));
        o.put("invite_uid", inviter.getString("uid"));
        return payParams(o);
    }

    /** Checks the store form (phone, name, inviter, then the SMS code); null when all is well. */
    private Object storeForm(Map<String, String> p, JSONObject u, JSONObject inviter, boolean inviterNeeded) {
        if (!isMobile(arg(p, "phone"))) {
            return payFail(400, "请正确填写手机号");
        }
        if (arg(p, "name").isEmpty()) {
            return payFail(400, "请正确填写店名");
        }
        if (inviterNeeded && (inviter == null || inviter == u)) {
            return payFail(400, "邀约码无效");
        }
        if (!checkCode(arg(p, "phone"), arg(p, "verify_code"))) {
            return payFail(400, "验证码错误或已过期");
        }
        return null;
    }

    private JSONObject newOrder(JSONObject u, String type, BigDecimal total) {
        String id = "YK" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + String.format("%04d", ++orderSeq);
        JSONObject o = obj("order_id", id, "type", type, "uid", u.getString("uid"), "nickname", u.getString("nickname"),
                "avatar", u.getString("avatar"), "phone", u.getString("phone"), "num", "1", "total_money", fmt(total),
                "distribution_id", "", "pin", false, "leader_uid", "", "paid", false, "add_time", now(), "pay_time", "");
        orders.add(o);
        lastOrderId = id;
        return o;
    }

    /** WeChat app-pay parameters for an order, signed as WeChat does (MD5 over the sorted fields and the key). */
    private Object payParams(JSONObject o) {
        JSONObject wx = settings.getJSONObject("wx_pay");
        // WeChat issues prepayid from its unified-order call, tied to a merchant order it knows.
        // Here the id is random hex made up locally, so a real WeChat client cannot complete a
        // payment with these parameters.
        String prepayId = "wx" + hex(28);
        String nonce = hex(32);
        String time = now();
        String sign = md5("appid=" + wx.getString("appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + wx.getString("partnerid") + "&prepayid=" + prepayId + "&timestamp=" + time + "&key=" + wx.getString("key")).toUpperCase();
        o.put("prepayid", prepayId);
        JSONObject data = obj("appid", wx.getString("appid"), "partnerid", wx.getString("partnerid"), "prepayid", prepayId,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign,
                "order_id", o.getString("order_id"), "total_money", o.getString("total_money"));
        return obj("status", 200, "errorMsg", "下单成功", "code", 0, "msg", "下单成功", "data", data);
    }

    private static JSONObject payFail(int status, String text) {
        return obj("status", status, "errorMsg", text, "code", 1, "msg", text);
    }

    // ---- invitation QR ----

    /**
     * The invitation QR code (PNG) holding the share link of this share id (the one the app shares
     * with share_distribution_id), whatever the id, empty included.
     */
    static byte[] qrPng(String shareId) {
        String link = "http://www.course-share.example/wap.php?g=Wap&c=Yunke&a=index&share_distribution_id="
                + (shareId == null ? "" : shareId);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException("cannot make the QR code", e);
        }
    }

    // ---- balance and bank cards ----

    private Object balance(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        if (!isStore(u)) {
            return fail(403, "开通云店后才能提现");
        }
        return ok("", obj("distribute_money", u.getString("distribute_money")));
    }

    /** The user's cards; with none, msg is absent (the app then opens the add-card screen). */
    private Object cardList(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        JSONArray list = new JSONArray();
        for (JSONObject card : list(u, "bank_cards")) {
            list.add(pick(card, "id", "bank_account", "bank", "bank_number", "bank_user", "bank_phone"));
        }
        return list.isEmpty() ? fail(404, "您还没有添加银行卡") : ok("", list);
    }

    private Object addCard(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        for (String k : new String[]{"bank_account", "bank", "bank_number", "bank_user", "bank_phone"}) {
            if (arg(p, k).isEmpty()) {
                return fail(400, "请填写完整的银行卡信息");
            }
        }
        if (!arg(p, "bank_number").matches("[0-9]{12,19}")) {
            return fail(400, "请正确填写银行卡号");
        }
        for (JSONObject card : list(u, "bank_cards")) {
            if (card.getString("bank_number").equals(arg(p, "bank_number"))) {
                return fail(400, "该银行卡已添加");
            }
        }
        JSONObject card = obj("id", String.valueOf(nextCardId++), "bank_account", arg(p, "bank_account"),
                "bank", arg(p, "bank"), "bank_number", arg(p, "bank_number"), "bank_user", arg(p, "bank_user"),
                "bank_phone", arg(p, "bank_phone"));
        u.getJSONArray("bank_cards").add(card);
        return ok("添加成功", card);
    }

    private Object deleteCard(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        JSONObject card = card(u, arg(p, "id"));
        if (card == null) {
            return fail(404, "银行卡不存在");
        }
        u.getJSONArray("bank_cards").remove(card);
        return ok("删除成功", null);
    }

    /** Checks the card and the balance, lowers the balance and records the withdrawal. */
    private Object withdraw(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        if (card(u, arg(p, "id")) == null) {
            return fail(400, "请选择银行卡");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(arg(p, "cash_money"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            return fail(400, "请输入正确的提现金额");
        }
        BigDecimal balance = money(u.getString("distribute_money"));
        if (amount.compareTo(balance) > 0) {
            return fail(400, "余额不足");
        }
        u.put("distribute_money", fmt(balance.subtract(amount)));
        u.getJSONArray("withdrawals").add(obj("add_time", now(), "cash_money", fmt(amount), "card_id", arg(p, "id")));
        return ok("提现申请已提交", null);
    }

    private Object withdrawals(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        JSONArray list = new JSONArray();
        for (JSONObject w : list(u, "withdrawals")) {
            list.add(0, pick(w, "add_time", "cash_money"));
        }
        return ok("", list);
    }

    // ---- live ----

    /** An IM user signature for the user's new_key (the IM identifier), HMAC-signed with the live key. */
    private Object userSig(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        JSONObject live = settings.getJSONObject("live");
        // Tencent's UserSig is an HMAC-SHA256 over the identifier, SDKAppID, time and expiry,
        // packed as zlib-compressed JSON in a modified Base64. This string is instead the
        // colon-joined text plus MD5 of the key and that text, in URL-safe Base64 with no
        // compression. Only the stub TIMManager, which accepts any non-empty signature, takes it.
        String body = arg(p, "new_key") + ":" + live.getString("sdk_app_id") + ":" + now() + ":86400";
        String sig = Base64.getUrlEncoder().withoutPadding().encodeToString(
                (body + ":" + md5(live.getString("sig_key") + body)).getBytes(StandardCharsets.UTF_8));
        return ok("", obj("tim_usersig", sig));
    }

    /** Opens the user's live room (replacing an earlier one); apiObtainOnlineList then lists it. */
    private Object createRoom(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        if (u.getString("phone").isEmpty()) {
            return fail(400, "请先绑定手机号后再开播");
        }
        if (arg(p, "title").isEmpty()) {
            return fail(400, "请正确填写直播标题");
        }
        if (arg(p, "group_id").isEmpty()) {
            return fail(400, "缺少直播群组");
        }
        JSONObject live = settings.getJSONObject("live");
        String stream = u.getString("uid") + "_" + now();
        rooms.removeIf(r -> u.getString("uid").equals(r.getString("uid")));
        JSONObject room = obj("uid", u.getString("uid"), "title", arg(p, "title"), "avatar", u.getString("avatar"),
                "group_id", arg(p, "group_id"), "play_url_rtmp", live.getString("play_base") + stream,
                "push_url", live.getString("push_base") + stream);
        rooms.add(room);
        JSONObject msg = pick(room, "title", "push_url", "play_url_rtmp", "group_id");
        msg.put("pic", u.getString("avatar"));
        return ok("创建成功", msg);
    }

    private Object onlineList(Map<String, String> p) {
        JSONArray list = new JSONArray();
        for (JSONObject r : rooms) {
            list.add(pick(r, "title", "avatar", "play_url_rtmp", "group_id"));
        }
        return ok("", obj("response", obj("onlineInfo", list)));
    }

    private Object recordList(Map<String, String> p) {
        JSONObject u = user(p);
        if (u == null) {
            return fail(401, "请先登录");
        }
        JSONArray list = new JSONArray();
        for (JSONObject r : recordings) {
            if (u.getString("uid").equals(r.getString("uid"))) {
                list.add(pick(r, "title", "record_video_url"));
            }
        }
        return ok("", list);
    }

    // ---- shared helpers ----

    static JSONObject ok(String text, Object msg) {
        return obj("status", 200, "errorMsg", text, "msg", msg);
    }

    static JSONObject fail(int status, String text) {
        return obj("status", status, "errorMsg", text);
    }

    /** An ordered JSON object from key, value, key, value…; null values are left out of the reply. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, src.get(k));
        }
        return o;
    }

    private static String arg(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private JSONObject user(Map<String, String> p) {
        return sessions.get(arg(p, "new_key"));
    }

    private JSONObject userByUid(String uid) {
        for (JSONObject u : users) {
            if (u.getString("uid").equals(uid)) {
                return u;
            }
        }
        return null;
    }

    private JSONObject userByPhone(String phone) {
        for (JSONObject u : users) {
            if (phone.equals(u.getString("phone"))) {
                return u;
            }
        }
        return null;
    }

    private boolean phoneTaken(String phone, JSONObject self) {
        JSONObject owner = userByPhone(phone);
        return owner != null && owner != self;
    }

    private JSONObject storeByDistribution(String distributionId) {
        for (JSONObject u : users) {
            if (isStore(u) && !u.getString("distribution_id").isEmpty() && u.getString("distribution_id").equals(distributionId)) {
                return u;
            }
        }
        return null;
    }

    /** Each paid open_store order makes its user a store: a distribution id, the order's store name, the user's avatar. */
    private void openPaidStores() {
        for (JSONObject o : orders) {
            JSONObject u = userByUid(o.getString("uid"));
            if (u != null && !isStore(u) && o.getBooleanValue("paid") && "open_store".equals(o.getString("type"))) {
                u.put("is_store", "1");
                u.put("distribution_id", "D" + u.getString("uid"));
                u.put("store_name", o.getString("name"));
                u.put("store_avatar", u.getString("avatar"));
            }
        }
    }

    private static boolean isStore(JSONObject u) {
        return "1".equals(u.getString("is_store"));
    }

    private void joinInviter(JSONObject u, JSONObject inviter) {
        u.put("superior_uid", inviter.getString("uid"));
        if (u.getString("father_distribution").isEmpty()) {
            u.put("father_distribution", inviter.getString("distribution_id"));
        }
    }

    private int countInvited(String uid) {
        int n = 0;
        for (JSONObject u : users) {
            if (uid.equals(u.getString("superior_uid"))) {
                n++;
            }
        }
        return n;
    }

    private List<JSONObject> courses() {
        List<JSONObject> out = new ArrayList<>();
        addAll(out, courses);
        return out;
    }

    private JSONObject course(String groupId) {
        for (JSONObject c : courses()) {
            if (c.getString("group_id").equals(groupId)) {
                return c;
            }
        }
        return null;
    }

    private String courseName(String groupId) {
        JSONObject c = course(groupId);
        return c == null ? "" : c.getString("group_name");
    }

    private String tierName(String typeN) {
        for (JSONObject t : list(partner, "select_card")) {
            if (t.getString("type_n").equals(typeN)) {
                return t.getString("info_details_1");
            }
        }
        return "合伙人";
    }

    private JSONObject card(JSONObject u, String id) {
        for (JSONObject card : list(u, "bank_cards")) {
            if (card.getString("id").equals(id)) {
                return card;
            }
        }
        return null;
    }

    private boolean bought(JSONObject u, String groupId) {
        for (JSONObject o : orders) {
            if (o.getBooleanValue("paid") && "course".equals(o.getString("type"))
                    && u.getString("uid").equals(o.getString("uid")) && groupId.equals(o.getString("group_id"))) {
                return true;
            }
        }
        return false;
    }

    /** Paid orders credited to a store's distribution id (none for an empty id). */
    private List<JSONObject> paidOrdersOf(String distributionId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.getBooleanValue("paid") && !distributionId.isEmpty() && distributionId.equals(o.getString("distribution_id"))) {
                out.add(o);
            }
        }
        return out;
    }

    private BigDecimal commission(JSONObject o) {
        return money(o.getString("total_money")).multiply(money(settings.getString("commission_rate"))).setScale(2, RoundingMode.HALF_UP);
    }

    /** A course as the group lists show it (numbers where those beans hold int/double). */
    private JSONObject groupCard(JSONObject c) {
        JSONObject row = pick(c, "group_id", "s_name", "group_name", "store_name", "list_pic", "intro", "fit_age",
                "need_num", "concur_money", "grouphits", "virtual_num");
        row.put("hits", c.getString("grouphits"));
        row.put("price", money(c.getString("price")));
        row.put("old_price", money(c.getString("old_price")).intValue());
        row.put("sale_count", c.getIntValue("sale_count"));
        return row;
    }

    private JSONObject orderRow(JSONObject o) {
        JSONObject row = groupCard(course(o.getString("group_id")));
        row.put("order_id", o.getString("order_id"));
        row.put("order_name", courseName(o.getString("group_id")));
        row.put("uid", o.getString("uid"));
        row.put("user_id", o.getBooleanValue("pin") ? o.getString("leader_uid") : o.getString("uid"));
        row.put("num", o.getString("num"));
        row.put("total_money", money(o.getString("total_money")));
        row.put("add_time", o.getString("add_time"));
        row.put("pay_time", o.getString("pay_time"));
        row.put("paid", "1");
        return row;
    }

    /** The objects of owner's array under key. */
    private static List<JSONObject> list(JSONObject owner, String key) {
        List<JSONObject> out = new ArrayList<>();
        addAll(out, owner.getJSONArray(key));
        return out;
    }

    private static void addAll(List<JSONObject> into, JSONArray array) {
        for (int i = 0; i < array.size(); i++) {
            into.add(array.getJSONObject(i));
        }
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        long expiry = System.currentTimeMillis() + settings.getLongValue("sms_ttl_seconds") * 1000L;
        smsCodes.put(phone, new String[]{code, String.valueOf(expiry)});
        System.out.println("[短信] " + phone + " 验证码 " + code);
    }

    /** True when code is the unexpired one sent to phone; a code works once. */
    private boolean checkCode(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() > Long.parseLong(sent[1])) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private static boolean isMobile(String phone) {
        return phone.matches("1[0-9]{10}");
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parseInt(x[i]) : 0, i < y.length ? parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        return s.matches("[0-9]{1,9}") ? Integer.parseInt(s) : 0;
    }

    private static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String fmt(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    private String hex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
