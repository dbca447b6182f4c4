/*
 * Drives FireTvViewModel.parseResponse with raw output and captures which listener callback fires,
 * as a channel list or "error".
 */
package com.zenderio.firetv

import com.zenderio.firetv.Model.Channels
import com.zenderio.firetv.ft_apis.FireTvViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the channels job rests on: what pm's output becomes. */
@RunWith(RobolectricTestRunner::class)
class ParseResponseTest {

    /** The channels parsed, or "error". */
    private fun parse(output: String?): Any? {
        var result: Any? = null
        FireTvViewModel(RuntimeEnvironment.getApplication()).parseResponse(output, object : FireTvViewModel.OnChannelsFetchedListener {
            override fun onFetched(channels: List<Channels>) {
                result = channels
            }

            override fun onError() {
                result = "error"
            }
        })
        // Returned straight after the call, so a callback that parseResponse delivered later would
        // leave null here and fail the assertions.
        return result
    }

    @Test
    fun packagesKeepTheirOrderWithoutDuplicatesOrBlankNames() {
        // A repeated a.b, the blank name after package:, the noise line and the \r all leave no
        // trace, and first-seen order holds.
        assertEquals(listOf(Channels("a.b", "a.b", ""), Channels("c.d", "c.d", "")),
            parse("package:a.b\r\npackage:\npackage:c.d\npackage:a.b\nnoise\n"))
    }

    @Test
    fun emptyNullAndPackagelessOutputAreErrors() {
        // Null, an empty string, the literal text null and an error message with no package line
        // all reach onError.
        assertEquals(List(4) { "error" }, listOf(null, "", "null", "Error: unknown\n").map(::parse))
    }
}
