/*
 * Plain data holder for one related person: an id, a name, the kind of relation and a birthday,
 * each read and written through its own getter and setter. The Parceler annotation lets it travel
 * in a Parcel.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/** A person related to the user (family member), with a birthday for offers. */
@Parcel
public class UserRelation {
    int id;
    String name;
    String relation;
    /**
     * Kept as text, and no date format is checked here.
     */
    String birthday;

    public UserRelation() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
