/*
 * Holds a user's profile, subscription flags and relations for migration. It is built either
 * empty, with its public fields then set directly as MigrationUser$$Parcelable does, or from a
 * JSON object. The JSON constructor requires email, first_name, last_name and zip_code, and reads
 * every other key only when it is present and non-null.
 */
package com.seltatix.NomNomCoreSDK.Models;

import logging.Logger;

import java.util.List;

import json.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import com.google.gson.reflect.TypeToken;

@Parcel
public class MigrationUser {
    public String address;
    public String anniversary;
    public String birthday;
    public boolean emailSubscription;
    public String favouriteLocation;
    public String phone;
    public boolean pushNotificationSubscription;
    public List<UserRelation> userRelations;
    public String zipCode;
    public String firstName;
    public String lastName;
    public String email;
    public MigrationUser() {
    }
    /**
     * Any JSONException stops parsing at that point and is only logged, so the object keeps
     * whatever fields were set before the failure. For example, a missing last_name leaves only
     * email and firstName filled.
     */
    public MigrationUser(JSONObject json) {
        try {
            this.email = json.getString("email");
            this.firstName = json.getString("first_name");
            this.lastName = json.getString("last_name");
            this.zipCode = json.getString("zip_code");
            if (!json.isNull("phone"))
                this.phone = json.getString("phone");
            if (!json.isNull("address"))
                this.address = json.getString("address");
            if (!json.isNull("birthday"))
                this.birthday = json.getString("birthday");
            if (!json.isNull("anniversary"))
                this.anniversary = json.getString("anniversary");
            // subscription flags may come as a boolean or as a 0/1 number
            if (!json.isNull("marketing_pn_subscription"))
                try {
                    this.pushNotificationSubscription = json.getBoolean("marketing_pn_subscription");
                } catch (Exception exception) {
                    // A number 1 gives true and 0 gives false. If getInt also fails, its
                    // JSONException reaches the outer catch and the remaining keys are skipped.
                    this.pushNotificationSubscription = json.getInt("marketing_pn_subscription") != 0;
                }
            if (!json.isNull("marketing_email_subscription"))
                try {
                    this.emailSubscription = json.getBoolean("marketing_email_subscription");
                } catch (Exception exception) {
                    this.emailSubscription = json.getInt("marketing_email_subscription") != 0;
                }
            // The array is turned back into text and passed to JsonHelper with a TypeToken, so the
            // UserRelation element type survives erasure.
            if (!json.isNull("user_relations"))
                this.userRelations = (List<UserRelation>) JsonHelper.getInstance().fromJson(json.getJSONArray("user_relations").toString(), (new TypeToken<List<UserRelation>>() {
                }).getType());
            // Stored as the single string that getString returns, not split into separate ids.
            if (json.has("favourite_location_ids"))
                if (!json.isNull("favourite_location_ids"))
                    this.favouriteLocation = json.getString("favourite_location_ids");
            return;
        } catch (JSONException e) {
            Logger.e(e);
            return;
        }
    }
}
