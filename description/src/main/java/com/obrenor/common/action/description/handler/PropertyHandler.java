/*
 * Expands a class and its generic type into a list of property data once support accepts them; the
 * Type keeps type arguments the Class alone does not carry.
 */
package com.obrenor.common.action.description.handler;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.PropertyData;

import java.lang.reflect.Type;
import java.util.List;

public interface PropertyHandler {

	boolean support(DocumentContext context, Class<?> propertyClass, Type propertyType);

	List<PropertyData> handle(DocumentContext context, Class<?> propertyClass, Type propertyType);
}
