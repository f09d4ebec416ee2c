/*
 * An enum with no constants, so values() returns an empty array.
 */
package com.obrenor.common.action.description.enums.annotation;

public enum TitleType {

	;

}
