/*
 * Parses drunk report answers with Gson and checks the getters. Given content and show_time pass
 * through. A missing content becomes "上报成功", and a missing or zero show_time becomes 3. An empty
 * content string is returned as it is.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrunkReportResultTest {

    /**
     * Gson builds the model without its constructors, so absent fields stay at their JVM defaults.
     */
    private fun parse(json: String) = Gson().fromJson(json, DrunkReportResult::class.java)

    @Test
    fun answerGivesContentAndDuration() {
        val result = parse("""{"errno":0,"data":{"content":"ok","show_time":5}}""")
        assertEquals(0, result.errno)
        assertEquals("ok", result.data!!.getContentOrDefault())
        assertEquals(5, result.data!!.getShowDurationOrDefault())
    }

    @Test
    fun missingValuesFallBack() {
        val missing = parse("""{"errno":0,"data":{}}""").data!!
        assertEquals("上报成功", missing.getContentOrDefault())
        assertEquals(3, missing.getShowDurationOrDefault())
        val empty = parse("""{"errno":0,"data":{"content":"","show_time":0}}""").data!!
        assertEquals("", empty.getContentOrDefault())
        assertEquals(3, empty.getShowDurationOrDefault())
    }
}
