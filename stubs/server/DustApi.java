// Stand-in for the app's API server: the in-memory state (seeded from seed.json) and one method
// per endpoint of net/ApiService that the app calls. Every reply is computed from the request and
// the state; replies are {"code","msg","data"} (success 200, the member endpoints 0) and the
// region endpoints {"code":0,"result":[...]}.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Answers one request per call. call sets the parameter map p and the base URL, then sends the
 * path to a handler. Handlers read and change records in the seed object and build replies with
 * obj, which drops null values. A Refusal thrown below call becomes a reply with its code and
 * message, and an unknown path gives null. Seed passwords become MD5 hex at construction, so login
 * compares hashes; login tokens map to a gov id, which user() finds with or without "Bearer ". p
 * and base change on each call, so calls must not overlap.
 */
class DustApi {
    private static final Gson GSON = new Gson();

    /** A file the app posted. */
    static class Upload {
        final String fileName, type;
        final byte[] bytes;

        Upload(String fileName, String type, byte[] bytes) {
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Ends a request with a refusal: its code and a message saying why. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final JsonObject db;                        // the seed, changed as requests arrive
    final Map<String, byte[]> files = new HashMap<>();  // served at /files/NAME
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Random random = new Random();
    private int uploads;

    // the request being answered (calls are made one at a time)
    private Map<String, String> p;
    private String base;

    DustApi(JsonObject seed) {
        db = seed;
        for (JsonObject g : list("govs")) {
            g.addProperty("password", md5(str(g, "password")));
        }
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("images").entrySet()) {
            files.put(e.getKey(), DustServer.png(64, 64, Integer.parseInt(e.getValue().getAsString(), 16)));
        }
        for (JsonObject v : list("versions")) {
            files.put(str(v, "file"), DustServer.apk(str(v, "versionName")));
        }
        for (JsonObject n : list("news")) {
            files.put("news-" + str(n, "id") + ".html", htmlPage(str(n, "title"), str(n, "details")));
        }
        for (JsonObject d : list("docs")) {
            files.put("doc-" + str(d, "type") + ".html", htmlPage(str(d, "title"), str(d, "html")));
        }
    }

    JsonObject call(String path, Map<String, String> params, String auth, Upload upload, String base) {
        this.p = params;
        this.base = base;
        try {
            switch (path) {
                case "gov/login": return login();
                case "member/sendMessageCode": return sendMessageCode();
                case "member/forgetPwd": return forgetPwd();
                case "mobile/member/getUserInfo": return reply(0, "成功", userView(user(auth)));
                case "member/getMember": return ok(userView(user(auth)));
                case "member/setMemberInfo": return setMemberInfo(user(auth));
                case "member/changePwd": return changePwd(user(auth));
                case "gov/getGovDeviceList": return govDeviceList();
                case "gov/searchNew": return searchNew();
                case "device/getByMemberId": return byMemberId();
                case "device/deviceDataV1": return deviceData();
                case "device/excessiveRecord": return excessiveRecord();
                case "device/mineWashList": return mineWashList();
                case "construction/getInspectListNOAuth": return yunweiList();
                case "gov/getInspectListByDeviceId": return inspectsOfDevice();
                case "gov/getInspectList": return inspectList();
                case "gov/finishInspect": return finishInspect();
                case "gov/pageGetDispatch": return dispatchPage();
                case "gov/getPollutionRank": return pollutionRank();
                case "device/deviceSign": return deviceSign();
                case "gov/getSignRecord": return signRecords();
                case "device/monitorReport": return monitorReport();
                case "device/reportList": return reportList();
                case "uploadFile/uploadFileForImage": return upload(upload);
                case "message/getMessages": return messages();
                case "news/getNewsDetails": return newsDetails();
                case "banner/businessBanner": return banners();
                case "update/getVersion": return version();
                case "update/getDoc": return doc();
                case "city/getProvinces": return regions("provinces", null, 0);
                case "city/getCities": return regions("cities", "provinceId", num("provincesId"));
                case "city/getDistricts": return regions("districts", "cityId", num("cityId"));
                case "city/getStreets": return regions("streets", "districtId", num("countyId"));
                default: return null;
            }
        } catch (Refusal r) {
            return reply(r.code, r.getMessage(), null);
        }
    }

