/*
 * Turns validation annotations found on a field or parameter into ValidateData entries on a
 * PropertyData. A ValidationData descriptor names the annotation type, its repeatable container
 * and the elements that hold the constraint value and the groups. The first set looks for a direct
 * annotation and, independently, for a container whose array element yields repeated annotations.
 * Each annotation found goes through the second set, which reads groups and value and appends one
 * entry per value.
 */
package com.obrenor.common.action.description.handler.impl.validate;

import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.bean.ValidateData;
import com.obrenor.common.action.description.box.data.ValidationData;
import com.obrenor.common.action.description.util.ActionAnnotationUtil;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public class ValidationBase {

    /**
     * The single and the container lookups both run, so a property with one direct annotation and
     * a container holding two gets entries from all three.
     */
    public static void set(ValidationData vd, PropertyData propertyData, Annotation[] as) {

        String annotation = vd.getAnnotation();
        String repeatableAnnotation = vd.getRepeatableAnnotation();
        String repeatablePropertyName = vd.getRepeatablePropertyName();

        boolean has = ActionAnnotationUtil.hasAnnotation(annotation, as);
        if (has) {
            Annotation single = ActionAnnotationUtil.getAnnotation(annotation, as);
            set(propertyData, vd, single);
        }
        // container annotation holding several repeated validation annotations
        has = ActionAnnotationUtil.hasAnnotation(repeatableAnnotation, as);
        if (has) {
            // The container's array element is read by name; a null or non-array result is ignored
            // without error.
            Object repeatable = ActionAnnotationUtil.getValue(repeatableAnnotation, repeatablePropertyName, as);
            if (repeatable instanceof Annotation[]) {
                Annotation[] array = (Annotation[]) repeatable;
                for (Annotation element : array) {
                    set(propertyData, vd, element);
                }
            }
        }
    }

    public static void set(PropertyData propertyData, ValidationData vd, Annotation annotation) {

        String validPropertyName = vd.getValidPropertyName();
        String validType = vd.getValidType();
        String validDefaultValue = vd.getValidDefaultValue();
        String groupPropertyName = vd.getGroupPropertyName();
        String validatorName = vd.getValidatorName();

        // Groups are collected once per annotation, and the same list is passed to every entry
        // created below for it.
        List<String> groups = new ArrayList<>();
        // With no group element name the list stays empty. An array value contributes each
        // non-null element's toString, and any other non-null value contributes one string.
        if (null != groupPropertyName && !groupPropertyName.isEmpty()) {
            Object value = ActionAnnotationUtil.getValue(groupPropertyName, annotation);
            if (null != value) {
                if (value instanceof Object[]) {
                    Object[] array = (Object[]) value;
                    for (Object v : array) {
                        if (null != v) {
                            groups.add(v.toString());
                        }
                    }
                } else {
                    groups.add(value.toString());
                }
            }
        }

        // No value element name, or a null value, gives one entry with the descriptor's default
        // value. An array gives one entry per non-null element, and anything else gives one entry
        // with its toString. Example: {"a", null, "b"} adds entries "a" and "b", and an empty
        // array adds none.
        if (null != validPropertyName && !validPropertyName.isEmpty()) {
            Object value = ActionAnnotationUtil.getValue(validPropertyName, annotation);
            if (null == value) {
                ValidateData data = new ValidateData();
                data.setValidatorName(validatorName);
                data.setType(validType);
                data.setGroups(groups);
                data.setValue(validDefaultValue);
                propertyData.addValidate(data);
            } else if (value instanceof Object[]) {
                Object[] array = (Object[]) value;
                for (Object v : array) {
                    if (null != v) {
                        ValidateData data = new ValidateData();
                        data.setValidatorName(validatorName);
                        data.setType(validType);
                        data.setGroups(groups);
                        data.setValue(v.toString());
                        propertyData.addValidate(data);
                    }
                }
            } else {
                ValidateData data = new ValidateData();
                data.setValidatorName(validatorName);
                data.setType(validType);
                data.setGroups(groups);
                data.setValue(value.toString());
                propertyData.addValidate(data);
            }
        } else {
            ValidateData data = new ValidateData();
            data.setValidatorName(validatorName);
            data.setType(validType);
            data.setGroups(groups);
            data.setValue(validDefaultValue);
            propertyData.addValidate(data);
        }
    }
}
