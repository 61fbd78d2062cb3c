/*
 * Renders a throwable's printed stack trace as a string; use closes the PrintWriter after the
 * return value is taken.
 */
package com.nornelio.common.utils

import java.io.PrintWriter
import java.io.StringWriter

fun getStackTraceText(t: Throwable): String? {
    val sw = StringWriter()
    PrintWriter(sw).use { it ->
        t.printStackTrace(it)
        return sw.toString()
    }
}

/** The helper above under the name StackTraces, as callers write it. */
object StackTraces {
    /** The printed stack trace of the throwable. */
    @JvmStatic
    fun getStackTraceText(t: Throwable): String? = com.nornelio.common.utils.getStackTraceText(t)
}