    // ---- account

    private JsonObject login() {
        JsonObject g = find("govs", "account", param("account"));
        if (g == null || !str(g, "password").equals(md5(param("password")))) {
            throw new Refusal(400, "账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, g.get("id").getAsLong());
        JsonObject data = userView(g);
        data.addProperty("token", token);
        return ok(data);
    }

    private JsonObject sendMessageCode() {
        String mobile = param("mobile");
        if (find("govs", "linkMobile", mobile) == null) {
            throw new Refusal(400, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": 验证码 " + code);
        return reply(200, "验证码已发送", null);
    }

    private JsonObject forgetPwd() {
        String mobile = param("mobile");
        if (!param("code").equals(smsCodes.get(mobile))) {
            throw new Refusal(400, "验证码错误");
        }
        JsonObject g = find("govs", "linkMobile", mobile);
        g.addProperty("password", param("password"));   // the app sends the MD5
        smsCodes.remove(mobile);
        return ok(null);
    }

    private JsonObject setMemberInfo(JsonObject g) {
        long type = num("type");
        if (type != 1 && type != 2) {
            throw new Refusal(400, "不支持的修改类型: " + type);
        }
        g.addProperty(type == 1 ? "head" : "username", param("param"));
        return reply(0, "修改成功", userView(g));
    }

    private JsonObject changePwd(JsonObject g) {
        g.addProperty("password", param("password"));   // the app sends the MD5
        return reply(0, "修改成功", null);
    }

    private JsonObject user(String auth) {
        Long id = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
        if (id == null) {
            throw new Refusal(401, "登录已失效，请重新登录");
        }
        return find("govs", "id", String.valueOf(id));
    }

    private JsonObject userView(JsonObject g) {
        return obj("id", g.get("id"), "account", str(g, "account"), "username", str(g, "username"),
                "govName", str(g, "name"), "mobile", str(g, "linkMobile"), "linkMobile", str(g, "linkMobile"),
                "head", url(str(g, "head")), "provinceName", regionName("provinces", g, "provinceId"),
                "cityName", regionName("cities", g, "cityId"));
    }

    // ---- devices

    /** 0 normal, 1 over the limit, 2 offline. */
    private int status(JsonObject d) {
        if (!d.get("online").getAsBoolean() || d.get("timeout").getAsBoolean()) {
            return 2;
        }
        JsonObject r = d.getAsJsonObject("readings");
        for (JsonObject t : list("thresholds")) {
            JsonElement v = r.get(str(t, "factor"));
            if (t.get("open").getAsInt() == 1 && v != null
                    && (v.getAsDouble() > t.get("upper").getAsDouble() || v.getAsDouble() < t.get("lower").getAsDouble())) {
                return 1;
            }
        }
        return 0;
    }

    /** A device as model/ItemMyDevice reads it. */
    private JsonObject deviceView(JsonObject d) {
        JsonObject c = find("companies", "id", str(d, "memberId"));
        JsonObject r = d.getAsJsonObject("readings");
        boolean online = d.get("online").getAsBoolean();
        JsonObject v = obj("id", d.get("id"), "deviceNo", str(d, "deviceNo"), "deviceName", str(d, "deviceName"),
                "brand", str(d, "brand"), "businessId", c.get("id"), "businessName", str(c, "name"),
                "linkMobile", str(c, "linkMobile"),
                "provinceId", d.get("provinceId"), "provinceName", regionName("provinces", d, "provinceId"),
                "cityId", d.get("cityId"), "cityName", regionName("cities", d, "cityId"),
                "districtId", d.get("districtId"), "districtName", regionName("districts", d, "districtId"),
                "townId", d.get("townId"), "townName", regionName("streets", d, "townId"),
                "detailAddress", str(d, "detailAddress"), "lat", str(d, "lat"), "lng", str(d, "lng"),
                "createTime", str(d, "createTime"),
                "useDay", ChronoUnit.DAYS.between(LocalDate.parse(str(d, "createTime").substring(0, 10)), LocalDate.now()),
                "iotCardNo", str(d, "iotCardNo"), "iotCardType", str(d, "iotCardType"), "iotCardTypeName", str(d, "iotCardTypeName"),
                "isOnline", online, "onlineStatus", online ? "在线" : "离线报警",
                "alarmStatus", status(d) == 1 ? "超标报警" : "正常",
                "timeoutStatus", d.get("timeout").getAsBoolean() ? "离线报警" : "正常",
                "windDirectionName", str(r, "windDirectionName"));
        for (String k : new String[]{"pm25", "pm10", "noise", "temperature", "humidity", "windSpeed", "windPower"}) {
            v.addProperty(k, Math.round(r.get(k).getAsDouble()));
        }
        return v;
    }

    private List<JsonObject> govDevices(JsonObject gov) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list("devices")) {
            if (str(find("companies", "id", str(d, "memberId")), "govId").equals(str(gov, "id"))) {
                out.add(d);
            }
        }
        return out;
    }

    private JsonObject govDeviceList() {
        List<JsonObject> all = govDevices(gov());
        long queryType = num("queryType");
        int[] counts = new int[3];
        JsonArray list = new JsonArray();
        for (JsonObject d : all) {
            int s = status(d);
            counts[s]++;
            if (s == queryType || queryType < 0 || queryType > 2) {
                list.add(deviceView(d));
            }
        }
        return ok(obj("allCount", all.size(), "normalCount", counts[0], "alarmStatusCount", counts[1],
                "timeoutStatusCount", counts[2], "count", list.size(), "list", list));
    }

    private JsonObject searchNew() {
        String keyword = p.getOrDefault("keyword", "").toLowerCase();
        JsonArray list = new JsonArray();
        int normal = 0, alarm = 0;
        for (JsonObject d : govDevices(gov())) {
            if (str(d, "deviceNo").toLowerCase().contains(keyword) || str(d, "deviceName").toLowerCase().contains(keyword)) {
                list.add(deviceView(d));
                normal += status(d) == 0 ? 1 : 0;
                alarm += status(d) == 1 ? 1 : 0;
            }
        }
        return ok(obj("DtoList", list, "count", list.size(), "zc", normal, "bj", alarm));
    }

    private JsonObject byMemberId() {
        JsonObject c = find("companies", "id", String.valueOf(num("memberId")));
        if (c == null) {
            throw new Refusal(400, "企业不存在");
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject d : list("devices")) {
            if (str(d, "memberId").equals(str(c, "id"))) {
                views.add(deviceView(d));
            }
        }
        return ok(page(views));
    }

    private JsonObject deviceData() {
        JsonObject d = device();
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("readings").entrySet()) {
            data.addProperty(e.getKey(), e.getValue().getAsString());
        }
        return ok(obj("deviceData", data, "deviceInfo", deviceView(d)));
    }

