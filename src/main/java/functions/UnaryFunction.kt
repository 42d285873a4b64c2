package functions

/**
 * A one-argument function object whose role picks what it does with the value; it is a Kotlin
 * function, so it can be handed to anything that takes a lambda.
 */
interface UnaryFunction : (Any?) -> Any?
