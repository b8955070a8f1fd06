package com.evbetia.estatepro

import android.content.Context

/**
 * Settings of the office display board: the agency phone the board is registered under, its
 * serial, and the night (clock) hours. Kept in the same "DATA" preferences as AppPreferences.
 */
object AppPrefs {
    private fun prefs(context: Context?) = context!!.getSharedPreferences("DATA", Context.MODE_PRIVATE)

    @JvmStatic
    fun setPhone(context: Context?, phone: String?) = prefs(context).edit().putString("Phone", phone).apply()

    @JvmStatic
    fun getPhone(context: Context?): String = prefs(context).getString("Phone", "") ?: ""

    @JvmStatic
    fun setSerial(context: Context?, serial: String?) = prefs(context).edit().putString("Serial", serial).apply()

    @JvmStatic
    fun getSerial(context: Context?): String = prefs(context).getString("Serial", "") ?: ""

    @JvmStatic
    fun setNightAvailable(context: Context?, available: Boolean) =
        prefs(context).edit().putBoolean("NightAvailable", available).apply()

    @JvmStatic
    fun isNightAvailable(context: Context?): Boolean = prefs(context).getBoolean("NightAvailable", false)

    @JvmStatic
    fun getNightStart(context: Context?): String = prefs(context).getString("NightStart", "00:00") ?: "00:00"

    @JvmStatic
    fun getNightEnd(context: Context?): String = prefs(context).getString("NightEnd", "00:00") ?: "00:00"
}
