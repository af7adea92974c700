// Local stand-in for the app's API server (used by the app's tests and the start command):
// builds the JSON shapes of the app's data classes (field names as the app's Gson reads them).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.Function;

/**
 * Turns the server's State records (users, videos, comments, ledger entries, gifts, messages,
 * topics) into Gson objects, and envelope wraps any of them as status, msg and data, leaving data
 * out when it is null. Most builders take the viewing user me, which may be null: it decides
 * is_follower, like and paid, and userInfo shows e-mail, phone, google_email and coin only when me
 * is that user or withToken is set. Counts come from State on each call, media paths pass through
 * State.url, and times are written as yyyy-MM-dd HH:mm in the zone of State's clock.
 */
final class Json {
    private Json() {}

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static String time(State s, long millis) {
        return TIME.format(Instant.ofEpochMilli(millis).atZone(s.clock.getZone()));
    }

    static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static <T> JsonArray list(List<T> items, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    /** {items, next} (VideoList, FollowListBean, UserMsgListBean, MyCoinsListBean ...). */
    static JsonObject paged(JsonArray items, int next) {
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("next", next);
        return o;
    }

    static int isFollower(State s, State.User u, State.User me) {
        return me != null && s.follows(me.uid, u.uid) ? 1 : 0;
    }

    /** UserInfo. Private fields (e-mail, phone, token) only for the user themself. */
    static JsonObject userInfo(State s, State.User u, State.User me, boolean withToken) {
        boolean self = me == u || withToken;
        JsonObject o = author(s, u, me);
        o.addProperty("email", self ? u.email : "");
        o.addProperty("password", "");
        o.addProperty("birthday", u.birthday);
        o.addProperty("google_email", self ? u.googleEmail : "");
        o.addProperty("phone", self ? u.phone : "");
        o.addProperty("verify_fb", u.verifyFb);
        o.addProperty("sign_day", s.signDayNow(u));
        o.addProperty("sign_in", s.signedToday(u));
        o.addProperty("token", withToken ? u.token : "");
        o.addProperty("coin", self ? u.coin : 0);
        return o;
    }

    /** Author (also the common part of UserInfo). */
    static JsonObject author(State s, State.User u, State.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("avatar", s.url(u.avatar));
        o.addProperty("nickname", u.nickname);
        o.addProperty("profile", u.profile);
        o.addProperty("follower", s.followers(u.uid));
        o.addProperty("following", s.following(u.uid));
        o.addProperty("posts", s.posts(u.uid));
        o.addProperty("utype", u.utype);
        o.addProperty("vip", 0);
        o.addProperty("sexual", u.sexual);
        o.addProperty("status", 0);
        o.addProperty("ytb_ch", u.ytbCh);
        o.addProperty("is_follower", isFollower(s, u, me));
        return o;
    }

    /** VideoInfo; paid is 0 for the author and for users who unlocked it. */
    static JsonObject video(State s, State.Video v, State.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("video_id", v.id);
        o.addProperty("title", v.title);
        o.addProperty("duration", v.duration);
        o.addProperty("thumbnail", s.url(v.thumb));
        o.addProperty("video_url", s.url(v.url));
        o.add("author", author(s, s.users.get(v.uid), me));
        o.addProperty("width", v.width);
        o.addProperty("height", v.height);
        o.addProperty("views", String.valueOf(v.views));
        o.addProperty("likes", String.valueOf(v.likers.size()));
        o.addProperty("comments", String.valueOf(s.commentCount(v.id)));
        o.addProperty("audit", v.offline ? "2" : v.pending ? "0" : "1");
        o.addProperty("audit_msg", v.offline ? "Taken down by the author" : "");
        o.addProperty("has_gift", v.hasGift ? 1 : 0);
        boolean unlocked = me != null && (me.uid.equals(v.uid) || v.payers.contains(me.uid));
        o.addProperty("paid", unlocked ? 0 : v.paid);
        return o;
    }

    static JsonArray videos(State s, List<State.Video> vs, State.User me) {
        return list(vs, v -> video(s, v, me));
    }

    static JsonObject comment(State s, State.Comment c, State.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("cid", c.cid);
        o.addProperty("content", c.content);
        o.add("author", author(s, s.users.get(c.uid), me));
        o.addProperty("publish_time", time(s, c.time));
        o.addProperty("likes", c.likers.size());
        o.addProperty("like", me != null && c.likers.contains(me.uid) ? 1 : 0);
        o.addProperty("comment_number", s.commentCount(c.itemId));
        return o;
    }

    /** FollowItemBean. */
    static JsonObject followItem(State s, State.User u, State.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", s.url(u.avatar));
        o.addProperty("isFollowed", isFollower(s, u, me));
        return o;
    }

    /** CoinsItemBean: title ends with the other user's nickname when there is one. */
    static JsonObject coinItem(State s, State.Entry e) {
        JsonObject o = new JsonObject();
        State.Video v = s.videos.get(e.itemId);
        State.User other = s.users.get(e.other);
        o.addProperty("title", e.title);
        o.addProperty("thumbnail", v == null ? "" : s.url(v.thumb));
        o.addProperty("item_id", e.itemId);
        o.addProperty("to_nickname", other == null ? "" : other.nickname);
        o.addProperty("to_user_id", e.other);
        o.addProperty("to_time", time(s, e.time));
        o.addProperty("oper", e.oper);
        o.addProperty("coin", e.coin);
        return o;
    }

    /** GiftBean as the app reads it: avatar, nickname, gift_id, gift_num, gift. */
    static JsonObject gift(State s, State.Gift g) {
        State.User u = s.users.get(g.from);
        JsonObject o = new JsonObject();
        o.addProperty("avatar", s.url(u.avatar));
        o.addProperty("nickname", u.nickname);
        o.addProperty("gift_id", g.id);
        o.addProperty("gift_num", g.num);
        o.addProperty("gift", g.name);
        return o;
    }

    /** UserMsgItemBean. */
    static JsonObject msg(State s, State.Msg m) {
        State.User t = s.users.get(m.target);
        JsonObject o = new JsonObject();
        o.addProperty("type", m.type);
        o.addProperty("title", m.title);
        o.addProperty("publish_time", time(s, m.time));
        o.addProperty("item_id", m.itemId);
        o.addProperty("thumbnail", s.url(m.thumb));
        o.addProperty("target_uid", m.target);
        o.addProperty("target_avatar", t == null ? "" : s.url(t.avatar));
        return o;
    }

    /** topic (hot list entry) with its first videos: {items:{items,total},thumbnail,title,videos,id}. */
    static JsonObject hotTopic(State s, State.Topic t, State.User me) {
        List<State.Video> vs = s.topicVideos(t);
        JsonObject inner = new JsonObject();
        inner.add("items", videos(s, State.page(vs, 1, 6), me));
        inner.addProperty("total", vs.size());
        JsonObject o = topicItem(s, t);
        o.add("items", inner);
        return o;
    }

    /** item (search result): {thumbnail,title,videos,views,id}. */
    static JsonObject topicItem(State s, State.Topic t) {
        List<State.Video> vs = s.topicVideos(t);
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("title", t.title);
        o.addProperty("thumbnail", s.url(t.thumb));
        o.addProperty("videos", vs.size());
        o.addProperty("views", vs.stream().mapToInt(v -> v.views).sum());
        return o;
    }

    /** item1 (liked topic): videos is a string here. */
    static JsonObject likedTopic(State s, State.Topic t) {
        JsonObject o = new JsonObject();
        o.addProperty("topic_id", t.id);
        o.addProperty("title", t.title);
        o.addProperty("thumbnail", s.url(t.thumb));
        o.addProperty("videos", String.valueOf(s.topicVideos(t).size()));
        o.addProperty("is_online", 1);
        o.addProperty("rec", 0);
        return o;
    }

    /** AdApp / AdInfo entries from the seed, with relative links made absolute. */
    static JsonObject absolute(State s, JsonObject seed, String... keys) {
        JsonObject o = seed.deepCopy();
        for (String k : keys) if (o.has(k)) o.addProperty(k, s.url(o.get(k).getAsString()));
        return o;
    }
}
