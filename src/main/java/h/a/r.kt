package h.a

import java.util.Comparator

open class r {
    companion object {
        // element at the index, or null when the index is out of range
        @JvmStatic
        fun <T> a(receiver: List<T>, i: Int): T? {
            // Bounds check against the last index, so a negative or too large index gives null
            // instead of throwing.
            return if (i >= 0 && i <= receiver.lastIndex) receiver[i] else null
        }

        // mutable copy of the elements
        @JvmStatic
        fun <T> b(receiver: Iterable<T>): List<T> {
            // Collections are copied in one step; other iterables are added one by one.
            if (receiver is Collection<*>) {
                return (receiver as Collection<T>).toMutableList()
            }
            return a(receiver, ArrayList<T>())
        }

        // list of the elements sorted by the comparator
        @JvmStatic
        fun <T> a(receiver: Iterable<T>, comparator: Comparator<in T>): List<T> {
            if (receiver is Collection) {
                // Zero or one element is already sorted, so no array copy is made.
                if (receiver.size <= 1) return a(receiver as Iterable<T>)
                @Suppress("UNCHECKED_CAST")
                val sortedArray = (receiver as Collection<Any?>).toTypedArray() as Array<T>
                // Sorts a copied array, leaving the receiver's order untouched.
                sortedArray.sortWith(comparator)
                return sortedArray.asList()
            }
            return b(receiver).also { (it as MutableList<T>).sortWith(comparator) }
        }

        // adds every element to the destination and returns it
        @JvmStatic
        fun <T, C : MutableCollection<in T>> a(receiver: Iterable<T>, destination: C): C {
            for (item in receiver) {
                destination.add(item)
            }
            return destination
        }

        // read-only list of the elements
        @JvmStatic
        fun <T> a(receiver: Iterable<T>): List<T> {
            if (receiver is Collection<T>) {
                // Empty and single-element inputs get dedicated lists instead of a full copy.
                return when (receiver.size) {
                    0 -> emptyList()
                    // Lists are read by index; other collections through their iterator.
                    1 -> listOf(if (receiver is List<T>) receiver[0] else receiver.iterator().next())
                    else -> receiver.toMutableList()
                }
            }
            return b(receiver).toList()
        }

        @JvmStatic
        fun <T> a(receiver: Collection<T>): List<T> {
            // Always a new list, so later changes to the receiver do not show in it.
            return ArrayList(receiver)
        }
    }
}