    private JsonObject excessiveRecord() {
        JsonObject factors = new JsonObject();
        for (JsonObject t : list("thresholds")) {
            factors.add(str(t, "factor"), obj("id", t.get("id"), "factorName", str(t, "name"), "factorType", str(t, "factor"),
                    "lowerLimit", t.get("lower"), "upperLimit", t.get("upper"), "openCloseType", t.get("open"),
                    "remarks", str(t, "remarks")));
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject e : newestFirst("excessive", "deviceNo", str(device(), "deviceNo"))) {
            JsonObject v = e.deepCopy();
            v.addProperty("id", str(e, "id"));
            v.add("detectionFactorMap", factors);
            views.add(v);
        }
        return ok(page(views));
    }

    // ---- maintenance, cleaning, inspections, dispatch tasks

    private JsonObject mineWashList() {
        JsonArray list = new JsonArray();
        for (JsonObject c : newestFirst("cleans", "deviceNo", str(device(), "deviceNo"))) {
            list.add(obj("deviceNo", str(c, "deviceNo"), "memberName", str(c, "memberName"),
                    "content", str(c, "content"), "createTime", str(c, "createTime")));
        }
        return ok(list);
    }

    private JsonObject yunweiList() {
        JsonObject d = device();
        JsonArray list = new JsonArray();
        for (JsonObject y : newestFirst("yunwei", "deviceNo", str(d, "deviceNo"))) {
            list.add(obj("id", y.get("id"), "deviceId", d.get("id"), "deviceNo", str(y, "deviceNo"),
                    "memberName", str(y, "memberName"), "content", str(y, "content"),
                    "imgs", url(str(y, "imgs")), "createTime", str(y, "createTime")));
        }
        return ok(obj("list", list));
    }

