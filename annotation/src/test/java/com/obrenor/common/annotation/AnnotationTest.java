/*
 * Checks that the action, parameter and validation annotations are kept at runtime, by reflecting
 * over a sample method declared in this test class.
 */
package com.obrenor.common.annotation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obrenor.common.annotation.action.ActionMapping;
import com.obrenor.common.annotation.parameter.Define;
import com.obrenor.common.annotation.validate.Validate;
import com.obrenor.common.annotation.validate.Validates;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class AnnotationTest {

	/**
	 * Two Validate annotations on one method are stored in a single Validates container, which the
	 * test reads back.
	 */
	@ActionMapping({ "/a", "/b" })
	@Validate(value = "name", required = true)
	@Validate(value = "age", message = "age is missing")
	public void action(@Define("user.name") String name) {
	}

	@Test
	void readsAnnotationsAtRuntime() throws Exception {
		// getMethod finds only public methods, so action must stay public.
		Method method = getClass().getMethod("action", String.class);
		assertArrayEquals(new String[] { "/a", "/b" }, method.getAnnotation(ActionMapping.class).value());
		// Index [0][0] is the first annotation of the first parameter, which holds only while
		// Define is the sole runtime annotation on name.
		assertEquals("user.name", ((Define) method.getParameterAnnotations()[0][0]).value());
		// repeated Validate annotations are held by Validates
		Validate[] validates = method.getAnnotation(Validates.class).value();
		// The container keeps declaration order, so index 0 is name and index 1 is age.
		assertEquals("name", validates[0].value());
		assertEquals("age is missing", validates[1].message());
	}
}
