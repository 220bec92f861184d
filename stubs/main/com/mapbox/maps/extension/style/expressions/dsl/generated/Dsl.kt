// Stand-in for the Mapbox Maps SDK v10 expression DSL's top-level functions, which is not served.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun get(key: String): Expression = Expression.get(key)

fun interpolate(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.interpolate(block)
