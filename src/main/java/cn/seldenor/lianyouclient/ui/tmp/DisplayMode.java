/*
 * Modes for which car marker and info bubble a map shows; Temp03.showRoute checks the two route
 * modes.
 */
package cn.seldenor.lianyouclient.ui.tmp;

public enum DisplayMode {
    REMOVE_CAR_AND_BUBBLE,
    //只显示车,不显示气泡
    SHOW_CAR_NO_BUBBLE,
    //显示路程和时间的气泡
    SHOW_ROUTE_DISTANCE_AND_TIME,
    //显示等待时间
    SHOW_WAITING_TIME,
    //显示等待时间和费用
    SHOW_WAITING_TIME_AND_MONEY,
    //显示路程、时间和费用
    SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY,
}
