/*
 * Shortcut handler contract that declares no members to implement.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.shortcuts

interface AppXShortcutHandler {

}
