/*
 * Stores one user relation (a name, a relation label, a birthday and an int id) as a Realm record.
 * It converts from a UserRelation when built and back with toUserRelation. Every field round-trips
 * unchanged.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.UserRelation;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmUserRelationRealmProxyInterface;

public class RealmUserRelation extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmUserRelationRealmProxyInterface {
    private String birthday;
    private int id;
    private String name;
    private String relation;

    public RealmUserRelation() {
        // Binds the Realm proxy state when this instance is a managed proxy
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The source must not be null. The name goes through realmSet$name, while the other fields use
     * plain setters, and both write the field directly here.
     */
    public RealmUserRelation(UserRelation userRelation) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setRelation(userRelation.getRelation());
        realmSet$name(userRelation.getName());
        setBirthday(userRelation.getBirthday());
        setId(userRelation.getId());
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    /**
     * A record that was never assigned keeps id 0, and toUserRelation passes that 0 on.
     */
    public void setId(int id) {
        this.id = id;
    }


    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Builds a new UserRelation on each call, reading each field through its realmGet$ accessor.
     */
    public UserRelation toUserRelation() {
        UserRelation userRelation = new UserRelation();
        userRelation.setName(realmGet$name());
        userRelation.setRelation(realmGet$relation());
        userRelation.setBirthday(realmGet$birthday());
        userRelation.setId(realmGet$id());
        return userRelation;
    }


    @Override
    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$relation() {
        return this.relation;
    }

    @Override
    public String realmGet$birthday() {
        return this.birthday;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }
}
