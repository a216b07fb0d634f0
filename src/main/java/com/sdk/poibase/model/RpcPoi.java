/*
 * A serializable point whose coordinates count as valid unless both are exactly zero.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * A point of interest.
 */
public class RpcPoi implements Serializable {
    public double lat;
    public double lng;

    public boolean isValid() {
        return lat != 0 || lng != 0;
    }
}
