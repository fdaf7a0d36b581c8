/*
 * Order location whose address and coordinates are nullable strings that default to empty.
 */
package cn.seldenor.modulecommon.model.bean

data class CommOrderLocationBean(
    var address: String? = "",
    var lon: String? = "",
    var lat: String? = ""
)
