/*
 * Holds podcasts in a mutable, replaceable map keyed by string.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode

import com.drarerex.android.repositories.models.collection_items.PodcastModel

class PodcastCache {
    var podcasts: HashMap<String, PodcastModel> = HashMap()
}
