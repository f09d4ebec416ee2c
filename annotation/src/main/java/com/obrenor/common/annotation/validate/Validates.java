/*
 * Container annotation for repeated Validate annotations on one method, retained at runtime for
 * reflection.
 */
package com.obrenor.common.annotation.validate;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 
* 参数验证注解 
*  
*/  
@Documented  
@Target(ElementType.METHOD)  
@Retention(RetentionPolicy.RUNTIME)
public @interface Validates {
    /**
     * When Validate is repeated on a method, its annotations are gathered here in source order.
     */
    public Validate[] value() default {};
}
