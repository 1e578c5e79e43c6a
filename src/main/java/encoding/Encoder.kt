/*
 * Encoder is one class whose kind field picks the role an instance plays, and the untyped fields
 * primary, entries and values are cast to a different type in each role. The single-int
 * constructor, other than for kind 4, builds an identity-keyed sorted set: primary is an IntArray
 * of slot indices ordered by System.identityHashCode of the stored values, and values and entries
 * are parallel slot arrays of objects and their ScopeSets. addEntry, remove, removeScope, clear,
 * contains and getBucket all go through that order array and indexOfIdentity. The map and list
 * constructors (kinds 2 and 3) precompute headers that writeTo serializes, and kind 5 holds a
 * column grid used by adjustRowNumbers and toString. Calling a member whose casts do not match the
 * instance's kind fails with a cast error.
 */
package encoding

import output.Writable
import androidx.appcompat.widget.d0_2
import androidx.recyclerview.widget.u1_2
import app.helpers.ObjectHelper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Collections
import java.util.EnumMap
import java.util.Formatter
import java.util.HashSet
import kotlin.collections.p_2
import kotlin.jvm.internal.m_2
import segment.Segment
import grid.Grid
import grid.GridInfo
import scope.ScopeSet
import table.Block
import table.Defaults
import table.Header
import table.Item
import table.Key
import table.Table

/**
 * Implements Writable; which fields are populated, and with what types, is decided only by the
 * constructor used.
 */
class Encoder : Writable {
    /**
     * Selects the branch taken in writeTo and toString.
     */
    @JvmField
    val kind: Int

    /**
     * Live element count in the set role, column count without the two outer columns in kind 5,
     * flag count in kind 3.
     */
    @JvmField
    var size: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var entries: Any? = null

    @JvmField
    var values: Any? = null

    /**
     * Sets only kind; size stays 0 and the other fields stay null.
     */
    constructor(kind: Int, ignored: Int) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind

