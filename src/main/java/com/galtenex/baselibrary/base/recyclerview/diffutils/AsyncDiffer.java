/*
 * Keeps a RecyclerView adapter in step with a list. Filling an empty list or clearing it changes
 * the list directly, while replacing a non-empty list runs DiffUtil on a shared background pool
 * and applies the result on the main thread. Each diff takes a new id from latestDiffId, and a
 * finished diff is applied only if its id is still the latest. Applying a diff swaps in a new
 * ObservableList, so the callback that forwards inserts and removals to the adapter is bound again
 * each time.
 */
package com.galtenex.baselibrary.base.recyclerview.diffutils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncDiffer<T> {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Always 2, because the inner min is at most 2 and max(2, ...) lifts it to 2. With 8 CPUs,
     * min(7,2)=2; with 1 CPU, min(0,2)=0 and the result is still 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 2));
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * With an unbounded LinkedBlockingQueue, ThreadPoolExecutor adds threads beyond the core size
     * only when the queue is full. Extra diffs therefore wait in the queue instead of reaching
     * MAX_POOL_SIZE threads.
     */
    private static ExecutorService executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), new DiffThreadFactory());

    /**
     * Results are posted to the main looper, so list swaps and adapter notifications run on the UI
     * thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    private DefaultDiffCallBack<T> diffCallBack;
    private int latestDiffId;
    private ObservableList<T> list;
    private RecyclerView.Adapter adapter;
    private DiffComparator<T> comparator;

    public AsyncDiffer(@NonNull RecyclerView.Adapter adapter, @NonNull DiffComparator<T> comparator) {
        this.adapter = adapter;
        this.comparator = comparator;
        createDiffCallBack(comparator);
        list = new ObservableList<>();
        bindListCallback();
    }

    private void bindListCallback() {
        // Inserts and removals on the list are forwarded to the adapter, and each range is also
        // reported as changed.
        list.setCallback(new ObservableList.ListChangeCallback() {
            @Override
            public void onInserted(int positionStart, int itemCount) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onRemoved(int positionStart, int itemCount) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }
        });
    }

    public int size(){
        return list ==null? 0: list.size();
    }

    public void release() {
        // Pending diffs of this AsyncDiffer are ignored once they reach the main looper; the
        // shared executor stays available to every AsyncDiffer.
        latestDiffId++;
    }

    private void createDiffCallBack(DiffComparator<T> comparator) {
        diffCallBack = new DefaultDiffCallBack<T>() {

            @Override
            public boolean contentsEqual(T oldItem, T newItem) {
                return comparator.contentsEqual(oldItem, newItem);
            }

            @Override
            public boolean itemsEqual(T oldItem, T newItem) {
                return comparator.itemsEqual(oldItem, newItem);
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                // A position past the end of the current list gets no payload.
                if (oldItemPosition > list.size() - 1
                        || newItemPosition > list.size() - 1) {
                    return null;
                }
                Object oldItem = list.get(oldItemPosition);
                return comparator.changePayload((T) oldItem,
                        list.get(newItemPosition));
            }
        };

    }

    private ObservableList<T> createList(@NonNull List<T> newList){
        ObservableList<T> list=new ObservableList<>();
        list.addAll(newList);
        return list;
    }

    public List<T> getList() {
        // Read-only view: callers cannot modify it, but later changes to the list show through
        // until submitList swaps in a new list.
        return Collections.unmodifiableList(list);
    }

    public void clear() {
        list.clear();
    }

    public void submitList(@NonNull List<T> newList) {
        // An empty current list has nothing to diff against, so the new items are appended
        // directly.
        if (list.size() <= 0) {
            appendList(newList);
            return;
        }
        // Bumping the id makes any diff still running discard its result, so it cannot refill the
        // list after the clear.
        if(newList.size()<=0){
            latestDiffId++;
            clear();
            return;
        }

        // Example: two submissions in a row get ids 1 and 2. When diff 1 arrives, latestDiffId is
        // 2, so only diff 2 is applied.
        final int diffId = ++latestDiffId;
        final List<T> oldList = list;
        // A fresh callback per submission keeps each background diff bound to its own pair of
        // lists.
        createDiffCallBack(comparator);
        final DefaultDiffCallBack<T> callBack = diffCallBack;
        callBack.setOldList(oldList);
        callBack.setNewList(newList);

        executor.execute(() -> {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callBack);
            handler.post(() -> {
                // a newer submission has superseded this diff
                if (latestDiffId != diffId) {
                    return;
                }

                // The new list's elements go into a fresh ObservableList, which has no callback
                // until bindListCallback runs.
                list=createList(newList);
                bindListCallback();
                // Sends the computed inserts, removals, moves and changes to the adapter.
                diffResult.dispatchUpdatesTo(adapter);

                // The counter restarts at 0 once the latest diff is applied.
                latestDiffId = 0;
            });
        });
    }

    public void replaceItem(T itm, int index) {
        T oldItem = list.set(index, itm);
        // The replaced item is passed as the change payload.
        adapter.notifyItemChanged(index, oldItem);
    }

    public T getItem(int index) {
        if (index > list.size() - 1) {
            throw new IndexOutOfBoundsException("index out of list size");
        }

        return list.get(index);
    }

    public void appendList(@NonNull List<T> newList) {
        // An empty list returns early and leaves the list untouched.
        if(newList.size()<=0) return;
        list.addAll(newList);
    }


    /**
     * Creates daemon threads for the diff computation.
     */
    private static class DiffThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            final Thread result = new Thread(r, "diff_compute_thread");
            // Daemon threads do not keep the JVM from exiting.
            result.setDaemon(true);
            return result;
        }
    }


}
