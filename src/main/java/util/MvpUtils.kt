/*
 * Stateless helpers. The random ones use Kotlin's default Random, and the data-amount formatters
 * all funnel into flowFormatB, converting megabytes to bytes with 1024 × 1024.
 */
package util

import android.content.Context
import android.provider.Settings
import com.talrevel.android.R
import java.util.Locale
import kotlin.random.Random

/** Small helpers the screens share: ids, random strings, version and data amounts as text. */
object MvpUtils {
    /**
     * The 62 characters that randomString picks from, each equally likely.
     */
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    /** The device's id, which the server takes as the user's token. */
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * A length of 0 or less gives an empty range and so an empty string.
     */
    @JvmStatic
    fun randomString(length: Int): String = (1..length).map { CHARS[Random.nextInt(CHARS.length)] }.joinToString("")

    /** A random number of [digits] digits. */
    @JvmStatic
    fun randomInt(digits: Int): Int = Random.nextInt(Math.pow(10.0, digits - 1.0).toInt(), Math.pow(10.0, digits.toDouble()).toInt())

    /**
     * Reads this app's own package; a null version name becomes an empty string.
     */
    @JvmStatic
    fun mvpGetVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** Bytes as text in the largest unit that keeps the number at 1 or more, e.g. "1.50 GB". */
    @JvmStatic
    fun flowFormatB(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unit = 0
        // Divides by 1024 until the value is below 1024 or the unit is TB: 1,572,864 bytes becomes
        // 1,536 KB, then 1.5 MB, giving "1.50 MB". Amounts past 1024 TB stay in TB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Below 1024 bytes, negatives included, the exact whole count prints, for example "512 B".
        // Locale.US keeps the decimal point a dot on every device.
        return if (unit == 0) "$bytes B" else String.format(Locale.US, "%.2f %s", value, units[unit])
    }

    /** Megabytes as text. */
    @JvmStatic
    fun flowFormatMb(megabytes: Int): String = flowFormatB(megabytes.toLong() * 1024 * 1024)

    /** Megabytes as text. */
    @JvmStatic
    fun format(megabytes: Double): String = flowFormatB((megabytes * 1024 * 1024).toLong())

    /** A 1-based position among [size] items, at random. */
    @JvmStatic
    fun pickPosition(size: Int): Int = Random.nextInt(size) + 1

    /** The drawable of a region's flag by its icon name, e.g. "us"; a plain flag for unknown names. */
    @JvmStatic
    fun resourceId(icon: String): Int = FLAGS[icon.lowercase(Locale.US)] ?: R.mipmap.icon_flag_default

    /**
     * Keys are lowercase, and resourceId lowercases its input, so "US" finds the same flag.
     */
    private val FLAGS = mapOf(
        "us" to R.mipmap.icon_flag_us,
        "de" to R.mipmap.icon_flag_de,
        "jp" to R.mipmap.icon_flag_jp,
        "sg" to R.mipmap.icon_flag_sg,
        "gb" to R.mipmap.icon_flag_gb,
    )
}
