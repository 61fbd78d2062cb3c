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
