/*
 * Flattens a property tree into form-field keys, each mapped to an empty string. The two-argument
 * method handles the root, where there is no path prefix yet. It computes each child's path and
 * delegates to the three-argument method, which extends the path and recurses until it reaches a
 * property without children, where the key is stored.
 */
package com.obrenor.common.action.markdown.example;

import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.enums.data.JsonDataType;

import java.util.List;
import java.util.Map;

public class ItemExampleBuilder {

	/**
	 * Flattens the property tree into form field paths (e.g. a.b, a[0]) and
	 * puts each leaf path into dataMap with an empty value.
	 */
	public void setItem(Map<String, Object> dataMap, PropertyData property) {
		if (null != dataMap && null != property) {
			String superType = property.getType();
			String superName = property.getName();
			// The array and object checks compare the type with the JsonDataType strings; a type
			// that matches neither is treated as a scalar.
			boolean isSuperArray = JsonDataType.Array.type().equals(superType);
			boolean isSuperObject = JsonDataType.Object.type().equals(superType);

			List<PropertyData> nodes = property.getNodes();
			if (null != nodes && !nodes.isEmpty()) {
				for (PropertyData n : nodes) {
					String name = n.getName();
					String type = n.getType();
					boolean isArray = JsonDataType.Array.type().equals(type);
					boolean isObject = JsonDataType.Object.type().equals(type);
					boolean isProperty = !isObject && !isArray;
					boolean hasName = null != name && !name.isEmpty();
					String text = "";

					// Under an array root, a named child becomes name[0]. Under an object root,
					// only named scalar children keep their name. Children that are arrays or
					// objects get an empty path, so their own children start without a prefix. An
					// object root with a scalar child id stores "id".
					if (isSuperArray) {
						if (hasName) {
							text = name + "[0]";
						}
					} else if (isSuperObject) {
						if (isProperty && hasName) {
							text = name;
						}
					}
					setItem(dataMap, text, n);
				}
			} else {
				if (isSuperArray) {
					dataMap.put(superName + "[0]", "");
				} else {
					dataMap.put(superName, "");
				}
			}
		}
	}

	public void setItem(Map<String, Object> dataMap, String superName, PropertyData property) {
		if (null != dataMap && null != property) {
			String superType = property.getType();
			boolean isSuperArray = JsonDataType.Array.type().equals(superType);
			boolean isSuperObject = JsonDataType.Object.type().equals(superType);
			// A null or empty prefix means the child's name is used alone, not joined with a dot.
			boolean hasSuperName = null != superName && !superName.isEmpty();

			List<PropertyData> nodes = property.getNodes();
			if (null != nodes && !nodes.isEmpty()) {
				for (PropertyData n : nodes) {
					String name = n.getName();
					String type = n.getType();
					boolean isArray = JsonDataType.Array.type().equals(type);
					boolean isObject = JsonDataType.Object.type().equals(type);
					boolean isProperty = !isObject && !isArray;
					boolean hasName = null != name && !name.isEmpty();
					String text = "";

					// With prefix list, an array property and a named child x, the path is
					// "list.x[0]". An unnamed child keeps the prefix unchanged.
					if (isSuperArray) {
						if (hasName) {
							if (hasSuperName) {
								text = superName + "." + name + "[0]";
							} else {
								text = name + "[0]";
							}
						} else {
							text = superName;
						}
					} else if (isSuperObject) {
						if (hasName) {
							if (isProperty) {
								if (hasSuperName) {
									text = superName + "." + name;
								} else {
									text = name;
								}
							}
						} else {
							text = superName;
						}
					} else {
						if (isProperty && hasName) {
							if (hasSuperName) {
								text = superName + "." + name;
							} else {
								text = name;
							}
						}
					}
					setItem(dataMap, text, n);
				}
			} else {
				if (isSuperArray) {
					dataMap.put(superName + "[0]", "");
				} else {
					dataMap.put(superName, "");
				}
			}
		}
	}
}
