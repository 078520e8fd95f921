/*
 * Declares an empty class that has no fields or methods.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class LoyaltyRewardsInfo {
}
