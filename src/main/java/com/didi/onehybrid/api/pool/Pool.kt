/*
 * Contract for a pool that hands out instances, possibly null, and takes them back.
 */
package com.didi.onehybrid.api.pool

/**
 * 对象池接口
 */
interface Pool<T> {

    fun size(): Int

    fun acquire(): T?

    fun release(instance: T): Boolean

    fun destroy(size: Int)
}
