// Local stand-in for the app's API server (used by the app's tests and the start command):
// the in-memory state of one server instance and the rules of every endpoint.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class State {

    /** A refused call: becomes the envelope {status, msg}. */
    static final class Refuse extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Refuse(int status, String msg) { super(msg); this.status = status; }
    }

    static final class User {
        String uid, token, device = "", email = "", password = "", nickname = "", avatar = "", profile = "";
        String birthday = "", phone = "", googleEmail = "", facebookId = "", ytbCh = "", signDate = "";
        int sexual, utype, coin, signDay;
        boolean verifyFb;
    }

    static final class Video {
        String id, uid, title, thumb, url;
        List<String> topics = new ArrayList<>();
        int duration, views, paid, width = 720, height = 1280;
        boolean offline, pending, hasGift = true;
        long time;
        final Set<String> likers = new LinkedHashSet<>();
        final Set<String> payers = new HashSet<>();
    }

    static final class Comment {
        String cid, itemId, uid, content;
        long time;
        final Set<String> likers = new HashSet<>();
    }

    static final class Topic {
        String id, title, thumb;
        final Set<String> fans = new LinkedHashSet<>();
    }

    /** One line of the coin ledger, seen from uid: earned (+) or spent (-). */
    static final class Entry {
        String uid, oper, itemId = "", other = "", title;
        int coin;
        boolean earn;
        long time;
    }

    static final class Gift {
        String itemId, from, name;
        int id, num;
        long time;
    }

    /** A YouTube channel (YouTube Data API stand-in): the Google account's token that owns it, its videos newest first. */
    static final class Channel {
        String id, title, token;
        final List<JsonObject> videos = new ArrayList<>();
    }

    /** A message to a user (to != null) or an official notice (to == null). */
    static final class Msg {
        long id, time;
        String to, type, title, itemId = "", thumb = "", target = "";
    }

    static final class Follow {
        String from, to;
        long seq, time;
    }

    /** Gift names and prices, as the client's gift popup lists them (the client sends no price). */
    static final String[][] GIFTS = {
        {"Balloon", "1"}, {"Kiss", "2"}, {"Chocolate", "2"}, {"Ring", "10"}, {"Crown", "10"}, {"Phone", "88"},
        {"Milky Tea", "1"}, {"Rose", "4"}, {"Lion", "500"}, {"Bra", "10"}, {"Bikini", "20"},
        {"Super Briefs", "10"}, {"Cow", "100"}, {"Chick", "5"}, {"Diwali", "1"}, {"Pads", "10"},
        {"Roadster", "500"}, {"Sports Cycling", "200"}, {"Titanic", "1000"}, {"Airplane", "1100"},
        {"Rocket", "2000"}, {"Diamond", "100"}, {"Lotus Temple", "3000"}, {"Taj Mahal", "5000"}};
    /** Daily sign-in pay for streak days 1..7. */
    static final int[] SIGN_PAY = {2, 4, 5, 6, 7, 8, 10};
    static final int UPLOAD_COST = 6, PAGE = 10;

    final String base;
    final Path dataDir;
    Clock clock = Clock.systemDefaultZone();
    long seq = 5000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Video> videos = new LinkedHashMap<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Follow> follows = new ArrayList<>();
    final List<Entry> ledger = new ArrayList<>();
    final List<Gift> gifts = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> devices = new LinkedHashSet<>();
    final Map<String, String> fcmTokens = new HashMap<>();
    final Map<String, String> uploadTokens = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, Set<String>> feedServed = new HashMap<>();
    final Map<String, Integer> plays = new HashMap<>();
    JsonArray adApps = new JsonArray();
    JsonObject adH5 = new JsonObject();
    final Map<String, Channel> channels = new LinkedHashMap<>();

    State(String base, Path dataDir) throws IOException {
        this.base = base;
        this.dataDir = dataDir;
        Path seed = dataDir.resolve("seed.json");
        if (Files.exists(seed)) load(JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    // ---------------------------------------------------------------- seed

    private void load(JsonObject s) {
        long now = clock.millis();
        for (JsonElement e : arr(s, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.uid = str(o, "uid");
            u.token = o.has("token") ? str(o, "token") : UUID.randomUUID().toString();
            u.email = str(o, "email");
            u.password = str(o, "password");
            u.nickname = str(o, "nickname");
            u.avatar = str(o, "avatar");
            u.profile = str(o, "profile");
            u.birthday = str(o, "birthday");
            u.ytbCh = str(o, "ytb_ch");
            u.sexual = num(o, "sexual");
            u.coin = num(o, "coin");
            users.put(u.uid, u);
        }
        for (JsonElement e : arr(s, "topics")) {
            JsonObject o = e.getAsJsonObject();
            Topic t = new Topic();
            t.id = str(o, "id");
            t.title = str(o, "title");
            t.thumb = str(o, "thumbnail");
            topics.put(t.id, t);
        }
        int i = 0;
        for (JsonElement e : arr(s, "videos")) {
            JsonObject o = e.getAsJsonObject();
            Video v = new Video();
            v.id = str(o, "id");
            v.uid = str(o, "uid");
            v.title = str(o, "title");
            v.url = str(o, "video");
            v.thumb = str(o, "thumbnail");
            v.duration = num(o, "duration");
            v.views = num(o, "views");
            v.paid = num(o, "paid");
            v.hasGift = !o.has("has_gift") || o.get("has_gift").getAsBoolean();
            v.pending = o.has("pending") && o.get("pending").getAsBoolean();
            for (JsonElement t : arr(o, "topics")) v.topics.add(t.getAsString());
            v.time = now - 3_600_000L * (++i);
            addTopics(v);
            videos.put(v.id, v);
        }
        for (JsonElement e : arr(s, "follows")) follow(e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString());
        for (JsonElement e : arr(s, "likes")) videos.get(e.getAsJsonArray().get(1).getAsString()).likers.add(e.getAsJsonArray().get(0).getAsString());
        for (JsonElement e : arr(s, "comments")) {
            JsonObject o = e.getAsJsonObject();
            addComment(str(o, "item_id"), str(o, "uid"), str(o, "content"));
        }
        for (JsonElement e : arr(s, "official")) addMsg(null, "official", str(e.getAsJsonObject(), "title"), null, null);
        if (s.has("ad_apps")) adApps = s.getAsJsonArray("ad_apps");
        if (s.has("ad_h5")) adH5 = s.getAsJsonObject("ad_h5");
        for (JsonElement e : arr(s, "youtube_channels")) {
            JsonObject o = e.getAsJsonObject();
            Channel c = new Channel();
            c.id = str(o, "id");
            c.title = str(o, "title");
            c.token = str(o, "token");
            for (JsonElement v : arr(o, "videos")) c.videos.add(v.getAsJsonObject());
            channels.put(c.id, c);
        }
    }

    private static JsonArray arr(JsonObject o, String k) { return o.has(k) ? o.getAsJsonArray(k) : new JsonArray(); }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static int num(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsInt() : 0; }

    // ---------------------------------------------------------------- helpers

    String id(String prefix) { return prefix + (++seq); }

    long now() { return clock.millis(); }

    /** A stored path ("media/x.png", "files/k") as a URL on this server; absolute URLs pass through. */
    String url(String s) { return s == null || s.isEmpty() || s.contains("://") ? (s == null ? "" : s) : base + s; }

    User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    /** The channel of the Google account that an OAuth token stands for (null: none). */
    Channel channelByToken(String token) {
        for (Channel c : channels.values()) if (c.token.equals(token)) return c;
        return null;
    }

    static User need(User me) {
        if (me == null) throw new Refuse(-111, "Your session has expired, please log in again");
        return me;
    }

    User user(String uid) {
        User u = users.get(uid);
        if (u == null) throw new Refuse(0, "User not found");
        return u;
    }

    Video video(String id) {
        Video v = videos.get(id);
        if (v == null || v.offline) throw new Refuse(0, "Video not found");
        return v;
    }

    List<Video> online(Predicate<Video> p) {
        return videos.values().stream().filter(v -> !v.offline && !v.pending && p.test(v))
                .sorted(Comparator.comparingLong((Video v) -> v.time).reversed()).collect(Collectors.toList());
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int next(int total, int page, int size) { return Math.max(page, 1) * size < total ? Math.max(page, 1) + 1 : 0; }

    boolean follows(String from, String to) {
        for (Follow f : follows) if (f.from.equals(from) && f.to.equals(to)) return true;
        return false;
    }

    int followers(String uid) { return (int) follows.stream().filter(f -> f.to.equals(uid)).count(); }

    int following(String uid) { return (int) follows.stream().filter(f -> f.from.equals(uid)).count(); }

    int posts(String uid) { return online(v -> v.uid.equals(uid)).size(); }

    int commentCount(String itemId) { return (int) comments.stream().filter(c -> c.itemId.equals(itemId)).count(); }

    boolean signedToday(User u) { return LocalDate.now(clock).toString().equals(u.signDate); }

    /** The streak as the client should see it: 0 once a day was missed or a 7-day round is done. */
    int signDayNow(User u) {
        if (signedToday(u)) return u.signDay;
        boolean yesterday = LocalDate.now(clock).minusDays(1).toString().equals(u.signDate);
        return yesterday && u.signDay < SIGN_PAY.length ? u.signDay : 0;
    }

    static String norm(String topic) {
        String t = topic == null ? "" : topic.trim();
        while (t.startsWith("#")) t = t.substring(1).trim();
        return t;
    }

    Topic topic(String idOrTitle) {
        String k = norm(idOrTitle);
        if (topics.containsKey(k)) return topics.get(k);
        for (Topic t : topics.values()) if (t.title.equalsIgnoreCase(k)) return t;
        return null;
    }

    List<Video> topicVideos(Topic t) {
        return online(v -> v.topics.stream().anyMatch(x -> x.equalsIgnoreCase(t.title)));
    }

    /** Every topic a video names exists as a topic. */
    private void addTopics(Video v) {
        for (String name : v.topics) {
            if (topic(name) != null) continue;
            Topic t = new Topic();
            t.id = id("t");
            t.title = name;
            t.thumb = v.thumb;
            topics.put(t.id, t);
        }
    }

    private void follow(String from, String to) {
        Follow f = new Follow();
        f.from = from;
        f.to = to;
        f.seq = ++seq;
        f.time = now();
        follows.add(f);
    }

    private Comment addComment(String itemId, String uid, String content) {
        Comment c = new Comment();
        c.cid = id("c");
        c.itemId = itemId;
        c.uid = uid;
        c.content = content;
        c.time = now();
        comments.add(c);
        return c;
    }

    private void addMsg(String to, String type, String title, Video v, User target) {
        Msg m = new Msg();
        m.id = ++seq;
        m.time = now();
        m.to = to;
        m.type = type;
        m.title = title;
        if (v != null) { m.itemId = v.id; m.thumb = v.thumb; }
        if (target != null) m.target = target.uid;
        msgs.add(m);
    }

    /** Tells the owner of a video (or a followed user) what someone else did. */
    private void notify(String to, User from, String type, String what, Video v) {
        if (!to.equals(from.uid)) addMsg(to, type, from.nickname + " " + what, v, from);
    }

    private void credit(User u, int coin, String oper, String title, String itemId, User other) {
        u.coin += coin;
        book(u, coin, true, oper, title, itemId, other);
    }

    private void debit(User u, int coin, String oper, String title, String itemId, User other) {
        if (u.coin < coin) throw new Refuse(0, "Not enough coins: " + coin + " needed, you have " + u.coin);
        u.coin -= coin;
        book(u, coin, false, oper, title, itemId, other);
    }

    private void book(User u, int coin, boolean earn, String oper, String title, String itemId, User other) {
        Entry e = new Entry();
        e.uid = u.uid;
        e.coin = coin;
        e.earn = earn;
        e.oper = oper;
        e.title = title;
        e.itemId = itemId == null ? "" : itemId;
        e.other = other == null ? "" : other.uid;
        e.time = now();
        ledger.add(e);
    }

    // ---------------------------------------------------------------- users

    String install() {
        String did = UUID.randomUUID().toString().replace("-", "");
        devices.add(did);
        return did;
    }

    User loginFast(String device) {
        if (device.isEmpty()) throw new Refuse(0, "Missing device id");
        for (User u : users.values()) if (device.equals(u.device)) return u;
        User u = newUser();
        u.device = device;
        u.nickname = "Guest" + u.uid.substring(1);
        return u;
    }

    User loginEmail(String email, String password) {
        if (email.isEmpty() || password.isEmpty()) throw new Refuse(0, "Please enter your e-mail and password");
        for (User u : users.values()) {
            if (!u.email.equalsIgnoreCase(email)) continue;
            if (!u.password.equals(password)) throw new Refuse(0, "Wrong password");
            return u;
        }
        throw new Refuse(0, "No account with this e-mail");
    }

    User signUp(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim(), password = p.getOrDefault("password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refuse(0, "Please enter a valid e-mail");
        if (password.length() < 6) throw new Refuse(0, "The password needs at least 6 characters");
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) throw new Refuse(0, "This e-mail is already registered");
        User u = newUser();
        u.email = email;
        u.password = password;
        String nick = p.getOrDefault("nickname", "");
        u.nickname = nick.isEmpty() ? email.substring(0, email.indexOf('@')) : nick;
        u.avatar = p.getOrDefault("avatar", "");
        u.sexual = parseInt(p.get("sexual"), 0);
        u.utype = parseInt(p.get("utype"), 0);
        return u;
    }

    private User newUser() {
        User u = new User();
        u.uid = id("u");
        u.token = UUID.randomUUID().toString();
        users.put(u.uid, u);
        return u;
    }

    static int parseInt(String s, int def) {
        try { return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    /** Records an outside identity on the caller; one identity belongs to one user. */
    User bind(User me, String type, Map<String, String> p) {
        String guid = p.getOrDefault("guid", ""), email = p.getOrDefault("email", ""), phone = p.getOrDefault("phone", "");
        switch (type) {
            case "google":
                if (email.isEmpty()) throw new Refuse(0, "Missing Google e-mail");
                for (User u : users.values()) if (u != me && u.googleEmail.equalsIgnoreCase(email)) throw new Refuse(0, "This Google account is bound to another user");
                me.googleEmail = email;
                break;
            case "phone":
                if (!phone.matches("\\+?[0-9]{6,16}")) throw new Refuse(0, "Please enter a valid phone number");
                for (User u : users.values()) if (u != me && u.phone.equals(phone)) throw new Refuse(0, "This phone number is bound to another user");
                me.phone = phone;
                break;
            case "facebook":
                if (guid.isEmpty()) throw new Refuse(0, "Missing Facebook id");
                for (User u : users.values()) if (u != me && u.facebookId.equals(guid)) throw new Refuse(0, "This Facebook account is bound to another user");
                me.facebookId = guid;
                me.verifyFb = true;
                break;
            case "youtube":
                if (guid.isEmpty()) throw new Refuse(0, "Missing YouTube channel");
                me.ytbCh = guid;
                break;
            default:
                throw new Refuse(0, "Unknown identity type");
        }
        String nick = p.getOrDefault("nickname", ""), avatar = p.getOrDefault("avatar", "");
        if (!nick.isEmpty() && me.nickname.startsWith("Guest")) me.nickname = nick;
        if (!avatar.isEmpty() && me.avatar.isEmpty()) me.avatar = avatar;
        return me;
    }

    /** Empty values leave a field as it was (the client sends "" for fields it does not edit). */
    void update(User me, Map<String, String> p) {
        String nick = p.getOrDefault("nickname", "").trim();
        if (nick.length() > 30) throw new Refuse(0, "The nickname is too long");
        if (!nick.isEmpty()) me.nickname = nick;
        if (!p.getOrDefault("sexual", "").isEmpty()) me.sexual = parseInt(p.get("sexual"), me.sexual);
        if (!p.getOrDefault("profile", "").isEmpty()) me.profile = p.get("profile").trim();
        if (!p.getOrDefault("birthday", "").isEmpty()) me.birthday = p.get("birthday").trim();
    }

    /** Stores uploaded bytes under a new key, kept by this instance and served at files/KEY. */
    String store(byte[] bytes, String fileName) {
        if (bytes == null || bytes.length == 0) throw new Refuse(0, "No file received");
        String ext = "";
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0 && fileName.length() - dot <= 6) ext = fileName.substring(dot).toLowerCase(Locale.ROOT);
        String key = id("k") + ext;
        files.put(key, bytes);
        return key;
    }

    String subscribe(User me, String uid, String type) {
        User other = user(uid);
        if (other == me) throw new Refuse(0, "You can't follow yourself");
        if ("follow".equals(type)) {
            if (follows(me.uid, uid)) return "Already following";
            follow(me.uid, uid);
            notify(uid, me, "follow", "started following you", null);
            return "Followed";
        }
        if ("un_follow".equals(type)) {
            follows.removeIf(f -> f.from.equals(me.uid) && f.to.equals(uid));
            return "Unfollowed";
        }
        throw new Refuse(0, "Unknown subscribe type");
    }

    /** type follow = the user's followers, following = whom the user follows. */
    List<User> followList(String uid, String type) {
        if (!"follow".equals(type) && !"following".equals(type)) throw new Refuse(0, "Unknown list type");
        List<User> out = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            Follow f = follows.get(i);
            if ("follow".equals(type) && f.to.equals(uid)) out.add(users.get(f.from));
            else if ("following".equals(type) && f.from.equals(uid)) out.add(users.get(f.to));
        }
        return out;
    }

    // ---------------------------------------------------------------- videos

    /** Unserved videos first (newest first), so new uploads show up on the next fetch. */
    List<Video> feed(User me) {
        String who = me == null ? "" : me.uid;
        Set<String> served = feedServed.computeIfAbsent(who, k -> new HashSet<>());
        List<Video> all = online(v -> true), out = new ArrayList<>();
        for (Video v : all) if (out.size() < PAGE && !served.contains(v.id)) out.add(v);
        if (out.size() < PAGE) {
            served.clear();
            for (Video v : all) if (out.size() < PAGE && !out.contains(v)) out.add(v);
        }
        for (Video v : out) served.add(v.id);
        return out;
    }

    String collect(User me, String itemId, String action) {
        Video v = video(itemId);
        if ("likes".equals(action)) {
            if (v.likers.add(me.uid)) notify(v.uid, me, "like", "liked your video", v);
        } else if ("dislikes".equals(action)) {
            v.likers.remove(me.uid);
        } else throw new Refuse(0, "Unknown action");
        return String.valueOf(v.likers.size());
    }

    Comment submit(User me, String itemId, String content) {
        Video v = video(itemId);
        String text = content == null ? "" : content.trim();
        if (text.isEmpty()) throw new Refuse(0, "Please write a comment");
        if (text.length() > 500) throw new Refuse(0, "The comment is too long");
        Comment c = addComment(v.id, me.uid, text);
        notify(v.uid, me, "comment", "commented: " + text, v);
        return c;
    }

    /** comment/like and dislike: answers "Success", the reply on which the client stores its like flag. */
    String likeComment(User me, String cid, boolean like) {
        for (Comment c : comments) {
            if (!c.cid.equals(cid)) continue;
            if (like) c.likers.add(me.uid); else c.likers.remove(me.uid);
            return "Success";
        }
        throw new Refuse(0, "Comment not found");
    }

    String offline(User me, String itemId) {
        Video v = video(itemId);
        if (!v.uid.equals(me.uid)) throw new Refuse(0, "You can only take down your own videos");
        v.offline = true;
        return "Video taken down";
    }

    String play(String itemId, int seconds) {
        Video v = video(itemId);
        v.views++;
        plays.merge(v.id, Math.max(0, seconds), Integer::sum);
        return String.valueOf(v.views);
    }

    String upload(User me, Map<String, String> p) {
        String videoKey = p.getOrDefault("video_key", ""), coverKey = p.getOrDefault("thumbnail_key", "");
        if (!files.containsKey(videoKey)) throw new Refuse(0, "The video file was not uploaded");
        if (!files.containsKey(coverKey)) throw new Refuse(0, "The cover image was not uploaded");
        String title = p.getOrDefault("title", "").trim();
        if (title.isEmpty()) throw new Refuse(0, "Please enter a title");
        Video v = new Video();
        v.id = id("v");
        debit(me, UPLOAD_COST, "upload", "Posted \"" + title + "\"", v.id, null);
        v.uid = me.uid;
        v.title = title;
        v.url = "files/" + videoKey;
        v.thumb = "files/" + coverKey;
        v.duration = parseInt(p.get("duration"), 0);
        v.paid = Math.max(0, parseInt(p.get("paid"), 0));
        v.time = now();
        Set<String> names = new LinkedHashSet<>();
        for (String t : p.getOrDefault("topic", "").split(",")) if (!norm(t).isEmpty()) names.add(norm(t));
        for (String w : title.split("\\s+")) if (w.startsWith("#") && !norm(w).isEmpty()) names.add(norm(w));
        v.topics.addAll(names);
        addTopics(v);
        videos.put(v.id, v);
        return v.id;
    }

    JsonObject uploadToken(User me, String names) {
        JsonObject keys = new JsonObject();
        for (String n : names.split(",")) {
            String name = n.trim();
            if (name.isEmpty()) continue;
            int dot = name.lastIndexOf('.');
            keys.addProperty(name, id("k") + (dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : ""));
        }
        if (keys.size() == 0) throw new Refuse(0, "No file names");
        String token = UUID.randomUUID().toString();
        uploadTokens.put(token, me.uid);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("keys", keys);
        return o;
    }

    JsonObject report(User me, String kind, Map<String, String> p) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) r.addProperty(e.getKey(), e.getValue());
        r.addProperty("id", ++seq);
        r.addProperty("kind", kind);
        r.addProperty("from", me.uid);
        r.addProperty("time", now());
        reports.add(r);
        return r;
    }

    String topicCollect(User me, String name, String action) {
        Topic t = topic(name);
        if (t == null) throw new Refuse(0, "Topic not found");
        if ("likes".equals(action)) t.fans.add(me.uid);
        else if ("dislikes".equals(action)) t.fans.remove(me.uid);
        else throw new Refuse(0, "Unknown action");
        return String.valueOf(t.fans.size());
    }

    // ---------------------------------------------------------------- coins

    /** GET coin/coin/earn: sign_in (once a day, 7-day streak), view_ad (+2), share (+1 for a video, +2 for the app). */
    String earn(User me, String oper, String operId) {
        switch (oper) {
            case "sign_in": {
                if (signedToday(me)) throw new Refuse(0, "You have received the reward today");
                me.signDay = signDayNow(me) + 1;
                me.signDate = LocalDate.now(clock).toString();
                int pay = SIGN_PAY[me.signDay - 1];
                credit(me, pay, "sign_in", "Daily sign-in, day " + me.signDay, null, null);
                return String.valueOf(pay);
            }
            case "view_ad":
                credit(me, 2, "view_ad", "Watched an ad", null, null);
                return "2";
            case "share": {
                if (operId == null || operId.isEmpty()) {
                    credit(me, 2, "share", "Shared the app", null, null);
                    return "2";
                }
                Video v = video(operId);
                credit(me, 1, "share", "Shared " + v.title, v.id, null);
                return "1";
            }
            default:
                throw new Refuse(0, "Unknown operation");
        }
    }

    /** POST coin/coin/earn: lottery wheel prize (the wheel pays 1 to 10). */
    String earnPost(User me, String oper, int coin) {
        if (!"lottery".equals(oper)) throw new Refuse(0, "Unknown operation");
        if (coin < 1 || coin > 10) throw new Refuse(0, "Invalid prize");
        credit(me, coin, "lottery", "Lucky wheel", null, null);
        return String.valueOf(coin);
    }

    /** coin/coin/cost: gift (priced by name) or paid (unlock a video at its price). */
    String cost(User me, Map<String, String> p) {
        String oper = p.getOrDefault("oper", "");
        Video v = video(p.getOrDefault("oper_item", ""));
        User owner = user(v.uid);
        if ("gift".equals(oper)) {
            String name = p.getOrDefault("oper_id", "").trim();
            int idx = -1;
            for (int i = 0; i < GIFTS.length; i++) if (GIFTS[i][0].equalsIgnoreCase(name)) idx = i;
            if (idx < 0) throw new Refuse(0, "Unknown gift");
            if (!v.hasGift) throw new Refuse(0, "This video takes no gifts");
            int num = Math.max(1, parseInt(p.get("oper_num"), 1));
            int price = Integer.parseInt(GIFTS[idx][1]) * num;
            debit(me, price, "gift", "Sent " + GIFTS[idx][0] + " to " + owner.nickname, v.id, owner);
            credit(owner, price, "gift", "Got " + GIFTS[idx][0] + " from " + me.nickname, v.id, me);
            Gift g = new Gift();
            g.itemId = v.id;
            g.from = me.uid;
            g.name = GIFTS[idx][0];
            g.id = idx + 1;
            g.num = num;
            g.time = now();
            gifts.add(g);
            notify(owner.uid, me, "gift", "sent you " + GIFTS[idx][0], v);
            return String.valueOf(me.coin);
        }
        if ("paid".equals(oper)) {
            if (v.paid <= 0) throw new Refuse(0, "This video is free");
            if (v.uid.equals(me.uid) || v.payers.contains(me.uid)) return String.valueOf(me.coin);
            debit(me, v.paid, "paid", "Unlocked a video by " + owner.nickname, v.id, owner);
            credit(owner, v.paid, "paid", "Your video was unlocked by " + me.nickname, v.id, me);
            v.payers.add(me.uid);
            return String.valueOf(me.coin);
        }
        throw new Refuse(0, "Unknown operation");
    }

    // ---------------------------------------------------------------- messages

    /** Opaque markers that change when something new arrives; "0" when nothing has yet. */
    String fansMarker(String uid) {
        return String.valueOf(follows.stream().filter(f -> f.to.equals(uid)).mapToLong(f -> f.seq).max().orElse(0));
    }

    String msgMarker(String to) {
        return String.valueOf(msgs.stream().filter(m -> Objects.equals(m.to, to)).mapToLong(m -> m.id).max().orElse(0));
    }

    List<Msg> messages(String to) {
        List<Msg> out = msgs.stream().filter(m -> Objects.equals(m.to, to)).collect(Collectors.toList());
        Collections.reverse(out);
        return out;
    }

    /** Users with videos whom the caller does not follow yet, most followed first. */
    List<User> recommend(User me) {
        return users.values().stream()
                .filter(u -> u != me && posts(u.uid) > 0 && (me == null || !follows(me.uid, u.uid)))
                .sorted(Comparator.comparingInt((User u) -> followers(u.uid)).reversed())
                .limit(PAGE).collect(Collectors.toList());
    }
}
