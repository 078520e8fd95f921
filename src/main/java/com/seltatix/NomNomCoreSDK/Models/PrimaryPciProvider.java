package com.seltatix.NomNomCoreSDK.Models;

import j6.c_2;

/**
 * The serialized names match the constant names exactly.
 */
public enum PrimaryPciProvider {
    @c_2("WWT_FISERV")
    WWT_FISERV,
    @c_2("PCI_PROXY")
    PCI_PROXY
}
