/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method builds one request from
 * its annotations and returns an RxJava Observable that emits the server's reply, parsed into a
 * Wrapper around the typed payload. @Query parameters go into the URL, @Field parameters go into a
 * form-encoded body on methods marked @FormUrlEncoded, and @Part parameters go into a multipart
 * body. Paths are relative, so the base URL comes from whatever builds the implementation. Several
 * paths are shared by overloads that differ only in their parameters or in the payload type they
 * parse, so the caller's choice of method decides how the same response is read.
 */
package com.taltalix.youtime.api;

import com.taltalix.youtime.data.AdApp;
import com.taltalix.youtime.data.AdInfo;
import com.taltalix.youtime.data.AppAdSwitch;
import com.taltalix.youtime.data.CoinItemHistoryListBean;
import com.taltalix.youtime.data.CommentItem;
import com.taltalix.youtime.data.DidInfo;
import com.taltalix.youtime.data.FollowListBean;
import com.taltalix.youtime.data.HashTags;
import com.taltalix.youtime.data.HomeInfo;
import com.taltalix.youtime.data.KeyBean;
import com.taltalix.youtime.data.MyCoinsListBean;
import com.taltalix.youtime.data.RankingListBean;
import com.taltalix.youtime.data.Search_user;
import com.taltalix.youtime.data.ShareInfo;
import com.taltalix.youtime.data.TopicInfo;
import com.taltalix.youtime.data.Topic_ListInfo;
import com.taltalix.youtime.data.UserInfo;
import com.taltalix.youtime.data.VideoInfo;
import com.taltalix.youtime.data.VideoList;
import com.taltalix.youtime.data.Wrapper;
import com.taltalix.youtime.data.avatarInfo;
import com.taltalix.youtime.data.item1;
import com.taltalix.youtime.data.uploadFileInfo;
import com.taltalix.youtime.message.MessageListBean;
import com.taltalix.youtime.message.UserMsgListBean;
import com.taltalix.youtime.record.beans.TokenInfo;

