/*
 * Attaches an optional string to a method parameter, retained at runtime so reflection can read
 * it.
 */
package com.obrenor.common.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface Define {
	// Empty when the annotation gives no value.
	String value() default "";
}
