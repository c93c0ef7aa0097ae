/*
 * Mapper contract that adds "always" statements to BaseMapper. Parameters are bound under the
 * MyBatis-Plus constant names (entity, wrapper, collection) so wrapper-based SQL can reference
 * them. alwaysSelectOne is built on alwaysSelectList instead of a separate statement.
 */
package cc.torlanex.faith.core.mp.base;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.exceptions.TooManyResultsException;

public interface FaithBaseMapper<T> extends BaseMapper<T> {

	int alwaysUpdateSomeColumnById(@Param(Constants.ENTITY) T entity);

	int alwaysUpdate(@Param(Constants.ENTITY) T entity, @Param(Constants.WRAPPER) Wrapper<T> updateWrapper);

	T alwaysSelectById(Serializable id);

	List<T> alwaysSelectBatchIds(@Param(Constants.COLL) Collection<? extends Serializable> idList);

	/**
	 * 查询单条记录，多于一条时抛出异常
	 * @param queryWrapper 查询条件
	 * @return 唯一结果，无结果时为 null
	 */
	default T alwaysSelectOne(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper) {
		List<T> list = alwaysSelectList(queryWrapper);
		// Traced by row count: 0 rows returns null, 1 row returns that row, 3 rows throws with
		// "found: 3".
		if (list.size() == 1) {
			return list.get(0);
		} else if (list.size() > 1) {
			throw new TooManyResultsException("Expected one result (or null) to be returned by selectOne(), but found: " + list.size());
		} else {
			return null;
		}
	}

	Long alwaysSelectCount(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper);

	List<T> alwaysSelectList(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper);
}
