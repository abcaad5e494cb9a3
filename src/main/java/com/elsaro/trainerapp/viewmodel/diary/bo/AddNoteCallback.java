/*
 * Turns the reply to an add-note request into calls on the DiaryService listener. When the status
 * equals "success", it calls onNoteAdded with a Gson-rebuilt copy of the body; otherwise it calls
 * onError with the tag "addNote".
 */
package com.elsaro.trainerapp.viewmodel.diary.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNoteCallback implements Callback<BaseResponseDO> {

    public final DiaryService diaryService;

    public AddNoteCallback(DiaryService diaryService) {
        this.diaryService = diaryService;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // The listener is used here without a null check, so it has to be assigned on the service
        // before the request is enqueued.
        diaryService.listener.onError("addNote");

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            AppLog.logError("Add Note "+response.body().toString());

            // The status comparison is exact and case-sensitive, so any other value, including
            // "Success", is treated as an error.
            if (response.body().getStatus().equals("success")){

                Gson gson = new Gson();

                String json_Map  = gson.toJson(response.body());

                BaseResponseDO brdo = gson.fromJson(json_Map,BaseResponseDO.class);

                diaryService.listener.onNoteAdded(brdo);
            }else {
                diaryService.listener.onError("addNote");
            }
        }catch (Exception e){
            diaryService.listener.onError("addNote");
        }
    }
}
