/*
 * Holds the profile of one fitness center as Gson maps it from JSON: category, address parts,
 * coordinates, several groups of contact details, branding media and a gallery list. Every value
 * except the gallery is a String with no initializer, so any key absent from the JSON leaves its
 * field null. Each getter returns the stored reference and each setter replaces it without checks,
 * so there is no shared state or call order beyond that. Field names follow their keys'
 * FitnessCenter prefix, except gallery, whose Java name differs from its key FitnessCenterGallery.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FCInfoDO {
    /**
     * Category is free text here, and nothing in this class restricts it to a set of values.
     */
    @SerializedName("FitnessCenterCategory")
    private String fitnessCenterCategory;
    @SerializedName("FitnessCenterCity")
    private String fitnessCenterCity;
    @SerializedName("FitnessCenterCountry")
    private String fitnessCenterCountry;
    @SerializedName("FitnessCenterCover")
    private String fitnessCenterCover;
    /**
     * The Dm, Fm and Sup groups each repeat an email and mobile pair, and Dm and Fm also add a
     * name. The three groups are independent fields that Gson fills separately.
     */
    @SerializedName("FitnessCenterDmEmail")
    private String fitnessCenterDmEmail;
    /**
     * Phone numbers are Strings, so leading zeros, a plus sign or spaces in the JSON are kept as
     * sent.
     */
    @SerializedName("FitnessCenterDmMobile")
    private String fitnessCenterDmMobile;
    @SerializedName("FitnessCenterDmName")
    private String fitnessCenterDmName;
    /**
     * FitnessCenterEmail is the center's own email key, distinct from the Dm, Fm and Sup email
     * keys.
     */
    @SerializedName("FitnessCenterEmail")
    private String fitnessCenterEmail;
    @SerializedName("FitnessCenterFmEmail")
    private String fitnessCenterFmEmail;
    @SerializedName("FitnessCenterFmMobile")
    private String fitnessCenterFmMobile;
    @SerializedName("FitnessCenterFmName")
    private String fitnessCenterFmName;
    /**
     * Defaults to null rather than an empty list, so a response without FitnessCenterGallery gives
     * callers null, not an empty collection.
     */
    @SerializedName("FitnessCenterGallery")
    private List<String> gallery = null;
    @SerializedName("FitnessCenterId")
    private String fitnessCenterId;
    /**
     * The landline has its own key, separate from FitnessCenterMobile and
     * FitnessCenterSupTollFree, and each field is filled only from its own key.
     */
    @SerializedName("FitnessCenterLandline")
    private String fitnessCenterLandline;
    @SerializedName("FitnessCenterLandmark")
    private String fitnessCenterLandmark;
    /**
     * Latitude and longitude arrive as text. Turning them into numbers, for example with
     * Double.parseDouble, throws on null or non-numeric input, so callers must handle a missing or
     * malformed value.
     */
    @SerializedName("FitnessCenterLat")
    private String fitnessCenterLat;
    @SerializedName("FitnessCenterLng")
    private String fitnessCenterLng;
    @SerializedName("FitnessCenterLogo")
    private String fitnessCenterLogo;
    @SerializedName("FitnessCenterMobile")
    private String fitnessCenterMobile;
    /**
     * The name has no default, so a missing FitnessCenterName gives null, and callers that show it
     * must expect that.
     */
    @SerializedName("FitnessCenterName")
    private String fitnessCenterName;
    /**
     * Kept as a String so that a pincode with a leading zero is not changed by number parsing.
     */
    @SerializedName("FitnessCenterPincode")
    private String fitnessCenterPincode;
    @SerializedName("FitnessCenterState")
    private String fitnessCenterState;
    /**
     * The street and sub-locality lines are each stored as two numbered fields, and no code here
     * joins them into a single address.
     */
    @SerializedName("FitnessCenterStreet1")
    private String fitnessCenterStreet1;
    @SerializedName("FitnessCenterStreet2")
    private String fitnessCenterStreet2;
    @SerializedName("FitnessCenterSubLocality1")
    private String fitnessCenterSubLocality1;
    @SerializedName("FitnessCenterSubLocality2")
    private String fitnessCenterSubLocality2;
    @SerializedName("FitnessCenterSupEmail")
    private String fitnessCenterSupEmail;
    @SerializedName("FitnessCenterSupMobile")
    private String fitnessCenterSupMobile;
    /**
     * Toll-free exists only in the Sup group; the Dm and Fm groups have no matching field.
     */
    @SerializedName("FitnessCenterSupTollFree")
    private String fitnessCenterSupTollFree;
    @SerializedName("FitnessCenterTagLine")
    private String fitnessCenterTagLine;
    /**
     * Video, cover, logo and website are stored as given, and nothing here checks that they form a
     * usable address.
     */
    @SerializedName("FitnessCenterVideo")
    private String fitnessCenterVideo;
    @SerializedName("FitnessCenterWebsite")
    private String fitnessCenterWebsite;

    public String getFitnessCenterCategory() {
        return fitnessCenterCategory;
    }

    public String getFitnessCenterCity() {
        return fitnessCenterCity;
    }

    public String getFitnessCenterCountry() {
        return fitnessCenterCountry;
    }

    public String getFitnessCenterCover() {
        return fitnessCenterCover;
    }

    public String getFitnessCenterDmEmail() {
        return fitnessCenterDmEmail;
    }

    public String getFitnessCenterDmMobile() {
        return fitnessCenterDmMobile;
    }

    public String getFitnessCenterDmName() {
        return fitnessCenterDmName;
    }

    public String getFitnessCenterEmail() {
        return fitnessCenterEmail;
    }

    public String getFitnessCenterFmEmail() {
        return fitnessCenterFmEmail;
    }

    public String getFitnessCenterFmMobile() {
        return fitnessCenterFmMobile;
    }

    public String getFitnessCenterFmName() {
        return fitnessCenterFmName;
    }

    /**
     * The id is a String like the rest, so comparisons between centers should use equals rather
     * than ==, which compares references.
     */
    public String getFitnessCenterId() {
        return fitnessCenterId;
    }

    public String getFitnessCenterLandline() {
        return fitnessCenterLandline;
    }

    public String getFitnessCenterLandmark() {
        return fitnessCenterLandmark;
    }

    /**
     * Returns the raw latitude text, or null when the JSON had no FitnessCenterLat key.
     */
    public String getFitnessCenterLat() {
        return fitnessCenterLat;
    }

    public String getFitnessCenterLng() {
        return fitnessCenterLng;
    }

    public String getFitnessCenterLogo() {
        return fitnessCenterLogo;
    }

    public String getFitnessCenterMobile() {
        return fitnessCenterMobile;
    }

    public String getFitnessCenterName() {
        return fitnessCenterName;
    }

    public String getFitnessCenterPincode() {
        return fitnessCenterPincode;
    }

    public String getFitnessCenterState() {
        return fitnessCenterState;
    }

    public String getFitnessCenterStreet1() {
        return fitnessCenterStreet1;
    }

    public String getFitnessCenterStreet2() {
        return fitnessCenterStreet2;
    }

    public String getFitnessCenterSubLocality1() {
        return fitnessCenterSubLocality1;
    }

    public String getFitnessCenterSubLocality2() {
        return fitnessCenterSubLocality2;
    }

    public String getFitnessCenterSupEmail() {
        return fitnessCenterSupEmail;
    }

    public String getFitnessCenterSupMobile() {
        return fitnessCenterSupMobile;
    }

    public String getFitnessCenterSupTollFree() {
        return fitnessCenterSupTollFree;
    }

    public String getFitnessCenterTagLine() {
        return fitnessCenterTagLine;
    }

    public String getFitnessCenterVideo() {
        return fitnessCenterVideo;
    }

    public String getFitnessCenterWebsite() {
        return fitnessCenterWebsite;
    }

    /**
     * Returns the list object itself, so changes made through the returned list show up in this
     * object.
     */
    public List<String> getGallery() {
        return gallery;
    }

    public void setFitnessCenterCategory(String fitnessCenterCategory) {
        this.fitnessCenterCategory = fitnessCenterCategory;
    }

    public void setFitnessCenterCity(String fitnessCenterCity) {
        this.fitnessCenterCity = fitnessCenterCity;
    }

    public void setFitnessCenterCountry(String fitnessCenterCountry) {
        this.fitnessCenterCountry = fitnessCenterCountry;
    }

    public void setFitnessCenterCover(String fitnessCenterCover) {
        this.fitnessCenterCover = fitnessCenterCover;
    }

    public void setFitnessCenterDmEmail(String fitnessCenterDmEmail) {
        this.fitnessCenterDmEmail = fitnessCenterDmEmail;
    }

    public void setFitnessCenterDmMobile(String fitnessCenterDmMobile) {
        this.fitnessCenterDmMobile = fitnessCenterDmMobile;
    }

    public void setFitnessCenterDmName(String fitnessCenterDmName) {
        this.fitnessCenterDmName = fitnessCenterDmName;
    }

    public void setFitnessCenterEmail(String fitnessCenterEmail) {
        this.fitnessCenterEmail = fitnessCenterEmail;
    }

    public void setFitnessCenterFmEmail(String fitnessCenterFmEmail) {
        this.fitnessCenterFmEmail = fitnessCenterFmEmail;
    }

    public void setFitnessCenterFmMobile(String fitnessCenterFmMobile) {
        this.fitnessCenterFmMobile = fitnessCenterFmMobile;
    }

    public void setFitnessCenterFmName(String fitnessCenterFmName) {
        this.fitnessCenterFmName = fitnessCenterFmName;
    }

    /**
     * Setting the id does not touch any other field, because the class keeps no link between
     * fields.
     */
    public void setFitnessCenterId(String fitnessCenterId) {
        this.fitnessCenterId = fitnessCenterId;
    }

    public void setFitnessCenterLandline(String fitnessCenterLandline) {
        this.fitnessCenterLandline = fitnessCenterLandline;
    }

    public void setFitnessCenterLandmark(String fitnessCenterLandmark) {
        this.fitnessCenterLandmark = fitnessCenterLandmark;
    }

    /**
     * Accepts any text, including null or a non-numeric value, since nothing is validated before
     * storing it.
     */
    public void setFitnessCenterLat(String fitnessCenterLat) {
        this.fitnessCenterLat = fitnessCenterLat;
    }

    public void setFitnessCenterLng(String fitnessCenterLng) {
        this.fitnessCenterLng = fitnessCenterLng;
    }

    public void setFitnessCenterLogo(String fitnessCenterLogo) {
        this.fitnessCenterLogo = fitnessCenterLogo;
    }

    public void setFitnessCenterMobile(String fitnessCenterMobile) {
        this.fitnessCenterMobile = fitnessCenterMobile;
    }

    public void setFitnessCenterName(String fitnessCenterName) {
        this.fitnessCenterName = fitnessCenterName;
    }

    public void setFitnessCenterPincode(String fitnessCenterPincode) {
        this.fitnessCenterPincode = fitnessCenterPincode;
    }

    public void setFitnessCenterState(String fitnessCenterState) {
        this.fitnessCenterState = fitnessCenterState;
    }

    public void setFitnessCenterStreet1(String fitnessCenterStreet1) {
        this.fitnessCenterStreet1 = fitnessCenterStreet1;
    }

    public void setFitnessCenterStreet2(String fitnessCenterStreet2) {
        this.fitnessCenterStreet2 = fitnessCenterStreet2;
    }

    public void setFitnessCenterSubLocality1(String fitnessCenterSubLocality1) {
        this.fitnessCenterSubLocality1 = fitnessCenterSubLocality1;
    }

    public void setFitnessCenterSubLocality2(String fitnessCenterSubLocality2) {
        this.fitnessCenterSubLocality2 = fitnessCenterSubLocality2;
    }

    /**
     * Like every setter here, this replaces the value Gson set during parsing, if there was one.
     */
    public void setFitnessCenterSupEmail(String fitnessCenterSupEmail) {
        this.fitnessCenterSupEmail = fitnessCenterSupEmail;
    }

    public void setFitnessCenterSupMobile(String fitnessCenterSupMobile) {
        this.fitnessCenterSupMobile = fitnessCenterSupMobile;
    }

    public void setFitnessCenterSupTollFree(String fitnessCenterSupTollFree) {
        this.fitnessCenterSupTollFree = fitnessCenterSupTollFree;
    }

    public void setFitnessCenterTagLine(String fitnessCenterTagLine) {
        this.fitnessCenterTagLine = fitnessCenterTagLine;
    }

    public void setFitnessCenterVideo(String fitnessCenterVideo) {
        this.fitnessCenterVideo = fitnessCenterVideo;
    }

    public void setFitnessCenterWebsite(String fitnessCenterWebsite) {
        this.fitnessCenterWebsite = fitnessCenterWebsite;
    }

    /**
     * Stores the given list reference as is; passing null gives the same state as a response
     * without a gallery.
     */
    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }

}
