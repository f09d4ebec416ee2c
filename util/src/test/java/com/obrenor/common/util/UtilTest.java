package com.obrenor.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UtilTest {

	@Test
	void convertsIPv4() {
		// bytes above 127 are read unsigned
		assertEquals(3232235777L, OnlyAddressUtil.ipv4ToLong("192.168.1.1"));
		// 0xC0A80101 holds the same four bytes as a signed int, so the int form is negative while
		// the long form is 192*2^24 + 168*2^16 + 1*2^8 + 1 = 3232235777.
		assertEquals(0xC0A80101, OnlyAddressUtil.ipv4ToInt("192.168.1.1"));
		assertEquals("192.168.1.1", OnlyAddressUtil.longToIPv4(3232235777L));
	}

	@Test
	void listsLocalAddresses() {
		// Relies on the loopback address being present on the machine that runs the test.
		assertTrue(OnlyAddressUtil.getLocalIPv4List().contains("127.0.0.1"));
		assertEquals("127.0.0.1", OnlyAddressUtil.getIPv4ByName("127.0.0.1"));
		assertTrue(OnlyAddressUtil.isVirtual("VMware Network Adapter"));
		assertFalse(OnlyAddressUtil.isVirtual(null));
	}

	@Test
	void checksProperties() {
		// -1 read as unsigned 32 bits is 2^32 - 1 = 4294967295.
		assertEquals(4294967295L, OnlyPropertyUtil.intToLong(-1));
		assertEquals(0, OnlyPropertyUtil.getDefaultValue(int.class));
		assertNull(OnlyPropertyUtil.getDefaultValue(Integer.class));
		assertTrue(OnlyPropertyUtil.isEmpty(""));
		assertTrue(OnlyPropertyUtil.isEmpty(null));
		// A blank string is not empty: only null and zero length count.
		assertFalse(OnlyPropertyUtil.isEmpty(" "));
		assertTrue(OnlyPropertyUtil.isPrimitive(Integer.class));
		assertFalse(OnlyPropertyUtil.isPrimitive(String.class));
	}

	@Test
	void makesUUID() {
		String uuid = OnlyUUIDUtil.getUUID();
		assertTrue(uuid.matches("[0-9a-f]{32}"));
		assertNotEquals(uuid, OnlyUUIDUtil.getUUID());
	}
}
