/*
 * Stateless singleton with no members, usable by its identity alone.
 */
package stdlib

public object EmptyMarker
