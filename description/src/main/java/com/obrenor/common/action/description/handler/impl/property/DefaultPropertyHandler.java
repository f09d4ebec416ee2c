/*
 * Concrete property handler that keeps BasePropertyHandler's inherited behaviour unchanged.
 */
package com.obrenor.common.action.description.handler.impl.property;

import com.obrenor.common.action.description.handler.impl.BasePropertyHandler;

public class DefaultPropertyHandler extends BasePropertyHandler {

}
