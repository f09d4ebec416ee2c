/*
 * Applies validation details for a field to property data it receives, given the field's class and
 * generic type. Like the parameter variant, it returns nothing.
 */
package com.obrenor.common.action.description.handler;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.PropertyData;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public interface PropertyValidateHandler {

	boolean support(DocumentContext context, PropertyData propertyData, Class<?> propertyClass, Type propertyType, Field field);

	void handle(DocumentContext context, PropertyData propertyData, Class<?> propertyClass, Type propertyType, Field field);

}
