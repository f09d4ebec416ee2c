/*
 * Base for request messages, giving each new instance an empty map as its body.
 */
package com.obrenor.common.message.request;

import com.obrenor.common.message.AbstractMessage;

import java.util.HashMap;

/**
 * <p>
 * Description:抽象请求信息
 * </p>
 */
public abstract class AbstractRequestMessage<B> extends AbstractMessage<B> {

	public AbstractRequestMessage() {
		// Initial capacity zero keeps the empty body small until entries are added.
		setBody((B) new HashMap<String, Object>(0));
	}
}
