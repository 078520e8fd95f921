/*
 * Enum of upsell kinds, each carrying a fixed analytics string that both getters return unchanged.
 */
package com.seltatix.apps.nomnomstock.model.upsell;

import org.parceler.Parcel;

@Parcel
public enum UpSellProductType {
    /**
     * Parceled by name() and restored with Enum.valueOf, so renaming a constant breaks reading an
     * old name.
     */
    Fries("Upsell Fries"), Combos("Make it a Combo"), Wings("Upsell Wings"), Other("Other");

    private final String analyticTag;

    UpSellProductType(String analyticTag) {
        this.analyticTag = analyticTag;
    }

    public final String getAnalyticTag() {
        return this.analyticTag;
    }

    public final String getAnalyticsTag() {
        return this.analyticTag;
    }
}
