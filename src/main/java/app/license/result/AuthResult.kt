/*
 * Holds the outcome of an authorization attempt: success flag, code and optional message.
 */
package app.license.result

/**
 *
 * 授权结果返回
 *
 */
class AuthResult(
    // 是否授权成功了
    val isSucceed: Boolean,
    //当前授权码
    val code: Int,
    //错误信息
    val msg: String?
) {
    override fun toString(): String =
            "AuthResult(state=$isSucceed, code=$code, msg='$msg')"
}