    private JsonObject inspectsOfDevice() {
        JsonObject d = device();
        JsonArray list = new JsonArray();
        for (JsonObject i : newestFirst("inspections", "deviceId", str(d, "id"))) {
            JsonObject g = find("govs", "id", str(i, "govId"));
            list.add(obj("id", i.get("id"), "deviceId", d.get("id"), "deviceNo", str(d, "deviceNo"),
                    "govId", i.get("govId"), "memberId", g.get("id"), "memberName", str(g, "username"),
                    "content", str(i, "content"), "imgs", url(str(i, "imgs")), "createTime", str(i, "createTime")));
        }
        return ok(obj("list", list));
    }

    private JsonObject inspectList() {
        JsonObject g = gov();
        String deviceId = String.valueOf(num("deviceId"));
        JsonArray list = new JsonArray();
        for (JsonObject i : newestFirst("inspections", "govId", str(g, "id"))) {
            if (str(i, "deviceId").equals(deviceId)) {
                list.add(obj("id", i.get("id"), "content", str(i, "content"), "createTime", str(i, "createTime"),
                        "imgs", url(str(i, "imgs"))));
            }
        }
        return ok(obj("list", list));
    }

    private JsonObject finishInspect() {
        JsonObject g = gov();
        JsonObject d = find("devices", "id", String.valueOf(num("deviceId")));
        if (d == null) {
            throw new Refusal(400, "设备不存在");
        }
        JsonObject task = null;
        if (p.containsKey("dispatchId")) {
            task = find("dispatches", "id", String.valueOf(num("dispatchId")));
            if (task == null || !str(task, "govId").equals(str(g, "id"))) {
                throw new Refusal(400, "派单不存在");
            }
        }
        JsonObject inspection = obj("id", nextId("inspections"), "govId", g.get("id"), "deviceId", d.get("id"),
                "content", p.getOrDefault("content", ""), "imgs", p.getOrDefault("imgs", ""), "createTime", now());
        if (task != null) {
            inspection.add("dispatchId", task.get("id"));
            task.addProperty("status", 1);
            task.addProperty("updateTime", now());
        }
        db.getAsJsonArray("inspections").add(inspection);
        return ok(obj("id", inspection.get("id")));
    }

    private JsonObject dispatchPage() {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject t : newestFirst("dispatches", "govId", str(gov(), "id"))) {
            JsonObject d = find("devices", "id", str(t, "deviceId"));
            JsonObject c = find("companies", "id", str(d, "memberId"));
            views.add(obj("id", t.get("id"), "dispatchNo", str(t, "dispatchNo"), "deviceId", d.get("id"),
                    "deviceNo", str(d, "deviceNo"), "memberName", str(c, "name"), "memberLinkName", str(c, "linkName"),
                    "linkMobile", str(c, "linkMobile"), "lawName", str(t, "lawName"), "lawLinkMobile", str(t, "lawLinkMobile"),
                    "comments", str(t, "comments"), "status", t.get("status"),
                    "createTime", str(t, "createTime"), "updateTime", str(t, "updateTime")));
        }
        return ok(page(views));
    }

