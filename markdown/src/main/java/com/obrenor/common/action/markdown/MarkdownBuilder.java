/*
 * Renders each method of a module as a Markdown page. The list variant pairs every method with the
 * text from the two-argument variant. That variant writes a fixed sequence of sections: name,
 * URLs, method types, content types and description, then parameter tables, parameter example,
 * result table and result example. The last four sections come from the builder fields, which are
 * created once per instance and reused for every method.
 */
package com.obrenor.common.action.markdown;

import com.obrenor.common.action.description.bean.MethodData;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.bean.ParameterData;
import com.obrenor.common.action.description.bean.ResultData;
import com.obrenor.common.action.description.format.ContentFormatter;
import com.obrenor.common.action.description.format.bean.ActionData;
import com.obrenor.common.action.markdown.description.ParameterDescriptionBuilder;
import com.obrenor.common.action.markdown.description.ResultDescriptionBuilder;
import com.obrenor.common.action.markdown.example.ParameterExampleBuilder;
import com.obrenor.common.action.markdown.example.ResultExampleBuilder;
import com.obrenor.common.action.markdown.util.HtmlTagUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MarkdownBuilder implements ContentFormatter {

	/**
	 * The parameter and result builders receive the same parameter list or result object, so each
	 * table and the example after it describe identical data.
	 */
	ParameterDescriptionBuilder parameterDescriptionBuilder = new ParameterDescriptionBuilder();
	ParameterExampleBuilder parameterExampleBuilder = new ParameterExampleBuilder();

	ResultDescriptionBuilder resultDescriptionBuilder = new ResultDescriptionBuilder();
	ResultExampleBuilder resultExampleBuilder = new ResultExampleBuilder();

	/**
	 * A null module or null method list yields an empty list, never null. Otherwise there is one
	 * entry per method, in the method list's order.
	 */
	public List<ActionData> formatting(ModuleData moduleData) {
		List<ActionData> list = new ArrayList<>();
		if (null != moduleData) {
			List<MethodData> methods = moduleData.getMethods();
			if (null != methods) {
				for (MethodData md : methods) {
					ActionData ad = new ActionData();
					ad.setMethodData(md);
					ad.setContent(formatting(moduleData, md));
					list.add(ad);
				}
			}
		}
		return list;
	}

	public String formatting(ModuleData moduleData, MethodData methodData) {
		StringBuilder sb = new StringBuilder();
		// If either argument is null the result is the empty string. Each section ends with " \n"
		// plus a blank line so Markdown keeps the sections as separate paragraphs.
		if (null != moduleData && null != methodData) {
			String title = methodData.getTitle();
			List<String> methodTypes = methodData.getMethodTypes();
			List<String> contentTypes = methodData.getContentTypes();

			String description = methodData.getDescription();
			Set<String> actions = methodData.getActions();
			
			sb.append("### Name:");
			sb.append(HtmlTagUtil.filter(title));
			sb.append(" \n");
			sb.append("\n");
			
			// actions is iterated without a null check, so a method must supply a set. An empty
			// set just omits the URL lines.
			for (String action : actions) {
				sb.append(" **URL:** ");
				sb.append(action);
				sb.append(" \n");
				sb.append("\n");
			}
			sb.append("**Type:** ");
			// Values are separated by spaces and end with one; GET and POST give "**Type:** GET
			// POST ". A null list leaves the label with no values.
			if (null != methodTypes) {
				for (String t : methodTypes) {
					sb.append(t);
					sb.append(" ");
				}
			}
			sb.append(" \n");
			sb.append("\n");
			sb.append("**Content-Type:** ");
			if (null != contentTypes) {
				for (String t : contentTypes) {
					sb.append(t);
					sb.append(" ");
				}
			}
			sb.append(" \n");
			sb.append("\n");
			sb.append("**Description:** ");
			sb.append(HtmlTagUtil.filter(description));
			sb.append(" \n");
			sb.append("\n");

			List<ParameterData> parameters = methodData.getParameters();
			sb.append(parameterDescriptionBuilder.build(parameters));
			sb.append(" \n");
			sb.append("\n");

			sb.append(parameterExampleBuilder.build(parameters));
			sb.append(" \n");
			sb.append("\n");

			ResultData resultData = methodData.getResult();
			sb.append(resultDescriptionBuilder.build(resultData));
			sb.append(" \n");
			sb.append("\n");

			sb.append(resultExampleBuilder.build(resultData));
			sb.append(" \n");
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 * Accepts every module.
	 */
	@Override
	public boolean support(ModuleData moduleData) {
		return true;
	}
}
