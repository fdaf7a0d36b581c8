/*
 * Static entry points that forward each call, with its arguments unchanged, to
 * SequencesKt___SequencesKt: a with its transform, and joinToString$default with its separator,
 * affixes, limit, truncation text and mask.
 */
package com.umeng.pro;

public final class SequencesKt extends SequencesKt___SequencesKt {
   public static <T, R> Sequence<R> a(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
      return SequencesKt___SequencesKt.a(sequence, transform);
   }

   public static String joinToString$default(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
      return SequencesKt___SequencesKt.joinToString$default(sequence, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }
}