import java.util.ArrayList;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * This is one of two overloads on the same login path. This one sends only the login way and
     * an external uid; the next one sends a user name and password along with the login way.
     */
    @POST("user/user/login")
    @FormUrlEncoded
    Observable<Wrapper<UserInfo>> login(@Field("login_way") String login_way, @Field("uid") String uid);

    /**
     * The third argument is called registry_way in Java, but it is sent under the field name
     * login_way.
     */
    @POST("user/user/login")
    @FormUrlEncoded
    Observable<Wrapper<UserInfo>> login(@Field("user") String user,
                                        @Field("password") String password,
                                        @Field("login_way") String registry_way);

    @POST("user/user/sign_up")
    @FormUrlEncoded
    Observable<Wrapper<UserInfo>> register(@Field("nickname") String nickname,
                                           @Field("email") String email,
                                           @Field("password") String password,
                                           @Field("register_way") String registry_way,
                                           @Field("country") String country,
                                           @Field("utype") String utype,
                                           @Field("avatar") String avatar,
                                           @Field("sexual") String sexual
                                           );

    /**
     * Spends coins through a GET request. oper_num and oper_coin are ints, so Retrofit writes them
     * as plain decimal strings, for example oper_num=2.
     */
    @GET("coin/coin/cost")
    Observable<Wrapper<String>> gift(@Query("oper") String oper,
                                     @Query("oper_id") String oper_id,
                                     @Query("oper_num") int oper_num,
                                     @Query("oper_item") String oper_item,
                                     @Query("oper_coin") int oper_coin);


    /**
     * Two bind overloads share this path. The GET form sends seven query parameters and parses a
     * UserInfo. The POST form below sends four form fields and keeps the payload as a plain
     * Object.
     */
    @GET("user/user/bind")
    Observable<Wrapper<UserInfo>> bind(@Query("uid") String uid,
                                       @Query("identity_type") String identity_type,
                                       @Query("email") String email,
                                       @Query("guid") String guid,
                                       @Query("nickname") String nickname,
                                       @Query("avatar") String avatar,
                                       @Query("phone") String phone);

    @POST("user/user/bind")
    @FormUrlEncoded
    Observable<Wrapper<Object>> bind(@Field("uid") String uid,
                                     @Field("identity_type") String identity_type,
                                     @Field("guid") String guid,
                                     @Field("nickname") String nickname);


    /**
     * 用户更新接口
     * @param uid       用户ID
     * @param nickname  用户昵称
     * @param sexual    用户性别
     * @param profile   用户信息
     * @param birthday  用户生日
     */
    @POST("user/user/update")
    @FormUrlEncoded
    Observable<Wrapper<String>> update(@Field("uid") String uid,
                                       @Field("nickname") String nickname,
                                       @Field("sexual") String sexual,
                                       @Field("profile") String profile,
                                       @Field("birthday") String birthday);

    /**
     * list and getVideoList call the same path. list can also send type_id and sec_uid and parses
     * a KeyBean; getVideoList sends only type and page and parses a VideoList.
     */
    @GET("content/content/list")
    Observable<Wrapper<KeyBean>> list(@Query("page") int page,
                             @Query("type") String type,
                             @Query("type_id") String type_id,
                             @Query("sec_uid") String sec_uid);

    @GET("content/content/list")
    Observable<Wrapper<VideoList>> getVideoList(@Query("type") String type,
                                                @Query("page") int page);


    /**
     * Takes no parameters. The payload is a bare list of videos inside the wrapper.
     */
    @GET("content/content/feed")
    Observable<Wrapper<ArrayList<VideoInfo>>> getHomeVideo();

    /**
     * The action field is sent as-is with the item and user ids; this interface does not restrict
     * its values.
     */
    @FormUrlEncoded
    @POST("content/content/collect")
    Observable<Wrapper<String>> likes(@Field("item_id") String item_id,
                                      @Field("uid") String uid,
                                      @Field("action") String action);

    @GET("content/content/detail")
    Observable<Wrapper<VideoInfo>> getVideoDetail(@Query("id") String videoId);

    @GET("content/comment/list")
    Observable<Wrapper<ArrayList<CommentItem>>> commentList(@Query("item_id") String item_id,
                                                     @Query("page") int page);

    /**
     * Share data for one item, looked up by item_id in the query.
     */
    @GET("content/content/share")
    Observable<Wrapper<ShareInfo>> getShareInfo(@Query("item_id") String item_id);


    /**
     * The reply carries the created comment as a CommentItem.
     */
    @FormUrlEncoded
    @POST("content/comment/submit")
    Observable<Wrapper<CommentItem>> submit(@Field("item_id") String item_id,
                                     @Field("uid") String uid,
                                     @Field("content") String content);

    /**
     * Sends tags and content as plain form strings, together with the uid and item id.
     */
    @FormUrlEncoded
    @POST("content/content/so_bad")
    Observable<Wrapper<String>> sobad(@Field("uid") String uid,
                                      @Field("tags") String tags,
                                      @Field("item_id") String item_id,
                                      @Field("content") String content);


    @GET("user/user/subscribe")
    Observable<Wrapper<String>> subscribe(@Query("uid") String uid,
                                   @Query("type") String type);

    /**
     * likeClick and disLikeClick differ only in their path. Both send the comment id as cid along
     * with the uid.
     */
    @GET("content/comment/like")
    Observable<Wrapper<String>> likeClick(@Query("cid") String cid,
                                   @Query("uid") String uid);

    @GET("content/comment/dislike")
    Observable<Wrapper<String>> disLikeClick(@Query("cid") String cid,
                                   @Query("uid") String uid);


    @GET("user/user/info")
    Observable<Wrapper<UserInfo>> getUserInfo(@Query("uid") String uid);


    /**
     * There are two getUserVideos overloads. Without a page argument, no page parameter is sent at
     * all.
     */
    @GET("content/user/videos")
    Observable<Wrapper<ArrayList<VideoInfo>>> getUserVideos(@Query("uid") String uid);

    @GET("content/user/videos")
    Observable<Wrapper<ArrayList<VideoInfo>>> getUserVideos(@Query("uid") String uid,
                                                            @Query("page") int page);

    /**
     * Paged like getUserVideos. The Java parameter is named pageNum, but it is still sent as page.
     */
    @GET("content/user/likes")
    Observable<Wrapper<ArrayList<VideoInfo>>> getUserLikes(@Query("uid") String uid,
                                                           @Query("page") int pageNum);


    /**
     * Sends the push token as ftk in the URL.
     */
    @GET("dev/fcm/reg_token")
    Observable<Wrapper<String>> regToken(@Query("ftk") String fcmToken);

    /**
     * Both ad lookups take no parameters. getAdApp yields a list, and getAdInfo below yields a
     * single AdInfo.
     */
    @GET("ad/ad/apps")
    Observable<Wrapper<ArrayList<AdApp>>> getAdApp();

    @GET("ad/h5/get")
    Observable<Wrapper<AdInfo>> getAdInfo();

    /**
     * MyApplication calls this at startup when no device id is stored, and saves the did from the
     * DidInfo reply.
     */
    @GET("dev/device/install")
    Observable<Wrapper<DidInfo>> install();
    /**
     * coin/coin/earn is reached three ways. sign_in and addCoins use GET with query parameters,
     * while earn below uses POST with form fields uid and coin.
     */
    @GET("coin/coin/earn")
    Observable<Wrapper<String>> sign_in(@Query("oper") String oper);

    @POST("ad/ad/get")
    Observable<Wrapper<AppAdSwitch>> getAd();

    @FormUrlEncoded
    @POST("coin/coin/earn")
    Observable<Wrapper<String>> earn(@Field("oper") String oper,
                                     @Field("uid") String uid,
                                     @Field("coin") int coin);

    @GET("coin/coin/earn")
    Observable<Wrapper<String>>  addCoins(@Query("oper") String oper,
                                     @Query("oper_id") String oper_id);
    /**
     * 我的金币
     * @param page 页码
     * @param type 类型
     */
    @GET("coin/coin/history")
    Observable<Wrapper<MyCoinsListBean>> coinHistory(@Query("page") int page,
                                                     @Query("type") String type);


    /**
     * 下架视频
     * @param uid  用户id
     * @param item_id  视频id
     */
    @GET("content/content/offline")
    Observable<Wrapper<String>> offline(@Query("uid") String uid,
                                        @Query("item_id") String item_id);


    /**
     * Suggestions come back as a plain list of strings.
     */
    @GET("content/search/suggest")
    Observable<Wrapper<ArrayList<String>>> search_suggest(@Query("kw") String kw,
                                               @Query("size") int size,
                                               @Query("type") String type);

    /**
     * search_video, search_user and search_topic share this path and the same four parameters.
     * They differ only in the payload class the reply is parsed into: VideoList, Search_user or
     * TopicInfo.
     */
    @GET("content/search/search")
    Observable<Wrapper<VideoList>> search_video(@Query("kw") String kw,
                                               @Query("page") int page,
                                               @Query("size") int size,
                                               @Query("type") String type);

    @GET("content/search/search")
    Observable<Wrapper<Search_user>> search_user(@Query("kw") String kw,
                                               @Query("page") int page,
                                               @Query("size") int size,
                                               @Query("type") String type);

    @GET("content/search/search")
    Observable<Wrapper<TopicInfo>> search_topic(@Query("kw") String kw,
                                                 @Query("page") int page,
                                                 @Query("size") int size,
                                                 @Query("type") String type);

    @GET("content/user/following")
    Observable<Wrapper<ArrayList<VideoInfo>>> getUserFollowing(@Query("sec_uid") String sec_uid,
                                                               @Query("page") int page,
                                                               @Query("size") int size);

    /**
     * type is sent alongside sec_uid and page; this interface does not constrain its values.
     */
    @GET("user/user/subscribe_list")
    Observable<Wrapper<FollowListBean>> subscribeList(@Query("sec_uid") String sec_uid, @Query("page") int page,
                                                 @Query("type") String type);

    /**
     * The coin history for one item, looked up by item_id alone.
     */
    @GET("coin/coin/item_history")
    Observable<Wrapper<CoinItemHistoryListBean>> coinItemHistory(@Query("item_id") String item_id);


    /*举报
    * sec_uid  用户id
    * report_uid  被举报用户id
    * content   内容
    * email  邮箱
    * image_key  文件路径
    * */
    @GET("content/user/report")
    Observable<Wrapper<Object>> report(@Query("sec_uid") String sec_uid,
                                                    @Query("report_uid") String report_uid,
                                                    @Query("content") String content,
                                                    @Query("email") String email,
                                                    @Query("image_key") String image_key
                            );

    /*热门话题列表*/
    @GET("content/topic/list")
    Observable<Wrapper<Topic_ListInfo>> hot_list(@Query("page") int page);


    /*关注话题
    * sec_uid  用户id
    * topic   话题
    * action   操作
    * */
    @GET("content/topic/collect")
    Observable<Wrapper<String>> like_tag(@Query("sec_uid") String sec_uid,
                                          @Query("action") String action,
                                          @Query("topic") String topic
    );

    /*获取用户详情里的喜欢话题列表
     sec_uid  用户id
    */
    @GET("content/user/likes_topic")
    Observable<Wrapper<ArrayList<item1>>> get_like_tag(@Query("sec_uid") String sec_uid
    );

    /**
     * Sends the uid and the file name, and parses the reply as a TokenInfo.
     */
    @GET("content/user/upload_token")
    Observable<Wrapper<TokenInfo>> getUploadToken(@Query("uid") String uid, @Query("file_name") String file_name);

    @FormUrlEncoded
    @POST("log/item/play")
    Observable<Wrapper<String>> logPlayTime(@Field("item_id") String item_id,
                                            @Field("duration") int duration,
                                            @Field("refer") String refer);

    /**
     * A multipart request. The caller builds the MultipartBody.Part, which carries its own part
     * name and content type, while the uid still goes in the URL query.
     */
    @Multipart
    @POST("user/user/upload_avatar")
    Observable<Wrapper<avatarInfo>> upload_avatar(@Part MultipartBody.Part data,@Query("uid") String uid);

    /**
     * Same multipart shape as upload_avatar but on a different path, and the reply is parsed as an
     * uploadFileInfo.
     */
    @Multipart
    @POST("content/user/upload_file")
    Observable<Wrapper<uploadFileInfo>> upload_file(@Part MultipartBody.Part data, @Query("uid") String uid);

    /**
     * Two upload overloads share this GET path and differ only in the sixth parameter: this one
     * sends an oss string, and the next sends an int paid. duration is a long in both.
     */
    @GET("content/user/upload")
    Observable<Wrapper<String>> upload(@Query("uid") String uid,
                                       @Query("video_key") String video_key,
                                       @Query("thumbnail_key") String thumbnail_key,
                                       @Query("title") String title,
                                       @Query("duration") long duration,
                                       @Query("oss") String oss,
                                       @Query("topic") String topic);

    @GET("content/user/upload")
    Observable<Wrapper<String>> upload(@Query("uid") String uid,
                                       @Query("video_key") String video_key,
                                       @Query("thumbnail_key") String thumbnail_key,
                                       @Query("title") String title,
                                       @Query("duration") long duration,
                                       @Query("paid") int paid,
                                       @Query("topic") String topic);

    /**
     * home and getHomeInfo request the same path but parse the reply as HashTags and HomeInfo
     * respectively.
     */
    @GET("content/content/home")
    Observable<Wrapper<HashTags>> home();

    /**
     * Takes only sec_uid, while the user and official message calls below are paged.
     */
    @GET("user/msg/home")
    Observable<Wrapper<MessageListBean>> getRecommend(@Query("sec_uid") String sec_uid);

    /* 用户消息 */
    @GET("user/msg/user")
    Observable<Wrapper<UserMsgListBean>> getUserMessage(@Query("sec_uid") String sec_uid, @Query("page") int page);

    /* 官方消息 */
    @GET("user/msg/official")
    Observable<Wrapper<UserMsgListBean>> officialNotice(@Query("page") int page);

    @GET("coin/coin/rank")
    Observable<Wrapper<RankingListBean>> getRankingList(@Query("type") String type);

    @GET("content/content/home")
    Observable<Wrapper<HomeInfo>> getHomeInfo();
}
