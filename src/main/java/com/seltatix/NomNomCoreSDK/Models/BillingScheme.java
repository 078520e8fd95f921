/*
 * Plain data holder for a billing scheme and its accounts, parcelable through Parceler's @Parcel
 * annotation.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

@Parcel
public class BillingScheme {
    public BillingAccount[] accounts;
    public long billingSchemeId;
    public String name;
    public boolean supportsSaveOnFile;
    public boolean supportsfulladdressverification;
    public String type;
}
