/*
 * Builds module data for classes marked with RequestMapping, RestController or Controller, as long
 * as they are not also marked with ActionMapping. support decides whether a class qualifies.
 * handle then reads paths only from the class-level RequestMapping and passes them to the
 * inherited binding method, which produces the ModuleData.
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
 * Description 用于处理 class 注解为 RequestMapping，RestController，Controller的处理类
 */
public class ControllerModuleHandler extends BaseModuleHandler {

    @Override
    public boolean support(DocumentContext context, Class<?> classType) {

        Annotation[] annotations = classType.getAnnotations();
        boolean hasRequestMapping = ActionAnnotationUtil.hasAnnotation(ModuleMapping.RequestMapping.getAnnotation(), annotations);
        boolean hasRestController = ActionAnnotationUtil.hasAnnotation(ModuleMapping.RestController.getAnnotation(), annotations);
        boolean hasController = ActionAnnotationUtil.hasAnnotation(ModuleMapping.Controller.getAnnotation(), annotations);
        boolean hasActionMapping = ActionAnnotationUtil.hasAnnotation(ModuleMapping.ActionMapping.getAnnotation(), annotations);
        // Excluding ActionMapping stops a class from matching both this handler and
        // ActionMappingModuleHandler, whose support accepts ActionMapping classes. For example a
        // class with RestController and ActionMapping returns false here, while a class with only
        // Controller returns true.
        return (hasRequestMapping || hasRestController || hasController) && !hasActionMapping;
    }

    @Override
    public ModuleData handle(DocumentContext context, Class<?> classType) {
        Annotation[] classAnnotations = classType.getAnnotations();
        // request mapping
        Object value = null;
        Object path = null;
        // Only RequestMapping gives paths; the value of RestController is a bean name, so a class
        // with only RestController or Controller keeps an empty path list.
        Annotation annotation = ActionAnnotationUtil.getAnnotation(MethodRequest.RequestMapping.getAnnotation(), classAnnotations);

        if (null != annotation) {
            // Both attributes are read because RequestMapping accepts its path under either name.
            // When the annotation is absent both stay null and nothing is added below.
            value = ActionAnnotationUtil.getValue("value", annotation);
            path = ActionAnnotationUtil.getValue("path", annotation);
        }

        List<String> paths = new ArrayList<>();
        // Entries from value are added before entries from path, and duplicates are kept. An empty
        // array adds nothing, so value={"/u","/v"} with path left at its empty default gives [/u,
        // /v].
        if (value instanceof String) {
            paths.add(value.toString());
        }
        if (value instanceof String[]) {
            String[] values = (String[]) value;
            if (null != values && values.length > 0) {
                for (String p : values) {
                    paths.add(p);
                }
            }
        }
        if (path instanceof String) {
            paths.add(path.toString());
        }
        // The same String-or-array handling is repeated for path, so its entries follow those from
        // value in the final list.
        if (path instanceof String[]) {
            String[] values = (String[]) path;
            if (null != values && values.length > 0) {
                for (String p : values) {
                    paths.add(p);
                }
            }
        }

        // Paths may be empty, which happens when neither attribute is set or the class has only
        // RestController or Controller.
        return binding(context, classType, paths);
    }
}
