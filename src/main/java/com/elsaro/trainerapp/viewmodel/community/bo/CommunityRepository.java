/*
 * Issues each community API request for the signed-in trainer through one static Retrofit
 * CommunityInterface and hands each response to a per-endpoint callback class. Most methods read
 * the user id from the AppPrefs key TRAINER_USER_ID, falling back to "0", add the static auth
 * token and a form-urlencoded content type, and enqueue the call asynchronously. State is shared
 * statically: context, which callbacks use for error reporting, and the latest Call of six
 * endpoints. Construct the repository, and for profile and post-list loads set communityView,
 * before calling.
 */
package com.elsaro.trainerapp.viewmodel.community.bo;

import android.content.Context;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.ClientProfileDO;
import com.elsaro.trainerapp.model.community.CommunityCategoryListDO;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.viewmodel.community.interfaces.CommunityInterface;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CommunityRepository {
    /**
     * Each of these six holds only the most recent call of its endpoint; a new load replaces the
     * reference, so an earlier request is no longer reachable through it.
     */
    public static Call<BaseResponseDO> postVideoCall;
    public static Call<BaseResponseDO> followingCall;
    public static Call<BaseResponseDO> followersCall;
    public static Call<BaseResponseDO> requestsCall;
    public static Call<BaseResponseDO> postLikeClientCall;
    public static Call<BaseResponseDO> friendListCall;
    /**
     * Static and reassigned by every constructor, so all callbacks report errors against the
     * context of the most recently created repository.
     */
    public static Context context;
    /**
     * Created once, when the class is first used; every method here sends through this one proxy.
     */
    public static CommunityInterface api = RetrofitClient.getRetrofit()
            .create(CommunityInterface.class);

    /**
     * Receiver for the results that GsonClientProfileCallback and GsonPostListCallback deliver
     * through communityView.
     */
    public interface CommunityListener {
        void onError();
        void onCategoriesLoaded(CommunityCategoryListDO categoryListDO);
        void onPostListLoaded(CommunityPostListDO postListDO);
        void onProfileLoaded(ClientProfileDO profileDO);
    }

    public interface PostListener {
        void onPostsLoaded(CommunityPostListDO.AllPost postListDO);
        void onLoadFailed();
        void onLoadComplete();
    }

    public PostListener postView;
    /**
     * Read by the Gson callbacks in every branch, so it must be non-null before a profile or
     * post-list response arrives.
     */
    public CommunityListener communityView;
    public CommunityRepository(Context con){
        context = con;
    }

    public void addEditPost(String encodeUrl, String extension, String postText, String postId, String categoryId) {
        // Without a stored id the literal "0" is sent as the customer id; every method here uses
        // this same default.
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // Arguments are positional and must follow the interface's parameter order: customerId,
        // encodeUrl, extension, postText, postId, categoryId.
        Call<BaseResponseDO> call = api.addEditPost(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        customerId,
                        encodeUrl,
                        extension,
                        postText,
                        postId,
                        categoryId);
        // These print to standard output, including the customer id, before the request is queued.
        System.out.println("ENCODE URL : " + encodeUrl);
        System.out.println("EXTENSION : " + extension);
        System.out.println("CATEGORY ID : " + categoryId);
        System.out.println("POST TEXT : " + postText);
        System.out.println("POST ID : " + postId);
        System.out.println("CUSTOMER ID : " + customerId);
        call.enqueue(new AddEditPostCallback(CommunityRepository.this));
    }

    public void addComment(String postId, String comment, String commentId) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // commentId goes out as ParentCommentId, ahead of the comment text, in the interface's order.
        api.addComment(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        customerId,
                        postId,
                        commentId,
                        comment)
                .enqueue(new AddCommentCallback(CommunityRepository.this));
    }

    /**
     * The result is posted as a bare BaseResponseDO event by DeleteCommentCallback.
     */
    public void deleteComment(String commentId) {
        api.deletePostComment(CalculatorConstants.authToken, "application/x-www-form-urlencoded", commentId)
                .enqueue(new DeleteCommentCallback(CommunityRepository.this));
    }

    public void reportComment(String commentId) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        api.reportPostComment(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        customerId,
                        commentId)
                .enqueue(new ReportCommentCallback(CommunityRepository.this));
    }

    public void addPostVideo(String encodeUrl, String extension, String postText, MultipartBody.Part file, String categoryId) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");

        // Each text field becomes its own part body typed multipart/form-data, to be sent beside
        // the file part.
        RequestBody reqcustomerId = RequestBody.create(MediaType.parse("multipart/form-data"), customerId);
        RequestBody reqencodeUrl = RequestBody.create(MediaType.parse("multipart/form-data"), encodeUrl);
        RequestBody reqextension = RequestBody.create(MediaType.parse("multipart/form-data"), extension);
        RequestBody reqpostText = RequestBody.create(MediaType.parse("multipart/form-data"), postText);
        RequestBody reqcategoryId = RequestBody.create(MediaType.parse("multipart/form-data"), categoryId);

        // map with key and RequestParams
        HashMap<String, RequestBody> map = new HashMap<>();
        // The keys are the part names on the wire: encodeUrl travels as VideoThumbnail and
        // extension as ThumbnailExtension.
        map.put("CustomerUserId", reqcustomerId);
        map.put("VideoThumbnail", reqencodeUrl);
        map.put("ThumbnailExtension", reqextension);
        map.put("PostText", reqpostText);
        map.put("CategoryId", reqcategoryId);

        // The flag is raised before the upload is queued, and nothing in this method lowers it.
        AppApplication.postUploadInProgress = true;
        // Kept in the static postVideoCall, so the running upload stays reachable after this
        // method returns.
        postVideoCall = api.addPostVideoWithPartData(CalculatorConstants.authToken, map, file);
        postVideoCall.enqueue(new PostVideoCallback(CommunityRepository.this));
    }

    public void loadCategories() {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // Sends two stored ids, TRAINER_USER_ID and TRAINER_ID, each defaulting to "0" when
        // absent.
        api.communityCategoryList(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                customerId,
                AppPrefs.getInstance().getString("TRAINER_ID", "0"))
                .enqueue(new CategoryListCallback(CommunityRepository.this));
    }

    public void deletePost(String postId) {
        // BaseResponseCallback posts the whole BaseResponseDO rather than its data field.
        api.deletePost(CalculatorConstants.authToken, "application/x-www-form-urlencoded", postId)
                .enqueue(new BaseResponseCallback(CommunityRepository.this));
    }

    public void loadFollowers(String searchKey, int pageNo, String mode) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // Assigned before enqueue, so followersCall refers to this request while it runs.
        followersCall = api.followersClient(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                customerId,
                searchKey,
                pageNo,
                mode);
        followersCall.enqueue(new FollowersCallback(CommunityRepository.this));
    }

    public void loadFollowing(String searchKey, int pageNo, String mode) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        followingCall = api.followingClient(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                customerId,
                searchKey,
                pageNo,
                mode);
        // ClientListCallback turns success into a CommunityClientListDO event and only logs a
        // cancellation.
        followingCall.enqueue(new ClientListCallback(CommunityRepository.this));
    }

    public void loadFriendList(int pageNo, String searchText) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // The page number precedes the search text here, unlike loadFollowers, where the search
        // key comes first.
        friendListCall = api.friendList(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                customerId,
                pageNo,
                searchText);
        friendListCall.enqueue(new FriendListCallback(CommunityRepository.this));
    }

    public void loadNotificationCount() {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        api.communityNotificationCount(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                customerId)
                .enqueue(new NotificationCountCallback(CommunityRepository.this));
    }

    public void loadHomePosts(int pageNo, String searchText) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // For this endpoint pageNo comes before customerId.
        api.homePostList(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                pageNo,
                customerId,
                searchText)
                .enqueue(new HomePostListCallback(CommunityRepository.this));
    }

    public void loadPostLikeClients(String pageId, int pageNo, String searchText) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // pageId is passed between customerId and pageNo; the call is kept in the static
        // postLikeClientCall.
        postLikeClientCall = api.postLikeClient(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                customerId,
                pageId,
                pageNo,
                searchText);
        postLikeClientCall.enqueue(new PostLikeClientCallback(CommunityRepository.this));
    }

    public void likePost(String pageId, String postId, String likeMode) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // Here pageId precedes customerId, the reverse of loadPostLikeClients.
        api.likePost(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                pageId,
                customerId,
                postId,
                likeMode)
                .enqueue(new PostLikeCallback(CommunityRepository.this));
    }

    public void loadPostList(int pageNo, String searchKey, String pageId, String postId) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // The result arrives through GsonPostListCallback at communityView.onPostListLoaded, or at
        // onError on any failure.
        api.showPostList(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                pageId,
                pageNo,
                searchKey,
                customerId,
                postId)
                .enqueue(new GsonPostListCallback(CommunityRepository.this));
    }

    public void loadPostComments(String postId, int pageNo) {
        // The user id is read inline and sent last, after postId and pageNo.
        api.postCommentList(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                postId,
                pageNo,
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"))
                .enqueue(new PostCommentListCallback(CommunityRepository.this));
    }

    public void loadReceivedRequests(String search, int pageNo) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        api.receivedRequest(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                customerId,
                search,
                pageNo)
                .enqueue(new ReceivedRequestCallback(CommunityRepository.this));
    }

    public void reportPost(String postId) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // postId precedes customerId in this request.
        api.reportPost(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                postId,
                customerId)
                .enqueue(new PostReportCallback(CommunityRepository.this));
    }

    public void loadRequests(int pageNo, String otherId) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // Kept in the static requestsCall; otherId is sent after the page number.
        requestsCall = api.requestsClient(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                customerId,
                pageNo,
                otherId);
        requestsCall.enqueue(new RequestsCallback(CommunityRepository.this));
    }

    public void sendRequest(String receiverId) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        api.sendRequest(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                customerId,
                receiverId)
                .enqueue(new SendRequestCallback(CommunityRepository.this));
    }

    public void unfriend(String pageId) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        api.unfriendRequest(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                customerId,
                pageId)
                .enqueue(new UnfriendCallback(CommunityRepository.this));
    }

    public void loadUserProfile(String otherUserId, String pageId) {
        String customerId = AppPrefs.getInstance().getString("TRAINER_USER_ID", "0");
        // The viewed user's id goes before the caller's own. GsonClientProfileCallback passes the
        // parsed profile to communityView.onProfileLoaded.
        api.userProfile(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded",
                otherUserId,
                customerId,
                pageId)
                .enqueue(new GsonClientProfileCallback(CommunityRepository.this));
    }

}
