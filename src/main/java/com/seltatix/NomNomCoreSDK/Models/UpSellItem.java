/*
 * Declares an empty model type with no fields, constructors or methods.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class UpSellItem {
}
