/*
 * Declares an empty abstract base for beauty filters built on EffectFilterHolder.
 */
package app.beauty

import app.module.filter.EffectFilterHolder

abstract class BaseBeautyFilter : EffectFilterHolder() {

}
