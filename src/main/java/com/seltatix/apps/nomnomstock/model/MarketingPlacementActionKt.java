/*
 * Declares an empty final class with no fields or methods.
 */
package com.seltatix.apps.nomnomstock.model;

public final class MarketingPlacementActionKt {
}
