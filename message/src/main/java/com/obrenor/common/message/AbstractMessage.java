/*
 * Base message that stores a head of type Head and a body of any type in plain fields, with no
 * checks. Subclasses choose the body type.
 */
package com.obrenor.common.message;

import com.obrenor.common.message.node.Head;

/**
 * <p>
 * Description:抽象消息，保存消息头和消息体
 * </p>
 */
public abstract class AbstractMessage<B> implements Message<Head, B> {

	private Head head;
	private B body;

	@Override
	public void setHead(Head head) {
		this.head = head;
	}

	@Override
	public Head getHead() {
		return head;
	}

	public void setBody(B body) {
		this.body = body;
	}

	public B getBody() {
		return body;
	}
}
