/*
 * Turns a class that carries the ActionMapping module annotation into module data. support tests
 * the class annotations, then handle reads the annotation's value attribute, collects it into a
 * list of paths and hands that list to the inherited binding method, which builds the ModuleData.
 */
package com.obrenor.common.action.description.handler.impl.module;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.enums.annotation.MethodRequest;
import com.obrenor.common.action.description.enums.annotation.ModuleMapping;
import com.obrenor.common.action.description.handler.impl.BaseModuleHandler;
import com.obrenor.common.action.description.util.ActionAnnotationUtil;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 用于处理 class 注解为 ActionMapping 的处理类
 */
public class ActionMappingModuleHandler extends BaseModuleHandler {

    @Override
    public boolean support(DocumentContext context, Class<?> classType) {
        Annotation[] annotations = classType.getAnnotations();
        boolean hasActionMapping = ActionAnnotationUtil.hasAnnotation(ModuleMapping.ActionMapping.getAnnotation(), annotations);
        return hasActionMapping;
    }

    @Override
    public ModuleData handle(DocumentContext context, Class<?> classType) {
        Annotation[] classAnnotations = classType.getAnnotations();
        Object value = ActionAnnotationUtil.getValue(MethodRequest.ActionMapping.getAnnotation(), "value", classAnnotations);

        List<String> paths = new ArrayList<>();
        // A single String value gives one path, and a String array gives one path per element in
        // order. Any other type, including null, leaves the list empty. For example {"/a","/b"}
        // gives [/a, /b] and "/a" gives [/a].
        if (value instanceof String) {
            paths.add(value.toString());
        }
        if (value instanceof String[]) {
            String[] values = (String[]) value;
            if (null != values && values.length > 0) {
                for (String path : values) {
                    paths.add(path);
                }
            }
        }
        return binding(context, classType, paths);
    }
}
