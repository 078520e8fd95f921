package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.i2_2;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class RealmLoyaltyAccount extends RealmObject implements i2_2 {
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
        // Every instance starts with accountId 1, including Realm-created ones, since this runs in
        // the no-arg constructor.
        setAccountId(1);
    }

    @Override
    public int A1() {
        return rewardsCount;
    }

    @Override
    public long F() {
        return lastActivityTimestamp;
    }

    @Override
    public String J0() {
        return membershipNumber;
    }

    @Override
    public double P0() {
        return pointsBalance;
    }

    @Override
    public int Y2() {
        return expiringPoints;
    }

    @Override
    public String c2() {
        return tierName;
    }

    @Override
    public int g1() {
        return tierLevel;
    }

    @Override
    public double n2() {
        return pendingPoints;
    }

    @Override
    public double w2() {
        return lifetimePoints;
    }

    @Override
    public int realmGet$accountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
