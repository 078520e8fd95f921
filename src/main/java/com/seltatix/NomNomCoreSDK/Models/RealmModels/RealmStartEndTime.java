/*
 * Holds one period as a start Date and an end Date in a Realm object, and RealmStoreSchedule links
 * one of these to each weekday. Both accessors return the fields, which stay null on a new plain
 * instance.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStartEndTimeRealmProxyInterface;

import java.util.Date;

public class RealmStartEndTime extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStartEndTimeRealmProxyInterface {
  private Date startTime;
  private Date endTime;

  public RealmStartEndTime() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public Date realmGet$startTime() {
    return startTime;
  }

  @Override
  public Date realmGet$endTime() {
    return endTime;
  }
}
