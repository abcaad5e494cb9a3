/*
 * Declares the sharing operations a sender must provide, each taking an Android Context plus the
 * content to send, such as a plain message, a client's progress, a diet plan, a workout, a
 * schedule, contact fields or workout details.
 */
package com.elsaro.trainerapp.utils;

import android.content.Context;

import com.elsaro.trainerapp.model.clients.diet.DietList;

public interface ShareSender {
    void sendMessage(Context context, String message);
    void sendProgress(Context context, String clientName, int current, int target);
    void sendDietPlan(Context context, String clientName, DietList dietList);
    void sendWorkout(Context context, String clientName, String workoutName, String exercises, String time, String duration, String notes, int weight, int reps);
    /**
     * Unlike sendProgress, the target here is passed as a String rather than an int.
     */
    void sendSchedule(Context context, String clientName, int current, String target);
    void sendContact(Context context, String to, String cc, String subject, String body, String attachment);
    void sendWorkoutDetails(Context context, String clientName, String workoutName, String dateRange, String fileName, String date, String logged, String extra1, String extra2, String extra3, String extra4, String extra5, boolean isCompleted, int time, int weight);
}
