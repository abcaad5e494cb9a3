/*
 * Declares the Retrofit endpoint contract for the community feature: posts, comments, likes,
 * follow requests, profiles, notifications and categories. Retrofit turns each method into a Call
 * that does nothing until the caller runs execute or enqueue, and each Call can run once. The
 * relative paths resolve against the base URL of whichever Retrofit instance creates the proxy.
 * Every method is a POST whose response body is converted into the shared BaseResponseDO, so
 * callers read their typed data out of it afterwards, and every form-encoded method takes the
 * Authorization and Content-Type header values from the caller on each call.
 */
package com.elsaro.trainerapp.viewmodel.community.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The contentType argument is sent as an explicit header next to the form body, so callers pass
 * the form-urlencoded type, as DiaryService does for the diary API.
 */
public interface CommunityInterface {

    @FormUrlEncoded
    @POST("post-details/")
    Call<BaseResponseDO> postDetails(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CustomerUserId") String customerUserId, @Field("PostId") String postId);

    /**
     * PageNo selects one page of a paged list and SearchCustomer narrows it; the same pair is sent
     * by the followers, following, pending request and like lists.
     */
    @FormUrlEncoded
    @POST("friend-list/")
    Call<BaseResponseDO> friendList(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CustomerUserId") String customerUserId, @Field("PageNo") int pageNo, @Field("SearchCustomer") String searchCustomer);

    /**
     * CustomerUserId and CustomerUserType describe the acting user while ProfileUserId names the
     * profile in question; userProfile and showPostList send the same three fields.
     */
    @FormUrlEncoded
    @POST("post-like/")
    Call<BaseResponseDO> likePost(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("PostId") String postId, @Field("CustomerUserId") String customerUserId, @Field("CustomerUserType") String customerUserType, @Field("ProfileUserId") String profileUserId);

    @FormUrlEncoded
    @POST("customer-community-notifications/")
    Call<BaseResponseDO> communityNotification(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CustomerUserId") String customerUserId, @Field("PageNo") int pageNo);

    @FormUrlEncoded
    @POST("community-profile/")
    Call<BaseResponseDO> userProfile(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("ProfileUserId") String profileUserId, @Field("CustomerUserId") String customerUserId, @Field("CustomerUserType") String customerUserType);

    @FormUrlEncoded
    @POST("is-published-post/")
    Call<BaseResponseDO> showPostList(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("ProfileUserId") String profileUserId, @Field("PageNo") int pageNo, @Field("Filter") String filter, @Field("CustomerUserId") String customerUserId, @Field("CustomerUserType") String customerUserType);

    @FormUrlEncoded
    @POST("followers-list/")
    Call<BaseResponseDO> followersClient(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CustomerUserId") String customerUserId, @Field("ProfileUserId") String profileUserId, @Field("PageNo") int pageNo, @Field("SearchCustomer") String searchCustomer);

    @FormUrlEncoded
    @POST("following-list/")
    Call<BaseResponseDO> followingClient(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CustomerUserId") String customerUserId, @Field("ProfileUserId") String profileUserId, @Field("PageNo") int pageNo, @Field("SearchCustomer") String searchCustomer);

    @FormUrlEncoded
    @POST("pending-req-list/")
    Call<BaseResponseDO> requestsClient(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CustomerUserId") String customerUserId, @Field("PageNo") int pageNo, @Field("SearchCustomer") String searchCustomer);

    /**
     * receivedRequest takes RequestTo before RequestFrom, while sendRequest and unfriendRequest
     * take RequestFrom first. Fields are matched by their annotation names, so swapped arguments
     * send the ids in the wrong roles without any error.
     */
    @FormUrlEncoded
    @POST("confirm-request/")
    Call<BaseResponseDO> receivedRequest(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("RequestTo") String requestTo, @Field("RequestFrom") String requestFrom, @Field("RequestResponse") int requestResponse);

    @FormUrlEncoded
    @POST("send-request/")
    Call<BaseResponseDO> sendRequest(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("RequestFrom") String requestFrom, @Field("RequestTo") String requestTo);

    @FormUrlEncoded
    @POST("unfollow-request/")
    Call<BaseResponseDO> unfriendRequest(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("RequestFrom") String requestFrom, @Field("RequestTo") String requestTo);

    @FormUrlEncoded
    @POST("like-list/")
    Call<BaseResponseDO> postLikeClient(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CustomerUserId") String customerUserId, @Field("PostId") String postId, @Field("PageNo") int pageNo, @Field("SearchCustomer") String searchCustomer);

    @FormUrlEncoded
    @POST("comment-list/")
    Call<BaseResponseDO> postCommentList(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("PostId") String postId, @Field("PageNo") int pageNo, @Field("CustomerUserId") String customerUserId);

    /**
     * Argument order differs from call to call (here PageNo comes before CustomerUserId), so each
     * caller has to follow this exact signature.
     */
    @FormUrlEncoded
    @POST("community-hompage/")
    Call<BaseResponseDO> homePostList(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("PageNo") int pageNo, @Field("CustomerUserId") String customerUserId, @Field("CategoryId") String categoryId);

    @FormUrlEncoded
    @POST("post-comment/")
    Call<BaseResponseDO> addComment(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CustomerUserId") String customerUserId, @Field("PostId") String postId, @Field("ParentCommentId") String parentCommentId, @Field("Comment") String comment);

    @Multipart
    @POST("upload-video-post/")
    Call<BaseResponseDO> addPostVideoWithPartData(@Header("Authorization") String authorization, @PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part videoPart);

    /**
     * Unlike the video upload, the post content travels here as the form string Post with its
     * Extension, alongside PostText, PostId and CategoryId.
     */
    @FormUrlEncoded
    @POST("upload-post/")
    Call<BaseResponseDO> addEditPost(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CustomerUserId") String customerUserId, @Field("Post") String post, @Field("Extension") String extension, @Field("PostText") String postText, @Field("PostId") String postId, @Field("CategoryId") String categoryId);

    /**
     * Category lookup is keyed by the trainer ids instead of the customer id that most other calls
     * send.
     */
    @FormUrlEncoded
    @POST("community-category-list/")
    Call<BaseResponseDO> communityCategoryList(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("TrainerUserId") String trainerUserId, @Field("TrainerId") String trainerId);

    @FormUrlEncoded
    @POST("community-notification-count/")
    Call<BaseResponseDO> communityNotificationCount(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CustomerUserId") String customerUserId);

    /**
     * The delete and report calls send only the target id, plus the customer for reports, and rely
     * on the status inside BaseResponseDO to signal the outcome.
     */
    @FormUrlEncoded
    @POST("comment-delete/")
    Call<BaseResponseDO> deletePostComment(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CommentId") String commentId);

    @FormUrlEncoded
    @POST("delete-post/")
    Call<BaseResponseDO> deletePost(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("PostId") String postId);

    @FormUrlEncoded
    @POST("report-post/")
    Call<BaseResponseDO> reportPost(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("PostId") String postId, @Field("CustomerUserId") String customerUserId);

    @FormUrlEncoded
    @POST("report-comment/")
    Call<BaseResponseDO> reportPostComment(@Header("Authorization") String authorization, @Header("Content-Type") String contentType, @Field("CustomerUserId") String customerUserId, @Field("CommentId") String commentId);
}
