package com.seltatix.NomNomCoreSDK.Models;

import j6.c_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NomNomStoreData {

    @c_2("primary_pci_provider_mobile")
    PrimaryPciProvider primaryPciProvider;

    @c_2("projected_open_date")
    String projectedOpenDate;

    @c_2("svs_number")
    String svsNumber;

    @c_2("is_closed")
    boolean isClosed;

    /**
     * Parses projectedOpenDate as an ISO timestamp ending in a literal Z, such as
     * "2021-05-01T09:30:00.000Z"; the format has no time zone set, so the fields are read as
     * device-local time. Returns null when the string is null or does not match.
     */
    public Date parseProjectedOpenDate() {
        Date projectedDateLocalTimeZone = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            Date projectedDateUtc = simpleDateFormat.parse(this.projectedOpenDate);
            projectedDateLocalTimeZone = projectedDateUtc;
        } catch (Exception e) {
            // a missing or unparseable date yields null
        }
        return projectedDateLocalTimeZone;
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
