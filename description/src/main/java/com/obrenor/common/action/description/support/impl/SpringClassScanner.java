/*
 * Implements document class scanning by passing the base packages straight to ClassScaner.scan and
 * returning its set.
 */
package com.obrenor.common.action.description.support.impl;

import com.obrenor.common.action.description.spring.util.ClassScaner;
import com.obrenor.common.action.description.support.DocClassScanner;

import java.util.Set;

public class SpringClassScanner implements DocClassScanner {

	@Override
	public Set<Class<?>> scan(String... basePackages) {
		return ClassScaner.scan(basePackages);
	}
}
