package cn.seldenor.lianyouclient.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送服务
 */
public class PushService extends JCommonService {

}