        if (kind == 4) {
            primary = Defaults.EMPTY_ORDER
            values = Defaults.EMPTY_VALUES

        } else {
            // Identity order means every slot starts free, with slot i at sorted position i.
            primary = IntArray(50) { it }
            values = arrayOfNulls<Any>(50)
            entries = arrayOfNulls<ScopeSet>(50)
        }
    }

    /**
     * Kind 6 stores its arguments as given without validation.
     */
    constructor(values: Set<*>, entries: EnumMap<*, *>, primary: String, size: Int) {
        this.kind = 6
        this.values = values
        this.entries = entries
        this.primary = primary
        this.size = size
    }

    constructor(metadata: u1_2, box: GridInfo) {
        this.kind = 5
        primary = metadata
        size = metadata.b
        entries = box
        // Two extra slots: toString treats index 0 and index size + 1 as the outer columns, so
        // metadata.b = 5 gives 7 slots.
        values = arrayOfNulls<ObjectHelper>(size + 2)
    }

    constructor(map: HashMap<*, *>) {
        this.kind = 2
        entries = ArrayList<Block>()
        size = map.size
        var total = 0
        values = Table(false, arrayOf<String>())
        for (entry in map.entries) {
            val list = entry.value as MutableList<Any?>
            // Each value list is sorted before being wrapped in a Block, so the block is built
            // from the sorted order.
            Collections.sort(list, m_2.g)
            (entries as MutableList<Block>).add(Block(entry.key as Key, list))
        }
        for (block in entries as List<Block>) {
            total += block.byteLength()
        }
        // Chunk length is the table bytes, a 12-byte header and all block bytes; a table of 8
        // bytes and blocks of 100 and 200 give 320.
        val chunkSize = (values as Table).byteLength + 12 + total
        primary = Header(2.toShort(), 12.toShort(), chunkSize)
    }

    constructor(list: List<*>) {
        this.kind = 3
        // size comes from the last item's id, so the list must end with its largest id; an empty
        // list throws IndexOutOfBoundsException, and ids at or above size are never flagged.
        size = (list[list.size - 1] as Item).id + 1
        val ids = HashSet<Short>()
        for (item in list as List<Item>) {
            ids.add(item.id)
        }
        val flags = IntArray(size)
        values = flags
        // flag every id that occurs in the list
        var id: Short = 0
        while (id < size) {
            if (ids.contains(id)) {
                flags[id.toInt()] = 1073741824
            }
            id++
        }
        // Header length is four bytes per flag plus 16; a last id of 9 gives size 10 and 56.
        primary = Header(514.toShort(), 16.toShort(), size * 4 + 16)
        entries = d0_2(list, ids, size)
    }

    /**
     * Adds scope to the bucket of value, inserting value at its identity-hash position first if
     * absent; duplicates only grow the existing bucket.
     */
    fun addEntry(value: Any, scope: Any) {
        val count = size
        val order = primary as IntArray
        val valueArray = values as Array<Any?>
        val scopeSets = entries as Array<ScopeSet?>
        val index: Int
        val bucket: ScopeSet
        if (count > 0) {
            val found = indexOfIdentity(value)
            if (found >= 0) {
                getBucket(found).add(scope)
                return
            }
            // A negative result encodes the insertion point as -(point + 1).
            index = found
        } else {
            // With an empty set the insertion point becomes 0.
            index = -1
        }

        // position at which the value keeps the order sorted
        val insertAt = -(index + 1)
        if (count < order.size) {
            // Positions count and beyond in order hold free slot indices, so order[count] names an
            // unused slot whose old ScopeSet, left by remove or clear, is reused.
            val n = order[count]
            valueArray[n] = value
            var existing = scopeSets[n]
            if (existing == null) {
                existing = ScopeSet()
                scopeSets[n] = existing
            }
            bucket = existing

            if (insertAt < count) {
                p_2.h0(insertAt + 1, insertAt, count, order, order)
            }
            // The sorted position now maps to the newly filled slot.
            order[insertAt] = n
            size++

        } else {
            // storage is full: double all arrays
            val newSize = order.size * 2
            val newBuckets = scopeSets.copyOf(newSize)
            bucket = ScopeSet()
            // The new value takes slot count, which equals the old length, e.g. slot 50 in arrays
            // grown to 100.
            newBuckets[count] = bucket
            val newValues = valueArray.copyOf(newSize)
            newValues[count] = value
            val newOrder = IntArray(newSize)
            // Positions past the new element hold their own indices, marking those slots as free.
            for (i in count + 1 until newSize) {
                newOrder[i] = i
            }
            if (insertAt < count) {
                p_2.h0(insertAt + 1, insertAt, count, order, newOrder)
            }
            // When insertAt is 0 the order copy below is skipped.
            newOrder[insertAt] = count
            if (insertAt > 0) {
                p_2.k0(order, newOrder, insertAt, 6)
            }
            entries = newBuckets
            values = newValues
            primary = newOrder
            size++
        }
        // Both branches end with a bucket that belongs to the new value, so the scope is always
        // recorded.
        bucket.add(scope)
    }

    /**
     * Recomputes each codeword's f, then walks the indicator column's rows between the bounding
     * box start and end, nulling codewords whose f does not fit the running row sequence; a null
     * column does nothing.
     */
    fun adjustRowNumbers(column: ObjectHelper?) {
        if (column != null) {
            val indicator = column as Grid
            val metadata = primary as u1_2
            val codewords = indicator.codewords as Array<u1_2?>
            for (codeword in codewords) {
                if (codeword != null) {
                    // Integer arithmetic: e = 65 and d = 7 give 65 / 30 * 3 = 6 and 7 / 3 = 2, so
                    // f = 8.
                    val base = codeword.e / 30 * 3
                    codeword.f = codeword.d / 3 + base
                }
            }
            indicator.removeInvalid(codewords, metadata)
            val box = indicator.boundingBox as GridInfo
            val left = indicator.isLeft
            // isLeft picks which side of the bounding box supplies the row range.
            val start = if (left) box.leftStart else box.rightStart
            val end = if (left) box.leftEnd else box.rightEnd
            val first = indicator.rowIndex(start.b.toInt())
            val last = indicator.rowIndex(end.b.toInt())
            var lastRow = -1
            var maxHeight = 1
            var height = 0
            for (row in first until last) {
                val codeword = codewords[row] ?: continue
                val rowNumber = codeword.f
                var diff = rowNumber - lastRow
                // Same f as the previous accepted codeword counts toward the current height.
                if (diff == 0) {
                    height++
                } else {
                    // A step of exactly one is always accepted and first records the finished
                    // height into maxHeight.
                    if (diff == 1) {
                        maxHeight = Math.max(maxHeight, height)
                        lastRow = codeword.f
                    } else {
                        // Backward steps, f at or beyond metadata.f, or a jump larger than the row
                        // index are discarded outright.
                        if (diff < 0 || rowNumber >= metadata.f || diff > row) {
                            codewords[row] = null
                            continue
                        }
                        // Tall rows widen the jump: maxHeight 4 and diff 2 give diff 4.
                        if (maxHeight > 2) {
                            diff *= maxHeight - 2
                        }
                        // a row jump is only accepted when the rows before it are empty
                        var conflict = diff >= row
                        var back = 1
                        // With diff 4 at row 10, rows 9 to 6 must all be null for the codeword to
                        // stay.
                        while (back <= diff && !conflict) {
                            conflict = codewords[row - back] != null
                            back++
                        }
                        if (conflict) {
                            codewords[row] = null
                            continue
                        }
                        // Only accepted codewords move lastRow, so discarded ones never influence
                        // later rows.
                        lastRow = codeword.f
                    }
                    height = 1
                }
            }
        }
    }

    /**
     * Keeps every ScopeSet object, emptied for reuse, and restores the identity order; the loop
     * assumes all three arrays share one length.
     */
    fun clear() {
        val scopeSets = entries as Array<ScopeSet?>
        val order = primary as IntArray
        val valueArray = values as Array<Any?>
        for (i in scopeSets.indices) {
            scopeSets[i]?.clear()
            order[i] = i
            valueArray[i] = null
        }
        size = 0
    }

    fun contains(value: Any): Boolean {
        return indexOfIdentity(value) >= 0
    }

    /**
     * Binary search over sorted positions by identity hash; returns a position in order, not a
     * slot, or -(insertion point + 1). With size 0 it returns -1.
     */
    fun indexOfIdentity(value: Any?): Int {
        val target = System.identityHashCode(value)
        var high = size - 1
        var low = 0
        while (low <= high) {
            val middle = (low + high) ushr 1
            val current = (values as Array<Any?>)[(primary as IntArray)[middle]]
            val currentHash = System.identityHashCode(current)
            when {
                currentHash < target -> {
                    low = middle + 1
                }

                currentHash > target -> {
                    high = middle - 1
                }

                value === current -> {
                    return middle
                }

                else -> {
                    // equal hashes: scan the neighbours on both sides
                    var before = middle - 1
                    // Stops at the first neighbour with a different hash, since equal hashes are
                    // contiguous in the order.
                    while (before > -1) {
                        val candidate = (values as Array<Any?>)[(primary as IntArray)[before]]
                        if (candidate === value) return before
                        if (System.identityHashCode(candidate) != target) break
                        before--
                    }
                    var index = middle + 1
                    val sz = size

                    while (index < sz) {
                        val candidate = (values as Array<Any?>)[(primary as IntArray)[index]]
                        if (candidate === value) {
                            return index
                        }
                        if (System.identityHashCode(candidate) == target) index++
                        else break
                    }

                    // The insertion point falls after the whole run of equal hashes.
                    return -(index + 1)
                }
            }
        }

        // low is where the value would keep the order sorted.
        return -(low + 1)
    }

    // returns true if there was a change

    fun remove(value: Any, scope: Any?): Boolean {
        // Returns the result of removing scope from the bucket; an absent value or a null bucket
        // gives false.
        val n = indexOfIdentity(value)
        val order = primary as IntArray
        val scopeSets = entries as Array<ScopeSet?>
        val valueArray = values as Array<Any?>
        var s = size

        if (n >= 0) {
            val index = order[n]
            val bucket = scopeSets[index] ?: return false
            val removed = bucket.remove(scope)
            // The value leaves the set only when its bucket becomes empty, and its slot index is
            // moved to the free tail at the old last position.
            if (bucket.size == 0) {
                val next = n + 1
                if (next < s) {
                    p_2.h0(n, next, s, order, order)
                }
                --s
                order[s] = index
                valueArray[index] = null
                size = s
            }

            return removed
        }

        return false
    }

    /**
     * Removes scope from every bucket and drops values whose bucket empties; the !! relies on
     * addEntry giving every live slot a ScopeSet.
     */
    fun removeScope(scope: Any) {
        val order = primary as IntArray
        val scopeSets = entries as Array<ScopeSet?>
        val valueArray = values as Array<Any?>
        val s = size

        var kept = 0

        for (i in 0 until s) {
            val index = order[i]
            val bucket = scopeSets[index]!!
            bucket.remove(scope)
            if (bucket.size > 0) {
                // Every position between kept and i holds a dropped entry, so swapping keeps the
                // surviving entries in their hash order.
                if (kept != i) {
                    val temp = order[kept]
                    order[kept] = index
                    order[i] = temp
                }
                kept++
            }
        }

        val n = size

        // Dropped slots now sit after kept and have their values cleared.
        for (i in kept until n) {
            valueArray[order[i]] = null
        }

        size = kept
    }

    /**
     * Maps a sorted position to its slot's ScopeSet.
     */
    fun getBucket(index: Int): ScopeSet {
        return (entries as Array<ScopeSet?>)[(primary as IntArray)[index]]!!
    }

    @Throws(IOException::class)
    override fun writeTo(stream: ByteArrayOutputStream) {
        // Kind 2 writes the map layout; every other kind takes the else branch, which expects the
        // kind 3 fields.
        when (kind) {
            2 -> {
                (primary as Header).writeTo(stream)
                stream.write(m_2.a(size))
                (values as Table).writeTo(stream)

                for (entry in entries as List<Block>) {
                    entry.header.writeTo(stream)
                    val key = entry.key
                    stream.write(m_2.a(key.id))
                    // the name takes a fixed 128 characters, padded with zeros
                    val arr = key.name.toCharArray()
                    // Names longer than 128 characters are cut at 128.
                    for (index in 0 until 128) {
                        if (index < arr.size) {
                            stream.write(m_2.h(arr[index]))
                        } else {
                            stream.write(m_2.h('\u0000'))
                        }
                    }

                    stream.write(m_2.a(288))
                    stream.write(m_2.a(0))

                    val result = entry.typeStrings
                    // Written value is the typeStrings length plus 288, e.g. 40 bytes give 328.
                    stream.write(m_2.a(result.byteLength + 288))
                    stream.write(m_2.a(0))
                    stream.write(m_2.a(0))

                    result.writeTo(stream)
                    entry.keyStrings.writeTo(stream)

                    entry.types.writeTo(stream)
                }
            }

            else -> {
                (primary as Header).writeTo(stream)
                stream.write(byteArrayOf(m_2.e, 0, 0, 0))
                stream.write(m_2.a(size))
                // One value per flag, in id order.
                for (flag in values as IntArray) {
                    stream.write(m_2.a(flag))
                }

                val type = entries as d0_2
                (type.c as Header).writeTo(stream)
                stream.write(byteArrayOf(m_2.e, 0, 0, 0))
                stream.write(m_2.a(type.b))
                // Four bytes per entry of e plus 84, so 10 entries give 124.
                stream.write(m_2.a((type.e as IntArray).size * 4 + 84))
                stream.write(type.d as ByteArray)

                for (offset in type.e as IntArray) {
                    stream.write(m_2.a(offset))
                }

                // Each Segment becomes a fixed record: three shorts, its key, two bytes and its
                // data.
                for (segment in type.f as Array<Segment>) {
                    stream.write(m_2.u(8.toShort()))
                    stream.write(m_2.u(2.toShort()))
                    stream.write(m_2.a(segment.key))
                    stream.write(m_2.u(8.toShort()))
                    stream.write(byteArrayOf(0, 28))
                    stream.write(m_2.a(segment.data))
                }
            }
        }
    }

    /**
     * Kind 5 renders one line per row with an f|e pair or blanks per column; other kinds use the
     * default Object text.
     */
    override fun toString(): String {
        when (kind) {
            5 -> {
                val grid = values as Array<ObjectHelper?>
                var reference = grid[0]

                // fall back to the last column when the first one is missing
                if (reference == null) {
                    // If both the first and last columns are null, the !! below throws
                    // NullPointerException.
                    reference = grid[size + 1]
                }

                val writer = Formatter()
                val result: String
                try {
                    // Row count comes from the reference column, so other columns need at least as
                    // many codewords.
                    for (row in 0 until (reference!!.codewords as Array<u1_2?>).size) {
                        writer.format("CW %3d:", row)

                        for (col in 0 until size + 2) {
                            val column = grid[col]
                            if (column == null) {
                                writer.format("    |   ")
                            } else {
                                val codeword = (column.codewords as Array<u1_2?>)[row]
                                if (codeword == null) {
                                    writer.format("    |   ")
                                } else {
                                    writer.format(" %3d|%3d", codeword.f, codeword.e)
                                }
                            }
                        }

                        writer.format("%n")
                    }

                    result = writer.toString()
                } catch (t: Throwable) {
                    try {
                        writer.close()
                    } catch (t2: Throwable) {
                        t.addSuppressed(t2)
                    }
                    throw t
                }
                writer.close()
                return result
            }

            else -> {
                return super.toString()
            }
        }
    }
}
