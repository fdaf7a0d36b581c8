/*
 * Open base class for response fields; every field starts with a default value.
 */
package com.galtenex.baselibrary.model.bean

open class BaseJsonBean {
    var status: Int = 0
    //服务器处理完此次请求总计花费的时间
    var time_usage: String = ""
    //错误信息
    var error_desc: String = ""
    var privDecrypts: String? = ""
}
