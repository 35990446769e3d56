// Stands in for the app's backend server (the doctor API v1.0) and its SMS gateway, on the JDK HTTP server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import backend.State.*;

/** The backend stand-in. Hooks for tests are the public static methods. */
public final class Backend {
    public static final String WEB = "/famous_doctor_server/test_v2/public/index.php/";
    public static final String API = WEB + "doctor/v1.0/";
    public static final String SEED = "stubs/server/seed.json";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("common/smsCode", "common/smsLogin", "common/login",
            "common/forgetPasswd", "common/checkCode", "common/area", "common/getSubjectList", "common/getChildByKey",
            "version/getVersion", "config/getConfig"));
    static final List<String> BOOKED = Arrays.asList("0", "1", "2", "5");
    static final Random RND = new Random();
    private static HttpServer server;
    private static State state;
    static String base;
    /** API names (e.g. "bill/getList") that answer HTTP 503, as a server out of reach would; reset() clears it. */
    public static final Set<String> DOWN = new HashSet<>();
    /** API names whose answers, once computed, wait until release() or reset(), as on a slow network. */
    private static final Set<String> HELD = new HashSet<>();

    private Backend() {
    }

    /** Starts the server once per JVM at the port of -Ddr.domain (default http://127.0.0.1:18080) and returns. */
    public static synchronized void start() {
        if (server != null) return;
        String domain = System.getProperty("dr.domain", "http://127.0.0.1:18080").replaceAll("/+$", "");
        base = domain;
        if (state == null) state = State.load(SEED);
        // Another class loader's copy (e.g. a second Robolectric sandbox) may already serve: leave it be.
        if (System.getProperty("backend.running") != null) return;
        int port = URI.create(domain).getPort();
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port < 0 ? 80 : port), 0);
            s.createContext("/", Backend::handle);
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, the server's dispatcher is a daemon too: it never keeps the JVM alive.
            Thread t = new Thread(s::start);
            t.setDaemon(true);
            t.start();
            t.join();
            server = s;
            System.setProperty("backend.running", domain);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in cannot listen at " + domain, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in at " + base + API);
        Thread.currentThread().join();
    }

    /** The live state; lock on Backend.class while changing it from a test. */
    public static synchronized State state() {
        if (server == null && state != null)
            throw new IllegalStateException("the running backend was loaded by another class loader (doNotAcquirePackage(\"backend\"))");
        return state;
    }

    /** Drops every change and session: the state as seeded. */
    public static synchronized void reset() {
        state();
        state = State.load(SEED);
        DOWN.clear();
        release();
    }

    /** Keeps the answers of the API (e.g. "consultant/calling") from the app until release(): a test acts first. */
    public static void hold(String name) {
        synchronized (HELD) {
            HELD.add(name);
        }
    }

    /** Lets every held answer go. */
    public static void release() {
        synchronized (HELD) {
            HELD.clear();
            HELD.notifyAll();
        }
    }

    /** Waits, outside the state's lock, while the API's answers are held. */
    static void awaitRelease(String name) {
        synchronized (HELD) {
            while (HELD.contains(name)) {
                try {
                    HELD.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** The last SMS code sent to the phone for the type ("1" login, "3" password reset, "4" phone change). */
    public static synchronized String smsCode(String phone, String type) {
        return state().sms.get(phone + "/" + type);
    }

    public static synchronized Doctor doctorByPhone(String phone) {
        return state().doctorByPhone(phone);
    }

    /** Logs the doctor in without the app: {sid, user_key}, for prefs key_user_sid / key_user_userkey. */
    public static synchronized String[] login(String phone) {
        return state().login(doctorByPhone(phone));
    }

    /** A fresh code as the PC room's login page would show it in its QR code. */
    public static synchronized String newQrCode() {
        String c = "QR" + state().next() + Integer.toHexString(RND.nextInt());
        state.qrcodes.add(c);
        return c;
    }

    /** The token the app computes (contract.md). */
    public static String token(Map<String, String> params, String userKey) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("token")) continue;
            if (b.length() > 0) b.append('&');
            b.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return md5(b + (userKey == null ? "" : userKey));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    static void handle(HttpExchange ex) throws IOException {
        Object[] r;
        try {
            r = serve(ex);
        } catch (Exception e) {
            e.printStackTrace();
            r = new Object[]{500, "application/json", err("500", "服务器错误: " + e)};
        }
        String path = ex.getRequestURI().getPath();
        if (path.startsWith(API)) awaitRelease(path.substring(API.length()));
        byte[] b = r[2] instanceof byte[] ? (byte[]) r[2] : ((String) r[2]).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (String) r[1]);
        ex.sendResponseHeaders((Integer) r[0], b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
        ex.close();
    }

    static Object[] serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = new HashMap<>();
        Map<String, Object[]> files = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = read(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, p, files);
        else form(new String(body, StandardCharsets.UTF_8), p);
        synchronized (Backend.class) {
            if (path.equals(API + "common/getIntroduce")) return page(p.get("which"));
            if (path.equals(WEB + "agreement/view")) return page(p.get("number"));
            if (path.startsWith(API)) {
                String name = path.substring(API.length());
                if (DOWN.contains(name)) return new Object[]{503, "text/plain", "unavailable"};
                String out = api(name, p, files);
                return new Object[]{out == null ? 404 : 200, "application/json;charset=utf-8",
                        out == null ? err("404", "接口不存在: " + name) : out};
            }
            byte[] f = state.files.get(path);
            if (f != null) return new Object[]{200, path.endsWith(".png") ? "image/png" : "image/jpeg", f};
            // Any /static/ path without an upload behind it answers 200 with a 32x32 PNG in one
            // colour taken from the path's hash, so the same path always gives the same colour; a
            // real file server would have no image to send for an unknown path.
            if (path.startsWith("/static/")) return new Object[]{200, "image/png", png(path)};
            // A download path that matches a seeded version answers with a short byte string
            // naming that version, not an installable Android package, so only the request and the
            // response headers behave like a real download.
            for (Version v : state.versions)
                if (path.equals(apk(v)))
                    return new Object[]{200, "application/vnd.android.package-archive",
                            ("PK\3\4 doctor app " + v.version).getBytes(StandardCharsets.UTF_8)};
            return new Object[]{404, "text/plain", "not found"};
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    /** Fields go to p; files to files as name -> {filename, bytes}. */
    static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, Object[]> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head);
            if (!n.find()) continue;
            byte[] bytes = val.getBytes(StandardCharsets.ISO_8859_1);
            if (f.find()) files.put(n.group(1), new Object[]{f.group(1), bytes});
            else p.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    static Object[] page(String key) {
        Map<String, String> pg = key == null ? null : state.pages.get(key);
        if (pg == null) return new Object[]{404, "text/html;charset=utf-8", "<html><body>页面不存在</body></html>"};
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(pg.get("title"))
                .append("</title></head><body><h3>").append(pg.get("title")).append("</h3>");
        for (String para : pg.get("body").split("\n")) b.append("<p>").append(para).append("</p>");
        return new Object[]{200, "text/html;charset=utf-8", b.append("</body></html>").toString()};
    }

    static byte[] png(String path) throws IOException {
        BufferedImage im = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics g = im.getGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 32, 32);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(im, "png", o);
        return o.toByteArray();
    }

    // ---------------------------------------------------------------- envelope and helpers

    static String ok(String message, Object data) {
        Map<String, Object> m = m("code", "200", "message", message);
        if (data != null) m.put("data", data);
        return GSON.toJson(m);
    }

    static String ok(Object data) {
        return ok("请求成功", data);
    }

    static String err(String code, String message) {
        return GSON.toJson(m("code", code, "message", message));
    }

    static String bad(String message) {
        return err("400", message);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String z(String s) {
        return s == null ? "" : s;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The first of the keys missing or empty in p, or null. */
    static String missing(Map<String, String> p, String... keys) {
        for (String k : keys) if (empty(p.get(k))) return k;
        return null;
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /** A stored path or URL as an absolute URL of this server. */
    static String url(String path) {
        if (empty(path)) return "";
        return path.startsWith("http") ? path : base + (path.startsWith("/") ? "" : "/") + path;
    }

    static List<String> urls(List<String> paths) {
        List<String> l = new ArrayList<>();
        for (String s : paths) l.add(url(s));
        return l;
    }

    static String apk(Version v) {
        return "/download/doctor_" + v.version + ".apk";
    }

    /** {total, page, rows} of one page (params page, limit). */
    static Map<String, Object> rows(List<?> all, Map<String, String> p, int defLimit) {
        int page = Math.max(1, num(p.get("page"), 1)), limit = Math.max(1, num(p.get("limit"), defLimit));
        int from = (int) Math.min(all.size(), (long) (page - 1) * limit), to = Math.min(all.size(), from + limit);
        return m("total", String.valueOf(all.size()), "page", String.valueOf(page), "rows", new ArrayList<>(all.subList(from, to)));
    }

    static boolean checkSms(String phone, String type, String code) {
        return code != null && code.equals(state.sms.get(phone + "/" + type));
    }

    /** Titles of the area tree's nodes for "code1,code2[,code3]". */
    static String areaNames(String codes) {
        StringBuilder b = new StringBuilder();
        JsonArray level = state.areas;
        for (String c : codes == null ? new String[0] : codes.split(",")) {
            JsonObject hit = null;
            for (JsonElement e : level == null ? new JsonArray() : level)
                if (c.trim().equals(e.getAsJsonObject().get("area_code").getAsString())) hit = e.getAsJsonObject();
            if (hit == null) break;
            b.append(hit.get("area_name").getAsString());
            level = hit.has("children") && hit.get("children").isJsonArray() ? hit.getAsJsonArray("children") : null;
        }
        return b.toString();
    }

    static List<String> codes(String codes) {
        List<String> l = new ArrayList<>();
        if (!empty(codes)) for (String c : codes.split(",")) l.add(c.trim());
        return l;
    }

    static JsonObject subject(JsonArray tree, String id) {
        if (tree == null || id == null) return null;
        for (JsonElement e : tree) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(o.get("id").getAsString())) return o;
            JsonObject hit = o.has("children") && o.get("children").isJsonArray() ? subject(o.getAsJsonArray("children"), id) : null;
            if (hit != null) return hit;
        }
        return null;
    }

    static Map<String, Object> webinfo(Doctor d) {
        JsonObject dep = subject(state.subjects, d.department_id);
        return m("id", d.id, "is_auth", d.is_auth, "truename", z(d.truename), "sex", d.sex == null ? "1" : d.sex,
                "birthday", z(d.birthday), "id_card", z(d.id_card), "phone", d.phone, "img", url(d.img),
                "address", z(d.address), "description", z(d.description), "createtime", z(d.createtime),
                "id_card_front", z(d.id_card_front), "id_card_back", z(d.id_card_back), "id_card_hand", z(d.id_card_hand),
                "id_card_front_url", url(d.id_card_front), "id_card_back_url", url(d.id_card_back),
                "id_card_hand_url", url(d.id_card_hand), "area_code", codes(d.area_code), "area", areaNames(d.area_code),
                "area_title", areaNames(d.area_code), "infoAreacode", codes(d.info_area_code),
                "infoarea", areaNames(d.info_area_code), "hospital", z(d.hospital), "department_id", z(d.department_id),
                "department", dep == null ? "" : dep.get("title").getAsString(), "start_time", z(d.start_time),
                "end_time", z(d.end_time), "main_diseases", z(d.main_diseases), "diseases", z(d.main_diseases),
                "good_at", z(d.good_at), "consulting_service", d.consulting_service,
                "consultation_server", d.consultation_server, "is_auto", d.is_auto,
                "doctor_enable", z(d.doctor_enable), "doctor_enable_url", url(d.doctor_enable),
                "doctor_license", z(d.doctor_license), "doctor_license_url", url(d.doctor_license),
                "doctor_job", z(d.doctor_job), "doctor_job_url", url(d.doctor_job), "org", d.org, "service", d.service);
    }

    static Map<String, Object> row(Order o) {
        Patient pt = state.patient(o.patient_id);
        return m("id", o.id, "status", o.status, "type", o.type, "date", o.date, "start_time", o.start_time,
                "end_time", o.end_time, "time_slot", o.start_time + "-" + o.end_time, "doctor_id", o.doctor_id,
                "paient_id", o.patient_id, "trade_no", z(o.orderno), "pay_amout", z(o.amount),
                "patient_name", pt.name, "patient_phone", z(pt.phone), "patient_avatar", url(pt.avatar),
                "relate", z(o.relate), "illness", z(o.illness), "formerly_illness", z(o.formerly_illness),
                "images", o.images.isEmpty() ? "" : url(o.images.get(0)), "show_images", urls(o.images),
                "createtime", z(o.createtime));
    }

    static Map<String, Object> detail(Order o) {
        Map<String, Object> m = row(o);
        Patient pt = state.patient(o.patient_id);
        Doctor d = state.doctor(o.doctor_id);
        List<Object> others = new ArrayList<>();
        for (Map.Entry<String, String> e : o.others.entrySet()) others.add(m("type", e.getKey(), "content", e.getValue()));
        m.putAll(m("step", o.step == null ? "0" : o.step, "patient_img", url(pt.avatar), "sex", pt.sex, "age", pt.age,
                "doctor_amout", z(o.amount), "doctor_hospital", d == null ? "" : z(d.hospital),
                "handle_doctor_name", d == null ? "" : z(d.truename), "org_title", d == null ? "" : z(d.hospital),
                "health", z(o.health), "others", others, "resultnote", z(o.resultnote), "remarknote", z(o.remarknote),
                "reason", z(o.reason), "call_time", z(o.call_time)));
        return m;
    }

    static List<Order> ordersOf(Doctor d) {
        List<Order> l = new ArrayList<>();
        for (Order o : state.orders) if (o.doctor_id.equals(d.id)) l.add(o);
        l.sort(Comparator.comparing((Order o) -> o.date).thenComparing(o -> o.start_time));
        return l;
    }

    /** Orders booked into the slot (same doctor, day and start). */
    static List<Order> booked(Slot s) {
        List<Order> l = new ArrayList<>();
        for (Order o : state.orders)
            if (o.doctor_id.equals(s.doctor_id) && o.date.equals(s.date) && o.start_time.equals(s.start_time)
                    && BOOKED.contains(o.status)) l.add(o);
        return l;
    }

    static List<Object> search(List<JsonObject> items, String keyword, String... fields) {
        List<Object> l = new ArrayList<>();
        for (JsonObject o : items) {
            boolean hit = empty(keyword);
            for (String f : fields) hit |= o.has(f) && o.get(f).getAsString().contains(keyword.trim());
            if (hit && l.size() < 20) l.add(o);
        }
        return l;
    }

    static void bill(Doctor d, String type, String direction, BigDecimal amount, String account) {
        Bill b = new Bill();
        b.id = state.next();
        b.doctor_id = d.id;
        b.type = type;
        b.direction = direction;
        b.amount = fmt(amount);
        b.account = account;
        b.createtime = State.now();
        state.bills.add(0, b);
        d.balance = fmt(money(d.balance).add(direction.equals("1") ? amount.negate() : amount));
    }

    static String checkPassword(String pw, String pw2) {
        if (empty(pw)) return "请输入密码";
        if (pw.length() < 6) return "密码长度不能少于6位";
        if (!pw.equals(pw2)) return "两次输入的密码不一致";
        return null;
    }

    // ---------------------------------------------------------------- the API

    /** One API call; null for an unknown path. */
    static String api(String name, Map<String, String> p, Map<String, Object[]> files) {
        String sid = p.containsKey("sid") ? p.get("sid") : "";
        String[] s = state.sessions.get(sid);
        Doctor d = s == null ? null : state.doctor(s[0]);
        if (d == null && !OPEN.contains(name)) return err("-200", empty(sid) ? "请先登录" : "登录已失效，请重新登录");
        // A session the stand-in no longer knows can't be checked: an open call then counts as without a session.
        if ((d != null || empty(sid)) && !token(p, d == null ? "" : s[1]).equals(p.get("token")))
            return err("401", "签名校验失败");
        String miss, phone = p.get("phone"), code = p.get("code");
        Order o;
        switch (name) {
            // ------------------------------------------------ accounts
            case "common/smsCode": {
                String type = z(p.get("type"));
                if (phone == null || !phone.matches("1\\d{10}")) return bad("请输入正确的手机号");
                if (!Arrays.asList("1", "2", "3", "4").contains(type)) return bad("验证码类型错误");
                if (type.equals("3") && state.doctorByPhone(phone) == null) return bad("该手机号未注册");
                if (type.equals("4") && state.doctorByPhone(phone) != null) return bad("该手机号已被使用");
                // A random code is zero-padded to six digits (42 gives "000042"), stored under
                // "phone/type" and only printed to standard output; no SMS is sent, unlike a real
                // SMS gateway, so tests read the code back through smsCode().
                String c = String.format("%06d", RND.nextInt(1000000));
                state.sms.put(phone + "/" + type, c);
                System.out.println("SMS " + phone + " " + c);
                return ok("验证码已发送", null);
            }
            case "common/smsLogin": {
                if ((miss = missing(p, "phone", "code")) != null) return bad("缺少参数 " + miss);
                if (!checkSms(phone, "1", code)) return bad("验证码错误");
                state.sms.remove(phone + "/1");
                Doctor dr = state.doctorByPhone(phone);
                if (dr == null) {   // first login registers the doctor
                    dr = new Doctor();
                    dr.id = state.next();
                    dr.phone = phone;
                    dr.sex = "1";
                    dr.createtime = State.now();
                    state.doctors.add(dr);
                }
                String[] ses = state.login(dr);
                return ok("登录成功", m("sid", ses[0], "user_key", ses[1], "set_passwd", empty(dr.password) ? "0" : "1"));
            }
            case "common/login": {
                if ((miss = missing(p, "phone", "password")) != null) return bad(miss.equals("phone") ? "请输入手机号" : "请输入密码");
                Doctor dr = state.doctorByPhone(phone);
                if (dr == null) return bad("该手机号未注册");
                if (empty(dr.password)) return bad("您还未设置密码，请使用验证码登录");
                if (!dr.password.equals(p.get("password"))) return bad("密码错误");
                String[] ses = state.login(dr);
                return ok("登录成功", m("sid", ses[0], "user_key", ses[1], "set_passwd", "1"));
            }
            case "common/checkCode":
                if ((miss = missing(p, "phone", "code")) != null) return bad("缺少参数 " + miss);
                return checkSms(phone, "3", code) ? ok("验证成功", null) : bad("验证码错误");
            case "common/forgetPasswd": {
                if ((miss = missing(p, "phone", "code")) != null) return bad("缺少参数 " + miss);
                if (!checkSms(phone, "3", code)) return bad("验证码错误");
                Doctor dr = state.doctorByPhone(phone);
                if (dr == null) return bad("该手机号未注册");
                String e = checkPassword(p.get("password"), p.get("password2"));
                if (e != null) return bad(e);
                dr.password = p.get("password");
                state.sms.remove(phone + "/3");
                return ok("密码已重置", null);
            }
            case "doctor/setPasswd": {
                String e = checkPassword(p.get("password"), p.get("password2"));
                if (e != null) return bad(e);
                d.password = p.get("password");
                return ok("设置成功", null);
            }
            case "setting/modifyPasswd": {
                if (!empty(d.password) && !d.password.equals(p.get("old_passwd"))) return bad("原密码错误");
                String e = checkPassword(p.get("new_passwd"), p.get("confirm_passwd"));
                if (e != null) return bad(e);
                d.password = p.get("new_passwd");
                return ok("修改成功", null);
            }
            case "doctor/savePhone":
                if ((miss = missing(p, "phone", "code")) != null) return bad("缺少参数 " + miss);
                if (state.doctorByPhone(phone) != null) return bad("该手机号已被使用");
                if (!checkSms(phone, "4", code)) return bad("验证码错误");
                state.sms.remove(phone + "/4");
                d.phone = phone;
                return ok("修改成功", null);
            case "doctor/writtenOff":
                state.doctors.remove(d);
                state.sessions.values().removeIf(v -> v[0].equals(d.id));
                return ok("账号已注销", null);
            case "doctor/webinfo":
                return ok(webinfo(d));
            case "doctor/realNameAuth": {
                if ((miss = missing(p, "truename", "idcard", "front_pic", "back_pic", "hold_pic", "area_code")) != null)
                    return bad("请完善认证信息: " + miss);
                String id = p.get("idcard").trim();
                if (!id.matches("\\d{17}[\\dXx]|\\d{15}")) return bad("身份证号格式错误");
                d.truename = p.get("truename").trim();
                d.id_card = id;
                if (id.length() == 18) {
                    d.birthday = id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14);
                    d.sex = (id.charAt(16) - '0') % 2 == 1 ? "1" : "2";
                }
                d.id_card_front = p.get("front_pic");
                d.id_card_back = p.get("back_pic");
                d.id_card_hand = p.get("hold_pic");
                d.area_code = p.get("area_code");
                d.address = z(p.get("address"));
                d.description = z(p.get("description"));
                d.is_auth = "1";
                return ok("认证成功", null);
            }
            case "doctor/saveDotor": {
                if (!"1".equals(d.is_auth)) return bad("请先完成实名认证");
                if ((miss = missing(p, "start_time", "end_time", "doctor_enable", "doctor_license", "doctor_job",
                        "area_code", "hospital", "department_id")) != null) return bad("请完善签约信息: " + miss);
                LocalDate a = date(p.get("start_time")), b = date(p.get("end_time"));
                if (a == null || b == null || b.isBefore(a)) return bad("签约时间错误");
                if (subject(state.subjects, p.get("department_id")) == null) return bad("科室不存在");
                d.start_time = a.toString();
                d.end_time = b.toString();
                d.doctor_enable = p.get("doctor_enable");
                d.doctor_license = p.get("doctor_license");
                d.doctor_job = p.get("doctor_job");
                d.info_area_code = p.get("area_code");
                d.hospital = p.get("hospital");
                d.department_id = p.get("department_id");
                d.main_diseases = z(p.get("main_diseases"));
                d.consulting_service = "1".equals(p.get("consulting_service")) ? "1" : "0";
                d.consultation_server = "1".equals(p.get("consultation_server")) ? "1" : "0";
                d.good_at = z(p.get("good_at"));
                d.is_existence = "1";   // under review
                return ok("提交成功，请等待审核", null);
            }
            case "doctor/isExistence":
                return ok(m("is_existence", d.is_existence));
            case "doctor/setJpushId":
                d.jpush_id = z(p.get("jpush_id"));
                return ok("设置成功", null);
            case "doctor/saveImg":
                if (empty(p.get("img"))) return bad("请选择头像");
                d.img = p.get("img");
                return ok("保存成功", null);
            case "setting/setPlanSwitch":
                d.is_auto = "1".equals(d.is_auto) ? "0" : "1";
                return ok("设置成功", d.is_auto);
            case "common/upload": {
                Object[] f = files.get("img");
                if (f == null || ((byte[]) f[1]).length == 0) return bad("请选择图片");
                String fn = (String) f[0];
                String path = "/uploads/" + LocalDate.now().toString().replace("-", "") + "/" + state.next()
                        + (fn.lastIndexOf('.') > 0 ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".jpg");
                state.files.put(path, (byte[]) f[1]);
                return ok("上传成功", m("raw_img_path", path, "lessen_img_path", path, "full_path", url(path)));
            }
            // ------------------------------------------------ dictionaries
            case "common/area":
                return ok(state.areas);
            case "common/getSubjectList":
                return ok(state.subjects);
            case "common/getChildByKey": {
                List<Object> l = new ArrayList<>();
                for (int i = 0; i < state.frequencies.size(); i++)
                    l.add(m("id", String.valueOf(i + 1), "title", state.frequencies.get(i)));
                return ok(l);
            }
            case "consultant/getDrugsList": {
                // OpenCFAct reads a drug's name as "name" (DrugBean), NewCategoryAct as "title" (CheckCateBean)
                List<Object> l = new ArrayList<>();
                for (Object found : search(state.drugs, p.get("keyword"), "name", "number")) {
                    JsonObject drug = ((JsonObject) found).deepCopy();
                    drug.addProperty("title", drug.get("name").getAsString());
                    l.add(drug);
                }
                return ok(l);
            }
            case "consultant/appcheckCateList":
                return ok(search(state.checks, p.get("keyword"), "title", "number", "classify_name"));
            case "consultant/appInspectionCateList":
                return ok(search(state.labs, p.get("keyword"), "title", "number", "classify_name"));
            case "config/getConfig":
                return ok(m("phone", state.config.get("phone"), "wechat_img", url(state.config.get("wechat_img"))));
            case "version/getVersion": {
                Version best = null;
                for (Version v : state.versions)
                    if (v.type.equals(z(p.get("type"))) && v.port.equals(z(p.get("port")))
                            && (best == null || compareVersions(v.version, best.version) > 0)) best = v;
                if (best == null) return bad("暂无版本信息");
                return ok(m("version", best.version, "content", best.content, "url", base + apk(best),
                        "type", best.type, "port", best.port));
            }
            // ------------------------------------------------ orders
            case "plan/getTimeStatus": {
                LocalDate a = date(z(p.get("start_time"))), b = date(z(p.get("end_time")));
                if (a == null || b == null || b.isBefore(a) || a.plusDays(62).isBefore(b)) return bad("日期范围错误");
                List<Object> l = new ArrayList<>();
                for (LocalDate x = a; !x.isAfter(b); x = x.plusDays(1)) {
                    boolean plan = false;
                    for (Order od : ordersOf(d))
                        plan |= od.date.equals(x.toString()) && Arrays.asList("1", "2", "5").contains(od.status);
                    l.add(m("is_plan", plan ? "1" : "0"));
                }
                return ok(l);
            }
            case "plan/index": {
                String from = p.get("start_date"), kw = p.get("keyword");
                List<Order> l = ordersOf(d);
                if (empty(from)) Collections.reverse(l);
                List<Object> out = new ArrayList<>();
                for (Order od : l) {
                    Patient pt = state.patient(od.patient_id);
                    if (!empty(from) && od.date.compareTo(from.trim()) < 0) continue;
                    if (!empty(kw) && !(pt.name.contains(kw.trim()) || z(pt.phone).contains(kw.trim())
                            || z(od.orderno).contains(kw.trim()))) continue;
                    out.add(row(od));
                }
                return ok(rows(out, p, 10));
            }
            case "plan/detail":
                o = state.order(z(p.get("id")));
                if (o == null || !o.doctor_id.equals(d.id)) return bad("订单不存在");
                return ok(detail(o));
            case "plan/confirm":
            case "plan/deny":
            case "plan/cancel": {
                o = state.order(z(p.get("id")));
                if (o == null || !o.doctor_id.equals(d.id)) return bad("订单不存在");
                boolean confirm = name.equals("plan/confirm");
                if (!((confirm || name.equals("plan/deny")) ? o.status.equals("1") : Arrays.asList("1", "2").contains(o.status)))
                    return bad("当前订单状态不能执行此操作");
                if (!confirm && z(p.get("reason")).isEmpty()) return bad("请输入原因");
                o.status = confirm ? "2" : "3";
                if (!confirm) {
                    o.reason = p.get("reason");
                    o.queued = false;
                }
                return ok(confirm ? "确认成功" : "订单已取消", null);
            }
            case "consultant/saveOrderResult": {
                o = state.order(z(p.get("plan_id")));
                if (o == null || !o.doctor_id.equals(d.id)) return bad("订单不存在");
                if (!Arrays.asList("1", "2", "3").contains(z(p.get("type")))) return bad("类型错误");
                if (!Arrays.asList("2", "5").contains(o.status)) return bad("当前订单状态不能开具");
                try {
                    if (!JsonParser.parseString(z(p.get("data"))).isJsonArray()) return bad("数据格式错误");
                } catch (Exception e) {
                    return bad("数据格式错误");
                }
                o.others.put(p.get("type"), p.get("data"));
                return ok("保存成功", null);
            }
            case "consultant/saveConsultationResult": {
                o = state.order(z(p.get("orderid")));
                if (o == null || !o.doctor_id.equals(d.id)) return bad("订单不存在");
                if (!Arrays.asList("2", "5").contains(o.status)) return bad("当前订单状态不能填写结果");
                if (empty(p.get("consultationResult"))) return bad("请填写结果");
                String health = p.get("health");
                if (health != null && !health.equals("null")) {
                    try {
                        if (!JsonParser.parseString(health).isJsonArray()) return bad("健康数据格式错误");
                    } catch (Exception e) {
                        return bad("健康数据格式错误");
                    }
                    o.health = health;
                }
                o.resultnote = p.get("consultationResult");
                if (p.containsKey("remark")) o.remarknote = p.get("remark");
                if (p.containsKey("desc")) o.relate = p.get("desc");
                if (p.containsKey("medical")) o.illness = p.get("medical");
                if (p.containsKey("medicalHistory")) o.formerly_illness = p.get("medicalHistory");
                // empty images: the complaint's images were not edited (the app sends "" then), so they stay
                if (!empty(p.get("images"))) {
                    o.images = new ArrayList<>();
                    for (String im : p.get("images").split(","))
                        if (!empty(im) && !im.trim().equals("null")) o.images.add(im.trim());
                }
                return ok("保存成功", null);
            }
            // ------------------------------------------------ video room
            case "consultant/orderlist": {
                List<Object> l = new ArrayList<>();
                for (Order od : ordersOf(d))
                    if (od.queued && od.status.equals("2")) {
                        Patient pt = state.patient(od.patient_id);
                        l.add(m("orderid", od.id, "orderno", z(od.orderno), "patient_name", pt.name, "name", pt.name,
                                "type", od.type, "icon_url", url(pt.avatar), "starttime", od.date + " " + od.start_time,
                                "endtime", od.date + " " + od.end_time, "index", l.size()));
                    }
                return ok(rows(l, p, 100).get("rows"));
            }
            case "consultant/calling":
            case "consultant/roominfo":
            case "consultant/heartbeat":
            case "consultant/startMCUMixTranscode":
            case "consultant/finish": {
                o = state.order(z(p.get("orderid")));
                if (o == null || !o.doctor_id.equals(d.id)) return bad("订单不存在");
                if (!o.status.equals("2")) return bad("订单不在待面诊状态");
                int room = 100000 + num(o.id, 0), app = num(state.config.get("sdk_app_id"), 1400000000);
                switch (name) {
                    case "consultant/calling":
                        o.calling = true;
                        o.heartbeat = System.currentTimeMillis();
                        return ok("呼叫中", null);
                    case "consultant/roominfo":
                        return ok(m("doctorid", d.id, "roomid", room, "sdkAppid", app,
                                "usersig", md5(app + "/dc_" + d.id + "/" + room + "/" + state.config.get("sdk_secret"))));
                    case "consultant/heartbeat":
                        o.heartbeat = System.currentTimeMillis();
                        return ok("ok", null);
                    case "consultant/startMCUMixTranscode":
                        o.transcoding = true;
                        return ok("ok", null);
                    default:
                        o.status = "5";
                        o.call_time = String.valueOf(Math.max(0, num(p.get("time"), 0)));
                        o.queued = o.calling = o.transcoding = false;
                        BigDecimal fee = money(o.amount);
                        if (fee != null && fee.signum() > 0) bill(d, "问诊收入", "0", fee, null);
                        return ok("问诊已结束", null);
                }
            }
            case "consultant/qrlogin":
                if (empty(code)) return bad("二维码无效");
                if (state.qrLogins.containsKey(code)) return bad("二维码已使用");
                if (!state.qrcodes.remove(code)) return bad("二维码无效或已过期");
                state.qrLogins.put(code, d.id);
                return ok("登录成功", null);
            // ------------------------------------------------ schedules
            case "doctorSchedule/getScheduleList": {
                Map<String, List<Slot>> days = new TreeMap<>();
                for (Slot x : state.schedules)
                    if (x.doctor_id.equals(d.id) && x.date.compareTo(LocalDate.now().toString()) >= 0)
                        days.computeIfAbsent(x.date, k -> new ArrayList<>()).add(x);
                String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
                List<Object> l = new ArrayList<>();
                for (Map.Entry<String, List<Slot>> e : days.entrySet()) {
                    LocalDate day = LocalDate.parse(e.getKey());
                    List<Object> slots = new ArrayList<>();
                    e.getValue().sort(Comparator.comparing(x -> x.start_time));
                    for (Slot x : e.getValue())
                        slots.add(m("id", x.id, "start_time", x.start_time, "end_time", x.end_time, "max", x.max,
                                "now", String.valueOf(booked(x).size())));
                    l.add(m("date", String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()),
                            "title", week[day.getDayOfWeek().getValue() - 1], "schedule", slots));
                }
                return ok(rows(l, p, 10));
            }
            case "doctorSchedule/delSchedule": {
                List<Slot> del = new ArrayList<>();
                if (!empty(p.get("date"))) {
                    long sec;
                    try {
                        sec = Long.parseLong(p.get("date").trim());
                    } catch (NumberFormatException e) {
                        return bad("日期错误");
                    }
                    String day = Instant.ofEpochSecond(sec).atZone(ZoneId.systemDefault()).toLocalDate().toString();
                    for (Slot x : state.schedules) if (x.doctor_id.equals(d.id) && x.date.equals(day)) del.add(x);
                } else {
                    for (Slot x : state.schedules) if (x.doctor_id.equals(d.id) && x.id.equals(p.get("id"))) del.add(x);
                }
                if (del.isEmpty()) return bad("排班不存在");
                List<Order> cancel = new ArrayList<>();
                for (Slot x : del)
                    for (Order od : booked(x)) if (!od.status.equals("5")) cancel.add(od);
                if (!cancel.isEmpty() && empty(p.get("remark"))) return bad("该时段已有预约，请填写取消原因");
                for (Order od : cancel) {
                    od.status = "3";
                    od.reason = p.get("remark");
                    od.queued = false;
                }
                state.schedules.removeAll(del);
                return ok("删除成功", null);
            }
            case "doctorSchedule/schedule": {
                LocalDate a = date(z(p.get("start_date"))), b = date(z(p.get("end_date")));
                if (a == null || b == null || b.isBefore(a)) return bad("日期错误");
                if (a.isBefore(LocalDate.now())) return bad("不能为过去的日期排班");
                if (a.plusDays(92).isBefore(b)) return bad("一次最多排班三个月");
                List<Slot> add = new ArrayList<>();
                try {
                    JsonArray rs = JsonParser.parseString(z(p.get("rows"))).getAsJsonArray();
                    if (rs.size() == 0) return bad("请添加时段");
                    for (LocalDate x = a; !x.isAfter(b); x = x.plusDays(1))
                        for (JsonElement e : rs) {
                            JsonObject r = e.getAsJsonObject();
                            Slot sl = new Slot();
                            sl.doctor_id = d.id;
                            sl.date = x.toString();
                            sl.start_time = r.get("start_time").getAsString();
                            sl.end_time = r.get("end_time").getAsString();
                            sl.max = r.get("max").getAsString();
                            add.add(sl);
                        }
                } catch (Exception e) {
                    return bad("时段数据格式错误");
                }
                for (Slot sl : add) {
                    if (!sl.start_time.matches("\\d{2}:\\d{2}") || !sl.end_time.matches("\\d{2}:\\d{2}")
                            || sl.start_time.compareTo(sl.end_time) >= 0) return bad("时段错误: " + sl.start_time + "-" + sl.end_time);
                    if (num(sl.max, 0) < 1 || num(sl.max, 0) > 99) return bad("可预约人数错误");
                    List<Slot> others = new ArrayList<>(state.schedules);
                    others.addAll(add);
                    for (Slot x : others)
                        if (x != sl && x.doctor_id.equals(d.id) && x.date.equals(sl.date)
                                && x.start_time.compareTo(sl.end_time) < 0 && sl.start_time.compareTo(x.end_time) < 0)
                            return bad(sl.date + " " + sl.start_time + "-" + sl.end_time + " 与已有时段冲突");
                }
                for (Slot sl : add) sl.id = state.next();
                state.schedules.addAll(add);
                return ok("保存成功", null);
            }
            // ------------------------------------------------ wallet
            case "wallet/getWalletInfo": {
                int done = 0;
                for (Order od : ordersOf(d)) if (od.status.equals("5")) done++;
                BigDecimal cash = BigDecimal.ZERO;
                for (Bill b : state.bills) if (b.doctor_id.equals(d.id) && b.direction.equals("1")) cash = cash.add(money(b.amount));
                return ok(m("balance", d.balance, "plan_total", String.valueOf(done), "cash_money", fmt(cash)));
            }
            case "walletJournalaccount/index": {
                List<Object> l = new ArrayList<>();
                for (Bill b : state.bills)
                    if (b.doctor_id.equals(d.id))
                        l.add(m("id", b.id, "createtime", b.createtime, "type", b.type, "direction", b.direction, "amount", b.amount));
                return ok(rows(l, p, 10));
            }
            case "cash/getCommission": {
                BigDecimal amount = money(z(p.get("money")));
                if (amount == null || amount.signum() <= 0) return bad("提现金额错误");
                return ok(m("money", fmt(amount.multiply(money(state.config.get("commission_rate"))))));
            }
            case "cash/cashApply": {
                BigDecimal amount = money(z(p.get("money")));
                String type = z(p.get("type"));
                if (amount == null || amount.signum() <= 0) return bad("提现金额错误");
                if (amount.compareTo(money(d.balance)) > 0) return bad("余额不足");
                if (!Arrays.asList("1", "2", "3").contains(type)) return bad("请选择提现方式");
                if (empty(p.get("account"))) return bad("请输入账号");
                if (type.equals("2") && empty(p.get("bank_name"))) return bad("请输入开户银行");
                String how = new String[]{"支付宝", "银行卡", "微信"}[Integer.parseInt(type) - 1];
                bill(d, "提现-" + how, "1", amount, p.get("account") + (type.equals("2")
                        ? " " + p.get("bank_name") + " " + z(p.get("branch_name")) : ""));
                return ok("提现申请已提交", null);
            }
            // ------------------------------------------------ notices, feedback
            case "notice/index": {
                List<Object> l = new ArrayList<>();
                for (Notice n : state.notices)
                    if (n.doctor_id == null || n.doctor_id.equals(d.id))
                        l.add(m("id", n.id, "title", n.title, "content", n.content, "createtime", n.createtime,
                                "avatar", url(n.avatar), "isRead", d.read.contains(n.id) ? "1" : "0"));
                return ok(rows(l, p, 10));
            }
            case "notice/isRead": {
                boolean unread = false;
                for (Notice n : state.notices)
                    unread |= (n.doctor_id == null || n.doctor_id.equals(d.id)) && !d.read.contains(n.id);
                return ok(m("is_read", unread ? "1" : "0"));
            }
            case "notice/noticeInfo":
                for (Notice n : state.notices)
                    if (n.id.equals(p.get("id")) && (n.doctor_id == null || n.doctor_id.equals(d.id))) {
                        d.read.add(n.id);
                        return ok("ok", null);
                    }
                return bad("公告不存在");
            case "feedBack/add": {
                if (empty(p.get("content"))) return bad("请输入反馈内容");
                Feedback f = new Feedback();
                f.id = state.next();
                f.doctor_id = d.id;
                f.content = p.get("content").trim();
                f.re_content = "";
                f.createtime = State.now();
                state.feedback.add(0, f);
                return ok("提交成功", null);
            }
            case "feedBack/index": {
                List<Object> l = new ArrayList<>();
                for (Feedback f : state.feedback)
                    if (f.doctor_id.equals(d.id))
                        l.add(m("id", f.id, "createtime", f.createtime, "content", f.content, "re_content", z(f.re_content)));
                return ok(rows(l, p, 10));
            }
            default:
                return null;
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i], 0) : 0, i < y.length ? num(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }
}
