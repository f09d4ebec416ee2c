/*
 * Builds the documentation record for a method carrying the ActionMapping annotation. It does not
 * keep one parameter entry per Java argument. Instead it merges the properties produced by the
 * parameter handlers into a tree keyed by their dotted names, and each distinct top-level name
 * becomes one node parameter. handle collects the paths, fixes the type to post, and then calls
 * createParameters. createParameters fills two maps through setRootParameters, setRoot and the
 * recursive setNode, and shares both maps across every argument of the method.
 */
package com.obrenor.common.action.description.handler.impl.method;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.obrenor.common.action.description.DocumentContext;
import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ParameterData;
import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.enums.annotation.MethodRequest;
import com.obrenor.common.action.description.enums.data.JsonDataType;
import com.obrenor.common.action.description.enums.data.ParameterType;
import com.obrenor.common.action.description.enums.type.ActionType;
import com.obrenor.common.action.description.handler.ParameterHandler;
import com.obrenor.common.action.description.handler.impl.BaseMethodHandler;
import com.obrenor.common.action.description.util.ActionAnnotationUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.core.MethodParameter;

/**
 * 
 * @Description	 方法处理器 <br>
 */
public class ActionMappingMethodHandler extends BaseMethodHandler {

	/**
	 * Accepts the method only when its own annotations include the ActionMapping type held by
	 * MethodRequest.
	 */
	@Override
	public boolean support(DocumentContext context, ModuleData moduleData, Method method) {
		Annotation[] annotations = method.getAnnotations();
		boolean hasActionMapping = ActionAnnotationUtil.
				hasAnnotation(MethodRequest.ActionMapping.getAnnotation(), annotations);
		return hasActionMapping;
	}

	@Override
	public MethodData handle(DocumentContext context, ModuleData moduleData, Method method) {
		Annotation[] annotations = method.getAnnotations();

		// The value attribute may be a single String or a String[]; null or any other type leaves
		// paths empty.
		Object value = ActionAnnotationUtil.getValue(MethodRequest.ActionMapping.getAnnotation(), "value", annotations);
		List<String> paths = new ArrayList<>();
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

		MethodData md = create(context, moduleData, method, paths, true);
		md.setPaths(paths);
		// The HTTP type is always post here, because no method attribute is read from the
		// annotation.
		md.addMethodType(ActionType.post.type());
		List<ParameterData> parameters = createParameters(context, moduleData, md, method);
		md.setParameters(parameters);
		return md;

	}

	/**
	 * Returns one node parameter per distinct top-level property name, so two arguments named
	 * "user.name" and "user.age" yield a single "user" parameter.
	 */
	public List<ParameterData> createParameters(DocumentContext context, ModuleData moduleData, MethodData md, Method method) {
		List<ParameterData> parameters = new ArrayList<>();
		int size = method.getParameterCount();

		// rootPathMap maps top-level names to the property that becomes a parameter. pathMap maps
		// dotted prefixes to synthetic object nodes, so that repeated prefixes share one node.
		// Both are HashMaps, so the returned parameters follow hash order, not declaration order.
		Map<String, PropertyData> rootPathMap = new HashMap<>(size);
		Map<String, PropertyData> pathMap = new HashMap<>(size);
		setRootParameters(context, moduleData, md, method, rootPathMap, pathMap);
		for (PropertyData pd : rootPathMap.values()) {
			ParameterData data = new ParameterData(ParameterType.node.type(), pd);
			parameters.add(data);
		}
		return parameters;
	}

