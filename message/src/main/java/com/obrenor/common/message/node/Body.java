package com.obrenor.common.message.node;

/**
 * <p>
 * Description: 消息体。
 * </p>
 */
public interface Body {

}
