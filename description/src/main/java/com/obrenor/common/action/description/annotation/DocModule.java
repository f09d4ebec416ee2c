package com.obrenor.common.action.description.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sets the key, super key and title of a module class; empty values fall back to the Javadoc tags
 * or the simple class name.
 */
@Documented
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface DocModule {
	// Empty strings mark a value as unset, since annotation members cannot default to null.
	String key() default "";

	String superKey() default "";

	String title() default "";
}
