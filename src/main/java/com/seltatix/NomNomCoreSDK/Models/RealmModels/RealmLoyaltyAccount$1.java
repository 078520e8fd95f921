package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;

import rx.functions.Func1;

/**
 * Mapping function that turns a stored RealmLoyaltyReward into a LoyaltyReward.
 */
class RealmLoyaltyAccount$1 implements Func1<RealmLoyaltyReward, LoyaltyReward> {
    RealmLoyaltyAccount$1() {
    }

    /**
     * A null argument throws NullPointerException.
     */
    public LoyaltyReward call(RealmLoyaltyReward _realmObject) {
        LoyaltyReward realmObj = _realmObject.toLoyaltyReward();
        return realmObj;
    }
}
