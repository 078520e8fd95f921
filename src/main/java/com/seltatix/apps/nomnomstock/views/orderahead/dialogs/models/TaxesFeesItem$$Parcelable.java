package com.seltatix.apps.nomnomstock.views.orderahead.dialogs.models;

/** The name Parcels.wrap looks up for TaxesFeesItem: the hand-written TaxesFeesItemParcelable. */
public class TaxesFeesItem$$Parcelable extends TaxesFeesItemParcelable {

    /**
     * Only passes the item to the parent, which does all of the parceling.
     */
    public TaxesFeesItem$$Parcelable(TaxesFeesItem item) {
        super(item);
    }
}
