/*
 * Walks one of several sources with a single integer cursor, and the kind code fixed at
 * construction picks how the source is read. hasNext compares the cursor with the source's size or
 * count. next reads at the cursor and then advances it. remove works only on ViewGroup children,
 * where it deletes the child that next just returned.
 */
package iterators

import android.view.ViewGroup

import v.b_2

class IndexedIterator(private val source: Any, private val kind: Int) : MutableIterator<Any?> {
    // kind: 0 => l_2 values, 1 => identity array set, 2 => ViewGroup children, 3 => indexed list, else => array
    constructor(array: Array<*>) : this(array, 4)

    /**
     * Index of the next element to read; only next and remove change it.
     */
    private var position = 0

    override fun hasNext(): Boolean = when (kind) {
        0 -> position < (source as l_2<*>).i()
        1 -> position < (source as b_2<*>).c
        2 -> position < (source as ViewGroup).childCount
        3 -> position < (source as kotlin.collections.e_2<*>).d()
        else -> position < (source as Array<*>).size
    }

    override fun next(): Any? {
        return when (kind) {
            0 -> (source as l_2<*>).j(position++)
            1 -> (source as b_2<*>).e[position++]!!
            2 -> (source as ViewGroup).getChildAt(position++) ?: throw IndexOutOfBoundsException()
            3 -> {
                if (!hasNext()) throw NoSuchElementException()
                (source as kotlin.collections.e_2<*>)[position++]
            }
            else -> {
                try {
                    (source as Array<*>)[position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Undoes the post-increment, so a failed next leaves the cursor where it was.
                    position--
                    throw NoSuchElementException(e.message)
                }
            }
        }
    }

    override fun remove() {
        when (kind) {
            2 -> {
                (source as ViewGroup).removeViewAt(--position)
            }
            else -> {
                throw UnsupportedOperationException("Operation is not supported for read-only collection")
            }
        }
    }
}
