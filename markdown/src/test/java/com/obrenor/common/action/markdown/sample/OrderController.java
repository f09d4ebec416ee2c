package com.obrenor.common.action.markdown.sample;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Orders
 */
@RestController
@RequestMapping("/orders")
public class OrderController {

	/**
	 * Get an <b>order</b>
	 *
	 * @param id order id
	 */
	@GetMapping("/{id}")
	public Order get(@PathVariable("id") Long id) {
		// The b tag in the Javadoc title checks that tags are stripped from the rendered heading.
		return null;
	}

	/**
	 * Create an order
	 *
	 * @param order the new order
	 */
	@PostMapping("/create")
	public Order create(@RequestBody Order order) {
		return order;
	}

	/**
	 * Lines of an order
	 */
	@GetMapping("/{id}/lines")
	public List<Line> lines(@PathVariable("id") Long id) {
		// Returns a List, so the response example is a JSON array. cancel returns void and gets no
		// response sections.
		return null;
	}

	/**
	 * Cancel an order
	 */
	@PostMapping("/{id}/cancel")
	public void cancel(@PathVariable("id") Long id) {
	}
}
