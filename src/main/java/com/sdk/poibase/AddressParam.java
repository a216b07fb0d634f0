package com.sdk.poibase;

/**
 * Parameters of an address request.
 */
public class AddressParam extends CommonParam {
}