    // ---- rank, sign-in, check reports

    private JsonObject pollutionRank() {
        JsonObject g = gov();
        List<JsonObject> ranks = new ArrayList<>();
        for (JsonObject c : list("companies")) {
            if (!str(c, "govId").equals(str(g, "id"))) {
                continue;
            }
            JsonArray devices = new JsonArray();
            double pm25 = 0, pm10 = 0, noise = 0;
            for (JsonObject d : list("devices")) {
                if (str(d, "memberId").equals(str(c, "id"))) {
                    JsonObject r = d.getAsJsonObject("readings");
                    pm25 += r.get("pm25").getAsDouble();
                    pm10 += r.get("pm10").getAsDouble();
                    noise += r.get("noise").getAsDouble();
                    devices.add(deviceView(d));
                }
            }
            int n = devices.size();
            if (n > 0) {
                ranks.add(obj("id", c.get("id"), "name", str(c, "name"), "deviceSum", n, "pm25", pm25 / n,
                        "pm25Avg", Math.round(pm25 / n), "pm10Avg", Math.round(pm10 / n), "noiseAvg", Math.round(noise / n),
                        "deviceList", devices));
            }
        }
        ranks.sort((a, b) -> Double.compare(b.get("pm25").getAsDouble(), a.get("pm25").getAsDouble()));
        JsonArray data = new JsonArray();
        for (JsonObject r : ranks) {
            r.remove("pm25");
            data.add(r);
        }
        return ok(data);
    }

    private JsonObject deviceSign() {
        JsonObject d = device();
        JsonObject g = gov();
        JsonObject sign = obj("deviceNo", str(d, "deviceNo"), "govId", g.get("id"), "createTime", now());
        db.getAsJsonArray("signs").add(sign);
        return ok(signView(sign));
    }

    private JsonObject signRecords() {
        JsonArray list = new JsonArray();
        for (JsonObject s : newestFirst("signs", "govId", str(gov(), "id"))) {
            list.add(signView(s));
        }
        return ok(list);
    }

    private JsonObject signView(JsonObject s) {
        JsonObject d = find("devices", "deviceNo", str(s, "deviceNo"));
        return obj("deviceNo", str(s, "deviceNo"), "createTime", str(s, "createTime"),
                "govName", str(find("govs", "id", str(s, "govId")), "name"),
                "merchants", str(find("companies", "id", str(d, "memberId")), "name"));
    }

    private JsonObject monitorReport() {
        JsonObject report = obj("deviceNo", str(device(), "deviceNo"), "personName", param("name"),
                "describe", param("describe"), "time", now());
        db.getAsJsonArray("reports").add(report);
        return ok(report);
    }

    private JsonObject reportList() {
        return ok(page(newestFirst("reports", "deviceNo", str(device(), "deviceNo"))));
    }

    // ---- files, messages, news, banners, versions, documents, regions

    private JsonObject upload(Upload up) {
        if (up == null) {
            throw new Refusal(400, "没有收到文件 imgFile");
        }
        String ext = up.type.contains("png") ? ".png" : up.type.contains("jpeg") ? ".jpg"
                : up.fileName.matches(".*\\.\\w+$") ? up.fileName.substring(up.fileName.lastIndexOf('.')) : ".bin";
        String name = "upload-" + (++uploads) + ext;
        files.put(name, up.bytes);
        return ok(obj("fileUrl", url(name), "fileName", name));
    }

    private JsonObject messages() {
        JsonArray list = new JsonArray();
        for (JsonObject m : newestFirst("messages", null, null)) {
            list.add(m);
        }
        return ok(list);
    }

    private JsonObject newsDetails() {
        JsonObject n = find("news", "id", String.valueOf(num("newsId")));
        if (n == null) {
            throw new Refusal(400, "资讯不存在");
        }
        return ok(obj("id", n.get("id"), "title", str(n, "title"), "createTime", str(n, "createTime"),
                "details", str(n, "details").replace("{base}", base), "url", url("news-" + str(n, "id") + ".html")));
    }

