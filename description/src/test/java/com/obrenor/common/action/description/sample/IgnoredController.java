/*
 * Sample controller that carries DocIgnore next to RestController. It gives a mapped GET method on
 * a class marked to be ignored.
 */
package com.obrenor.common.action.description.sample;

import com.obrenor.common.action.description.annotation.DocIgnore;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Not documented
 */
@DocIgnore
@RestController
public class IgnoredController {

	@GetMapping("/ignored")
	public String get() {
		return "";
	}
}
