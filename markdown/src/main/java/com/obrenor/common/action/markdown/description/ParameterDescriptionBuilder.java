/*
 * Turns a request's parameter list into Markdown tables with Field, Type, Description and Valid
 * columns. build groups the parameters and sends each group to the body, node or item renderer
 * according to its key. Each renderer checks every parameter's own type again and passes its
 * property tree to PropertyDescriptionBuilder at level 0.
 */
package com.obrenor.common.action.markdown.description;

import com.obrenor.common.action.description.bean.ParameterData;
import com.obrenor.common.action.description.bean.PropertyData;
import com.obrenor.common.action.description.util.ActionParameterUtil;

import java.util.List;
import java.util.Map;

/**
 * Builds the request-parameter tables, with one table per group returned by ActionParameterUtil.group.
 */
public class ParameterDescriptionBuilder {

	/**
	 * Shared row renderer; it indents nested properties by their depth.
	 */
	PropertyDescriptionBuilder pdb = new PropertyDescriptionBuilder();

	public String build(List<ParameterData> parameters) {
		StringBuilder sb = new StringBuilder();
		// The leading and trailing " \n\n" are written even when there are no groups, so an empty
		// parameter list still yields a short blank block.
		sb.append(" \n");
		sb.append("\n");

		Map<String, List<ParameterData>> map = ActionParameterUtil.group(parameters);
		for (String key : map.keySet()) {
			List<ParameterData> list = map.get(key);
			if (null != list) {
				// These are independent ifs, not else-if, so a key for which more than one test
				// holds is rendered once for each matching section. Null lists in the map are
				// skipped.
				if (ActionParameterUtil.isBody(key)) {
					sb.append(buildBody(list));
					sb.append("\n");
				}
				if (ActionParameterUtil.isNode(key)) {
					sb.append(buildNode(list));
					sb.append("\n");
				}
				if (ActionParameterUtil.isItem(key)) {
					sb.append(buildItem(list));
					sb.append("\n");
				}
			}
		}

		sb.append(" \n");
		sb.append("\n");

		return sb.toString();
	}

	public String buildBody(List<ParameterData> parameters) {
		StringBuilder sb = new StringBuilder();
		for (ParameterData parameter : parameters) {
			sb.append(buildBody(parameter));
		}
		return sb.toString();
	}

	/**
	 * Unlike node and item, each body parameter gets its own heading and table header, so two body
	 * parameters produce two separate tables. A parameter whose own type fails the body check
	 * contributes nothing, even when grouped under a body key.
	 */
	public String buildBody(ParameterData parameter) {
		StringBuilder sb = new StringBuilder();
		PropertyData property = parameter.getProperty();
		String parameterType = parameter.getParameterType();

		if (ActionParameterUtil.isBody(parameterType)) {
			sb.append("\n");
			sb.append("**Request-parameters:**");
			sb.append("\n");
			sb.append("Field|Type|Description|Valid");
			sb.append("\n");
			sb.append("---|---|---|---");
			sb.append("\n");
			sb.append(pdb.build(0, property));
			sb.append(" \n");
			sb.append("\n");

		}
		return sb.toString();
	}

	/**
	 * One heading and header serve the whole list, with each parameter's rows below them. The
	 * header is written even if no parameter passes the check in buildNode(ParameterData).
	 */
	public String buildNode(List<ParameterData> parameters) {
		StringBuilder sb = new StringBuilder();
		sb.append("\n");
		sb.append("**Request-parameters:**");
		sb.append("\n");
		sb.append("Field|Type|Description|Valid");
		sb.append("\n");
		sb.append("---|---|---|---");
		sb.append("\n");

		for (ParameterData parameter : parameters) {
			sb.append(buildNode(parameter));
		}
		return sb.toString();
	}

	public String buildNode(ParameterData parameter) {
		StringBuilder sb = new StringBuilder();
		PropertyData property = parameter.getProperty();
		String parameterType = parameter.getParameterType();
		if (ActionParameterUtil.isNode(parameterType)) {
			sb.append(pdb.build(0, property));
		}
		return sb.toString();
	}

	/**
	 * Same layout as buildNode: one shared table, with rows only for parameters whose type passes
	 * the item check.
	 */
	public String buildItem(List<ParameterData> parameters) {
		StringBuilder sb = new StringBuilder();
		sb.append("\n");
		sb.append("**Request-parameters:**");
		sb.append("\n");
		sb.append("Field|Type|Description|Valid");
		sb.append("\n");
		sb.append("---|---|---|---");
		sb.append("\n");

		for (ParameterData parameter : parameters) {
			sb.append(buildItem(parameter));
		}
		return sb.toString();
	}

	public String buildItem(ParameterData parameter) {
		StringBuilder sb = new StringBuilder();
		PropertyData property = parameter.getProperty();
		String parameterType = parameter.getParameterType();
		if (ActionParameterUtil.isItem(parameterType)) {
			sb.append(pdb.build(0, property));
		}
		return sb.toString();
	}
}
