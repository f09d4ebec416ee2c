/*
 * Defines scanning of base packages into a set of document classes.
 */
package com.obrenor.common.action.description.support;

import java.util.Set;

/**
 * 处理直接的文档Class(不用检测是否Document类)扫描接口 <br>
 */
public interface DocClassScanner {

	Set<Class<?>> scan(String... basePackages);
}
