package com.obrenor.common.action.description.sample;

import java.util.List;

import javax.validation.Valid;

import com.obrenor.common.action.description.annotation.DocIgnore;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.validation.annotation.Validated;

/**
 * User management<br>
 * Reads and saves users.
 *
 * @docModuleSuperKey system
 */
@RestController
@RequestMapping("/users")
public class UserController {

	/**
	 * Get a user
	 *
	 * @param id the user id
	 *            as a number
	 * @return the user found
	 */
	@GetMapping("/{id}")
	public User get(@PathVariable("id") Long id) {
		return null;
	}

	/**
	 * List users (用户列表)
	 *
	 * @param page page number
	 * @param keyword text to look for
	 */
	@GetMapping("/list")
	public List<User> list(@RequestParam("page") Integer page, String keyword) {
		// keyword has no RequestParam annotation, unlike page, and the Javadoc title mixes in
		// non-ASCII text.
		return null;
	}

	/**
	 * title Save a user<br>
	 * Saves the user and returns it.
	 *
	 * @param user the user to save
	 */
	@PostMapping("/save")
	public User save(@Valid @RequestBody User user) {
		// The Javadoc starts with the word title and contains a br tag. The parameter is both
		// Valid and RequestBody.
		return user;
	}

	/**
	 * Check a user
	 *
	 * @docTitle Check
	 * @param user the user to check
	 */
	@PostMapping("/check")
	public void check(@RequestBody User user) {
	}

	/**
	 * Rename a user
	 *
	 * @param user the user to rename
	 */
	@PostMapping("/rename")
	public void rename(@Validated(User.Create.class) @RequestBody User user) {
	}

	/**
	 * Find users
	 *
	 * @docIgnoreParamIndex 1
	 */
	@GetMapping("/find")
	public List<User> find(@RequestParam("name") String name, @RequestParam("token") String token,
			@DocIgnore @RequestParam("trace") String trace) {
		// Two ways to drop a parameter meet here: the docIgnoreParamIndex tag gives index 1, and
		// trace carries DocIgnore directly.
		return null;
	}

	/**
	 * One page of users
	 */
	@GetMapping("/page")
	public Page<User> page() {
		// Returns a generic page of User, whose properties include total from Base through
		// inheritance.
		return null;
	}

	/**
	 * Hidden method
	 *
	 * @docIgnore
	 */
	@GetMapping("/hidden")
	public String hidden() {
		// Hidden only by the docIgnore Javadoc tag, not by an annotation.
		return "";
	}
}
