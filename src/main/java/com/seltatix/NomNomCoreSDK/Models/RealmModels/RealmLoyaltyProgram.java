/*
 * Holds a loyalty program as a Realm object and supplies two RxJava Func1 mappers that convert
 * single rewards between LoyaltyRedeemableReward and RealmLoyaltyRedeemableReward. Program values
 * are read through the realmGet$ accessors, and version is the only value with a setter here. The
 * mappers hold no state. One hands its input to the RealmLoyaltyRedeemableReward copy constructor
 * and the other calls toLoyaltyRedeemableReward on its input, so either can be passed straight to
 * an Observable map step.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyProgramRealmProxyInterface;
import io.realm.RealmList;

import rx.functions.Func1;

/**
 * Realm model for a loyalty program; the realmGet$ methods below are plain field reads.
 */
public class RealmLoyaltyProgram extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmLoyaltyProgramRealmProxyInterface {
    private long id;
    private String name;
    private String description;
    private String imageUrl;
    private String termsUrl;
    private String startDate;
    private String code;
    private int version;
    /**
     * Declared as a raw RealmList, so elements read from it come back typed as Object and a caller
     * has to cast each one.
     */
    private RealmList tiers;
    private double earnRate;
    private double rewardRate;
    private RealmBaseRedeemable redeemable;
    private String currency;
    private String status;
    private int minimumPoints;
    private boolean active;

    /**
     * Every new program, proxy or not, finishes construction with version 1. In the proxy branch
     * the Realm object context is injected first, before any field is written.
     */
    public RealmLoyaltyProgram() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setVersion(1);
    }

    @Override
    public int realmGet$version() {
        return this.version;
    }

    /**
     * The constructor calls this to set version 1, and it assigns the field directly.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public RealmList realmGet$tiers() {
        return this.tiers;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    @Override
    public String realmGet$termsUrl() {
        return this.termsUrl;
    }

    @Override
    public String realmGet$startDate() {
        return this.startDate;
    }

    @Override
    public double realmGet$earnRate() {
        return this.earnRate;
    }

    @Override
    public double realmGet$rewardRate() {
        return this.rewardRate;
    }

    @Override
    public RealmBaseRedeemable realmGet$redeemable() {
        return this.redeemable;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public String realmGet$currency() {
        return this.currency;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public int realmGet$minimumPoints() {
        return this.minimumPoints;
    }

    @Override
    public boolean realmGet$active() {
        return this.active;
    }

    /**
     * Maps a LoyaltyRedeemableReward to its Realm form; call with any other type throws
     * ClassCastException.
     */
    static class LoyaltyRedeemableRewardToRealm implements Func1<LoyaltyRedeemableReward, RealmLoyaltyRedeemableReward> {
        /**
         * Builds a new RealmLoyaltyRedeemableReward through its copy constructor, which copies
         * seven values. A null instance throws NullPointerException at the first getter call
         * inside that constructor.
         */
        public RealmLoyaltyRedeemableReward toRealmRedeemableReward(LoyaltyRedeemableReward instance) {
            return new RealmLoyaltyRedeemableReward(instance);
        }

        /**
         * This is the Func1 entry point that a map operator invokes, and it only forwards to
         * toRealmRedeemableReward.
         */
        @Override
        public RealmLoyaltyRedeemableReward call(LoyaltyRedeemableReward redeemableReward) {
            return toRealmRedeemableReward(redeemableReward);
        }
    }

    /**
     * The reverse of the mapper above: Realm reward back to LoyaltyRedeemableReward, with the same
     * ClassCastException for any other type.
     */
    static class RealmToLoyaltyRedeemableReward implements Func1<RealmLoyaltyRedeemableReward, LoyaltyRedeemableReward> {
        /**
         * Delegates to the instance's own toLoyaltyRedeemableReward, so a null instance throws
         * NullPointerException here.
         */
        public LoyaltyRedeemableReward toRedeemableReward(RealmLoyaltyRedeemableReward instance) {
            return instance.toLoyaltyRedeemableReward();
        }

        /**
         * This is the Func1 entry point for map operators, and it adds nothing beyond
         * toRedeemableReward.
         */
        @Override
        public LoyaltyRedeemableReward call(RealmLoyaltyRedeemableReward realmRedeemableReward) {
            return toRedeemableReward(realmRedeemableReward);
        }
    }
}
