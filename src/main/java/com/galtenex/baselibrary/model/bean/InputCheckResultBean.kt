/*
 * Holds the outcome of one input check; the defaults mean the input is not allowed, with an empty
 * error type and message.
 */
package com.galtenex.baselibrary.model.bean

data class InputCheckResultBean(var isAllow: Boolean = false,//是否允许当前输入
                                var errType: String = "",//错误类型
                                var errMsg: String = ""//错误提示信息
)
