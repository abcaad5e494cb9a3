/*
 * Carries the details of one exercise as Gson decodes them from JSON: its name, type, body part,
 * description, benefits, instructions and tips, plus media references for an image, a GIF, a
 * video, a thumbnail and three video links. Each field is bound to its JSON key by SerializedName
 * and exposed through a plain getter and setter, with no logic between them. The three video link
 * fields start as empty strings and the others start as null. The class has no explicit
 * constructor, so Gson can use the implicit one, and a key missing from the JSON leaves its field
 * at that starting value.
 */
package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

public class WODetailsDO {
    @SerializedName("BodyPart")
    private String bodyPart;

    /**
     * The JSON key is spelled ExerciseBenfits, and the field and accessors use the same spelling.
     * Parsing depends only on the annotation string, so changing that string stops this field from
     * being filled.
     */
    @SerializedName("ExerciseBenfits")
    private String exerciseBenfits;

    @SerializedName("ExerciseDescription")
    private String exerciseDescription;

    /**
     * The GIF, image and video fields all hold plain strings with no default, so each is null when
     * its key is absent.
     */
    @SerializedName("ExerciseGif")
    private String exerciseGif;

    @SerializedName("ExerciseImage")
    private String exerciseImage;

    @SerializedName("ExerciseInstructions")
    private String exerciseInstructions;

    @SerializedName("ExerciseName")
    private String exerciseName;

    @SerializedName("ExerciseTips")
    private String exerciseTips;

    @SerializedName("ExerciseType")
    private String exerciseType;

    @SerializedName("ExerciseVideo")
    private String exerciseVideo;

    /**
     * Filled from the VideoURL key under a different Java name. Renaming the field or its
     * accessors leaves parsing unchanged, but editing the annotation does not.
     */
    @SerializedName("VideoURL")
    private String inAppVideoUrl = "";

    /**
     * Like the other two link fields, it defaults to an empty string, so an absent key reads back
     * as "" rather than null.
     */
    @SerializedName("ThirdPartyVideoLink")
    private String thirdPartyVideoLink = "";

    /**
     * The thumbnail has no default, unlike the link fields around it, so it reads back as null
     * when its key is absent.
     */
    @SerializedName("VideoThumbnail")
    private String videoThumbnail;

    /**
     * The three link fields are separate keys: VideoURL, ThirdPartyVideoLink and YoutubeVideoLink
     * can each be present or absent on their own.
     */
    @SerializedName("YoutubeVideoLink")
    private String youtubeVideoLink = "";

    public String getBodyPart() {
        return bodyPart;
    }

    public String getExerciseBenfits() {
        return exerciseBenfits;
    }

    public String getExerciseDescription() {
        return exerciseDescription;
    }

    public String getExerciseGif() {
        return exerciseGif;
    }

    public String getExerciseImage() {
        return exerciseImage;
    }

    public String getExerciseInstructions() {
        return exerciseInstructions;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getExerciseTips() {
        return exerciseTips;
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public String getExerciseVideo() {
        return exerciseVideo;
    }

    public String getInAppVideoUrl() {
        return inAppVideoUrl;
    }

    public String getThirdPartyVideoLink() {
        return thirdPartyVideoLink;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public String getYoutubeVideoLink() {
        return youtubeVideoLink;
    }

    public void setBodyPart(String bodyPart) {
        this.bodyPart = bodyPart;
    }

    public void setExerciseBenfits(String exerciseBenfits) {
        this.exerciseBenfits = exerciseBenfits;
    }

    public void setExerciseDescription(String exerciseDescription) {
        this.exerciseDescription = exerciseDescription;
    }

    public void setExerciseGif(String exerciseGif) {
        this.exerciseGif = exerciseGif;
    }

    public void setExerciseImage(String exerciseImage) {
        this.exerciseImage = exerciseImage;
    }

    public void setExerciseInstructions(String exerciseInstructions) {
        this.exerciseInstructions = exerciseInstructions;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public void setExerciseTips(String exerciseTips) {
        this.exerciseTips = exerciseTips;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setExerciseVideo(String exerciseVideo) {
        this.exerciseVideo = exerciseVideo;
    }

    public void setInAppVideoUrl(String inAppVideoUrl) {
        this.inAppVideoUrl = inAppVideoUrl;
    }

    public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
        this.thirdPartyVideoLink = thirdPartyVideoLink;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public void setYoutubeVideoLink(String youtubeVideoLink) {
        this.youtubeVideoLink = youtubeVideoLink;
    }
}
