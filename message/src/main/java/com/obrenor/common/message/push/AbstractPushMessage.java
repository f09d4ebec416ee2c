/*
 * Base for server push messages, giving each new instance an empty map as its body.
 */
package com.obrenor.common.message.push;

import com.obrenor.common.message.AbstractMessage;

import java.util.HashMap;

/**
 * <p>
 * Description:抽象服务器推送信息
 * </p>
 */
public abstract class AbstractPushMessage<B> extends AbstractMessage<B> {

	public AbstractPushMessage() {
		// Unchecked cast: if B is not a map type, the mismatch surfaces only where the body is
		// read as B.
		setBody((B) new HashMap<String, Object>(0));
	}
}
