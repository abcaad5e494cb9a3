/*
 * Converts a successful diary load reply into a typed DiaryListDO and hands it to the DiaryService
 * listener. Otherwise it reports "load-diary/" through onError.
 */
package com.elsaro.trainerapp.viewmodel.diary.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.diary.DiaryListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadDiaryCallback implements Callback<BaseResponseDO> {

    public final DiaryService diaryService;

    public LoadDiaryCallback(DiaryService diaryService) {
        this.diaryService = diaryService;
    }
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        diaryService.listener.onError("load-diary/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body or status, or a Gson parse error, throws into the catch and is reported the
        // same way as a non-success status.
        try{
            AppLog.logError("Diary List "+response.body().toString());

            if (response.body().getStatus().equals("success")){

                Gson gson = new Gson();

                // Only the data part of the body is re-serialised, so its JSON shape must fit the
                // DiaryListDO fields. Gson skips keys that have no matching field and leaves
                // absent fields at their defaults.
                String json_Map  = gson.toJson(response.body().getData());

                DiaryListDO dldo = gson.fromJson(json_Map,DiaryListDO.class);

                diaryService.listener.onDiaryLoaded(dldo);
            }else {
                diaryService.listener.onError("load-diary/");
            }
        }catch (Exception e){
            diaryService.listener.onError("load-diary/");
        }
    }
}
