/*
 * Holds a modifier's availability: the flags always and now, plus start and end dates kept as
 * unparsed strings. ProductModifier.isAvailable reads only the two flags.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class ProductModifierAvailability implements Serializable
{
    public boolean always ;
    public String description;
    public String endDate;
    public boolean now ;
    public String startDate;

    public ProductModifierAvailability() {}

    public ProductModifierAvailability(boolean always, String description, String endDate, boolean now, String startDate)
    {
        this.always = always;
        this.description = description;
        this.endDate = endDate;
        this.now = now;
        this.startDate = startDate;
    }
}
