/*
 * Generic service base that forwards each "always" operation to the matching FaithBaseMapper
 * method through the inherited baseMapper. Update results are turned into booleans by checking
 * that the affected-row count is positive. It also exposes the injected servlet request and
 * response, and the current user from SecureUtil, to subclasses.
 */
package cc.torlanex.faith.core.mp.base;

import cc.torlanex.faith.core.secure.FaithUser;
import cc.torlanex.faith.tool.mybatis.base.FaithBaseEntity;
import cc.torlanex.faith.tool.secure.utils.SecureUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.baomidou.mybatisplus.extension.toolkit.SqlHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;

@Validated
public class BaseServiceImpl<M extends FaithBaseMapper<T>, T extends FaithBaseEntity> extends ServiceImpl<M, T> implements BaseService<T> {

	@Autowired
	private HttpServletRequest request;
	@Autowired
	private HttpServletResponse response;

	public HttpServletRequest getRequest() {
		return this.request;
	}

	public HttpServletResponse getResponse() {
		return this.response;
	}


	/**
	 * Resolved on every call rather than stored, so each call reflects the security context in
	 * effect at that moment.
	 */
	public FaithUser getUser() {
		return SecureUtil.getUser();
	}

	@Override
	public boolean alwaysUpdateSomeColumnById(T entity) {
		return baseMapper.alwaysUpdateSomeColumnById(entity) > 0;
	}

	@Override
	public boolean alwaysUpdate(Wrapper<T> updateWrapper) {
		// Passes a null entity, so every column change must come from the set clauses inside
		// updateWrapper.
		return baseMapper.alwaysUpdate(null, updateWrapper) > 0;
	}

	@Override
	public T alwaysGetById(Serializable id) {
		return baseMapper.alwaysSelectById(id);
	}

	@Override
	public List<T> alwaysListBatchIds(Collection<? extends Serializable> idList) {
		return baseMapper.alwaysSelectBatchIds(idList);
	}

	@Override
	public T alwaysSelectOne(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper, boolean throwEx) {
		// With throwEx, the mapper's default alwaysSelectOne throws TooManyResultsException when
		// more than one row matches.
		if (throwEx) {
			return baseMapper.alwaysSelectOne(queryWrapper);
		}
		// Without throwEx, the full list is fetched and SqlHelper.getObject returns its first
		// element, or null when it is empty, using the inherited log.
		return SqlHelper.getObject(log, baseMapper.alwaysSelectList(queryWrapper));
	}

	@Override
	public Long alwaysSelectCount(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper) {
		return baseMapper.alwaysSelectCount(queryWrapper);
	}

	@Override
	public List<T> alwaysSelectList(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper) {
		return baseMapper.alwaysSelectList(queryWrapper);
	}
}
