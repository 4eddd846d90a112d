package com.talrelin.miya.faceid

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Checks an 18-character resident id number (GB 11643): 17 digits, a birth date that exists and is
 * not in the future, and the check character. check returns the number itself when it is valid,
 * else the message to show.
 */
class IdCardValidator {
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private val checkChars = "10X98765432"

    fun check(card: String): String {
        if (card.length != 18) {
            return "身份证号码长度应该为18位"
        }
        val body = card.substring(0, 17)
        if (!body.all { it in '0'..'9' }) {
            return "身份证号码前17位应都为数字"
        }
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA).apply { isLenient = false }
        val birth: Date = try {
            format.parse(card.substring(6, 14)) ?: return "身份证出生日期无效"
        } catch (e: ParseException) {
            return "身份证出生日期无效"
        }
        if (birth.after(Date())) {
            return "身份证出生日期无效"
        }
        val sum = body.indices.sumOf { (body[it] - '0') * weights[it] }
        if (checkChars[sum % 11] != card[17]) {
            return "身份证无效，不是合法的身份证号码"
        }
        return card
    }
}
