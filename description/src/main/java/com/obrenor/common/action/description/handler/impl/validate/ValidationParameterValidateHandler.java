/*
 * Records validation rules for a method parameter by trying every ValidationData descriptor from
 * the context's validation box against the parameter's annotations. handle goes through get, which
 * loops over the descriptors, and then set, which hands the parameter annotations to
 * ValidationBase.
 */
package com.obrenor.common.action.description.handler.impl.validate;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.box.data.ValidationData;
import com.obrenor.common.action.description.handler.ParameterValidateHandler;

import java.lang.annotation.Annotation;
import java.util.List;

import org.springframework.core.MethodParameter;

public class ValidationParameterValidateHandler implements ParameterValidateHandler {

	@Override
	public boolean support(DocumentContext context, PropertyData propertyData, MethodParameter parameter) {
		// Accepts every parameter; a parameter with no matching annotations simply gains no
		// entries.
		return true;
	}

	@Override
	public void handle(DocumentContext context, PropertyData propertyData, MethodParameter parameter) {
		get(context, propertyData, parameter);
	}

	public void get(DocumentContext context, PropertyData propertyData, MethodParameter parameter) {
		List<ValidationData> validationDatas = context.getValidationDataBox().allList();
		for (ValidationData vd : validationDatas) {
			set(context, propertyData, vd, parameter);
		}
	}

	public void set(DocumentContext context, PropertyData propertyData, ValidationData vd, MethodParameter parameter) {
		// Null descriptors in the box's list are skipped.
		if (null != vd) {
			// The parameter annotations are fetched again for each descriptor instead of once per
			// parameter.
			Annotation[] annotations = parameter.getParameterAnnotations();
			ValidationBase.set(vd, propertyData, annotations);
		}
	}
}
