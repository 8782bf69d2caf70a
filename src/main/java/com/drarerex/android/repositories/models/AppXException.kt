package com.drarerex.android.repositories.models

/**
 * A repository failure with the code the error screens tell apart.
 */
class AppXException(val code: AppXErrorCode, message: String? = null) : Exception(message ?: code.name)
