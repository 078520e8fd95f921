/*
 * Declares an empty UserOffers model type that has no fields or methods.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class UserOffers {
}
