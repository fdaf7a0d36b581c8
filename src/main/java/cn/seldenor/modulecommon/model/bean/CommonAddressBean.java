package cn.seldenor.modulecommon.model.bean;

import java.io.Serializable;

/**
 * One of the user's saved common addresses, as listed in UserBean's common_address. Nothing in
 * the app reads its fields yet; it is Serializable so that UserBean can be written whole.
 */
public class CommonAddressBean implements Serializable {
}
