/*
 * Parses Java source files with QDox, found through Spring resource patterns, and indexes the
 * parsed classes so reflection objects can be matched to their source and Javadoc tags. load
 * resolves a pattern, parses every matching resource and remembers each pattern that matched so
 * reload can parse it again. Each parsed class is stored by fully qualified name, and put keys its
 * methods with ActionKeyUtil and its fields by name. Lookups by reflection Method, or by name and
 * Parameter[], build the same key and read these maps; clear empties the maps but keeps the
 * remembered patterns.
 */
package com.obrenor.common.action.description.source;

import com.obrenor.common.action.description.util.ActionKeyUtil;
import com.thoughtworks.qdox.JavaProjectBuilder;
import com.thoughtworks.qdox.model.JavaClass;
import com.thoughtworks.qdox.model.JavaField;
import com.thoughtworks.qdox.model.JavaMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public class SourceBox {

	/**
	 * Parsed classes by fully qualified name; a later parse of the same name replaces the earlier
	 * entry.
	 */
	private Map<String, JavaClass> javaFileMap = new HashMap<>();
	/**
	 * Per class name, methods keyed by ActionKeyUtil.getKey, e.g. "save-java.lang.String-int" for
	 * save(String, int), or just "list" for list().
	 */
	private Map<String, Map<String, JavaMethod>> javaMethodMap = new HashMap<>();
	/**
	 * Per class name, fields keyed by their simple name.
	 */
	private Map<String, Map<String, JavaField>> javaFieldMap = new HashMap<>();

	PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
	/**
	 * Patterns that matched at least one resource and were read without an IOException; reload
	 * walks these, and a HashSet keeps each pattern once.
	 */
	Set<String> pathSet = new HashSet<>();

	public void load(String... paths) {
		if (null != paths) {
			for (String p : paths) {
				load(p);
			}
		}
	}

	public void load(String path) {
		boolean mark = doLoad(path);
		if (mark) {
			pathSet.add(path);
		}
	}

	/**
	 * Parses each remembered pattern again: entries with the same key are overwritten, while
	 * classes or members no longer in the sources stay until clear().
	 */
	public void reload() {
		for (String path : pathSet) {
			doLoad(path);
		}
	}

	/**
	 * Returns true only if the pattern matched at least one resource and every match was read
	 * without an IOException. A fresh builder is used per call, so only this pattern's classes are
	 * registered; classes parsed before an IOException are still registered even though false is
	 * returned.
	 */
	private boolean doLoad(String path) {
		boolean mark = false;
		JavaProjectBuilder builder = new JavaProjectBuilder();
		try {
			Resource[] resources = resolver.getResources(path);
			if (resources != null && resources.length > 0) {
				for (Resource resource : resources) {
					// Stream and reader are closed in finally, so a parse error does not leave the
					// resource open.
					InputStream input = resource.getInputStream();
					BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
					try {
						builder.addSource(reader);
					} finally {
						try {
							if (null != input) {
								input.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
						if (null != reader) {
							reader.close();
						}
					}
				}
				mark = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		Collection<JavaClass> javaClasses = builder.getClasses();
		for (JavaClass cls : javaClasses) {
			String className = cls.getFullyQualifiedName();
			javaFileMap.put(className, cls);
			put(className, cls);
		}
		return mark;
	}

	private void put(String className, JavaClass javaClass) {
		if (null != javaClass) {

			Map<String, JavaMethod> methodMap = javaMethodMap.get(className);
			if (null == methodMap) {
				methodMap = new HashMap<>(100);
				javaMethodMap.put(className, methodMap);
			}
			// getMethods(true) also returns methods of superclasses QDox has parsed, so an
			// inherited method can be found under the subclass name; a method with an identical
			// key replaces the earlier entry.
			List<JavaMethod> ms = javaClass.getMethods(true);
			if (null != ms) {
				for (JavaMethod jm : ms) {
					String key = ActionKeyUtil.getKey(jm);
					methodMap.put(key, jm);
				}
			}

			Map<String, JavaField> fieldMap = javaFieldMap.get(className);
			if (null == fieldMap) {
				fieldMap = new HashMap<>(100);
				javaFieldMap.put(className, fieldMap);
			}
			// Only fields declared in this class are returned, so inherited fields are indexed
			// under their own declaring class.
			List<JavaField> fs = javaClass.getFields();
			if (null != fs) {
				for (JavaField jf : fs) {
					String name = jf.getName();
					fieldMap.put(name, jf);
				}
			}
		}
	}

	public Map<String, JavaClass> getJavaFileMap() {
		return javaFileMap;
	}

	public JavaClass getJavaClassByName(String className) {
		return javaFileMap.get(className);
	}

	/**
	 * Both public lookups build the key the same way put did, so a reflection method matches only
	 * when each parameter type renders identically on both sides; null means the class or method
	 * was not parsed.
	 */
	public JavaMethod getJavaMethodByMethod(String className, Method m) {
		String key = ActionKeyUtil.getKey(m);
		return getJavaMethodByName(className, key);
	}

	public JavaMethod getJavaMethodByName(String className, String methodName, Parameter[] parameters) {
		String key = ActionKeyUtil.getKey(methodName, parameters);
		return getJavaMethodByName(className, key);
	}

	private JavaMethod getJavaMethodByName(String className, String methodName) {
		Map<String, JavaMethod> map = javaMethodMap.get(className);
		if (null == map) {
			return null;
		}
		return map.get(methodName);
	}

	public JavaField getJavaFieldByName(String className, String fieldName) {
		Map<String, JavaField> fieldMap = javaFieldMap.get(className);
		if (null == fieldMap) {
			return null;
		}
		return fieldMap.get(fieldName);
	}

	/**
	 * Since the patterns remain, reload after clear rebuilds the maps from them.
	 */
	public void clear() {
		this.javaFileMap.clear();
		this.javaMethodMap.clear();
		this.javaFieldMap.clear();
	}
}
