/*
 * Stand-in for the Cosmos (MMBeauty) beauty SDK (com.cosmos.camera.filter), which no registry
 * serves: the mark of a filter group that an effect module may add its filters to. The app calls
 * none of its members.
 */
package com.cosmos.camera.filter;

/**
 * A filter group that effect modules work on.
 */
public interface FilterChainOperator {
}
