package h.f.b;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a parameter with the name of its encoding scheme, "binary" by default.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface n {
	/**
	 * A parameter annotated without an explicit encoding reads back as "binary" at runtime.
	 */
	String encoding() default "binary";
}
