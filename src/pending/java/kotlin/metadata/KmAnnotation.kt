/*
 * Holds an annotation's class name and named arguments, and prints them as @className(name =
 * argument, ...).
 */
package kotlin.metadata

data class KmAnnotation(

    val className: String,

    val arguments: Map<String, KmAnnotationArgument<*>>,
) {
    override fun toString(): String =
        "@$className(${arguments.toList().joinToString { "${it.first} = ${it.second}" }})"
}
