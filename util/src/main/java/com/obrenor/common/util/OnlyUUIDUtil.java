/*
 * Generates random UUID strings as 32 hex digits with the dashes removed.
 */
package com.obrenor.common.util;

import java.util.UUID;

/**
 * UUID工具
 */
public class OnlyUUIDUtil {
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

}
