package com.obrenor.common.message.node;

/**
 * <p>
 * Description:通讯的标志
 * </p>
 */
public interface Head {

	/**
	 * <p>
	 * Description: 设置通讯标志
	 * </p>
	 *
	 * @param key 消息的通讯标志
	 */
	void setKey(String key);

	/**
	 * <p>
	 * Description: 获得通讯标志
	 * </p>
	 *
	 * @return 消息的通讯标志
	 */
	String getKey();
}
