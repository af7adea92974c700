// Local stand-in for the app's API server (used by the app's tests and the start command):
// HTTP plumbing and the routing of every ApiService path to the rules in State.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final String baseUrl;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/server/data");
        StubServer s = start(port, data);
        System.out.println("StubServer listening on " + s.baseUrl());
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free one) with the seed in dataDir. */
    public static StubServer start(int port, Path dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    private StubServer(int port, Path dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state = new State(baseUrl, dataDir);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Lets a test move the server's clock (daily sign-in, timestamps). */
    public void setClock(Clock clock) {
        synchronized (state) { state.clock = clock; }
    }

    // ---------------------------------------------------------------- request plumbing

    /** The inputs of one call: query and form values, the caller's token, an uploaded file. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        String token;
        byte[] file;
        String fileName;

        String p(String k) { return p.getOrDefault(k, ""); }

        int i(String k, int def) { return State.parseInt(p.get(k), def); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("media/") || path.startsWith("files/")) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req();
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            r.token = ex.getRequestHeaders().getFirst("token");
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            if (type.startsWith("application/x-www-form-urlencoded")) parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
            else if (type.startsWith("multipart/form-data")) parseMultipart(body, type, r);
            if (path.startsWith("youtube/v3/")) {
                youtube(ex, path, r, ex.getRequestHeaders().getFirst("Authorization"));
                return;
            }
            if (path.equals("videoDetail")) {
                sendPage(ex, r.p("videoId"));
                return;
            }
            JsonObject reply;
            int code = 200;
            synchronized (state) {
                try {
                    JsonElement data = route(ex.getRequestMethod() + " " + path, r);
                    if (data == null) {
                        code = 404;
                        reply = Json.envelope(0, "Unknown endpoint: " + ex.getRequestMethod() + " /" + path, null);
                    } else {
                        reply = Json.envelope(1, "success", data);
                    }
                } catch (State.Refuse e) {
                    reply = Json.envelope(e.status, e.getMessage(), null);
                }
            }
            send(ex, code, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            String msg = Json.envelope(0, "Server error: " + e, null).toString();
            send(ex, 500, "application/json; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Keeps plain fields as values and the first part with a filename as the file. */
    private static void parseMultipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerParam(head, "name"), fileName = headerParam(head, "filename");
            if (fileName != null && r.file == null) {
                r.file = content;
                r.fileName = fileName;
            } else if (name != null && fileName == null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        for (String piece : head.split(";|\r\n")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** media/NAME from the data dir, files/KEY from uploads; honours a single byte range. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (state) {
            if (path.startsWith("files/")) {
                bytes = state.files.get(path.substring(6));
            } else {
                Path media = state.dataDir.resolve("media").normalize(), f = state.dataDir.resolve(path).normalize();
                bytes = f.startsWith(media) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d*-\\d*") && !range.equals("bytes=-")) {
            String[] se = range.substring(6).split("-", -1);
            int from = se[0].isEmpty() ? Math.max(0, bytes.length - Integer.parseInt(se[1])) : Integer.parseInt(se[0]);
            int to = se[0].isEmpty() || se[1].isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(se[1]));
            if (from < bytes.length && from <= to) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                send(ex, 206, contentType(path), Arrays.copyOfRange(bytes, from, to + 1));
                return;
            }
        }
        send(ex, 200, contentType(path), bytes);
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    /** The shared link (videoDetail?videoId=ID): a tiny page pointing at the video. */
    private void sendPage(HttpExchange ex, String id) throws IOException {
        String html;
        boolean found;
        synchronized (state) {
            State.Video v = state.videos.get(id);
            found = v != null && !v.offline;
            html = !found ? "<p>Video not found</p>"
                    : "<h1>" + v.title.replace("<", "&lt;") + "</h1><video controls src=\"" + state.url(v.url) + "\"></video>";
        }
        byte[] page = ("<!doctype html><html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
        send(ex, found ? 200 : 404, "text/html; charset=utf-8", page);
    }

    // ---------------------------------------------------------------- YouTube Data API v3

    /**
     * The YouTube Data API call the app makes (search.list for the signed-in user's own videos), answered in
     * Google's JSON: the OAuth token (Authorization: Bearer) picks the channel; errors as Google's error object.
     */
    private void youtube(HttpExchange ex, String path, Req r, String auth) throws IOException {
        JsonObject reply;
        int code = 200;
        synchronized (state) {
            State.Channel ch = auth != null && auth.startsWith("Bearer ") ? state.channelByToken(auth.substring(7)) : null;
            // Only search.list is answered here. Any other YouTube Data API v3 path, such as
            // videos or channels, gets a 404 "notFound" error object, although the real API serves
            // those resources.
            if (!path.equals("youtube/v3/search")) {
                code = 404;
                reply = ytError(code, "notFound", "Method not found.");
            } else if (ch == null) {
                code = 401;
                reply = ytError(code, "authError", "Request had invalid authentication credentials.");
            } else if (!"true".equals(r.p("forMine")) || !"snippet".equals(r.p("part"))) {
                code = 400;
                reply = ytError(code, "invalidSearchFilter", "Only part=snippet searches of the user's own videos (forMine) are served here.");
            } else if (!"video".equals(r.p("type"))) {
                code = 400;
                reply = ytError(code, "invalidSearchFilter", "The request specifies forMine without setting type to video.");
            } else {
                // Page tokens here are just "p" followed by an item offset, unlike the real API's
                // opaque tokens. With maxResults=5, "p5" resumes at the sixth video. A token that
                // does not parse after the "p" is stripped falls back to offset 0, so the first
                // page is served instead of an error.
                reply = ytSearch(ch, Math.max(0, Math.min(50, r.i("maxResults", 5))), State.parseInt(r.p("pageToken").replace("p", ""), 0));
            }
        }
        send(ex, code, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject ytSearch(State.Channel ch, int max, int from) {
        JsonArray items = new JsonArray();
        int to = Math.min(ch.videos.size(), from + max);
        for (JsonObject v : ch.videos.subList(Math.min(from, to), to)) {
            // Items and the response built below carry no etag field, although real search.list
            // results include one at both levels.
            JsonObject id = new JsonObject();
            id.addProperty("kind", "youtube#video");
            id.addProperty("videoId", v.get("id").getAsString());
            JsonObject thumbs = new JsonObject();
            int[][] sizes = {{120, 90}, {320, 180}, {480, 360}};
            String[] names = {"default", "medium", "high"};
            for (int i = 0; i < names.length; i++) {
                JsonObject t = new JsonObject();
                // All three thumbnail sizes point at the same image URL, with only the reported
                // width and height changed. The real API gives a separate image for each size.
                t.addProperty("url", state.url(v.get("thumbnail").getAsString()));
                t.addProperty("width", sizes[i][0]);
                t.addProperty("height", sizes[i][1]);
                thumbs.add(names[i], t);
            }
            JsonObject snippet = new JsonObject();
            snippet.addProperty("publishedAt", v.get("published").getAsString());
            snippet.addProperty("channelId", ch.id);
            snippet.addProperty("title", v.get("title").getAsString());
            // The description is always empty here, whereas a real snippet carries the start of
            // the video's description.
            snippet.addProperty("description", "");
            snippet.add("thumbnails", thumbs);
            snippet.addProperty("channelTitle", ch.title);
            snippet.addProperty("liveBroadcastContent", "none");
            snippet.addProperty("publishTime", v.get("published").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#searchResult");
            item.add("id", id);
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject page = new JsonObject();
        // totalResults is the exact number of the channel's videos, while the real API reports
        // only an approximation.
        page.addProperty("totalResults", ch.videos.size());
        page.addProperty("resultsPerPage", max);
        JsonObject o = new JsonObject();
        o.addProperty("kind", "youtube#searchListResponse");
        if (to < ch.videos.size()) o.addProperty("nextPageToken", "p" + to);
        if (from > 0) o.addProperty("prevPageToken", "p" + Math.max(0, from - max));
        // The region code is fixed and does not depend on the request.
        o.addProperty("regionCode", "US");
        o.add("pageInfo", page);
        o.add("items", items);
        return o;
    }

    private static JsonObject ytError(int code, String reason, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        e.addProperty("domain", code == 401 ? "global" : "youtube.search");
        e.addProperty("reason", reason);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("errors", errors);
        JsonObject o = new JsonObject();
        o.add("error", error);
        return o;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    // ---------------------------------------------------------------- routing

    private static JsonPrimitive text(String s) { return new JsonPrimitive(s); }

    /** Returns the envelope's data, null for an unknown path; State.Refuse for a refused call. */
    private JsonElement route(String key, Req r) {
        State s = state;
        State.User me = s.byToken(r.token);
        switch (key) {
            // ---- device, account, profile
            case "GET dev/device/install": {
                JsonObject o = new JsonObject();
                o.addProperty("did", s.install());
                return o;
            }
            case "GET dev/fcm/reg_token": {
                if (r.p("ftk").isEmpty()) throw new State.Refuse(0, "Missing token");
                s.fcmTokens.put(me != null ? me.uid : "anonymous", r.p("ftk"));
                return text("ok");
            }
            case "POST user/user/login": {
                String way = r.p("login_way");
                State.User u = "fast".equals(way) ? s.loginFast(r.p("uid"))
                        : s.loginEmail(r.p("user").trim(), r.p("password"));
                return Json.userInfo(s, u, u, true);
            }
            case "POST user/user/sign_up": {
                State.User u = s.signUp(r.p);
                return Json.userInfo(s, u, u, true);
            }
            case "GET user/user/bind":
                return Json.userInfo(s, s.bind(State.need(me), r.p("identity_type"), r.p), me, false);
            case "POST user/user/bind":
                return Json.userInfo(s, s.bind(State.need(me), r.p("identity_type"), r.p), me, false);
            case "POST user/user/update":
                s.update(State.need(me), r.p);
                return text("Profile updated");
            case "GET user/user/info": {
                String uid = r.p("uid").isEmpty() && me != null ? me.uid : r.p("uid");
                return Json.userInfo(s, s.user(uid), me, false);
            }
            case "POST user/user/upload_avatar": {
                State.User u = State.need(me);
                u.avatar = "files/" + s.store(r.file, r.fileName);
                JsonObject o = new JsonObject();
                o.addProperty("link", s.url(u.avatar));
                return o;
            }
            case "GET user/user/subscribe":
                return text(s.subscribe(State.need(me), r.p("uid"), r.p("type")));
            case "GET user/user/subscribe_list": {
                String uid = r.p("sec_uid").isEmpty() && me != null ? me.uid : r.p("sec_uid");
                s.user(uid);
                List<State.User> all = s.followList(uid, r.p("type"));
                int page = r.i("page", 1);
                JsonObject o = Json.paged(Json.list(State.page(all, page, 20), u -> Json.followItem(s, u, me)), State.next(all.size(), page, 20));
                o.addProperty("follower", s.followers(uid));
                o.addProperty("following", s.following(uid));
                return o;
            }

            // ---- messages
            case "GET user/msg/home": {
                State.User u = State.need(me);
                JsonObject o = new JsonObject();
                o.add("recommend", Json.list(s.recommend(u), x -> Json.followItem(s, x, u)));
                o.addProperty("fans", s.fansMarker(u.uid));
                o.addProperty("user_msg", s.msgMarker(u.uid));
                o.addProperty("official_msg", s.msgMarker(null));
                return o;
            }
            case "GET user/msg/user":
            case "GET user/msg/official": {
                List<State.Msg> all = s.messages(key.endsWith("user") ? State.need(me).uid : null);
                int page = r.i("page", 1);
                return Json.paged(Json.list(State.page(all, page, 20), m -> Json.msg(s, m)), State.next(all.size(), page, 20));
            }

            // ---- videos
            case "GET content/content/feed":
                return Json.videos(s, s.feed(me), me);
            case "GET content/content/list": {
                int page = r.i("page", 1);
                List<State.Video> all;
                JsonObject topic = new JsonObject();
                if ("recent_video".equals(r.p("type"))) {
                    all = s.online(v -> true);
                    topic.addProperty("is_like", false);
                } else if ("topic".equals(r.p("type"))) {
                    State.Topic t = s.topic(r.p("type_id"));
                    all = t == null ? new ArrayList<>() : s.topicVideos(t);
                    topic.addProperty("is_like", t != null && me != null && t.fans.contains(me.uid));
                } else throw new State.Refuse(0, "Unknown list type");
                JsonObject o = Json.paged(Json.videos(s, State.page(all, page, State.PAGE), me), State.next(all.size(), page, State.PAGE));
                o.add("topic", topic);
                return o;
            }
            case "GET content/content/detail":
                return Json.video(s, s.video(r.p("id")), me);
            case "POST content/content/collect":
                return text(s.collect(State.need(me), r.p("item_id"), r.p("action")));
            case "GET content/content/share": {
                State.Video v = s.video(r.p("item_id"));
                JsonObject o = new JsonObject();
                o.addProperty("link", s.base + "videoDetail?videoId=" + v.id);
                o.addProperty("content", "Watch \"" + v.title + "\" by " + s.users.get(v.uid).nickname + ": " + o.get("link").getAsString());
                return o;
            }
            case "POST content/content/so_bad":
                s.video(r.p("item_id"));
                s.report(State.need(me), "so_bad", r.p);
                return text("Thanks, we will look into it");
            case "GET content/content/offline":
                return text(s.offline(State.need(me), r.p("item_id")));
            case "POST log/item/play":
                return text(s.play(r.p("item_id"), r.i("duration", 0)));
            case "GET content/content/home":
                return home(me);

            // ---- comments
            case "GET content/comment/list": {
                s.video(r.p("item_id"));
                List<State.Comment> all = s.comments.stream().filter(c -> c.itemId.equals(r.p("item_id"))).collect(Collectors.toList());
                Collections.reverse(all);
                return Json.list(State.page(all, r.i("page", 1), State.PAGE), c -> Json.comment(s, c, me));
            }
            case "POST content/comment/submit":
                return Json.comment(s, s.submit(State.need(me), r.p("item_id"), r.p("content")), me);
            case "GET content/comment/like":
                return text(s.likeComment(State.need(me), r.p("cid"), true));
            case "GET content/comment/dislike":
                return text(s.likeComment(State.need(me), r.p("cid"), false));

            // ---- a user's videos, likes, topics, uploads, reports
            case "GET content/user/videos": {
                String uid = r.p("uid");
                s.user(uid);
                List<State.Video> all = s.online(v -> v.uid.equals(uid));
                if (me != null && me.uid.equals(uid)) s.videos.values().stream().filter(v -> v.pending && v.uid.equals(uid)).forEach(all::add);
                return Json.videos(s, State.page(all, r.i("page", 1), State.PAGE), me);
            }
            case "GET content/user/likes": {
                String uid = r.p("uid");
                s.user(uid);
                return Json.videos(s, State.page(s.online(v -> v.likers.contains(uid)), r.i("page", 1), State.PAGE), me);
            }
            case "GET content/user/following": {
                String uid = r.p("sec_uid").isEmpty() && me != null ? me.uid : r.p("sec_uid");
                s.user(uid);
                int size = Math.max(1, r.i("size", State.PAGE));
                return Json.videos(s, State.page(s.online(v -> s.follows(uid, v.uid)), r.i("page", 1), size), me);
            }
            case "GET content/user/likes_topic": {
                String uid = r.p("sec_uid").isEmpty() && me != null ? me.uid : r.p("sec_uid");
                return Json.list(s.topics.values().stream().filter(t -> t.fans.contains(uid)).collect(Collectors.toList()), t -> Json.likedTopic(s, t));
            }
            case "POST content/user/upload_file": {
                State.need(me);
                JsonObject o = new JsonObject();
                o.addProperty("key", s.store(r.file, r.fileName));
                return o;
            }
            case "GET content/user/upload":
                return text(s.upload(State.need(me), r.p));
            case "GET content/user/upload_token":
                return s.uploadToken(State.need(me), r.p("file_name"));
            case "GET content/user/report":
                s.user(r.p("report_uid"));
                return s.report(State.need(me), "report", r.p);

            // ---- search
            case "GET content/search/suggest":
                return suggest(r.p("kw").trim().toLowerCase(Locale.ROOT), Math.max(1, r.i("size", 10)), r.p("type"));
            case "GET content/search/search":
                return search(r.p("kw").trim().toLowerCase(Locale.ROOT), r.i("page", 1), Math.max(1, r.i("size", State.PAGE)), r.p("type"), me);

            // ---- topics
            case "GET content/topic/list": {
                List<State.Topic> all = s.topics.values().stream().filter(t -> !s.topicVideos(t).isEmpty())
                        .sorted(Comparator.comparingInt((State.Topic t) -> s.topicVideos(t).size()).reversed()).collect(Collectors.toList());
                int page = r.i("page", 1);
                JsonObject o = new JsonObject();
                o.addProperty("next", State.next(all.size(), page, State.PAGE));
                o.add("topics", Json.list(State.page(all, page, State.PAGE), t -> Json.hotTopic(s, t, me)));
                return o;
            }
            case "GET content/topic/collect":
                return text(s.topicCollect(State.need(me), r.p("topic"), r.p("action")));

            // ---- coins
            case "GET coin/coin/earn":
                return text(s.earn(State.need(me), r.p("oper"), r.p("oper_id")));
            case "POST coin/coin/earn":
                return text(s.earnPost(State.need(me), r.p("oper"), r.i("coin", 0)));
            case "GET coin/coin/cost":
                return text(s.cost(State.need(me), r.p));
            case "GET coin/coin/history": {
                State.User u = State.need(me);
                boolean earn = !"cost".equals(r.p("type"));
                List<State.Entry> all = s.ledger.stream().filter(e -> e.uid.equals(u.uid) && e.earn == earn).collect(Collectors.toList());
                Collections.reverse(all);
                int page = r.i("page", 1);
                JsonObject o = Json.paged(Json.list(State.page(all, page, 20), e -> Json.coinItem(s, e)), State.next(all.size(), page, 20));
                o.addProperty("total", all.stream().mapToInt(e -> e.coin).sum());
                o.addProperty("type", earn ? 1 : 2);
                return o;
            }
            case "GET coin/coin/item_history": {
                s.video(r.p("item_id"));
                List<State.Gift> all = s.gifts.stream().filter(g -> g.itemId.equals(r.p("item_id"))).collect(Collectors.toList());
                Collections.reverse(all);
                JsonObject o = new JsonObject();
                o.add("items", Json.list(all, g -> Json.gift(s, g)));
                return o;
            }
            case "GET coin/coin/rank": {
                List<State.User> top = s.users.values().stream().filter(u -> u.coin > 0)
                        .sorted(Comparator.comparingInt((State.User u) -> u.coin).reversed()).limit(20).collect(Collectors.toList());
                JsonArray rank = new JsonArray();
                for (State.User u : top) {
                    JsonObject o = new JsonObject();
                    o.addProperty("uid", u.uid);
                    o.addProperty("avatar", s.url(u.avatar));
                    o.addProperty("nickname", u.nickname);
                    o.addProperty("coin", String.valueOf(u.coin));
                    o.addProperty("rank", rank.size() + 1);
                    rank.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("rank", rank);
                return o;
            }

            // ---- ads
            case "GET ad/ad/apps":
                return Json.list(listOf(s.adApps), a -> Json.absolute(s, a, "icon", "link"));
            case "GET ad/h5/get":
                return Json.absolute(s, s.adH5, "logo", "link");
            case "POST ad/ad/get": {
                JsonObject off = new JsonObject();
                off.addProperty("type", "");
                off.addProperty("times", 0);
                JsonObject o = new JsonObject();
                o.addProperty("splash", 0);
                o.add("feed", off);
                o.add("play", off.deepCopy());
                return o;
            }
            default:
                return null;
        }
    }

    private static List<JsonObject> listOf(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean has(String text, String kw) {
        return kw.isEmpty() || text.toLowerCase(Locale.ROOT).contains(kw);
    }

    /** type topic: topic titles; otherwise video titles, topics and nicknames containing kw. */
    private JsonArray suggest(String kw, int size, String type) {
        State s = state;
        Set<String> out = new LinkedHashSet<>();
        for (State.Topic t : s.topics.values()) if (has(t.title, State.norm(kw))) out.add(t.title);
        if (!"topic".equals(type)) {
            for (State.Video v : s.online(v -> true)) if (has(v.title, kw)) out.add(v.title);
            for (State.User u : s.users.values()) if (!kw.isEmpty() && has(u.nickname, kw)) out.add(u.nickname);
        }
        JsonArray a = new JsonArray();
        out.stream().limit(size).forEach(a::add);
        return a;
    }

    private JsonObject search(String kw, int page, int size, String type, State.User me) {
        State s = state;
        if (kw.isEmpty()) throw new State.Refuse(0, "Please enter a keyword");
        switch (type) {
            case "video": {
                List<State.Video> all = s.online(v -> has(v.title, kw) || v.topics.stream().anyMatch(t -> has(t, State.norm(kw))));
                return Json.paged(Json.videos(s, State.page(all, page, size), me), State.next(all.size(), page, size));
            }
            case "user": {
                List<State.User> all = s.users.values().stream().filter(u -> has(u.nickname, kw) || u.uid.equalsIgnoreCase(kw)).collect(Collectors.toList());
                return Json.paged(Json.list(State.page(all, page, size), u -> Json.followItem(s, u, me)), State.next(all.size(), page, size));
            }
            case "topic": {
                List<State.Topic> all = s.topics.values().stream().filter(t -> has(t.title, State.norm(kw))).collect(Collectors.toList());
                JsonObject o = Json.paged(Json.list(State.page(all, page, size), t -> Json.topicItem(s, t)), State.next(all.size(), page, size));
                o.addProperty("total", all.size());
                return o;
            }
            default:
                throw new State.Refuse(0, "Unknown search type");
        }
    }

    /** content/content/home (no caller in the app): banner + tags + categories, readable as HashTags or HomeInfo. */
    private JsonObject home(State.User me) {
        State s = state;
        JsonArray banner = new JsonArray();
        for (State.Video v : State.page(s.online(x -> true), 1, 3)) {
            JsonObject b = Json.video(s, v, me);
            b.addProperty("id", v.id);
            b.addProperty("image", s.url(v.thumb));
            b.addProperty("link", s.base + "videoDetail?videoId=" + v.id);
            b.addProperty("type", "video");
            banner.add(b);
        }
        JsonArray tags = new JsonArray(), category = new JsonArray();
        for (State.Topic t : s.topics.values()) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag_id", t.id);
            tag.addProperty("title", t.title);
            tags.add(tag);
            JsonObject c = new JsonObject();
            c.addProperty("id", t.id);
            c.addProperty("title", t.title);
            c.addProperty("params", t.title);
            c.add("items", Json.videos(s, State.page(s.topicVideos(t), 1, 6), me));
            category.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("banner", banner);
        o.add("tags", tags);
        o.add("category", category);
        return o;
    }
}
