package com.obrenor.common.action.description.box;

import com.obrenor.common.action.description.enums.data.JsonDataType;
import com.obrenor.common.action.description.util.ActionClassUtil;

/**
 * Gives the JSON type of a Java class.
 */
public class JsonDataTypeBox {

	/**
	 * Arrays and collections are arrays; other numbers and numeric primitives that are not integers
	 * are numbers; character sequences, chars, enums and other Comparable values such as dates are
	 * strings; the rest, maps and beans, are objects.
	 */
	public static String getType(Class<?> classType) {
		// Arrays are checked first, so a char[] or byte[] is an array, not a string or number.
		if (ActionClassUtil.isArray(classType) || ActionClassUtil.isCollection(classType)) {
			return JsonDataType.Array.type();
		}
		// Integers are checked before numbers, so an integer class is never reported as number.
		if (ActionClassUtil.isInteger(classType)) {
			return JsonDataType.Integer.type();
		}
		if (ActionClassUtil.isNumber(classType) || float.class == classType || double.class == classType
				|| short.class == classType || byte.class == classType) {
			return JsonDataType.Number.type();
		}
		if (ActionClassUtil.isBoolean(classType)) {
			return JsonDataType.Boolean.type();
		}
		// Checked after the number and boolean cases, so only the classes left over can become
		// strings here.
		if (ActionClassUtil.isString(classType) || char.class == classType || ActionClassUtil.isBaseProperty(classType)) {
			return JsonDataType.String.type();
		}
		return JsonDataType.Object.type();
	}
}
