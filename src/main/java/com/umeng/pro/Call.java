/*
 * Contract for a call on one request: execute it, enqueue it, cancel it, or read its timeout.
 */
package com.umeng.pro;

import java.io.IOException;

public interface Call extends Cloneable {
  Request request();

  Response execute() throws IOException;

  void enqueue(Callback2 responseCallback);

  void cancel();

  boolean isCanceled();

  Timeout timeout();

  interface Factory {
    Call newCall(Request request);
  }
}
