/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.mask), which no registry
 * serves: a chain of render filters run one after the other on the frames.
 */
package com.cosmos.camera.mask;

import java.util.ArrayList;
import java.util.List;

/**
 * A line of filters.
 */
public class FaceDetectSingleLineGroup {

    private final List<Object> filters;

    /** A line of the given filters, in order. */
    public FaceDetectSingleLineGroup(List<?> filters) {
        this.filters = new ArrayList<>(filters);
    }

    /** The filters, in order. */
    public List<Object> getFilters() {
        return filters;
    }
}
