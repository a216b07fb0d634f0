package com.sdk.poibase.model.city;

import java.io.Serializable;

/**
 * The city of a point.
 */
public class RpcCity implements Serializable {
}
