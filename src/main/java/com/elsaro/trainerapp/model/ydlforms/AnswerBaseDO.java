/*
 * The answers list has no getter. It is written only by setAnswers and read by Gson when the
 * object is turned into JSON.
 */
package com.elsaro.trainerapp.model.ydlforms;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The answers of one form submission. It is sent as JSON in a single form field, each answer
 * carrying its InputId and InputValue.
 */
public class AnswerBaseDO {

    @SerializedName("Answers")
    private ArrayList<AnswerDO> answers = new ArrayList<>();

    public void setAnswers(ArrayList<AnswerDO> answers) {
        this.answers = answers;
    }
}
