/*
 * Applies validation details for a method parameter to property data it receives. Handle returns
 * nothing, so its only effect is what it changes on that property data.
 */
package com.obrenor.common.action.description.handler;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.PropertyData;

import org.springframework.core.MethodParameter;

public interface ParameterValidateHandler {

	boolean support(DocumentContext context, PropertyData propertyData, MethodParameter methodParameter);

	void handle(DocumentContext context, PropertyData propertyData, MethodParameter methodParameter);

}
