/*
 * Bundles a list of GL filters into one face-detect group that also acts as a filter-chain
 * operator.
 */
package app.filter

import chain.FilterChainOperator
import com.cosmos.camera.mask.FaceDetectSingleLineGroup
import render.GlFilter

class FilterGroup(
    filters: List<GlFilter>
) : FaceDetectSingleLineGroup(filters), FilterChainOperator
