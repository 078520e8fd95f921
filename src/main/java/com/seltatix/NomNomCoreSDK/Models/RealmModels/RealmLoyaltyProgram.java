package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.k2_2;
import io.realm.RealmList;

/**
 * Realm model for a loyalty program; the interface methods below are plain field reads, so the
 * field each one returns is the only meaning it has here.
 */
public class RealmLoyaltyProgram extends RealmObject implements k2_2 {
    private long id;
    private String name;
    private String description;
    private String imageUrl;
    private String termsUrl;
    private String startDate;
    private String code;
    private int version;
    private RealmList tiers;
    private double earnRate;
    private double rewardRate;
    private RealmBaseRedeemable redeemable;
    private String currency;
    private String status;
    private int minimumPoints;
    private boolean active;

    /**
     * The proxy check lets the same constructor serve both plain instances and Realm-managed
     * proxies; only a proxy gets its object context injected.
     */
    public RealmLoyaltyProgram() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every new program starts at version 1 rather than the int default of 0, including proxy
        // instances.
        setVersion(1);
    }

    @Override
    public int v0() {
        return this.version;
    }

    public void setVersion(int i) {
        this.version = i;
    }

    @Override
    public RealmList w0() {
        return this.tiers;
    }

    @Override
    public long F() {
        return this.id;
    }

    @Override
    public String X1() {
        return this.name;
    }

    @Override
    public String k2() {
        return this.description;
    }

    @Override
    public String Y0() {
        return this.imageUrl;
    }

    @Override
    public String t1() {
        return this.termsUrl;
    }

    @Override
    public String z1() {
        return this.startDate;
    }

    @Override
    public double T1() {
        return this.earnRate;
    }

    @Override
    public double c1() {
        return this.rewardRate;
    }

    @Override
    public RealmBaseRedeemable V0() {
        return this.redeemable;
    }

    @Override
    public String B2() {
        return this.code;
    }

    @Override
    public String x0() {
        return this.currency;
    }

    @Override
    public String L2() {
        return this.status;
    }

    @Override
    public int S() {
        return this.minimumPoints;
    }

    @Override
    public boolean U0() {
        return this.active;
    }
}
