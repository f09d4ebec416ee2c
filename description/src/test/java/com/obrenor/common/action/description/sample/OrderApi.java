package com.obrenor.common.action.description.sample;

/**
 * Orders
 *
 * @docModuleKey order
 * @docModuleSuperKey shop
 */
public interface OrderApi {
}
