/*
 * Runs the document pipeline on this package. The source files are loaded so their Javadoc can be
 * read, and then the package is scanned into modules. Each module is printed as a Markdown
 * heading, followed by the formatted content of every one of its methods.
 */
package com.obrenor.common.example;

import com.obrenor.common.action.description.DocumentService;
import com.obrenor.common.action.description.bean.ModuleData;
import com.obrenor.common.action.description.format.bean.ActionData;
import com.obrenor.common.action.markdown.MarkdownBuilder;

/**
 * Documents the sample controller of this package and prints each method as Markdown.
 */
public class DocumentExample {

	public static void main(String[] args) {
		DocumentService service = new DocumentService();
		service.loadSource("classpath*:com/obrenor/common/example/*.java");
		MarkdownBuilder builder = new MarkdownBuilder();
		for (ModuleData module : service.scanPackages("com.obrenor.common.example")) {
			System.out.println("## " + module.getTitle());
			for (ActionData ad : builder.formatting(module)) {
				System.out.println(ad.getContent());
			}
		}
	}
}
