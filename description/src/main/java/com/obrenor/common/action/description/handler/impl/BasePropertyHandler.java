/*
 * Turns a class and its generic type into a tree of `PropertyData` nodes describing its JSON
 * shape. `list` dispatches on the class: collections and maps descend into their element or value
 * type argument, arrays into the component type, and beans into each writable property backed by a
 * field. Primitives and base properties yield an empty list. Each call chain carries a
 * `PropertyCascade`; a bean field whose class satisfies the cascade's `isSuperPropertyClass` is
 * not expanded further. Bean fields can be renamed and given examples through `docName` and
 * `docExample` source tags.
 */
package com.obrenor.common.action.description.handler.impl;

import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.annotation.DocTitle;
import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.box.JsonDataTypeBox;
import com.obrenor.common.action.description.handler.PropertyHandler;
import com.obrenor.common.action.description.handler.PropertyValidateHandler;
import com.obrenor.common.action.description.handler.data.PropertyCascade;
import com.obrenor.common.action.description.util.ActionBeanPropertyBox;
import com.obrenor.common.action.description.util.ActionClassUtil;
import com.obrenor.common.action.description.util.ActionReflectUtil;
import com.obrenor.common.action.description.util.CommentUtil;
import com.obrenor.common.action.description.util.reflect.OnlyFieldTypeUtil;
import com.obrenor.common.action.description.util.reflect.OnlyTypeUtils;
import com.thoughtworks.qdox.model.DocletTag;
import com.thoughtworks.qdox.model.JavaClass;
import com.thoughtworks.qdox.model.JavaField;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BasePropertyHandler implements PropertyHandler {

	/**
	 * Supplies the writable property descriptors that drive `bean`; one instance is shared by
	 * every call on this handler.
	 */
	ActionBeanPropertyBox actionBeanPropertyBox = new ActionBeanPropertyBox();

	/**
	 * Accepts every type. Because `BaseParameterHandler` lets the last supporting handler win,
	 * this handler's position in the context's list decides whether it is overridden.
	 */
	@Override
	public boolean support(DocumentContext context, Class<?> propertyClass, Type type) {
		return true;
	}

	@Override
	public List<PropertyData> handle(DocumentContext context, Class<?> propertyClass, Type type) {

		// The root cascade starts from the top-level class; nested beans extend it with `new
		// PropertyCascade(child, pc)`.
		PropertyCascade pc = new PropertyCascade(propertyClass);
		List<PropertyData> list = list(context, pc, propertyClass, type);
		return list;
	}

	public boolean ignore(DocumentContext context, Class<?> classType, Field field) {
		return context.getIgnoreJudgeBox().ignore(context, classType, field);
	}

	/**
	 * The order of checks matters. The collection and map branches need a non-null `type`, so with
	 * a null type such classes fall through to the array and bean checks. Classes matching no
	 * branch produce an empty list.
	 */
	public List<PropertyData> list(DocumentContext context, PropertyCascade pc, Class<?> propertyClass, Type type) {
		List<PropertyData> list = new ArrayList<>();
		if (!ActionClassUtil.isPrimitive(propertyClass)
				&& !ActionClassUtil.isBaseProperty(propertyClass)) {
			if (Collection.class.isAssignableFrom(propertyClass) && type != null) {
				list = collectionParameterizedType(context, pc, propertyClass, type);
			} else if (ActionClassUtil.isMap(propertyClass) && type != null) {
				list = mapParameterizedType(context, pc, propertyClass, type);
			} else if (propertyClass.isArray()) {
				list = array(context, pc, propertyClass, type);
			} else if (ActionClassUtil.isBean(propertyClass)) {
				// If `bean` throws, the exception is only printed and the empty list created above
				// is returned.
				try {
					list = bean(context, pc, propertyClass, type);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}

	private List<PropertyData> bean(DocumentContext context, PropertyCascade pc, Class<?> propertyClass, Type type) {
		List<PropertyData> list = new ArrayList<>();
		String className = propertyClass.getName();
		// For a parameterized owner such as `Page<User>`, declared field types like `T` are
		// resolved against the actual arguments. When resolution returns null, the declared field
		// class and type are kept.
		boolean isParameterizedType = type instanceof ParameterizedType;
		List<PropertyDescriptor> propertyList = actionBeanPropertyBox.getWritePropertyList(propertyClass);

		for (PropertyDescriptor pd : propertyList) {
			String name = pd.getName();
			Field field = ActionReflectUtil.getField(propertyClass, Object.class, name);
			// Only properties with a backing field found by `ActionReflectUtil.getField` that the
			// ignore box does not reject produce a node.
			if (null != field && !ignore(context, propertyClass, field)) {
				Class<?> fieldClass = field.getType();
				Type fieldType = field.getGenericType();
				DocTitle docTitle = field.getAnnotation(DocTitle.class);
				if (isParameterizedType) {
					Type ft = OnlyFieldTypeUtil.getFieldType(propertyClass, type, fieldType);
					if (ft != null) {
						fieldClass = OnlyTypeUtils.getClass(ft);
						fieldType = ft;
					}
				}
				// The source field is looked up by the original property name, before any
				// `docName` rename.
				JavaField jf = context.getSourceBox().getJavaFieldByName(className, name);

				String example = "";
				if (null != jf) {
					// A non-empty `docName` tag replaces the shown property name, and a non-empty
					// `docExample` tag supplies the example. Empty tag values are ignored.
					DocletTag t = jf.getTagByName("docName");
					if (null != t) {
						String v = t.getValue();
						if (null != v && !v.isEmpty()) {
							name = v;
						}
					}
					t = jf.getTagByName("docExample");
					if (null != t) {
						String v = t.getValue();
						if (null != v && !v.isEmpty()) {
							example = v;
						}
					}
				}
				String description = "";
				if (null != docTitle) {
					description = docTitle.value();
				}
				// Description precedence: `DocTitle`, then the field's first source comment line,
				// then an empty string.
				if ((null == description || description.isEmpty()) && null != jf) {
					description = CommentUtil.getFirstCommentLine(jf.getComment());
				}
				if (null == description) {
					description = "";
				}
				PropertyData data = new PropertyData();
				data.setName(name);
				data.setType(JsonDataTypeBox.getType(fieldClass));
				data.setDescription(description);
				data.setExample(example);
				list.add(data);

				// Children are built with a cascade that links back to `pc`, so the check above
				// can see the whole chain of enclosing classes.
				if (!pc.isSuperPropertyClass(fieldClass)) {
					List<PropertyData> nodes = list(context, new PropertyCascade(fieldClass, pc), fieldClass, fieldType);
					data.setNodes(nodes);
				}

				// Property validate handlers receive the owning class, its type and the field, not
				// the field's resolved class.
				for (PropertyValidateHandler h : context.getPropertyValidateHandlers()) {
					if (h.support(context, data, propertyClass, type, field)) {
						h.handle(context, data, propertyClass, type, field);
					}
				}
			}
		}
		return list;
	}

	/**
	 * An array becomes one unnamed node standing for its element. For `User[]`, the node has class
	 * `User` and User's properties as children. The generic component type is passed only for
	 * generic arrays; otherwise null is passed, and the recursion reuses `pc` unchanged.
	 */
	private List<PropertyData> array(DocumentContext context, PropertyCascade pc, Class<?> propertyClass, Type propertyType) {
		List<PropertyData> list = new ArrayList<>();

		Type fieldType = null;
		if (propertyType instanceof GenericArrayType) {
			fieldType = ((GenericArrayType) propertyType).getGenericComponentType();
		}
		Class<?> genericClass = propertyClass.getComponentType();
		String name = "";
		String type = JsonDataTypeBox.getType(genericClass);
		String className = genericClass.getName();
		String description = "";
		JavaClass jc = context.getSourceBox().getJavaClassByName(className);
		if (null != jc) {
			description = CommentUtil.getFirstCommentLine(jc.getComment());
		}
		if (null == description) {
			description = "";
		}

		PropertyData data = new PropertyData();
		List<PropertyData> nodes = list(context, pc, genericClass, fieldType);
		data.setName(name);
		data.setType(type);
		data.setClassName(className);
		data.setDescription(description);
		data.setNodes(nodes);
		list.add(data);

		return list;
	}

	private List<PropertyData> mapParameterizedType(DocumentContext context, PropertyCascade pc, Class<?> propertyClass, Type propertyType) {

		List<PropertyData> list = new ArrayList<>();
		if (propertyType instanceof ParameterizedType) {
			ParameterizedType parameterizedType = (ParameterizedType) propertyType;
			Type[] types = parameterizedType.getActualTypeArguments();
			// Only the value type argument (index 1) is described, under the fixed name `mapKey`;
			// the key type produces no node. Wildcard or type-variable values yield an empty list.
			if (types.length > 1) {
				Type pt = types[1];
				if (pt instanceof Class) {
					Class<?> valueGenericClass = (Class<?>) pt;
					String name = "mapKey";
					String type = JsonDataTypeBox.getType(valueGenericClass);
					String className = valueGenericClass.getName();
					String description = "";
					JavaClass jc = context.getSourceBox().getJavaClassByName(className);
					if (null != jc) {
						description = CommentUtil.getFirstCommentLine(jc.getComment());
					}
					if (null == description) {
						description = "";
					}
					// A plain class value starts a new cascade level and is expanded with a null
					// type.
					List<PropertyData> nodes = list(context, new PropertyCascade(valueGenericClass, pc), valueGenericClass, null);
					PropertyData fieldData = new PropertyData();
					fieldData.setName(name);
					fieldData.setType(type);
					fieldData.setClassName(className);
					fieldData.setDescription(description);
					fieldData.setNodes(nodes);
					list.add(fieldData);
				} else if (pt instanceof ParameterizedType) {
					ParameterizedType fieldType = (ParameterizedType) pt;
					Type rawType = fieldType.getRawType();
					if (rawType instanceof Class) {
						Class<?> valueGenericClass = (Class<?>) rawType;
						String name = "mapKey";
						String type = JsonDataTypeBox.getType(valueGenericClass);
						String className = valueGenericClass.getName();
						String description = "";
						JavaClass jc = context.getSourceBox().getJavaClassByName(className);
						if (null != jc) {
							description = CommentUtil.getFirstCommentLine(jc.getComment());
						}
						if (null == description) {
							description = "";
						}

						// A parameterized value uses its raw class but passes the full
						// parameterized type with the same `pc`. For `Map<String, List<User>>`
						// this gives a `mapKey` node of class `java.util.List` whose child
						// describes `User`.
						List<PropertyData> nodes = list(context, pc, valueGenericClass, fieldType);
						PropertyData fieldData = new PropertyData();
						fieldData.setName(name);
						fieldData.setType(type);
						fieldData.setClassName(className);
						fieldData.setDescription(description);
						fieldData.setNodes(nodes);
						list.add(fieldData);
					}
				}
			}

		}
		return list;
	}

	private List<PropertyData> collectionParameterizedType(DocumentContext context
			, PropertyCascade pc, Class<?> propertyClass, Type propertyType) {

		List<PropertyData> list = new ArrayList<>();
		if (propertyType instanceof ParameterizedType) {
			ParameterizedType parameterizedType = (ParameterizedType) propertyType;
			Type[] types = parameterizedType.getActualTypeArguments();
			// Collections describe their first type argument as one unnamed element node,
			// following the same class versus parameterized split as maps. Raw or wildcard
			// arguments yield an empty list.
			if (types.length > 0) {
				Type pt = types[0];
				if (pt instanceof Class) {
					Class<?> genericClass = (Class<?>) pt;
					String name = "";
					String type = JsonDataTypeBox.getType(genericClass);
					String className = genericClass.getName();
					String description = "";
					JavaClass jc = context.getSourceBox().getJavaClassByName(className);
					if (null != jc) {
						description = CommentUtil.getFirstCommentLine(jc.getComment());
					}
					if (null == description) {
						description = "";
					}
					List<PropertyData> nodes = list(context, new PropertyCascade(genericClass, pc), genericClass, null);
					PropertyData fieldData = new PropertyData();
					fieldData.setName(name);
					fieldData.setType(type);
					fieldData.setClassName(className);
					fieldData.setDescription(description);
					fieldData.setNodes(nodes);
					list.add(fieldData);
				} else if (pt instanceof ParameterizedType) {
					ParameterizedType fieldType = (ParameterizedType) pt;
					Type rawType = fieldType.getRawType();
					if (rawType instanceof Class) {
						Class<?> genericClass = (Class<?>) rawType;
						String name = "";
						String type = JsonDataTypeBox.getType(genericClass);
						String className = genericClass.getName();
						String description = "";
						JavaClass jc = context.getSourceBox().getJavaClassByName(className);
						if (null != jc) {
							description = CommentUtil.getFirstCommentLine(jc.getComment());
						}
						if (null == description) {
							description = "";
						}
						// As with map values, a nested parameterized element such as
						// `List<List<User>>` recurses with the raw class, the full type and the
						// unchanged `pc`.
						List<PropertyData> nodes = list(context, pc, genericClass, fieldType);
						PropertyData fieldData = new PropertyData();
						fieldData.setName(name);
						fieldData.setType(type);
						fieldData.setClassName(className);
						fieldData.setDescription(description);
						fieldData.setNodes(nodes);
						list.add(fieldData);
					}
				}
			}
		}
		return list;
	}
}
