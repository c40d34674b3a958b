/*
 * Stores and reads key-value pairs through MMKV's default instance. That instance is held in one
 * shared field created on first use, so MMKV must be initialized before then. Writers pick the
 * MMKV encode overload by the value's type and report its result. Readers fall back to a fixed
 * default when the key is absent.
 */
package com.pelritec.commune.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object SharePresenterUtil {
    val mmkv = MMKV.defaultMMKV()

    fun <T : Parcelable> put(key: String, value: T): Boolean {
        return mmkv.encode(key, value)
    }

    fun put(key: String, value: Any): Boolean {
        // Only the listed types are stored; any other value is dropped and false is returned.
        return when (value) {
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            else -> false
        }
    }

    fun put(key:String,sets:Set<String>):Boolean{
        return mmkv.encode(key,sets)
    }
    fun getStringSet(key:String):MutableSet<String>?{
        // A missing key yields a new empty set rather than null.
        return mmkv.decodeStringSet(key, HashSet())
    }

    /**
     * A missing key reads as 0, the same as a stored 0. The other primitive getters likewise fall
     * back to 0 or false.
     */
    fun getInt(key: String): Int {
        return mmkv.decodeInt(key, 0)
    }


    fun getByteArray(key:String):ByteArray?{
        return mmkv.decodeBytes(key)
    }
    fun getLong(key: String): Long {
        return mmkv.decodeLong(key, 0)
    }

    fun getDouble(key: String): Double {
        return mmkv.decodeDouble(key, 0.toDouble())
    }

    fun getBoolean(key: String): Boolean {
        return mmkv.decodeBool(key, false)
    }

    fun getFloat(key: String): Float {
        return mmkv.decodeFloat(key, 0.toFloat())
    }

    fun getString(key: String): String? {
        return mmkv.decodeString(key, null)
    }

    inline fun <reified T : Parcelable> getParcelable(key: String): T? {
        return mmkv.decodeParcelable(key, T::class.java)
    }

    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }


    fun clearAll() {
        mmkv.clearAll()
    }


}
