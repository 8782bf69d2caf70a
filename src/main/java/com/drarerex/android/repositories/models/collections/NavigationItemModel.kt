/*
 * Holds a mutable slug, title and typeName for a navigation entry, with value equality over all
 * three fields.
 */
package com.drarerex.android.repositories.models.collections

class NavigationItemModel {

    var slug: String? = null

    var title: String? = null

    var typeName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationItemModel) return false

        if (slug != other.slug) return false
        if (title != other.title) return false
        if (typeName != other.typeName) return false

        return true
    }

    /**
     * Combines the three field hashes with the multiplier 31, counting a null field as 0, so
     * objects that are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = slug?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (typeName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "NavigationItemModel(slug=$slug, title=$title, typeName=$typeName)"
}
