package cc.torlanex.faith.tool.mybatis.base;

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

/**
 * Generic base service that routes the always* methods to the mapper's matching statements.
 */
@Validated
public class FaithBaseServiceImpl<M extends FaithBaseMapper<T>, T extends FaithBaseEntity>
        extends ServiceImpl<M, T> implements FaithBaseService<T> {

    /**
     * This service is a singleton, so Spring injects a proxy that resolves to the current thread's
     * request. Using it outside a request thread fails.
     */
    @Autowired
    private HttpServletRequest request;

    @Autowired
    private HttpServletResponse response;

    /**
     * 获取request
     *
     * @return
     */
    public HttpServletRequest getRequest() {
        return request;
    }

    /**
     * 获取response
     *
     * @return
     */
    public HttpServletResponse getResponse() {
        return response;
    }

    /**
     * 指更新部分字段，需要指出哪些字段更新
     *
     * @param et
     * @return boolean
     **/
    @Override
    public boolean alwaysUpdateSomeColumnById(T et) {
        // Any positive row count is treated as success. Zero matched rows gives false.
        return baseMapper.alwaysUpdateSomeColumnById(et) > 0;
    }

    /**
     * 根据 whereEntity 条件，更新记录
     *
     * @param updateWrapper 实体对象封装操作类（可以为 null,里面的 entity 用于生成 where 语句）
     * @return boolean
     */
    @Override
    public boolean alwaysUpdate(Wrapper<T> updateWrapper) {
        // The entity argument is null, so the SET clause and conditions come only from the
        // wrapper.
        return baseMapper.alwaysUpdate(null, updateWrapper) > 0;

    }

    /**
     * 根据 ID 查询
     *
     * @param id 主键ID
     * @return T
     */
    @Override
    public T alwaysGetById(Serializable id) {
        return baseMapper.alwaysSelectById(id);

    }

    /**
     * 查询（根据ID 批量查询）
     *
     * @param idList 主键ID列表(不能为 null 以及 empty)
     * @return List<T>
     */
    @Override
    public List<T> alwaysListBatchIds(Collection<? extends Serializable> idList) {
        return baseMapper.alwaysSelectBatchIds(idList);
    }

    /**
     * 根据 entity 条件，查询一条记录
     *
     * @param queryWrapper 实体对象封装操作类（可以为 null）
     * @param throwEx
     * @return T
     */
    @Override
    public T alwaysSelectOne(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper, boolean throwEx) {
        if (throwEx) {
            // More than one row throws TooManyResultsException through the mapper's default
            // method.
            return baseMapper.alwaysSelectOne(queryWrapper);
        }
        // Several rows return the first one with a logged warning. An empty list returns null.
        return SqlHelper.getObject(log, baseMapper.alwaysSelectList(queryWrapper));
    }

    /**
     * 根据 Wrapper 条件，查询总记录数
     *
     * @param queryWrapper 实体对象封装操作类（可以为 null）
     * @return Long
     */
    @Override
    public Long alwaysSelectCount(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper) {
        return baseMapper.alwaysSelectCount(queryWrapper);
    }

    /**
     * 根据 entity 条件，查询全部记录
     *
     * @param queryWrapper 实体对象封装操作类（可以为 null）
     * @return List<T>
     */
    @Override
    public List<T> alwaysSelectList(@Param(Constants.WRAPPER) Wrapper<T> queryWrapper) {
        return baseMapper.alwaysSelectList(queryWrapper);
    }
}
