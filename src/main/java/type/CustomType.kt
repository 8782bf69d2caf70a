package type

import com.apollographql.apollo.api.ScalarType

/**
 * The custom scalars of the GraphQL schema. No adapters are registered, so each maps to a class
 * that Apollo's default scalar adapters know.
 */
enum class CustomType : ScalarType {
    AWSDATETIME {
        override fun typeName(): String = "AWSDateTime"

        override fun className(): String = "kotlin.Any"
    },

    AWSJSON {
        override fun typeName(): String = "AWSJSON"

        override fun className(): String = "kotlin.Any"
    },

    ID {
        override fun typeName(): String = "ID"

        override fun className(): String = "kotlin.String"
    }
}
