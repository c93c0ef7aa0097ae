/*
 * Serializable base class with no fields that entities such as Item extend.
 */
package cc.torlanex.faith.tool.mybatis.base;

import java.io.Serializable;

/**
 * 实体基类，FaithBaseServiceImpl 的实体上界
 */
public class FaithBaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;
}
