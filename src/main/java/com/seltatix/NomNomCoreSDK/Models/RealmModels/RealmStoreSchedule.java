/*
 * Holds a week of opening periods as a Realm object: an id and one linked RealmStartEndTime for
 * each day from Sunday to Saturday. Each realmGet$ accessor returns its own field, and nothing in
 * this class assigns any of them, so a new plain instance reads null for every day and 0 for the
 * id.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStoreScheduleRealmProxyInterface;

public class RealmStoreSchedule extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmStoreScheduleRealmProxyInterface {
  private long id;

  /**
   * Each day links to its own RealmStartEndTime, and the seven fields are independent, so two days
   * may point at separate objects that hold the same times.
   */
  private RealmStartEndTime sunday;
  private RealmStartEndTime monday;
  private RealmStartEndTime tuesday;
  private RealmStartEndTime wednesday;
  private RealmStartEndTime thursday;
  private RealmStartEndTime friday;
  private RealmStartEndTime saturday;

  public RealmStoreSchedule() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public RealmStartEndTime realmGet$saturday() {
    return saturday;
  }

  @Override
  public RealmStartEndTime realmGet$tuesday() {
    return tuesday;
  }

  @Override
  public RealmStartEndTime realmGet$wednesday() {
    return wednesday;
  }

  @Override
  public RealmStartEndTime realmGet$monday() {
    return monday;
  }

  @Override
  public long realmGet$id() {
    return id;
  }

  @Override
  public RealmStartEndTime realmGet$thursday() {
    return thursday;
  }

  @Override
  public RealmStartEndTime realmGet$sunday() {
    return sunday;
  }

  @Override
  public RealmStartEndTime realmGet$friday() {
    return friday;
  }
}
