/*
 * Functional interfaces that Kotlin lambdas and Java callers can implement, with or without an
 * argument.
 */
package unnamed

/** A callback handed one value. */
fun interface ValueCallback<T, R> {
    fun invoke(value: T): R
}

/** A callback with no value. */
fun interface Callback<R> {
    fun invoke(): R
}
