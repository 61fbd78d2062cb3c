package stdlib

import kotlin.Pair

/**
 * Creates a tuple of type [Pair] from this and [that].
 */
public infix fun <A, B> A.to(that: B): kotlin.Pair<A, B> = Pair(this, that)
