/*
 * Hooks into MyBatis-Plus automatic field filling, which calls insertFill on inserts and
 * updateFill on updates with the entity's MetaObject; both callbacks here leave the entity
 * unchanged.
 */
package cc.torlanex.faith.tool.mybatis;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import org.apache.ibatis.reflection.MetaObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaithMetaObjectHandler implements MetaObjectHandler {

    private static final Logger log  = LoggerFactory.getLogger(FaithMetaObjectHandler.class);

    /**
     * 新增数据执行
     *
     * @param metaObject 元对象
     */
    @Override
    public void insertFill(MetaObject metaObject) {
    }

    /**
     * 更新数据执行
     *
     * @param metaObject 元对象
     */
    @Override
    public void updateFill(MetaObject metaObject) {
    }
}
