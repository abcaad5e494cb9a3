/*
 * Gson reads one page of a client's measurement records into this object: PageNo and TotalCount as
 * text, plus a list of ClientMeasurements. Each record is a flat set of body, fat, image and
 * summary fields, all typed as String. Nothing here parses or checks the values, so callers
 * convert them before comparing or doing arithmetic, and they must handle null or empty text.
 */
package com.elsaro.trainerapp.model.clients.measurement;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientsShowMeasurementDO implements Serializable {

    /**
     * Kept as text; a caller that pages through records must parse it, and an absent key leaves it
     * null.
     */
    @SerializedName("PageNo")
    private String pageNo;
    /**
     * Also text and null when absent; parse it before comparing it with the number of records
     * loaded.
     */
    @SerializedName("TotalCount")
    private String totalCount;
    /**
     * Starts as an empty list, so a response without ClientMeasurements leaves it empty rather
     * than null; an explicit JSON null still replaces it with null.
     */
    @SerializedName("ClientMeasurements")
    private ArrayList<ClientMeasurements> clientMeasurementsArrayList = new ArrayList<>();


    /**
     * Returns the live list, not a copy, so adding to it changes this page.
     */
    public ArrayList<ClientMeasurements> getClientMeasurementsArrayList() {
        return clientMeasurementsArrayList;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Stores the given reference; the getter then returns that same object, so changes made
     * through either are shared.
     */
    public void setClientMeasurementsArrayList(ArrayList<ClientMeasurements> clientMeasurementsArrayList) {
        this.clientMeasurementsArrayList = clientMeasurementsArrayList;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * A non-static inner class: each instance holds a reference to its enclosing page, and Java
     * serialization writes that page along with the record, which works because the outer class is
     * Serializable too.
     */
    public class ClientMeasurements implements Serializable {

        /**
         * Gson matches on the annotation string, not the Java name, so fields can be renamed
         * freely, but the key text must stay exactly as the JSON carries it, case included.
         */
        @SerializedName("MeasurementId")
        public String measurementId;
        @SerializedName("RecordDate")
        public String recordDate;
        /**
         * Weight arrives under WeightKG only; unlike the logweight classes, there is no Bmi
         * alternate here.
         */
        @SerializedName("WeightKG")
        public String weightKG;
        /**
         * The body fields from here on have no initializer, so each one stays null when its key is
         * absent.
         */
        @SerializedName("Shoulder")
        private String shoulder;
        @SerializedName("Neck")
        private String neck;
        @SerializedName("LowerAbdomen")
        private String lowerAbdomen;
        /**
         * BodyMetabolicAge, BMR and BMI are plain text like the rest; nothing here derives BMI
         * from weight and height.
         */
        @SerializedName("BodyMetabolicAge")
        private String bodyMetabolicAge;
        @SerializedName("BMR")
        private String bMR;
        /**
         * The key is upper-case BMI; Gson's match is case-sensitive, so a Bmi key would leave this
         * null.
         */
        @SerializedName("BMI")
        private String bMI;
        @SerializedName("Wrist")
        private String wrist;
        @SerializedName("VisceralFat")
        private String visceralFat;
        @SerializedName("UpperAbdomen")
        private String upperAbdomen;
        @SerializedName("SubCutaneousFat")
        private String subCutaneousFat;
        @SerializedName("RecordedBy")
        private String recordedBy;
        @SerializedName("MuscleMass")
        private String muscleMass;
        /**
         * The fields from here through HeightInch, and the first three above, are public, so
         * callers may read or write them directly as well as through the accessors.
         */
        @SerializedName("BloodPressure")
        public String bloodPressure;
        @SerializedName("BodyFat")
        public String bodyFat;
        @SerializedName("HeartRate")
        public String heartRate;
        @SerializedName("Thighs")
        public String thighs;
        @SerializedName("Bust")
        public String bust;
        @SerializedName("Midway")
        public String midway;
        @SerializedName("Hips")
        public String hips;
        @SerializedName("Waist")
        public String waist;
        @SerializedName("Chest")
        public String chest;
        @SerializedName("Calves")
        public String calves;
        @SerializedName("Knees")
        public String knees;
        @SerializedName("UpperArm")
        public String upperArm;
        @SerializedName("Forearm")
        public String forearm;
        /**
         * Height comes as two separate strings, feet and inches; a caller wanting one figure
         * combines them, e.g. 5 and 8 give 5*12+8 = 68 inches.
         */
        @SerializedName("HeightFeet")
        public String heightFeet;
        @SerializedName("HeightInch")
        public String heightInch;

        /**
         * Starts as an empty string, unlike IsAllowed below, which has no initializer and so
         * starts null.
         */
        @SerializedName("MeasureUnit")
        private String measureUnit = "";

        @SerializedName("IsAllowed")
        private String IsAllowed;

        @SerializedName("DeviationNote")
        private String deviationNote = "";
        /**
         * WeeklyImage, ImageTwo and ImageThree hold image values as text with an empty string as
         * their initial value, so check for empty as well as null before using one.
         */
        @SerializedName("WeeklyImage")
        private String weeklyImage = "";
        @SerializedName("ImageTwo")
        private String imageTwo = "";
        @SerializedName("ImageThree")
        private String imageThree = "";
        @SerializedName("ExcessWeight")
        private String excessWeight = "";
        /**
         * The upper, middle and lower measurements are kept as text exactly as received; nothing
         * here sums them or derives them from the body fields.
         */
        @SerializedName("UpperMeasurement")
        private String upperMeasurement = "";
        @SerializedName("MiddleMeasurement")
        private String middleMeasurement = "";
        @SerializedName("LowerMeasurement")
        private String lowerMeasurement = "";
        /**
         * WeightLoss and CmsLoss are not computed from other records here; they hold whatever the
         * JSON supplied.
         */
        @SerializedName("WeightLoss")
        private String weightLoss = "";
        @SerializedName("CmsLoss")
        private String cmsLoss = "";

        /**
         * The accessors below are plain reads and writes with no conversion, validation or
         * defaulting.
         */
        public String getBloodPressure() {
            return bloodPressure;
        }

        public String getBodyFat() {
            return bodyFat;
        }

        public String getBodyMetabolicAge() {
            return bodyMetabolicAge;
        }

        public String getBust() {
            return bust;
        }

        public String getCalves() {
            return calves;
        }

        public String getChest() {
            return chest;
        }

        public String getCmsLoss() {
            return cmsLoss;
        }

        public String getDeviationNote() {
            return deviationNote;
        }

        public String getExcessWeight() {
            return excessWeight;
        }

        public String getForearm() {
            return forearm;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public String getHeightFeet() {
            return heightFeet;
        }

        public String getHeightInch() {
            return heightInch;
        }

        public String getHips() {
            return hips;
        }

        public String getImageThree() {
            return imageThree;
        }

        public String getImageTwo() {
            return imageTwo;
        }

        /**
         * Returns null, not empty, when IsAllowed was absent, because the field has no
         * initializer.
         */
        public String getIsAllowed() {
            return IsAllowed;
        }

        public String getKnees() {
            return knees;
        }

        public String getLowerAbdomen() {
            return lowerAbdomen;
        }

        public String getLowerMeasurement() {
            return lowerMeasurement;
        }

        public String getMeasureUnit() {
            return measureUnit;
        }

        public String getMeasurementId() {
            return measurementId;
        }

        public String getMiddleMeasurement() {
            return middleMeasurement;
        }

        public String getMidway() {
            return midway;
        }

        public String getMuscleMass() {
            return muscleMass;
        }

        public String getNeck() {
            return neck;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public String getRecordedBy() {
            return recordedBy;
        }

        public String getShoulder() {
            return shoulder;
        }

        public String getSubCutaneousFat() {
            return subCutaneousFat;
        }

        public String getThighs() {
            return thighs;
        }

        public String getUpperAbdomen() {
            return upperAbdomen;
        }

        public String getUpperArm() {
            return upperArm;
        }

        public String getUpperMeasurement() {
            return upperMeasurement;
        }

        public String getVisceralFat() {
            return visceralFat;
        }

        public String getWaist() {
            return waist;
        }

        public String getWeeklyImage() {
            return weeklyImage;
        }

        public String getWeightKG() {
            return weightKG;
        }

        public String getWeightLoss() {
            return weightLoss;
        }

        public String getWrist() {
            return wrist;
        }

        /**
         * The lower-case b after get keeps these accessor names tied to the field names bMI and
         * bMR.
         */
        public String getbMI() {
            return bMI;
        }

        public String getbMR() {
            return bMR;
        }

        public void setBloodPressure(String bloodPressure) {
            this.bloodPressure = bloodPressure;
        }

        public void setBodyFat(String bodyFat) {
            this.bodyFat = bodyFat;
        }

        public void setBodyMetabolicAge(String bodyMetabolicAge) {
            this.bodyMetabolicAge = bodyMetabolicAge;
        }

        public void setBust(String bust) {
            this.bust = bust;
        }

        public void setCalves(String calves) {
            this.calves = calves;
        }

        public void setChest(String chest) {
            this.chest = chest;
        }

        public void setCmsLoss(String cmsLoss) {
            this.cmsLoss = cmsLoss;
        }

        public void setDeviationNote(String deviationNote) {
            this.deviationNote = deviationNote;
        }

        public void setExcessWeight(String excessWeight) {
            this.excessWeight = excessWeight;
        }

        public void setForearm(String forearm) {
            this.forearm = forearm;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public void setHeightFeet(String heightFeet) {
            this.heightFeet = heightFeet;
        }

        public void setHeightInch(String heightInch) {
            this.heightInch = heightInch;
        }

        public void setHips(String hips) {
            this.hips = hips;
        }

        public void setImageThree(String imageThree) {
            this.imageThree = imageThree;
        }

        public void setImageTwo(String imageTwo) {
            this.imageTwo = imageTwo;
        }

        /**
         * The field is IsAllowed and the parameter is isAllowed; renaming the parameter to match
         * the field would turn this into a self-assignment and leave the field unchanged.
         */
        public void setIsAllowed(String isAllowed) {
            IsAllowed = isAllowed;
        }

        public void setKnees(String knees) {
            this.knees = knees;
        }

        public void setLowerAbdomen(String lowerAbdomen) {
            this.lowerAbdomen = lowerAbdomen;
        }

        public void setLowerMeasurement(String lowerMeasurement) {
            this.lowerMeasurement = lowerMeasurement;
        }

        /**
         * Accepts any text, including null; no list of units is enforced, so readers of the
         * measurement values must interpret this themselves.
         */
        public void setMeasureUnit(String measureUnit) {
            this.measureUnit = measureUnit;
        }

        public void setMeasurementId(String measurementId) {
            this.measurementId = measurementId;
        }

        public void setMiddleMeasurement(String middleMeasurement) {
            this.middleMeasurement = middleMeasurement;
        }

        public void setMidway(String midway) {
            this.midway = midway;
        }

        public void setMuscleMass(String muscleMass) {
            this.muscleMass = muscleMass;
        }

        public void setNeck(String neck) {
            this.neck = neck;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public void setRecordedBy(String recordedBy) {
            this.recordedBy = recordedBy;
        }

        public void setShoulder(String shoulder) {
            this.shoulder = shoulder;
        }

        public void setSubCutaneousFat(String subCutaneousFat) {
            this.subCutaneousFat = subCutaneousFat;
        }

        public void setThighs(String thighs) {
            this.thighs = thighs;
        }

        public void setUpperAbdomen(String upperAbdomen) {
            this.upperAbdomen = upperAbdomen;
        }

        public void setUpperArm(String upperArm) {
            this.upperArm = upperArm;
        }

        public void setUpperMeasurement(String upperMeasurement) {
            this.upperMeasurement = upperMeasurement;
        }

        public void setVisceralFat(String visceralFat) {
            this.visceralFat = visceralFat;
        }

        public void setWaist(String waist) {
            this.waist = waist;
        }

        public void setWeeklyImage(String weeklyImage) {
            this.weeklyImage = weeklyImage;
        }

        /**
         * Stores the text as given; a value such as 72.5 stays the string 72.5 and is not checked
         * as a number.
         */
        public void setWeightKG(String weightKG) {
            this.weightKG = weightKG;
        }

        public void setWeightLoss(String weightLoss) {
            this.weightLoss = weightLoss;
        }

        public void setWrist(String wrist) {
            this.wrist = wrist;
        }

        public void setbMI(String bMI) {
            this.bMI = bMI;
        }

        public void setbMR(String bMR) {
            this.bMR = bMR;
        }
    }
}
