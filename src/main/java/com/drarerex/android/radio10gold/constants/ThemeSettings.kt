/*
 * Names the three theme choices, each carrying a fixed text label in value.
 */
package com.drarerex.android.radio10gold.constants

enum class ThemeSettings(val value: String) {
	AUTOMATIC("Automatisch"),
	DARK("Donker"),
	LIGHT("Licht")
}
