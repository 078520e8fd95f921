package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.y3_2;

/**
 * Weekly store hours, one RealmStartEndTime per weekday. A missing day is null.
 */
public class RealmStoreSchedule extends RealmObject implements y3_2 {
  private long id;

  private RealmStartEndTime sunday;
  private RealmStartEndTime monday;
  private RealmStartEndTime tuesday;
  private RealmStartEndTime wednesday;
  private RealmStartEndTime thursday;
  private RealmStartEndTime friday;
  private RealmStartEndTime saturday;

  /**
   * The context is injected for managed proxies before any day is read.
   */
  public RealmStoreSchedule() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * The accessor names do not follow weekday order. Each one is tied to a specific day field
   * below, so check the mapping before changing it.
   */
  @Override
  public RealmStartEndTime J2() {
    return saturday;
  }

  @Override
  public RealmStartEndTime M0() {
    return tuesday;
  }

  @Override
  public RealmStartEndTime M1() {
    return wednesday;
  }

  @Override
  public RealmStartEndTime N2() {
    return monday;
  }

  @Override
  public long a() {
    return id;
  }

  @Override
  public RealmStartEndTime e3() {
    return thursday;
  }

  @Override
  public RealmStartEndTime x1() {
    return sunday;
  }

  @Override
  public RealmStartEndTime y1() {
    return friday;
  }
}
