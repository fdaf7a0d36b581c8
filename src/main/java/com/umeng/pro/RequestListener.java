/*
 * Base listener for call events in which every method is empty, so a subclass overrides only the
 * events it needs. NONE is one shared instance that ignores every event. asFactory wraps a single
 * listener in a ListenerFactory, so every Call gets that same instance.
 */
package com.umeng.pro;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Listener for the events of a {@link Call}. Every event method does nothing by default.
 */
public abstract class RequestListener {
  /** A listener that does nothing. */
  public static final RequestListener NONE = new RequestListener() { };

  /** Returns a factory that always produces {@code listener}. */
  static ListenerFactory asFactory(final RequestListener listener) {
    // The factory ignores its Call argument, so one listener gets the events of every call. Any
    // state it keeps is shared across calls, including concurrent ones.
    return new ListenerFactory() {
      @Override public RequestListener create(Call call) {
        return listener;
      }
    };
  }

  /**
   * This is an event method, separate from ListenerFactory.create, which returns a listener.
   */
  public void create(Call call) {
  }

  public void onRequestStart(Call call, Request request) {
  }

  public void onRequestBodyLength(Call call, long contentLength) {
  }

  /**
   * secureSession may be null.
   */
  public void onSecureConnect(Call call, @Nullable SecureSession secureSession) {
  }

  public void onResponseStart(Call call,Response response) {
  }

  public void onConnectionAcquired(Call call, ProtocolProvider protocolProvider) {
  }

  public void onCallFailed(Call call, IOException ioe) {
  }

  public void onDnsStart(Call call, String domainName) {
  }

  public void onDnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
  }

  public void onConnectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
  }

  /**
   * route may be null here and in onConnectFailed.
   */
  public void onConnectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Route route) {
  }

  public void onConnectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable Route route, IOException ioe) {
  }

  public void onCallEnd(Call call) {
  }

  public void onResponseBodyBytes(Call call, long byteCount) {
  }

  public void onConnectionReleased(Call call, ProtocolProvider protocolProvider) {
  }

  public void onRequestHeadersEnd(Call call) {
  }

  public void onRequestBodyStart(Call call) {
  }


  public void onResponseHeadersStart(Call call) {
  }

  public void onResponseBodyStart(Call call) {
  }
    
  public void onSecureConnectStart(Call call) {
  }
    
  /**
   * Factory for {@link RequestListener} instances of a call.
   */
  public interface ListenerFactory {
    RequestListener create(Call call);
  }
}
