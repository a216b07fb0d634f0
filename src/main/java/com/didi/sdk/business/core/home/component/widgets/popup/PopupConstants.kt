/*
 * Holds the Bundle key under which both popup fragments store the banner data.
 */
package com.didi.sdk.business.core.home.component.widgets.popup

internal const val KEY_DATA      = "key_data"
