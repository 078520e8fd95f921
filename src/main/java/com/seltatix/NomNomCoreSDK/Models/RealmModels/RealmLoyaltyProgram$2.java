package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;

import rx.functions.Func1;

/**
 * The reverse of the mapper above: Realm reward back to LoyaltyRedeemableReward, with the same
 * unchecked cast in call.
 */
class RealmLoyaltyProgram$2 implements Func1 {
    public LoyaltyRedeemableReward toRedeemableReward(RealmLoyaltyRedeemableReward instance) {
        return instance.toLoyaltyRedeemableReward();
    }

    @Override
    public Object call(Object o) {
        return toRedeemableReward((RealmLoyaltyRedeemableReward) o);
    }
}
