package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;

import qh.f_2;

/**
 * Maps a LoyaltyRedeemableReward to its Realm form; call casts its argument, so any other type
 * throws ClassCastException.
 */
class RealmLoyaltyProgram$1 implements f_2 {
    public RealmLoyaltyRedeemableReward toRealmRedeemableReward(LoyaltyRedeemableReward instance) {
        return new RealmLoyaltyRedeemableReward(instance);
    }

    @Override
    public Object call(Object o) {
        return toRealmRedeemableReward((LoyaltyRedeemableReward) o);
    }
}
