package com.obrenor.common.action.description.sample;

import com.obrenor.common.action.description.annotation.DocModule;
import com.obrenor.common.annotation.action.ActionMapping;
import com.obrenor.common.annotation.parameter.Define;

/**
 * User actions
 */
@DocModule(key = "user", title = "Users by action")
@ActionMapping("/user")
public class UserAction {

	/**
	 * Save a user
	 *
	 * @param name user name
	 * @param age user age
	 * @param token access token
	 * @return the saved address
	 */
	@ActionMapping("/save")
	public Address save(@Define("user.name") String name, @Define("user.age") Integer age, @Define("token") String token) {
		// Parameters are bound by Define names, two of them dotted under user, so the bound names
		// differ from the Java parameter names.
		return null;
	}

	/**
	 * Tag users
	 */
	@ActionMapping("/tag")
	public void tag(Long[] ids, String... tags) {
	}
}
