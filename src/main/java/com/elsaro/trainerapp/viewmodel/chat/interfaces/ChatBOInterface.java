/*
 * Declares three Retrofit form-encoded POST endpoints for chat: sending a chat invite, fetching a
 * chat user list that can be searched and paged, and updating a chat id. Each method takes the
 * authorization and content-type header values from the caller. Each returns a Call that has not
 * yet run and whose body is the shared BaseResponseDO envelope, so callers must enqueue or execute
 * it and check its status themselves.
 */
package com.elsaro.trainerapp.viewmodel.chat.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ChatBOInterface {
    @FormUrlEncoded
    @POST("send-chat-invite/")
    Call<BaseResponseDO> sendInvite(@Header("authorization") String authorization,
                                    @Header("content-type") String ContentType,
                                    @Field("TrainerUserId") String TrainerUserId,
                                    @Field("TrainerId") String TrainerId,
                                    @Field("CustomerUserId") String CustomerUserId);
    /**
     * Besides the ids, takes a search term and an int page number, so the server does the
     * filtering and paging; TrainerId comes before TrainerUserId here, unlike in the other two
     * methods.
     */
    @FormUrlEncoded
    @POST("chat-users-list/")
    Call<BaseResponseDO> chatUsersList(@Header("authorization") String authorization,
                                       @Header("content-type") String ContentType,
                                       @Field("TrainerId") String TrainerId,
                                       @Field("TrainerUserId") String TrainerUserId,
                                       @Field("CustomerUserId") String CustomerUserId,
                                       @Field("SearchTerm") String SearchTerm,
                                       @Field("PageNo") int PageNo);

    @FormUrlEncoded
    @POST("update-chat-id/")
    Call<BaseResponseDO> updateChatId(@Header("authorization") String authorization,
                                      @Header("content-type") String ContentType,
                                      @Field("TrainerUserId") String TrainerUserId,
                                      @Field("TrainerId") String TrainerId,
                                      @Field("ChatId") String ChatId);
}
