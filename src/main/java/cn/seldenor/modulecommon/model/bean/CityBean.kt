package cn.seldenor.modulecommon.model.bean

/**
 * Description: <CityBean><br>
 */
data class CityBean(
    var name: String = "",
    var area: MutableList<String>
)
