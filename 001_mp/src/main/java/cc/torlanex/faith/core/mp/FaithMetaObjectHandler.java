/*
 * Implements the MyBatis-Plus automatic field-fill hooks for inserts and updates; both hooks have
 * empty bodies, so entities reach the database with exactly the values callers set.
 */
package cc.torlanex.faith.core.mp;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import org.apache.ibatis.reflection.MetaObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mybatisPlus 注入处理
 */
public class FaithMetaObjectHandler implements MetaObjectHandler {
	private static final Logger log = LoggerFactory.getLogger(FaithMetaObjectHandler.class);

	@Override
	public void insertFill(MetaObject metaObject) {
	}

	@Override
	public void updateFill(MetaObject metaObject) {
	}
}
