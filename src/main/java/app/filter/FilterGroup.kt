/*
 * Bundles a list of GL filters into one face-detect group that also acts as a filter-chain
 * operator.
 */
package app.filter

import com.cosmos.camera.filter.FilterChainOperator
import com.cosmos.camera.mask.FaceDetectSingleLineGroup
import project.android.imageprocessing.filter.BasicFilter as GlFilter

class FilterGroup(
    filters: List<GlFilter>
) : FaceDetectSingleLineGroup(filters), FilterChainOperator
