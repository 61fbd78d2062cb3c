/*
 * Plain integer ids for lookup options, starting at 6000.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type.type

/**
 * 清空选项
 */
const val lookup_clear = 6000

const val lookup_boy_hood = 6001

/**
 * 烤肉
 */
const val lookup_barbecue = 6002
