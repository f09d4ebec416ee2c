package com.obrenor.common.annotation.validate;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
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
@Repeatable(Validates.class)
public @interface Validate {
    /** 
     * 字段名称 
     */  
    public String value() default "";
    
    /**
     * 验证对象的值属性
     */
    public String property() default "";
    
    /** 
     * 验证失败的提示信息 
     */  
    public String message() default "";
    
    /** 
     * 验证对象是否必填
     */  
    public boolean required() default false;
}
