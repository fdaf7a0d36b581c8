/*
 * Keeps a class-wide, locked free list of Segment objects for reuse. take pops the head or builds
 * a new Segment; recycle pushes an unlinked, unshared segment with pos and limit reset to 0.
 */
package com.umeng.pro;

import javax.annotation.Nullable;

final class SegmentPool {

    @Nullable
    static Segment head;


    static long byteCount;


    private SegmentPool() {
    }


    static Segment take() {
        synchronized (SegmentPool.class) {
            if (head != null) {
                Segment result = head;
                head = result.next;
                result.next = null;
                byteCount -= 8192L;
                return result;
            }
        }
        return new Segment();
    }

    static void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        if (segment.shared) return;

        synchronized (SegmentPool.class) {
            // Each segment counts as 8192 bytes, so at most 65536 / 8192 = 8 are held and further
            // ones are dropped.
            if (byteCount + 8192L > 65536L) return; // Pool is full.
            byteCount += 8192L;

            segment.next = head;
            segment.pos = segment.limit = 0;
            head = segment;
        }
    }
}
