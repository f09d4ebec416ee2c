/*
 * Sample order with an example id of 7 and a list of Line beans. It provides the nested fields and
 * the list example that MarkdownBuilderTest checks.
 */
package com.obrenor.common.action.markdown.sample;

import java.util.List;

/**
 * An order
 */
public class Order {

	/**
	 * order id
	 *
	 * @docExample 7
	 */
	private Long id;

	/** order lines */
	private List<Line> lines;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public List<Line> getLines() {
		return lines;
	}

	public void setLines(List<Line> lines) {
		this.lines = lines;
	}
}
