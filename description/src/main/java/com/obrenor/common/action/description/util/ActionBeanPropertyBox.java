package com.obrenor.common.action.description.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <br>
 * Description: 保存Bean的属性信息盒子<br>
 */
public class ActionBeanPropertyBox {

	/**
	 * 缓存列表 classType(类) --> stopClassType
	 */
	private Map<Class<?>, Map<Class<?>, List<PropertyDescriptor>>> listMap = new ConcurrentHashMap<>();

	/**
	 * Uses Object as the stop class, so properties from the whole hierarchy are returned except
	 * the "class" property from getClass.
	 */
	public List<PropertyDescriptor> getPropertyList(Class<?> classType) {
		List<PropertyDescriptor> propertyList = getPropertyList(classType, Object.class);
		return propertyList;
	}

	/**
	 * Returns a new list on each call, copied from a cache keyed first by class and then by stop
	 * class, so callers may change it freely. Null, non-bean (see ActionClassUtil.isBean) and
	 * Object types give an empty list. Introspector lists only properties below stopClass; e.g.
	 * with B extends A and stopClass A, only B's own properties appear. If stopClass is not a
	 * superclass, getBeanInfo throws, the error is printed, no list is cached and an empty list is
	 * returned.
	 */
	public List<PropertyDescriptor> getPropertyList(Class<?> classType, Class<?> stopClass) {
		List<PropertyDescriptor> propertyList = new ArrayList<>();
		if (null != classType && ActionClassUtil.isBean(classType) && !isObjectClass(classType)) {
			try {
				Map<Class<?>, List<PropertyDescriptor>> map = listMap.get(classType);
				if (null == map) {
					map = new ConcurrentHashMap<>();
					listMap.put(classType, map);
				}

				// Normalised before the cache lookup, so null and Object share one cache entry.
				if (null == stopClass) {
					stopClass = Object.class;
				}
				List<PropertyDescriptor> list = map.get(stopClass);
				if (null == list) {
					list = new ArrayList<>();
					BeanInfo bi = Introspector.getBeanInfo(classType, stopClass);
					for (PropertyDescriptor pd : bi.getPropertyDescriptors()) {
						list.add(pd);
					}
					map.put(stopClass, list);
				}

				for (PropertyDescriptor pd : list) {
					propertyList.add(pd);
				}
			} catch (IntrospectionException e) {
				e.printStackTrace();
			}
		}
		return propertyList;
	}

	public List<PropertyDescriptor> getReadPropertyList(Class<?> classType) {
		return getReadPropertyList(classType, Object.class);
	}

	/**
	 * Keeps only properties with a getter; write-only properties are dropped.
	 */
	public List<PropertyDescriptor> getReadPropertyList(Class<?> classType, Class<?> stopClass) {
		List<PropertyDescriptor> propertyList = new ArrayList<>();
		List<PropertyDescriptor> list = getPropertyList(classType, stopClass);
		for (PropertyDescriptor pd : list) {
			if (null != pd.getReadMethod()) {
				propertyList.add(pd);
			}
		}
		return propertyList;
	}

	public List<PropertyDescriptor> getWritePropertyList(Class<?> classType) {
		return getWritePropertyList(classType, Object.class);
	}

	/**
	 * Keeps only properties with a setter, e.g. a property with only getX is dropped.
	 */
	public List<PropertyDescriptor> getWritePropertyList(Class<?> classType, Class<?> stopClass) {
		List<PropertyDescriptor> propertyList = new ArrayList<>();
		List<PropertyDescriptor> list = getPropertyList(classType, stopClass);
		for (PropertyDescriptor pd : list) {
			if (null != pd.getWriteMethod()) {
				propertyList.add(pd);
			}
		}
		return propertyList;
	}

	public Map<String, PropertyDescriptor> getReadPropertyMap(Class<?> classType) {
		Map<String, PropertyDescriptor> dataMap = new HashMap<>(100);
		List<PropertyDescriptor> list = getReadPropertyList(classType);
		for (PropertyDescriptor pd : list) {
			if (null != pd.getReadMethod()) {
				dataMap.put(pd.getName(), pd);
			}
		}
		return dataMap;
	}

	public Map<String, PropertyDescriptor> getWritePropertyMap(Class<?> classType) {
		Map<String, PropertyDescriptor> dataMap = new HashMap<>(100);
		List<PropertyDescriptor> list = getWritePropertyList(classType);
		for (PropertyDescriptor pd : list) {
			if (null != pd.getWriteMethod()) {
				dataMap.put(pd.getName(), pd);
			}
		}
		return dataMap;
	}

	/**
	 * Also filters on the getter, so its entries are the same as those of getReadPropertyMap.
	 */
	public Map<String, PropertyDescriptor> getPropertyMap(Class<?> classType) {
		Map<String, PropertyDescriptor> dataMap = new HashMap<>(100);
		List<PropertyDescriptor> list = getPropertyList(classType);
		for (PropertyDescriptor pd : list) {
			if (null != pd.getReadMethod()) {
				dataMap.put(pd.getName(), pd);
			}
		}
		return dataMap;
	}

	/**
	 * A null argument returns false.
	 */
	public static boolean isObjectClass(Class<?> classType) {
		return null != classType && classType.equals(Object.class);
	}
}
