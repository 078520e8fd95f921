/*
 * Two provider values that Gson reads from JSON strings equal to the constant names.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.google.gson.annotations.SerializedName;

public enum PrimaryPciProvider {
    @SerializedName("WWT_FISERV")
    WWT_FISERV,
    @SerializedName("PCI_PROXY")
    PCI_PROXY
}
