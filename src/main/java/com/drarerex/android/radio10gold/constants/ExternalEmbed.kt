package com.drarerex.android.radio10gold.constants

class ExternalEmbed {
	/**
	 * Each constant carries its lower-case event name in value.
	 */
	enum class EventType(val value : String) {
		PLAY("play"),
		PAUSE("pause")
	}
}
