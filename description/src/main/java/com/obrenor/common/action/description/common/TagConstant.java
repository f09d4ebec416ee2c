/*
 * Holds tag names looked up in source comments; BaseModuleHandler reads the module key and super
 * key tags when the DocModule annotation leaves those values empty.
 */
package com.obrenor.common.action.description.common;

public class TagConstant {
	public static final String DOC_IGNORE = "docIgnore";

	public static final String DOC_IGNORE_PARAM_INDEX = "docIgnoreParamIndex";

	public static final String DOC_TITLE = "docTitle";

	public static final String DOC_NAME = "docName";

	public static final String DOC_EXAMPLE = "docExample";

	public static final String DOC_MODULE_KEY = "docModuleKey";

	public static final String DOC_MODULE_SUPER_KEY = "docModuleSuperKey";

}
