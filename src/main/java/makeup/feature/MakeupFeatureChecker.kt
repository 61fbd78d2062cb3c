/*
 * Decides whether a makeup category may be used by mapping each makeup type string to a feature
 * key and asking the shared feature gate about that key. Style and LUT skip the map and follow the
 * gate's all-enabled flag instead.
 */
package makeup.feature

import app.beauty.model.BeautyModelBase
import com.cm.beauty.feature.BeautyFeatureGate
import com.cm.beauty.feature.FeatureKeys
import com.cosmos.beauty.module.beauty.MakeupType

class MakeupFeatureChecker: BeautyModelBase() {

  @JvmField
  var featureMap = HashMap<String, Any>()

  init {
    featureMap[MakeupType.MAKEUP_LIP.type] = FeatureKeys.FEATURE_MAKEUIP_LIP
    featureMap[MakeupType.MAKEUP_EYEBOW.type] = FeatureKeys.FEATURE_MAKEUIP_EYEBROW
    featureMap[MakeupType.MAKEUP_EYESHADOW.type] = FeatureKeys.FEATURE_MAKEUIP_EYESHADOW
    featureMap[MakeupType.MAKEUP_PUPIL.type] = FeatureKeys.FEATURE_MAKEUIP_PUPIL
    featureMap[MakeupType.MAKEUP_BLUSH.type] = FeatureKeys.FEATURE_MAKEUIP_BLUSH
    featureMap[MakeupType.MAKEUP_FACIAL.type] = FeatureKeys.FEATURE_MAKEUIP_FACIAL
  }

  fun isFeatureEnabled(id: String): Boolean {
    if (id == MakeupType.MAKEUP_STYLE.type || id == MakeupType.MAKEUP_LUT.type) {
      return BeautyFeatureGate.instance.isAllEnabled
    }
    // An id missing from featureMap returns false without asking the gate.
    return BeautyFeatureGate.instance.isEnabledFor(featureMap[id] ?: return false)
  }
}
