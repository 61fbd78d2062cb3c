/*
 * An empty class with no state, so only its type carries meaning.
 */
package com.nornelio.main.bean

class AllocationSucceededRefresh
