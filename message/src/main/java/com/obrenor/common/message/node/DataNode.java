package com.obrenor.common.message.node;

/**
 * <p>
 * Description: 节点
 * </p>
 */
public interface DataNode {

}
