// Stand-in for the Mapbox Maps SDK v10 style expressions and their builder (interpolate, match,
// get, literals, colours), which is not served. An expression is kept as its operator and
// arguments; the stand-in map does not evaluate it.
package com.mapbox.maps.extension.style.expressions.generated

class Expression internal constructor(val operator: String, val arguments: List<Any>) {

    class ExpressionBuilder internal constructor(private val operator: String) {
        private val arguments = mutableListOf<Any>()

        fun linear() = add(Expression("linear", emptyList()))
        fun zoom() = add(Expression("zoom", emptyList()))
        fun lineProgress() = add(Expression("line-progress", emptyList()))
        fun get(key: String) = add(Expression.get(key))
        fun literal(value: Long) = add(value)
        fun literal(value: Double) = add(value)
        fun literal(value: String) = add(value)

        /**
         * [color] is an Android colour int, kept as such.
         */
        fun color(color: Int) = add(Expression("color", listOf(color)))

        /**
         * A stop's input and output become two more arguments of the enclosing expression.
         */
        fun stop(block: ExpressionBuilder.() -> Unit) {
            arguments.addAll(ExpressionBuilder("stop").apply(block).arguments)
        }

        private fun add(argument: Any) = apply { arguments.add(argument) }

        internal fun build() = Expression(operator, arguments.toList())
    }

    companion object {
        fun interpolate(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("interpolate").apply(block).build()

        fun match(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("match").apply(block).build()

        fun get(key: String) = Expression("get", listOf(key))
    }
}