	public void setRootParameters(DocumentContext context, ModuleData moduleData, MethodData md, Method method
			, Map<String, PropertyData> rootPathMap, Map<String, PropertyData> pathMap) {
		Class<?> classType = method.getDeclaringClass();
		MethodParameter[] methodParameters = initMethodParameters(method, classType);
		// Every handler that supports a parameter contributes a property, and the ignore check is
		// repeated for each handler with the same arguments.
		for (MethodParameter parameter : methodParameters) {
			for (ParameterHandler ph : context.getParameterHandlers()) {
				if (!context.getIgnoreJudgeBox().ignore(context, method, parameter, "")) {
					if (ph.support(context, moduleData, md, method, parameter)) {
						ParameterData data = ph.handle(context, moduleData, md, method, parameter);
						PropertyData pd = data.getProperty();
						if (null != pd) {
							String name = pd.getName();
							// Properties with a null or empty name are dropped and never reach the
							// tree.
							if (null != name && !name.isEmpty()) {
								setRoot(rootPathMap, pathMap, pd, name);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Places pd under its dotted name. "id" makes pd itself a root, while "a.b.c" creates or
	 * reuses the object "a", then "a.b", and hangs pd under "a.b" as "c".
	 */
	public void setRoot(Map<String, PropertyData> rootPathMap, Map<String, PropertyData> pathMap
			, PropertyData pd, String pathName) {
		// expand the dotted name into nested objects, e.g. "a.b" -> {"a":{"b":""}}
		JSONObject o = new JSONObject();
		JSONPath.set(o, pathName, "");
		Set<String> keySet = o.keySet();
		for (String key : keySet) {
			Object v = o.get(key);
			if (v instanceof JSONObject) {
				// Top-level prefixes are stored in pathMap under the bare key, and deeper levels
				// under their full dotted path.
				PropertyData superData = pathMap.get(key);
				if (null == superData) {
					superData = new PropertyData();
					String name = key;
					String description = "";
					String type = JsonDataType.Object.type();
					String className = "map";
					superData.setName(name);
					superData.setType(type);
					superData.setDescription(description);
					superData.setClassName(className);
					pathMap.put(key, superData);
				}
				// An existing root entry under the same key is kept, so the first one registered
				// wins.
				PropertyData data = rootPathMap.get(key);
				if (null == data) {
					data = superData;
					rootPathMap.put(key, data);
				}
				JSONObject jo = (JSONObject) v;
				setNode(key, key, pathMap, jo, superData, pd);
			} else {
				// A name without a dot makes pd a root parameter, and it replaces any earlier root
				// with the same key.
				pd.setName(key);
				rootPathMap.put(key, pd);
			}
		}
	}

	/**
	 * Walks one level of the expanded object. superPath is the dotted path of superData, and data
	 * is the leaf property that ends up at the bottom.
	 */
	public void setNode(
			String superKey
			, String superPath
			, Map<String, PropertyData> pathMap
			, JSONObject o
			, PropertyData superData
			, PropertyData data) {
		Set<String> keySet = o.keySet();
		for (String key : keySet) {
			// For example, superPath "a" and key "b" give "a.b", the pathMap key for that
			// intermediate node.
			String path = superPath + "." + key;
			Object v = o.get(key);
			if (v instanceof JSONObject) {
				PropertyData nextSuperData = pathMap.get(path);
				if (null == nextSuperData) {
					String name = key;
					String description = "";
					String type = JsonDataType.Object.type();
					String className = "map";
					nextSuperData = new PropertyData();
					nextSuperData.setName(name);
					nextSuperData.setType(type);
					nextSuperData.setDescription(description);
					nextSuperData.setClassName(className);
					pathMap.put(path, nextSuperData);

					// The new node is linked to its parent only when it is first created, so a
					// second name under "a.b" reuses it without adding a duplicate child.
					List<PropertyData> nodes = superData.getNodes();
					if (null == nodes) {
						nodes = new ArrayList<>();
						superData.setNodes(nodes);
					}
					nodes.add(nextSuperData);
				}
				JSONObject jo = (JSONObject) v;
				setNode(key, path, pathMap, jo, nextSuperData, data);
			} else {
				// The leaf takes only its last segment as its name and is appended to the deepest
				// object node.
				data.setName(key);
				List<PropertyData> nodes = superData.getNodes();
				if (null == nodes) {
					nodes = new ArrayList<>();
					superData.setNodes(nodes);
				}
				nodes.add(data);
			}
		}
	}

}
