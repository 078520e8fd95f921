/*
 * Copies the flavour's three strings out of the ProductModifier when it is built, so the flavour
 * dialog can carry them as one Serializable argument.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.product;

import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;

import java.io.Serializable;

import metadata.MetaDataHelper;

/** A flavour's name, calories and the description its menu metadata gives. */
public class FlavorDescription implements Serializable {

    public final String name;
    public final String calories;
    public final String description;

    public FlavorDescription(ProductModifier flavor) {
        name = flavor.name;
        calories = flavor.getCalories();
        ProductMetaData metaData = MetaDataHelper.findByKey("description", flavor.metaDataList);
        // Missing description metadata gives an empty string, not null, so the dialog's empty
        // checks treat it as no description.
        description = metaData != null ? metaData.val : "";
    }
}
