package com.bumptech.glide.load;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.umeng.pro.wj;
import com.umeng.pro.zg;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Provides utility methods for {@link com.bumptech.glide.load.ImageHeaderParser}s.
 *
 * <p>Wrapping {@link com.bumptech.glide.load.ImageHeaderParser} methods in this
 * class performs {@link java.io.InputStream#reset()}s in response to
 * exceptions or after each parser, so that the
 * {@link com.bumptech.glide.load.ImageHeaderParser}s do not leave the stream moved.
 *
 * <p>You should generally use this class instead of calling the corresponding methods
 * directly on {@link com.bumptech.glide.load.ImageHeaderParser}s directly.
 */
public final class f {

  /**
   * Parses image type from an  {@link java.nio.ByteBuffer} containing the head of the image data.
   *
   * <p>Always succeeds unless the given buffer is {@code null}.
   *
   * @param parsers     An ordered collection of {@link com.bumptech.glide.load.ImageHeaderParser}s.
   * @param byteBuffer  {@link java.nio.ByteBuffer} containing the head of the image data.
   * @return An {@link com.bumptech.glide.load.ImageHeaderParser.ImageType} or
   * {@link com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN} if
   * no known parser can determine the image type.
   */
  @NonNull
  public static ImageHeaderParser.ImageType a(
      @NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer)
      throws IOException {
    // A null buffer gives UNKNOWN instead of an exception.
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Parsers are tried in list order and the first answer that is not UNKNOWN wins, so earlier
    // parsers take priority. The buffer's position is not reset between parsers here.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = parser.a(byteBuffer);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Parses image type from an {@link java.io.InputStream} containing the head of the image data.
   *
   * <p>Always succeeds unless the given stream is {@code null} or some other error arises.
   *
   * <p>Resets the given stream to its position before this method was called.
   *
   * @param parsers An ordered collection of {@link com.bumptech.glide.load.ImageHeaderParser}s.
   * @param is      {@link java.io.InputStream} containing the head of the image data.
   * @return An {@link com.bumptech.glide.load.ImageHeaderParser.ImageType} or
   * {@link com.bumptech.glide.load.ImageHeaderParser.ImageType#UNKNOWN} if no known parser can
   * determine the image type.
   */
  @NonNull
  public static ImageHeaderParser.ImageType b(@NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is, @NonNull zg byteArrayPool) throws IOException {

    // A null stream gives UNKNOWN instead of an exception.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // reset() below needs mark support, so a stream without it is wrapped in wj, which is given
    // byteArrayPool.
    if (!is.markSupported()) {
      is = new wj(is, byteArrayPool);
    }
    // 5 MB mark limit
    is.mark(5242880);

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.a(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        // The reset is in finally so every parser starts at the marked position, even when one
        // throws or returns early. A parser that reads more than 5242880 bytes past the mark may
        // make reset() fail under the InputStream contract.
        is.reset();
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Parses image orientation from an {@link java.io.InputStream}
   * containing the head of the image data.
   *
   * <p>Always succeeds unless the given stream is {@code null} or
   * some other error arises.
   *
   * <p>Resets the given stream to its position before this method was called.
   *
   * @param parsers An ordered collection of {@link com.bumptech.glide.load.ImageHeaderParser}s.
   * @param is      {@link java.io.InputStream} containing the head of the image data.
   * @return The orientation of the image, or -1.
   */
  public static int a(@NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is, @NonNull zg byteArrayPool) throws IOException {
    // -1 means "no orientation", the same value a parser returns when it cannot tell.
    if (is == null) {
      return -1;
    }

    if (!is.markSupported()) {
      is = new wj(is, byteArrayPool);
    }
    // 5 MB mark limit
    is.mark(5242880);

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        int orientation = parser.a(is, byteArrayPool);
        // -1 from a parser means it could not tell, so the next parser is tried.
        if (orientation != -1) {
          return orientation;
        }
      } finally {
        is.reset();
      }
    }
    return -1;
  }
}
