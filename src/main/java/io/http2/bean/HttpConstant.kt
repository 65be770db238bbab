/*
 * Holds shared HTTP response constants: the code that marks an invalid token and the status
 * strings for success and error.
 */
package io.http2.bean

/**
 * description: HTTP常量 相关
 */
class HttpConstant private constructor(){

    class Code {
        companion object {
            /**
             * Token 失效
             */
            const val TOKEN_INVALID = 401
        }
    }

    class Status {
        companion object {

            /**
             * 成功
             */
            const val SUCCESS = "success"

            /**
             * 失败
             */
            const val ERROR = "error"
        }
    }
}
