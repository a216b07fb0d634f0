package com.peltelin.driver.app

import android.app.Application
import android.content.Context

/**
 * The application: keeps itself for [getContext] and runs the app's start-up.
 */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: DriverApp

        @JvmStatic
        fun getContext(): Context = instance
    }
}
