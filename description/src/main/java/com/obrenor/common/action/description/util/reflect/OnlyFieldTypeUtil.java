package com.obrenor.common.action.description.util.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import org.springframework.core.ResolvableType;

public class OnlyFieldTypeUtil {

	/**
	 * The field type with the bean class's type variables replaced by the type arguments of
	 * beanType: a field T of Page&lt;User&gt; gives User, List&lt;T&gt; gives List&lt;User&gt;, T[]
	 * gives User[]. Null when beanType is not parameterized or a variable is not the bean's.
	 */
	public static Type getFieldType(Class<?> beanClass, Type beanType, Type fieldType) {
		if (!(beanType instanceof ParameterizedType)) {
			return null;
		}
		Type[] arguments = ((ParameterizedType) beanType).getActualTypeArguments();
		return resolve(beanClass.getTypeParameters(), arguments, fieldType);
	}

	private static Type resolve(TypeVariable<?>[] variables, Type[] arguments, Type type) {
		if (type instanceof TypeVariable) {
			// Variables pair with arguments by position; the loop stops at the shorter array.
			for (int i = 0; i < variables.length && i < arguments.length; i++) {
				if (variables[i].equals(type)) {
					return arguments[i];
				}
			}
			return null;
		}
		if (type instanceof ParameterizedType) {
			ParameterizedType pt = (ParameterizedType) type;
			Type[] types = pt.getActualTypeArguments();
			ResolvableType[] generics = new ResolvableType[types.length];
			for (int i = 0; i < types.length; i++) {
				Type t = resolve(variables, arguments, types[i]);
				// A variable that is not the bean's is kept as written rather than dropped.
				generics[i] = ResolvableType.forType(null != t ? t : types[i]);
			}
			return ResolvableType.forClassWithGenerics((Class<?>) pt.getRawType(), generics).getType();
		}
		if (type instanceof GenericArrayType) {
			Type component = resolve(variables, arguments, ((GenericArrayType) type).getGenericComponentType());
			// Only a component that resolves to a class becomes an array class. List<T>[] gives
			// null, since its component resolves to a parameterized type.
			return component instanceof Class ? Array.newInstance((Class<?>) component, 0).getClass() : null;
		}
		// Classes and wildcard types come back unchanged, so a T inside ? extends T is not
		// replaced.
		return type;
	}
}
