package com.obrenor.common.action.description.support;

import com.obrenor.common.action.description.DocumentContext;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.springframework.core.MethodParameter;

/**
 * <br>
 * Description: 是否忽略相关判断<br>
 */
public interface IgnoreJudge {

	/**
	 * <br>
	 * Description: 判断是否忽略一个doc或doc的class对象
	 * @param context 文档上下文
	 * @param classType class类型
	 * @return 返回true则忽略，flase不忽略
	 */
	boolean ignore(DocumentContext context, Class<?> classType);

	/**
	 * <br>
	 * Description: 判断是否忽略一个接口方法<br>
	 * @param context 文档上下文
	 * @param method 方法
	 * @return 返回true则忽略，flase不忽略
	 */
	boolean ignore(DocumentContext context, Method method);

	/**
	 * <br>
	 * Description: 判断是否忽略一个接口参数<br>
	 * @param context 文档上下文
	 * @param method 方法
	 * @param parameter 参数
	 * @param name 参数名称
	 * @return 返回true则忽略，flase不忽略
	 */
	boolean ignore(DocumentContext context, Method method, MethodParameter parameter, String name);

	/**
	 * <br>
	 * Description: 判断是否忽略一个对象成员字段<br>
	 * @param context 文档上下文
	 * @param classType class类型
	 * @param field 对象成员字段
	 * @return 返回true则忽略，flase不忽略
	 */
	boolean ignore(DocumentContext context, Class<?> classType, Field field);

}
