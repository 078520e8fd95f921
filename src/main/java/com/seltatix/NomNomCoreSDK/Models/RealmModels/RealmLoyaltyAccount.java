/*
 * Holds a loyalty account as a Realm object: a membership number, point balances, a tier and the
 * last activity time. Each value is readable through its realmGet$ accessor, and accountId is the
 * only field with a setter. The nested Func1 adapts a RealmLoyaltyReward to a LoyaltyReward for
 * use as an RxJava mapping function.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;

import io.realm.RealmObject;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyAccountRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import rx.functions.Func1;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmLoyaltyAccount extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyAccountRealmProxyInterface {
    // Set to 1 by the no-argument constructor.
    private int accountId;
    private String membershipNumber;
    private double pointsBalance;
    private double lifetimePoints;
    private double pendingPoints;
    private int expiringPoints;
    private int rewardsCount;
    private int tierLevel;
    private String tierName;
    private long lastActivityTimestamp;

    public RealmLoyaltyAccount() {
        // Realm proxy subclasses set up their object context on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every instance built here, whether managed or unmanaged, starts with accountId 1. The
        // write goes straight to the field.
        setAccountId(1);
    }

    @Override
    public int realmGet$rewardsCount() {
        return rewardsCount;
    }

    @Override
    public long realmGet$lastActivityTimestamp() {
        return lastActivityTimestamp;
    }

    @Override
    public String realmGet$membershipNumber() {
        return membershipNumber;
    }

    @Override
    public double realmGet$pointsBalance() {
        return pointsBalance;
    }

    @Override
    public int realmGet$expiringPoints() {
        return expiringPoints;
    }

    @Override
    public String realmGet$tierName() {
        return tierName;
    }

    @Override
    public int realmGet$tierLevel() {
        return tierLevel;
    }

    @Override
    public double realmGet$pendingPoints() {
        return pendingPoints;
    }

    @Override
    public double realmGet$lifetimePoints() {
        return lifetimePoints;
    }

    @Override
    public int realmGet$accountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    // Stateless adapter whose call delegates to toLoyaltyReward. A null element therefore throws a
    // NullPointerException.
    static class RealmLoyaltyRewardToLoyaltyReward implements Func1<RealmLoyaltyReward, LoyaltyReward> {
        RealmLoyaltyRewardToLoyaltyReward() {
        }

        public LoyaltyReward call(RealmLoyaltyReward realmLoyaltyReward) {
            return realmLoyaltyReward.toLoyaltyReward();
        }
    }
}
