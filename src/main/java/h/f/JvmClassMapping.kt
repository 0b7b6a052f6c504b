@file:JvmName("a_2")

package h.f

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun <T: Any> a(receiver: KClass<T>): Class<T> =
        (receiver as ClassBasedDeclarationContainer).jClass.let {
            // Primitive classes are swapped for their boxed wrappers, e.g. int becomes
            // java.lang.Integer. Non-primitive classes are returned unchanged.
            if (it.isPrimitive)
                when (it.name) {
                    "boolean" -> java.lang.Boolean::class.java
                    "char" -> java.lang.Character::class.java
                    "byte" -> java.lang.Byte::class.java
                    "short" -> java.lang.Short::class.java
                    "int" -> java.lang.Integer::class.java
                    "float" -> java.lang.Float::class.java
                    "long" -> java.lang.Long::class.java
                    "double" -> java.lang.Double::class.java
                    "void" -> Void::class.java
                    else -> it
                } as Class<T>
            else it as Class<T>
        }
