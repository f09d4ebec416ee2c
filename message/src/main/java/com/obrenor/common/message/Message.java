package com.obrenor.common.message;

import com.obrenor.common.message.node.Head;

/**
 * <p>
 * Description:消息信息
 * </p>
 */
public interface Message<H extends Head, B> {

	/**
	 * <p>
	 * Description: 设置消息头
	 * </p>
	 *
	 * @param head 消息头
	 */
	void setHead(H head);

	/**
	 * <p>
	 * Description: 获得消息头
	 * </p>
	 *
	 * @return 消息头
	 */
	H getHead();

}
