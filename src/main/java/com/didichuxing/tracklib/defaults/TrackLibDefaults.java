/*
 * An empty class: it declares no fields or methods, only the implicit default constructor.
 */
package com.didichuxing.tracklib.defaults;

public class TrackLibDefaults {


}
