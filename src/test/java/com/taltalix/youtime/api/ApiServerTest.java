package com.taltalix.youtime.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taltalix.youtime.WithStubServer;
import com.taltalix.youtime.data.CommentItem;
import com.taltalix.youtime.data.UserInfo;
import com.taltalix.youtime.data.VideoInfo;
import com.taltalix.youtime.data.Wrapper;
import com.taltalix.youtime.message.UserMsgItemBean;
import com.taltalix.youtime.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The app's ApiService, as ApiClient builds it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ApiServerTest extends WithStubServer {

    private final ApiService api = ApiClient.getService();

    private UserInfo loginFast(String device) {
        UserInfo user = call(api.login("fast", device));
        AppUtils.setUid(user.getUid());
        AppUtils.setToken(user.getToken());
        return user;
    }

    private UserInfo loginAlice() {
        UserInfo user = call(api.login("alice@example.com", "alice123", "user"));
        AppUtils.setUid(user.getUid());
        AppUtils.setToken(user.getToken());
        return user;
    }

    private static <T> Throwable error(Observable<Wrapper<T>> request) {
        try {
            call(request);
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause() : e;
        }
        fail("no error");
        return null;
    }

    @Test
    public void anonymousLoginGivesATokenThatLaterCallsUse() {
        UserInfo first = loginFast("device-a");
        assertFalse(first.getToken().isEmpty());
        assertEquals(first.getUid(), loginFast("device-a").getUid());
        assertEquals(first.getUid(), call(api.getUserInfo(first.getUid())).getUid());
        AppUtils.setToken("no-such-token");
        assertTrue(error(api.likes("v2002", first.getUid(), "likes")) instanceof CookieExpireException);
    }

    @Test
    public void feedDetailLikesAndComments() {
        UserInfo me = loginFast("device-b");
        ArrayList<VideoInfo> feed = call(api.getHomeVideo());
        assertFalse(feed.isEmpty());
        assertNotNull(feed.get(0).getAuthor());
        String id = feed.get(0).getVideo_id();
        int likes = Integer.parseInt(call(api.getVideoDetail(id)).getLikes());

        call(api.likes(id, me.getUid(), "likes"));
        assertEquals(likes + 1, Integer.parseInt(call(api.getVideoDetail(id)).getLikes()));
        call(api.likes(id, me.getUid(), "dislikes"));
        assertEquals(likes, Integer.parseInt(call(api.getVideoDetail(id)).getLikes()));

        CommentItem sent = call(api.submit(id, me.getUid(), "Nice one"));
        assertEquals(me.getUid(), sent.getAuthor().getUid());
        boolean listed = false;
        for (CommentItem c : call(api.commentList(id, 1))) listed |= c.getCid().equals(sent.getCid());
        assertTrue(listed);
    }

    @Test
    public void followChangesCountsAndMakesAMessage() {
        UserInfo me = loginFast("device-c");
        int followers = call(api.getUserInfo("u1003")).getFollower();
        call(api.subscribe("u1003", "follow"));
        UserInfo target = call(api.getUserInfo("u1003"));
        assertEquals(followers + 1, target.getFollower());
        assertEquals(1, target.is_follower());
        assertEquals(1, call(api.getUserInfo(me.getUid())).getFollowing());
        call(api.subscribe("u1003", "un_follow"));
        assertEquals(followers, call(api.getUserInfo("u1003")).getFollower());

        AppUtils.setToken("tok-chen");
        AppUtils.setUid("u1003");
        List<UserMsgItemBean> messages = call(api.getUserMessage("u1003", 1)).getItems();
        assertFalse(messages.isEmpty());
        assertNotNull(call(api.getRecommend("u1003")).getUser_msg());
        assertFalse(call(api.officialNotice(1)).getItems().isEmpty());
    }

    @Test
    public void dailySignInPaysByStreakDayOncePerDay() {
        Instant day1 = Instant.parse("2026-03-01T10:00:00Z");
        UserInfo me = loginFast("device-d");
        int[] pays = {2, 4, 5, 6, 7, 8, 10};
        int coins = me.getCoin();
        for (int day = 0; day < 7; day++) {
            server.setClock(Clock.fixed(day1.plus(Duration.ofDays(day)), ZoneOffset.UTC));
            call(api.sign_in("sign_in"));
            UserInfo after = call(api.getUserInfo(me.getUid()));
            assertEquals(coins + pays[day], after.getCoin());
            assertEquals(day + 1, after.getSign_day());
            coins = after.getCoin();
        }
        assertTrue(error(api.sign_in("sign_in")) instanceof ServerException);
        server.setClock(Clock.systemUTC());
    }

    @Test
    public void giftsArePricedByNameAndNeedEnoughCoins() {
        AppUtils.setToken("tok-chen");
        int owner = call(api.getUserInfo("u1003")).getCoin();
        UserInfo alice = loginAlice();
        call(api.gift("gift", "Kiss", 1, "v2002", 0));
        assertEquals(alice.getCoin() - 2, call(api.getUserInfo("u1001")).getCoin());
        AppUtils.setToken("tok-chen");
        assertEquals(owner + 2, call(api.getUserInfo("u1003")).getCoin());
        assertEquals("Kiss", call(api.coinItemHistory("v2002")).getItems().get(0).getGiftName());

        loginFast("device-e");
        Throwable refused = error(api.gift("gift", "Kiss", 1, "v2002", 0));
        assertTrue(refused instanceof ServerException);
    }

    @Test
    public void uploadedVideoReachesTheFeedAndSearch() {
        UserInfo alice = loginAlice();
        MediaType type = MediaType.parse("application/octet-stream");
        String video = call(api.upload_file(MultipartBody.Part.createFormData("file", "v.mp4",
                RequestBody.create(new byte[]{0, 0, 0, 24}, type)), alice.getUid())).getKey();
        String cover = call(api.upload_file(MultipartBody.Part.createFormData("file", "c.jpg",
                RequestBody.create(new byte[]{1, 2, 3}, type)), alice.getUid())).getKey();
        call(api.upload(alice.getUid(), video, cover, "Harbour lights", 12, "aliyun", "travel"));

        boolean inFeed = false;
        for (VideoInfo v : call(api.getHomeVideo())) inFeed |= v.getTitle().equals("Harbour lights");
        assertTrue(inFeed);
        assertEquals("Harbour lights", call(api.search_video("harbour", 1, 10, "video")).getItems().get(0).getTitle());
        assertEquals("Alice", call(api.search_user("ali", 1, 10, "user")).getItems().get(0).getNickname());
        assertFalse(call(api.search_topic("trav", 1, 10, "topic")).getItems().isEmpty());
        assertTrue(call(api.search_suggest("tr", 10, "topic")).contains("travel"));
    }

    @Test
    public void topicLikeIsListedForTheUser() {
        UserInfo me = loginFast("device-f");
        call(api.like_tag(me.getUid(), "likes", "t3"));
        assertEquals("t3", call(api.get_like_tag(me.getUid())).get(0).getTopic_id());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Throwable refused = error(api.login("alice@example.com", "nope", "user"));
        assertTrue(refused instanceof ServerException);
        assertFalse(refused.getMessage().isEmpty());
    }
}
