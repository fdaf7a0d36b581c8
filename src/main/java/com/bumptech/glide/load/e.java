package com.bumptech.glide.load;

import android.support.annotation.Nullable;

import java.io.IOException;

/**
 * An Exception thrown when a network request fails with an HTTP error code.
 *
 * <p>This IOException can carry the HTTP error code returned by the server.</p>
 */
public final class e extends IOException {

  /**
   * Sentinel status used by the message-only constructor, when no HTTP status code is known.
   */
  public static final int UNKNOWN = -1;

  private static final long serialVersionUID = 1;

  private final int statusCode;

  /**
   * Builds a default message that includes the status code.
   */
  public e(int statusCode) {
    this("Http request failed with status code: " + statusCode, statusCode);
  }

  public int getStatusCode() {
    return statusCode;
  }

  public e(String message) {
    this(message, UNKNOWN);
  }

  public e(String message, int statusCode) {
    this(message, statusCode, null);
  }

  public e(String message, int statusCode, @Nullable Throwable cause) {
    super(message, cause);
    this.statusCode = statusCode;
  }
}
