/*
 * Extends the standard MyBatis-Plus service contract with "always" variants of update, lookup,
 * count and list operations, each backed by the same-named FaithBaseMapper statement through
 * BaseServiceImpl.
 */
package cc.torlanex.faith.core.mp.base;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BaseService<T> extends IService<T> {

	boolean alwaysUpdateSomeColumnById(T entity);

	boolean alwaysUpdate(Wrapper<T> updateWrapper);

	T alwaysGetById(Serializable id);

	List<T> alwaysListBatchIds(Collection<? extends Serializable> idList);

	/**
	 * Delegates with throwEx set to true, so a query matching several rows raises an exception
	 * instead of quietly returning one of them.
	 */
	default T alwaysSelectOne(Wrapper<T> queryWrapper) {
		return alwaysSelectOne(queryWrapper, true);
	}

	T alwaysSelectOne(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper, boolean throwEx);

	Long alwaysSelectCount(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper);

	List<T> alwaysSelectList(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper);
}