    private JsonObject banners() {
        JsonArray list = new JsonArray();
        for (JsonObject b : list("banners")) {
            list.add(obj("id", b.get("id"), "title", str(b, "title"), "picUrl", url(str(b, "pic")),
                    "contentUrl", url(str(b, "content"))));
        }
        return ok(list);
    }

    private JsonObject version() {
        JsonObject v = find("versions", "type", String.valueOf(num("type")));
        if (v == null) {
            throw new Refusal(400, "没有该类型的版本信息");
        }
        double megabytes = files.get(str(v, "file")).length / 1048576.0;
        return ok(obj("versionCode", v.get("versionCode"), "versionName", str(v, "versionName"),
                "versionContent", str(v, "versionContent"), "isForced", v.get("isForced"),
                "size", String.format(Locale.ROOT, "%.2f", Math.max(0.01, megabytes)), "url", url(str(v, "file"))));
    }

    private JsonObject doc() {
        JsonObject d = find("docs", "type", String.valueOf(num("type")));
        if (d == null) {
            throw new Refusal(400, "没有该类型的文档");
        }
        return ok(obj("type", d.get("type"), "title", str(d, "title"), "url", url("doc-" + str(d, "type") + ".html")));
    }

    private JsonObject regions(String name, String parentKey, long parentId) {
        JsonArray result = new JsonArray();
        for (JsonObject r : list(name)) {
            if (parentKey == null || str(r, parentKey).equals(String.valueOf(parentId))) {
                result.add(obj("id", r.get("id"), "name", str(r, "name")));
            }
        }
        return obj("code", 0, "msg", "成功", "result", result);
    }

    // ---- helpers

    static JsonObject reply(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static JsonObject ok(Object data) {
        return reply(200, "成功", data);
    }

    /** A JSON object of key, value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
            }
        }
        return o;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            if (o.has(key) && str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The records of a list (all, or those whose key has value), newest (last added) first. */
    private List<JsonObject> newestFirst(String name, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (key == null || str(o, key).equals(value)) {
                out.add(o);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** The pageNo-th page (from 1) of pageSize items; the whole list when pageNo is not sent. */
    private JsonArray page(List<JsonObject> items) {
        int size = p.containsKey("pageSize") ? (int) num("pageSize") : items.size();
        int from = p.containsKey("pageNo") ? (int) Math.max(0, (num("pageNo") - 1) * size) : 0;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private long nextId(String name) {
        long max = 0;
        for (JsonObject o : list(name)) {
            max = Math.max(max, o.get("id").getAsLong());
        }
        return max + 1;
    }

    private JsonObject gov() {
        JsonObject g = find("govs", "id", String.valueOf(num("govId")));
        if (g == null) {
            throw new Refusal(400, "单位不存在");
        }
        return g;
    }

    private JsonObject device() {
        JsonObject d = find("devices", "deviceNo", param("deviceNo"));
        if (d == null) {
            throw new Refusal(400, "设备不存在: " + p.get("deviceNo"));
        }
        return d;
    }

    private String param(String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new Refusal(400, "缺少参数 " + key);
        }
        return v;
    }

    private long num(String key) {
        try {
            return Long.parseLong(param(key));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "参数 " + key + " 不是数字");
        }
    }

    private String regionName(String list, JsonObject o, String key) {
        JsonObject r = find(list, "id", str(o, key));
        return r == null ? "" : str(r, "name");
    }

    /** Full URLs of comma-separated file names; URLs already full are kept. */
    private String url(String names) {
        if (names == null || names.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String n : names.split(",")) {
            sb.append(sb.length() > 0 ? "," : "").append(n.startsWith("http") ? n : base + "/files/" + n);
        }
        return sb.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static byte[] htmlPage(String title, String html) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
