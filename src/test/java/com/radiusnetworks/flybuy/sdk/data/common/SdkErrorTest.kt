/*
 * Plain JUnit checks of the error helpers: exceptions and ResponseEventType values turned into
 * SdkError, codes read back as enum entries, API Pages turned into Pagination, and the keep-first
 * behaviour of SingletonHolder.
 */
package com.radiusnetworks.flybuy.sdk.data.common

import com.radiusnetworks.flybuy.api.model.Pages
import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType
import com.radiusnetworks.flybuy.sdk.util.SingletonHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SdkErrorTest {

    @Test
    fun exceptionWithMessageBecomesFailedErrorKeyedByItsClass() {
        // The exception's message becomes the user-facing text, and its type is FAILED.
        val error = IllegalStateException("no site").toSdkError()
        assertEquals(ResponseEventType.FAILED, error.type)
        assertEquals("no site", error.userError())
    }

    @Test
    fun exceptionWithoutMessageBecomesUnknownError() {
        // With no message there is nothing to show, so the error falls back to code -1 and the
        // description "Unknown Error".
        val error = RuntimeException().toSdkError()
        assertEquals(-1, error.code)
        assertEquals("Unknown Error", error.description())
    }

    @Test
    fun eventTypeErrorJoinsEveryFieldMessage() {
        // linkedMapOf keeps insertion order. The messages of field a and then field b are joined
        // with newlines into "one\ntwo\nthree". The stored code maps back to NO_CONNECTION.
        val error = ResponseEventType.NO_CONNECTION.toSdkError(
            2, linkedMapOf("a" to listOf("one", "two"), "b" to listOf("three"))
        )
        assertEquals("one\ntwo\nthree", error.userError())
        assertEquals(ResponseEventType.NO_CONNECTION, toEnum<ResponseEventType>(error.code))
        assertEquals(1, ResponseEventType.SUCCESS.toInt())
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun codeOutsideTheEnumThrows() {
        // errorType goes by the code, not by the FAILED passed first. Code 3 lies past the enum's
        // entries here, so the lookup throws.
        GenericSdkError<ResponseEventType>(ResponseEventType.FAILED, 3, emptyMap()).errorType()
    }

    @Test
    fun genericErrorReadsItsCodeAsTheEnum() {
        // Code 0 reads back as FAILED. Together with SUCCESS.toInt() being 1, this pins FAILED to
        // the first entry.
        val error = GenericSdkError<ResponseEventType>(ResponseEventType.FAILED, 0, emptyMap())
        assertEquals(ResponseEventType.FAILED, error.errorType())
    }

    @Test
    fun pagesBecomePagination() {
        assertEquals(Pagination(2, 5), Pages(current = 2, count = 5).toPagination())
    }

    @Test
    fun singletonHolderKeepsTheFirstInstance() {
        // The factory turns a null argument into "". The first call builds the instance from "a".
        // The later call with "b" gets that same instance back, and its argument is ignored.
        val holder = SingletonHolder<StringBuilder, String> { StringBuilder(it ?: "") }
        val first = holder.getInstance("a")
        assertSame(first, holder.getInstance("b"))
        assertEquals("a", first.toString())
    }
}
