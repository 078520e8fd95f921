package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;

import rx.functions.Func1;

/**
 * Maps a LoyaltyRedeemableReward to its Realm form; call casts its argument, so any other type
 * throws ClassCastException.
 */
class RealmLoyaltyProgram$1 implements Func1 {
    public RealmLoyaltyRedeemableReward toRealmRedeemableReward(LoyaltyRedeemableReward instance) {
        return new RealmLoyaltyRedeemableReward(instance);
    }

    @Override
    public Object call(Object o) {
        return toRealmRedeemableReward((LoyaltyRedeemableReward) o);
    }
}
