package com.obrenor.common.action.description.handler.impl;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.bean.ResultData;
import com.obrenor.common.action.description.box.JsonDataTypeBox;
import com.obrenor.common.action.description.handler.PropertyHandler;
import com.obrenor.common.action.description.handler.ResultHandler;
import com.obrenor.common.action.description.util.ActionClassUtil;
import com.obrenor.common.action.description.util.CommentUtil;
import com.obrenor.common.action.description.util.JavaTagUtil;
import com.thoughtworks.qdox.model.JavaClass;
import com.thoughtworks.qdox.model.JavaMethod;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Builds the result of a method from its return type, its return tag and the returned class's
 * comment.
 */
public abstract class BaseResultHandler implements ResultHandler {

	/**
	 * A void method has no result and gives null.
	 */
	public ResultData create(DocumentContext context, ModuleData moduleData, MethodData methodData, Method method) {
		Class<?> resultClass = method.getReturnType();
		// Both the primitive void and the boxed Void count as no result.
		if (void.class == resultClass || Void.class == resultClass) {
			return null;
		}
		// The generic type keeps type arguments, such as the element type of a List, which the
		// property handlers need.
		Type resultType = method.getGenericReturnType();

		// The return tag of the method comes first, then the first comment line of the returned
		// class.
		JavaMethod jm = context.getSourceBox().getJavaMethodByMethod(method.getDeclaringClass().getName(), method);
		String description = JavaTagUtil.getTagValueByName(jm, "return");
		// An empty return tag counts as absent, just like a missing one.
		if (null == description || description.isEmpty()) {
			JavaClass jc = context.getSourceBox().getJavaClassByName(resultClass.getName());
			description = null == jc ? "" : CommentUtil.getFirstCommentLine(jc.getComment());
		}

		ResultData rd = new ResultData();
		// The raw return class decides the type, so a List<User> result is an array and its
		// element shape comes only from the nodes.
		rd.setType(JsonDataTypeBox.getType(resultClass));
		rd.setDescription(description);
		// Nodes stay null for primitives and when no property handler supports the type.
		if (!ActionClassUtil.isPrimitive(resultClass)) {
			List<PropertyData> nodes = null;
			// As for parameters, the last supporting property handler gives the nodes.
			for (PropertyHandler ph : context.getPropertyHandlers()) {
				if (ph.support(context, resultClass, resultType)) {
					nodes = ph.handle(context, resultClass, resultType);
				}
			}
			rd.setNodes(nodes);
		}
		return rd;
	}
}
