/*
 * Single-method source that reports which Protocol is in use.
 */
package com.umeng.pro;

public interface ProtocolProvider {
    Protocol protocol();
}
