/*
 * For each package, the code builds a classpath* pattern, reads each class file's name through
 * Spring's metadata reader, then loads the class by name. Results keep their discovery order in a
 * LinkedHashSet, and a class found under two overlapping packages is kept once.
 */
package com.obrenor.common.action.description.spring.util;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.util.ClassUtils;

/**
 * Finds the classes under packages on the class path.
 */
public class ClassScaner {

	/**
	 * Every class found under the packages, loaded with the default class loader; a class that
	 * cannot be read or loaded is skipped.
	 */
	public static Set<Class<?>> scan(String... basePackages) {
		Set<Class<?>> classes = new LinkedHashSet<>();
		ResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
		MetadataReaderFactory readerFactory = new CachingMetadataReaderFactory(resolver);
		ClassLoader classLoader = ClassUtils.getDefaultClassLoader();
		// Null varargs give an empty set.
		if (null != basePackages) {
			for (String basePackage : basePackages) {
				String pattern = ResourcePatternResolver.CLASSPATH_ALL_URL_PREFIX
						+ ClassUtils.convertClassNameToResourcePath(basePackage) + "/**/*.class";
				try {
					for (Resource resource : resolver.getResources(pattern)) {
						try {
							String className = readerFactory.getMetadataReader(resource).getClassMetadata().getClassName();
							// Classes whose dependencies are missing at runtime raise LinkageError
							// and are dropped, so the rest of the scan continues.
							classes.add(ClassUtils.forName(className, classLoader));
						} catch (IOException | ClassNotFoundException | LinkageError e) {
							// skipped
						}
					}
				} catch (IOException e) {
					// A failed lookup for one package is printed, and the next package is still
					// scanned.
					e.printStackTrace();
				}
			}
		}
		return classes;
	}
}
