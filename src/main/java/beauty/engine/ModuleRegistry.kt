/*
 * Holds the shared module list and flags that summarise it. classifyModule inspects one module's
 * type and raises the matching flags, and the volatile fields make those flags visible to other
 * threads.
 */
package beauty.engine

import app.beauty.BaseBeautyFilter
import app.beauty.BeautyController
import app.module.filter.EffectFilterHolder
import com.cm.beauty.sticker.StickerModule
import com.cosmos.beauty.module.makeup.IMakeupBeautyModule
import java.util.concurrent.CopyOnWriteArrayList

class ModuleRegistry(@JvmField val modules: CopyOnWriteArrayList<EffectFilterHolder>) {
    @Volatile @JvmField var hasBeautyModule: Boolean = false
    @Volatile @JvmField var hasCustomFilter: Boolean = false
    @JvmField var pendingReset: Boolean = false
    @JvmField var pendingRelease: Boolean = false

    /**
     * Flags are only ever set to true here, and one module may raise both.
     */
    fun classifyModule(module: EffectFilterHolder) {
        if (module is StickerModule || module is BeautyController || module is IMakeupBeautyModule) {
            hasBeautyModule = true
        }
        if (module is BaseBeautyFilter) {
            hasCustomFilter = true
        }
    }
}
