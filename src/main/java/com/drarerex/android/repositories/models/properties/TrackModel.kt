/*
 * Describes a track by id, optional artist and title, and images.
 */
package com.drarerex.android.repositories.models.properties

data class TrackModel(
    val id: String,
    val artistName: String?,
    val title: String?,
    val images: List<ImageModel>
)
