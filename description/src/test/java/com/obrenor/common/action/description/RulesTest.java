/*
 * Checks two description rules: a bean that holds its own type must stop expanding, and a varargs
 * method must still be matched to its Javadoc so that its title is read.
 */
package com.obrenor.common.action.description;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.handler.impl.property.DefaultPropertyHandler;
import com.obrenor.common.action.description.sample.Tree;
import com.obrenor.common.action.description.sample.UserAction;

import java.util.List;

import org.junit.jupiter.api.Test;

class RulesTest {

	/**
	 * Counts the levels of nested nodes. A null or empty list gives 0, and a node with no child
	 * list gives 1. Each node adds one to the depth of its own children, and the deepest branch
	 * wins.
	 */
	static int depth(List<PropertyData> nodes) {
		int max = 0;
		if (null != nodes) {
			for (PropertyData p : nodes) {
				max = Math.max(max, 1 + depth(p.getNodes()));
			}
		}
		return max;
	}

	@Test
	void selfReferencingBeanStopsExpanding() {
		DocumentService service = new DocumentService();
		List<PropertyData> nodes = new DefaultPropertyHandler().handle(service.getDocumentContext(), Tree.class, Tree.class);
		// without the cascade check the tree would recurse until the stack overflows
		assertTrue(depth(nodes) < 10);
	}

	@Test
	void varargsMethodFindsItsSource() {
		DocumentService service = new DocumentService();
		service.loadSource(DocumentServiceTest.SOURCES);
		// The title comes from the Javadoc of tag(Long[], String...). loadSource is called first
		// so that this text can be read when handler processes UserAction.
		assertEquals("Tag users", DocumentServiceTest.method(service.handler(UserAction.class), "tag").getTitle());
	}
}
