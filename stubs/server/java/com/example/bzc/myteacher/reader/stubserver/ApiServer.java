/*
 * Stand-in for the app's API server (the real one can't be had). A small HTTP server on 127.0.0.1
 * that answers every endpoint the app calls from a seed data file loaded at start. All state lives
 * in memory and every answer is computed from that state and the request. Every reply is HTTP 200
 * with {"code": int, "message": str, "data": ...}; code 0 = success, 401 = no live token.
 *
 * Seed dates: any string value in the seed of the form "+Nd" / "-Nd" (also h = hours, m = minutes),
 * e.g. "-5d", is replaced at load by now plus/minus that much as "yyyy-MM-ddTHH:mm:ss", so "recent"
 * data stays recent. A user's "signedDays" are such dates ("-0d" = today); only their day counts.
 */
package com.example.bzc.myteacher.reader.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** Routing table: method, path pattern (relative to the base), handler method name. */
    private static final String[][] ROUTES = {
            {"POST", "v1/user/login", "login"},
            {"POST", "v1/user/logout", "logout"},
            {"GET", "v1/user", "user"},
            {"GET", "v1/user/attendance_book", "attendance"},
            {"GET", "v1/user/vdian/coin", "coin"},
            {"GET", "v1/user/point", "point"},
            {"GET", "v1/user/vdian/exchange/limit", "exchangeLimit"},
            {"GET", "v1/user/vdian/exchange/record", "exchangeRecord"},
            {"GET", "v1/book/comments", "comments"},
            {"GET", "v1/book/comments/current", "myComments"},
            {"GET", "v1/book/comment/(\\d+)/replies", "replies"},
            {"POST", "v1/book/comment/(\\d+)/official/reply/invite", "invite"},
            {"GET", "v1/book/(\\d+)", "bookDetail"},
            {"GET", "v1/book/(\\d+)/comment/qualification", "qualification"},
            {"GET", "v1/book/(\\d+)/pass/status", "passStatus"},
            {"POST", "v1/bookshelf_student/add", "shelfAdd"},
            {"POST", "v1/bookshelf_student/remove", "shelfRemove"},
            {"GET", "v1/tutorialDemo", "guides"},
            {"POST", "v1/tutorialDemo/(\\d+)/read", "guideRead"},
            {"GET", "v1/tutorialDemo/overview", "guideOverview"},
            {"GET", "v1/class", "classes"},
            {"GET", "v1/configs", "configs"},
            {"GET", "v1/commonpopup", "commonPopup"},
            {"GET", "v1/popupsReadTogether", "readTogetherPopups"},
            {"GET", "v1/home", "home"},
            {"GET", "v1/home/grade/update_required", "gradeRequired"},
            {"POST", "v1/home/grade/update", "gradeUpdate"},
            {"GET", "v1/home/my/classes", "myClasses"},
            {"GET", "v1/home/recently/pass", "recentPasses"},
            {"GET", "v1/home/ranking_read_limited", "userRanking"},
            {"GET", "v1/home/class/ranking_read_limited", "classRanking"},
            {"GET", "v1/home/book_list", "bookList"},
            {"GET", "v1/home/book/recommend", "newBooks"},
    };
    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern RELATIVE = Pattern.compile("([+-])(\\d+)([dhm])");

    private final String seedPath;
    private final Map<String, Integer> tokens = new HashMap<>();
    private JSONObject state;
    private HttpServer server;
    private ExecutorService executor;

    /** A failed request: answered with this code and message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: caller, path ids, params (query + body), extra top-level reply fields. */
    private static class Req {
        JSONObject user;
        String[] ids;
        JSONObject params = new JSONObject();
        JSONObject top = new JSONObject(true);
        String token;

        String param(String name) {
            Object v = params.get(name);
            return v == null ? null : String.valueOf(v);
        }

        int intParam(String name, int def) {
            String v = param(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        }

        int id() {
            return user.getIntValue("id");
        }
    }

    /** @param seedPath seed JSON file, or null for the shipped classpath resource /seed.json */
    public ApiServer(String seedPath) {
        this.seedPath = seedPath;
    }

    /** Loads the seed and starts on a free port; returns the port. */
    public int start() {
        try {
            return start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private int start(int port) throws IOException {
        byte[] seed;
        if (seedPath == null) {
            InputStream in = ApiServer.class.getResourceAsStream("/seed.json");
            if (in == null) {
                throw new IOException("seed.json not on the classpath");
            }
            seed = readAll(in);
        } else {
            seed = Files.readAllBytes(Paths.get(seedPath));
        }
        state = JSON.parseObject(new String(seed, StandardCharsets.UTF_8), Feature.OrderedField);
        resolveDates(state);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-api");
                t.setDaemon(true);
                return t;
            }
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] out = JSON.toJSONString(dispatch(exchange), SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void close() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
        }
    }

    /** The live in-memory state (the seed as changed by the requests so far). */
    public JSONObject state() {
        return state;
    }

    /** Usage: ApiServer [seed.json|-] [port] */
    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(args.length > 0 && !"-".equals(args[0]) ? args[0] : null);
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stand-in API server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- plumbing

    private JSONObject dispatch(HttpExchange ex) throws IOException {
        Req r = new Req();
        JSONObject reply = new JSONObject(true);
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "").replaceFirst("/+$", "");
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                r.params.putAll(form(query));
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (!body.isEmpty()) {
                r.params.putAll(JSON.parseObject(body));
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            String handler = null;
            for (String[] route : ROUTES) {
                Matcher m = Pattern.compile(route[1]).matcher(path);
                if (route[0].equalsIgnoreCase(ex.getRequestMethod()) && m.matches()) {
                    handler = route[2];
                    r.ids = new String[m.groupCount()];
                    for (int g = 0; g < r.ids.length; g++) {
                        r.ids[g] = m.group(g + 1);
                    }
                    break;
                }
            }
            if (handler == null) {
                throw new Fail(404, "没有这个接口: " + ex.getRequestMethod() + " " + path);
            }
            Object data;
            synchronized (this) {
                Integer uid = r.token == null ? null : tokens.get(r.token);
                r.user = uid == null ? null : find("users", "id", uid);
                if (r.user == null && !"login".equals(handler)) {
                    throw new Fail(401, "请先登录");
                }
                Method m = ApiServer.class.getDeclaredMethod(handler, Req.class);
                data = m.invoke(this, r);
            }
            reply.put("code", 0);
            reply.put("message", "success");
            reply.put("data", data);
            reply.putAll(r.top);
        } catch (Exception e) {
            Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
            reply.put("code", t instanceof Fail ? ((Fail) t).code : 500);
            reply.put("message", t instanceof Fail ? t.getMessage() : String.valueOf(t));
            reply.put("data", null);
        }
        return reply;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static Map<String, String> form(String query) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    /** Replaces the relative seed dates ("-5d", "+2h", "-30m") by absolute ones. */
    private static Object resolveDates(Object node) {
        if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                e.setValue(resolveDates(e.getValue()));
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveDates(array.get(i)));
            }
        } else if (node instanceof String) {
            Matcher m = RELATIVE.matcher((String) node);
            if (m.matches()) {
                long n = Long.parseLong(m.group(2)) * ("-".equals(m.group(1)) ? -1 : 1);
                LocalDateTime now = LocalDateTime.now().withNano(0);
                String unit = m.group(3);
                return TIME.format("d".equals(unit) ? now.plusDays(n) : "h".equals(unit) ? now.plusHours(n) : now.plusMinutes(n));
            }
        }
        return node;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /** The objects of a top-level seed array (empty when absent). */
    private List<JSONObject> all(String key) {
        JSONArray array = state.getJSONArray(key);
        List<JSONObject> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i));
            }
        }
        return list;
    }

    private JSONObject find(String key, String field, Object value) {
        for (JSONObject item : all(key)) {
            if (same(item.get(field), value)) {
                return item;
            }
        }
        return null;
    }

    private static JSONArray arr(JSONObject owner, String key) {
        if (owner.getJSONArray(key) == null) {
            owner.put(key, new JSONArray());
        }
        return owner.getJSONArray(key);
    }

    private static List<JSONObject> page(List<JSONObject> list, Req r, int limit) {
        int size = r.intParam("limit", limit);
        int from = Math.max(0, (r.intParam("page", 1) - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private static void sortDesc(List<JSONObject> list, final String field) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                Object x = a.get(field);
                Object y = b.get(field);
                if (x instanceof Number && y instanceof Number) {
                    return Double.compare(((Number) y).doubleValue(), ((Number) x).doubleValue());
                }
                return String.valueOf(y).compareTo(String.valueOf(x));
            }
        });
    }

    private JSONObject book(Object bookId) {
        JSONObject b = find("books", "bookId", bookId);
        if (b == null) {
            throw new Fail(1, "书籍不存在");
        }
        return b;
    }

    /** "1" 闯关中, "2" 闯关完成, "0" not started. */
    private String passOf(Object userId, Object bookId) {
        for (JSONObject p : all("passes")) {
            if (same(p.get("userId"), userId) && same(p.get("bookId"), bookId)) {
                return p.getString("passStatus");
            }
        }
        return "0";
    }

    private List<JSONObject> passedBooks(Object userId) {
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject b : all("books")) {
            if ("2".equals(passOf(userId, b.get("bookId")))) {
                books.add(b);
            }
        }
        return books;
    }

    /** Words (万字) of the books the user passed, to one decimal. */
    private double wordsRead(Object userId) {
        double sum = 0;
        for (JSONObject b : passedBooks(userId)) {
            sum += b.getDoubleValue("words");
        }
        return Math.round(sum * 10) / 10.0;
    }

    private JSONObject userView(JSONObject u) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "unionId", "username", "mobile", "avatar", "gradeId", "gradeValue", "schoolValue"}) {
            v.put(k, u.get(k));
        }
        v.put("studentPassCount", passedBooks(u.get("id")).size());
        v.put("studentBookCount", arr(u, "shelf").size());
        v.put("studentWordsCount", wordsRead(u.get("id")));
        return v;
    }

    private List<JSONObject> userClasses(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : all("classes")) {
            if (arr(c, "studentIds").contains(r.id())) {
                list.add(c);
            }
        }
        return list;
    }

    private JSONObject classView(JSONObject c, boolean withGrade) {
        JSONObject v = new JSONObject(true);
        v.put("classId", c.get("classId"));
        v.put("className", c.get("className"));
        v.put("classIcon", c.get("classIcon"));
        if (withGrade) {
            v.put("gradeValue", c.get("gradeValue"));
        }
        v.put("teacherName", c.get("teacherName"));
        v.put("studentCount", arr(c, "studentIds").size());
        return v;
    }

    private static LocalDateTime parseTime(String text, boolean end) {
        String t = text.trim().replace(' ', 'T');
        if (t.length() == 10) {
            t += end ? "T23:59:59" : "T00:00:00";
        }
        return LocalDateTime.parse(t.length() > 19 ? t.substring(0, 19) : t);
    }

    // ---------------------------------------------------------------- user

    private Object login(Req r) {
        for (JSONObject u : all("users")) {
            if (same(u.get("mobile"), r.param("mobile")) && same(u.get("password"), r.param("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u.getIntValue("id"));
                JSONObject data = new JSONObject(true);
                data.put("access_token", token);
                data.put("user", userView(u));
                return data;
            }
        }
        throw new Fail(1, "手机号或密码错误");
    }

    private Object logout(Req r) {
        tokens.remove(r.token);
        return null;
    }

    private Object user(Req r) {
        return userView(r.user);
    }

    /** Each day of this month up to today: 1 signed in, 2 not. */
    private Object attendance(Req r) {
        List<String> signed = new ArrayList<>();
        for (Object d : arr(r.user, "signedDays")) {
            signed.add(String.valueOf(d).substring(0, 10));
        }
        JSONObject map = new JSONObject(true);
        LocalDate today = LocalDate.now();
        for (LocalDate d = today.withDayOfMonth(1); !d.isAfter(today); d = d.plusDays(1)) {
            map.put(d.toString(), signed.contains(d.toString()) ? 1 : 2);
        }
        return map;
    }

    private Object coin(Req r) {
        JSONObject data = new JSONObject();
        data.put("totalCoinNum", r.user.get("coins"));
        return data;
    }

    private Object point(Req r) {
        JSONObject data = new JSONObject();
        data.put("usablePoint", r.user.getIntValue("points"));
        return data;
    }

    private Object exchangeLimit(Req r) {
        JSONObject data = new JSONObject(true);
        data.put("countToday", r.user.getIntValue("countToday"));
        data.put("countLimitPerDay", r.user.getIntValue("countLimitPerDay"));
        return data;
    }

    private Object exchangeRecord(Req r) {
        LocalDateTime begin = r.param("createTimeBegin") == null ? null : parseTime(r.param("createTimeBegin"), false);
        LocalDateTime end = r.param("createTimeEnd") == null ? null : parseTime(r.param("createTimeEnd"), true);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : all("exchangeRecords")) {
            LocalDateTime t = parseTime(e.getString("createTime"), false);
            if (same(e.get("userId"), r.id()) && (begin == null || !t.isBefore(begin)) && (end == null || !t.isAfter(end))) {
                list.add(e);
            }
        }
        sortDesc(list, "createTime");
        return list.isEmpty() ? null : list;
    }

    // ---------------------------------------------------------------- books

    private Object bookDetail(Req r) {
        JSONObject b = new JSONObject(true);
        b.putAll(book(r.ids[0]));
        JSONArray avatars = new JSONArray();
        for (JSONObject u : all("users")) {
            if ("2".equals(passOf(u.get("id"), b.get("bookId")))) {
                avatars.add(u.get("avatar"));
            }
        }
        b.put("b_in_bookshelf", arr(r.user, "shelf").contains(b.getIntValue("bookId")));
        b.put("personDidTotalCount", avatars.size());
        b.put("personDidAvatars", avatars);
        return b;
    }

    private List<JSONObject> commentList(Req r, boolean own) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : all("comments")) {
            if (same(c.get("bookId"), r.param("book_id")) && (r.param("commentStatus") == null || same(c.get("commentStatus"), r.param("commentStatus")))
                    && (!own || same(c.get("userId"), r.id()))) {
                JSONObject v = new JSONObject(true);
                v.putAll(c);
                boolean hasReply = false;
                for (JSONObject reply : all("replies")) {
                    hasReply |= same(reply.get("commentId"), c.get("commendId")) && same(reply.get("status"), 2);
                }
                v.put("hasReply", hasReply);
                list.add(v);
            }
        }
        sortDesc(list, "createTime");
        if ("praise".equals(r.param("sort"))) {
            sortDesc(list, "praise");
        }
        return page(list, r, 10);
    }

    private Object comments(Req r) {
        return commentList(r, false);
    }

    private Object myComments(Req r) {
        return commentList(r, true);
    }

    private Object replies(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject reply : all("replies")) {
            if (same(reply.get("commentId"), r.ids[0]) && (r.param("status") == null || same(reply.get("status"), r.param("status")))
                    && (r.param("userType") == null || same(reply.get("userType"), r.param("userType")))) {
                list.add(reply);
            }
        }
        sortDesc(list, "createTime");
        return page(list, r, 10);
    }

    /** Inviting 阅伴君's review of one's reflection costs 50 阅芽. */
    private Object invite(Req r) {
        JSONObject c = find("comments", "commendId", r.ids[0]);
        if (c == null) {
            throw new Fail(1, "读后感不存在");
        }
        int points = r.user.getIntValue("points");
        if (points < 50) {
            throw new Fail(-42001, "阅芽不足");
        }
        r.user.put("points", points - 50);
        c.put("inviteOfficialReply", 2);
        r.top.put("ok", true);
        return null;
    }

    private Object qualification(Req r) {
        return "2".equals(passOf(r.id(), book(r.ids[0]).get("bookId")));
    }

    private Object passStatus(Req r) {
        JSONObject data = new JSONObject();
        data.put("passStatus", passOf(r.id(), book(r.ids[0]).get("bookId")));
        return data;
    }

    private Object shelfAdd(Req r) {
        JSONObject b = book(r.param("book_id"));
        JSONArray shelf = arr(r.user, "shelf");
        if (!shelf.contains(b.getIntValue("bookId"))) {
            shelf.add(b.getIntValue("bookId"));
            b.put("favoriteCount", b.getIntValue("favoriteCount") + 1);
        }
        return null;
    }

    private Object shelfRemove(Req r) {
        JSONObject b = book(r.param("book_id"));
        if (arr(r.user, "shelf").remove((Object) b.getIntValue("bookId"))) {
            b.put("favoriteCount", Math.max(0, b.getIntValue("favoriteCount") - 1));
        }
        return null;
    }

    // ---------------------------------------------------------------- guides

    private Object guides(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : all("guides")) {
            if ((r.param("category") == null || same(g.get("category"), r.param("category")))
                    && (r.intParam("priority", 0) != 1 || g.getIntValue("priority") == 1)) {
                JSONObject v = new JSONObject(true);
                v.putAll(g);
                v.put("status_read", arr(r.user, "readGuides").contains(g.getIntValue("id")) ? 1 : 0);
                list.add(v);
            }
        }
        list = page(list, r, 20);
        return list.isEmpty() ? null : list;
    }

    private Object guideRead(Req r) {
        JSONObject g = find("guides", "id", r.ids[0]);
        if (g == null) {
            throw new Fail(1, "宝典不存在");
        }
        if (!arr(r.user, "readGuides").contains(g.getIntValue("id"))) {
            arr(r.user, "readGuides").add(g.getIntValue("id"));
        }
        return null;
    }

    private Object guideOverview(Req r) {
        int unread = 0;
        for (JSONObject g : all("guides")) {
            if ((r.param("category") == null || same(g.get("category"), r.param("category")))
                    && !arr(r.user, "readGuides").contains(g.getIntValue("id"))) {
                unread++;
            }
        }
        JSONObject overview = new JSONObject(true);
        overview.put("category", r.param("category") == null ? null : r.intParam("category", 0));
        overview.put("unread_count", unread);
        JSONArray data = new JSONArray();
        data.add(overview);
        return data;
    }

    // ---------------------------------------------------------------- classes, configs, popups

    private Object classes(Req r) {
        JSONArray data = new JSONArray();
        for (JSONObject c : userClasses(r)) {
            JSONObject entry = new JSONObject();
            entry.put("classInfo", classView(c, true));
            data.add(entry);
        }
        return data;
    }

    private Object myClasses(Req r) {
        JSONArray data = new JSONArray();
        for (JSONObject c : userClasses(r)) {
            data.add(classView(c, false));
        }
        return data;
    }

    private Object configs(Req r) {
        JSONArray list = r.param("key") == null ? null : state.getJSONObject("configs").getJSONArray(r.param("key"));
        if (list == null) {
            throw new Fail(1, "未知的配置项: " + r.param("key"));
        }
        return list;
    }

    private Object commonPopup(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : all("commonPopups")) {
            if (same(p.get("page"), r.param("key"))) {
                list.add(p);
            }
        }
        return list;
    }

    private Object readTogetherPopups(Req r) {
        return all("readTogetherPopups");
    }

    // ---------------------------------------------------------------- home

    private Object home(Req r) {
        int unread = 0;
        for (JSONObject m : all("messages")) {
            if (same(m.get("userId"), r.id()) && !m.getBooleanValue("read")) {
                unread++;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("userMessageCount", unread);
        data.put("banners", all("banners"));
        data.put("navButtions", all("navButtions"));
        return data;
    }

    private Object gradeRequired(Req r) {
        JSONObject data = new JSONObject(true);
        data.put("required", r.user.get("gradeTask") != null);
        data.put("taskId", r.user.get("gradeTask"));
        return data;
    }

    private Object gradeUpdate(Req r) {
        if (r.user.get("gradeTask") == null || !same(r.user.get("gradeTask"), r.param("taskId"))) {
            throw new Fail(1, "没有待修改年级的任务");
        }
        int grade = r.intParam("gradeId", 0);
        if (grade < 1 || grade > GRADES.length) {
            throw new Fail(2, "请选择一至六年级");
        }
        r.user.put("gradeId", grade);
        r.user.put("gradeValue", GRADES[grade - 1]);
        r.user.put("gradeTask", null);
        return null;
    }

    /** The caller's passed books, newest pass first. */
    private Object recentPasses(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : all("passes")) {
            if (same(p.get("userId"), r.id()) && same(p.get("passStatus"), "2")) {
                JSONObject b = book(p.get("bookId"));
                JSONObject v = new JSONObject(true);
                v.put("bookId", b.get("bookId"));
                v.put("bookName", b.get("bookName"));
                v.put("coverUrl", b.get("coverUrl"));
                v.put("passTime", p.get("passTime"));
                list.add(v);
            }
        }
        sortDesc(list, "passTime");
        return list;
    }

    private Object userRanking(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject u : all("users")) {
            JSONObject v = new JSONObject(true);
            v.put("name", u.get("username"));
            v.put("readWords", wordsRead(u.get("id")));
            v.put("avatar", u.get("avatar"));
            list.add(v);
        }
        sortDesc(list, "readWords");
        return list.subList(0, Math.min(10, list.size()));
    }

    private Object classRanking(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : all("classes")) {
            double words = 0;
            for (Object id : arr(c, "studentIds")) {
                words += wordsRead(id);
            }
            JSONObject v = new JSONObject(true);
            v.put("className", c.get("className"));
            v.put("classReadWord", Math.round(words * 10) / 10.0);
            v.put("classIcon", c.get("classIcon"));
            list.add(v);
        }
        sortDesc(list, "classReadWord");
        return list.subList(0, Math.min(10, list.size()));
    }

    /** template01 holds the asked grade's 4 read-together slots; left out when it has none. */
    private Object bookList(Req r) {
        JSONObject data = new JSONObject(true);
        JSONArray slots = state.getJSONObject("readTogether").getJSONArray(String.valueOf(r.intParam("gradeId", 1)));
        if (slots != null && !slots.isEmpty()) {
            JSONObject template = new JSONObject();
            template.put("bannerResponses", slots);
            data.put("template01", template);
        }
        return data;
    }

    private Object newBooks(Req r) {
        List<JSONObject> list = all("books");
        sortDesc(list, "createTime");
        return list;
    }
}
