/*
 * Holds one survey question as a mutable bean marked with Parceler's @Parcel: its text, hint,
 * input type, size, upf, updatable and mandatory flags, and answer options.
 * SurveyQuestion$$Parcelable copies it through a Parcel using only these getters and setters. The
 * nested enum pairs each input type with a string code and maps codes back to constants.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class SurveyQuestion {
        public enum SurveyQuestionFieldType {
                SingleLine("SINGLE_LINE"),
                MultipleLine("MULTIPLE_LINE"),
                DateTime("DATE_TIME"),
                Number("NUMBER"),
                Email("EMAIL"),
                Phone("PHONE"),
                Rating("RATING"),
                MultipleChoiceMultipleAnswer("MCMA"),
                MultipleChoiceSingleAnswer("MCSA"),
                Unknown("");


                /**
                 * Compares case-insensitively against each constant's code, not its name: "mcsa"
                 * gives MultipleChoiceSingleAnswer, while null or an unmatched code gives Unknown
                 * instead of failing.
                 */
                public static SurveyQuestionFieldType fromString(String value) {
                        if(value != null) {
                                for (SurveyQuestionFieldType dt : SurveyQuestionFieldType.values()) {
                                        if (value.equalsIgnoreCase(dt.value))
                                                return dt;
                                }
                        }
                        return SurveyQuestionFieldType.Unknown;
                }

                /**
                 * This code is the value fromString matches; the parcel wrapper writes the
                 * constant name instead.
                 */
                public String value;
                SurveyQuestionFieldType(String value) { this.value = value;};
        }

        public SurveyQuestionFieldType getDataType() {
                return dataType;
        }

        public void setDataType(SurveyQuestionFieldType dataType) {
                this.dataType = dataType;
        }

        public String getHint() {
                return hint;
        }

        public void setHint(String hint) {
                this.hint = hint;
        }

        public boolean isMandatory() {
                return mandatory;
        }

        public void setMandatory(boolean mandatory) {
                this.mandatory = mandatory;
        }

        public String getQuestion() {
                return question;
        }

        public void setQuestion(String question) {
                this.question = question;
        }

        public int getSize() {
                return size;
        }

        public void setSize(int size) {
                this.size = size;
        }

        public String getUpf() {
                return upf;
        }

        public void setUpf(String upf) {
                this.upf = upf;
        }

        public String[] getAnswerOptions() {
                return answerOptions;
        }

        public void setAnswerOptions(String[] answerOptions) {
                this.answerOptions = answerOptions;
        }

        public boolean isUpdatable() {
                return updatable;
        }

        public void setUpdatable(boolean updatable) {
                this.updatable = updatable;
        }


        /**
         * May be null; the parcel wrapper writes and restores null for it.
         */
        private SurveyQuestionFieldType dataType;
        private String hint;
        String question;
        boolean mandatory;
        private int size;
        private String upf;
        /**
         * Getter and setter hand over this array itself without copying, so a caller who changes
         * its elements changes the question's options.
         */
        private String[] answerOptions;
        private boolean updatable;


}
