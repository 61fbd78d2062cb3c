/*
 * Names the six ways a family invitation or application gets settled.
 */
package com.nornelio.main.contract

enum class  ApplyExamineType {
  ACCEPTINVITATION,//同意邀请
  CANCELAPPLY,//取消申请
  REFUSEJOIN,//拒绝加入
  ADMINCANCELINVITATION,//族长取消预邀请
  ADMINREFUSEAPPLY,//族长 拒绝
  ADMINACCEPTAPPLY//族长 接受
}
