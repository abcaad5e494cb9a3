/*
 * Pairs a label with a value for one video-quality option, set through the two-argument
 * constructor.
 */
package com.elsaro.trainerapp.model.home;

public class VideoQualityDO {
    public String qualityLbl;
    public String qualityValue;

    /**
     * The first argument fills qualityLbl and the second qualityValue, unchecked; there is no
     * no-argument constructor.
     */
    public VideoQualityDO(String qualityLebel, String qualityValue) {
        this.qualityLbl = qualityLebel;
        this.qualityValue = qualityValue;
    }

    public String getQualityLbl() {
        return qualityLbl;
    }

    public void setQualityLbl(String qualityLbl) {
        this.qualityLbl = qualityLbl;
    }

    public String getQualityValue() {
        return qualityValue;
    }

    public void setQualityValue(String qualityValue) {
        this.qualityValue = qualityValue;
    }
}
