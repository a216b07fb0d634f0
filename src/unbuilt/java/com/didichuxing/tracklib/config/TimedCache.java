/*
 * Keeps timestamped records in a concurrent FIFO queue. A new record is admitted only if it is far
 * enough after the last accepted one and, if configured, does not repeat its timestamp. Each
 * accepted add calls PrefsHelper.removeExpired with the maximum age and then makes the record
 * latestItem, which the next admission checks compare against. Readers can take copies without
 * removing anything, or use drainAll to empty the queue. clear and drainAll do not reset
 * latestItem, so admission checks keep using the last accepted record after the queue is emptied.
 */
package com.didichuxing.tracklib.config;

import com.didichuxing.tracklib.model.TimedRecord;
import com.didichuxing.tracklib.util.Logger2;
import com.didichuxing.tracklib.util.PrefsHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 基于内存的通用缓存容器。
 * <p>
 * 特性：
 * <ul>
 *   <li>维护最大保留时长 {@link #maxAgeMillis}</li>
 *   <li>维护最小插入间隔 {@link #minIntervalMillis}</li>
 *   <li>维护最新记录指针 {@link #latestItem}，用于间隔与重复时间戳判断</li>
 * </ul>
 *
 * @param <T> 带时间戳的记录类型
 */
public class TimedCache<T extends TimedRecord> {
    /**
     * 缓存集合。
     */
    private Queue<T> items = new ConcurrentLinkedQueue<>();
    /**
     * 最近一条被接收并放入缓存的记录。
     */
    private T latestItem;
    /**
     * 最小插入间隔（毫秒），小于该间隔的记录直接丢弃。
     */
    private long minIntervalMillis = 0;
    /**
     * 最大保留时长（毫秒），超出该时长的记录会被淘汰。
     */
    private long maxAgeMillis;
    /**
     * 是否允许与上一条记录时间戳相同的记录。
     */
    private boolean alwaysAccept = true;
    private static final String TAG = "CacheCollection";

    /**
     * @param maxAgeMillis      最大保留时长（毫秒）
     * @param alwaysAccept      是否允许重复时间戳
     */
    public TimedCache(long maxAgeMillis, boolean alwaysAccept) {
        this.maxAgeMillis = maxAgeMillis;
        this.alwaysAccept = alwaysAccept;
    }

    /**
     * 默认允许重复时间戳。
     */
    public TimedCache(long maxAgeMillis) {
        this(maxAgeMillis, true);
    }

    /**
     * 插入记录，仅当满足间隔与重复策略时写入（写入后淘汰过期记录）。
     */
    public void add(T record) {
        if (record == null) return;
        // Example: with a 1000 ms interval and the latest record at 5000, a record at 5500 gives
        // dt 500 and is dropped, while one at 6000 is kept.
        if (isIntervalOk(record) && isDistinct(record)) {
            items.add(record);
            PrefsHelper.removeExpired(items, maxAgeMillis);
            // Set only after a record is accepted, so a rejected record never moves the reference
            // point for later checks.
            latestItem = record;
        }
    }

    private boolean isDistinct(T record) {
        // The duplicate check is off by default, because alwaysAccept starts true; only a matching
        // timestamp is rejected when it is off.
        return alwaysAccept || (latestItem == null) || (record.getTimeStamp() != latestItem.getTimeStamp());
    }

    private boolean isIntervalOk(T record) {
        if (minIntervalMillis > 0 && latestItem != null) {
            long dt = record.getTimeStamp() - latestItem.getTimeStamp();
            // A dt of zero or less, meaning the same or an earlier timestamp, skips the interval
            // check, so out-of-order records pass here.
            if (dt > 0) {
                if (dt < minIntervalMillis) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setAlwaysAccept(boolean always) {
        alwaysAccept = always;
    }

    public List<T> getAll() {
        return new ArrayList<>(items);
    }

    public List<T> drainAll() {
        // poll returns null once the queue is empty, which ends the loop; records added by other
        // threads during the drain may be included.
        List<T> copied = new LinkedList<>();
        while (true) {
            final T item = items.poll();
            if (item == null) {
                break;
            }
            copied.add(item);
        }
        return copied;
    }

    public void clear() {
        this.items.clear();
    }

    public long getMaxAgeMillis() {
        return maxAgeMillis;
    }

    public void setMaxAgeMillis(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    public T peek() {
        return items.peek();
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

    public T getLatest() {
        return latestItem;
    }

    /**
     * 判断队头记录是否已超过指定毫秒数。
     */
    public boolean isOlderThan(long ageMillis) {
        final T oldest = this.peek();
        boolean ret = false;
        if (oldest != null) {
            final long timeStamp = oldest.getTimeStamp();
            long dt = System.currentTimeMillis() - timeStamp;
            // Compares against the wall clock: with now at 10000 and the oldest at 7000, an age of
            // 3000 gives true because the test is >=. An empty queue gives false.
            ret = dt >= ageMillis;
        }
        return ret;
    }

    /**
     * 查询指定时间窗口的记录（左闭右开）。
     */
    public List<T> getBetween(long startMillis, long endMillis) {
        Logger2.log("[" + TAG + "] startMillis: " + startMillis + " endMillis: " + endMillis + " size: " + items.size());
        List<T> result = new LinkedList<>();
        // Zero or negative bounds, or an end not after the start, return an empty list.
        if (startMillis > 0 && endMillis > 0 && endMillis > startMillis) {
            for (T item : items) {
                // An item stamped exactly endMillis is excluded, while one at startMillis is
                // included.
                if (item.getTimeStamp() >= startMillis && item.getTimeStamp() < endMillis) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * 查询尾部指定数量的记录。
     */
    public List<T> getLast(int count) {
        List<T> result = new ArrayList<>(count);
        // With 5 items and count 2, skip is 3 and items 4 and 5 are returned; a count above the
        // size gives skip 0 and returns everything. count must not be negative, because ArrayList
        // rejects a negative initial capacity.
        int skip = items.size() - count;
        skip = skip < 0 ? 0 : skip;
        int cnt = 0;
        for (T item : this.items) {
            cnt += 1;
            if (cnt > skip) {
                result.add(item);
            }
        }

        return result;
    }
}
