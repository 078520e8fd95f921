/*
 * Realm record of a survey question's id, text, subtitle, type, position and answer settings; it
 * declares only fields and an empty constructor.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;

public class RealmSurveyQuestion extends RealmObject {
    private String id;
    private String text;
    private String subtitle;
    private String questionType;
    private int position;
    boolean required;
    String placeholder;
    private boolean multiSelect;
    public RealmSurveyQuestion() {
    }
}
