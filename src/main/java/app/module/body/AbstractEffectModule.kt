/*
 * Abstract EffectFilterHolder subtype that adds no members of its own.
 */
package app.module.body

import app.module.filter.EffectFilterHolder

abstract class AbstractEffectModule : EffectFilterHolder()
