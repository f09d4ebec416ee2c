/*
 * Records validation rules for a bean field. Each ValidationData descriptor from the context's
 * validation box is matched against the field's annotations through ValidationBase, which adds
 * ValidateData to the PropertyData. handle calls the looping set, and the looping set calls the
 * per-descriptor set for each descriptor.
 */
package com.obrenor.common.action.description.handler.impl.validate;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.box.data.ValidationData;
import com.obrenor.common.action.description.handler.PropertyValidateHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;

public class ValidationPropertyValidateHandler implements PropertyValidateHandler {

	@Override
	public boolean support(DocumentContext context, PropertyData propertyData, Class<?> beanClass, Type beanType, Field field) {
		// Accepts every field; fields without matching annotations add nothing.
		return true;
	}

	@Override
	public void handle(DocumentContext context, PropertyData propertyData, Class<?> beanClass, Type beanType, Field field) {
		set(context, propertyData, beanClass, beanType, field);
	}

	public void set(DocumentContext context, PropertyData propertyData, Class<?> beanClass, Type beanType, Field field) {
		List<ValidationData> validationDatas = context.getValidationDataBox().allList();
		for (ValidationData vd : validationDatas) {
			set(context, propertyData, vd, beanClass, beanType, field);
		}
	}

	/**
	 * Only the field's own annotations are read, so the entries depend on the field alone and not
	 * on beanClass or beanType.
	 */
	public void set(DocumentContext context, PropertyData propertyData, ValidationData vd, Class<?> beanClass, Type beanType, Field field) {

		// Null descriptors in the box's list are skipped.
		if (null != vd) {
			// Annotations come straight from the field, so any on accessor methods play no part
			// here.
			Annotation[] annotations = field.getAnnotations();
			ValidationBase.set(vd, propertyData, annotations);
		}
	}
}
