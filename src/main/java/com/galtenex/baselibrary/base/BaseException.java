/*
 * Checked exception that carries only a message.
 */
package com.galtenex.baselibrary.base;

public class BaseException extends Exception {

    public BaseException(String msg) {
        super(msg);
    }
}
