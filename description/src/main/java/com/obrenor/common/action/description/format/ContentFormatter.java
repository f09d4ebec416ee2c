/*
 * Formatter contract: support tests whether a formatter applies to a module, and formatting turns
 * that module into a list of action data.
 */
package com.obrenor.common.action.description.format;

import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.format.bean.ActionData;

import java.util.List;

public interface ContentFormatter {

	boolean support(ModuleData moduleData);

	List<ActionData> formatting(ModuleData moduleData);
}
