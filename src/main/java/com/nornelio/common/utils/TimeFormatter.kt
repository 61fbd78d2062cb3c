/*
 * Turns a count of seconds into clock-style text. Each function splits the total into days, hours
 * within the day, minutes within the hour and seconds by division and remainder. It then picks a
 * layout from the largest nonzero unit.
 */
package com.nornelio.common.utils

object TimeFormatter {
    /**
     * 格式化为时分
     */
    fun formatHourMinute(allSeconds: Long): String? {
        var seconds: Long
        var minutes: Long
        var hours: Long
        val result: String?
        // 计算出小时、分钟
        seconds = allSeconds
        // Whole days are dropped and no separator is added: 3720 seconds gives hours 1 and minutes
        // 2, so "0102", and 90000 seconds gives "0100".
        hours = seconds % (24 * 60 * 60) / (60 * 60)
        minutes = seconds % (60 * 60) / 60
        if (hours > 0) {
            result = (if (hours < 10) "0$hours" else hours.toString()) +
                    if (minutes < 10) "0$minutes" else minutes
        } else {
            result =
                "00" + if (minutes < 10) "0$minutes" else minutes
        }
        return result
    }

    /**
     * 获取时分秒
     *
     * @param allSeconds 秒
     */
    fun formatClock(allSeconds: Long): String? {
        var seconds: Long
        var minutes: Long
        var hours: Long
        var days: Long
        var result: String?
        // 计算出天数、小时、分钟、秒
        seconds = allSeconds
        days = seconds / (24 * 60 * 60)
        hours = seconds % (24 * 60 * 60) / (60 * 60)
        minutes = seconds % (60 * 60) / 60
        seconds = allSeconds % 60
        if (days > 0) {
            // With a day or more, days are folded into the hours and minutes and seconds are padded:
            // 90061 seconds is 1 day, 1 hour, 1 minute and 1 second, giving "25:01:01".
            result = (days * 24 + hours).toString() +
                    ':'.toString() + (if (minutes < 10) "0$minutes" else minutes) +
                    ':'.toString() + if (seconds < 10) "0$seconds" else seconds
        } else if (hours > 0) {
            // Under a day, every part is padded to two digits, so 3725 gives "01:02:05".
            result = (if (hours < 10) "0$hours" else hours.toString()) +
                    ':'.toString() +
                    (if (minutes < 10) "0$minutes" else minutes) + ':'.toString() +
                    if (seconds < 10) "0$seconds" else seconds
        } else if (minutes > 0) {
            result =
                "00:" + (if (minutes < 10) "0$minutes" else minutes) +
                        ':'.toString() + if (seconds < 10) "0$seconds" else seconds
        } else {
            result =
                "00:00:" + if (seconds < 10) "0$seconds" else seconds
        }
        return result
    }

    /**
     * 获取分秒
     *
     * @param allSeconds 秒
     */
    fun formatMinuteSecond(allSeconds: Long): String? {
        var seconds: Long
        var minutes: Long
        var hours: Long
        var days: Long
        var result: String?

        // 计算出天数、小时、分钟、秒
        seconds = allSeconds
        days = seconds / (24 * 60 * 60)
        hours = seconds % (24 * 60 * 60) / (60 * 60)
        minutes = seconds % (60 * 60) / 60
        seconds = allSeconds % 60
        if (days > 0) {
            // With days present, only unpadded minutes and seconds remain, so 90061 gives "1:1".
            result = "$minutes:$seconds"
        } else if (hours > 0) {
            // Hours are shown padded before the minutes, so 3725 gives "01:02:05".
            result = (if (hours < 10) "0$hours" else hours.toString()) +
                    ':'.toString() + (if (minutes < 10) "0$minutes" else minutes) +
                    ':'.toString() + if (seconds < 10) "0$seconds" else seconds
        } else if (minutes > 0) {
            // For example, 125 gives "02:05"; below one minute, the else branch gives "00:SS".
            result = (if (minutes < 10) "0$minutes" else minutes.toString()) +
                    ':'.toString() +
                    if (seconds < 10) "0$seconds" else seconds
        } else {
            result =
                "00:" + if (seconds < 10) "0$seconds" else seconds
        }
        return result
    }
}
