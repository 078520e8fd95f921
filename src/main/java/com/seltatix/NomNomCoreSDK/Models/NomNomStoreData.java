package com.seltatix.NomNomCoreSDK.Models;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class NomNomStoreData {

    @SerializedName("primary_pci_provider_mobile")
    PrimaryPciProvider primaryPciProvider;

    @SerializedName("projected_open_date")
    String projectedOpenDate;

    @SerializedName("svs_number")
    String svsNumber;

    @SerializedName("is_closed")
    boolean isClosed;

    /**
     * Parses projectedOpenDate as an ISO timestamp ending in a literal Z, such as
     * "2021-05-01T09:30:00.000Z", in UTC. Returns null when the string is null or does not
     * match.
     */
    public Date parseProjectedOpenDate() {
        Date openDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            openDate = simpleDateFormat.parse(this.projectedOpenDate);
        } catch (Exception e) {
            // a missing or unparseable date yields null
        }
        return openDate;
    }

    public PrimaryPciProvider getPrimaryPciProvider() {
        return primaryPciProvider;
    }

    public String getSvsNumber() {
        return svsNumber;
    }

    public boolean isClosed() {
        return isClosed;
    }
}
