/*
 * Sample bean that refers to its own type directly through parent and again inside the children
 * list. RulesTest uses it to check that expansion of nested nodes stops.
 */
package com.obrenor.common.action.description.sample;

import java.util.List;

/**
 * A bean that holds itself
 */
public class Tree {

	private Tree parent;

	private List<Tree> children;

	public Tree getParent() {
		return parent;
	}

	public void setParent(Tree parent) {
		this.parent = parent;
	}

	public List<Tree> getChildren() {
		return children;
	}

	public void setChildren(List<Tree> children) {
		this.children = children;
	}
}
