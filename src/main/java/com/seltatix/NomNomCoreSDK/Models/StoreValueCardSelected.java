/*
 * An empty class: no fields, only a public no-argument constructor.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class StoreValueCardSelected {
    public StoreValueCardSelected() {

    }
}
