/*
 * Singleton whose only behaviour is a toString that returns the text kotlin.Unit.
 */
package stdlib

/**
 * This is a "singleton" value for the type [Unit].
 */
public object Unit {
    override fun toString(): String = "kotlin.Unit"
}
