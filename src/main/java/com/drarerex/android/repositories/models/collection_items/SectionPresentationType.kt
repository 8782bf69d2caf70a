/*
 * Names the three layouts a section of collection items can take.
 */
package com.drarerex.android.repositories.models.collection_items

enum class SectionPresentationType {
    LIST,
    SWIMLANE,
    GRID
}
