/*
 * Sample bean that covers many documentation cases at once. Javadoc tags set an example value,
 * rename a field or hide it, and the DocIgnore annotation hides another field. Validation
 * constraints appear with and without groups, and Size is repeated on one field. There are also
 * nested bean, list and map fields. Rename and Create are empty group markers. Rename tags the id
 * constraint, while Create is the group that UserController.rename validates with.
 */
package com.obrenor.common.action.description.sample;

import java.util.List;
import java.util.Map;

import com.obrenor.common.action.description.annotation.DocIgnore;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * A user of the system
 */
public class User {

	/**
	 * user id
	 *
	 * @docExample 42
	 */
	@NotNull(groups = Rename.class)
	private Long id;

	/**
	 * user name
	 *
	 * @docName userName
	 */
	@NotNull
	@Size(max = 20)
	private String name;

	/** home address */
	private Address address;

	/** tags */
	private List<String> tags;

	/** other addresses */
	private Map<String, Address> addresses;

	/**
	 * password is hidden by the annotation and secret by the Javadoc tag, so both ways of ignoring
	 * a field are covered.
	 */
	@DocIgnore
	private String password;

	/**
	 * @docIgnore
	 */
	private String secret;

	/** code of two to eight characters */
	@Size(min = 2)
	@Size(max = 8)
	private String code;

	/** group of the rename check */
	public interface Rename {
	}

	/** group of the create check */
	public interface Create {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public Map<String, Address> getAddresses() {
		return addresses;
	}

	public void setAddresses(Map<String, Address> addresses) {
		this.addresses = addresses;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
