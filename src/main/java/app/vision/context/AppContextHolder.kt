/*
 * Process-wide Context slot. setContext must run first, because reading the unset lateinit
 * property in getContext throws.
 */
package app.vision.context

import android.content.Context

object AppContextHolder {
    private lateinit var context: Context

    fun getContext(): Context {
        return context
    }

    fun setContext(context: Context) {
        AppContextHolder.context = context
    }
}
