/*
 * Gson model of a form: a title plus a question list read from the QuestionList key, where each
 * FormDataDO carries a label, a required flag, a type, a value, an InputId and an optional list of
 * OptionsDO choices. The classes nest three levels deep as inner classes, so an OptionsDO belongs
 * to a FormDataDO, which belongs to a FormBaseDO. All values, Required included, are strings.
 */
package com.elsaro.trainerapp.model.ydlforms;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FormBaseDO {

    /**
     * The Java name formData maps to QuestionList; it is null when that key is absent, while title
     * defaults to an empty string.
     */
    @SerializedName("QuestionList") private List<FormDataDO> formData = null;

    @SerializedName("Title") private String title = "";


    public List<FormDataDO> getFormData() {
        return formData;
    }

    public void setFormData(List<FormDataDO> formData) {
        this.formData = formData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }





    public class FormDataDO {
        /**
         * The fields keep capitalized names matching their keys, except inputId; the setters
         * assign without this. because their lowercase parameters do not shadow these fields.
         */
        @SerializedName("Label") private String Label;
        @SerializedName("Required") private String Required;
        @SerializedName("Type") private String Type;
        @SerializedName("Value") private String Value;
        @SerializedName("InputId") private String inputId;

        public ArrayList<OptionsDO> getOptions() {
            return options;
        }

        public void setOptions(ArrayList<OptionsDO> options) {
            this.options = options;
        }

        /**
         * Declared as ArrayList rather than List, so the setter accepts only an ArrayList; null
         * when the question has no Options key.
         */
        @SerializedName("Options") private ArrayList<OptionsDO> options;


        public String getInputId() {
            return inputId;
        }

        public void setInputId(String inputId) {
            this.inputId = inputId;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String label) {
            Label = label;
        }

        public String getRequired() {
            return Required;
        }

        public void setRequired(String required) {
            Required = required;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }



        /**
         * Inner class of the inner FormDataDO, so creating one in code needs a FormDataDO
         * instance, as in question.new OptionsDO().
         */
        public class OptionsDO{
            @SerializedName("OptionId") private String OptionId;
            @SerializedName("OptionValue") private String OptionValue;
            @SerializedName("OptionLabel") private String OptionLabel;

            public String getOptionId() {
                return OptionId;
            }

            public void setOptionId(String optionId) {
                OptionId = optionId;
            }

            public String getOptionValue() {
                return OptionValue;
            }

            public void setOptionValue(String optionValue) {
                OptionValue = optionValue;
            }

            public String getOptionLabel() {
                return OptionLabel;
            }

            public void setOptionLabel(String optionLabel) {
                OptionLabel = optionLabel;
            }


        }
    }
}
