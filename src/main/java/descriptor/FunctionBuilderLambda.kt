/*
 * Registers parameter and function type entries on a ResultCallback, using the fixed set chosen by
 * the option given at construction. The two names are stored once and replayed on every invoke, so
 * one instance can be applied to several builders. Each branch makes its parameter calls before
 * its function call.
 */
package descriptor

/**
 * 按 [option] 向构建器登记参数与函数的类型标注。
 */
class FunctionBuilderLambda(
    private val primaryParameterName: String,
    private val functionName: String,
    private val option: Int,
) : (ResultCallback) -> Unit {

    override fun invoke(block: ResultCallback) {
        // Options 0 to 4 have their own sets. Every other value, negatives included, falls to the
        // else branch, which uses the primary name for the parameter and the function name for the
        // function.
        when (option) {
            0 -> {
                val line = primaryParameterName
                block.parameter(line, BuiltinTypes.second)
                block.parameter(functionName, BuiltinTypes.second, BuiltinTypes.second, BuiltinTypes.first, BuiltinTypes.first)
                block.function(line, BuiltinTypes.first)
            }

            1 -> {
                val first = primaryParameterName
                val second = functionName
                val parameter = second
                block.parameter(first, BuiltinTypes.second)
                block.parameter(
                    parameter,
                    BuiltinTypes.second,
                    BuiltinTypes.second,
                    BuiltinTypes.second
                )
                block.function(first, BuiltinTypes.second)
            }

            2 -> {
                val first = primaryParameterName
                val second = functionName
                val parameter = second
                block.parameter(first, BuiltinTypes.second)
                block.parameter(
                    parameter,
                    BuiltinTypes.second,
                    BuiltinTypes.second,
                    BuiltinTypes.third,
                    BuiltinTypes.first
                )
                block.function(first, BuiltinTypes.first)
            }

            3 -> {
                val first = primaryParameterName
                val second = functionName
                val parameter = second
                block.parameter(first, BuiltinTypes.second)
                // Option 3 registers the primary name twice, once with second and once with third,
                // before the four-type entry for the function name.
                block.parameter(first, BuiltinTypes.third)
                block.parameter(
                    parameter,
                    BuiltinTypes.second,
                    BuiltinTypes.third,
                    BuiltinTypes.third,
                    BuiltinTypes.first
                )
                block.function(first, BuiltinTypes.first)
            }

            4 -> {
                val first = primaryParameterName
                val second = functionName
                val parameter = second
                block.parameter(first, BuiltinTypes.third)
                // Like the else branch, option 4 registers the function name only through
                // function, with two types, and never as a parameter.
                block.function(parameter, BuiltinTypes.second, BuiltinTypes.third)
            }

            else -> {
                block.parameter(primaryParameterName, BuiltinTypes.first)
                block.function(functionName, BuiltinTypes.second, BuiltinTypes.third)
            }
        }
    }
}
