/*
 * Declares an empty model type, holding no fields or methods.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class SearchedLocation {
}
