/*
 * Declares an empty class with no members of its own.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class LoyaltyAccountPerk {
}
