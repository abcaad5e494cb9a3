/*
 * Handles the reply to the diary add request started by DiaryService.addDiaryNote. A successful
 * result goes to both listeners held by the service, and every failure goes to its error listener.
 */
package com.elsaro.trainerapp.viewmodel.diary.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDiaryCallback implements Callback<BaseResponseDO> {

    public final DiaryService diaryService;

    public AddDiaryCallback(DiaryService diaryService) {
        this.diaryService = diaryService;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A transport failure reports the same "add-new-item-in-diary/" tag as a non-success
        // status, so the listener cannot tell the two apart.
        if (diaryService.listener != null)
        diaryService.listener.onError("add-new-item-in-diary/");

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Retrofit gives a null body for non-2xx replies. That case, or a null status, throws
        // inside the try and ends in the catch as an error.
        try{
            AppLog.logError("Add Diary "+response.body().toString());

            if (response.body().getStatus().equals("success")){

                Gson gson = new Gson();

                // Serialising the body and parsing it back gives the listeners a fresh
                // BaseResponseDO built by Gson, not the instance Retrofit produced.
                String json_Map  = gson.toJson(response.body());

                BaseResponseDO brdo = gson.fromJson(json_Map,BaseResponseDO.class);

                // Both listeners are optional and are checked separately; the direct listener runs
                // before the broadcast one.
                if (diaryService.listener != null)
                diaryService.listener.onDiaryAdded(brdo);
                if (diaryService.addListener != null)
                diaryService.addListener.onDiaryAddedBroadcast(brdo);
            }else {
                if (diaryService.listener != null)
                diaryService.listener.onError("add-new-item-in-diary/");
            }
        }catch (Exception e){
            if (diaryService.listener != null)
            diaryService.listener.onError("add-new-item-in-diary/");
        }
    }
}
