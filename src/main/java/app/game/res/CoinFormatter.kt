/*
 * Formats a coin amount for the game panels with thousands separators, for example 1234567
 * becomes "1,234,567".
 */
package app.game.res

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object CoinFormatter {
    /** The amount with a comma between each group of three digits. */
    @JvmStatic
    fun format(coin: Long): String = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(coin)
}
