/*
 * Base holder for one lightning filter and its chain operator. bind stores both, and the getters
 * return null until bind runs. Subclasses override onCvInfo, which does nothing here, to react to
 * vision results.
 */
package app.module.filter

import com.cosmos.camera.cv.CMCVInfo
import com.cosmos.camera.mask.LightningEngineFilter
import com.cosmos.camera.filter.FilterChainOperator

open class EffectFilterHolder {

    private var filter: LightningEngineFilter? = null
    private var chainOperator: FilterChainOperator? = null

    open fun onCvInfo(cvInfo: CMCVInfo?) {
        // 默认不处理，具体 holder 按需重写
    }

    fun bind(filter: LightningEngineFilter, chainOperator: FilterChainOperator) {
        this.filter = filter
        this.chainOperator = chainOperator
    }

    fun getLightningFilter(): LightningEngineFilter? = filter

    fun getChainOperator(): FilterChainOperator? = chainOperator

}
