package com.drarerex.android.radio10gold.constants

class ExternalEmbed {
	/**
	 * Each constant carries its lower-case event name in value.
	 */
	enum class EventType(val value : String) {
		PLAY("play"),
		PAUSE("pause")
	}

	/**
	 * The kind of an external video embed, by its lower-case name.
	 */
	enum class Type(val value : String) {
		KIJK("kijk")
	}
}
