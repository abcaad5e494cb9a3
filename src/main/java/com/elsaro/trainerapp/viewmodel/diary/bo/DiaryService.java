/*
 * Starts diary requests through the shared DiaryInterface proxy and carries the listeners that the
 * diary callbacks report to. addDiaryNote enqueues its call and returns at once. AddDiaryCallback
 * later reads listener and addListener from this same instance, so both should be assigned before
 * the call if their events are wanted.
 */
package com.elsaro.trainerapp.viewmodel.diary.bo;

import android.content.Context;

import com.elsaro.trainerapp.model.diary.DiaryListDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.viewmodel.diary.interfaces.DiaryInterface;

public class DiaryService {

    public DiaryListener listener;
    public AddDiaryListener addListener;
    /**
     * Built once when the class is first loaded and shared by every instance; the Retrofit client
     * is fetched at that moment.
     */
    public static DiaryInterface diaryApi = RetrofitClient.getRetrofit(). create(DiaryInterface.class);

    /**
     * The context is accepted but not kept.
     */
    public DiaryService(Context context) {
    }

    /**
     * Arguments are passed by position in the order DiaryInterface expects, which differs from
     * this signature: location_type goes first, and the two trainer ids sit between time and
     * goal_type. Missing preferences fall back to empty strings.
     */
    public void addDiaryNote(String clubName, String instructorName, String Name,
                             String activityLevel, String durationStr, String distance,
                             String methodType, String method,
                             String time, String location_type,
                             String goal_type, String goal, String level,
                             String exercise_position, String resistance,
                             String discipline_type
    ){
        // trainer ids are taken from the stored preferences
        diaryApi.addDiaryNote(CalculatorConstants.authToken,"application/x-www-form-urlencoded",
                location_type,clubName,instructorName,Name,activityLevel,
                durationStr,distance,methodType,method,time,
                AppPrefs.getInstance().getString("TRAINER_ID", ""),AppPrefs.getInstance().getString("TRAINER_USER_ID", ""),goal_type,goal,level,
                exercise_position,resistance,discipline_type
        ).enqueue(
                new AddDiaryCallback(this)
        );
    }

    /**
     * The note, delete, load and add callbacks each reach one method here, and all of them send
     * failures to onError with a tag naming the failed operation.
     */
    public  interface DiaryListener {

        public void onNoteAdded(BaseResponseDO response);
        public void onError(String opType);
        public void onNoteDeleted(BaseResponseDO response);
        public void onDiaryLoaded(DiaryListDO diaryList);
        public void onDiaryAdded(BaseResponseDO response);
    }

    /**
     * Kept apart from DiaryListener so a second party can hear about a new diary entry;
     * AddDiaryCallback calls it after onDiaryAdded.
     */
    public interface AddDiaryListener {
        public void onDiaryAddedBroadcast(BaseResponseDO response);
    }
}
