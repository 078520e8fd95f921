package com.seltatix.apps.nomnomstock.views.orderahead.dialogs.views;

/** The name Parcels.wrap looks up for Arguments ("Arguments$$Parcelable"): the hand-written ArgumentsParcelable. */
public class Arguments$$Parcelable extends ArgumentsParcelable {

    /**
     * Only passes the arguments to the parent, which does all of the parceling.
     */
    public Arguments$$Parcelable(Arguments arguments) {
        super(arguments);
    }
}
