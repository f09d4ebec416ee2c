/*
 * Example bean for BookController with three fields. The id has a Javadoc tag that gives an
 * example value, the title must be non-blank and at most 100 characters, and the price has no
 * constraint.
 */
package com.obrenor.common.example;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

/**
 * A book
 */
public class Book {

	/**
	 * book id
	 *
	 * @docExample 1
	 */
	private Long id;

	/** book title */
	@NotBlank
	@Size(max = 100)
	private String title;

	/** price in euros */
	private Double price;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}
}
