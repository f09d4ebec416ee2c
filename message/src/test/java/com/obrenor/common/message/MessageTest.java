/*
 * Checks that request and push messages start with an empty, writable map body and keep the head
 * they are given. KeyHead is a minimal Head that only stores a key. The two nested subclasses fix
 * the body type to a map.
 */
package com.obrenor.common.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.obrenor.common.message.node.Head;
import com.obrenor.common.message.push.AbstractPushMessage;
import com.obrenor.common.message.request.AbstractRequestMessage;

import java.util.Map;

import org.junit.jupiter.api.Test;

class MessageTest {

	static class KeyHead implements Head {
		private String key;

		@Override
		public void setKey(String key) {
			this.key = key;
		}

		@Override
		public String getKey() {
			return key;
		}
	}

	static class UserRequest extends AbstractRequestMessage<Map<String, Object>> {
	}

	static class UserPush extends AbstractPushMessage<Map<String, Object>> {
	}

	@Test
	void messagesCarryHeadAndEmptyMapBody() {
		UserRequest request = new UserRequest();
		assertEquals(Map.of(), request.getBody());
		KeyHead head = new KeyHead();
		head.setKey("user.save");
		request.setHead(head);
		assertEquals("user.save", request.getHead().getKey());
		// The put succeeds, so the starting body is a mutable map, even though it equals the
		// immutable Map.of().
		request.getBody().put("id", 1);
		assertEquals(Map.of("id", 1), request.getBody());

		UserPush push = new UserPush();
		assertEquals(Map.of(), push.getBody());
		push.setHead(head);
		assertSame(head, push.getHead());
	}
}
