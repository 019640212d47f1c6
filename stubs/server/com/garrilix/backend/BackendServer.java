package com.garrilix.backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the app's backend server, which cannot be had: a small server on the JDK's
 * com.sun.net.httpserver that answers every endpoint com.garrilix.common.network.NetworkRequest
 * calls, from its data files backend.json, idioms.json and lottery.json (beside this class), in
 * the client's envelope {"code":0,"msg":"","result":...} (code 1 and msg on a bad or refused
 * request). What the games' claims, draws and withdrawals change is kept in memory. Links in the
 * data files are paths on this server, made absolute with the host the caller used; /page/
 * answers them with a plain page.
 *
 * Start: {@code main [port]} (default 8686 or the property cdxhb.server.port), or
 * {@link #start(int)} in-process (port 0 picks a free one, see {@link #port()}).
 * New endpoint: a method (params, exchange) -> result, registered with handle(path, ...) in the
 * constructor; one handler per path.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 8686;

    /** One endpoint: the request's query and form parameters in, the envelope's result out. */
    interface Endpoint {
        Object answer(Map<String, String> params, HttpExchange exchange) throws Failure;
    }

    /** Thrown by an endpoint to answer code 1 with its message. */
    static final class Failure extends Exception {
        Failure(String message) {
            super(message);
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    /** The idioms of the reading page (data file idioms.json), in their order. */
    private final JsonArray idioms;
    /** Index in idioms of the idiom the detail endpoint last answered; "next" answers the one after it. */
    private int lastIdiom = -1;
    /** The nine-grid lottery's page and the cells it draws in turn (data file lottery.json). */
    private final JsonObject lottery;
    /** What the lottery's draws and withdrawals change while the server runs. */
    private int drawsLeft;
    private int draws;
    private BigDecimal lotteryBalance;
    private final HttpServer http;
    /** The game tasks of each type, with their claimed state kept here while the server runs. */
    private JsonObject gameTasks;
    /** The answer wallet, changed in memory by withdrawals, free lives and bindings. */
    private JsonObject wallet;

    private BackendServer(int port) throws IOException {
        data = readData("backend.json").getAsJsonObject();
        idioms = readData("idioms.json").getAsJsonArray();
        lottery = readData("lottery.json").getAsJsonObject();
        clearUser(null, null);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        handle("/tool/localIp", this::localIp);
        handle("/tool/setting", this::toolSetting);
        handle("/tool/version", this::newVersion);
        handle("/user/clear", this::clearUser);
        handle("/tool/readList", this::readList);
        handle("/tool/idiomDetail", this::idiomDetail);
        http.createContext("/img/", exchange -> send(exchange, "image/png", IDIOM_IMAGE));
        handle("/game/taskList", this::gameTaskList);
        handle("/game/takeTask", this::takeGameTask);
        handle("/answer/withdrawInfo", this::withdrawInfo);
        handle("/answer/withdraw", this::withdraw);
        handle("/answer/takeLives", this::takeLives);
        handle("/answer/signUp", this::signUp);
        handle("/user/bindWx", this::bindWx);
        handle("/user/verifyPhone", (params, exchange) -> {
            if (params.getOrDefault("token", "").isEmpty()
                    || params.getOrDefault("accessToken", "").isEmpty()) throw new Failure("手机号认证失败");
            return null;
        });
        handle("/user/checkCaptcha", (params, exchange) -> {
            if (params.getOrDefault("validate", "").isEmpty()
                    || params.getOrDefault("captcha_id", "").isEmpty()) throw new Failure("验证失败");
            return Map.of("result", true);
        });
        handle("/lottery/data", (params, exchange) -> lotteryPage());
        handle("/lottery/draw", this::lotteryDraw);
        handle("/lottery/withdraw", this::lotteryWithdraw);
        handle("/lottery/task", this::lotteryTask);
        http.createContext("/page/", exchange -> send(exchange, "text/html; charset=utf-8",
                "<html><body><p>Stand-in page " + exchange.getRequestURI().getRawPath()
                        + "</p></body></html>"));
    }

    /** Starts a server on this machine's loopback at port (0: any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL a client sets as cdxhb.api.base to reach this server. */
    public String baseUrl() {
        String host = http.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("cdxhb.server.port", DEFAULT_PORT);
        System.out.println("Backend stand-in at " + start(port).baseUrl());
    }

    private void handle(String path, Endpoint endpoint) {
        http.createContext(path, exchange -> {
            JsonObject reply = new JsonObject();
            try {
                JsonElement result = gson.toJsonTree(endpoint.answer(params(exchange), exchange));
                reply.addProperty("code", 0);
                reply.addProperty("msg", "");
                reply.add("result", result);
            } catch (Failure e) {
                reply.addProperty("code", 1);
                reply.addProperty("msg", e.getMessage());
            }
            send(exchange, "application/json; charset=utf-8", gson.toJson(reply));
        });
    }

    /** The caller's address, as this server sees it. */
    private Object localIp(Map<String, String> params, HttpExchange exchange) {
        return Map.of("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
    }

    /** The user page's entries (about list with ids 6 to 9, tap list), links made absolute. */
    private Object toolSetting(Map<String, String> params, HttpExchange exchange) {
        JsonObject setting = data.getAsJsonObject("setting").deepCopy();
        for (String list : new String[] {"aboutList", "tapList"}) {
            for (JsonElement entry : setting.getAsJsonArray(list)) {
                JsonObject o = entry.getAsJsonObject();
                o.addProperty("url", link(exchange, o.get("url").getAsString()));
            }
        }
        return setting;
    }

    /** The newest version, with is_update 1 when it is newer than the version asked about. */
    private Object newVersion(Map<String, String> params, HttpExchange exchange) throws Failure {
        String asked = params.get("version");
        if (asked == null || asked.isEmpty()) throw new Failure("version missing");
        JsonObject newest = data.getAsJsonObject("version").deepCopy();
        int newer = compareVersions(newest.get("versionname").getAsString(), asked) > 0 ? 1 : 0;
        newest.addProperty("is_update", newer);
        newest.addProperty("download_url", link(exchange, newest.get("download_url").getAsString()));
        return newest;
    }

    /** Forgets the (one) user's state: wallet, claimed tasks and lottery counts start again from the data files. */
    private synchronized Object clearUser(Map<String, String> params, HttpExchange exchange) {
        gameTasks = data.getAsJsonObject("gameTasks").deepCopy();
        wallet = data.getAsJsonObject("wallet").deepCopy();
        drawsLeft = lottery.get("cxjdj_num").getAsInt();
        draws = 0;
        lotteryBalance = BigDecimal.ZERO;
        return null;
    }

    /** The tasks of one type (1 or 2) as they stand now. */
    private synchronized Object gameTaskList(Map<String, String> params, HttpExchange exchange)
            throws Failure {
        JsonElement list = gameTasks.get(Objects.toString(params.get("type"), ""));
        if (list == null) throw new Failure("unknown task type");
        return Map.of("taskList", list.deepCopy());
    }

    /** Claims a finished task (status 1 becomes 2) and answers its reward. */
    private synchronized Object takeGameTask(Map<String, String> params, HttpExchange exchange)
            throws Failure {
        for (String type : gameTasks.keySet()) {
            for (JsonElement entry : gameTasks.getAsJsonArray(type)) {
                JsonObject task = entry.getAsJsonObject();
                if (!task.get("id").getAsString().equals(params.get("id"))) continue;
                if (task.get("status").getAsInt() != 1) throw new Failure("task not claimable");
                task.addProperty("status", 2);
                return Map.of("red", task.get("red").getAsString());
            }
        }
        throw new Failure("unknown task");
    }

    /** The answer wallet: balance, bindings, lives and the level's withdrawal rules. */
    private synchronized Object withdrawInfo(Map<String, String> params, HttpExchange exchange) {
        JsonObject info = wallet.deepCopy();
        info.addProperty("ctivity_rules_link", link(exchange, info.get("ctivity_rules_link").getAsString()));
        return info;
    }

    /**
     * A withdrawal in two stages: stage 1 checks the rule and the balance and answers an empty
     * result; stage 2 lowers the balance by the rule's amount and answers it with the tips.
     */
    private synchronized Object withdraw(Map<String, String> params, HttpExchange exchange) throws Failure {
        JsonObject rule = null;
        for (JsonElement e : wallet.getAsJsonObject("level_withdraw").getAsJsonArray("rule_list")) {
            if (e.getAsJsonObject().get("withdraw_id").getAsString().equals(params.get("withdraw_id"))) {
                rule = e.getAsJsonObject();
            }
        }
        if (rule == null || rule.get("withdraw_status").getAsInt() != 2) throw new Failure("该档位不可提现");
        BigDecimal amount = new BigDecimal(rule.get("money").getAsString());
        BigDecimal balance = new BigDecimal(wallet.get("money").getAsString());
        if (amount.compareTo(balance) > 0) throw new Failure("账户余额不足");
        if (!"2".equals(params.get("stage"))) return Map.of();
        wallet.addProperty("money", balance.subtract(amount).toPlainString());
        return Map.of("money", amount.toPlainString(),
                "withdraw_tips_title", wallet.get("withdraw_tips_title").getAsString(),
                "withdraw_tips", wallet.get("withdraw_tips").getAsString());
    }

    /** Free lives for one of today's videos. */
    private synchronized Object takeLives(Map<String, String> params, HttpExchange exchange) throws Failure {
        int videos = wallet.get("video_day_num").getAsInt();
        if (videos <= 0) throw new Failure("可领取的体力值已领取完毕！");
        wallet.addProperty("video_day_num", videos - 1);
        wallet.addProperty("lives", wallet.get("lives").getAsInt() + wallet.get("free_lives").getAsInt());
        return Map.of("lives", wallet.get("lives").getAsInt(), "video_day_num", videos - 1);
    }

    /** Signs up for the limited activity: status "1", and the wallet's bmCgStatus becomes 2. */
    private synchronized Object signUp(Map<String, String> params, HttpExchange exchange) {
        wallet.addProperty("bmCgStatus", 2);
        return Map.of("status", "1");
    }

    /** Binds WeChat with an auth code. */
    private synchronized Object bindWx(Map<String, String> params, HttpExchange exchange) throws Failure {
        if (params.getOrDefault("code", "").isEmpty()) throw new Failure("绑定微信失败");
        wallet.addProperty("bind_wx", true);
        return null;
    }

    /** The lottery page: draws left, the video's extra draws, the nine cells and the marquee. */
    private synchronized JsonObject lotteryPage() {
        JsonObject page = new JsonObject();
        page.addProperty("cxjdj_num", drawsLeft);
        for (String key : new String[] {"lingqu_ad_num", "lingqu_ad_type", "list", "lunbo"}) {
            page.add(key, lottery.get(key).deepCopy());
        }
        return page;
    }

    /**
     * One draw: the page with one draw fewer and the drawn cell as "prize", the cells of
     * drawOrder (indices into list) in turn. A cash cell adds its money to the lottery's balance.
     */
    private synchronized Object lotteryDraw(Map<String, String> params, HttpExchange exchange)
            throws Failure {
        if (drawsLeft <= 0) throw new Failure("今日抽奖次数已用完");
        JsonArray order = lottery.getAsJsonArray("drawOrder");
        JsonObject prize = lottery.getAsJsonArray("list")
                .get(order.get(draws % order.size()).getAsInt()).getAsJsonObject();
        drawsLeft--;
        draws++;
        if (prize.has("tixian_gui_ze")) {
            lotteryBalance = lotteryBalance.add(prize.getAsJsonObject("tixian_gui_ze").get("money").getAsBigDecimal());
        }
        JsonObject page = lotteryPage();
        page.add("prize", prize.deepCopy());
        return page;
    }

    /** Takes money from the lottery's balance: answers the withdrawal, with the pay type (txType) it went to. */
    private synchronized Object lotteryWithdraw(Map<String, String> params, HttpExchange exchange)
            throws Failure {
        BigDecimal money;
        int payType;
        try {
            money = new BigDecimal(params.get("money"));
            payType = Integer.parseInt(params.get("txType"));
        } catch (NullPointerException | NumberFormatException e) {
            throw new Failure("money or txType missing");
        }
        if (money.signum() <= 0 || money.compareTo(lotteryBalance) > 0) throw new Failure("余额不足");
        lotteryBalance = lotteryBalance.subtract(money);
        return Map.of("money", money.toPlainString(), "payType", payType);
    }

    /** The withdrawal task: the draws made towards need_num; its reward is not withdrawn here. */
    private synchronized Object lotteryTask(Map<String, String> params, HttpExchange exchange) {
        int need = lottery.getAsJsonObject("task").get("need_num").getAsInt();
        return Map.of("xjdrwtx", Map.of("finish_num", Math.min(draws, need), "need_num", need, "is_tx", false));
    }

    /** Compares versions number by number ("1.10" > "1.9", "v1.2" = "1.2.0"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.replaceFirst("^\\D+", "").split("\\D+");
        String[] y = b.replaceFirst("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Long.parseLong(parts[i]) : 0;
    }

    /** The reading page: every idiom's id, name, pinyin and meaning, the first also as "first". */
    private Object readList(Map<String, String> params, HttpExchange exchange) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement idiom : idioms) {
            JsonObject o = idiom.getAsJsonObject(), item = new JsonObject();
            for (String key : new String[] {"id", "name", "pinyin", "shiyi"}) item.add(key, o.get(key));
            list.add(item);
        }
        JsonObject read = new JsonObject();
        read.add("first", list.isEmpty() ? null : list.get(0));
        read.add("lis_t", gson.toJsonTree(list));
        return read;
    }

    /**
     * One idiom as {"chengyu": ...} with its four characters (word1..word4) and image link: type
     * "1" answers the idiom after the one last answered (another one each time), any other type
     * the idiom with the given id.
     */
    private synchronized Object idiomDetail(Map<String, String> params, HttpExchange exchange)
            throws Failure {
        int index = -1;
        if ("1".equals(params.get("type"))) {
            index = (lastIdiom + 1) % idioms.size();
        } else {
            for (int i = 0; i < idioms.size(); i++) {
                if (idioms.get(i).getAsJsonObject().get("id").getAsString().equals(params.get("id"))) index = i;
            }
            if (index < 0) throw new Failure("no idiom " + params.get("id"));
        }
        lastIdiom = index;
        JsonObject idiom = idioms.get(index).getAsJsonObject().deepCopy();
        int[] chars = idiom.get("name").getAsString().codePoints().toArray();
        for (int i = 0; i < 4 && i < chars.length; i++) {
            idiom.addProperty("word" + (i + 1), new String(chars, i, 1));
        }
        idiom.addProperty("img", link(exchange, "img/idiom/" + idiom.get("id").getAsString() + ".png"));
        JsonObject result = new JsonObject();
        result.add("chengyu", idiom);
        return result;
    }

    /** The idioms' image: a small solid green PNG. */
    private static final byte[] IDIOM_IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGPI2uCDFTEMLQkAAFVZgcSnaQMAAAAASUVORK5CYII=");

    /** A data file beside this class. */
    private static JsonElement readData(String file) throws IOException {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream(file), UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    private static String link(HttpExchange exchange, String path) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + path;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        String query = Objects.toString(exchange.getRequestURI().getRawQuery(), "");
        Map<String, String> params = new HashMap<>();
        for (String pair : (query + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        send(exchange, type, text.getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
