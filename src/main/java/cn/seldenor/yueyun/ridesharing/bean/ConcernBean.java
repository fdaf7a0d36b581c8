package cn.seldenor.yueyun.ridesharing.bean;

import java.io.Serializable;
import vellanix.ezcx.net.apublic.model.entity.BaseBean;

/**
 * 关注/取消关注的返回
 */
public class ConcernBean extends BaseBean implements Serializable {
}
