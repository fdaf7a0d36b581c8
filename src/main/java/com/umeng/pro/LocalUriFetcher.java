package com.umeng.pro;

import android.content.ContentResolver;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A base class for retrieving data associated with a local media Uri.
 *
 * @param <T> The type of data this class will obtain for the given
 *            image file.
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {

  private final ContentResolver contentResolver;
  private final Uri uri;

  /**
   * Last opened resource, kept so cleanup can close it. It stays null if opening failed.
   */
  private T cachedData;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  /**
   * Returns the data associated with an image and stores the result in the provided callback.
   *
   * @param priority The priority with which the request should be processed.
   * @param callback The callback to use when the result is loaded.
   */
  @Override
  public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.
      DataCallback<? super T> callback) {
    T result;
    try {
      result = openResource(uri, contentResolver);
      // Stored before the callback, so cleanup can close it whether or not the consumer does.
      cachedData = result;
    } catch (FileNotFoundException e) {
      if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
        Log.d("LocalUriFetcher", "Failed to open Uri", e);
      }
      callback.onLoadFailed(e);
      return;
    }
    callback.onDataReady(result);
  }

  /**
   * Cleans up or closes any open streams.
   */
  @Override
  public void cleanup() {
    // Close errors are swallowed. cachedData is not cleared, so a second cleanup closes the same
    // resource again.
    if (cachedData != null) {
      try {
        closeResource(cachedData);
      } catch (IOException e) {
        // Ignored
      }
    }
  }

  /**
   * Attempts to cancel the load.
   */
  @Override
  public void cancel() {
    // Do nothing
  }

  /**
   * Returns the source of the data, which is always local.
   */
  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  /**
   * Opens the resource.
   *
   * @param uri Image Uri
   * @param contentResolver The content resolver to use to open the result.
   * @throws FileNotFoundException if unable to find the file.
   */
  protected abstract T openResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  /**
   * Close the opened resource.
   *
   * @param data The opened resource.
   * @throws IOException
   */
  protected abstract void closeResource(T data) throws IOException;
}
