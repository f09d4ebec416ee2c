/*
 * Renders OrderController to Markdown and checks the text produced for each of its methods. setUp
 * loads the sample sources, formats every method and stores each content string under the method's
 * name, so each test looks up its output by name. The expected fragments fix the exact spacing,
 * line breaks and tree marker used for nested fields.
 */
package com.obrenor.common.action.markdown;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrenor.common.action.description.DocumentService;
import com.obrenor.common.action.description.format.bean.ActionData;
import com.obrenor.common.action.markdown.sample.OrderController;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MarkdownBuilderTest {

	/**
	 * Filled before each test and keyed by method name, so two methods with the same name would
	 * overwrite each other.
	 */
	Map<String, String> contents = new HashMap<>();

	@BeforeEach
	void setUp() {
		DocumentService service = new DocumentService();
		service.loadSource("file:src/test/java/com/obrenor/common/action/markdown/sample/*.java");
		for (ActionData ad : new MarkdownBuilder().formatting(service.handler(OrderController.class))) {
			contents.put(ad.getMethodData().getName(), ad.getContent());
		}
	}

	/**
	 * Checks each fragment on its own and prints the whole content on failure, so a mismatch in
	 * spacing or line breaks is easy to spot.
	 */
	static void assertHas(String content, String... parts) {
		for (String part : parts) {
			assertTrue(content.contains(part), part + " in\n" + content);
		}
	}

	@Test
	void rendersEachMethod() {
		// the HTML tags of the Javadoc title are removed
		assertHas(contents.get("get"), "### Name:Get an order \n", " **URL:** /orders/{id} \n", "**Type:** get ",
				"**Content-Type:** application/x-www-form-urlencoded ", "**Description:** Get an order ",
				"**Request-parameters:**\nField|Type|Description|Valid\n---|---|---|---\nid|integer|order id|\n",
				"**Request-example:** \n\n``` \nid=\"\" \n", "**Response-fields:**",
				"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;└─lines|array|order lines|\n",
				"└─price|number|price|\n", "**Response-example:** \n\n``` \n{\n\t\"id\":7,");

		// a body gives a JSON request example; an example that is not a number gives 0.0
		assertHas(contents.get("create"), "**Content-Type:** application/json ", "order|object|the new order|\n&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;└─id|integer|order id|\n",
				"``` \n{\n\t\"id\":7,\n\t\"lines\":[\n\t\t{\n\t\t\t\"product\":\"\",\n\t\t\t\"price\":0.0\n\t\t}\n\t]\n}");
	}

	@Test
	void rendersResultsByType() {
		// an array result gives a list example
		assertHas(contents.get("lines"), "**Response-example:** \n\n``` \n[\n\t{");
		// a void method has neither response table nor example
		assertFalse(contents.get("cancel").contains("**Response-"));
	}
}
