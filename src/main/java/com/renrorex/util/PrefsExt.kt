package com.renrorex.util

import android.content.Context

/*
 * Preference shortcuts for Kotlin callers; a name picks a named preferences file, the others use
 * the default preferences.
 */

fun Context.getInt(name: String?, key: String, def: Int): Int = PrefUtils.getInt(this, name, key, def)

fun Context.putInt(name: String?, key: String, value: Int) = PrefUtils.putInt(this, name, key, value)

/**
 * Reads the default file, while getInt above reads the file its name picks.
 */
fun Context.getPref(key: String, def: Int): Int = PrefUtils.getInt(this, key, def)

fun Context.putPref(key: String, value: Int) = PrefUtils.putInt(this, key, value)

/**
 * Writes the default file, while getBoolean below reads the file its name picks.
 */
fun Context.putBoolean(key: String, value: Boolean) = PrefUtils.putBoolean(this, key, value)

fun Context.getBoolean(name: String?, key: String, def: Boolean): Boolean = PrefUtils.getBoolean(this, name, key, def)
