package com.obrenor.common.example;

import java.util.List;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Books
 */
@RestController
@RequestMapping("/books")
public class BookController {

	/**
	 * Get a book
	 *
	 * @param id book id
	 * @return the book
	 */
	@GetMapping("/{id}")
	public Book get(@PathVariable("id") Long id) {
		// get takes a path variable, find a request parameter and save a JSON body, so each kind
		// of input appears once.
		return null;
	}

	/**
	 * Find books by author
	 *
	 * @param author name of the author
	 */
	@GetMapping("/find")
	public List<Book> find(@RequestParam("author") String author) {
		// find returns a List, so its result is an array, as with OrderController.lines.
		return null;
	}

	/**
	 * Save a book
	 *
	 * @param book the book to save
	 */
	@PostMapping("/save")
	public Book save(@Valid @RequestBody Book book) {
		return book;
	}
}
