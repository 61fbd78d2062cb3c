package com.nornelio.main.bean

/**
 * 家族申请事件
 *
 * @param familyID 家族id
 * @param isApply 申请状态
 */
class ApplyEvent(var familyID: String, var isApply: Int)
