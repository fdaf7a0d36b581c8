package cn.seldenor.modulecommon.model.bean

/**
 * @des 版本更新 - 数据Bean类
 */
data class CheckVersionBean(var is_required: Int /* 是否强制更新 */,
                            var description: String /* 描述 */,
                            var version: String /* 版本号 */,
                            var url: String /* 更新链接 */)
