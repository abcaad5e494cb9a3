/*
 * Turns the reply to a delete-note request into onNoteDeleted with a Gson-rebuilt copy of the body
 * when the status equals "success". Any other outcome calls onError with the tag "deleteNote" on
 * the DiaryService listener.
 */
package com.elsaro.trainerapp.viewmodel.diary.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteNoteCallback implements Callback<BaseResponseDO> {

    public final DiaryService diaryService;

    public DeleteNoteCallback(DiaryService diaryService) {
        this.diaryService = diaryService;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        diaryService.listener.onError("deleteNote");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // A null body, from a non-2xx reply, or a null status throws here or on the next
            // check, and the catch reports it as "deleteNote".
            AppLog.logError("Delete Note "+response.body().toString());

            if (response.body().getStatus().equals("success")){

                Gson gson = new Gson();

                String json_Map  = gson.toJson(response.body());

                // The round trip through JSON hands the listener a new BaseResponseDO object
                // instead of the one Retrofit returned.
                BaseResponseDO brdo = gson.fromJson(json_Map,BaseResponseDO.class);

                diaryService.listener.onNoteDeleted(brdo);
            }else {
                diaryService.listener.onError("deleteNote");
            }
        }catch (Exception e){
            diaryService.listener.onError("deleteNote");
        }
    }
}
