/*
 * Sample order line whose price carries an example tag that is not a number. MarkdownBuilderTest
 * expects that price to appear as 0.0 in the JSON example.
 */
package com.obrenor.common.action.markdown.sample;

/**
 * An order line
 */
public class Line {

	/** product name */
	private String product;

	/**
	 * price
	 *
	 * @docExample cheap
	 */
	private Double price;

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}
}
