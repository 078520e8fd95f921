/*
 * Holds one call-to-action of a rich message: its link type, target, label, role and survey id.
 * The JSON constructor needs all five keys and throws if any is missing.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class RichMessageCta {

    public String type;
    public String link;
    public String label;
    public String ctaType;
    public String userSurveyId;

    public RichMessageCta(String type, String link, String label, String ctaType, String userSurveyId) {
        this.type = type;
        this.link = link;
        this.label = label;
        this.ctaType = ctaType;
        this.userSurveyId = userSurveyId;
    }

    public RichMessageCta() {
    }

    public RichMessageCta(JSONObject obj) throws Exception {
        type = obj.getString("type");
        link = obj.getString("link");
        label = obj.getString("label");
        ctaType = obj.getString("cta_type");
        userSurveyId = obj.getString("user_survey_id");
    }
}
