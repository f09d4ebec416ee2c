package com.obrenor.common.action.description.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Title of a module, method, field or parameter; it wins over the Javadoc comment.
 */
@Documented
@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface DocTitle {
	// An empty value counts as absent, so the Javadoc text is used for a parameter instead.
	String value() default "";
}
