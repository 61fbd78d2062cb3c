package com.nornelio.beauty.process.cosmos.ui.ext.config_type.type

/**
 * 美颜模块id
 */
const val beauty_module_type = 0

/**
 * 美妆模块id
 */
const val makeup_module_type = 1

/**
 * 滤镜模块id
 */
const val look_module_type = 2
