/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class OloSession {
}
