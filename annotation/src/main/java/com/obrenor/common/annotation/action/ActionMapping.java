package com.obrenor.common.annotation.action;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps an action class and its methods to paths; the class paths and the method paths are joined.
 */
@Documented
@Target({ ElementType.TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ActionMapping {
	// Several paths may be given; the default is an empty array, not one empty path.
	String[] value() default {};
}
