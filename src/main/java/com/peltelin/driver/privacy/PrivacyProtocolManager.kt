/*
 * Keeps one WebHandler instance, built lazily the first time webHandler is read.
 */
package com.peltelin.driver.privacy

object PrivacyProtocolManager {

    private val webHandler: WebHandler by lazy {
        WebHandler()
    }

    class WebHandler
}
