/*
 * Maps readable names to the short parameter keys of the ComScore label map. ComScoreConfig and
 * IdfaCallback use the key strings, not the enum names.
 */
package com.drarerex.android.radio10gold.tracking.comscore

enum class AppXComScoreKey(val key: String) {
    PUBLISHER_ID("c2"),
    CONSENT_STATUS("cs_ucfr"),
    NB_01("nb_01"),
    NB_02("nb_02"),
    NB_11("nb_11"),
    NB_12("nb_12"),
    NB_22("nb_22"),
    NB_23("nb_23"),
    NB_25("nb_25"),
    NB_27("nb_27"),
    SCREEN_TYPE("nb_28"),
    NB_29("nb_29"),
    NS_SITE("ns_site"),
    IDFA("nb_idfa"),
    HOME_PAGE("nmo_02"),
    AUTHENTICATED_USER("nmo_10"),
    REPLICA_EDITION_OPENED("nmo_05"),
}
