/*
 * Forms a singly linked chain of property classes, with each node pointing to the node above it;
 * isSuperPropertyClass walks that chain upward and counts how often a given class appears.
 */
package com.obrenor.common.action.description.handler.data;

public class PropertyCascade {

	private Class<?> propertyClass;
	private PropertyCascade superPropertyCascade;

	public PropertyCascade() {
		super();
	}

	public PropertyCascade(Class<?> propertyClass) {
		super();
		this.propertyClass = propertyClass;
	}

	public PropertyCascade(Class<?> propertyClass, PropertyCascade superPropertyCascade) {
		super();
		this.propertyClass = propertyClass;
		this.superPropertyCascade = superPropertyCascade;
	}

	public Class<?> getPropertyClass() {
		return propertyClass;
	}

	public void setPropertyClass(Class<?> propertyClass) {
		this.propertyClass = propertyClass;
	}

	public PropertyCascade getSuperPropertyCascade() {
		return superPropertyCascade;
	}

	public void setSuperPropertyCascade(PropertyCascade superPropertyCascade) {
		this.superPropertyCascade = superPropertyCascade;
	}

	/**
	 * Counting starts at the node above this one, so this node's own class is never counted, and
	 * classes are compared by identity. Returns true as soon as the count reaches appearCount.
	 * Example: above are A, B, A and the query is A with 2, giving count 1 at the first A and 2 at
	 * the second, so true. An empty chain above yields false.
	 */
	public boolean isSuperPropertyClass(Class<?> propertyClass, int appearCount) {
		boolean has = false;
		int count = 0;
		PropertyCascade pc = superPropertyCascade;
		while (null != pc) {
			Class<?> classType = pc.getPropertyClass();
			if (classType == propertyClass) {
				count++;
			}
			if (count == appearCount) {
				return true;
			}
			pc = pc.getSuperPropertyCascade();
		}
		return has;
	}

	/**
	 * Default threshold: true once the class appears twice above this node.
	 */
	public boolean isSuperPropertyClass(Class<?> propertyClass) {
		return isSuperPropertyClass(propertyClass, 2);
	}
}
