package com.obrenor.common.action.description.box;

import com.obrenor.common.action.description.box.data.ValidationData;
import com.obrenor.common.action.description.enums.type.ValidatorType;

import java.util.ArrayList;
import java.util.List;

/**
 * The validation rules that the validate handlers apply, one per javax.validation constraint value.
 */
public class ValidationDataBox {

	private static final String PACKAGE = "javax.validation.constraints.";

	private final List<ValidationData> list = new ArrayList<>();

	public ValidationDataBox() {
		add("NotNull", "", "NotNull");
		add("NotEmpty", "", "NotEmpty");
		add("NotBlank", "", "NotBlank");
		add("Min", "value", "Min");
		add("Max", "value", "Max");
		// Size gets two entries, one for each bound, told apart by their validType.
		add("Size", "min", "Size.min");
		add("Size", "max", "Size.max");
		add("Pattern", "regexp", "Pattern");
	}

	/**
	 * A constraint without a value property is shown with the value "true".
	 */
	private void add(String name, String validPropertyName, String validType) {
		// The container type is the nested List annotation, named with '$' the way Class.getName
		// names nested types.
		list.add(new ValidationData(ValidatorType.Validation.getName(), PACKAGE + name, PACKAGE + name + "$List", "value",
				validPropertyName, validType, "true", "groups"));
	}

	/**
	 * The live list, so callers may add their own rules.
	 */
	public List<ValidationData> allList() {
		// Changes to the returned list affect every later read from this box.
		return list;
	}
}
