@file:JvmName("f_2")

package h.f.b

/**
 * Shared zero-length array, returned for every empty collection so no new array is allocated.
 */
private val a: Array<Any?> = arrayOfNulls<Any>(0)

fun a(collection: Collection<*>): Array<Any?> {
   val size = collection.size
   if (size == 0) return a
   val it = collection.iterator()
   if (!it.hasNext()) return a
   var result = arrayOfNulls<Any>(size)
   var i = 0
   while (true) {
       result[i++] = it.next()
       if (i >= result.size) {
           // check if collection is larger than it was at the time of array allocation
           if (!it.hasNext()) {
               return result
           }
           // grow array by 50%+1
           val newSize = i * 3 + 1 ushr 1
           // If i*3+1 overflows, newSize is i or less. The size is then capped at 2147483645, and
           // OutOfMemoryError is thrown once i already reaches that cap. For example, i=10 grows
           // to 15.
           val grown: Int = if (newSize > i) newSize else {
               if (i >= 2147483645) {
                   throw OutOfMemoryError()
               } else {
                   2147483645
               }
           }
           result = result.copyOf(grown)
       } else if (!it.hasNext()) {
           // Fewer elements than size were produced, so trim to the i actually read.
           return result.copyOf(i)
       }
   }
}

fun a(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
   // A null target array is rejected up front.
   if (array == null) throw NullPointerException()
   val size = collection.size

   if (size == 0) {
       // A null after the last element marks the end when the caller's array is reused.
       if (array.isNotEmpty()) {
           array[0] = null
       }
       return array
   }

   val it = collection.iterator()
   if (!it.hasNext()) {
       if (array.isNotEmpty()) {
           array[0] = null
       }
       return array
   }
   // Reuse the caller's array if it fits, else allocate one with the same component type.
   @Suppress("UNCHECKED_CAST")
   var result = (if (size <= array.size) array
   else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>)
   var i = 0
   while (true) {
       result[i++] = it.next()
       if (i >= result.size) {
           // check if collection is larger than it was at the time of array allocation
           if (!it.hasNext()) {
               return result
           }

           // grow array by 50%+1
           val newSize = i * 3 + 1 ushr 1
           val grown: Int = if (newSize > i) newSize else {
               if (i >= 2147483645) {
                   throw OutOfMemoryError()
               } else {
                   2147483645
               }
           }
           result = result.copyOf(grown)

       } else if (!it.hasNext()) {
           // check if collection is smaller than it was at the time of array allocation
           if (result === array) {
               // The caller's array keeps its length, so a null marks where the elements end.
               array[i] = null
               return array
           }
           return result.copyOf(i)
       }
   }
}
