/*
 * Stores a named place with a latitude and a longitude as a Realm object. Its three realmGet$
 * accessors return the plain fields, and because nothing here sets those fields, a new plain
 * instance reads null for the name and 0.0 for both coordinates.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmSearchedLocationRealmProxyInterface;

public class RealmSearchedLocation extends RealmObject implements com_seltatix_NomNomCoreSDK_Models_RealmModels_RealmSearchedLocationRealmProxyInterface {
  private String name;
  private double latitude;
  private double longitude;

  public RealmSearchedLocation () {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public double realmGet$latitude() {
    return latitude;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public double realmGet$longitude() {
    return longitude;
  }
}
